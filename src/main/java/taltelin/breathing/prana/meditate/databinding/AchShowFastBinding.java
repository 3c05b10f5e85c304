/*
 * Gives typed access to the ach_show_fast layout, whose root is a CardView holding a
 * ConstraintLayout asfParent together with a helper text, an icon and a name. Either inflate
 * overload passes the new tree to bind. bind looks up all four children in a fixed order and stops
 * at the first one absent. Because the constructor is private, a binding exists only once every
 * field has been found.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class AchShowFastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView asfHelper;

  @NonNull
  public final ImageView asfIcon;

  @NonNull
  public final TextView asfName;

  @NonNull
  public final ConstraintLayout asfParent;

  private AchShowFastBinding(@NonNull CardView rootView, @NonNull TextView asfHelper,
      @NonNull ImageView asfIcon, @NonNull TextView asfName, @NonNull ConstraintLayout asfParent) {
    this.rootView = rootView;
    this.asfHelper = asfHelper;
    this.asfIcon = asfIcon;
    this.asfName = asfName;
    this.asfParent = asfParent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AchShowFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchShowFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater fit the root's layout params to
    // that parent. Attaching, if asked for, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.ach_show_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchShowFastBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run helper, icon, name, then parent. If both asfIcon and asfName were absent, only
    // asfIcon is reported because the break happens at the first miss.
    missingId: {
      id = R.id.asfHelper;
      TextView asfHelper = ViewBindings.findChildViewById(rootView, id);
      if (asfHelper == null) {
        break missingId;
      }

      id = R.id.asfIcon;
      ImageView asfIcon = ViewBindings.findChildViewById(rootView, id);
      if (asfIcon == null) {
        break missingId;
      }

      id = R.id.asfName;
      TextView asfName = ViewBindings.findChildViewById(rootView, id);
      if (asfName == null) {
        break missingId;
      }

      id = R.id.asfParent;
      ConstraintLayout asfParent = ViewBindings.findChildViewById(rootView, id);
      if (asfParent == null) {
        break missingId;
      }

      // Here the inner ConstraintLayout is a looked-up child and the root is cast to CardView. A
      // root of another type throws ClassCastException.
      return new AchShowFastBinding((CardView) rootView, asfHelper, asfIcon, asfName, asfParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
