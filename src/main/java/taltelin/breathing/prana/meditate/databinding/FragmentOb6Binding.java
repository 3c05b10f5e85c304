/*
 * Binds the fragment_ob6 layout, a ConstraintLayout root holding a comment container, a time
 * picker and a title, to typed fields. inflate builds the view tree and defers to bind. bind looks
 * up each child in turn and only then calls the private constructor, so a constructed binding
 * never lacks a child.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class FragmentOb6Binding implements ViewBinding {
  /**
   * bind casts whatever view it gets to ConstraintLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ob6Comment;

  @NonNull
  public final TimePicker ob6Time;

  @NonNull
  public final TextView ob6Title;

  private FragmentOb6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ob6Comment, @NonNull TimePicker ob6Time,
      @NonNull TextView ob6Title) {
    this.rootView = rootView;
    this.ob6Comment = ob6Comment;
    this.ob6Time = ob6Time;
    this.ob6Title = ob6Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled here rather than by the inflater, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ob6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb6Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run comment, then time, then title; the first one that returns null jumps past the
    // return to the exception.
    missingId: {
      id = R.id.ob6Comment;
      ConstraintLayout ob6Comment = ViewBindings.findChildViewById(rootView, id);
      if (ob6Comment == null) {
        break missingId;
      }

      id = R.id.ob6Time;
      TimePicker ob6Time = ViewBindings.findChildViewById(rootView, id);
      if (ob6Time == null) {
        break missingId;
      }

      id = R.id.ob6Title;
      TextView ob6Title = ViewBindings.findChildViewById(rootView, id);
      if (ob6Title == null) {
        break missingId;
      }

      return new FragmentOb6Binding((ConstraintLayout) rootView, ob6Comment, ob6Time, ob6Title);
    }
    // The message names the id from the lookup that failed, for example ob6Title when only the
    // title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
