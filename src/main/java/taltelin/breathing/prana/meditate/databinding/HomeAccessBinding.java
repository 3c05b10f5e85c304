/*
 * Binds the home_access layout, a LinearLayout root containing one RecyclerView, fhfaRV. inflate
 * creates the views and hands the root to bind, which must find that list before it builds the
 * binding.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class HomeAccessBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout; another root type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fhfaRV;

  private HomeAccessBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView fhfaRV) {
    this.rootView = rootView;
    this.fhfaRV = fhfaRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAccessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With a single lookup, the labeled block has one exit to the throw, taken only when fhfaRV is
    // not found under the root.
    missingId: {
      id = R.id.fhfaRV;
      RecyclerView fhfaRV = ViewBindings.findChildViewById(rootView, id);
      if (fhfaRV == null) {
        break missingId;
      }

      return new HomeAccessBinding((LinearLayout) rootView, fhfaRV);
    }
    // id can only be R.id.fhfaRV here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
