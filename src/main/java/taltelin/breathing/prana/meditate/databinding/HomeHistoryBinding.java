/*
 * Gives typed access to the views of the home_history layout, so callers read nine child views and
 * the root as fields instead of looking each one up. Either inflate overload builds the view tree
 * and passes its root to bind. bind finds the children in a fixed order and either returns a fully
 * populated binding or throws, naming the first id it could not find. All fields are set once in
 * the private constructor, so a binding stays tied to the tree it was made from.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.breathing.prana.meditate.R;

public final class HomeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fhhiDate;

  @NonNull
  public final ImageView fhhiDiv1;

  @NonNull
  public final ImageView fhhiIcon;

  @NonNull
  public final CardView fhhiIconL;

  @NonNull
  public final TextView fhhiName;

  @NonNull
  public final ImageView fhhiRepeat;

  @NonNull
  public final TextView fhhiTimes;

  @NonNull
  public final MaterialTextView fhhiTitle;

  @NonNull
  public final TextView fhhiView;

  /**
   * Private so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private HomeHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView fhhiDate,
      @NonNull ImageView fhhiDiv1, @NonNull ImageView fhhiIcon, @NonNull CardView fhhiIconL,
      @NonNull TextView fhhiName, @NonNull ImageView fhhiRepeat, @NonNull TextView fhhiTimes,
      @NonNull MaterialTextView fhhiTitle, @NonNull TextView fhhiView) {
    this.rootView = rootView;
    this.fhhiDate = fhhiDate;
    this.fhhiDiv1 = fhhiDiv1;
    this.fhhiIcon = fhhiIcon;
    this.fhhiIconL = fhhiIconL;
    this.fhhiName = fhhiName;
    this.fhhiRepeat = fhhiRepeat;
    this.fhhiTimes = fhhiTimes;
    this.fhhiTitle = fhhiTitle;
    this.fhhiView = fhhiView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params for the root, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create layout params for the root. Attaching
    // is done in the next step, so bind always gets the layout's own root rather than the parent.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.home_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are missing the error names the earliest.
    // For example, if fhhiDate and fhhiDiv1 are found but fhhiIcon is not, id still holds
    // R.id.fhhiIcon at the break and the later views are never searched.
    missingId: {
      id = R.id.fhhiDate;
      TextView fhhiDate = ViewBindings.findChildViewById(rootView, id);
      if (fhhiDate == null) {
        break missingId;
      }

      id = R.id.fhhiDiv1;
      ImageView fhhiDiv1 = ViewBindings.findChildViewById(rootView, id);
      if (fhhiDiv1 == null) {
        break missingId;
      }

      id = R.id.fhhiIcon;
      ImageView fhhiIcon = ViewBindings.findChildViewById(rootView, id);
      if (fhhiIcon == null) {
        break missingId;
      }

      id = R.id.fhhiIconL;
      CardView fhhiIconL = ViewBindings.findChildViewById(rootView, id);
      if (fhhiIconL == null) {
        break missingId;
      }

      id = R.id.fhhiName;
      TextView fhhiName = ViewBindings.findChildViewById(rootView, id);
      if (fhhiName == null) {
        break missingId;
      }

      id = R.id.fhhiRepeat;
      ImageView fhhiRepeat = ViewBindings.findChildViewById(rootView, id);
      if (fhhiRepeat == null) {
        break missingId;
      }

      id = R.id.fhhiTimes;
      TextView fhhiTimes = ViewBindings.findChildViewById(rootView, id);
      if (fhhiTimes == null) {
        break missingId;
      }

      id = R.id.fhhiTitle;
      MaterialTextView fhhiTitle = ViewBindings.findChildViewById(rootView, id);
      if (fhhiTitle == null) {
        break missingId;
      }

      id = R.id.fhhiView;
      TextView fhhiView = ViewBindings.findChildViewById(rootView, id);
      if (fhhiView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new HomeHistoryBinding((LinearLayout) rootView, fhhiDate, fhhiDiv1, fhhiIcon, fhhiIconL,
          fhhiName, fhhiRepeat, fhhiTimes, fhhiTitle, fhhiView);
    }
    // Reached only through a break, so id holds the view that was not found. getResourceName turns
    // it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
