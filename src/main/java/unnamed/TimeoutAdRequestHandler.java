/*
 * Passes ad load outcomes on to the listeners held by BaseSubscriber and guards a request with a
 * timer. scheduleTimeout arms a TimeoutRunnable on the given scheduler, with the delay read from
 * the REQUEST_TIMEOUT_MS flag. onFailure cancels that timer before it reports the failure.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zze;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutAdRequestHandler extends BaseSubscriber implements TimeoutListener {

    /**
     * When true, onFailure returns at once, without cancelling the timer or notifying anyone.
     */
    public boolean completed = false;
    public final ScheduledExecutorService scheduler;
    /**
     * Null until scheduleTimeout runs. Because onFailure checks for null, a failure before
     * scheduling only notifies listeners.
     */
    public ScheduledFuture timeoutFuture;

    public TimeoutAdRequestHandler(AdEventListener listener, Set set, ExecutorRegistry executorRegistry, ScheduledExecutorService scheduledExecutorService) {
        super(set);
        this.scheduler = scheduledExecutorService;
        addListener(listener, executorRegistry);
    }

    @Override
    public final void onAdFailedToLoad(zze adError) {
        notifyListeners(new ErrorCall(8, adError));
    }

    @Override
    public final void onAdLoaded() {
        notifyListeners(ListenerCalls.LOADED);
    }

    @Override
    public final void onFailure(AdFailure failure) {
        ScheduledFuture scheduledFuture;
        if (this.completed) {
            return;
        }
        scheduledFuture = this.timeoutFuture;
        if (scheduledFuture != null) {
            // Passing true lets cancel interrupt the timeout task if it is already running.
            scheduledFuture.cancel(true);
        }
        notifyListeners(new FailureCall(12, failure));
    }

    public final void scheduleTimeout() {
        // The flag value is read as an Integer and used as milliseconds. Each call replaces the
        // stored future without cancelling an earlier one.
        this.timeoutFuture = this.scheduler.schedule(new TimeoutRunnable(21, this), ((Integer) zzbd.zzc().a(FlagConstants.REQUEST_TIMEOUT_MS)).intValue(), TimeUnit.MILLISECONDS);
    }
}
