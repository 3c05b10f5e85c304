/*
 * Binds the dialog_gender layout, rooted in a ConstraintLayout, to typed references for three
 * TextViews and two ImageViews. Either inflate overload creates the tree and hands it to bind.
 * bind checks the five ids in field order and constructs the binding only once all are present. A
 * caller can instead inflate the layout itself and call bind directly with its root.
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

public final class DialogGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dgeFemale;

  @NonNull
  public final ImageView dgeFemaleI;

  @NonNull
  public final TextView dgeMale;

  @NonNull
  public final ImageView dgeMaleI;

  @NonNull
  public final TextView dgeT4;

  private DialogGenderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dgeFemale,
      @NonNull ImageView dgeFemaleI, @NonNull TextView dgeMale, @NonNull ImageView dgeMaleI,
      @NonNull TextView dgeT4) {
    this.rootView = rootView;
    this.dgeFemale = dgeFemale;
    this.dgeFemaleI = dgeFemaleI;
    this.dgeMale = dgeMale;
    this.dgeMaleI = dgeMaleI;
    this.dgeT4 = dgeT4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, so
    // sizing is decided when the caller later adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order. If several views are missing, only the first one checked
      // is reported; with dgeFemale and dgeT4 both absent, the message names dgeFemale.
      id = R.id.dgeFemale;
      TextView dgeFemale = ViewBindings.findChildViewById(rootView, id);
      if (dgeFemale == null) {
        break missingId;
      }

      id = R.id.dgeFemaleI;
      ImageView dgeFemaleI = ViewBindings.findChildViewById(rootView, id);
      if (dgeFemaleI == null) {
        break missingId;
      }

      id = R.id.dgeMale;
      TextView dgeMale = ViewBindings.findChildViewById(rootView, id);
      if (dgeMale == null) {
        break missingId;
      }

      id = R.id.dgeMaleI;
      ImageView dgeMaleI = ViewBindings.findChildViewById(rootView, id);
      if (dgeMaleI == null) {
        break missingId;
      }

      id = R.id.dgeT4;
      TextView dgeT4 = ViewBindings.findChildViewById(rootView, id);
      if (dgeT4 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type raises
      // ClassCastException rather than the missing-view error.
      return new DialogGenderBinding((ConstraintLayout) rootView, dgeFemale, dgeFemaleI, dgeMale,
          dgeMaleI, dgeT4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
