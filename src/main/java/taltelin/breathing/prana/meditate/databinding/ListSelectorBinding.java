/*
 * Binds list_selector. bind looks up lssComment, lssIcon and lssText by id under the
 * ConstraintLayout root, and takes lssParent to be the root itself rather than searching for it.
 * As a result, lssParent and getRoot return the same object, and only the three searched views can
 * cause a missing-view error.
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

public final class ListSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lssComment;

  @NonNull
  public final ImageView lssIcon;

  /**
   * Always the same instance as rootView, exposed as a named public field.
   */
  @NonNull
  public final ConstraintLayout lssParent;

  @NonNull
  public final TextView lssText;

  private ListSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lssComment,
      @NonNull ImageView lssIcon, @NonNull ConstraintLayout lssParent, @NonNull TextView lssText) {
    this.rootView = rootView;
    this.lssComment = lssComment;
    this.lssIcon = lssIcon;
    this.lssParent = lssParent;
    this.lssText = lssText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; addView then attaches, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is lssComment, lssIcon, then lssText, and id tracks the one currently being
    // searched.
    missingId: {
      id = R.id.lssComment;
      TextView lssComment = ViewBindings.findChildViewById(rootView, id);
      if (lssComment == null) {
        break missingId;
      }

      id = R.id.lssIcon;
      ImageView lssIcon = ViewBindings.findChildViewById(rootView, id);
      if (lssIcon == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no null check. findChildViewById searches only
      // below the root, so the root itself would not be found that way.
      ConstraintLayout lssParent = (ConstraintLayout) rootView;

      id = R.id.lssText;
      TextView lssText = ViewBindings.findChildViewById(rootView, id);
      if (lssText == null) {
        break missingId;
      }

      return new ListSelectorBinding((ConstraintLayout) rootView, lssComment, lssIcon, lssParent,
          lssText);
    }
    // Only lssComment, lssIcon or lssText can be named here, since lssParent never triggers the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
