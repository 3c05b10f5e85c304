/*
 * Wraps the fragment_home layout so its RecyclerView is reached through a typed field instead of
 * repeated id lookups. The inflate overloads inflate without attaching, optionally add the root to
 * the parent, and hand it to bind. bind fails fast with a NullPointerException naming the id when
 * the list is absent.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

/**
 * Binds R.layout.fragment_home: the home list.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fhRV;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView fhRV) {
    this.rootView = rootView;
    this.fhRV = fhRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take layout params from it. Attaching happens
    // only through addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported.
    int id;
    missingId: {
      id = R.id.fhRV;
      // A view with this id that is not a RecyclerView fails the assignment's cast with
      // ClassCastException instead of the missing-view error.
      RecyclerView fhRV = ViewBindings.findChildViewById(rootView, id);
      if (fhRV == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, fhRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
