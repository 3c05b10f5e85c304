/*
 * Binds the activity_disclaimer layout under a ConstraintLayout root, exposing an AppBarLayout, a
 * MaterialToolbar, a TextView and a Button as final fields. inflate creates the tree and hands it
 * to bind, and bind can also be called on a tree created elsewhere. The four children are resolved
 * in a fixed order, and the binding is built only if all of them exist; otherwise a
 * NullPointerException names the first missing id.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.breathing.prana.meditate.R;

public final class ActivityDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout adiAppBar;

  @NonNull
  public final Button adiOk;

  @NonNull
  public final TextView adiText;

  @NonNull
  public final MaterialToolbar adiToolbar;

  private ActivityDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout adiAppBar, @NonNull Button adiOk, @NonNull TextView adiText,
      @NonNull MaterialToolbar adiToolbar) {
    this.rootView = rootView;
    this.adiAppBar = adiAppBar;
    this.adiOk = adiOk;
    this.adiText = adiText;
    this.adiToolbar = adiToolbar;
  }

  /**
   * Returns the ConstraintLayout cast in bind, the same object that was passed to it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller is responsible for placing
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned root is the layout's own view. The
    // addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclaimerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.adiAppBar;
      AppBarLayout adiAppBar = ViewBindings.findChildViewById(rootView, id);
      if (adiAppBar == null) {
        break missingId;
      }

      id = R.id.adiOk;
      Button adiOk = ViewBindings.findChildViewById(rootView, id);
      if (adiOk == null) {
        break missingId;
      }

      id = R.id.adiText;
      TextView adiText = ViewBindings.findChildViewById(rootView, id);
      if (adiText == null) {
        break missingId;
      }

      id = R.id.adiToolbar;
      MaterialToolbar adiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (adiToolbar == null) {
        break missingId;
      }

      return new ActivityDisclaimerBinding((ConstraintLayout) rootView, adiAppBar, adiOk, adiText,
          adiToolbar);
    }
    // The text ends with the full resource name of id, such as the name for adiOk when that button
    // is absent but adiAppBar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
