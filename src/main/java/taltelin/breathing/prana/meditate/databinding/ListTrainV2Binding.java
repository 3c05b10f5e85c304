/*
 * Binds list_train_v2, a FrameLayout root with five children found by id. One child is the
 * project's BlurLayerView, the other four are two ImageViews and two TextViews. inflate builds the
 * tree and passes it to bind, which resolves the five views in a fixed order and either returns a
 * fully filled binding or throws naming the first missing id.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.helpers.BlurLayerView;

public final class ListTrainV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the project class BlurLayerView, so the layout must place that class, or a subclass,
   * under ltv2Bg.
   */
  @NonNull
  public final BlurLayerView ltv2Bg;

  @NonNull
  public final ImageView ltv2Icon;

  @NonNull
  public final ImageView ltv2Locked;

  @NonNull
  public final TextView ltv2Name;

  @NonNull
  public final TextView ltv2Time;

  private ListTrainV2Binding(@NonNull FrameLayout rootView, @NonNull BlurLayerView ltv2Bg,
      @NonNull ImageView ltv2Icon, @NonNull ImageView ltv2Locked, @NonNull TextView ltv2Name,
      @NonNull TextView ltv2Time) {
    this.rootView = rootView;
    this.ltv2Bg = ltv2Bg;
    this.ltv2Icon = ltv2Icon;
    this.ltv2Locked = ltv2Locked;
    this.ltv2Name = ltv2Name;
    this.ltv2Time = ltv2Time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTrainV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTrainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_train_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTrainV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is ltv2Bg, ltv2Icon, ltv2Locked, ltv2Name, ltv2Time. id is set before each search so
    // the break leaves it on the failed one.
    missingId: {
      id = R.id.ltv2Bg;
      // The generic lookup is checked against BlurLayerView here, so a view of another class under
      // this id throws ClassCastException rather than returning null.
      BlurLayerView ltv2Bg = ViewBindings.findChildViewById(rootView, id);
      if (ltv2Bg == null) {
        break missingId;
      }

      id = R.id.ltv2Icon;
      ImageView ltv2Icon = ViewBindings.findChildViewById(rootView, id);
      if (ltv2Icon == null) {
        break missingId;
      }

      id = R.id.ltv2Locked;
      ImageView ltv2Locked = ViewBindings.findChildViewById(rootView, id);
      if (ltv2Locked == null) {
        break missingId;
      }

      id = R.id.ltv2Name;
      TextView ltv2Name = ViewBindings.findChildViewById(rootView, id);
      if (ltv2Name == null) {
        break missingId;
      }

      id = R.id.ltv2Time;
      TextView ltv2Time = ViewBindings.findChildViewById(rootView, id);
      if (ltv2Time == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ListTrainV2Binding((FrameLayout) rootView, ltv2Bg, ltv2Icon, ltv2Locked, ltv2Name,
          ltv2Time);
    }
    // For example, if ltv2Locked is absent, the first two views are found and discarded, and the
    // message ends with ":id/ltv2Locked".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
