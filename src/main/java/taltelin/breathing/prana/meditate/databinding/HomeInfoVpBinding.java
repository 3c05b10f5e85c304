/*
 * Wraps the home_info_vp layout, whose root is a CardView holding a ConstraintLayout, two
 * ImageViews and a TextView. inflate creates the tree, and bind finds the four children by id in
 * the order hivpBG, hivpIcon, hivpPro, hivpTitle. The private constructor stores them, and getRoot
 * returns the CardView.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class HomeInfoVpBinding implements ViewBinding {
  /**
   * Because this field is typed as CardView, bind requires the inflated root to be a CardView, and
   * getRoot exposes it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout hivpBG;

  @NonNull
  public final ImageView hivpIcon;

  @NonNull
  public final ImageView hivpPro;

  @NonNull
  public final TextView hivpTitle;

  private HomeInfoVpBinding(@NonNull CardView rootView, @NonNull ConstraintLayout hivpBG,
      @NonNull ImageView hivpIcon, @NonNull ImageView hivpPro, @NonNull TextView hivpTitle) {
    this.rootView = rootView;
    this.hivpBG = hivpBG;
    this.hivpIcon = hivpIcon;
    this.hivpPro = hivpPro;
    this.hivpTitle = hivpTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeInfoVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeInfoVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply parent's layout params to the
    // card while still returning the card itself for bind.
    View root = inflater.inflate(R.layout.home_info_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeInfoVpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing child breaks here with id set to that child's id. For example, with hivpBG and
    // hivpIcon present but hivpPro absent, the message names the hivpPro resource, and hivpTitle
    // is never searched.
    missingId: {
      id = R.id.hivpBG;
      ConstraintLayout hivpBG = ViewBindings.findChildViewById(rootView, id);
      if (hivpBG == null) {
        break missingId;
      }

      id = R.id.hivpIcon;
      ImageView hivpIcon = ViewBindings.findChildViewById(rootView, id);
      if (hivpIcon == null) {
        break missingId;
      }

      id = R.id.hivpPro;
      ImageView hivpPro = ViewBindings.findChildViewById(rootView, id);
      if (hivpPro == null) {
        break missingId;
      }

      id = R.id.hivpTitle;
      TextView hivpTitle = ViewBindings.findChildViewById(rootView, id);
      if (hivpTitle == null) {
        break missingId;
      }

      // The CardView cast comes only after all four children are found.
      return new HomeInfoVpBinding((CardView) rootView, hivpBG, hivpIcon, hivpPro, hivpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
