/*
 * Inflates or wraps the dialog_faq layout, whose root must be a ScrollView, and holds references
 * to its ImageView, Button and two TextViews so callers avoid repeated lookups. Both inflate
 * overloads end in bind, which resolves every required child. It then either returns a fully
 * populated instance or throws, naming the first id it could not find. Fields are final and set
 * once in the private constructor, so a binding always matches the view tree it was built from.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class DialogFaqBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView dfqClose;

  @NonNull
  public final Button dfqSave;

  @NonNull
  public final TextView dfqText;

  @NonNull
  public final TextView dfqTitle;

  private DialogFaqBinding(@NonNull ScrollView rootView, @NonNull ImageView dfqClose,
      @NonNull Button dfqSave, @NonNull TextView dfqText, @NonNull TextView dfqTitle) {
    this.rootView = rootView;
    this.dfqClose = dfqClose;
    this.dfqSave = dfqSave;
    this.dfqText = dfqText;
    this.dfqTitle = dfqTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params. Attaching
    // is done separately below, so the same path into bind serves both cases.
    View root = inflater.inflate(R.layout.dialog_faq, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaqBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.dfqClose;
      ImageView dfqClose = ViewBindings.findChildViewById(rootView, id);
      if (dfqClose == null) {
        break missingId;
      }

      id = R.id.dfqSave;
      Button dfqSave = ViewBindings.findChildViewById(rootView, id);
      if (dfqSave == null) {
        break missingId;
      }

      id = R.id.dfqText;
      TextView dfqText = ViewBindings.findChildViewById(rootView, id);
      if (dfqText == null) {
        break missingId;
      }

      id = R.id.dfqTitle;
      TextView dfqTitle = ViewBindings.findChildViewById(rootView, id);
      if (dfqTitle == null) {
        break missingId;
      }

      return new DialogFaqBinding((ScrollView) rootView, dfqClose, dfqSave, dfqText, dfqTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
