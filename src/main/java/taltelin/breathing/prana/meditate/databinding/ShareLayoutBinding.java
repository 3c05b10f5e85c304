/*
 * Binds the share_layout view tree to typed fields. Either inflate overload creates the tree and
 * passes its root to bind, which looks up four children by id and returns a binding or throws for
 * the first one missing. The root view is exposed twice, through getRoot and as slParent.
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

public final class ShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView slLogo;

  @NonNull
  public final ConstraintLayout slParent;

  @NonNull
  public final TextView slT1;

  @NonNull
  public final TextView slT2;

  private ShareLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView slLogo, @NonNull ConstraintLayout slParent, @NonNull TextView slT1,
      @NonNull TextView slT2) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.slLogo = slLogo;
    this.slParent = slParent;
    this.slT1 = slT1;
    this.slT2 = slT2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters for the message. If imageView2 is present but slLogo is not, the exception
    // names slLogo, and slT1 and slT2 are never searched.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.slLogo;
      ImageView slLogo = ViewBindings.findChildViewById(rootView, id);
      if (slLogo == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, so this field can never be
      // reported missing. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout slParent = (ConstraintLayout) rootView;

      id = R.id.slT1;
      TextView slT1 = ViewBindings.findChildViewById(rootView, id);
      if (slT1 == null) {
        break missingId;
      }

      id = R.id.slT2;
      TextView slT2 = ViewBindings.findChildViewById(rootView, id);
      if (slT2 == null) {
        break missingId;
      }

      return new ShareLayoutBinding((ConstraintLayout) rootView, imageView2, slLogo, slParent, slT1,
          slT2);
    }
    // id still holds the last value assigned before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
