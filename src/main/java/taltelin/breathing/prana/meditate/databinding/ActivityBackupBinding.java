/*
 * Binds the activity_backup layout under a CoordinatorLayout root: a toolbar, a button with a
 * progress bar, three text views and a RecyclerView. Callers obtain an instance through inflate or
 * bind. Both routes check the seven children in declaration order and fail fast with a
 * NullPointerException naming the first missing id. All seven are checked, so none of the public
 * fields can hold null.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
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

public final class ActivityBackupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar abaToolbar;

  /**
   * Typed as Button, so the layout view with id abdBackup must be a Button or a subclass, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final Button abdBackup;

  @NonNull
  public final ProgressBar abdBackupProgress;

  @NonNull
  public final TextView abdND;

  @NonNull
  public final TextView abdOpen;

  @NonNull
  public final RecyclerView abdRV;

  /**
   * Typed more narrowly than the other text fields, as MaterialTextView, so a plain TextView under
   * id abdText1 would not pass bind.
   */
  @NonNull
  public final MaterialTextView abdText1;

  private ActivityBackupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar abaToolbar, @NonNull Button abdBackup,
      @NonNull ProgressBar abdBackupProgress, @NonNull TextView abdND, @NonNull TextView abdOpen,
      @NonNull RecyclerView abdRV, @NonNull MaterialTextView abdText1) {
    this.rootView = rootView;
    this.abaToolbar = abaToolbar;
    this.abdBackup = abdBackup;
    this.abdBackupProgress = abdBackupProgress;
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
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params; the view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_backup, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws a NullPointerException here,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The checks go in field order. If the toolbar is found but abdBackupProgress and abdRV are
      // both absent, the error names abdBackupProgress.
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

      id = R.id.abdBackupProgress;
      ProgressBar abdBackupProgress = ViewBindings.findChildViewById(rootView, id);
      if (abdBackupProgress == null) {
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
      // The last lookup; finding it means all seven children are present, and the constructor call
      // below can proceed.
      MaterialTextView abdText1 = ViewBindings.findChildViewById(rootView, id);
      if (abdText1 == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so binding a view from a layout with a different
      // root type throws a ClassCastException.
      return new ActivityBackupBinding((CoordinatorLayout) rootView, abaToolbar, abdBackup,
          abdBackupProgress, abdND, abdOpen, abdRV, abdText1);
    }
    // The numeric id is converted to a readable name, such as package:id/abdND, so the exception
    // identifies the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
