/*
 * Binds the home_access_ach layout, a CardView root with an icon ImageView and a title TextView,
 * to typed fields. inflate turns the layout into views and passes the root to bind. bind finds
 * both children before building the binding, so an instance always carries both.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.breathing.prana.meditate.R;

public final class HomeAccessAchBinding implements ViewBinding {
  /**
   * bind casts its argument to CardView, so a different root type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView haaIcon;

  @NonNull
  public final TextView haaTitle2;

  private HomeAccessAchBinding(@NonNull CardView rootView, @NonNull ImageView haaIcon,
      @NonNull TextView haaTitle2) {
    this.rootView = rootView;
    this.haaIcon = haaIcon;
    this.haaTitle2 = haaTitle2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAccessAchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAccessAchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_access_ach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAccessAchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The icon is looked up before the title, and a null from either leaves the block for the
    // throw.
    missingId: {
      id = R.id.haaIcon;
      ImageView haaIcon = ViewBindings.findChildViewById(rootView, id);
      if (haaIcon == null) {
        break missingId;
      }

      id = R.id.haaTitle2;
      TextView haaTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (haaTitle2 == null) {
        break missingId;
      }

      return new HomeAccessAchBinding((CardView) rootView, haaIcon, haaTitle2);
    }
    // For example, with only haaTitle2 absent, id is R.id.haaTitle2 when the name is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
