/*
 * Gives typed access to the views of the fragment_ob5 layout: a ConstraintLayout root, a comment
 * container, a time picker and a title. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds each child and only then calls the private constructor, so an instance
 * either holds all three children or is never made.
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

public final class FragmentOb5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ob5Comment;

  @NonNull
  public final TimePicker ob5Time;

  @NonNull
  public final TextView ob5Title;

  private FragmentOb5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ob5Comment, @NonNull TimePicker ob5Time,
      @NonNull TextView ob5Title) {
    this.rootView = rootView;
    this.ob5Comment = ob5Comment;
    this.ob5Time = ob5Time;
    this.ob5Title = ob5Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOb5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOb5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens below only when asked. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ob5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOb5Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, so reaching the return means all
    // three views were found.
    missingId: {
      id = R.id.ob5Comment;
      ConstraintLayout ob5Comment = ViewBindings.findChildViewById(rootView, id);
      if (ob5Comment == null) {
        break missingId;
      }

      id = R.id.ob5Time;
      TimePicker ob5Time = ViewBindings.findChildViewById(rootView, id);
      if (ob5Time == null) {
        break missingId;
      }

      id = R.id.ob5Title;
      TextView ob5Title = ViewBindings.findChildViewById(rootView, id);
      if (ob5Title == null) {
        break missingId;
      }

      return new FragmentOb5Binding((ConstraintLayout) rootView, ob5Comment, ob5Time, ob5Title);
    }
    // For example, if ob5Time is absent, id still holds R.id.ob5Time and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
