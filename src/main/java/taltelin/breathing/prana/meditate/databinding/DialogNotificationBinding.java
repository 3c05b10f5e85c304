/*
 * Gives typed access to the fifteen child views of the dialog_notification layout, whose root is a
 * LinearLayout. They are ten TextViews, an EditText, a Button, two RadioButtons and a nested
 * LinearLayout. The one-argument inflate delegates to the three-argument form, which inflates and
 * then delegates to bind. bind checks every id before anything is stored. The result is
 * all-or-nothing: either each field refers to a live view in the same tree as getRoot, or no
 * binding exists and a NullPointerException names the absent id.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dnDelete;

  @NonNull
  public final EditText dnName;

  @NonNull
  public final Button dnSet;

  @NonNull
  public final RadioButton dnT1;

  @NonNull
  public final RadioButton dnT2;

  /**
   * Declared as LinearLayout, so the view with this id in the layout must be a LinearLayout or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout dnT2LL;

  @NonNull
  public final TextView dnTime;

  @NonNull
  public final TextView dnTitle;

  @NonNull
  public final TextView lldof1;

  @NonNull
  public final TextView lldof2;

  @NonNull
  public final TextView lldof3;

  @NonNull
  public final TextView lldof4;

  @NonNull
  public final TextView lldof5;

  @NonNull
  public final TextView lldof6;

  @NonNull
  public final TextView lldof7;

  private DialogNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView dnDelete,
      @NonNull EditText dnName, @NonNull Button dnSet, @NonNull RadioButton dnT1,
      @NonNull RadioButton dnT2, @NonNull LinearLayout dnT2LL, @NonNull TextView dnTime,
      @NonNull TextView dnTitle, @NonNull TextView lldof1, @NonNull TextView lldof2,
      @NonNull TextView lldof3, @NonNull TextView lldof4, @NonNull TextView lldof5,
      @NonNull TextView lldof6, @NonNull TextView lldof7) {
    this.rootView = rootView;
    this.dnDelete = dnDelete;
    this.dnName = dnName;
    this.dnSet = dnSet;
    this.dnT1 = dnT1;
    this.dnT2 = dnT2;
    this.dnT2LL = dnT2LL;
    this.dnTime = dnTime;
    this.dnTitle = dnTitle;
    this.lldof1 = lldof1;
    this.lldof2 = lldof2;
    this.lldof3 = lldof3;
    this.lldof4 = lldof4;
    this.lldof5 = lldof5;
    this.lldof6 = lldof6;
    this.lldof7 = lldof7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate the root's LayoutParams; the inflater itself never attaches,
    // which keeps a single path into bind.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException,
      // after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.dnDelete;
      TextView dnDelete = ViewBindings.findChildViewById(rootView, id);
      if (dnDelete == null) {
        break missingId;
      }

      id = R.id.dnName;
      // findChildViewById's result is typed by the receiving variable. A view with this id that is
      // not an EditText therefore fails with ClassCastException here, not with the missing-view
      // error.
      EditText dnName = ViewBindings.findChildViewById(rootView, id);
      if (dnName == null) {
        break missingId;
      }

      id = R.id.dnSet;
      Button dnSet = ViewBindings.findChildViewById(rootView, id);
      if (dnSet == null) {
        break missingId;
      }

      id = R.id.dnT1;
      RadioButton dnT1 = ViewBindings.findChildViewById(rootView, id);
      if (dnT1 == null) {
        break missingId;
      }

      id = R.id.dnT2;
      RadioButton dnT2 = ViewBindings.findChildViewById(rootView, id);
      if (dnT2 == null) {
        break missingId;
      }

      id = R.id.dnT2LL;
      LinearLayout dnT2LL = ViewBindings.findChildViewById(rootView, id);
      if (dnT2LL == null) {
        break missingId;
      }

      id = R.id.dnTime;
      TextView dnTime = ViewBindings.findChildViewById(rootView, id);
      if (dnTime == null) {
        break missingId;
      }

      id = R.id.dnTitle;
      TextView dnTitle = ViewBindings.findChildViewById(rootView, id);
      if (dnTitle == null) {
        break missingId;
      }

      // The seven lldof lookups follow numeric order. When several are absent, the exception names
      // the lowest-numbered one, for example lldof3 when lldof3 and lldof6 are both missing.
      id = R.id.lldof1;
      TextView lldof1 = ViewBindings.findChildViewById(rootView, id);
      if (lldof1 == null) {
        break missingId;
      }

      id = R.id.lldof2;
      TextView lldof2 = ViewBindings.findChildViewById(rootView, id);
      if (lldof2 == null) {
        break missingId;
      }

      id = R.id.lldof3;
      TextView lldof3 = ViewBindings.findChildViewById(rootView, id);
      if (lldof3 == null) {
        break missingId;
      }

      id = R.id.lldof4;
      TextView lldof4 = ViewBindings.findChildViewById(rootView, id);
      if (lldof4 == null) {
        break missingId;
      }

      id = R.id.lldof5;
      TextView lldof5 = ViewBindings.findChildViewById(rootView, id);
      if (lldof5 == null) {
        break missingId;
      }

      id = R.id.lldof6;
      TextView lldof6 = ViewBindings.findChildViewById(rootView, id);
      if (lldof6 == null) {
        break missingId;
      }

      id = R.id.lldof7;
      TextView lldof7 = ViewBindings.findChildViewById(rootView, id);
      if (lldof7 == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed. A wrong root type is therefore
      // reported only when every child id is present.
      return new DialogNotificationBinding((LinearLayout) rootView, dnDelete, dnName, dnSet, dnT1,
          dnT2, dnT2LL, dnTime, dnTitle, lldof1, lldof2, lldof3, lldof4, lldof5, lldof6, lldof7);
    }
    // getResourceName returns the package-qualified form package:id/name. It throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
