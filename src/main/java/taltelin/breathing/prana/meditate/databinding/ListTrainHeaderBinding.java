/*
 * Binds list_train_header, a LinearLayout root with two TextViews, lthDescr and lthText. inflate
 * builds the tree and hands the root to bind, which finds both views or throws naming the first
 * one missing.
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

import taltelin.breathing.prana.meditate.R;

public final class ListTrainHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lthDescr;

  @NonNull
  public final TextView lthText;

  private ListTrainHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView lthDescr,
      @NonNull TextView lthText) {
    this.rootView = rootView;
    this.lthDescr = lthDescr;
    this.lthText = lthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTrainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the header is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTrainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_train_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTrainHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // lthDescr is searched before lthText. If both are missing, the error names lthDescr, because
    // the block exits on the first null.
    missingId: {
      id = R.id.lthDescr;
      TextView lthDescr = ViewBindings.findChildViewById(rootView, id);
      if (lthDescr == null) {
        break missingId;
      }

      id = R.id.lthText;
      TextView lthText = ViewBindings.findChildViewById(rootView, id);
      if (lthText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListTrainHeaderBinding((LinearLayout) rootView, lthDescr, lthText);
    }
    // Turns the stored id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
