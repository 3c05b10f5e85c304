/*
 * Wraps one inflated chal_list layout, whose root is a LinearLayout, and keeps typed references to
 * its icon, progress bar and three text views so callers need no repeated lookups. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order and either builds the
 * holder or throws, naming the first id it could not find.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class ChalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chIcon;

  @NonNull
  public final TextView chName;

  @NonNull
  public final ProgressBar chProgress;

  @NonNull
  public final TextView chStart;

  @NonNull
  public final TextView chTitle;

  private ChalListBinding(@NonNull LinearLayout rootView, @NonNull ImageView chIcon,
      @NonNull TextView chName, @NonNull ProgressBar chProgress, @NonNull TextView chStart,
      @NonNull TextView chTitle) {
    this.rootView = rootView;
    this.chIcon = chIcon;
    this.chName = chName;
    this.chProgress = chProgress;
    this.chStart = chStart;
    this.chTitle = chTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is built detached and gets no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params that fit it, and attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChalListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it was
    // searching for. For example, if chName is absent, chIcon is found first, id becomes
    // R.id.chName, and that name is the one reported.
    missingId: {
      id = R.id.chIcon;
      ImageView chIcon = ViewBindings.findChildViewById(rootView, id);
      if (chIcon == null) {
        break missingId;
      }

      id = R.id.chName;
      TextView chName = ViewBindings.findChildViewById(rootView, id);
      if (chName == null) {
        break missingId;
      }

      id = R.id.chProgress;
      ProgressBar chProgress = ViewBindings.findChildViewById(rootView, id);
      if (chProgress == null) {
        break missingId;
      }

      id = R.id.chStart;
      TextView chStart = ViewBindings.findChildViewById(rootView, id);
      if (chStart == null) {
        break missingId;
      }

      id = R.id.chTitle;
      TextView chTitle = ViewBindings.findChildViewById(rootView, id);
      if (chTitle == null) {
        break missingId;
      }

      // This cast runs only after all five children are found, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new ChalListBinding((LinearLayout) rootView, chIcon, chName, chProgress, chStart,
          chTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
