/*
 * Binds the home_chall_active layout: a CardView root with a background view, a progress bar and
 * two text views. bind looks up the four children, then reuses the root as hcnParent. It builds
 * the binding only once all four lookups succeed.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class HomeChallActiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View hcaBg;

  @NonNull
  public final ProgressBar hcaProgress;

  @NonNull
  public final TextView hcaProgressT;

  @NonNull
  public final TextView hcaTitle;

  /**
   * Same object as the root returned by getRoot, since bind passes rootView for both.
   */
  @NonNull
  public final CardView hcnParent;

  private HomeChallActiveBinding(@NonNull CardView rootView, @NonNull View hcaBg,
      @NonNull ProgressBar hcaProgress, @NonNull TextView hcaProgressT, @NonNull TextView hcaTitle,
      @NonNull CardView hcnParent) {
    this.rootView = rootView;
    this.hcaBg = hcaBg;
    this.hcaProgress = hcaProgress;
    this.hcaProgressT = hcaProgressT;
    this.hcaTitle = hcaTitle;
    this.hcnParent = hcnParent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeChallActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeChallActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true, parent must be non-null for the
    // manual addView.
    View root = inflater.inflate(R.layout.home_chall_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeChallActiveBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.hcaBg;
      // Typed as plain View, so a view of any class with this ID is accepted.
      View hcaBg = ViewBindings.findChildViewById(rootView, id);
      if (hcaBg == null) {
        break missingId;
      }

      id = R.id.hcaProgress;
      ProgressBar hcaProgress = ViewBindings.findChildViewById(rootView, id);
      if (hcaProgress == null) {
        break missingId;
      }

      id = R.id.hcaProgressT;
      TextView hcaProgressT = ViewBindings.findChildViewById(rootView, id);
      if (hcaProgressT == null) {
        break missingId;
      }

      id = R.id.hcaTitle;
      TextView hcaTitle = ViewBindings.findChildViewById(rootView, id);
      if (hcaTitle == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup or missing-ID check applies to it. A root
      // of the wrong type fails here with a ClassCastException.
      CardView hcnParent = (CardView) rootView;

      return new HomeChallActiveBinding((CardView) rootView, hcaBg, hcaProgress, hcaProgressT,
          hcaTitle, hcnParent);
    }
    // Only reachable through a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
