/*
 * Immutable holder for one ad request: its id, ad format, test flag and JSON signals, plus the
 * version string taken from a VersionInfoParcel.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.json.JSONObject;

public final class AdRequestInfo {
    public final JSONObject signals;
    public final String requestId;
    public final String adFormat;
    public final boolean isTest;
    public final String afmaVersion;

    public AdRequestInfo(String requestId, VersionInfoParcel versionInfo, String adFormat, JSONObject signals, boolean isTest) {
        // Only afmaVersion is copied out, so the parcel itself is not kept.
        this.afmaVersion = versionInfo.afmaVersion;
        this.signals = signals;
        this.requestId = requestId;
        this.adFormat = adFormat;
        this.isTest = isTest;
    }
}
