/*
 * Binds the dialog_comments layout, a ScrollView root holding a close icon, a title, an editable
 * text field and a send button. inflate creates the view tree and passes it to bind. bind finds
 * each of the four children by id in field order and either returns a holder with all of them set
 * or throws, naming the first id it could not locate.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class DialogCommentsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView dcoClose;

  @NonNull
  public final Button dcoSend;

  /**
   * dcoText is typed EditText, so the layout view with this id must be an EditText or a subclass,
   * or the assignment from findChildViewById fails at run time.
   */
  @NonNull
  public final EditText dcoText;

  @NonNull
  public final TextView dcoTitle;

  private DialogCommentsBinding(@NonNull ScrollView rootView, @NonNull ImageView dcoClose,
      @NonNull Button dcoSend, @NonNull EditText dcoText, @NonNull TextView dcoTitle) {
    this.rootView = rootView;
    this.dcoClose = dcoClose;
    this.dcoSend = dcoSend;
    this.dcoText = dcoText;
    this.dcoTitle = dcoTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the returned view tree is standalone and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned root as the ScrollView,
    // which is what bind needs to cast.
    View root = inflater.inflate(R.layout.dialog_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to that view's id, so the throw
    // below reports the first missing view. For example, a layout lacking dcoSend fails after
    // dcoClose with R.id.dcoSend.
    missingId: {
      id = R.id.dcoClose;
      ImageView dcoClose = ViewBindings.findChildViewById(rootView, id);
      if (dcoClose == null) {
        break missingId;
      }

      id = R.id.dcoSend;
      Button dcoSend = ViewBindings.findChildViewById(rootView, id);
      if (dcoSend == null) {
        break missingId;
      }

      id = R.id.dcoText;
      EditText dcoText = ViewBindings.findChildViewById(rootView, id);
      if (dcoText == null) {
        break missingId;
      }

      id = R.id.dcoTitle;
      TextView dcoTitle = ViewBindings.findChildViewById(rootView, id);
      if (dcoTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView, otherwise this cast throws ClassCastException even though
      // every child was found.
      return new DialogCommentsBinding((ScrollView) rootView, dcoClose, dcoSend, dcoText,
          dcoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
