/*
 * Binds the ads_native_home layout, whose LinearLayout root holds one native ad view, fhAds. Both
 * inflate overloads end in bind, which finds that single child by id and throws if it is absent,
 * so fhAds is never null once a binding exists.
 */
package taltelin.breathing.prana.meditate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.nativead.NativeAdViewNewsFeed;

import taltelin.breathing.prana.meditate.R;

public final class AdsNativeHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeAdViewNewsFeed fhAds;

  private AdsNativeHomeBinding(@NonNull LinearLayout rootView,
      @NonNull NativeAdViewNewsFeed fhAds) {
    this.rootView = rootView;
    this.fhAds = fhAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsNativeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsNativeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_native_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The root was inflated without
      // attaching, so it is added here by hand and bind still receives the root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsNativeHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fhAds;
      NativeAdViewNewsFeed fhAds = ViewBindings.findChildViewById(rootView, id);
      if (fhAds == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new AdsNativeHomeBinding((LinearLayout) rootView, fhAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
