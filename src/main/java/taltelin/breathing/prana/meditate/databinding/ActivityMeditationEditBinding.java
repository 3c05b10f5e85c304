/*
 * Collects the seven child views of the activity_meditation_edit layout, whose root is a
 * CoordinatorLayout, into typed final fields. They are an AppBarLayout, a CollapsingToolbarLayout,
 * a MaterialToolbar, a RecyclerView, an ImageView, a TextView and an EditText. Both inflate
 * overloads inflate the layout and pass its root to bind, which looks up the children in field
 * order and builds the binding only when none is missing.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.breathing.prana.meditate.R;

public final class ActivityMeditationEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ameAppBarL;

  @NonNull
  public final CollapsingToolbarLayout ameeCTL;

  @NonNull
  public final TextView ameeComment;

  @NonNull
  public final ImageView ameeImage;

  @NonNull
  public final EditText ameeName;

  @NonNull
  public final RecyclerView ameeRV;

  @NonNull
  public final MaterialToolbar ameeToolbar;

  /**
   * Private; only bind calls it, and only after all seven lookups returned non-null views.
   */
  private ActivityMeditationEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ameAppBarL, @NonNull CollapsingToolbarLayout ameeCTL,
      @NonNull TextView ameeComment, @NonNull ImageView ameeImage, @NonNull EditText ameeName,
      @NonNull RecyclerView ameeRV, @NonNull MaterialToolbar ameeToolbar) {
    this.rootView = rootView;
    this.ameAppBarL = ameAppBarL;
    this.ameeCTL = ameeCTL;
    this.ameeComment = ameeComment;
    this.ameeImage = ameeImage;
    this.ameeName = ameeName;
    this.ameeRV = ameeRV;
    this.ameeToolbar = ameeToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeditationEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the CoordinatorLayout itself rather than the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_meditation_edit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById checks each child of rootView and its descendants, never rootView itself; a
   * root that is not a ViewGroup yields null at the first lookup, ameAppBarL.
   */
  @NonNull
  public static ActivityMeditationEditBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ameAppBarL;
      AppBarLayout ameAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (ameAppBarL == null) {
        break missingId;
      }

      id = R.id.ameeCTL;
      CollapsingToolbarLayout ameeCTL = ViewBindings.findChildViewById(rootView, id);
      if (ameeCTL == null) {
        break missingId;
      }

      id = R.id.ameeComment;
      TextView ameeComment = ViewBindings.findChildViewById(rootView, id);
      if (ameeComment == null) {
        break missingId;
      }

      id = R.id.ameeImage;
      ImageView ameeImage = ViewBindings.findChildViewById(rootView, id);
      if (ameeImage == null) {
        break missingId;
      }

      id = R.id.ameeName;
      // With ameeName absent, the four lookups before it succeed, id becomes R.id.ameeName, and
      // ameeRV and ameeToolbar are not searched.
      EditText ameeName = ViewBindings.findChildViewById(rootView, id);
      if (ameeName == null) {
        break missingId;
      }

      id = R.id.ameeRV;
      RecyclerView ameeRV = ViewBindings.findChildViewById(rootView, id);
      if (ameeRV == null) {
        break missingId;
      }

      id = R.id.ameeToolbar;
      MaterialToolbar ameeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ameeToolbar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout makes this cast throw ClassCastException after
      // every lookup passed.
      return new ActivityMeditationEditBinding((CoordinatorLayout) rootView, ameAppBarL, ameeCTL,
          ameeComment, ameeImage, ameeName, ameeRV, ameeToolbar);
    }
    // Gives the full resource name, e.g. "taltelin.breathing.prana.meditate:id/ameeRV", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
