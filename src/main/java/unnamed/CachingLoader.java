/*
 * Builds an asynchronous load chain. A fetch task runs on the data source's executor, and its
 * output is parsed. When retries are on, the result also passes through an error fallback and a
 * retry step. The chain ends in an indexed callback bound to this loader. A listener is attached
 * on the loader's own executor before the final future is returned, and the config's mode and
 * retry flag are read once per load call.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class CachingLoader implements AsyncLoader {
    public final LoaderConfig config;
    public final EventLogger scheduler;
    public final ResultSink sink;
    public final DataSource source;
    public final ExecutorService executor;
    public final AtomicReference pending = new AtomicReference<>();

    public CachingLoader(LoaderConfig config, DataSource source, ResultSink sink, ExecutorService executor, EventLogger scheduler) {
        this.config = config;
        this.source = source;
        this.sink = sink;
        this.executor = executor;
        this.scheduler = scheduler;
    }

    @Override
    public final ListenableResult load() {
        LoaderConfig config = this.config;
        int mode = config.mode();
        boolean retryEnabled = config.retryEnabled();
        DataSource source = this.source;
        // Throws NullPointerException for a null source before any task is built.
        source.getClass();
        FetchTask task = new FetchTask(source, mode);
        ChainedFuture fetched = ChainedFuture.from(FutureOps.submit(source.executor, task));
        ResponseParser parser = ResponseParser.DEFAULT;
        InlineExecutor direct = InlineExecutor.INSTANCE;
        PendingResult parsed = FutureOps.transform(fetched, parser, direct);
        // with retries on and mode other than 2, failures are caught and handed to the retry step
        ListenableResult result = FutureOps.transformAsync(
                ChainedFuture.from(retryEnabled && mode != 2
                        ? FutureOps.transform(FutureOps.catching(ChainedFuture.from(parsed), Throwable.class, ErrorFallbacks.DEFAULT, direct), new RetryFunction(source), direct)
                        : parsed),
                new IndexedCallback(9, this), direct);
        // The listener is attached only after the whole chain is assembled, so it observes the
        // final result, including any fallback and retry step.
        IndexedRunnable listener = new IndexedRunnable(25, this);
        result.addListener(new ListenerBridge(result, 0, listener), this.executor);
        return result;
    }
}
