/*
 * Binds the dialog_select_sound layout: a NestedScrollView root containing a close ImageView, a
 * RecyclerView, a save Button and a title TextView. inflate creates the tree and passes it to
 * bind. bind resolves the four children in order and throws on the first missing one, so each
 * field of a returned instance is non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class DialogSelectSoundBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView dssClose;

  /**
   * bind only locates this RecyclerView; it attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView dssRv;

  @NonNull
  public final Button dssSave;

  @NonNull
  public final TextView dssTitle;

  /**
   * Reachable only through bind, which has already proved each argument exists.
   */
  private DialogSelectSoundBinding(@NonNull NestedScrollView rootView, @NonNull ImageView dssClose,
      @NonNull RecyclerView dssRv, @NonNull Button dssSave, @NonNull TextView dssTitle) {
    this.rootView = rootView;
    this.dssClose = dssClose;
    this.dssRv = dssRv;
    this.dssSave = dssSave;
    this.dssTitle = dssTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so parent supplies only layout parameters; the addView below
    // attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSoundBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the id of the first missing one is reported.
    int id;
    // Order is dssClose, dssRv, dssSave, dssTitle; with dssRv and dssTitle both missing, only
    // dssRv is reported.
    missingId: {
      id = R.id.dssClose;
      ImageView dssClose = ViewBindings.findChildViewById(rootView, id);
      if (dssClose == null) {
        break missingId;
      }

      id = R.id.dssRv;
      RecyclerView dssRv = ViewBindings.findChildViewById(rootView, id);
      if (dssRv == null) {
        break missingId;
      }

      id = R.id.dssSave;
      Button dssSave = ViewBindings.findChildViewById(rootView, id);
      if (dssSave == null) {
        break missingId;
      }

      id = R.id.dssTitle;
      TextView dssTitle = ViewBindings.findChildViewById(rootView, id);
      if (dssTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, which throws ClassCastException for a root of any
      // other type.
      return new DialogSelectSoundBinding((NestedScrollView) rootView, dssClose, dssRv, dssSave,
          dssTitle);
    }
    // getResourceName expands the failed id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
