/*
 * Provider that builds a service from a context, a config holder read from a lazy provider, and
 * version info. The two constructors take the same three dependencies in a different order, and
 * that order is what sets the kind. Kind 0 constructs a DefaultService directly with the shared
 * background executor, while kind 1 hands the inputs to a ServiceBuilder and null-checks the
 * result.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class ServiceProvider implements ValueProvider {
    public final int kind;
    public final ContextProvider2 contextProvider;
    public final VersionSource versionProvider;
    public final LazyProvider gtProvider;

    public ServiceProvider(ContextProvider2 contextProvider2, LazyProvider lazyProvider, VersionSource versionSource) {
        this.kind = 0;
        this.contextProvider = contextProvider2;
        this.gtProvider = lazyProvider;
        this.versionProvider = versionSource;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Context context = this.contextProvider.getContext();
                // The lazy provider is queried again on each get call, and kind 0 creates a new
                // DefaultService every time.
                ConfigHolder configHolder = (ConfigHolder) this.gtProvider.get();
                VersionInfoParcel versionInfoParcel = this.versionProvider.getVersionInfo();
                TaskExecutor executor = BackgroundExecutor.DEFAULT;
                // The shared executor is checked for null before being passed in; kind 1 checks
                // the built service instead.
                Preconditions2.checkNotNull(executor);
                return new DefaultService(context, configHolder, versionInfoParcel, executor);
            }
            default: {
                Context context = this.contextProvider.getContext();
                VersionInfoParcel versionInfoParcel = this.versionProvider.getVersionInfo();
                // The builder takes its arguments as context, version info, then config holder,
                // which is a different order from the DefaultService constructor.
                ConfiguredService b = new ServiceBuilder().build(context, versionInfoParcel, (ConfigHolder) this.gtProvider.get());
                Preconditions2.checkNotNull(b);
                return b;
            }
        }
    }

    /**
     * Same dependencies as the first constructor in a different order; calling this one selects
     * kind 1.
     */
    public ServiceProvider(ContextProvider2 contextProvider2, VersionSource versionSource, LazyProvider lazyProvider) {
        this.kind = 1;
        this.contextProvider = contextProvider2;
        this.versionProvider = versionSource;
        this.gtProvider = lazyProvider;
    }
}
