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

/**
 * Binds R.layout.activity_meditation_start: header image, name, type, length, the optional
 * parameter row, completed count and the edit/start buttons. All views are required.
 */
public final class ActivityMeditationStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amsCircles;

  @NonNull
  public final ImageView amsClose;

  @NonNull
  public final TextView amsCompletedCnt;

  @NonNull
  public final ImageView amsEdit;

  @NonNull
  public final Button amsEdit2;

  @NonNull
  public final ImageView amsHeader;

  @NonNull
  public final TextView amsMedParam;

  @NonNull
  public final TextView amsMedParamT;

  @NonNull
  public final TextView amsName;

  @NonNull
  public final LinearLayout amsParamsL;

  @NonNull
  public final Button amsStart;

  @NonNull
  public final TextView amsTime;

  private ActivityMeditationStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amsCircles, @NonNull ImageView amsClose, @NonNull TextView amsCompletedCnt,
      @NonNull ImageView amsEdit, @NonNull Button amsEdit2, @NonNull ImageView amsHeader,
      @NonNull TextView amsMedParam, @NonNull TextView amsMedParamT, @NonNull TextView amsName,
      @NonNull LinearLayout amsParamsL, @NonNull Button amsStart, @NonNull TextView amsTime) {
    this.rootView = rootView;
    this.amsCircles = amsCircles;
    this.amsClose = amsClose;
    this.amsCompletedCnt = amsCompletedCnt;
    this.amsEdit = amsEdit;
    this.amsEdit2 = amsEdit2;
    this.amsHeader = amsHeader;
    this.amsMedParam = amsMedParam;
    this.amsMedParamT = amsMedParamT;
    this.amsName = amsName;
    this.amsParamsL = amsParamsL;
    this.amsStart = amsStart;
    this.amsTime = amsTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeditationStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_meditation_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeditationStartBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported.
    int id;
    missingId: {
      id = R.id.amsCircles;
      TextView amsCircles = ViewBindings.findChildViewById(rootView, id);
      if (amsCircles == null) {
        break missingId;
      }

      id = R.id.amsClose;
      ImageView amsClose = ViewBindings.findChildViewById(rootView, id);
      if (amsClose == null) {
        break missingId;
      }

      id = R.id.amsCompletedCnt;
      TextView amsCompletedCnt = ViewBindings.findChildViewById(rootView, id);
      if (amsCompletedCnt == null) {
        break missingId;
      }

      id = R.id.amsEdit;
      ImageView amsEdit = ViewBindings.findChildViewById(rootView, id);
      if (amsEdit == null) {
        break missingId;
      }

      id = R.id.amsEdit2;
      Button amsEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (amsEdit2 == null) {
        break missingId;
      }

      id = R.id.amsHeader;
      ImageView amsHeader = ViewBindings.findChildViewById(rootView, id);
      if (amsHeader == null) {
        break missingId;
      }

      id = R.id.amsMedParam;
      TextView amsMedParam = ViewBindings.findChildViewById(rootView, id);
      if (amsMedParam == null) {
        break missingId;
      }

      id = R.id.amsMedParamT;
      TextView amsMedParamT = ViewBindings.findChildViewById(rootView, id);
      if (amsMedParamT == null) {
        break missingId;
      }

      id = R.id.amsName;
      TextView amsName = ViewBindings.findChildViewById(rootView, id);
      if (amsName == null) {
        break missingId;
      }

      id = R.id.amsParamsL;
      LinearLayout amsParamsL = ViewBindings.findChildViewById(rootView, id);
      if (amsParamsL == null) {
        break missingId;
      }

      id = R.id.amsStart;
      Button amsStart = ViewBindings.findChildViewById(rootView, id);
      if (amsStart == null) {
        break missingId;
      }

      id = R.id.amsTime;
      TextView amsTime = ViewBindings.findChildViewById(rootView, id);
      if (amsTime == null) {
        break missingId;
      }

      return new ActivityMeditationStartBinding((ConstraintLayout) rootView, amsCircles, amsClose,
          amsCompletedCnt, amsEdit, amsEdit2, amsHeader, amsMedParam, amsMedParamT, amsName,
          amsParamsL, amsStart, amsTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
