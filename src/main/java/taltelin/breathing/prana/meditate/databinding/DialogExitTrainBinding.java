/*
 * Holds the four child views of the dialog_exit_train layout, whose root is a CardView rather than
 * a ConstraintLayout. inflate produces the tree and passes it to bind. bind finds each child by id
 * and either returns a fully populated instance or throws, naming the first id it could not find.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class DialogExitTrainBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView and bind casts the root to that class. A root
   * of any other class makes that cast throw ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView detBg;

  @NonNull
  public final Button detContinue;

  @NonNull
  public final TextView detFinish;

  @NonNull
  public final TextView detTitle;

  private DialogExitTrainBinding(@NonNull CardView rootView, @NonNull ImageView detBg,
      @NonNull Button detContinue, @NonNull TextView detFinish, @NonNull TextView detTitle) {
    this.rootView = rootView;
    this.detBg = detBg;
    this.detContinue = detContinue;
    this.detFinish = detFinish;
    this.detTitle = detTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true, the root is added to parent afterwards,
   * which then must not be null.
   */
  @NonNull
  public static DialogExitTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitTrainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, control leaves this block with id set to that child's id.
    missingId: {
      id = R.id.detBg;
      ImageView detBg = ViewBindings.findChildViewById(rootView, id);
      if (detBg == null) {
        break missingId;
      }

      id = R.id.detContinue;
      Button detContinue = ViewBindings.findChildViewById(rootView, id);
      if (detContinue == null) {
        break missingId;
      }

      id = R.id.detFinish;
      TextView detFinish = ViewBindings.findChildViewById(rootView, id);
      if (detFinish == null) {
        break missingId;
      }

      id = R.id.detTitle;
      TextView detTitle = ViewBindings.findChildViewById(rootView, id);
      if (detTitle == null) {
        break missingId;
      }

      return new DialogExitTrainBinding((CardView) rootView, detBg, detContinue, detFinish,
          detTitle);
    }
    // Reached only through a break, turning the stored id into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
