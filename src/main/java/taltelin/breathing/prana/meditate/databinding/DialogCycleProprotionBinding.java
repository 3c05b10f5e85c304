/*
 * Gives typed access to the fifteen child views of the dialog_cycle_proprotion layout, among them
 * four NumberPicker widgets and four ImageView fields with numeric suffixes. inflate builds the
 * view tree and hands it to bind, and bind also accepts a tree inflated elsewhere. bind resolves
 * each id once, in declaration order. It returns an instance only when every view was found, and
 * otherwise throws for the first one absent, so no partly filled binding exists.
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

public final class DialogCycleProprotionBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast bind applies to the root it
   * receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dcpClose;

  @NonNull
  public final TextView dcpComment;

  @NonNull
  public final TextView dcpLock;

  @NonNull
  public final ImageView dcpLock1;

  @NonNull
  public final ImageView dcpLock2;

  @NonNull
  public final ImageView dcpLock3;

  @NonNull
  public final ImageView dcpLock4;

  @NonNull
  public final TextView dcpLockT;

  /**
   * NumberPicker here is the com.shawnlin class, not android.widget.NumberPicker. Code reading
   * values through this field uses that library's API, and the same holds for dcpN2 to dcpN4.
   */
  @NonNull
  public final NumberPicker dcpN1;

  @NonNull
  public final TextView dcpN1Comment;

  @NonNull
  public final NumberPicker dcpN2;

  @NonNull
  public final NumberPicker dcpN3;

  @NonNull
  public final NumberPicker dcpN4;

  @NonNull
  public final Button dcpSave;

  @NonNull
  public final TextView dcpTitle;

  /**
   * Called only from bind once each of the fifteen lookups has returned a view, so every argument
   * is non-null and maps onto the field of the same name.
   */
  private DialogCycleProprotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dcpClose, @NonNull TextView dcpComment, @NonNull TextView dcpLock,
      @NonNull ImageView dcpLock1, @NonNull ImageView dcpLock2, @NonNull ImageView dcpLock3,
      @NonNull ImageView dcpLock4, @NonNull TextView dcpLockT, @NonNull NumberPicker dcpN1,
      @NonNull TextView dcpN1Comment, @NonNull NumberPicker dcpN2, @NonNull NumberPicker dcpN3,
      @NonNull NumberPicker dcpN4, @NonNull Button dcpSave, @NonNull TextView dcpTitle) {
    this.rootView = rootView;
    this.dcpClose = dcpClose;
    this.dcpComment = dcpComment;
    this.dcpLock = dcpLock;
    this.dcpLock1 = dcpLock1;
    this.dcpLock2 = dcpLock2;
    this.dcpLock3 = dcpLock3;
    this.dcpLock4 = dcpLock4;
    this.dcpLockT = dcpLockT;
    this.dcpN1 = dcpN1;
    this.dcpN1Comment = dcpN1Comment;
    this.dcpN2 = dcpN2;
    this.dcpN3 = dcpN3;
    this.dcpN4 = dcpN4;
    this.dcpSave = dcpSave;
    this.dcpTitle = dcpTitle;
  }

  /**
   * The view to place in a dialog or container. It is the same object bind was given, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCycleProprotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates dialog_cycle_proprotion, optionally adds it to parent, then binds it.
   */
  @NonNull
  public static DialogCycleProprotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here. parent only supplies layout parameters for the root, and
    // adding to it happens in the next step.
    View root = inflater.inflate(R.layout.dialog_cycle_proprotion, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCycleProprotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still set to the view that was not found.
    // Only a full pass reaches the return inside it.
    missingId: {
      // Lookups follow field order. If several views are absent, the error reports only the first
      // in this order.
      id = R.id.dcpClose;
      ImageView dcpClose = ViewBindings.findChildViewById(rootView, id);
      if (dcpClose == null) {
        break missingId;
      }

      id = R.id.dcpComment;
      TextView dcpComment = ViewBindings.findChildViewById(rootView, id);
      if (dcpComment == null) {
        break missingId;
      }

      id = R.id.dcpLock;
      TextView dcpLock = ViewBindings.findChildViewById(rootView, id);
      if (dcpLock == null) {
        break missingId;
      }

      id = R.id.dcpLock1;
      ImageView dcpLock1 = ViewBindings.findChildViewById(rootView, id);
      if (dcpLock1 == null) {
        break missingId;
      }

      id = R.id.dcpLock2;
      ImageView dcpLock2 = ViewBindings.findChildViewById(rootView, id);
      if (dcpLock2 == null) {
        break missingId;
      }

      id = R.id.dcpLock3;
      ImageView dcpLock3 = ViewBindings.findChildViewById(rootView, id);
      if (dcpLock3 == null) {
        break missingId;
      }

      id = R.id.dcpLock4;
      ImageView dcpLock4 = ViewBindings.findChildViewById(rootView, id);
      if (dcpLock4 == null) {
        break missingId;
      }

      id = R.id.dcpLockT;
      TextView dcpLockT = ViewBindings.findChildViewById(rootView, id);
      if (dcpLockT == null) {
        break missingId;
      }

      id = R.id.dcpN1;
      // The result is cast to the library NumberPicker. A different picker class under this id in
      // the layout throws ClassCastException here rather than returning null.
      NumberPicker dcpN1 = ViewBindings.findChildViewById(rootView, id);
      if (dcpN1 == null) {
        break missingId;
      }

      id = R.id.dcpN1Comment;
      TextView dcpN1Comment = ViewBindings.findChildViewById(rootView, id);
      if (dcpN1Comment == null) {
        break missingId;
      }

      id = R.id.dcpN2;
      NumberPicker dcpN2 = ViewBindings.findChildViewById(rootView, id);
      if (dcpN2 == null) {
        break missingId;
      }

      id = R.id.dcpN3;
      NumberPicker dcpN3 = ViewBindings.findChildViewById(rootView, id);
      if (dcpN3 == null) {
        break missingId;
      }

      id = R.id.dcpN4;
      NumberPicker dcpN4 = ViewBindings.findChildViewById(rootView, id);
      if (dcpN4 == null) {
        break missingId;
      }

      id = R.id.dcpSave;
      Button dcpSave = ViewBindings.findChildViewById(rootView, id);
      if (dcpSave == null) {
        break missingId;
      }

      id = R.id.dcpTitle;
      TextView dcpTitle = ViewBindings.findChildViewById(rootView, id);
      if (dcpTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is any class other than
      // ConstraintLayout.
      return new DialogCycleProprotionBinding((ConstraintLayout) rootView, dcpClose, dcpComment,
          dcpLock, dcpLock1, dcpLock2, dcpLock3, dcpLock4, dcpLockT, dcpN1, dcpN1Comment, dcpN2,
          dcpN3, dcpN4, dcpSave, dcpTitle);
    }
    // Converts the failing int id into its resource name, for example a package:id/entry string,
    // so the message points at the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so an incomplete layout fails immediately instead of when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
