/*
 * Wraps the progress_history_list_nd layout so callers reach its single ImageView through a typed
 * field instead of looking it up themselves. Callers either use inflate, which inflates the layout
 * and passes the root to bind, or call bind on a root they already hold. bind checks that every
 * required child is present and fails fast if one is not.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class ProgressHistoryListNdBinding implements ViewBinding {
  /**
   * The layout's top element; bind casts the root to ConstraintLayout, so that element must be one
   * or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lhnNd;

  private ProgressHistoryListNdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lhnNd) {
    this.rootView = rootView;
    this.lhnNd = lhnNd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressHistoryListNdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressHistoryListNdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps attachment under this method's control, while
    // still letting the inflater build layout params from parent.
    View root = inflater.inflate(R.layout.progress_history_list_nd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressHistoryListNdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.lhnNd;
      ImageView lhnNd = ViewBindings.findChildViewById(rootView, id);
      if (lhnNd == null) {
        break missingId;
      }

      return new ProgressHistoryListNdBinding((ConstraintLayout) rootView, lhnNd);
    }
    // Turns the numeric id of the failed lookup into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
