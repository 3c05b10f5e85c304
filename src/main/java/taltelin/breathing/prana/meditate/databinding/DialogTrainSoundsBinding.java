/*
 * Gives typed access to twelve child views of the dialog_train_sounds layout, which hangs off a
 * ConstraintLayout root. Both inflate overloads lead to bind. bind looks each view up by id and
 * builds the holder only when every one is present. Otherwise it throws a NullPointerException
 * naming the first absent id. Each view is stored once in a public final field, and the root is
 * reached only through getRoot.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

/**
 * Binds R.layout.dialog_train_sounds: five labelled switches, close and save. All are required.
 */
public final class DialogTrainSoundsBinding implements ViewBinding {
  /**
   * Held privately and handed out only by getRoot. bind casts it from the View it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dtsBGM;

  @NonNull
  public final SwitchCompat dtsBGMS;

  @NonNull
  public final TextView dtsBGPh;

  @NonNull
  public final SwitchCompat dtsBGPhS;

  @NonNull
  public final SwitchCompat dtsBGS;

  @NonNull
  public final TextView dtsBGT;

  @NonNull
  public final ImageView dtsClose;

  @NonNull
  public final TextView dtsOther;

  @NonNull
  public final SwitchCompat dtsOtherS;

  @NonNull
  public final Button dtsSave;

  @NonNull
  public final TextView dtsTTS;

  @NonNull
  public final SwitchCompat dtsTTSS;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   * This means no field is ever null.
   */
  private DialogTrainSoundsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dtsBGM,
      @NonNull SwitchCompat dtsBGMS, @NonNull TextView dtsBGPh, @NonNull SwitchCompat dtsBGPhS,
      @NonNull SwitchCompat dtsBGS, @NonNull TextView dtsBGT, @NonNull ImageView dtsClose,
      @NonNull TextView dtsOther, @NonNull SwitchCompat dtsOtherS, @NonNull Button dtsSave,
      @NonNull TextView dtsTTS, @NonNull SwitchCompat dtsTTSS) {
    this.rootView = rootView;
    this.dtsBGM = dtsBGM;
    this.dtsBGMS = dtsBGMS;
    this.dtsBGPh = dtsBGPh;
    this.dtsBGPhS = dtsBGPhS;
    this.dtsBGS = dtsBGS;
    this.dtsBGT = dtsBGT;
    this.dtsClose = dtsClose;
    this.dtsOther = dtsOther;
    this.dtsOtherS = dtsOtherS;
    this.dtsSave = dtsSave;
    this.dtsTTS = dtsTTS;
    this.dtsTTSS = dtsTTSS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater generates no layout params for the root from its layout_
   * attributes.
   */
  @NonNull
  public static DialogTrainSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only supplies the root's layout
    // params, and attaching is done by hand below when asked.
    View root = inflater.inflate(R.layout.dialog_train_sounds, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static DialogTrainSoundsBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this labelled
    // block past the return. For example, if dtsBGM and dtsBGMS are found but dtsBGPh is not, the
    // break at the third check leaves id = R.id.dtsBGPh, and the nine lookups after it never run.
    missingId: {
      id = R.id.dtsBGM;
      // findChildViewById searches the root's descendants and its generic result is cast to
      // TextView at this assignment. A view of another class under this id therefore throws
      // ClassCastException rather than breaking out.
      TextView dtsBGM = ViewBindings.findChildViewById(rootView, id);
      if (dtsBGM == null) {
        break missingId;
      }

      id = R.id.dtsBGMS;
      SwitchCompat dtsBGMS = ViewBindings.findChildViewById(rootView, id);
      if (dtsBGMS == null) {
        break missingId;
      }

      id = R.id.dtsBGPh;
      TextView dtsBGPh = ViewBindings.findChildViewById(rootView, id);
      if (dtsBGPh == null) {
        break missingId;
      }

      id = R.id.dtsBGPhS;
      SwitchCompat dtsBGPhS = ViewBindings.findChildViewById(rootView, id);
      if (dtsBGPhS == null) {
        break missingId;
      }

      id = R.id.dtsBGS;
      SwitchCompat dtsBGS = ViewBindings.findChildViewById(rootView, id);
      if (dtsBGS == null) {
        break missingId;
      }

      id = R.id.dtsBGT;
      TextView dtsBGT = ViewBindings.findChildViewById(rootView, id);
      if (dtsBGT == null) {
        break missingId;
      }

      id = R.id.dtsClose;
      ImageView dtsClose = ViewBindings.findChildViewById(rootView, id);
      if (dtsClose == null) {
        break missingId;
      }

      id = R.id.dtsOther;
      TextView dtsOther = ViewBindings.findChildViewById(rootView, id);
      if (dtsOther == null) {
        break missingId;
      }

      id = R.id.dtsOtherS;
      SwitchCompat dtsOtherS = ViewBindings.findChildViewById(rootView, id);
      if (dtsOtherS == null) {
        break missingId;
      }

      id = R.id.dtsSave;
      Button dtsSave = ViewBindings.findChildViewById(rootView, id);
      if (dtsSave == null) {
        break missingId;
      }

      id = R.id.dtsTTS;
      TextView dtsTTS = ViewBindings.findChildViewById(rootView, id);
      if (dtsTTS == null) {
        break missingId;
      }

      id = R.id.dtsTTSS;
      SwitchCompat dtsTTSS = ViewBindings.findChildViewById(rootView, id);
      if (dtsTTSS == null) {
        break missingId;
      }

      // The root cast comes only after all twelve lookups succeed, and it throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogTrainSoundsBinding((ConstraintLayout) rootView, dtsBGM, dtsBGMS, dtsBGPh,
          dtsBGPhS, dtsBGS, dtsBGT, dtsClose, dtsOther, dtsOtherS, dtsSave, dtsTTS, dtsTTSS);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
