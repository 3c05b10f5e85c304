/*
 * Binds the dialog_pro_obtained layout, a ConstraintLayout root holding two ImageViews, a Button
 * and two TextViews, to final fields. inflate builds the tree without attaching it unless asked
 * to. bind then resolves the five ids one after another and aborts at the first gap by leaving the
 * labelled block. Callers get either a complete binding or an exception carrying the resource name
 * of the absent view.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class DialogProObtainedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dpoClose;

  @NonNull
  public final ImageView dpoI;

  @NonNull
  public final Button dpoSave;

  @NonNull
  public final TextView dpoT1;

  @NonNull
  public final TextView dpoT2;

  private DialogProObtainedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dpoClose,
      @NonNull ImageView dpoI, @NonNull Button dpoSave, @NonNull TextView dpoT1,
      @NonNull TextView dpoT2) {
    this.rootView = rootView;
    this.dpoClose = dpoClose;
    this.dpoI = dpoI;
    this.dpoSave = dpoSave;
    this.dpoT1 = dpoT1;
    this.dpoT2 = dpoT2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProObtainedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the returned root has no parent
    // and can be added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProObtainedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pro_obtained, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProObtainedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.dpoClose;
      ImageView dpoClose = ViewBindings.findChildViewById(rootView, id);
      if (dpoClose == null) {
        break missingId;
      }

      id = R.id.dpoI;
      ImageView dpoI = ViewBindings.findChildViewById(rootView, id);
      if (dpoI == null) {
        break missingId;
      }

      id = R.id.dpoSave;
      Button dpoSave = ViewBindings.findChildViewById(rootView, id);
      if (dpoSave == null) {
        break missingId;
      }

      id = R.id.dpoT1;
      TextView dpoT1 = ViewBindings.findChildViewById(rootView, id);
      if (dpoT1 == null) {
        break missingId;
      }

      id = R.id.dpoT2;
      TextView dpoT2 = ViewBindings.findChildViewById(rootView, id);
      if (dpoT2 == null) {
        break missingId;
      }

      // Reached only when none of the five checks broke out; the code after the block runs solely
      // on failure.
      return new DialogProObtainedBinding((ConstraintLayout) rootView, dpoClose, dpoI, dpoSave, dpoT1,
          dpoT2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because the error is a NullPointerException, a caller that catches it can tell a missing
    // view from other null errors only by the "Missing required view with ID: " message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
