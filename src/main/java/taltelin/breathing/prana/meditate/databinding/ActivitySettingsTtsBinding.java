/*
 * Binds the activity_settings_tts layout: an AppBarLayout, a FrameLayout and a MaterialToolbar
 * under a ConstraintLayout root. inflate builds the layout and hands its root to bind, which finds
 * the three ids in that order. The binding is constructed only when every one is present. A
 * missing id raises a NullPointerException that names it.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.breathing.prana.meditate.R;

public final class ActivitySettingsTtsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout asttsAppBar;

  @NonNull
  public final FrameLayout asttsParent;

  @NonNull
  public final MaterialToolbar asttsToolbar;

  private ActivitySettingsTtsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout asttsAppBar, @NonNull FrameLayout asttsParent,
      @NonNull MaterialToolbar asttsToolbar) {
    this.rootView = rootView;
    this.asttsAppBar = asttsAppBar;
    this.asttsParent = asttsParent;
    this.asttsToolbar = asttsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsTtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout's own root comes back. Attaching happens
    // next only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_settings_tts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsTtsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.asttsAppBar;
      AppBarLayout asttsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (asttsAppBar == null) {
        break missingId;
      }

      id = R.id.asttsParent;
      FrameLayout asttsParent = ViewBindings.findChildViewById(rootView, id);
      if (asttsParent == null) {
        break missingId;
      }

      id = R.id.asttsToolbar;
      MaterialToolbar asttsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (asttsToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView must be a ConstraintLayout, or this
      // cast throws.
      return new ActivitySettingsTtsBinding((ConstraintLayout) rootView, asttsAppBar, asttsParent,
          asttsToolbar);
    }
    // Reached only by a break, so id holds the failed lookup. For example, with asttsParent
    // absent, id is R.id.asttsParent and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
