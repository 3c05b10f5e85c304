/*
 * Binds the dialog_selector layout, whose ConstraintLayout root is exposed both through getRoot
 * and as dseParent. It also holds two ImageViews, a RecyclerView and a title TextView. inflate
 * creates the tree and passes it to bind. bind looks up the four real children in order, throws on
 * the first missing one, and otherwise wraps everything in a new instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class DialogSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dseClose;

  /**
   * The same object that getRoot returns. bind takes it by casting the root rather than by lookup,
   * because findChildViewById searches only the root's descendants and would not match the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout dseParent;

  @NonNull
  public final ImageView dseQuestion;

  @NonNull
  public final RecyclerView dseRV;

  @NonNull
  public final TextView dseTitle;

  /**
   * Private; only bind constructs instances, after every lookup has succeeded.
   */
  private DialogSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dseClose,
      @NonNull ConstraintLayout dseParent, @NonNull ImageView dseQuestion,
      @NonNull RecyclerView dseRV, @NonNull TextView dseTitle) {
    this.rootView = rootView;
    this.dseClose = dseClose;
    this.dseParent = dseParent;
    this.dseQuestion = dseQuestion;
    this.dseRV = dseRV;
    this.dseTitle = dseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately keeps a single addView path; a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the id of the first missing one is reported.
    int id;
    // After dseClose is found, the root is cast for dseParent; the remaining lookups run only
    // after that cast has succeeded.
    missingId: {
      id = R.id.dseClose;
      ImageView dseClose = ViewBindings.findChildViewById(rootView, id);
      if (dseClose == null) {
        break missingId;
      }

      // dseParent is the root view itself.
      ConstraintLayout dseParent = (ConstraintLayout) rootView;

      // Because the cast above runs first, a root that is not a ConstraintLayout throws
      // ClassCastException rather than reporting a missing dseQuestion, dseRV or dseTitle.
      id = R.id.dseQuestion;
      ImageView dseQuestion = ViewBindings.findChildViewById(rootView, id);
      if (dseQuestion == null) {
        break missingId;
      }

      id = R.id.dseRV;
      RecyclerView dseRV = ViewBindings.findChildViewById(rootView, id);
      if (dseRV == null) {
        break missingId;
      }

      id = R.id.dseTitle;
      TextView dseTitle = ViewBindings.findChildViewById(rootView, id);
      if (dseTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as dseParent, so both fields hold the
      // same object.
      return new DialogSelectorBinding((ConstraintLayout) rootView, dseClose, dseParent,
          dseQuestion, dseRV, dseTitle);
    }
    // Names the id searched just before the block was left, which is the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
