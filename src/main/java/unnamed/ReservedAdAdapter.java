/*
 * Binds an ad that was reserved earlier, found by its NetworkAdUnit, to the view-holder callbacks
 * passed into loadAd. The int type picks one of two paths, and source holds the owner for that
 * path: a ReservedAdGroup for type 0, an InternalAdapterSource otherwise. loadAd must run first,
 * because on success it stores the found ad in listener. pause, close and getExtras later read
 * listener, and close clears it. When no ad is found, a NetworkAdUnitTask is submitted to the
 * owner's tracker and the callback is failed.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.ContextProvider;
import io.bidmachine.ExpirationHandler;
import io.bidmachine.NetworkAdUnit;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class ReservedAdAdapter extends BaseAdapter {
    /**
     * In loadAd, pause and close, 0 selects the ReservedAdGroup path and every other value selects
     * the internal path. getExtras special-cases only the value 1.
     */
    public final int type;
    public final Object source;
    /**
     * Holds the ad found by loadAd. It is null before a successful load and after close, and pause
     * and close skip their work while it is null.
     */
    public ExpirationHandler.Listener listener;

    public ReservedAdAdapter(int type, Object source) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final void loadAd(ContextProvider contextProvider, AdClickCallback adClickCallback, AdEventCallback adEventCallback, AdParams params, NetworkAdUnit networkAdUnit) {
        switch (this.type) {
            case 0:
                AdViewHolder adViewHolder = (AdViewHolder) adClickCallback;
                Selector selector = (Selector) adEventCallback;
                ReservedAdGroup source = (ReservedAdGroup) this.source;
                String n = params.getString("ad_unit_id");
                String str = params.getString("score");
                String str2 = params.getString("price");
                // The params are checked in the order ad_unit_id, score, price, and each one fails
                // when null or empty. The first failing check reports a missingParam load failure
                // and returns. For example, if both score and price are missing, only score is
                // reported.
                if (!TextUtils.isEmpty(n)) {
                    if (!TextUtils.isEmpty(str)) {
                        if (!TextUtils.isEmpty(str2)) {
                            boolean z = source.customVisibility;
                            // Unless the group customizes visibility, the holder's visibility
                            // source is switched to BidMachine before the ad is looked up.
                            if (!z) {
                                AdHolder visibilityHolder = (AdHolder) adViewHolder;
                                visibilityHolder.getClass();
                                ((AdProcessCallback) visibilityHolder.callback).setVisibilitySource(VisibilitySource.BidMachine);
                            }
                            // This wrapper is the callback handed to the found ad, and it is also
                            // the one failures are reported to on this path.
                            ReservedCallback reservedCallback = new ReservedCallback(adViewHolder);
                            ReservedAd reservedAdB = ((ReservedAdStore) source.store).find(networkAdUnit);
                            if (reservedAdB != null) {
                                if (reservedAdB instanceof ReservedAdImpl) {
                                    // The ad holds the callback only weakly, so the ad does not by
                                    // itself keep the callback and its holder reachable.
                                    reservedAdB.callbackRef = new WeakReference(reservedCallback);
                                    ReservedAdImpl reservedAdImpl = (ReservedAdImpl) reservedAdB;
                                    // Saving the ad here is what lets pause and close reach it
                                    // later.
                                    this.listener = (ExpirationHandler.Listener) reservedAdImpl;
                                    AdViewHolder accessViewHolder = (AdViewHolder) adViewHolder;
                                    // Every kind keeps its view in the same field.
                                    AdManagerAdView adManagerAdViewI;
                                    switch (reservedAdImpl.kind) {
                                        case 0:
                                            adManagerAdViewI = reservedAdImpl.adView;
                                            break;
                                        case 1:
                                            adManagerAdViewI = reservedAdImpl.adView;
                                            break;
                                        default:
                                            adManagerAdViewI = reservedAdImpl.adView;
                                            break;
                                    }
                                    ((AdRenderer) accessViewHolder).onAdViewReady(adManagerAdViewI);
                                } else {
                                    // The found ad is passed to fail together with the error,
                                    // unlike the lookup miss below, which passes null.
                                    ReservedAdGroup.fail(reservedCallback, reservedAdB, AdError.withMessage("InternalGAM object has an incompatible ad type"));
                                }
                            } else {
                                // On a lookup miss, a task built with the value 3 goes to the
                                // group's tracker; the internal path uses 5 instead. The callback
                                // is then failed with no ad.
                                Tracker tracker = (Tracker) source.tracker;
                                NetworkAdUnitTask networkAdUnitTask = new NetworkAdUnitTask(networkAdUnit, 3);
                                ViewUpdater.submit(tracker, networkAdUnitTask);
                                ReservedAdGroup.fail(reservedCallback, null, AdError.withMessage("Can't find reserved GAMAd by NetworkAdUnit"));
                            }
                            // Returning here means the missingParam code below runs only when one
                            // of the three checks failed.
                            return;
                        }
                        AdError error = AdError.missingParam("price");
                        AdHolder adHolder = (AdHolder) adViewHolder;
                        adHolder.getClass();
                        ((AdProcessCallback) adHolder.callback).processLoadFail(error);
                        return;
                    }
                    AdError error2 = AdError.missingParam("score");
                    AdHolder adHolder2 = (AdHolder) adViewHolder;
                    adHolder2.getClass();
                    ((AdProcessCallback) adHolder2.callback).processLoadFail(error2);
                    return;
                }
                AdError adErrorD = AdError.missingParam("ad_unit_id");
                AdHolder adHolder3 = (AdHolder) adViewHolder;
                adHolder3.getClass();
                ((AdProcessCallback) adHolder3.callback).processLoadFail(adErrorD);
                return;
            default:
                AdViewHolder adViewHolder2 = (AdViewHolder) adClickCallback;
                Selector selector2 = (Selector) adEventCallback;
                // This path runs no parameter checks and goes straight to the lookup in the
                // adapter's store.
                InternalCallback internalCallback = new InternalCallback(adViewHolder2);
                InternalAdapter source2 = (InternalAdapter) ((InternalAdapterSource) this.source);
                AdContext adContextC = source2.store.find(networkAdUnit);
                if (adContextC != null) {
                    if (adContextC instanceof InternalAdImpl) {
                        adContextC.callbackRef = new WeakReference(internalCallback);
                        this.listener = (ExpirationHandler.Listener) adContextC;
                        // Here the visibility handoff depends on the ad's own config flag rather
                        // than on a group setting, and it happens after listener has been set.
                        if (((InternalAdImpl) adContextC).config.getOverrideCallbacks()) {
                            AdHolder visibilityHolder2 = (AdHolder) adViewHolder2;
                            visibilityHolder2.getClass();
                            ((AdProcessCallback) visibilityHolder2.callback).setVisibilitySource(VisibilitySource.BidMachine);
                        }
                        AdViewHolder accessViewHolder2 = (AdViewHolder) adViewHolder2;
                        AdManagerAdView adManagerAdViewI2 = ((InternalAdImpl) adContextC).getAdView();
                        ((AdRenderer) accessViewHolder2).onAdViewReady(adManagerAdViewI2);
                    } else {
                        InternalAdapter.fail(internalCallback, adContextC, AdError.withMessage("InternalAd object has an incompatible ad type"));
                    }
                    return;
                }
                // Like the type 0 miss, the tracker is told before the callback is failed with a
                // null ad.
                Tracker tracker2 = source2.tracker;
                NetworkAdUnitTask networkAdUnitTask2 = new NetworkAdUnitTask(networkAdUnit, 5);
                ViewUpdater.submit(tracker2, networkAdUnitTask2);
                InternalAdapter.fail(internalCallback, null, AdError.withMessage("Can't find reserved InternalAd by NetworkAdUnit"));
                return;
        }
    }

    @Override
    public Map getExtras() {
        // Only type 1 returns the loaded ad's extras, or null when nothing is loaded. Any other
        // type falls back to the base class.
        switch (this.type) {
            case 1:
                AdContext adContext = (InternalAdImpl) this.listener;
                return adContext != null ? adContext.extras : null;
            default:
                return super.getExtras();
        }
    }

    @Override
    public final void pause() {
        switch (this.type) {
            case 0:
                ReservedAdImpl reservedAdImpl = (ReservedAdImpl) this.listener;
                if (reservedAdImpl != null) {
                    reservedAdImpl.pause();
                }
                break;
            default:
                AdContext adContext = (InternalAdImpl) this.listener;
                if (adContext != null) {
                    adContext.pause();
                }
                break;
        }
    }

    @Override
    public final void close() {
        switch (this.type) {
            case 0:
                ReservedAdImpl reservedAdImpl = (ReservedAdImpl) this.listener;
                if (reservedAdImpl != null) {
                    int i = reservedAdImpl.state;
                    // The flag passed to close is true only when state is non-zero and
                    // StringUtils.ordinal(state) is at least 4. A state of 0 yields false without
                    // calling ordinal. Clearing listener afterwards makes a repeated close do
                    // nothing.
                    reservedAdImpl.close(i != 0 && StringUtils.ordinal(i) >= 4);
                    this.listener = null;
                }
                break;
            default:
                AdContext adContext = (InternalAdImpl) this.listener;
                if (adContext != null) {
                    int i2 = adContext.state;
                    // This applies the same close rule as the type 0 branch, here to the internal
                    // ad.
                    adContext.close(i2 != 0 && StringUtils.ordinal(i2) >= 4);
                    this.listener = null;
                }
                break;
        }
    }
}
