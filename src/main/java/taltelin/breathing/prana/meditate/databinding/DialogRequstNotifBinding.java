/*
 * Binds the dialog_requst_notif layout, a LinearLayout root holding a TextView and a Button.
 * inflate builds the tree and passes its root to bind. bind fills the two public fields only after
 * checking that both children exist.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class DialogRequstNotifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drnNo;

  @NonNull
  public final Button drnYes;

  private DialogRequstNotifBinding(@NonNull LinearLayout rootView, @NonNull TextView drnNo,
      @NonNull Button drnYes) {
    this.rootView = rootView;
    this.drnNo = drnNo;
    this.drnYes = drnYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequstNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequstNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets parent lend its layout parameters
    // without attaching twice; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.dialog_requst_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequstNotifBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the id of the first missing one is reported.
    int id;
    // drnNo is checked before drnYes, so when both are missing the exception names drnNo.
    missingId: {
      id = R.id.drnNo;
      TextView drnNo = ViewBindings.findChildViewById(rootView, id);
      if (drnNo == null) {
        break missingId;
      }

      id = R.id.drnYes;
      Button drnYes = ViewBindings.findChildViewById(rootView, id);
      if (drnYes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even though
      // both children were found.
      return new DialogRequstNotifBinding((LinearLayout) rootView, drnNo, drnYes);
    }
    // getResourceName turns the last id searched into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
