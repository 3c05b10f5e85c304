/*
 * Binds the views of home_programs_item to final fields: a FrameLayout root holding a
 * ConstraintLayout background, an icon, a lock image and four text views. Each instance matches
 * one inflated view tree; inflate builds that tree and bind resolves every child. The seven
 * lookups run in a fixed order and the first failure aborts construction, so a partly bound object
 * is never returned.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class HomeProgramsItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same FrameLayout that was
   * passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout homeTrainBg;

  @NonNull
  public final ImageView homeTrainIcon;

  @NonNull
  public final ImageView homeTrainLocked;

  @NonNull
  public final TextView homeTrainName;

  @NonNull
  public final TextView homeTrainName2;

  @NonNull
  public final TextView homeTrainStart;

  @NonNull
  public final TextView homeTrainTime;

  private HomeProgramsItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout homeTrainBg, @NonNull ImageView homeTrainIcon,
      @NonNull ImageView homeTrainLocked, @NonNull TextView homeTrainName,
      @NonNull TextView homeTrainName2, @NonNull TextView homeTrainStart,
      @NonNull TextView homeTrainTime) {
    this.rootView = rootView;
    this.homeTrainBg = homeTrainBg;
    this.homeTrainIcon = homeTrainIcon;
    this.homeTrainLocked = homeTrainLocked;
    this.homeTrainName = homeTrainName;
    this.homeTrainName2 = homeTrainName2;
    this.homeTrainStart = homeTrainStart;
    this.homeTrainTime = homeTrainTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProgramsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProgramsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_programs_item, parent, false);
    // Adding here, instead of inside inflate, keeps the inflated root as the value bound below
    // rather than the parent. A null parent with this flag set throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProgramsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before the lookup, so on a break id names the view just found
    // missing. With homeTrainLocked absent, homeTrainBg and homeTrainIcon are found, then control
    // leaves the block and the error names homeTrainLocked.
    missingId: {
      id = R.id.homeTrainBg;
      ConstraintLayout homeTrainBg = ViewBindings.findChildViewById(rootView, id);
      if (homeTrainBg == null) {
        break missingId;
      }

      id = R.id.homeTrainIcon;
      ImageView homeTrainIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeTrainIcon == null) {
        break missingId;
      }

      id = R.id.homeTrainLocked;
      ImageView homeTrainLocked = ViewBindings.findChildViewById(rootView, id);
      if (homeTrainLocked == null) {
        break missingId;
      }

      id = R.id.homeTrainName;
      TextView homeTrainName = ViewBindings.findChildViewById(rootView, id);
      if (homeTrainName == null) {
        break missingId;
      }

      id = R.id.homeTrainName2;
      TextView homeTrainName2 = ViewBindings.findChildViewById(rootView, id);
      if (homeTrainName2 == null) {
        break missingId;
      }

      id = R.id.homeTrainStart;
      TextView homeTrainStart = ViewBindings.findChildViewById(rootView, id);
      if (homeTrainStart == null) {
        break missingId;
      }

      id = R.id.homeTrainTime;
      TextView homeTrainTime = ViewBindings.findChildViewById(rootView, id);
      if (homeTrainTime == null) {
        break missingId;
      }

      return new HomeProgramsItemBinding((FrameLayout) rootView, homeTrainBg, homeTrainIcon,
          homeTrainLocked, homeTrainName, homeTrainName2, homeTrainStart, homeTrainTime);
    }
    // getResourceName turns the int ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
