/*
 * Binds the ame_circles_type3 layout: a ConstraintLayout root holding two ImageViews and three
 * TextViews. Both inflate overloads end in bind, which can also be called on its own for a view
 * inflated elsewhere. It looks up the five children in field order and throws on the first one
 * missing, so every field of a built binding is non-null.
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

/**
 * Each instance wraps exactly one inflated tree; binding a second tree needs a second call to
 * bind.
 */
public final class AmeCirclesType3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView amect3Delete;

  @NonNull
  public final ImageView amect3Flag;

  @NonNull
  public final TextView amect3Number;

  @NonNull
  public final TextView amect3Time;

  @NonNull
  public final TextView amect3TimeStart;

  /**
   * Only bind calls this, after its null checks. amect3Number, amect3Time and amect3TimeStart are
   * all TextViews, so their order here must match the call in bind, or texts land in the wrong
   * view with no compile error.
   */
  private AmeCirclesType3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView amect3Delete, @NonNull ImageView amect3Flag,
      @NonNull TextView amect3Number, @NonNull TextView amect3Time,
      @NonNull TextView amect3TimeStart) {
    this.rootView = rootView;
    this.amect3Delete = amect3Delete;
    this.amect3Flag = amect3Flag;
    this.amect3Number = amect3Number;
    this.amect3Time = amect3Time;
    this.amect3TimeStart = amect3TimeStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmeCirclesType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmeCirclesType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ame_circles_type3, parent, false);
    if (attachToParent) {
      // parent must be non-null here; addView attaches root, while bind below still gets root and
      // not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmeCirclesType3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amect3Delete;
      ImageView amect3Delete = ViewBindings.findChildViewById(rootView, id);
      if (amect3Delete == null) {
        break missingId;
      }

      id = R.id.amect3Flag;
      ImageView amect3Flag = ViewBindings.findChildViewById(rootView, id);
      if (amect3Flag == null) {
        break missingId;
      }

      id = R.id.amect3Number;
      TextView amect3Number = ViewBindings.findChildViewById(rootView, id);
      if (amect3Number == null) {
        break missingId;
      }

      id = R.id.amect3Time;
      TextView amect3Time = ViewBindings.findChildViewById(rootView, id);
      if (amect3Time == null) {
        break missingId;
      }

      id = R.id.amect3TimeStart;
      // Last lookup; getting past it means all five children exist.
      TextView amect3TimeStart = ViewBindings.findChildViewById(rootView, id);
      if (amect3TimeStart == null) {
        break missingId;
      }

      return new AmeCirclesType3Binding((ConstraintLayout) rootView, amect3Delete, amect3Flag,
          amect3Number, amect3Time, amect3TimeStart);
    }
    // Reached only through a break, so id holds the first missing child's id, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
