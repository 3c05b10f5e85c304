/*
 * Binds list_notifications_footer by keeping only its LinearLayout root, since no child views are
 * referenced.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import taltelin.breathing.prana.meditate.R;

public final class ListNotificationsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListNotificationsFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNotificationsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the footer is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNotificationsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_notifications_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNotificationsFooterBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard against a null root.
    // The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ListNotificationsFooterBinding((LinearLayout) rootView);
  }
}
