/*
 * Wraps the progress_progress_stat layout, giving typed access to its RecyclerView and title text
 * view. inflate builds the tree, optionally attaches it to a parent, then hands the root to bind.
 * bind resolves the RecyclerView first and the title second, stopping at the first missing one.
 * The binding only holds the views; it sets no adapter or layout manager on ppsRV.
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

import com.google.android.material.textview.MaterialTextView;

import taltelin.breathing.prana.meditate.R;

public final class ProgressProgressStatBinding implements ViewBinding {
  /**
   * Top element of the layout, exposed through getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * List view in the layout; populating it is outside this class.
   */
  @NonNull
  public final RecyclerView ppsRV;

  @NonNull
  public final MaterialTextView ppsTitle;

  private ProgressProgressStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ppsRV, @NonNull MaterialTextView ppsTitle) {
    this.rootView = rootView;
    this.ppsRV = ppsRV;
    this.ppsTitle = ppsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressProgressStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressProgressStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while using false lets the inflater size the root for that container without
    // adding it yet.
    View root = inflater.inflate(R.layout.progress_progress_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressProgressStatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order matters only for the error: a missing ppsRV is reported even if ppsTitle is also
      // absent.
      id = R.id.ppsRV;
      RecyclerView ppsRV = ViewBindings.findChildViewById(rootView, id);
      if (ppsRV == null) {
        break missingId;
      }

      id = R.id.ppsTitle;
      MaterialTextView ppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ppsTitle == null) {
        break missingId;
      }

      return new ProgressProgressStatBinding((ConstraintLayout) rootView, ppsRV, ppsTitle);
    }
    // Builds the message from the resource name of the id stored by the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
