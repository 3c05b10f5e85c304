/*
 * Builds ad signals for a request. buildSignals loads the request, extras and a new adapter bridge
 * into the stored request builder. It then assembles a signal component from the app component,
 * the signal source and that builder, and runs the task the component creates.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzbd;

public final class SignalRequestTask extends SignalTask {
    public final AppComponent signalFactory;
    public final SignalRequestBuilder requestBuilder;
    public final SignalSource signalSource;
    public final SignalCallbacks callbacks;
    public final SignalConfig flagProvider;

    public SignalRequestTask(AppComponent factory, SignalRequestBuilder builder, SignalSource source, SignalCallbacks cb, SignalConfig fp) {
        signalFactory = factory;
        requestBuilder = builder;
        signalSource = source;
        callbacks = cb;
        flagProvider = fp;
    }

    @Override
    public final SignalResult buildSignals(SignalRequest request, Bundle extras, AdSignals adSignal, ScriptRef configuration) {
        // The builder comes from the field, so each call overwrites the request, extras and bridge
        // left by the previous call.
        SignalRequestBuilder builder = requestBuilder;
        builder.request = request;
        builder.extras = extras;
        builder.bridge = new AdapterBridge(configuration, adSignal, callbacks, 28);
        FlagKey flag = FlagConstants.signalConfigFlag;
        // config is assigned only when the signal config flag reads true. Otherwise the builder
        // keeps whatever config it already held.
        if ((Boolean) zzbd.zzc().get(flag)) {
            builder.config = flagProvider;
        }
        // signalFactory must actually be an AppComponentImpl, or this cast throws
        // ClassCastException.
        AppComponentImpl component = ((AppComponentImpl) this.signalFactory).impl;
        SignalRequestModule module = new SignalRequestModule(builder);
        SignalSource source = signalSource;
        Preconditions2.requireInstance(SignalSource.class, source);
        SignalComponent signals = new SignalComponentBuilder(component, new AdCallbackType(15), source, module, new ResponseHolder(12), null, null).build();
        // The component both creates the task and runs it, and the run result is returned as the
        // SignalResult.
        return signals.run(signals.createTask());
    }
}
