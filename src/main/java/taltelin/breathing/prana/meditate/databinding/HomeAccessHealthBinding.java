/*
 * Binds the home_access_health layout, a CardView root holding an icon ImageView and a title
 * TextView, to typed fields. inflate creates the views and passes the root to bind. bind looks up
 * the icon and then the title, and it builds the binding only if both exist, otherwise it throws.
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

public final class HomeAccessHealthBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind to CardView, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView hhtIcon;

  @NonNull
  public final TextView hhtTitle2;

  private HomeAccessHealthBinding(@NonNull CardView rootView, @NonNull ImageView hhtIcon,
      @NonNull TextView hhtTitle2) {
    this.rootView = rootView;
    this.hhtIcon = hhtIcon;
    this.hhtTitle2 = hhtTitle2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAccessHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAccessHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; the root joins it below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_access_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAccessHealthBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, so the icon's absence is reported even if
    // the title is also missing.
    missingId: {
      id = R.id.hhtIcon;
      ImageView hhtIcon = ViewBindings.findChildViewById(rootView, id);
      if (hhtIcon == null) {
        break missingId;
      }

      id = R.id.hhtTitle2;
      TextView hhtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (hhtTitle2 == null) {
        break missingId;
      }

      return new HomeAccessHealthBinding((CardView) rootView, hhtIcon, hhtTitle2);
    }
    // For example, if hhtIcon is found but hhtTitle2 is not, id holds R.id.hhtTitle2 and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
