/*
 * Holds typed references to the fourteen child views of the dialog_cycle_edit layout, so callers
 * need no lookups of their own. Both inflate overloads inflate the layout and pass it to bind, and
 * bind can also be called on a tree inflated elsewhere. bind resolves each id in a fixed order. It
 * either builds an instance holding every view or throws at the first id it cannot find, so a
 * returned instance never has an unset field.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.breathing.prana.meditate.R;

public final class DialogCycleEditBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot, which returns it already typed as
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the private constructor. Since bind refuses to
   * construct without every view, none of them is null. MaterialTextView and TextView are distinct
   * classes here, so changing a widget's class in the layout needs this field's type changed too.
   */
  @NonNull
  public final MaterialTextView dceBType;

  @NonNull
  public final TextView dceBTypeValue;

  @NonNull
  public final MaterialTextView dceBWay;

  @NonNull
  public final TextView dceBWayValue;

  @NonNull
  public final ImageView dceBreatheWay1;

  @NonNull
  public final ImageView dceBreatheWay2;

  @NonNull
  public final LinearLayout dceBreatheWayL;

  @NonNull
  public final ImageView dceClose;

  @NonNull
  public final MaterialTextView dceRepeat;

  @NonNull
  public final TextView dceRepeatCnt;

  @NonNull
  public final Button dceSave;

  @NonNull
  public final MaterialTextView dceTime;

  @NonNull
  public final TextView dceTimeSec;

  @NonNull
  public final TextView dceTitle;

  private DialogCycleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dceBType, @NonNull TextView dceBTypeValue,
      @NonNull MaterialTextView dceBWay, @NonNull TextView dceBWayValue,
      @NonNull ImageView dceBreatheWay1, @NonNull ImageView dceBreatheWay2,
      @NonNull LinearLayout dceBreatheWayL, @NonNull ImageView dceClose,
      @NonNull MaterialTextView dceRepeat, @NonNull TextView dceRepeatCnt, @NonNull Button dceSave,
      @NonNull MaterialTextView dceTime, @NonNull TextView dceTimeSec, @NonNull TextView dceTitle) {
    this.rootView = rootView;
    this.dceBType = dceBType;
    this.dceBTypeValue = dceBTypeValue;
    this.dceBWay = dceBWay;
    this.dceBWayValue = dceBWayValue;
    this.dceBreatheWay1 = dceBreatheWay1;
    this.dceBreatheWay2 = dceBreatheWay2;
    this.dceBreatheWayL = dceBreatheWayL;
    this.dceClose = dceClose;
    this.dceRepeat = dceRepeat;
    this.dceRepeatCnt = dceRepeatCnt;
    this.dceSave = dceSave;
    this.dceTime = dceTime;
    this.dceTimeSec = dceTimeSec;
    this.dceTitle = dceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters derived from a container.
   */
  @NonNull
  public static DialogCycleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCycleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only lets the root's XML layout
    // parameters be generated against it.
    View root = inflater.inflate(R.layout.dialog_cycle_edit, parent, false);
    // Attaching is done by hand here, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCycleEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress. When a lookup returns null and control
    // breaks out of this block, id still names that view for the error below.
    missingId: {
      id = R.id.dceBType;
      // findChildViewById searches rootView's children rather than rootView itself. Its result is
      // cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of yielding null.
      MaterialTextView dceBType = ViewBindings.findChildViewById(rootView, id);
      if (dceBType == null) {
        break missingId;
      }

      id = R.id.dceBTypeValue;
      TextView dceBTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (dceBTypeValue == null) {
        break missingId;
      }

      id = R.id.dceBWay;
      MaterialTextView dceBWay = ViewBindings.findChildViewById(rootView, id);
      if (dceBWay == null) {
        break missingId;
      }

      id = R.id.dceBWayValue;
      TextView dceBWayValue = ViewBindings.findChildViewById(rootView, id);
      if (dceBWayValue == null) {
        break missingId;
      }

      id = R.id.dceBreatheWay1;
      ImageView dceBreatheWay1 = ViewBindings.findChildViewById(rootView, id);
      if (dceBreatheWay1 == null) {
        break missingId;
      }

      id = R.id.dceBreatheWay2;
      ImageView dceBreatheWay2 = ViewBindings.findChildViewById(rootView, id);
      if (dceBreatheWay2 == null) {
        break missingId;
      }

      id = R.id.dceBreatheWayL;
      LinearLayout dceBreatheWayL = ViewBindings.findChildViewById(rootView, id);
      if (dceBreatheWayL == null) {
        break missingId;
      }

      id = R.id.dceClose;
      ImageView dceClose = ViewBindings.findChildViewById(rootView, id);
      if (dceClose == null) {
        break missingId;
      }

      id = R.id.dceRepeat;
      MaterialTextView dceRepeat = ViewBindings.findChildViewById(rootView, id);
      if (dceRepeat == null) {
        break missingId;
      }

      id = R.id.dceRepeatCnt;
      TextView dceRepeatCnt = ViewBindings.findChildViewById(rootView, id);
      if (dceRepeatCnt == null) {
        break missingId;
      }

      id = R.id.dceSave;
      Button dceSave = ViewBindings.findChildViewById(rootView, id);
      if (dceSave == null) {
        break missingId;
      }

      id = R.id.dceTime;
      MaterialTextView dceTime = ViewBindings.findChildViewById(rootView, id);
      if (dceTime == null) {
        break missingId;
      }

      id = R.id.dceTimeSec;
      TextView dceTimeSec = ViewBindings.findChildViewById(rootView, id);
      if (dceTimeSec == null) {
        break missingId;
      }

      id = R.id.dceTitle;
      TextView dceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dceTitle == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogCycleEditBinding((ConstraintLayout) rootView, dceBType, dceBTypeValue,
          dceBWay, dceBWayValue, dceBreatheWay1, dceBreatheWay2, dceBreatheWayL, dceClose, dceRepeat,
          dceRepeatCnt, dceSave, dceTime, dceTimeSec, dceTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
