/*
 * Wraps the view_tutorial_top layout, giving typed access to its one text view, vttText. inflate
 * builds the view tree and passes the root to bind. bind checks that vttText exists, then
 * constructs the binding around it.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class ViewTutorialTopBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The sole looked-up child; any further views must be reached through getRoot.
   */
  @NonNull
  public final TextView vttText;

  private ViewTutorialTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vttText) {
    this.rootView = rootView;
    this.vttText = vttText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTutorialTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTutorialTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument is used only for layout params; attaching is done afterwards if asked.
    View root = inflater.inflate(R.layout.view_tutorial_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTutorialTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // A single required view, so any failure here names vttText.
      id = R.id.vttText;
      TextView vttText = ViewBindings.findChildViewById(rootView, id);
      if (vttText == null) {
        break missingId;
      }

      // Built only after vttText was found; the cast fails if the root is not a ConstraintLayout.
      return new ViewTutorialTopBinding((ConstraintLayout) rootView, vttText);
    }
    // Turns the vttText id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
