/*
 * Gives typed access to the seven child views of the activity_meditation layout: four ImageViews,
 * the CountDown view and two TextViews, under a ConstraintLayout root. Instances come from bind,
 * which the inflate overloads call after inflating. bind resolves the children in field order and
 * throws a NullPointerException naming the first one it cannot find, so no field of a built
 * binding is null.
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
import taltelin.breathing.prana.meditate.helpers.CountDown;

public final class ActivityMeditationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ameBg;

  @NonNull
  public final ImageView ameClose;

  /**
   * Typed as the app's CountDown class, so the lookup result is cast to it; a view of another
   * class under this id fails with ClassCastException, not the missing-view message.
   */
  @NonNull
  public final CountDown ameCountDownProcess;

  @NonNull
  public final TextView ameCountDownText;

  @NonNull
  public final TextView ameCountDownTime;

  @NonNull
  public final ImageView amePause;

  @NonNull
  public final ImageView ameSound;

  private ActivityMeditationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ameBg,
      @NonNull ImageView ameClose, @NonNull CountDown ameCountDownProcess,
      @NonNull TextView ameCountDownText, @NonNull TextView ameCountDownTime,
      @NonNull ImageView amePause, @NonNull ImageView ameSound) {
    this.rootView = rootView;
    this.ameBg = ameBg;
    this.ameClose = ameClose;
    this.ameCountDownProcess = ameCountDownProcess;
    this.ameCountDownText = ameCountDownText;
    this.ameCountDownTime = ameCountDownTime;
    this.amePause = amePause;
    this.ameSound = ameSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_meditation, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeditationBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ameBg;
      ImageView ameBg = ViewBindings.findChildViewById(rootView, id);
      if (ameBg == null) {
        break missingId;
      }

      id = R.id.ameClose;
      ImageView ameClose = ViewBindings.findChildViewById(rootView, id);
      if (ameClose == null) {
        break missingId;
      }

      id = R.id.ameCountDownProcess;
      // If this view is missing, ameBg and ameClose have been found, id is
      // R.id.ameCountDownProcess, and the four lookups after it never run.
      CountDown ameCountDownProcess = ViewBindings.findChildViewById(rootView, id);
      if (ameCountDownProcess == null) {
        break missingId;
      }

      id = R.id.ameCountDownText;
      TextView ameCountDownText = ViewBindings.findChildViewById(rootView, id);
      if (ameCountDownText == null) {
        break missingId;
      }

      id = R.id.ameCountDownTime;
      TextView ameCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (ameCountDownTime == null) {
        break missingId;
      }

      id = R.id.amePause;
      ImageView amePause = ViewBindings.findChildViewById(rootView, id);
      if (amePause == null) {
        break missingId;
      }

      id = R.id.ameSound;
      ImageView ameSound = ViewBindings.findChildViewById(rootView, id);
      if (ameSound == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is of another
      // class.
      return new ActivityMeditationBinding((ConstraintLayout) rootView, ameBg, ameClose,
          ameCountDownProcess, ameCountDownText, ameCountDownTime, amePause, ameSound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into the full package:id/name form, for example ending in
    // id/ameSound, so the message names the layout view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
