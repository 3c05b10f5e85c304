/*
 * Binds the activity_breathe_way_description_vp layout, whose root is a CardView holding two
 * TextViews and an ImageView. The inflate overloads and bind all lead to the private constructor,
 * which runs only after all three children are found, so the binding never holds null references.
 * bind also accepts a view tree inflated by other code.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class ActivityBreatheWayDescriptionVpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView abwdVPDescription;

  @NonNull
  public final ImageView abwdVPIcon;

  @NonNull
  public final TextView abwdVPTitle;

  private ActivityBreatheWayDescriptionVpBinding(@NonNull CardView rootView,
      @NonNull TextView abwdVPDescription, @NonNull ImageView abwdVPIcon,
      @NonNull TextView abwdVPTitle) {
    this.rootView = rootView;
    this.abwdVPDescription = abwdVPDescription;
    this.abwdVPIcon = abwdVPIcon;
    this.abwdVPTitle = abwdVPTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreatheWayDescriptionVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheWayDescriptionVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the CardView layout params for that parent
    // and leaves insertion to the addView call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_breathe_way_description_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheWayDescriptionVpBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run description, icon, title. The first null ends the block, so a layout lacking
      // both icon and title reports only the icon.
      id = R.id.abwdVPDescription;
      TextView abwdVPDescription = ViewBindings.findChildViewById(rootView, id);
      if (abwdVPDescription == null) {
        break missingId;
      }

      id = R.id.abwdVPIcon;
      ImageView abwdVPIcon = ViewBindings.findChildViewById(rootView, id);
      if (abwdVPIcon == null) {
        break missingId;
      }

      id = R.id.abwdVPTitle;
      TextView abwdVPTitle = ViewBindings.findChildViewById(rootView, id);
      if (abwdVPTitle == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException, not with the
      // missing-view exception.
      return new ActivityBreatheWayDescriptionVpBinding((CardView) rootView, abwdVPDescription,
          abwdVPIcon, abwdVPTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
