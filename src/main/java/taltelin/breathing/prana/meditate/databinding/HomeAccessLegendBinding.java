/*
 * Binds the home_access_legend layout, a CardView root with an icon ImageView and a title
 * TextView, to typed fields. inflate creates the views and passes the root to bind. bind must find
 * both children, in icon-then-title order, before it calls the private constructor, so no instance
 * is built with a missing view.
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

public final class HomeAccessLegendBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting to CardView, which throws ClassCastException
   * for other root types.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView halIcon;

  @NonNull
  public final TextView halTitle2;

  private HomeAccessLegendBinding(@NonNull CardView rootView, @NonNull ImageView halIcon,
      @NonNull TextView halTitle2) {
    this.rootView = rootView;
    this.halIcon = halIcon;
    this.halTitle2 = halTitle2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAccessLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAccessLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps attachment under the caller's control, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_access_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAccessLegendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks to the exception after this block, so the later lookups
    // are skipped.
    missingId: {
      id = R.id.halIcon;
      ImageView halIcon = ViewBindings.findChildViewById(rootView, id);
      if (halIcon == null) {
        break missingId;
      }

      id = R.id.halTitle2;
      TextView halTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (halTitle2 == null) {
        break missingId;
      }

      return new HomeAccessLegendBinding((CardView) rootView, halIcon, halTitle2);
    }
    // id holds the last id tried, so if halIcon is missing the message names R.id.halIcon and
    // halTitle2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
