/*
 * Lazily builds and caches one ad loader per ad format. On the first request for a format it reads
 * six flag values (three integers, then three strings) into an AdLoaderConfig, using the rewarded,
 * interstitial or app-open set of flags. It then wraps a new AdLoader in a LoadCallback bound to
 * the caller's listener and request holder and stores both as one entry. Later calls for the same
 * format return that cached entry and ignore the context, listener and holder they pass.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzbd;

import java.util.HashMap;

public final class AdLoaderRegistry {
    /**
     * Holds at most one entry per format, keyed by the format value; nothing in this class removes
     * entries.
     */
    public final HashMap<AdFormat, LoaderEntry> loaders = new HashMap<>();

    public final LoaderEntry getOrCreateLoader(AdFormat adFormat, Context context, AdLoadListener listener, RequestHolder requestHolder) {
        LoaderEntry loaderTuple = this.loaders.get(adFormat);
        if (loaderTuple == null) {
            // Any format other than the three handled below leaves options null, and that null is
            // passed to the AdLoader constructor as it is.
            AdLoaderConfig options = null;
            if (adFormat == AdFormat.Rewarded) {
                options = new AdLoaderConfig(context, adFormat,
                        (Integer) zzbd.zzc().getFlagValue(FlagConstants.REWARDED_FIRST_INT),
                        (Integer) zzbd.zzc().getFlagValue(FlagConstants.REWARDED_SECOND_INT),
                        (Integer) zzbd.zzc().getFlagValue(FlagConstants.REWARDED_THIRD_INT),
                        (String) zzbd.zzc().getFlagValue(FlagConstants.REWARDED_FIRST_STRING),
                        (String) zzbd.zzc().getFlagValue(FlagConstants.REWARDED_SECOND_STRING),
                        (String) zzbd.zzc().getFlagValue(FlagConstants.REWARDED_THIRD_STRING));
            } else if (adFormat == AdFormat.Interstitial) {
                options = new AdLoaderConfig(context, adFormat,
                        (Integer) zzbd.zzc().getFlagValue(FlagConstants.INTERSTITIAL_FIRST_INT),
                        (Integer) zzbd.zzc().getFlagValue(FlagConstants.INTERSTITIAL_SECOND_INT),
                        (Integer) zzbd.zzc().getFlagValue(FlagConstants.INTERSTITIAL_THIRD_INT),
                        (String) zzbd.zzc().getFlagValue(FlagConstants.INTERSTITIAL_FIRST_STRING),
                        (String) zzbd.zzc().getFlagValue(FlagConstants.INTERSTITIAL_SECOND_STRING),
                        (String) zzbd.zzc().getFlagValue(FlagConstants.INTERSTITIAL_THIRD_STRING));
            } else if (adFormat == AdFormat.AppOpen) {
                options = new AdLoaderConfig(context, adFormat,
                        (Integer) zzbd.zzc().getFlagValue(FlagConstants.APP_OPEN_FIRST_INT),
                        (Integer) zzbd.zzc().getFlagValue(FlagConstants.APP_OPEN_SECOND_INT),
                        (Integer) zzbd.zzc().getFlagValue(FlagConstants.APP_OPEN_THIRD_INT),
                        (String) zzbd.zzc().getFlagValue(FlagConstants.APP_OPEN_FIRST_STRING),
                        (String) zzbd.zzc().getFlagValue(FlagConstants.APP_OPEN_SECOND_STRING),
                        (String) zzbd.zzc().getFlagValue(FlagConstants.APP_OPEN_THIRD_STRING));
            }

            AdLoader adLoader = new AdLoader(options);
            // The callback captures this call's listener and request holder, so they stay attached
            // for as long as the entry is cached.
            LoadCallback loadCallback = new LoadCallback(adLoader, listener, requestHolder);
            LoaderEntry newTuple = new LoaderEntry(adLoader, loadCallback);
            // Storing the entry makes every later call for this format skip construction and
            // return the same loader and callback.
            this.loaders.put(adFormat, newTuple);
            return newTuple;
        }

        return loaderTuple;
    }
}
