/*
 * Creates AdapterWrapper objects for adapter class names in one of two ways chosen by the
 * constructor. Mode 0 loads each class once through loader, wraps it with a DefaultListener and
 * caches the wrapper in a HashMap, so later calls for the same name get the same wrapper. Mode 1
 * wraps an RtbAdapter with a RewardedAdForwarder. It takes the adapter from loader.loadRtb when
 * the RTB flag is on and otherwise from the AdapterCache given at construction, and returns null
 * when neither yields one.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;

import java.util.HashMap;

import org.json.JSONObject;

public final class AdapterProvider implements AdapterFactory {

    /**
     * Holds a HashMap of wrappers in mode 0 and the AdapterCache in mode 1, which is why it is
     * typed as Object and cast in createAdapter.
     */
    public final Object cache;
    public final AdapterLoader loader;
    /**
     * Set to 0 by the loader-only constructor and 1 by the cache constructor; any value other than
     * 0 takes the RTB path.
     */
    public final int mode;

    public AdapterProvider(AdapterLoader loader) {
        this.mode = 0;
        this.cache = new HashMap<>();
        this.loader = loader;
    }

    public AdapterProvider(AdapterCache adapterCache, AdapterLoader adapterLoader) {
        this.mode = 1;
        this.cache = adapterCache;
        this.loader = adapterLoader;
    }

    @Override
    public final AdapterWrapper createAdapter(String className, JSONObject adapterParams) throws AdapterException {
        switch (mode) {
            case 0: {
                AdapterWrapper wrapper;
                // The lookup, load and put happen under one lock so two threads asking for the
                // same name cannot both load it; if load throws, nothing is cached and the next
                // call tries again.
                synchronized (this) {
                    HashMap<String, AdapterWrapper> wrappers = (HashMap<String, AdapterWrapper>) cache;
                    wrapper = wrappers.get(className);
                    if (wrapper == null) {
                        AdapterBase adapter = loader.load(className, adapterParams);
                        wrapper = new AdapterWrapper(adapter, new DefaultListener(), className);
                        wrappers.put(className, wrapper);
                    }
                }
                return wrapper;
            }
            default: {
                RtbAdapter adapter = null;
                AdapterWrapper wrapper = null;
                // With the flag on, every call asks loader.loadRtb and the cache is not consulted;
                // a RemoteException is passed to zzo.zzg and leaves the result null.
                if (((Boolean) zzbd.zzc().a(FlagConstants.RTB_ADAPTER_FLAG)).booleanValue()) {
                    try {
                        // Keeps the checked RemoteException catch valid.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        adapter = loader.loadRtb(className);
                    } catch (RemoteException e) {
                        zzo.zzg("Coundn't create RTB adapter: ", e);
                    }
                } else {
                    AdapterCache adapterCache = (AdapterCache) cache;
                    if (adapterCache.adapters.containsKey(className)) {
                        adapter = (RtbAdapter) adapterCache.adapters.get(className);
                    }
                }
                if (adapter != null) {
                    RewardedAdForwarder forwarder = new RewardedAdForwarder();
                    wrapper = new AdapterWrapper(adapter, forwarder, className);
                }
                return wrapper;
            }
        }
    }
}
