/*
 * Holds the inflated chart_marker layout, a ConstraintLayout root with a single text view. It
 * offers inflate and bind entry points that all end in the same bind check. bind looks up cmText
 * below the root and throws a NullPointerException naming the resource if it is absent.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class ChartMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cmText;

  private ChartMarkerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cmText) {
    this.rootView = rootView;
    this.cmText = cmText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the marker view comes back detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_marker, parent, false);
    // Adding the view here, rather than passing true to the inflater, keeps root as the inflated
    // view itself, since the inflater would otherwise return the parent. A true flag with a null
    // parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cmText;
      TextView cmText = ViewBindings.findChildViewById(rootView, id);
      if (cmText == null) {
        break missingId;
      }

      return new ChartMarkerBinding((ConstraintLayout) rootView, cmText);
    }
    // Resource names read as package:type/entry, for example
    // "taltelin.breathing.prana.meditate:id/cmText", and this name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
