/*
 * Holds the dialog_ach_show_fast layout, a CardView root that holds a ConstraintLayout with an
 * icon and two text views. inflate creates the views and hands the root to bind. bind resolves the
 * four children in field order and throws on the first id it cannot find, so any binding it
 * returns has every field set.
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

public final class DialogAchShowFastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView asfHelper;

  @NonNull
  public final ImageView asfIcon;

  @NonNull
  public final TextView asfName;

  /**
   * asfParent is found by id among the card's descendants and is not the root. getRoot returns the
   * CardView that encloses it.
   */
  @NonNull
  public final ConstraintLayout asfParent;

  private DialogAchShowFastBinding(@NonNull CardView rootView, @NonNull TextView asfHelper,
      @NonNull ImageView asfIcon, @NonNull TextView asfName,
      @NonNull ConstraintLayout asfParent) {
    this.rootView = rootView;
    this.asfHelper = asfHelper;
    this.asfIcon = asfIcon;
    this.asfName = asfName;
    this.asfParent = asfParent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAchShowFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAchShowFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ach_show_fast, parent, false);
    if (attachToParent) {
      // Attaching after inflation means the inflated card, not the parent, becomes the root that
      // bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAchShowFastBinding bind(@NonNull View rootView) {
    int id;
    // A break skips construction and reaches the throw below with id set to the lookup that
    // failed, so the message names exactly one missing view.
    missingId: {
      id = R.id.asfHelper;
      TextView asfHelper = ViewBindings.findChildViewById(rootView, id);
      if (asfHelper == null) {
        break missingId;
      }

      id = R.id.asfIcon;
      ImageView asfIcon = ViewBindings.findChildViewById(rootView, id);
      if (asfIcon == null) {
        break missingId;
      }

      id = R.id.asfName;
      TextView asfName = ViewBindings.findChildViewById(rootView, id);
      if (asfName == null) {
        break missingId;
      }

      id = R.id.asfParent;
      ConstraintLayout asfParent = ViewBindings.findChildViewById(rootView, id);
      if (asfParent == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed, and a root of another type throws
      // ClassCastException here.
      return new DialogAchShowFastBinding((CardView) rootView, asfHelper, asfIcon, asfName,
          asfParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
