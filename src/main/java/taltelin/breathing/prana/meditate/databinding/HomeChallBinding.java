/*
 * Binds the home_chall layout: a LinearLayout root holding three nested LinearLayouts, an image
 * and three text views. inflate produces the tree and hands it to bind. bind resolves the seven
 * children in order, then exposes the root twice, through getRoot and as hpParent. A failed lookup
 * stops the sequence and ends in an exception naming that ID, so no partial binding is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.breathing.prana.meditate.R;

public final class HomeChallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hchFaq;

  @NonNull
  public final TextView hchInfo;

  @NonNull
  public final LinearLayout hchL1;

  @NonNull
  public final LinearLayout hchL2;

  @NonNull
  public final LinearLayout hchL3;

  @NonNull
  public final TextView hchText;

  @NonNull
  public final MaterialTextView hchTitle;

  /**
   * Refers to the root view itself, not to a child found by ID.
   */
  @NonNull
  public final LinearLayout hpParent;

  private HomeChallBinding(@NonNull LinearLayout rootView, @NonNull ImageView hchFaq,
      @NonNull TextView hchInfo, @NonNull LinearLayout hchL1, @NonNull LinearLayout hchL2,
      @NonNull LinearLayout hchL3, @NonNull TextView hchText, @NonNull MaterialTextView hchTitle,
      @NonNull LinearLayout hpParent) {
    this.rootView = rootView;
    this.hchFaq = hchFaq;
    this.hchInfo = hchInfo;
    this.hchL1 = hchL1;
    this.hchL2 = hchL2;
    this.hchL3 = hchL3;
    this.hchText = hchText;
    this.hchTitle = hchTitle;
    this.hpParent = hpParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeChallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() in a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeChallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the inflated root with layout params from the
    // parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.home_chall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeChallBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.hchFaq;
      ImageView hchFaq = ViewBindings.findChildViewById(rootView, id);
      if (hchFaq == null) {
        break missingId;
      }

      id = R.id.hchInfo;
      TextView hchInfo = ViewBindings.findChildViewById(rootView, id);
      if (hchInfo == null) {
        break missingId;
      }

      id = R.id.hchL1;
      // hchL1, hchL2 and hchL3 are checked separately in this order. If several are missing, the
      // message names the earliest, so hchL2 is reported only when hchL1 exists.
      LinearLayout hchL1 = ViewBindings.findChildViewById(rootView, id);
      if (hchL1 == null) {
        break missingId;
      }

      id = R.id.hchL2;
      LinearLayout hchL2 = ViewBindings.findChildViewById(rootView, id);
      if (hchL2 == null) {
        break missingId;
      }

      id = R.id.hchL3;
      LinearLayout hchL3 = ViewBindings.findChildViewById(rootView, id);
      if (hchL3 == null) {
        break missingId;
      }

      id = R.id.hchText;
      TextView hchText = ViewBindings.findChildViewById(rootView, id);
      if (hchText == null) {
        break missingId;
      }

      id = R.id.hchTitle;
      MaterialTextView hchTitle = ViewBindings.findChildViewById(rootView, id);
      if (hchTitle == null) {
        break missingId;
      }

      // Assigned without a lookup, so hpParent needs no ID check. A root that is not a
      // LinearLayout throws a ClassCastException here, before the constructor runs.
      LinearLayout hpParent = (LinearLayout) rootView;

      return new HomeChallBinding((LinearLayout) rootView, hchFaq, hchInfo, hchL1, hchL2, hchL3,
          hchText, hchTitle, hpParent);
    }
    // getResourceName gives the package-qualified name of the failed ID, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
