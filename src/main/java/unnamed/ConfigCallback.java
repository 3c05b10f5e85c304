/*
 * Routes the outcome of a configuration request into its WaterfallLoader. Errors and cancellation
 * end in fail with a message. A received configuration is applied and then either continues the
 * waterfall or stops it.
 */
package unnamed;

import io.bidmachine.protobuf.Waterfall;

public final class ConfigCallback implements Callback, FailureCallback {

    public final WaterfallLoader presenter;

    public ConfigCallback(WaterfallLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(Object o) {
        ErrorInfo errorInfo = (ErrorInfo) o;
        // A missing ErrorInfo still fails the loader, with "Unknown" as the reason.
        this.presenter.fail(errorInfo != null ? errorInfo.message : "Unknown");
    }

    @Override
    public final void onCanceled() {
        this.presenter.fail("Request is canceled");
    }

    @Override
    public final void onSuccess(Object o) {
        Waterfall.Configuration configuration = (Waterfall.Configuration) o;
        WaterfallLoader loader = this.presenter;
        LoaderLogger logger = loader.logger;
        if (configuration == null) {
            loader.fail("Configuration response is null");
            return;
        }
        TrackingLogger.log(logger, new LoaderLogMessage(loader, 3));
        loader.applyConfiguration(configuration);
        // Loading continues unless the configuration asks to break and ignoreBreak is not set. On
        // a break, the pending request is cleared and inProgress goes back to false without
        // calling loadNext.
        if (loader.ignoreBreak.get() || !configuration.getShouldBreak()) {
            loader.loadNext();
            return;
        }
        TrackingLogger.log(logger, new LoaderLogMessage(loader, 1));
        loader.pendingRequest = null;
        loader.inProgress.set(false);
    }
}
