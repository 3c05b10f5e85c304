/*
 * Wraps the progress_progress_time layout, exposing one text view and two image views as typed
 * fields. inflate produces the view tree and relies on bind to fill the fields. bind resolves
 * ppTimeCurrent, then ppTimeNext, then ppTimePrev, and stops at the first that is absent. The
 * binding is immutable once built, so callers hold direct references to those three views for its
 * lifetime.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class ProgressProgressTimeBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts it to ConstraintLayout, so the layout must start with
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text view between the two image views in field order; this class only exposes it and sets no
   * content.
   */
  @NonNull
  public final TextView ppTimeCurrent;

  @NonNull
  public final ImageView ppTimeNext;

  @NonNull
  public final ImageView ppTimePrev;

  private ProgressProgressTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ppTimeCurrent, @NonNull ImageView ppTimeNext,
      @NonNull ImageView ppTimePrev) {
    this.rootView = rootView;
    this.ppTimeCurrent = ppTimeCurrent;
    this.ppTimeNext = ppTimeNext;
    this.ppTimePrev = ppTimePrev;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressProgressTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressProgressTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; the root joins parent solely when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.progress_progress_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressProgressTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, on a break, it holds the id that was not
      // found.
      id = R.id.ppTimeCurrent;
      TextView ppTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ppTimeCurrent == null) {
        break missingId;
      }

      id = R.id.ppTimeNext;
      ImageView ppTimeNext = ViewBindings.findChildViewById(rootView, id);
      if (ppTimeNext == null) {
        break missingId;
      }

      // If only ppTimePrev is absent, the two earlier lookups succeed and the error still names
      // ppTimePrev.
      id = R.id.ppTimePrev;
      ImageView ppTimePrev = ViewBindings.findChildViewById(rootView, id);
      if (ppTimePrev == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ProgressProgressTimeBinding((ConstraintLayout) rootView, ppTimeCurrent,
          ppTimeNext, ppTimePrev);
    }
    // The failing id becomes a readable resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
