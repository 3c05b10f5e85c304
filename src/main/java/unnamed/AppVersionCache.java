/*
 * Reads the app's version code from the package manager and keeps it in cachedVersionCode, so
 * later calls return it without a lookup.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Caches the version code of the running app. */
public final class AppVersionCache {
    public static final gd8 LOG = new gd8("PackageStateCache", 7);
    public final Context context;
    /**
     * -1 means not looked up yet. It is also stored after a failed lookup, so the lookup is
     * retried on the next call.
     */
    public int cachedVersionCode = -1;

    public AppVersionCache(Context appContext) {
        this.context = appContext;
    }

    /**
     * Synchronized so concurrent first calls cannot race on the cache field.
     */
    public final synchronized int getVersionCode() {
        if (this.cachedVersionCode == -1) {
            int code;
            try {
                String pkg = this.context.getPackageName();
                PackageInfo info = this.context.getPackageManager().getPackageInfo(pkg, 0);
                code = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                LOG.c("The current version of the app could not be retrieved");
                code = -1;
            }
            this.cachedVersionCode = code;
        }
        return this.cachedVersionCode;
    }
}
