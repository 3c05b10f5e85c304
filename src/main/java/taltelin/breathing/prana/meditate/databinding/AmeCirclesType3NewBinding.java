/*
 * Binds the ame_circles_type3_new layout, which exposes no child views, so the binding holds only
 * its LinearLayout root. bind therefore does no lookups: it checks rootView for null and casts it.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import taltelin.breathing.prana.meditate.R;

public final class AmeCirclesType3NewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AmeCirclesType3NewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmeCirclesType3NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmeCirclesType3NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ame_circles_type3_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmeCirclesType3NewBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no child lookup exists here that would otherwise fail on
    // a null view; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new AmeCirclesType3NewBinding((LinearLayout) rootView);
  }
}
