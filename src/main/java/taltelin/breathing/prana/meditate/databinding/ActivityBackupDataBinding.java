/*
 * Binds the activity_backup_data layout under a CoordinatorLayout root: a toolbar, a backup
 * button, a LinearLayout, two text views, a RecyclerView and a MaterialTextView. inflate produces
 * the tree and bind resolves the seven children by id. bind fails on the first child absent, and
 * otherwise returns a binding whose fields point at those exact views. getRoot hands back the
 * CoordinatorLayout itself.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import taltelin.breathing.prana.meditate.R;

public final class ActivityBackupDataBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar abaToolbar;

  @NonNull
  public final Button abdBackup;

  @NonNull
  public final LinearLayout abdL1;

  @NonNull
  public final TextView abdND;

  @NonNull
  public final TextView abdOpen;

  @NonNull
  public final RecyclerView abdRV;

  /**
   * This type is narrower than the TextView fields, so the view under R.id.abdText1 must be a
   * MaterialTextView. A plain TextView there throws ClassCastException in bind.
   */
  @NonNull
  public final MaterialTextView abdText1;

  private ActivityBackupDataBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar abaToolbar, @NonNull Button abdBackup, @NonNull LinearLayout abdL1,
      @NonNull TextView abdND, @NonNull TextView abdOpen, @NonNull RecyclerView abdRV,
      @NonNull MaterialTextView abdText1) {
    this.rootView = rootView;
    this.abaToolbar = abaToolbar;
    this.abdBackup = abdBackup;
    this.abdL1 = abdL1;
    this.abdND = abdND;
    this.abdOpen = abdOpen;
    this.abdRV = abdRV;
    this.abdText1 = abdText1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, then attached only on request, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.activity_backup_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The lookup order is abaToolbar, abdBackup, abdL1, abdND, abdOpen, abdRV, abdText1. If
    // abdOpen is missing, id ends as R.id.abdOpen and the remaining two are never searched.
    missingId: {
      id = R.id.abaToolbar;
      MaterialToolbar abaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abaToolbar == null) {
        break missingId;
      }

      id = R.id.abdBackup;
      Button abdBackup = ViewBindings.findChildViewById(rootView, id);
      if (abdBackup == null) {
        break missingId;
      }

      id = R.id.abdL1;
      LinearLayout abdL1 = ViewBindings.findChildViewById(rootView, id);
      if (abdL1 == null) {
        break missingId;
      }

      id = R.id.abdND;
      TextView abdND = ViewBindings.findChildViewById(rootView, id);
      if (abdND == null) {
        break missingId;
      }

      id = R.id.abdOpen;
      TextView abdOpen = ViewBindings.findChildViewById(rootView, id);
      if (abdOpen == null) {
        break missingId;
      }

      id = R.id.abdRV;
      RecyclerView abdRV = ViewBindings.findChildViewById(rootView, id);
      if (abdRV == null) {
        break missingId;
      }

      id = R.id.abdText1;
      MaterialTextView abdText1 = ViewBindings.findChildViewById(rootView, id);
      if (abdText1 == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes only after all seven lookups pass. A root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ActivityBackupDataBinding((CoordinatorLayout) rootView, abaToolbar, abdBackup,
          abdL1, abdND, abdOpen, abdRV, abdText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
