/*
 * Binds the dialog_time_picker2 layout, a ConstraintLayout root, to fifteen typed children. These
 * include several TextViews, a close ImageView, a plain View, a NumberPicker from the com.shawnlin
 * library, a save Button, a nested ConstraintLayout, a MaterialTextView and a Guideline. inflate
 * builds the tree and passes its root to bind. bind resolves the fifteen children in a fixed order
 * and throws a NullPointerException naming the first missing id. A returned instance therefore has
 * every field set, and callers work through these fields and getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.shawnlin.numberpicker.NumberPicker;

import taltelin.breathing.prana.meditate.R;

public final class DialogTimePicker2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only exposes this TextView; nothing here sets its text.
   */
  @NonNull
  public final TextView dtpBrePerM;

  @NonNull
  public final TextView dtpCircles;

  @NonNull
  public final ImageView dtpClose;

  @NonNull
  public final TextView dtpComment;

  @NonNull
  public final TextView dtpCycleLen;

  @NonNull
  public final TextView dtpCycleLenT;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View dtpDiv1;

  /**
   * The only picker in this layout; bind locates it but sets no range or value.
   */
  @NonNull
  public final NumberPicker dtpN1;

  @NonNull
  public final Button dtpSave;

  /**
   * A ConstraintLayout nested inside the root and found by its own id, so it is a different object
   * from getRoot.
   */
  @NonNull
  public final ConstraintLayout dtpStat;

  /**
   * Typed as MaterialTextView, so a view with this id that is only a plain TextView fails the cast
   * during bind.
   */
  @NonNull
  public final MaterialTextView dtpStatTitle;

  @NonNull
  public final TextView dtpTime;

  @NonNull
  public final TextView dtpTimeT;

  @NonNull
  public final TextView dtpTitle;

  /**
   * A Guideline is a layout helper view, but it is still a required child: if it is removed from
   * the layout, bind throws.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * Private; bind is the only caller and passes fifteen children already checked to be non-null.
   */
  private DialogTimePicker2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dtpBrePerM, @NonNull TextView dtpCircles, @NonNull ImageView dtpClose,
      @NonNull TextView dtpComment, @NonNull TextView dtpCycleLen, @NonNull TextView dtpCycleLenT,
      @NonNull View dtpDiv1, @NonNull NumberPicker dtpN1, @NonNull Button dtpSave,
      @NonNull ConstraintLayout dtpStat, @NonNull MaterialTextView dtpStatTitle,
      @NonNull TextView dtpTime, @NonNull TextView dtpTimeT, @NonNull TextView dtpTitle,
      @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.dtpBrePerM = dtpBrePerM;
    this.dtpCircles = dtpCircles;
    this.dtpClose = dtpClose;
    this.dtpComment = dtpComment;
    this.dtpCycleLen = dtpCycleLen;
    this.dtpCycleLenT = dtpCycleLenT;
    this.dtpDiv1 = dtpDiv1;
    this.dtpN1 = dtpN1;
    this.dtpSave = dtpSave;
    this.dtpStat = dtpStat;
    this.dtpStatTitle = dtpStatTitle;
    this.dtpTime = dtpTime;
    this.dtpTimeT = dtpTimeT;
    this.dtpTitle = dtpTitle;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePicker2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePicker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so that attaching goes only through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_time_picker2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePicker2Binding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the id of the first missing one is reported.
    int id;
    // Fifteen lookups run from dtpBrePerM to guideline2; if dtpTime and guideline2 were both
    // missing, the block would exit at dtpTime, and that would be the only id reported.
    missingId: {
      id = R.id.dtpBrePerM;
      TextView dtpBrePerM = ViewBindings.findChildViewById(rootView, id);
      if (dtpBrePerM == null) {
        break missingId;
      }

      id = R.id.dtpCircles;
      TextView dtpCircles = ViewBindings.findChildViewById(rootView, id);
      if (dtpCircles == null) {
        break missingId;
      }

      id = R.id.dtpClose;
      ImageView dtpClose = ViewBindings.findChildViewById(rootView, id);
      if (dtpClose == null) {
        break missingId;
      }

      id = R.id.dtpComment;
      TextView dtpComment = ViewBindings.findChildViewById(rootView, id);
      if (dtpComment == null) {
        break missingId;
      }

      id = R.id.dtpCycleLen;
      TextView dtpCycleLen = ViewBindings.findChildViewById(rootView, id);
      if (dtpCycleLen == null) {
        break missingId;
      }

      id = R.id.dtpCycleLenT;
      TextView dtpCycleLenT = ViewBindings.findChildViewById(rootView, id);
      if (dtpCycleLenT == null) {
        break missingId;
      }

      id = R.id.dtpDiv1;
      // findChildViewById returns a generic type inferred from this variable, so a view of the
      // wrong class fails at the assignment with ClassCastException instead of the missing-id
      // error.
      View dtpDiv1 = ViewBindings.findChildViewById(rootView, id);
      if (dtpDiv1 == null) {
        break missingId;
      }

      id = R.id.dtpN1;
      NumberPicker dtpN1 = ViewBindings.findChildViewById(rootView, id);
      if (dtpN1 == null) {
        break missingId;
      }

      id = R.id.dtpSave;
      Button dtpSave = ViewBindings.findChildViewById(rootView, id);
      if (dtpSave == null) {
        break missingId;
      }

      id = R.id.dtpStat;
      ConstraintLayout dtpStat = ViewBindings.findChildViewById(rootView, id);
      if (dtpStat == null) {
        break missingId;
      }

      id = R.id.dtpStatTitle;
      // Matches only if the view with this id is a MaterialTextView; otherwise the assignment
      // throws ClassCastException.
      MaterialTextView dtpStatTitle = ViewBindings.findChildViewById(rootView, id);
      if (dtpStatTitle == null) {
        break missingId;
      }

      id = R.id.dtpTime;
      TextView dtpTime = ViewBindings.findChildViewById(rootView, id);
      if (dtpTime == null) {
        break missingId;
      }

      id = R.id.dtpTimeT;
      TextView dtpTimeT = ViewBindings.findChildViewById(rootView, id);
      if (dtpTimeT == null) {
        break missingId;
      }

      id = R.id.dtpTitle;
      TextView dtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (dtpTitle == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // Reached only after fourteen successful lookups; a missing guideline2 is reported like any
      // other child.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type.
      return new DialogTimePicker2Binding((ConstraintLayout) rootView, dtpBrePerM, dtpCircles,
          dtpClose, dtpComment, dtpCycleLen, dtpCycleLenT, dtpDiv1, dtpN1, dtpSave, dtpStat,
          dtpStatTitle, dtpTime, dtpTimeT, dtpTitle, guideline2);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
