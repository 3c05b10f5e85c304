/*
 * On each get call, builds an ExecutorTask pairing an AdFetcher for the data source's current
 * response with an executor from the lazy provider.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ProviderFactory2 implements ValueProvider {
    public final ResponseSource dataSource;
    public final SupplierBase executorProvider;

    public ProviderFactory2(ResponseSource dataSource, LazyProvider executorProvider) {
        this.dataSource = dataSource;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // A new AdFetcher and ExecutorTask are created on every call.
        final AdResponse2 response = this.dataSource.responseProvider.get();
        final AdFetcher adFetcher = new AdFetcher(response);
        final Executor executor = (Executor) this.executorProvider.get();
        return new ExecutorTask(adFetcher, executor);
    }
}
