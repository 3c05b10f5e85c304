/*
 * Binds the activity_ach_view layout, a ConstraintLayout holding image, text, frame and guideline
 * views, into final fields for direct access. inflate produces the root view and hands it to bind,
 * which fetches eight children by id. Unlike the other fields, achViewParent is not looked up: it
 * is the root itself, so it refers to the same object as getRoot(). Any missing child stops bind
 * with a NullPointerException naming that child's resource id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class ActivityAchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView achViewClose;

  @NonNull
  public final TextView achViewDate;

  @NonNull
  public final TextView achViewDescr;

  /**
   * Declared as plain View, so the element with id achViewFrame may be of any view class without
   * failing the lookup.
   */
  @NonNull
  public final View achViewFrame;

  @NonNull
  public final ImageView achViewFrame1;

  @NonNull
  public final ImageView achViewListIcon;

  /**
   * Same instance as rootView; it is kept as a separate field so callers can reach the root under
   * this name as well.
   */
  @NonNull
  public final ConstraintLayout achViewParent;

  @NonNull
  public final TextView achViewTitle;

  /**
   * A ConstraintLayout Guideline is still a child view, so it is required like the others and can
   * be the missing id reported by bind.
   */
  @NonNull
  public final Guideline guideline5;

  private ActivityAchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView achViewClose, @NonNull TextView achViewDate, @NonNull TextView achViewDescr,
      @NonNull View achViewFrame, @NonNull ImageView achViewFrame1,
      @NonNull ImageView achViewListIcon, @NonNull ConstraintLayout achViewParent,
      @NonNull TextView achViewTitle, @NonNull Guideline guideline5) {
    this.rootView = rootView;
    this.achViewClose = achViewClose;
    this.achViewDate = achViewDate;
    this.achViewDescr = achViewDescr;
    this.achViewFrame = achViewFrame;
    this.achViewFrame1 = achViewFrame1;
    this.achViewListIcon = achViewListIcon;
    this.achViewParent = achViewParent;
    this.achViewTitle = achViewTitle;
    this.guideline5 = guideline5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached. bind needs the layout's root,
    // and that is what inflate returns only when attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_ach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.achViewClose;
      ImageView achViewClose = ViewBindings.findChildViewById(rootView, id);
      if (achViewClose == null) {
        break missingId;
      }

      id = R.id.achViewDate;
      TextView achViewDate = ViewBindings.findChildViewById(rootView, id);
      if (achViewDate == null) {
        break missingId;
      }

      id = R.id.achViewDescr;
      TextView achViewDescr = ViewBindings.findChildViewById(rootView, id);
      if (achViewDescr == null) {
        break missingId;
      }

      id = R.id.achViewFrame;
      // The lookup accepts any View subtype here, so only the absence of the id can fail this
      // step, not its class.
      View achViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (achViewFrame == null) {
        break missingId;
      }

      id = R.id.achViewFrame1;
      ImageView achViewFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (achViewFrame1 == null) {
        break missingId;
      }

      id = R.id.achViewListIcon;
      ImageView achViewListIcon = ViewBindings.findChildViewById(rootView, id);
      if (achViewListIcon == null) {
        break missingId;
      }

      // Taken from rootView rather than searched for, so this step cannot fail and id is left
      // unchanged. The next failure still reports achViewTitle or guideline5, because id is set
      // before each lookup.
      ConstraintLayout achViewParent = (ConstraintLayout) rootView;

      id = R.id.achViewTitle;
      TextView achViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (achViewTitle == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      // Every child is known to be non-null at this point; rootView is cast twice, once for the
      // root field and once through achViewParent, and both refer to the same view.
      return new ActivityAchViewBinding((ConstraintLayout) rootView, achViewClose, achViewDate,
          achViewDescr, achViewFrame, achViewFrame1, achViewListIcon, achViewParent, achViewTitle,
          guideline5);
    }
    // getResources comes from the root view's context, and getResourceName yields a name such as
    // package:id/guideline5 for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
