/*
 * Gives typed access to the activity_challenge layout: a CoordinatorLayout root with a
 * MaterialToolbar, a RecyclerView, an ImageView, a CardView, a MaterialTextView and two TextViews.
 * Both inflate overloads create the tree and end in bind. bind finds seven children by id and
 * either returns a complete binding or throws a NullPointerException naming the first one absent.
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * tree it was built from.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import taltelin.breathing.prana.meditate.R;

public final class ActivityChallengeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView achlIcon;

  @NonNull
  public final CardView achlIconL;

  @NonNull
  public final MaterialTextView achlLabel;

  @NonNull
  public final RecyclerView achlRv;

  @NonNull
  public final TextView achlTitle;

  @NonNull
  public final TextView achlTitle2;

  @NonNull
  public final MaterialToolbar achlToolbar;

  private ActivityChallengeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView achlIcon, @NonNull CardView achlIconL,
      @NonNull MaterialTextView achlLabel, @NonNull RecyclerView achlRv,
      @NonNull TextView achlTitle, @NonNull TextView achlTitle2,
      @NonNull MaterialToolbar achlToolbar) {
    this.rootView = rootView;
    this.achlIcon = achlIcon;
    this.achlIconL = achlIconL;
    this.achlLabel = achlLabel;
    this.achlRv = achlRv;
    this.achlTitle = achlTitle;
    this.achlTitle2 = achlTitle2;
    this.achlToolbar = achlToolbar;
  }

  /**
   * Narrows the interface's View return type to CoordinatorLayout; the value is the object bind
   * was given.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive the root's layout params from, so the
    // caller must supply them if it adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater, so inflater.inflate always
    // returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // id must be written before each lookup because the error path after the block reads whichever
    // id was tried last.
    missingId: {
      id = R.id.achlIcon;
      ImageView achlIcon = ViewBindings.findChildViewById(rootView, id);
      if (achlIcon == null) {
        break missingId;
      }

      id = R.id.achlIconL;
      CardView achlIconL = ViewBindings.findChildViewById(rootView, id);
      if (achlIconL == null) {
        break missingId;
      }

      id = R.id.achlLabel;
      MaterialTextView achlLabel = ViewBindings.findChildViewById(rootView, id);
      if (achlLabel == null) {
        break missingId;
      }

      id = R.id.achlRv;
      RecyclerView achlRv = ViewBindings.findChildViewById(rootView, id);
      if (achlRv == null) {
        break missingId;
      }

      id = R.id.achlTitle;
      TextView achlTitle = ViewBindings.findChildViewById(rootView, id);
      if (achlTitle == null) {
        break missingId;
      }

      id = R.id.achlTitle2;
      TextView achlTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (achlTitle2 == null) {
        break missingId;
      }

      id = R.id.achlToolbar;
      MaterialToolbar achlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (achlToolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a layout whose root is not a
      // CoordinatorLayout throws ClassCastException here.
      return new ActivityChallengeBinding((CoordinatorLayout) rootView, achlIcon, achlIconL,
          achlLabel, achlRv, achlTitle, achlTitle2, achlToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
