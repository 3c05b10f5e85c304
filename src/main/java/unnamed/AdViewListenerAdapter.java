/*
 * Routes AdMob AdListener and native-format callbacks to one of several targets picked by the mode
 * field. Modes 0 to 2 hand load results to the host view's post method and notify its event
 * listener of clicks and impressions. Modes 3 to 5 update an AdStateTracker and signal a
 * TaggedDelegate, mode 6 drives an MREC callback, and mode 7 relays to a MediationNativeListener.
 * Every handler casts adView and callback by mode, so the mode given to a constructor must match
 * the objects passed with it or a ClassCastException follows. Events a mode does not handle are
 * either ignored or passed to the AdListener base class.
 */
package unnamed;

import com.appodeal.ads.adapters.admob.unified.UnifiedAdRevenueListener;
import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobNetwork;
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public final class AdViewListenerAdapter extends AdListener implements zzg, zze, zzd {
    // Selects the listener variant: 6 forwards to an MREC callback, 7 to a native mediation listener.
    public final int mode;
    /**
     * The object the events concern, cast per mode to AdCallbackHost, AdCallbackRelay,
     * AdCallbackBridge, AdStateTracker, AdView or AbstractAdViewAdapter.
     */
    public final Object adView;
    /**
     * The receiver of results: a TaggedDelegate in modes 3 to 5, a UnifiedMrecCallback in mode 6
     * and a MediationNativeListener in mode 7; modes 0 to 2 never read it.
     */
    public final Object callback;

    /**
     * General constructor; the mode given here decides how adView and callback are cast in every
     * handler below.
     */
    public AdViewListenerAdapter(Object adView, int mode, Object callback) {
        super();
        this.mode = mode;
        this.adView = adView;
        this.callback = callback;
    }


    @Override
    public final void onAdClicked() {
        // Modes 0 to 5 notify only when the host currently has a listener, so a missing listener
        // drops the click silently; any mode above 6 falls to the native listener.
        switch (mode) {
            case 0:
                AdEventListener listener = ((AdCallbackHost) adView).getEventListener();
                if (listener != null) {
                    ((AdEventDispatcher) listener).notifyClicked();

                }
                return;
            case 1:
                AdEventListener listener2 = ((AdCallbackRelay) adView).getEventListener();
                if (listener2 != null) {
                    ((AdEventDispatcher) listener2).notifyClicked();
                }
                return;
            case 2:
                AdEventListener listener3 = ((AdCallbackBridge) adView).getEventListener();
                if (listener3 != null) {
                    ((AdEventDispatcher) listener3).notifyClicked();
                }
                return;
            case 3:
            case 4:
            case 5:
                AdEventObserver observer = ((AdStateTracker) adView).getEventObserver();
                if (observer != null) {
                    ((AdEventNotifier) observer).notifyClicked();
                }
                return;
            case 6:
                // The MREC click runs the base implementation first, then the MREC callback.
                super.onAdClicked();
                ((UnifiedMrecCallback) callback).onAdClicked();
                return;
            default:
                ((MediationNativeListener) callback).onAdClicked((AbstractAdViewAdapter) adView);
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        // Modes 0 to 5 ignore close, mode 7 relays it, and every other mode, including 6, only
        // reaches the base implementation.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            case 7:
                ((MediationNativeListener) callback).onAdClosed((AbstractAdViewAdapter) adView);
                return;
            default:
                super.onAdClosed();
                return;
        }
    }


    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            // Modes 0 to 2 report the failure by posting a FailureTask to the host, each host type
            // passing its own int (3, 0 or 1) with the error.
            case 0:
                final int i = 3;
                ((AdCallbackHost) adView).post(new FailureTask(this, i, loadAdError));
                return;
            case 1:
                ((AdCallbackRelay) adView).post(new FailureTask(this, 0, loadAdError));
                return;
            case 2:
                ((AdCallbackBridge) adView).post(new FailureTask(this, 1, loadAdError));
                return;
            // Modes 3 to 5 answer a failure with signalReady, while a successful load uses
            // signalDone instead.
            case 3:
            case 4:
            case 5:
                new AdLoadError(AdLoadError.DEFAULT_DOMAIN, loadAdError.getCode(), loadAdError.getMessage());
                ((TaggedDelegate) callback).signalReady();
                return;
            case 6:
                // getClass dereferences the error, so a null argument throws NullPointerException
                // before anything is reported.
                loadAdError.getClass();
                super.onAdFailedToLoad(loadAdError);
                UnifiedAdCallback unifiedAdCallback = (UnifiedMrecCallback) callback;
                // The message and code are logged first, then the failure is reported as the error
                // mapped by UnifiedAdmobNetwork.
                unifiedAdCallback.printError(loadAdError.getMessage(), loadAdError.getCode());
                unifiedAdCallback.onAdLoadFailed(UnifiedAdmobNetwork.mapError(loadAdError));
                return;
            default:
                ((MediationNativeListener) callback).onAdFailedToLoad((AbstractAdViewAdapter) adView, loadAdError);
                return;
        }
    }


    @Override
    public void onAdImpression() {
        // Modes 0 to 5 use the same listener lookup as clicks; mode 6 and any mode other than 7
        // only reach the base implementation.
        switch (mode) {
            case 0:
                AdEventListener listener = ((AdCallbackHost) adView).getEventListener();
                if (listener != null) {
                    ((AdEventDispatcher) listener).notifyImpression();
                }
                return;
            case 1:
                AdEventListener listener2 = ((AdCallbackRelay) adView).getEventListener();
                if (listener2 != null) {
                    ((AdEventDispatcher) listener2).notifyImpression();
                }
                return;
            case 2:
                AdEventListener listener3 = ((AdCallbackBridge) adView).getEventListener();
                if (listener3 != null) {
                    ((AdEventDispatcher) listener3).notifyImpression();
                }
                return;
            case 3:
            case 4:
            case 5:
                AdEventObserver observer = ((AdStateTracker) adView).getEventObserver();
                if (observer != null) {
                    ((AdEventNotifier) observer).notifyImpression();
                }
                return;
            case 7:
                ((MediationNativeListener) callback).onAdImpression((AbstractAdViewAdapter) adView);
                return;
            default:
                super.onAdImpression();
                return;
        }
    }


    @Override
    public final void onAdLoaded() {
        switch (mode) {
            // Modes 0 to 2 do no work here but post a task to the host: IndexedTask with 28 or 29
            // for modes 0 and 1, an AdListenerTask for mode 2.
            case 0:
                final AdCallbackHost callbackHost = (AdCallbackHost) adView;
                callbackHost.post(new IndexedTask(28, this));
                return;
            case 1:
                final AdCallbackRelay callbackRelay = (AdCallbackRelay) adView;
                callbackRelay.post(new IndexedTask(29, this));
                return;
            case 2:
                final AdCallbackBridge callbackBridge = (AdCallbackBridge) adView;
                callbackBridge.post(new AdListenerTask(0, this));
                return;
            case 3:
            case 4:
            case 5:
                ((AdStateTracker) adView).markLoaded();
                ((TaggedDelegate) callback).signalDone();
                return;
            case 6:
                final UnifiedMrecCallback unifiedMrecCallback = (UnifiedMrecCallback) callback;
                final AdView mrecView = (AdView) adView;
                ResponseInfo responseInfo = mrecView.getResponseInfo();
                // Impression data is built only when the view has response info; a missing
                // response and a null result are both treated as no fill.
                ImpressionLevelData data = responseInfo != null ? io.sentry.config.a.t(responseInfo) : null;
                if (data == null) {
                    LoadingError.NoFill.getClass();
                    // No fill is logged with a fixed price-limit message and the NoFill code, then
                    // reported as a failed load rather than a loaded ad.
                    unifiedMrecCallback.printError("Admob Mediation - custom event price limit reached", LoadingError.NoFill.getCode());
                    unifiedMrecCallback.onAdLoadFailed(LoadingError.NoFill);
                } else {
                    // The revenue listener is attached before onAdLoaded, built from response info
                    // read again from the view.
                    mrecView.setOnPaidEventListener(new UnifiedAdRevenueListener(unifiedMrecCallback, mrecView.getResponseInfo()));
                    unifiedMrecCallback.onAdLoaded(mrecView, data);
                }
                return;
            // Other modes, including 7, ignore this event; native loads reach the mode 7 listener
            // through zza instead.
            default:
                return;
        }
    }


    @Override
    public void onAdOpened() {
        // Same split as onAdClosed: modes 0 to 5 ignore it, mode 7 relays it, others call the base
        // implementation.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            case 7:
                ((MediationNativeListener) callback).onAdOpened((AbstractAdViewAdapter) adView);
                return;
            default:
                super.onAdOpened();
                return;
        }
    }


    /**
     * Copies the native ad's fields into a new NativeAdMapperImpl, turns on both the
     * impression-recording and click-handling overrides, and reports the mapper to the native
     * listener as loaded.
     */
    @Override // com.google.android.gms.ads.formats.zze
    public void zza(UnifiedNativeAd unifiedNativeAd) {
        UnifiedNativeAdMapper mapper = new NativeAdMapperImpl();
        mapper.setHeadline(unifiedNativeAd.zza());
        mapper.setImages(unifiedNativeAd.zzb());
        mapper.setBody(unifiedNativeAd.zzc());
        mapper.setIcon(unifiedNativeAd.zzd());
        mapper.setCallToAction(unifiedNativeAd.zze());
        mapper.setAdvertiser(unifiedNativeAd.zzf());
        mapper.setStarRating(unifiedNativeAd.zzg());
        mapper.setStore(unifiedNativeAd.zzh());
        mapper.setPrice(unifiedNativeAd.zzi());
        mapper.zzb(unifiedNativeAd.zzk());
        mapper.setOverrideImpressionRecording(true);
        mapper.setOverrideClickHandling(true);
        mapper.zza(unifiedNativeAd.zzj());
        ((MediationNativeListener) callback).onAdLoaded((AbstractAdViewAdapter) adView, mapper);
    }

    /**
     * Custom-format events go straight to the native listener, with adView passed as the adapter.
     */
    @Override // com.google.android.gms.ads.formats.zzg
    public void zzb(CustomFormatAdData customFormatAd) {
        ((MediationNativeListener) callback).zzc((AbstractAdViewAdapter) adView, customFormatAd);
    }

    /**
     * Like zzb, but also passes the string argument through unchanged.
     */
    @Override // com.google.android.gms.ads.formats.zzd
    public void zzc(CustomFormatAdData customFormatAd, String str) {
        ((MediationNativeListener) callback).zzd((AbstractAdViewAdapter) adView, customFormatAd, str);
    }


    /**
     * MREC constructor fixing mode 6, so adView must be an AdView and the callback a
     * UnifiedMrecCallback.
     */
    public AdViewListenerAdapter(final AdView adView, final UnifiedMrecCallback unifiedMrecCallback) {
        super();
        this.mode = 6;
        this.adView = adView;
        this.callback = unifiedMrecCallback;
    }
}
