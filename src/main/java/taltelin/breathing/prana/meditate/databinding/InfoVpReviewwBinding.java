/*
 * Binds the info_vp_revieww layout: a ConstraintLayout root, four image views, a text view, a
 * button and a LinearLayout, plus ivprParent, which is the root itself. inflate creates the tree
 * and hands it to bind, which looks up seven children in a fixed order and throws on the first one
 * that is missing. Callers reach the views through public final fields that do not change after
 * construction.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class InfoVpReviewwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ImageView fields are resolved independently, and bind requires all of them, so
   * removing any one from the layout breaks binding.
   */
  @NonNull
  public final ImageView ivprLike;

  @NonNull
  public final ImageView ivprLikeL;

  @NonNull
  public final ImageView ivprLikeNo;

  @NonNull
  public final ImageView ivprLikeNoL;

  @NonNull
  public final TextView ivprLikeT;

  @NonNull
  public final ConstraintLayout ivprParent;

  /**
   * Declared as Button, so the view with ID ivprSend must be a Button or a subclass of it.
   */
  @NonNull
  public final Button ivprSend;

  @NonNull
  public final LinearLayout linearLayout5;

  private InfoVpReviewwBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivprLike,
      @NonNull ImageView ivprLikeL, @NonNull ImageView ivprLikeNo, @NonNull ImageView ivprLikeNoL,
      @NonNull TextView ivprLikeT, @NonNull ConstraintLayout ivprParent, @NonNull Button ivprSend,
      @NonNull LinearLayout linearLayout5) {
    this.rootView = rootView;
    this.ivprLike = ivprLike;
    this.ivprLikeL = ivprLikeL;
    this.ivprLikeNo = ivprLikeNo;
    this.ivprLikeNoL = ivprLikeNoL;
    this.ivprLikeT = ivprLikeT;
    this.ivprParent = ivprParent;
    this.ivprSend = ivprSend;
    this.linearLayout5 = linearLayout5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoVpReviewwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoVpReviewwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the value bound below. Attaching is a separate
    // step that needs a non-null parent.
    View root = inflater.inflate(R.layout.info_vp_revieww, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoVpReviewwBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id changes before each lookup, so the error path names the first missing view. If ivprLikeT
    // is absent, the four image lookups succeed, and ivprSend and linearLayout5 are never
    // searched.
    missingId: {
      id = R.id.ivprLike;
      ImageView ivprLike = ViewBindings.findChildViewById(rootView, id);
      if (ivprLike == null) {
        break missingId;
      }

      id = R.id.ivprLikeL;
      ImageView ivprLikeL = ViewBindings.findChildViewById(rootView, id);
      if (ivprLikeL == null) {
        break missingId;
      }

      id = R.id.ivprLikeNo;
      ImageView ivprLikeNo = ViewBindings.findChildViewById(rootView, id);
      if (ivprLikeNo == null) {
        break missingId;
      }

      id = R.id.ivprLikeNoL;
      ImageView ivprLikeNoL = ViewBindings.findChildViewById(rootView, id);
      if (ivprLikeNoL == null) {
        break missingId;
      }

      id = R.id.ivprLikeT;
      TextView ivprLikeT = ViewBindings.findChildViewById(rootView, id);
      if (ivprLikeT == null) {
        break missingId;
      }

      // ivprParent is the root, so it sits between lookups without touching id and needs no check.
      ConstraintLayout ivprParent = (ConstraintLayout) rootView;

      id = R.id.ivprSend;
      Button ivprSend = ViewBindings.findChildViewById(rootView, id);
      if (ivprSend == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // The constructor receives rootView twice, once as the root and once as ivprParent.
      return new InfoVpReviewwBinding((ConstraintLayout) rootView, ivprLike, ivprLikeL, ivprLikeNo,
          ivprLikeNoL, ivprLikeT, ivprParent, ivprSend, linearLayout5);
    }
    // Reached only through a break. The resource name makes the failing ID readable in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
