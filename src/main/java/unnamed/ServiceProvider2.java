/*
 * Builds a ServiceBundle by resolving each injected provider in turn and passing the results, plus
 * the shared BackgroundExecutor instance, to the ServiceBundle constructor. Every get call
 * resolves all providers again and returns a new bundle; whether the individual dependencies are
 * shared depends on each provider. The casts tie each provider to the type it must produce, so a
 * provider returning another type makes get fail with a ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceProvider2 implements ValueProvider {
    public final SupplierBase contextProvider;
    public final LazyProvider timeProvider;
    public final LazyProvider storageProvider;
    public final LazyProvider preferencesProvider;
    public final LazyProvider clockProvider;
    public final SupplierBase lifecycleProvider;
    public final LazyProvider configProvider;
    public final SupplierBase executorProvider;
    public final LazyProvider eventsProvider;
    public final LazyProvider sessionProvider;
    public final CombineNode sourceClock;
    public final LazyProvider idProvider;

    public ServiceProvider2(SupplierBase contextProvider, LazyProvider timeProvider, LazyProvider storageProvider, LazyProvider preferencesProvider, LazyProvider clockProvider, SupplierBase lifecycleProvider, LazyProvider configProvider, SupplierBase executorProvider, LazyProvider eventsProvider, LazyProvider sessionProvider, CombineNode sourceClock, LazyProvider idProvider) {
        this.contextProvider = contextProvider;
        this.timeProvider = timeProvider;
        this.storageProvider = storageProvider;
        this.preferencesProvider = preferencesProvider;
        this.clockProvider = clockProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
        this.eventsProvider = eventsProvider;
        this.sessionProvider = sessionProvider;
        this.sourceClock = sourceClock;
        this.idProvider = idProvider;
    }

    @Override
    public final ServiceBundle get() {
        // The context comes from the ContextProvider2 getter rather than from get, so
        // contextProvider must be a ContextProvider2.
        Context context = ((ContextProvider2) this.contextProvider).getContext();
        TimeSource timeSource = (TimeSource) this.timeProvider.get();
        Storage storage = (Storage) this.storageProvider.get();
        // Field names and produced types differ here: preferencesProvider supplies the
        // AdListenerSubscriber and clockProvider the PreferencesStore, so keep this mapping when
        // reordering arguments.
        AdListenerSubscriber adPrefs = (AdListenerSubscriber) this.preferencesProvider.get();
        PreferencesStore preferencesStore = (PreferencesStore) this.clockProvider.get();
        LifecycleSource lifecycleSource = (LifecycleSource) this.lifecycleProvider.get();
        ConfigSource configSource = (ConfigSource) this.configProvider.get();
        // The executor registry is not injected but read from a static singleton and passed
        // through Preconditions2.checkNotNull before use.
        ExecutorRegistry executorRegistry = BackgroundExecutor.instance;
        Preconditions2.checkNotNull(executorRegistry);
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.executorProvider.get();
        EventSource eventSource = (EventSource) this.eventsProvider.get();
        AdEventSink adEventSink = (AdEventSink) this.sessionProvider.get();
        // sourceClock is a CombineNode whose provide call yields the PlanItemBinding.
        PlanItemBinding planItemBinding = this.sourceClock.provide();
        IdSource idSource = (IdSource) this.idProvider.get();
        return new ServiceBundle(context, timeSource, storage, adPrefs, preferencesStore, lifecycleSource, configSource, executorRegistry, scheduledExecutorService, eventSource, adEventSink, planItemBinding, idSource);
    }
}
