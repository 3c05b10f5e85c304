/*
 * Turns the list_music layout into typed view references. inflate builds the tree from
 * R.layout.list_music and passes its root to bind. bind finds five ImageViews and one TextView by
 * id and stores them, with the ConstraintLayout root, in final fields. The constructor is private,
 * so a binding only comes from bind, which either fills every field or throws.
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

public final class ListMusicBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, whose return type narrows View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lmAnim;

  @NonNull
  public final ImageView lmIcon;

  @NonNull
  public final ImageView lmIconC2;

  @NonNull
  public final ImageView lmIconCircle;

  @NonNull
  public final ImageView lmLock;

  @NonNull
  public final TextView lmName;

  private ListMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lmAnim,
      @NonNull ImageView lmIcon, @NonNull ImageView lmIconC2, @NonNull ImageView lmIconCircle,
      @NonNull ImageView lmLock, @NonNull TextView lmName) {
    this.rootView = rootView;
    this.lmAnim = lmAnim;
    this.lmIcon = lmIcon;
    this.lmIconC2 = lmIconC2;
    this.lmIconCircle = lmIconCircle;
    this.lmLock = lmLock;
    this.lmName = lmName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching happens through addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.list_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching. When a lookup returns null and breaks out, id
    // holds that first missing id, and later views are not searched.
    missingId: {
      id = R.id.lmAnim;
      ImageView lmAnim = ViewBindings.findChildViewById(rootView, id);
      if (lmAnim == null) {
        break missingId;
      }

      id = R.id.lmIcon;
      ImageView lmIcon = ViewBindings.findChildViewById(rootView, id);
      if (lmIcon == null) {
        break missingId;
      }

      id = R.id.lmIconC2;
      ImageView lmIconC2 = ViewBindings.findChildViewById(rootView, id);
      if (lmIconC2 == null) {
        break missingId;
      }

      id = R.id.lmIconCircle;
      ImageView lmIconCircle = ViewBindings.findChildViewById(rootView, id);
      if (lmIconCircle == null) {
        break missingId;
      }

      id = R.id.lmLock;
      ImageView lmLock = ViewBindings.findChildViewById(rootView, id);
      if (lmLock == null) {
        break missingId;
      }

      id = R.id.lmName;
      TextView lmName = ViewBindings.findChildViewById(rootView, id);
      if (lmName == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ListMusicBinding((ConstraintLayout) rootView, lmAnim, lmIcon, lmIconC2,
          lmIconCircle, lmLock, lmName);
    }
    // Turns the int id into a resource name for the message. If lmIcon is absent, lmAnim was found
    // first and the text ends with the app package followed by ":id/lmIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
