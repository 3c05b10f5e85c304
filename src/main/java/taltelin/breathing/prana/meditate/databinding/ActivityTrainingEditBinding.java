package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.breathing.prana.meditate.R;

/**
 * Binds R.layout.activity_training_edit: toolbar in its app bar, the name field and the list.
 * The app bar must be a direct child of the root, whose insets code sets its top margin.
 */
public final class ActivityTrainingEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText ateName;

  @NonNull
  public final RecyclerView ateRV;

  @NonNull
  public final MaterialToolbar ateToolbar;

  @NonNull
  public final AppBarLayout ateToolbarL;

  private ActivityTrainingEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText ateName,
      @NonNull RecyclerView ateRV, @NonNull MaterialToolbar ateToolbar,
      @NonNull AppBarLayout ateToolbarL) {
    this.rootView = rootView;
    this.ateName = ateName;
    this.ateRV = ateRV;
    this.ateToolbar = ateToolbar;
    this.ateToolbarL = ateToolbarL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_training_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingEditBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported.
    int id;
    missingId: {
      id = R.id.ateName;
      EditText ateName = ViewBindings.findChildViewById(rootView, id);
      if (ateName == null) {
        break missingId;
      }

      id = R.id.ateRV;
      RecyclerView ateRV = ViewBindings.findChildViewById(rootView, id);
      if (ateRV == null) {
        break missingId;
      }

      id = R.id.ateToolbar;
      MaterialToolbar ateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ateToolbar == null) {
        break missingId;
      }

      id = R.id.ateToolbarL;
      AppBarLayout ateToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (ateToolbarL == null) {
        break missingId;
      }

      return new ActivityTrainingEditBinding((ConstraintLayout) rootView, ateName, ateRV,
          ateToolbar, ateToolbarL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
