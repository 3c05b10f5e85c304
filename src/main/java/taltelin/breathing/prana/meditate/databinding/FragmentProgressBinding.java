/*
 * Wraps the fragment_progress layout, whose root is a RecyclerView that also serves as the fpRV
 * field, so no child views are looked up.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import taltelin.breathing.prana.meditate.R;

public final class FragmentProgressBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Holds the same reference as rootView; callers can use either this field or getRoot.
   */
  @NonNull
  public final RecyclerView fpRV;

  private FragmentProgressBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView fpRV) {
    this.rootView = rootView;
    this.fpRV = fpRV;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressBinding bind(@NonNull View rootView) {
    // With nothing to search for, a null root is the only input bind turns away, throwing with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly to RecyclerView, and any other root type throws ClassCastException
    // here.
    RecyclerView fpRV = (RecyclerView) rootView;

    return new FragmentProgressBinding((RecyclerView) rootView, fpRV);
  }
}
