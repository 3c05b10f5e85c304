/*
 * Binds the home_tip layout: a LinearLayout root with a divider view, an inner LinearLayout, a
 * plain TextView and a MaterialTextView title. inflate builds the tree, and bind resolves the four
 * children in order, throwing on the first one that is missing.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taltelin.breathing.prana.meditate.R;

public final class HomeTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View fhmtDivider;

  @NonNull
  public final LinearLayout fhmtPro;

  @NonNull
  public final TextView fhmtTip;

  /**
   * Declared as MaterialTextView, so the layout must use that class for fhmtTitle or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialTextView fhmtTitle;

  private HomeTipBinding(@NonNull LinearLayout rootView, @NonNull View fhmtDivider,
      @NonNull LinearLayout fhmtPro, @NonNull TextView fhmtTip,
      @NonNull MaterialTextView fhmtTitle) {
    this.rootView = rootView;
    this.fhmtDivider = fhmtDivider;
    this.fhmtPro = fhmtPro;
    this.fhmtTip = fhmtTip;
    this.fhmtTitle = fhmtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root itself. The optional add
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.home_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so the error path reports the first missing child. With
    // fhmtTip absent, the message names fhmtTip and fhmtTitle is never looked up.
    missingId: {
      id = R.id.fhmtDivider;
      View fhmtDivider = ViewBindings.findChildViewById(rootView, id);
      if (fhmtDivider == null) {
        break missingId;
      }

      id = R.id.fhmtPro;
      LinearLayout fhmtPro = ViewBindings.findChildViewById(rootView, id);
      if (fhmtPro == null) {
        break missingId;
      }

      id = R.id.fhmtTip;
      TextView fhmtTip = ViewBindings.findChildViewById(rootView, id);
      if (fhmtTip == null) {
        break missingId;
      }

      id = R.id.fhmtTitle;
      MaterialTextView fhmtTitle = ViewBindings.findChildViewById(rootView, id);
      if (fhmtTitle == null) {
        break missingId;
      }

      return new HomeTipBinding((LinearLayout) rootView, fhmtDivider, fhmtPro, fhmtTip, fhmtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
