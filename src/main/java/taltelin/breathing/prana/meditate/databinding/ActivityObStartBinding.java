/*
 * Binds the four views of the activity_ob_start layout under a ConstraintLayout root: a TextView,
 * an ImageView, a LinearLayout and a Button. inflate builds the layout and passes its root to
 * bind, which finds each id in turn. The binding is built only when all four exist. The first
 * missing id ends the search with a NullPointerException naming it.
 */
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

public final class ActivityObStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView obAgrem;

  @NonNull
  public final ImageView obLogo;

  @NonNull
  public final LinearLayout obParent;

  @NonNull
  public final Button obStart;

  private ActivityObStartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView obAgrem,
      @NonNull ImageView obLogo, @NonNull LinearLayout obParent, @NonNull Button obStart) {
    this.rootView = rootView;
    this.obAgrem = obAgrem;
    this.obLogo = obLogo;
    this.obParent = obParent;
    this.obStart = obStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens on the next line only when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ob_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups run obAgrem, obLogo, obParent, obStart. With obLogo and obStart both missing, the
      // message names only obLogo.
      id = R.id.obAgrem;
      TextView obAgrem = ViewBindings.findChildViewById(rootView, id);
      if (obAgrem == null) {
        break missingId;
      }

      id = R.id.obLogo;
      ImageView obLogo = ViewBindings.findChildViewById(rootView, id);
      if (obLogo == null) {
        break missingId;
      }

      id = R.id.obParent;
      LinearLayout obParent = ViewBindings.findChildViewById(rootView, id);
      if (obParent == null) {
        break missingId;
      }

      id = R.id.obStart;
      Button obStart = ViewBindings.findChildViewById(rootView, id);
      if (obStart == null) {
        break missingId;
      }

      // rootView is cast only now, so a root that isn't a ConstraintLayout fails with a
      // ClassCastException after all four views were found.
      return new ActivityObStartBinding((ConstraintLayout) rootView, obAgrem, obLogo, obParent,
          obStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
