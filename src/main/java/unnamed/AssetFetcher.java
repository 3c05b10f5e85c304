/*
 * Gathers the results for one request type into a single future after checking two readiness
 * flags. The constructor picks the key set once from the provider that matches the request type's
 * ordinal. fetchAll then does one of three things: it returns an early value, defers to the
 * source, or submits every key and merges the results with a combiner on the calling thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class AssetFetcher {
  public final ResultState resultHolder;
  public final TaskSource source;
  public final TaskState state;

  public final Set futures;

  public final EventLogger scheduler;

  public final String name;
  public final ExecutionPolicy executionPolicy;

  public AssetFetcher(TaskSource source, TaskState state, ResultState resultHolder, RequestType requestType, String name, ExecutionPolicy executionPolicy, SetProvider zeroProvider,
                      SetProvider oneProvider, SetProvider twoProvider, EventLogger scheduler) {
    this.source = source;
    this.state = state;
    this.name = name;
    this.resultHolder = resultHolder;
    this.executionPolicy = executionPolicy;
    this.scheduler = scheduler;
    // Ordinals 0, 1 and 2 select the zero, one and two providers. Any other ordinal ends in a
    // throw, so construction fails.
    int i = requestType.ordinal();
    if (i == 0) {
      this.futures = zeroProvider.get();
    } else if (i == 1) {
      this.futures = oneProvider.get();
    } else if (i != 2) {
      com.appodeal.ads.o1.i();
      throw null;
    } else {
      this.futures = twoProvider.get();
    }
  }

  public final ListenableResult fetchAll() {
    TaskState taskState = this.state;
    boolean ready;
    // Each flag is read under its owner's lock and then used outside it.
    synchronized (taskState) {
      ready = taskState.ready;
    }
    if (!ready) {
      return AsyncUtils.immediateFuture(Integer.toString(7));
    }
    ResultState results = this.resultHolder;
    boolean done;
    synchronized (results) {
      done = results.done;
    }
    // Until the results are done, the work goes to the source asynchronously and the key set is
    // not touched.
    if (!done) {
      ContentFetcher fetcher = new ContentFetcher(this, 1);
      return AsyncUtils.callAsync(this.source, fetcher);
    }
    Set tasks = this.futures;
    ArrayList list = new ArrayList<>(tasks.size());
    for (SourceKey key : (Set<SourceKey>) tasks) {
      list.add(((ExecutorRegistry) this.source).submit(key));
    }
    ResultList all = ResultList.copyOf(list);
    ContentFetcher combiner = new ContentFetcher(this, 0);
    SameThreadExecutor executor = SameThreadExecutor.INSTANCE;
    AggregateResult aggregate = new AggregateResult(all, false, false);
    aggregate.task = new AggregateCallback(aggregate, combiner, executor);
    aggregate.init();
    return aggregate;
  }
}
