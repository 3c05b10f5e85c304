/*
 * Binds the list_circle_bottom layout: a LinearLayout root holding a nested LinearLayout, an
 * ImageView and a TextView. inflate creates the tree and calls bind. bind looks up lcbAdd,
 * lcbAddLock and lcbComment in that order and builds the binding only when all three exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class ListCircleBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * lcbAdd is a child LinearLayout found by id, so it is a separate view from the root returned by
   * getRoot().
   */
  @NonNull
  public final LinearLayout lcbAdd;

  @NonNull
  public final ImageView lcbAddLock;

  @NonNull
  public final TextView lcbComment;

  /**
   * Reached only from bind after each lookup succeeded, so all three fields are non-null.
   */
  private ListCircleBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lcbAdd,
      @NonNull ImageView lcbAddLock, @NonNull TextView lcbComment) {
    this.rootView = rootView;
    this.lcbAdd = lcbAdd;
    this.lcbAddLock = lcbAddLock;
    this.lcbComment = lcbComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCircleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCircleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it. The
    // inflater never attaches the root itself.
    View root = inflater.inflate(R.layout.list_circle_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCircleBottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // lcbAdd is searched first, so if it and lcbComment are both absent the message names lcbAdd.
    missingId: {
      id = R.id.lcbAdd;
      LinearLayout lcbAdd = ViewBindings.findChildViewById(rootView, id);
      if (lcbAdd == null) {
        break missingId;
      }

      id = R.id.lcbAddLock;
      ImageView lcbAddLock = ViewBindings.findChildViewById(rootView, id);
      if (lcbAddLock == null) {
        break missingId;
      }

      id = R.id.lcbComment;
      TextView lcbComment = ViewBindings.findChildViewById(rootView, id);
      if (lcbComment == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout bindings, this cast needs a LinearLayout root; any other root
      // type throws ClassCastException.
      return new ListCircleBottomBinding((LinearLayout) rootView, lcbAdd, lcbAddLock, lcbComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
