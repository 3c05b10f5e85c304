/*
 * Wraps the list_notifications layout with a ConstraintLayout root. inflate creates the tree, and
 * bind pulls out three TextViews and one SwitchCompat by id, keeping them in final fields. A
 * layout that lacks any of the four ids fails in bind with a NullPointerException naming that id,
 * instead of yielding a partly filled binding.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class ListNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lnoName;

  @NonNull
  public final TextView lnoRepeat;

  @NonNull
  public final SwitchCompat lnoSwitch;

  @NonNull
  public final TextView lnoTime;

  private ListNotificationsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lnoName,
      @NonNull TextView lnoRepeat, @NonNull SwitchCompat lnoSwitch, @NonNull TextView lnoTime) {
    this.rootView = rootView;
    this.lnoName = lnoName;
    this.lnoRepeat = lnoRepeat;
    this.lnoSwitch = lnoSwitch;
    this.lnoTime = lnoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.list_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order lnoName, lnoRepeat, lnoSwitch, lnoTime, and stop at the first null
    // with id still holding that view's id.
    missingId: {
      id = R.id.lnoName;
      TextView lnoName = ViewBindings.findChildViewById(rootView, id);
      if (lnoName == null) {
        break missingId;
      }

      id = R.id.lnoRepeat;
      TextView lnoRepeat = ViewBindings.findChildViewById(rootView, id);
      if (lnoRepeat == null) {
        break missingId;
      }

      id = R.id.lnoSwitch;
      // The generic lookup returns whatever type the assignment expects, so a view of another
      // class under lnoSwitch fails here with ClassCastException.
      SwitchCompat lnoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lnoSwitch == null) {
        break missingId;
      }

      id = R.id.lnoTime;
      TextView lnoTime = ViewBindings.findChildViewById(rootView, id);
      if (lnoTime == null) {
        break missingId;
      }

      return new ListNotificationsBinding((ConstraintLayout) rootView, lnoName, lnoRepeat,
          lnoSwitch, lnoTime);
    }
    // For example, if only lnoTime is missing, the first three are found and then dropped, and the
    // message names lnoTime's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
