/*
 * Supplies one of two values from the context of the ConnectDialog held in holder, read at call
 * time: kind 0 yields a new ConfigReader on every get call, and any other kind yields the
 * application's metadata string under local_testing_dir.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class MetadataSupplier implements Supplier {
    public final int kind;
    public final ViewGroupHolder holder;

    public MetadataSupplier(ViewGroupHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ViewGroupHolder holder = this.holder;
        switch (kind) {
            case 0:
                Context context = ((ConnectDialog) holder.value).context;
                return new ConfigReader(context);
            default:
                Context appContext = ((ConnectDialog) holder.value).context;
                BaseBundle bundle;
                try {
                    // Missing metadata and an unknown package both produce null rather than an
                    // exception, so callers must handle a null result.
                    bundle = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 128).metaData;
                    if (bundle == null) {
                        return null;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
                return bundle.getString("local_testing_dir");
        }
    }
}
