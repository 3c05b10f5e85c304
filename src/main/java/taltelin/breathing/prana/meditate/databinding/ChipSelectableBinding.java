/*
 * Wraps the chip_selectable layout, whose root view is itself a Material Chip with no child views
 * to look up, so binding reduces to a null check and a cast.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import taltelin.breathing.prana.meditate.R;

public final class ChipSelectableBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ChipSelectableBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chip_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipSelectableBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root fails here with the message
    // "rootView", and a root that is not a Chip fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChipSelectableBinding((Chip) rootView);
  }
}
