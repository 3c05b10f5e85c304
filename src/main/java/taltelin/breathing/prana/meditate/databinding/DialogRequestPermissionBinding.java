/*
 * Wraps the dialog_request_permission layout, whose root is a CardView, in typed fields. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up the two required
 * children, a TextView and a Button, and throws naming the missing id if either is absent.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class DialogRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView drpCancel;

  @NonNull
  public final Button drpOk;

  /**
   * Private, so instances come only from bind, which has already confirmed that both children
   * exist.
   */
  private DialogRequestPermissionBinding(@NonNull CardView rootView, @NonNull TextView drpCancel,
      @NonNull Button drpOk) {
    this.rootView = rootView;
    this.drpCancel = drpCancel;
    this.drpOk = drpOk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so parent only supplies layout parameters, then adds the
   * root itself. parent must be non-null whenever attachToParent is true, or addView throws.
   */
  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the id of the first missing one is reported.
    int id;
    // Lookup order decides which id is reported: if both children are missing, the message names
    // drpCancel.
    missingId: {
      id = R.id.drpCancel;
      TextView drpCancel = ViewBindings.findChildViewById(rootView, id);
      if (drpCancel == null) {
        break missingId;
      }

      id = R.id.drpOk;
      Button drpOk = ViewBindings.findChildViewById(rootView, id);
      if (drpOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-id error, if the layout root is not a
      // CardView.
      return new DialogRequestPermissionBinding((CardView) rootView, drpCancel, drpOk);
    }
    // id still holds the value set just before the failed lookup, so its full resource name
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
