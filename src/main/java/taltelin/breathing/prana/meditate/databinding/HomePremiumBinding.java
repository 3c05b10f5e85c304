/*
 * Gives typed access to the views of the home_premium layout: three text views and an inner
 * ConstraintLayout under a LinearLayout root. Both inflate methods end in bind, which looks up
 * each required child in turn and builds the instance only if every one is found.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class HomePremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hpComment;

  @NonNull
  public final ConstraintLayout hpParent;

  @NonNull
  public final TextView hpStart;

  @NonNull
  public final TextView hpTitle;

  private HomePremiumBinding(@NonNull LinearLayout rootView, @NonNull TextView hpComment,
      @NonNull ConstraintLayout hpParent, @NonNull TextView hpStart, @NonNull TextView hpTitle) {
    this.rootView = rootView;
    this.hpComment = hpComment;
    this.hpParent = hpParent;
    this.hpStart = hpStart;
    this.hpTitle = hpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from it, while attaching happens below. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.home_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it holding the first missing ID. If
    // hpParent is absent, lookups stop there and the message names hpParent.
    missingId: {
      id = R.id.hpComment;
      TextView hpComment = ViewBindings.findChildViewById(rootView, id);
      if (hpComment == null) {
        break missingId;
      }

      id = R.id.hpParent;
      ConstraintLayout hpParent = ViewBindings.findChildViewById(rootView, id);
      if (hpParent == null) {
        break missingId;
      }

      id = R.id.hpStart;
      TextView hpStart = ViewBindings.findChildViewById(rootView, id);
      if (hpStart == null) {
        break missingId;
      }

      id = R.id.hpTitle;
      TextView hpTitle = ViewBindings.findChildViewById(rootView, id);
      if (hpTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HomePremiumBinding((LinearLayout) rootView, hpComment, hpParent, hpStart, hpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
