/*
 * Binds the dialog_repeat layout, a ConstraintLayout root, to an ImageView, two TextViews, a
 * Button and a NumberPicker from the com.shawnlin.numberpicker library. Inflation and binding
 * follow one path: inflate builds the tree and optionally attaches it. bind then resolves the five
 * ids before the private constructor stores them. Because bind only constructs after every lookup
 * returned a view, code using the binding need not null-check any field.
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

public final class DialogRepeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView drpClose;

  @NonNull
  public final TextView drpComment;

  @NonNull
  public final NumberPicker drpNumber;

  @NonNull
  public final Button drpSave;

  @NonNull
  public final TextView drpTitle;

  private DialogRepeatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView drpClose,
      @NonNull TextView drpComment, @NonNull NumberPicker drpNumber, @NonNull Button drpSave,
      @NonNull TextView drpTitle) {
    this.rootView = rootView;
    this.drpClose = drpClose;
    this.drpComment = drpComment;
    this.drpNumber = drpNumber;
    this.drpSave = drpSave;
    this.drpTitle = drpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attaching, which leaves the root free to
    // be placed in a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepeatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.drpClose;
      ImageView drpClose = ViewBindings.findChildViewById(rootView, id);
      if (drpClose == null) {
        break missingId;
      }

      id = R.id.drpComment;
      TextView drpComment = ViewBindings.findChildViewById(rootView, id);
      if (drpComment == null) {
        break missingId;
      }

      id = R.id.drpNumber;
      // The view with this id must be the library's NumberPicker, not android.widget.NumberPicker,
      // or the checked assignment fails with ClassCastException.
      NumberPicker drpNumber = ViewBindings.findChildViewById(rootView, id);
      if (drpNumber == null) {
        break missingId;
      }

      id = R.id.drpSave;
      Button drpSave = ViewBindings.findChildViewById(rootView, id);
      if (drpSave == null) {
        break missingId;
      }

      id = R.id.drpTitle;
      TextView drpTitle = ViewBindings.findChildViewById(rootView, id);
      if (drpTitle == null) {
        break missingId;
      }

      return new DialogRepeatBinding((ConstraintLayout) rootView, drpClose, drpComment, drpNumber,
          drpSave, drpTitle);
    }
    // The resource name is looked up only on the failure path, after the labelled block is left.
    // With drpNumber missing, for example, the message ends in that view's qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
