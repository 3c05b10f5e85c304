package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.helpers.RippleBackground;

/**
 * Binds R.layout.activity_meditation_end: ripple, congratulation, date, three moods with
 * labels, two comment rows and the back button. All views are required.
 */
public final class ActivityMeditationEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ameBack;

  @NonNull
  public final TextView ameComment1;

  @NonNull
  public final TextView ameComment2;

  @NonNull
  public final LinearLayout ameCommentL1;

  @NonNull
  public final LinearLayout ameCommentL2;

  @NonNull
  public final TextView ameCongrat;

  @NonNull
  public final TextView ameDate;

  @NonNull
  public final ImageView ameMood1;

  @NonNull
  public final TextView ameMood1T;

  @NonNull
  public final ImageView ameMood2;

  @NonNull
  public final TextView ameMood2T;

  @NonNull
  public final ImageView ameMood3;

  @NonNull
  public final TextView ameMood3T;

  @NonNull
  public final RippleBackground ameRBG;

  private ActivityMeditationEndBinding(@NonNull ConstraintLayout rootView, @NonNull Button ameBack,
      @NonNull TextView ameComment1, @NonNull TextView ameComment2,
      @NonNull LinearLayout ameCommentL1, @NonNull LinearLayout ameCommentL2,
      @NonNull TextView ameCongrat, @NonNull TextView ameDate, @NonNull ImageView ameMood1,
      @NonNull TextView ameMood1T, @NonNull ImageView ameMood2, @NonNull TextView ameMood2T,
      @NonNull ImageView ameMood3, @NonNull TextView ameMood3T, @NonNull RippleBackground ameRBG) {
    this.rootView = rootView;
    this.ameBack = ameBack;
    this.ameComment1 = ameComment1;
    this.ameComment2 = ameComment2;
    this.ameCommentL1 = ameCommentL1;
    this.ameCommentL2 = ameCommentL2;
    this.ameCongrat = ameCongrat;
    this.ameDate = ameDate;
    this.ameMood1 = ameMood1;
    this.ameMood1T = ameMood1T;
    this.ameMood2 = ameMood2;
    this.ameMood2T = ameMood2T;
    this.ameMood3 = ameMood3;
    this.ameMood3T = ameMood3T;
    this.ameRBG = ameRBG;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeditationEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meditation_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeditationEndBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported.
    int id;
    missingId: {
      id = R.id.ameBack;
      Button ameBack = ViewBindings.findChildViewById(rootView, id);
      if (ameBack == null) {
        break missingId;
      }

      id = R.id.ameComment1;
      TextView ameComment1 = ViewBindings.findChildViewById(rootView, id);
      if (ameComment1 == null) {
        break missingId;
      }

      id = R.id.ameComment2;
      TextView ameComment2 = ViewBindings.findChildViewById(rootView, id);
      if (ameComment2 == null) {
        break missingId;
      }

      id = R.id.ameCommentL1;
      LinearLayout ameCommentL1 = ViewBindings.findChildViewById(rootView, id);
      if (ameCommentL1 == null) {
        break missingId;
      }

      id = R.id.ameCommentL2;
      LinearLayout ameCommentL2 = ViewBindings.findChildViewById(rootView, id);
      if (ameCommentL2 == null) {
        break missingId;
      }

      id = R.id.ameCongrat;
      TextView ameCongrat = ViewBindings.findChildViewById(rootView, id);
      if (ameCongrat == null) {
        break missingId;
      }

      id = R.id.ameDate;
      TextView ameDate = ViewBindings.findChildViewById(rootView, id);
      if (ameDate == null) {
        break missingId;
      }

      id = R.id.ameMood1;
      ImageView ameMood1 = ViewBindings.findChildViewById(rootView, id);
      if (ameMood1 == null) {
        break missingId;
      }

      id = R.id.ameMood1T;
      TextView ameMood1T = ViewBindings.findChildViewById(rootView, id);
      if (ameMood1T == null) {
        break missingId;
      }

      id = R.id.ameMood2;
      ImageView ameMood2 = ViewBindings.findChildViewById(rootView, id);
      if (ameMood2 == null) {
        break missingId;
      }

      id = R.id.ameMood2T;
      TextView ameMood2T = ViewBindings.findChildViewById(rootView, id);
      if (ameMood2T == null) {
        break missingId;
      }

      id = R.id.ameMood3;
      ImageView ameMood3 = ViewBindings.findChildViewById(rootView, id);
      if (ameMood3 == null) {
        break missingId;
      }

      id = R.id.ameMood3T;
      TextView ameMood3T = ViewBindings.findChildViewById(rootView, id);
      if (ameMood3T == null) {
        break missingId;
      }

      id = R.id.ameRBG;
      RippleBackground ameRBG = ViewBindings.findChildViewById(rootView, id);
      if (ameRBG == null) {
        break missingId;
      }

      return new ActivityMeditationEndBinding((ConstraintLayout) rootView, ameBack, ameComment1,
          ameComment2, ameCommentL1, ameCommentL2, ameCongrat, ameDate, ameMood1, ameMood1T,
          ameMood2, ameMood2T, ameMood3, ameMood3T, ameRBG);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
