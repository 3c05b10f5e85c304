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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.breathing.prana.meditate.R;

/**
 * Binds R.layout.activity_training_done: toolbar, program image and name, moods, the four
 * phase times, comment, notification and pro blocks and the finish button. All are required.
 */
public final class ActivityTrainingDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar aTdToolbar;

  @NonNull
  public final AppBarLayout aTdToolbarL;

  @NonNull
  public final TextView atdComment;

  @NonNull
  public final LinearLayout atdCommentL;

  @NonNull
  public final Button atdFinish;

  @NonNull
  public final ImageView atdImage;

  @NonNull
  public final ImageView atdMood1;

  @NonNull
  public final TextView atdMood1T;

  @NonNull
  public final ImageView atdMood2;

  @NonNull
  public final TextView atdMood2T;

  @NonNull
  public final ImageView atdMood3;

  @NonNull
  public final TextView atdMood3T;

  @NonNull
  public final TextView atdMoodStatus;

  @NonNull
  public final TextView atdName2;

  @NonNull
  public final LinearLayout atdNotifL;

  @NonNull
  public final Button atdProGo;

  @NonNull
  public final LinearLayout atdProL;

  @NonNull
  public final TextView atdTime;

  @NonNull
  public final TextView atdTime1;

  @NonNull
  public final TextView atdTime1T;

  @NonNull
  public final TextView atdTime2;

  @NonNull
  public final TextView atdTime2T;

  @NonNull
  public final TextView atdTime3;

  @NonNull
  public final TextView atdTime3T;

  @NonNull
  public final TextView atdTime4;

  @NonNull
  public final TextView atdTime4T;

  private ActivityTrainingDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar aTdToolbar, @NonNull AppBarLayout aTdToolbarL,
      @NonNull TextView atdComment, @NonNull LinearLayout atdCommentL, @NonNull Button atdFinish,
      @NonNull ImageView atdImage, @NonNull ImageView atdMood1, @NonNull TextView atdMood1T,
      @NonNull ImageView atdMood2, @NonNull TextView atdMood2T, @NonNull ImageView atdMood3,
      @NonNull TextView atdMood3T, @NonNull TextView atdMoodStatus, @NonNull TextView atdName2,
      @NonNull LinearLayout atdNotifL, @NonNull Button atdProGo, @NonNull LinearLayout atdProL,
      @NonNull TextView atdTime, @NonNull TextView atdTime1, @NonNull TextView atdTime1T,
      @NonNull TextView atdTime2, @NonNull TextView atdTime2T, @NonNull TextView atdTime3,
      @NonNull TextView atdTime3T, @NonNull TextView atdTime4, @NonNull TextView atdTime4T) {
    this.rootView = rootView;
    this.aTdToolbar = aTdToolbar;
    this.aTdToolbarL = aTdToolbarL;
    this.atdComment = atdComment;
    this.atdCommentL = atdCommentL;
    this.atdFinish = atdFinish;
    this.atdImage = atdImage;
    this.atdMood1 = atdMood1;
    this.atdMood1T = atdMood1T;
    this.atdMood2 = atdMood2;
    this.atdMood2T = atdMood2T;
    this.atdMood3 = atdMood3;
    this.atdMood3T = atdMood3T;
    this.atdMoodStatus = atdMoodStatus;
    this.atdName2 = atdName2;
    this.atdNotifL = atdNotifL;
    this.atdProGo = atdProGo;
    this.atdProL = atdProL;
    this.atdTime = atdTime;
    this.atdTime1 = atdTime1;
    this.atdTime1T = atdTime1T;
    this.atdTime2 = atdTime2;
    this.atdTime2T = atdTime2T;
    this.atdTime3 = atdTime3;
    this.atdTime3T = atdTime3T;
    this.atdTime4 = atdTime4;
    this.atdTime4T = atdTime4T;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_training_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingDoneBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported.
    int id;
    missingId: {
      id = R.id.aTdToolbar;
      MaterialToolbar aTdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aTdToolbar == null) {
        break missingId;
      }

      id = R.id.aTdToolbarL;
      AppBarLayout aTdToolbarL = ViewBindings.findChildViewById(rootView, id);
      if (aTdToolbarL == null) {
        break missingId;
      }

      id = R.id.atdComment;
      TextView atdComment = ViewBindings.findChildViewById(rootView, id);
      if (atdComment == null) {
        break missingId;
      }

      id = R.id.atdCommentL;
      LinearLayout atdCommentL = ViewBindings.findChildViewById(rootView, id);
      if (atdCommentL == null) {
        break missingId;
      }

      id = R.id.atdFinish;
      Button atdFinish = ViewBindings.findChildViewById(rootView, id);
      if (atdFinish == null) {
        break missingId;
      }

      id = R.id.atdImage;
      ImageView atdImage = ViewBindings.findChildViewById(rootView, id);
      if (atdImage == null) {
        break missingId;
      }

      id = R.id.atdMood1;
      ImageView atdMood1 = ViewBindings.findChildViewById(rootView, id);
      if (atdMood1 == null) {
        break missingId;
      }

      id = R.id.atdMood1T;
      TextView atdMood1T = ViewBindings.findChildViewById(rootView, id);
      if (atdMood1T == null) {
        break missingId;
      }

      id = R.id.atdMood2;
      ImageView atdMood2 = ViewBindings.findChildViewById(rootView, id);
      if (atdMood2 == null) {
        break missingId;
      }

      id = R.id.atdMood2T;
      TextView atdMood2T = ViewBindings.findChildViewById(rootView, id);
      if (atdMood2T == null) {
        break missingId;
      }

      id = R.id.atdMood3;
      ImageView atdMood3 = ViewBindings.findChildViewById(rootView, id);
      if (atdMood3 == null) {
        break missingId;
      }

      id = R.id.atdMood3T;
      TextView atdMood3T = ViewBindings.findChildViewById(rootView, id);
      if (atdMood3T == null) {
        break missingId;
      }

      id = R.id.atdMoodStatus;
      TextView atdMoodStatus = ViewBindings.findChildViewById(rootView, id);
      if (atdMoodStatus == null) {
        break missingId;
      }

      id = R.id.atdName2;
      TextView atdName2 = ViewBindings.findChildViewById(rootView, id);
      if (atdName2 == null) {
        break missingId;
      }

      id = R.id.atdNotifL;
      LinearLayout atdNotifL = ViewBindings.findChildViewById(rootView, id);
      if (atdNotifL == null) {
        break missingId;
      }

      id = R.id.atdProGo;
      Button atdProGo = ViewBindings.findChildViewById(rootView, id);
      if (atdProGo == null) {
        break missingId;
      }

      id = R.id.atdProL;
      LinearLayout atdProL = ViewBindings.findChildViewById(rootView, id);
      if (atdProL == null) {
        break missingId;
      }

      id = R.id.atdTime;
      TextView atdTime = ViewBindings.findChildViewById(rootView, id);
      if (atdTime == null) {
        break missingId;
      }

      id = R.id.atdTime1;
      TextView atdTime1 = ViewBindings.findChildViewById(rootView, id);
      if (atdTime1 == null) {
        break missingId;
      }

      id = R.id.atdTime1T;
      TextView atdTime1T = ViewBindings.findChildViewById(rootView, id);
      if (atdTime1T == null) {
        break missingId;
      }

      id = R.id.atdTime2;
      TextView atdTime2 = ViewBindings.findChildViewById(rootView, id);
      if (atdTime2 == null) {
        break missingId;
      }

      id = R.id.atdTime2T;
      TextView atdTime2T = ViewBindings.findChildViewById(rootView, id);
      if (atdTime2T == null) {
        break missingId;
      }

      id = R.id.atdTime3;
      TextView atdTime3 = ViewBindings.findChildViewById(rootView, id);
      if (atdTime3 == null) {
        break missingId;
      }

      id = R.id.atdTime3T;
      TextView atdTime3T = ViewBindings.findChildViewById(rootView, id);
      if (atdTime3T == null) {
        break missingId;
      }

      id = R.id.atdTime4;
      TextView atdTime4 = ViewBindings.findChildViewById(rootView, id);
      if (atdTime4 == null) {
        break missingId;
      }

      id = R.id.atdTime4T;
      TextView atdTime4T = ViewBindings.findChildViewById(rootView, id);
      if (atdTime4T == null) {
        break missingId;
      }

      return new ActivityTrainingDoneBinding((ConstraintLayout) rootView, aTdToolbar, aTdToolbarL,
          atdComment, atdCommentL, atdFinish, atdImage, atdMood1, atdMood1T, atdMood2, atdMood2T,
          atdMood3, atdMood3T, atdMoodStatus, atdName2, atdNotifL, atdProGo, atdProL, atdTime,
          atdTime1, atdTime1T, atdTime2, atdTime2T, atdTime3, atdTime3T, atdTime4, atdTime4T);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
