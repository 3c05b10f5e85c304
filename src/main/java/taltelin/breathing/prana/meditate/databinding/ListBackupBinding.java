/*
 * Binds the list_backup layout: one ImageView and three TextViews under a ConstraintLayout root.
 * inflate creates the tree and calls bind. bind looks up lbNext, lbSize, lbTitle and lbTitle2 in
 * that order and passes them to the private constructor. The first child not found stops the
 * lookups and is reported by resource name in a NullPointerException.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class ListBackupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lbNext;

  @NonNull
  public final TextView lbSize;

  @NonNull
  public final TextView lbTitle;

  @NonNull
  public final TextView lbTitle2;

  /**
   * Reached only from bind once all four lookups returned views, so no field is ever null.
   */
  private ListBackupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lbNext,
      @NonNull TextView lbSize, @NonNull TextView lbTitle, @NonNull TextView lbTitle2) {
    this.rootView = rootView;
    this.lbNext = lbNext;
    this.lbSize = lbSize;
    this.lbTitle = lbTitle;
    this.lbTitle2 = lbTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly. The
    // inflater itself never attaches the root.
    View root = inflater.inflate(R.layout.list_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBackupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // The lookup order decides which id is reported. If lbTitle and lbTitle2 are both missing,
    // only lbTitle appears in the message.
    missingId: {
      id = R.id.lbNext;
      ImageView lbNext = ViewBindings.findChildViewById(rootView, id);
      if (lbNext == null) {
        break missingId;
      }

      id = R.id.lbSize;
      TextView lbSize = ViewBindings.findChildViewById(rootView, id);
      if (lbSize == null) {
        break missingId;
      }

      id = R.id.lbTitle;
      TextView lbTitle = ViewBindings.findChildViewById(rootView, id);
      if (lbTitle == null) {
        break missingId;
      }

      id = R.id.lbTitle2;
      TextView lbTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (lbTitle2 == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root. A root of any other type throws
      // ClassCastException at this point.
      return new ListBackupBinding((ConstraintLayout) rootView, lbNext, lbSize, lbTitle, lbTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
