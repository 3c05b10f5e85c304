/*
 * Binds the info_vp layout to fields for an icon, a title, a text and a LinearLayout, plus
 * ivpParent, which is the ConstraintLayout root itself. inflate creates the tree, and bind
 * resolves the four looked-up children before building the instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class InfoVpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivpIcon;

  /**
   * Same object as the root, since bind assigns rootView to it rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout ivpParent;

  @NonNull
  public final TextView ivpText;

  @NonNull
  public final TextView ivpTitle;

  @NonNull
  public final LinearLayout linearLayout4;

  private InfoVpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivpIcon,
      @NonNull ConstraintLayout ivpParent, @NonNull TextView ivpText, @NonNull TextView ivpTitle,
      @NonNull LinearLayout linearLayout4) {
    this.rootView = rootView;
    this.ivpIcon = ivpIcon;
    this.ivpParent = ivpParent;
    this.ivpText = ivpText;
    this.ivpTitle = ivpTitle;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only and attaching is done after inflation, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.info_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoVpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the lookup in progress, so on a break it names the first missing child.
    // For example, it names ivpTitle when the icon and text exist but the title does not.
    missingId: {
      id = R.id.ivpIcon;
      ImageView ivpIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivpIcon == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is the ivpParent view itself. id is not
      // changed here, and the next step overwrites it.
      ConstraintLayout ivpParent = (ConstraintLayout) rootView;

      id = R.id.ivpText;
      TextView ivpText = ViewBindings.findChildViewById(rootView, id);
      if (ivpText == null) {
        break missingId;
      }

      id = R.id.ivpTitle;
      TextView ivpTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivpTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      return new InfoVpBinding((ConstraintLayout) rootView, ivpIcon, ivpParent, ivpText, ivpTitle,
          linearLayout4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
