/*
 * Binds list_train, a FrameLayout root holding one TextView ltrT1. It follows the same
 * inflate-then-bind path as the other bindings, but with a single lookup.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class ListTrainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ltrT1;

  private ListTrainBinding(@NonNull FrameLayout rootView, @NonNull TextView ltrT1) {
    this.rootView = rootView;
    this.ltrT1 = ltrT1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTrainBinding bind(@NonNull View rootView) {
    // With only one view to find, the missing case is handled inline instead of through a labelled
    // block.
    int id = R.id.ltrT1;
    TextView ltrT1 = ViewBindings.findChildViewById(rootView, id);
    if (ltrT1 == null) {
      // The message ends with the app package followed by ":id/ltrT1".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ListTrainBinding((FrameLayout) rootView, ltrT1);
  }
}
