/*
 * Wraps the progress_progress_top layout, exposing a divider view, a guideline, a title and seven
 * value text views as final fields. inflate inflates the tree and passes its root to bind. bind
 * resolves each child in declaration order and builds the binding only if all ten are present. If
 * one is missing, it throws a NullPointerException whose message carries that child's resource
 * name. Callers can rely on every field being non-null once an instance exists.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.breathing.prana.meditate.R;

public final class ProgressProgressTopBinding implements ViewBinding {
  /**
   * Root of the layout, cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View pptDiv1;

  /**
   * A Guideline takes part in constraint layout positioning but draws nothing; it is exposed so
   * callers can read or change its position.
   */
  @NonNull
  public final Guideline pptGuideline1;

  @NonNull
  public final MaterialTextView pptTitle;

  /**
   * The value fields come in pairs (1 and 1T, 2 and 2T, 4 and 4T) except pptValue3, which has no T
   * counterpart; each is still looked up and required separately.
   */
  @NonNull
  public final TextView pptValue1;

  @NonNull
  public final TextView pptValue1T;

  @NonNull
  public final TextView pptValue2;

  @NonNull
  public final TextView pptValue2T;

  @NonNull
  public final TextView pptValue3;

  @NonNull
  public final TextView pptValue4;

  @NonNull
  public final TextView pptValue4T;

  private ProgressProgressTopBinding(@NonNull ConstraintLayout rootView, @NonNull View pptDiv1,
      @NonNull Guideline pptGuideline1, @NonNull MaterialTextView pptTitle,
      @NonNull TextView pptValue1, @NonNull TextView pptValue1T, @NonNull TextView pptValue2,
      @NonNull TextView pptValue2T, @NonNull TextView pptValue3, @NonNull TextView pptValue4,
      @NonNull TextView pptValue4T) {
    this.rootView = rootView;
    this.pptDiv1 = pptDiv1;
    this.pptGuideline1 = pptGuideline1;
    this.pptTitle = pptTitle;
    this.pptValue1 = pptValue1;
    this.pptValue1T = pptValue1T;
    this.pptValue2 = pptValue2;
    this.pptValue2T = pptValue2T;
    this.pptValue3 = pptValue3;
    this.pptValue4 = pptValue4;
    this.pptValue4T = pptValue4T;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressProgressTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressProgressTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the explicit addView below is the only place the root joins
    // parent.
    View root = inflater.inflate(R.layout.progress_progress_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressProgressTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Ten lookups follow in field order; the first null jumps past the constructor to the error.
      id = R.id.pptDiv1;
      View pptDiv1 = ViewBindings.findChildViewById(rootView, id);
      if (pptDiv1 == null) {
        break missingId;
      }

      id = R.id.pptGuideline1;
      // Looked up through the same child search as the other views, so a guideline without this id
      // also fails the binding.
      Guideline pptGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (pptGuideline1 == null) {
        break missingId;
      }

      id = R.id.pptTitle;
      MaterialTextView pptTitle = ViewBindings.findChildViewById(rootView, id);
      if (pptTitle == null) {
        break missingId;
      }

      id = R.id.pptValue1;
      TextView pptValue1 = ViewBindings.findChildViewById(rootView, id);
      if (pptValue1 == null) {
        break missingId;
      }

      id = R.id.pptValue1T;
      TextView pptValue1T = ViewBindings.findChildViewById(rootView, id);
      if (pptValue1T == null) {
        break missingId;
      }

      id = R.id.pptValue2;
      TextView pptValue2 = ViewBindings.findChildViewById(rootView, id);
      if (pptValue2 == null) {
        break missingId;
      }

      id = R.id.pptValue2T;
      TextView pptValue2T = ViewBindings.findChildViewById(rootView, id);
      if (pptValue2T == null) {
        break missingId;
      }

      id = R.id.pptValue3;
      TextView pptValue3 = ViewBindings.findChildViewById(rootView, id);
      if (pptValue3 == null) {
        break missingId;
      }

      // There is no pptValue3T lookup; pptValue3 is followed directly by pptValue4.
      id = R.id.pptValue4;
      TextView pptValue4 = ViewBindings.findChildViewById(rootView, id);
      if (pptValue4 == null) {
        break missingId;
      }

      id = R.id.pptValue4T;
      TextView pptValue4T = ViewBindings.findChildViewById(rootView, id);
      if (pptValue4T == null) {
        break missingId;
      }

      // Every local here is non-null, because each null case left the block before this point.
      return new ProgressProgressTopBinding((ConstraintLayout) rootView, pptDiv1, pptGuideline1,
          pptTitle, pptValue1, pptValue1T, pptValue2, pptValue2T, pptValue3, pptValue4, pptValue4T);
    }
    // id holds the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
