/*
 * Binds the home_chall_null layout: a ConstraintLayout root with an image and a text view. bind
 * looks up those two children and uses the root itself as hcnParent. If either lookup fails, it
 * throws with the first missing ID.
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

public final class HomeChallNullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hcnAdd;

  /**
   * The same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout hcnParent;

  @NonNull
  public final TextView hcnTitle;

  private HomeChallNullBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hcnAdd,
      @NonNull ConstraintLayout hcnParent, @NonNull TextView hcnTitle) {
    this.rootView = rootView;
    this.hcnAdd = hcnAdd;
    this.hcnParent = hcnParent;
    this.hcnTitle = hcnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeChallNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeChallNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the returned root. addView below does that and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_chall_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeChallNullBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.hcnAdd;
      ImageView hcnAdd = ViewBindings.findChildViewById(rootView, id);
      if (hcnAdd == null) {
        break missingId;
      }

      // This cast runs between the two lookups. A root that is not a ConstraintLayout fails with a
      // ClassCastException after hcnAdd is found but before hcnTitle is checked.
      ConstraintLayout hcnParent = (ConstraintLayout) rootView;

      id = R.id.hcnTitle;
      TextView hcnTitle = ViewBindings.findChildViewById(rootView, id);
      if (hcnTitle == null) {
        break missingId;
      }

      return new HomeChallNullBinding((ConstraintLayout) rootView, hcnAdd, hcnParent, hcnTitle);
    }
    // id is hcnAdd's ID if the first lookup failed, otherwise hcnTitle's. The root never leads to
    // this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
