/*
 * Extends cp0 with a context, an x37, an ih7 observer and the system TelephonyManager. It also
 * keeps a static table that reduces Android's detailed network states to coarse wb6 states.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import com.google.android.gms.ads.internal.util.zzj;

public final class NetworkStateMonitor extends cp0 {
    /**
     * Keys are DetailedState ordinals, so lookups must pass state.ordinal(). A SparseArray returns
     * null for any key that was never put.
     */
    public static final SparseArray STATE_MAP;

    public final TelephonyManager telephonyManager;
    public final Context context;
    public final x37 settings;
    public final ih7 observer;
    public id6 listener;

    public NetworkStateMonitor(Context context, x37 settings, ih7 observer, er5 eventSource, zzj zzj) {
        super(eventSource, zzj);
        this.context = context;
        this.settings = settings;
        this.observer = observer;
        // "phone" is the value of Context.TELEPHONY_SERVICE, so this fetches the TelephonyManager
        // once, at construction.
        this.telephonyManager = (TelephonyManager) context.getSystemService("phone");
    }

    static {
        SparseArray sparseArray = new SparseArray();
        STATE_MAP = sparseArray;
        // Thirteen states collapse onto five values. For example, OBTAINING_IPADDR, AUTHENTICATING
        // and CAPTIVE_PORTAL_CHECK count as CONNECTING, while BLOCKED, IDLE and SCANNING count as
        // DISCONNECTED.
        sparseArray.put(NetworkInfo.DetailedState.CONNECTED.ordinal(), wb6.CONNECTED);
        sparseArray.put(NetworkInfo.DetailedState.AUTHENTICATING.ordinal(), wb6.CONNECTING);
        sparseArray.put(NetworkInfo.DetailedState.CONNECTING.ordinal(), wb6.CONNECTING);
        sparseArray.put(NetworkInfo.DetailedState.OBTAINING_IPADDR.ordinal(), wb6.CONNECTING);
        sparseArray.put(NetworkInfo.DetailedState.DISCONNECTING.ordinal(), wb6.DISCONNECTING);
        sparseArray.put(NetworkInfo.DetailedState.BLOCKED.ordinal(), wb6.DISCONNECTED);
        sparseArray.put(NetworkInfo.DetailedState.DISCONNECTED.ordinal(), wb6.DISCONNECTED);
        sparseArray.put(NetworkInfo.DetailedState.FAILED.ordinal(), wb6.DISCONNECTED);
        sparseArray.put(NetworkInfo.DetailedState.IDLE.ordinal(), wb6.DISCONNECTED);
        sparseArray.put(NetworkInfo.DetailedState.SCANNING.ordinal(), wb6.DISCONNECTED);
        sparseArray.put(NetworkInfo.DetailedState.SUSPENDED.ordinal(), wb6.SUSPENDED);
        sparseArray.put(NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK.ordinal(), wb6.CONNECTING);
        sparseArray.put(NetworkInfo.DetailedState.VERIFYING_POOR_LINK.ordinal(), wb6.CONNECTING);
    }
}
