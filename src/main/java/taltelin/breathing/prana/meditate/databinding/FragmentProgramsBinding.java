/*
 * Wraps the fragment_programs layout, whose root is itself a RecyclerView, so getRoot and the
 * fspRV field both give back that one view.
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

public final class FragmentProgramsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same object as rootView, exposed under the list's own name.
   */
  @NonNull
  public final RecyclerView fspRV;

  private FragmentProgramsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView fspRV) {
    this.rootView = rootView;
    this.fspRV = fspRV;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramsBinding bind(@NonNull View rootView) {
    // bind has no child lookups, so a null root is the only case it rejects, throwing with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child search because the root is the list, so a root of another type fails this
    // cast with a ClassCastException.
    RecyclerView fspRV = (RecyclerView) rootView;

    return new FragmentProgramsBinding((RecyclerView) rootView, fspRV);
  }
}
