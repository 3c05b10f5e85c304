/*
 * Holds typed references to the views of the legend_list layout, whose root is a LinearLayout.
 * Both inflate methods create the layout and pass its root to bind. bind looks up each required
 * child by id in a fixed order and passes them all to the private constructor. Callers then reach
 * the views through the public final fields and getRoot. An instance is only ever built whole: if
 * any child is missing, bind throws instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class LegendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView llCircle;

  @NonNull
  public final TextView llDate;

  @NonNull
  public final View llDivBottom;

  @NonNull
  public final ImageView llIcon;

  @NonNull
  public final TextView llName;

  @NonNull
  public final ImageView llsCircle;

  @NonNull
  public final ConstraintLayout llsSeparator;

  @NonNull
  public final TextView llssDate;

  /**
   * Only bind calls this constructor, and it does so after every lookup succeeded, so each field
   * is non-null for the life of the instance.
   */
  private LegendListBinding(@NonNull LinearLayout rootView, @NonNull ImageView llCircle,
      @NonNull TextView llDate, @NonNull View llDivBottom, @NonNull ImageView llIcon,
      @NonNull TextView llName, @NonNull ImageView llsCircle,
      @NonNull ConstraintLayout llsSeparator, @NonNull TextView llssDate) {
    this.rootView = rootView;
    this.llCircle = llCircle;
    this.llDate = llDate;
    this.llDivBottom = llDivBottom;
    this.llIcon = llIcon;
    this.llName = llName;
    this.llsCircle = llsCircle;
    this.llsSeparator = llsSeparator;
    this.llssDate = llssDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegendListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it. Attaching is done here instead. When attachToParent is true, parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.legend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegendListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in declaration order and stop at the first null. If llDate is absent, for
    // example, llDivBottom and every later view are never searched, and only llDate is reported.
    missingId: {
      id = R.id.llCircle;
      ImageView llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.llDate;
      TextView llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llDivBottom;
      View llDivBottom = ViewBindings.findChildViewById(rootView, id);
      if (llDivBottom == null) {
        break missingId;
      }

      id = R.id.llIcon;
      ImageView llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.llName;
      TextView llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llsCircle;
      ImageView llsCircle = ViewBindings.findChildViewById(rootView, id);
      if (llsCircle == null) {
        break missingId;
      }

      id = R.id.llsSeparator;
      ConstraintLayout llsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (llsSeparator == null) {
        break missingId;
      }

      id = R.id.llssDate;
      TextView llssDate = ViewBindings.findChildViewById(rootView, id);
      if (llssDate == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast with
      // ClassCastException, and that happens only after every child lookup has succeeded.
      return new LegendListBinding((LinearLayout) rootView, llCircle, llDate, llDivBottom, llIcon,
          llName, llsCircle, llsSeparator, llssDate);
    }
    // getResourceName turns the numeric id into its full resource name, such as package:id/llDate,
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
