/*
 * Holds the views of the home2 layout as public final fields: a LinearLayout root with a
 * MaterialCalendarView, a DailyProgressBar and several text views. Both inflate overloads delegate
 * to bind, which checks the seven child IDs in a fixed order and only then calls the private
 * constructor. As a result, every field is non-null once a binding is returned. The binding keeps
 * direct references to the views it was built from and never looks them up again.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.helpers.DailyProgressBar;

public final class Home2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCalendarView fh2CalCal;

  @NonNull
  public final TextView fh2CalToday;

  @NonNull
  public final DailyProgressBar fh2CalTodayIcon;

  @NonNull
  public final TextView fh2CalTodayT;

  @NonNull
  public final ConstraintLayout fh2Clicker;

  @NonNull
  public final TextView fh2Comment;

  @NonNull
  public final MaterialTextView fh2T;

  private Home2Binding(@NonNull LinearLayout rootView, @NonNull MaterialCalendarView fh2CalCal,
      @NonNull TextView fh2CalToday, @NonNull DailyProgressBar fh2CalTodayIcon,
      @NonNull TextView fh2CalTodayT, @NonNull ConstraintLayout fh2Clicker,
      @NonNull TextView fh2Comment, @NonNull MaterialTextView fh2T) {
    this.rootView = rootView;
    this.fh2CalCal = fh2CalCal;
    this.fh2CalToday = fh2CalToday;
    this.fh2CalTodayIcon = fh2CalTodayIcon;
    this.fh2CalTodayT = fh2CalTodayT;
    this.fh2Clicker = fh2Clicker;
    this.fh2Comment = fh2Comment;
    this.fh2T = fh2T;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Home2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Home2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the new root. Attaching, when asked
    // for, happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Home2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.fh2CalCal;
      // findChildViewById searches the root's descendants and not the root itself, so an ID
      // carried only by the root counts as missing here.
      MaterialCalendarView fh2CalCal = ViewBindings.findChildViewById(rootView, id);
      if (fh2CalCal == null) {
        break missingId;
      }

      id = R.id.fh2CalToday;
      TextView fh2CalToday = ViewBindings.findChildViewById(rootView, id);
      if (fh2CalToday == null) {
        break missingId;
      }

      id = R.id.fh2CalTodayIcon;
      DailyProgressBar fh2CalTodayIcon = ViewBindings.findChildViewById(rootView, id);
      if (fh2CalTodayIcon == null) {
        break missingId;
      }

      id = R.id.fh2CalTodayT;
      TextView fh2CalTodayT = ViewBindings.findChildViewById(rootView, id);
      if (fh2CalTodayT == null) {
        break missingId;
      }

      id = R.id.fh2Clicker;
      ConstraintLayout fh2Clicker = ViewBindings.findChildViewById(rootView, id);
      if (fh2Clicker == null) {
        break missingId;
      }

      id = R.id.fh2Comment;
      TextView fh2Comment = ViewBindings.findChildViewById(rootView, id);
      if (fh2Comment == null) {
        break missingId;
      }

      id = R.id.fh2T;
      MaterialTextView fh2T = ViewBindings.findChildViewById(rootView, id);
      if (fh2T == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a LinearLayout fails
      // this cast with a ClassCastException instead.
      return new Home2Binding((LinearLayout) rootView, fh2CalCal, fh2CalToday, fh2CalTodayIcon,
          fh2CalTodayT, fh2Clicker, fh2Comment, fh2T);
    }
    // Turns the last attempted ID into its full resource name for the message. Only the first
    // missing view is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
