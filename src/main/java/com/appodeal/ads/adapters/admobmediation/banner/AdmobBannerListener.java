/*
 * Turns AdMob banner AdView events into calls on the mediation UnifiedBannerCallback. Clicks are
 * forwarded, and load failures are printed and then mapped to a loading error. A successful load
 * counts only when impression data can be read from the view's response info; otherwise it is
 * reported as a NoFill failure. The paid-event revenue listener is attached only on that
 * successful path.
 */
package com.appodeal.ads.adapters.admobmediation.banner;

import com.appodeal.ads.adapters.admob.unified.UnifiedAdRevenueListener;
import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobNetwork;
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

public final class AdmobBannerListener extends AdListener {

    public final AdView adView;
    public final UnifiedBannerCallback callback;
    /**
     * Passed unchanged to onAdLoaded to identify where the banner is shown.
     */
    public final int placement;

    public AdmobBannerListener(
            AdView adView,
            UnifiedBannerCallback callback,
            int placement) {
        this.adView = adView;
        this.callback = callback;
        this.placement = placement;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        callback.onAdClicked();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        String message = error.getMessage();
        // The code is boxed because printError takes an Integer.
        Integer code = error.getCode();
        callback.printError(message, code);
        callback.onAdLoadFailed(UnifiedAdmobNetwork.mapError(error));
    }

    @Override
    public final void onAdLoaded() {
        ResponseInfo adResponseInfo = adView.getResponseInfo();
        // A null response info and an unreadable one both leave impressionData null, and both end
        // in NoFill.
        ImpressionLevelData impressionData =
                adResponseInfo != null ? io.sentry.config.a.t(adResponseInfo) : null;
        if (impressionData == null) {
            LoadingError loadingError = LoadingError.NoFill;
            callback.printError("Admob Mediation - custom event price limit reached", loadingError.getCode());
            callback.onAdLoadFailed(loadingError);
        } else {
            // The revenue listener is attached before onAdLoaded is reported, so paid events after
            // load reach the callback with this response's info.
            adView.setOnPaidEventListener(
                new UnifiedAdRevenueListener(callback, adView.getResponseInfo())
            );
            callback.onAdLoaded(adView, placement, impressionData);
        }
    }
}
