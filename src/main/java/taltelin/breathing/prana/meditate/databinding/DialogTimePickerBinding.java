/*
 * Binds the dialog_time_picker layout, a ConstraintLayout root, to eight typed children. These are
 * a close ImageView, a comment TextView, two NumberPicker views from the com.shawnlin library,
 * each paired with its own comment TextView, a save Button and a title TextView. inflate builds
 * the tree and passes it to bind. bind resolves the children in order and throws a
 * NullPointerException naming the first missing id, so every field of a returned instance is set.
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

import com.shawnlin.numberpicker.NumberPicker;

import taltelin.breathing.prana.meditate.R;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dtpClose;

  @NonNull
  public final TextView dtpComment;

  /**
   * First of two separate pickers; bind locates it but sets no range or value.
   */
  @NonNull
  public final NumberPicker dtpN1;

  @NonNull
  public final TextView dtpN1Comment;

  /**
   * Second picker, independent of dtpN1, with dtpN2Comment as its own label field.
   */
  @NonNull
  public final NumberPicker dtpN2;

  @NonNull
  public final TextView dtpN2Comment;

  @NonNull
  public final Button dtpSave;

  @NonNull
  public final TextView dtpTitle;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private DialogTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dtpClose,
      @NonNull TextView dtpComment, @NonNull NumberPicker dtpN1, @NonNull TextView dtpN1Comment,
      @NonNull NumberPicker dtpN2, @NonNull TextView dtpN2Comment, @NonNull Button dtpSave,
      @NonNull TextView dtpTitle) {
    this.rootView = rootView;
    this.dtpClose = dtpClose;
    this.dtpComment = dtpComment;
    this.dtpN1 = dtpN1;
    this.dtpN1Comment = dtpN1Comment;
    this.dtpN2 = dtpN2;
    this.dtpN2Comment = dtpN2Comment;
    this.dtpSave = dtpSave;
    this.dtpTitle = dtpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches through addView only when asked; that path requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the id of the first missing one is reported.
    int id;
    // Eight lookups run in the order listed; with dtpN1 and dtpSave both missing, the exception
    // names dtpN1.
    missingId: {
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

      // The lookup searches all descendants of the root, so the picker is found at any depth.
      id = R.id.dtpN1;
      NumberPicker dtpN1 = ViewBindings.findChildViewById(rootView, id);
      if (dtpN1 == null) {
        break missingId;
      }

      id = R.id.dtpN1Comment;
      TextView dtpN1Comment = ViewBindings.findChildViewById(rootView, id);
      if (dtpN1Comment == null) {
        break missingId;
      }

      // A view with this id that is not a NumberPicker fails the assignment with
      // ClassCastException rather than the missing-id error.
      id = R.id.dtpN2;
      NumberPicker dtpN2 = ViewBindings.findChildViewById(rootView, id);
      if (dtpN2 == null) {
        break missingId;
      }

      id = R.id.dtpN2Comment;
      TextView dtpN2Comment = ViewBindings.findChildViewById(rootView, id);
      if (dtpN2Comment == null) {
        break missingId;
      }

      id = R.id.dtpSave;
      Button dtpSave = ViewBindings.findChildViewById(rootView, id);
      if (dtpSave == null) {
        break missingId;
      }

      id = R.id.dtpTitle;
      TextView dtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (dtpTitle == null) {
        break missingId;
      }

      // The final cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new DialogTimePickerBinding((ConstraintLayout) rootView, dtpClose, dtpComment, dtpN1,
          dtpN1Comment, dtpN2, dtpN2Comment, dtpSave, dtpTitle);
    }
    // getResourceName expands the id of the failed lookup into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
