/*
 * Wraps the dialog_exit_app layout, a ConstraintLayout root with six required children: a
 * NativeAdViewContentStream, two Buttons, two TextViews and a Guideline. inflate builds the tree
 * and calls bind. bind looks up each child by id in a fixed order and throws for the first one it
 * cannot find, so a returned instance has all six fields set.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.nativead.NativeAdViewContentStream;

import taltelin.breathing.prana.meditate.R;

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its class comes from the ad library imported above. The layout must declare that class under
   * deaAds, or the cast in bind fails.
   */
  @NonNull
  public final NativeAdViewContentStream deaAds;

  @NonNull
  public final Button deaNo;

  @NonNull
  public final TextView deaTap;

  @NonNull
  public final TextView deaTitle;

  @NonNull
  public final Button deaYes;

  /**
   * A Guideline only positions other views, but bind still requires it, so deleting it from the
   * layout breaks bind.
   */
  @NonNull
  public final Guideline guideline9;

  private DialogExitAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdViewContentStream deaAds, @NonNull Button deaNo, @NonNull TextView deaTap,
      @NonNull TextView deaTitle, @NonNull Button deaYes, @NonNull Guideline guideline9) {
    this.rootView = rootView;
    this.deaAds = deaAds;
    this.deaNo = deaNo;
    this.deaTap = deaTap;
    this.deaTitle = deaTitle;
    this.deaYes = deaYes;
    this.guideline9 = guideline9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for the root's layout parameters during inflation. With attachToParent
   * true it must be non-null, because addView is then called on it.
   */
  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block leaves id at the child whose lookup returned null.
    missingId: {
      id = R.id.deaAds;
      NativeAdViewContentStream deaAds = ViewBindings.findChildViewById(rootView, id);
      if (deaAds == null) {
        break missingId;
      }

      id = R.id.deaNo;
      Button deaNo = ViewBindings.findChildViewById(rootView, id);
      if (deaNo == null) {
        break missingId;
      }

      id = R.id.deaTap;
      TextView deaTap = ViewBindings.findChildViewById(rootView, id);
      if (deaTap == null) {
        break missingId;
      }

      id = R.id.deaTitle;
      TextView deaTitle = ViewBindings.findChildViewById(rootView, id);
      if (deaTitle == null) {
        break missingId;
      }

      id = R.id.deaYes;
      Button deaYes = ViewBindings.findChildViewById(rootView, id);
      if (deaYes == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      return new DialogExitAppBinding((ConstraintLayout) rootView, deaAds, deaNo, deaTap, deaTitle,
          deaYes, guideline9);
    }
    // Converts that id to its resource name, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
