/*
 * Binds the activity_achievements2 layout, exposing as typed fields a back image, the last-entry
 * icon, title and description, a RippleBackground, a RecyclerView and a heading. The static
 * inflate pair creates the tree and delegates to bind. bind checks seven children one after
 * another and builds the binding only after all are found. Every field is final and set once in
 * the private constructor, so a binding's references stay fixed to the views of the tree it was
 * built from.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.helpers.RippleBackground;

public final class ActivityAchievements2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aachBack;

  @NonNull
  public final TextView aachLastDescr;

  @NonNull
  public final ImageView aachLastIcon;

  @NonNull
  public final TextView aachLastTitle;

  /**
   * bind assigns the looked-up view to this type, so a view of another class under R.id.aachRBG
   * throws ClassCastException at that assignment.
   */
  @NonNull
  public final RippleBackground aachRBG;

  @NonNull
  public final RecyclerView aachRV;

  @NonNull
  public final TextView aachTitle;

  private ActivityAchievements2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aachBack, @NonNull TextView aachLastDescr,
      @NonNull ImageView aachLastIcon, @NonNull TextView aachLastTitle,
      @NonNull RippleBackground aachRBG, @NonNull RecyclerView aachRV,
      @NonNull TextView aachTitle) {
    this.rootView = rootView;
    this.aachBack = aachBack;
    this.aachLastDescr = aachLastDescr;
    this.aachLastIcon = aachLastIcon;
    this.aachLastTitle = aachLastTitle;
    this.aachRBG = aachRBG;
    this.aachRV = aachRV;
    this.aachTitle = aachTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAchievements2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchievements2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_achievements2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchievements2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The seven lookups run in field order, and each sets id first. If aachRBG is missing but the
    // four before it exist, the NullPointerException below names aachRBG and the later lookups
    // never run.
    missingId: {
      id = R.id.aachBack;
      ImageView aachBack = ViewBindings.findChildViewById(rootView, id);
      if (aachBack == null) {
        break missingId;
      }

      id = R.id.aachLastDescr;
      TextView aachLastDescr = ViewBindings.findChildViewById(rootView, id);
      if (aachLastDescr == null) {
        break missingId;
      }

      id = R.id.aachLastIcon;
      ImageView aachLastIcon = ViewBindings.findChildViewById(rootView, id);
      if (aachLastIcon == null) {
        break missingId;
      }

      id = R.id.aachLastTitle;
      TextView aachLastTitle = ViewBindings.findChildViewById(rootView, id);
      if (aachLastTitle == null) {
        break missingId;
      }

      id = R.id.aachRBG;
      RippleBackground aachRBG = ViewBindings.findChildViewById(rootView, id);
      if (aachRBG == null) {
        break missingId;
      }

      id = R.id.aachRV;
      RecyclerView aachRV = ViewBindings.findChildViewById(rootView, id);
      if (aachRV == null) {
        break missingId;
      }

      id = R.id.aachTitle;
      TextView aachTitle = ViewBindings.findChildViewById(rootView, id);
      if (aachTitle == null) {
        break missingId;
      }

      return new ActivityAchievements2Binding((ConstraintLayout) rootView, aachBack, aachLastDescr,
          aachLastIcon, aachLastTitle, aachRBG, aachRV, aachTitle);
    }
    // This is reached only through a break. getResourceName turns the int id into its readable
    // resource name, so the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
