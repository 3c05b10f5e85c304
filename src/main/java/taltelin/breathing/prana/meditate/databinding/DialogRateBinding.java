/*
 * Binds the dialog_rate layout, whose root is a CardView, to its ImageView and Button. The inflate
 * overloads create the layout and call bind. bind requires both ids to be present and otherwise
 * throws with the name of the first missing one.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView drIcon;

  @NonNull
  public final Button drRate;

  private DialogRateBinding(@NonNull CardView rootView, @NonNull ImageView drIcon,
      @NonNull Button drRate) {
    this.rootView = rootView;
    this.drIcon = drIcon;
    this.drRate = drRate;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use CardView methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent. Because the inflater never attaches, this is the
      // only place the tree joins parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.drIcon;
      ImageView drIcon = ViewBindings.findChildViewById(rootView, id);
      if (drIcon == null) {
        break missingId;
      }

      id = R.id.drRate;
      Button drRate = ViewBindings.findChildViewById(rootView, id);
      if (drRate == null) {
        break missingId;
      }

      // drRate is checked last, so when both views are absent the exception names drIcon.
      return new DialogRateBinding((CardView) rootView, drIcon, drRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
