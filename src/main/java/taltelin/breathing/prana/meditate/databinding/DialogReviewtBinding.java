/*
 * Binds the dialog_reviewt layout, rooted at a ScrollView, to nine typed child fields. These are a
 * LinearLayout container, a close ImageView, a send Button, an EditText, a title TextView and four
 * MaterialCheckBox views. inflate creates the tree and hands its root to bind. bind resolves the
 * children in a fixed order and stops at the first one missing, reporting its resource name in a
 * NullPointerException. Callers then use the public fields directly and getRoot for the ScrollView
 * that goes into the dialog.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import taltelin.breathing.prana.meditate.R;

public final class DialogReviewtBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A separate field from the four checkboxes, so the container and each box can be reached
   * without walking the hierarchy.
   */
  @NonNull
  public final LinearLayout drvCheckBoxes;

  @NonNull
  public final ImageView drvClose;

  @NonNull
  public final Button drvSend;

  @NonNull
  public final EditText drvText;

  @NonNull
  public final TextView drvTitle;

  /**
   * The four checkboxes are held as independent fields; nothing here links their checked states.
   */
  @NonNull
  public final MaterialCheckBox drvV1;

  @NonNull
  public final MaterialCheckBox drvV2;

  @NonNull
  public final MaterialCheckBox drvV3;

  @NonNull
  public final MaterialCheckBox drvV4;

  /**
   * Private; bind is the only caller, so each field is non-null by the time it is assigned.
   */
  private DialogReviewtBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout drvCheckBoxes, @NonNull ImageView drvClose, @NonNull Button drvSend,
      @NonNull EditText drvText, @NonNull TextView drvTitle, @NonNull MaterialCheckBox drvV1,
      @NonNull MaterialCheckBox drvV2, @NonNull MaterialCheckBox drvV3,
      @NonNull MaterialCheckBox drvV4) {
    this.rootView = rootView;
    this.drvCheckBoxes = drvCheckBoxes;
    this.drvClose = drvClose;
    this.drvSend = drvSend;
    this.drvText = drvText;
    this.drvTitle = drvTitle;
    this.drvV1 = drvV1;
    this.drvV2 = drvV2;
    this.drvV3 = drvV3;
    this.drvV4 = drvV4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment happens only through the addView call below,
    // and only when requested.
    View root = inflater.inflate(R.layout.dialog_reviewt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewtBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the id of the first missing one is reported.
    int id;
    // Nine lookups run in this order; if both drvSend and drvV4 were missing, only drvSend would
    // be reported, because the block exits at the first failure.
    missingId: {
      id = R.id.drvCheckBoxes;
      LinearLayout drvCheckBoxes = ViewBindings.findChildViewById(rootView, id);
      if (drvCheckBoxes == null) {
        break missingId;
      }

      id = R.id.drvClose;
      ImageView drvClose = ViewBindings.findChildViewById(rootView, id);
      if (drvClose == null) {
        break missingId;
      }

      id = R.id.drvSend;
      Button drvSend = ViewBindings.findChildViewById(rootView, id);
      if (drvSend == null) {
        break missingId;
      }

      id = R.id.drvText;
      EditText drvText = ViewBindings.findChildViewById(rootView, id);
      if (drvText == null) {
        break missingId;
      }

      id = R.id.drvTitle;
      TextView drvTitle = ViewBindings.findChildViewById(rootView, id);
      if (drvTitle == null) {
        break missingId;
      }

      // Lookups search every descendant of the root, not only its direct children, so a checkbox
      // nested in another container is still found.
      id = R.id.drvV1;
      MaterialCheckBox drvV1 = ViewBindings.findChildViewById(rootView, id);
      if (drvV1 == null) {
        break missingId;
      }

      id = R.id.drvV2;
      MaterialCheckBox drvV2 = ViewBindings.findChildViewById(rootView, id);
      if (drvV2 == null) {
        break missingId;
      }

      id = R.id.drvV3;
      MaterialCheckBox drvV3 = ViewBindings.findChildViewById(rootView, id);
      if (drvV3 == null) {
        break missingId;
      }

      id = R.id.drvV4;
      MaterialCheckBox drvV4 = ViewBindings.findChildViewById(rootView, id);
      if (drvV4 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new DialogReviewtBinding((ScrollView) rootView, drvCheckBoxes, drvClose, drvSend,
          drvText, drvTitle, drvV1, drvV2, drvV3, drvV4);
    }
    // id holds the last id searched, which is the missing one, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
