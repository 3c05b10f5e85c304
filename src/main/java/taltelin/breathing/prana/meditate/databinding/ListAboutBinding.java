/*
 * Binds the list_about layout, exposing its icon, its title and its ConstraintLayout root. inflate
 * creates the view tree and hands it to bind, which looks up the two children by id and builds the
 * binding. If a child is missing, bind throws with the resource name of the first missing view.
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

public final class ListAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alIcon;

  @NonNull
  public final TextView alTitle;

  @NonNull
  public final ConstraintLayout flParent;

  private ListAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alIcon,
      @NonNull TextView alTitle, @NonNull ConstraintLayout flParent) {
    this.rootView = rootView;
    this.alIcon = alIcon;
    this.alTitle = alTitle;
    this.flParent = flParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.list_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAboutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // alIcon is checked before alTitle, so when both are absent only alIcon is named.
    missingId: {
      id = R.id.alIcon;
      ImageView alIcon = ViewBindings.findChildViewById(rootView, id);
      if (alIcon == null) {
        break missingId;
      }

      id = R.id.alTitle;
      TextView alTitle = ViewBindings.findChildViewById(rootView, id);
      if (alTitle == null) {
        break missingId;
      }

      // flParent is the root view itself rather than a child, so no lookup is made for it.
      // flParent and getRoot() therefore return the same object.
      ConstraintLayout flParent = (ConstraintLayout) rootView;

      return new ListAboutBinding((ConstraintLayout) rootView, alIcon, alTitle, flParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
