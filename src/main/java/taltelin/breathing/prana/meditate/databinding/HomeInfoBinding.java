/*
 * Wraps the home_info layout, whose only bound child is the RecyclerView fhInfoRV under a
 * LinearLayout root. inflate builds the tree, and bind checks for that one id before constructing
 * the binding.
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

public final class HomeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fhInfoRV;

  private HomeInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView fhInfoRV) {
    this.rootView = rootView;
    this.fhInfoRV = fhInfoRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, not parent. Attaching, when
    // asked for, is done by the next line.
    View root = inflater.inflate(R.layout.home_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup there are two outcomes. Either the RecyclerView is found and the
    // binding is returned, or id still holds R.id.fhInfoRV and the throw below names it.
    missingId: {
      id = R.id.fhInfoRV;
      RecyclerView fhInfoRV = ViewBindings.findChildViewById(rootView, id);
      if (fhInfoRV == null) {
        break missingId;
      }

      return new HomeInfoBinding((LinearLayout) rootView, fhInfoRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
