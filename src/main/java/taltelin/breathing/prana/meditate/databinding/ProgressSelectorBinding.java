/*
 * Wraps the progress_selector layout, whose root is a FrameLayout holding three selector text
 * views. inflate inflates the layout, attaches it when asked and passes the root to bind. bind
 * looks up fpSelector1, fpSelector2 and fpSelector3 in that order and throws at the first one that
 * is absent. Unlike the other bindings here, the root type is FrameLayout, so getRoot and the cast
 * in bind both use that class.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class ProgressSelectorBinding implements ViewBinding {
  /**
   * A FrameLayout rather than a ConstraintLayout; bind's cast requires the layout's top element to
   * be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three selector fields are separate views with no grouping in this class; any coordination
   * between them happens elsewhere.
   */
  @NonNull
  public final TextView fpSelector1;

  @NonNull
  public final TextView fpSelector2;

  @NonNull
  public final TextView fpSelector3;

  private ProgressSelectorBinding(@NonNull FrameLayout rootView, @NonNull TextView fpSelector1,
      @NonNull TextView fpSelector2, @NonNull TextView fpSelector3) {
    this.rootView = rootView;
    this.fpSelector1 = fpSelector1;
    this.fpSelector2 = fpSelector2;
    this.fpSelector3 = fpSelector3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here defers attachment to the explicit check that follows.
    View root = inflater.inflate(R.layout.progress_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // If several selectors are missing, only the lowest-numbered one is reported, because the
      // block exits at the first null.
      id = R.id.fpSelector1;
      TextView fpSelector1 = ViewBindings.findChildViewById(rootView, id);
      if (fpSelector1 == null) {
        break missingId;
      }

      id = R.id.fpSelector2;
      TextView fpSelector2 = ViewBindings.findChildViewById(rootView, id);
      if (fpSelector2 == null) {
        break missingId;
      }

      id = R.id.fpSelector3;
      TextView fpSelector3 = ViewBindings.findChildViewById(rootView, id);
      if (fpSelector3 == null) {
        break missingId;
      }

      // Casts to FrameLayout; a layout whose top element is another type throws ClassCastException
      // here.
      return new ProgressSelectorBinding((FrameLayout) rootView, fpSelector1, fpSelector2,
          fpSelector3);
    }
    // The stored id is resolved to its name so the exception identifies the missing selector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
