/*
 * Binds the fourteen child views of the dialog_difficulty layout to typed fields, among them a
 * SwitchCompat, an IndicatorSeekBar, an EditText and a ConstraintLayout Barrier. Callers get an
 * instance from inflate, which inflates the layout and defers to bind, or from bind directly on an
 * existing tree. bind requires every one of the fourteen ids and throws at the first absent one,
 * so each field of a returned instance is set.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warkiz.widget.IndicatorSeekBar;

import taltelin.breathing.prana.meditate.R;

public final class DialogDifficultyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the ConstraintLayout that bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ddlAuto;

  @NonNull
  public final SwitchCompat ddlAutoS;

  /**
   * A Barrier draws nothing, yet it is still a View with an id. bind therefore requires it like
   * any other child, and removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier ddlBarrier;

  @NonNull
  public final ImageView ddlClose;

  @NonNull
  public final TextView ddlComment;

  /**
   * IndicatorSeekBar is the com.warkiz class. The layout must use that same class under this id,
   * or the cast in bind fails.
   */
  @NonNull
  public final IndicatorSeekBar ddlLevels;

  @NonNull
  public final ImageView ddlPremium;

  @NonNull
  public final Button ddlSave;

  @NonNull
  public final TextView ddlStatus;

  @NonNull
  public final TextView ddlStatusComment;

  @NonNull
  public final LinearLayout ddlStatusL;

  @NonNull
  public final TextView ddlTime;

  @NonNull
  public final EditText ddlTimeE;

  @NonNull
  public final TextView ddlTitle;

  /**
   * Only bind invokes this, after each lookup succeeded. That guarantees the non-null contract on
   * all fourteen view parameters.
   */
  private DialogDifficultyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ddlAuto,
      @NonNull SwitchCompat ddlAutoS, @NonNull Barrier ddlBarrier, @NonNull ImageView ddlClose,
      @NonNull TextView ddlComment, @NonNull IndicatorSeekBar ddlLevels,
      @NonNull ImageView ddlPremium, @NonNull Button ddlSave, @NonNull TextView ddlStatus,
      @NonNull TextView ddlStatusComment, @NonNull LinearLayout ddlStatusL,
      @NonNull TextView ddlTime, @NonNull EditText ddlTimeE, @NonNull TextView ddlTitle) {
    this.rootView = rootView;
    this.ddlAuto = ddlAuto;
    this.ddlAutoS = ddlAutoS;
    this.ddlBarrier = ddlBarrier;
    this.ddlClose = ddlClose;
    this.ddlComment = ddlComment;
    this.ddlLevels = ddlLevels;
    this.ddlPremium = ddlPremium;
    this.ddlSave = ddlSave;
    this.ddlStatus = ddlStatus;
    this.ddlStatusComment = ddlStatusComment;
    this.ddlStatusL = ddlStatusL;
    this.ddlTime = ddlTime;
    this.ddlTimeE = ddlTimeE;
    this.ddlTitle = ddlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the root without container-derived layout
   * parameters.
   */
  @NonNull
  public static DialogDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, when given, is used only to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_difficulty, parent, false);
    // Manual attachment. A null parent combined with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDifficultyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup exits this block early, with id left at the view that could not be found.
    missingId: {
      id = R.id.ddlAuto;
      TextView ddlAuto = ViewBindings.findChildViewById(rootView, id);
      if (ddlAuto == null) {
        break missingId;
      }

      // The lookup result is cast to the appcompat SwitchCompat. A platform Switch under this id
      // throws ClassCastException here instead of producing null.
      id = R.id.ddlAutoS;
      SwitchCompat ddlAutoS = ViewBindings.findChildViewById(rootView, id);
      if (ddlAutoS == null) {
        break missingId;
      }

      id = R.id.ddlBarrier;
      Barrier ddlBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ddlBarrier == null) {
        break missingId;
      }

      id = R.id.ddlClose;
      ImageView ddlClose = ViewBindings.findChildViewById(rootView, id);
      if (ddlClose == null) {
        break missingId;
      }

      id = R.id.ddlComment;
      TextView ddlComment = ViewBindings.findChildViewById(rootView, id);
      if (ddlComment == null) {
        break missingId;
      }

      id = R.id.ddlLevels;
      IndicatorSeekBar ddlLevels = ViewBindings.findChildViewById(rootView, id);
      if (ddlLevels == null) {
        break missingId;
      }

      id = R.id.ddlPremium;
      ImageView ddlPremium = ViewBindings.findChildViewById(rootView, id);
      if (ddlPremium == null) {
        break missingId;
      }

      id = R.id.ddlSave;
      Button ddlSave = ViewBindings.findChildViewById(rootView, id);
      if (ddlSave == null) {
        break missingId;
      }

      id = R.id.ddlStatus;
      TextView ddlStatus = ViewBindings.findChildViewById(rootView, id);
      if (ddlStatus == null) {
        break missingId;
      }

      id = R.id.ddlStatusComment;
      TextView ddlStatusComment = ViewBindings.findChildViewById(rootView, id);
      if (ddlStatusComment == null) {
        break missingId;
      }

      id = R.id.ddlStatusL;
      LinearLayout ddlStatusL = ViewBindings.findChildViewById(rootView, id);
      if (ddlStatusL == null) {
        break missingId;
      }

      id = R.id.ddlTime;
      TextView ddlTime = ViewBindings.findChildViewById(rootView, id);
      if (ddlTime == null) {
        break missingId;
      }

      id = R.id.ddlTimeE;
      EditText ddlTimeE = ViewBindings.findChildViewById(rootView, id);
      if (ddlTimeE == null) {
        break missingId;
      }

      id = R.id.ddlTitle;
      TextView ddlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ddlTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. The root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new DialogDifficultyBinding((ConstraintLayout) rootView, ddlAuto, ddlAutoS, ddlBarrier,
          ddlClose, ddlComment, ddlLevels, ddlPremium, ddlSave, ddlStatus, ddlStatusComment,
          ddlStatusL, ddlTime, ddlTimeE, ddlTitle);
    }
    // id still holds the first absent view's id, and getResourceName renders it as a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
