/*
 * Binds the info_vp_bottom layout to typed fields: an icon, a title, a text, a LinearLayout, and
 * ivpbParent, which is the ConstraintLayout root itself. It mirrors the info_vp binding, with
 * ivpb-prefixed IDs for every view except linearLayout4. inflate feeds bind, which looks up four
 * children and fails on the first one that is absent.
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

public final class InfoVpBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivpbIcon;

  @NonNull
  public final ConstraintLayout ivpbParent;

  @NonNull
  public final TextView ivpbText;

  @NonNull
  public final TextView ivpbTitle;

  @NonNull
  public final LinearLayout linearLayout4;

  private InfoVpBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivpbIcon,
      @NonNull ConstraintLayout ivpbParent, @NonNull TextView ivpbText,
      @NonNull TextView ivpbTitle, @NonNull LinearLayout linearLayout4) {
    this.rootView = rootView;
    this.ivpbIcon = ivpbIcon;
    this.ivpbParent = ivpbParent;
    this.ivpbText = ivpbText;
    this.ivpbTitle = ivpbTitle;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoVpBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container; the caller
    // must attach it if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoVpBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_vp_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoVpBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still set to that view's ID. If linearLayout4 is
    // missing, the icon, text and title lookups succeed and the message names linearLayout4.
    missingId: {
      id = R.id.ivpbIcon;
      ImageView ivpbIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivpbIcon == null) {
        break missingId;
      }

      // The root is used directly as ivpbParent, so this step has no lookup and cannot hit the
      // missing-view path.
      ConstraintLayout ivpbParent = (ConstraintLayout) rootView;

      id = R.id.ivpbText;
      TextView ivpbText = ViewBindings.findChildViewById(rootView, id);
      if (ivpbText == null) {
        break missingId;
      }

      id = R.id.ivpbTitle;
      TextView ivpbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivpbTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // This cast matches the earlier one; a root of another type would already have thrown at the
      // ivpbParent assignment.
      return new InfoVpBottomBinding((ConstraintLayout) rootView, ivpbIcon, ivpbParent, ivpbText,
          ivpbTitle, linearLayout4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
