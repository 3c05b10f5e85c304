/*
 * A single Runnable that runs one of many deferred calls, chosen by the action code fixed at
 * construction. It casts target and argument to the types that call needs. Most codes forward both
 * objects unchanged to a static method of an ad SDK class. Code 6 runs a startup sequence for the
 * BidMachine object in target, using a Context argument. Code 20 copies the device model and
 * hardware version into an InitRequest builder. Codes outside 0 to 26 fall to the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import io.bidmachine.Debugger;
import io.bidmachine.DeviceInfo;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.protobuf.InitRequest;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunner implements Runnable {
    /**
     * Chosen once at construction, so one instance always runs the same branch.
     */
    public final int action;
    /**
     * Receiver or first parameter of the chosen call; its required type depends entirely on
     * action.
     */
    public final Object target;
    public final Object argument;

    /**
     * Arguments come in the order target, action, argument, unlike the field order.
     */
    public TaskRunner(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Types are not checked when the task is built, so a target or argument of the wrong type
        // shows up only here as a ClassCastException.
        switch (this.action) {
            case 0:
                com.applovin.impl.f0.b((com.applovin.impl.f0) this.target, (SensorEventListener) this.argument);
                return;
            case 1:
                com.applovin.impl.f4.b((com.applovin.impl.f4) this.target, (String) this.argument);
                return;
            case 2:
                com.applovin.impl.f4.e((com.applovin.impl.f4) this.target, (WebView) this.argument);
                return;
            case 3:
                com.applovin.impl.f6.e((com.applovin.impl.f6) this.target, (MaxErrorImpl) this.argument);
                return;
            case 4:
                com.applovin.impl.g8.a((com.applovin.impl.g8) this.target, (WeakReference) this.argument);
                return;
            case 5:
                com.applovin.impl.mediation.h.h((com.applovin.impl.mediation.h) this.target, (Runnable) this.argument);
                return;
            case 6: {
                io.bidmachine.o bidMachine = (io.bidmachine.o) this.target;
                Context context = (Context) this.argument;
                // Every startup step sits in one try, so the first Throwable is logged and all
                // steps after it are skipped for this run.
                try {
                    Debugger.setup(context);
                    StorageHolder storageHolder = bidMachine.f;
                    // A new SwitchTask over the default preferences replaces any storage the
                    // holder already had; requireNonNull makes a null preferences object fail
                    // here.
                    SwitchTask storage = new SwitchTask(25, Objects.requireNonNull(PreferenceManager.getDefaultSharedPreferences(context)));
                    storageHolder.storage = storage;
                    PreferenceObserver observer = bidMachine.k;
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    // The listener is registered before the replay below, so later changes reach
                    // the observer as well as current values.
                    defaultSharedPreferences.registerOnSharedPreferenceChangeListener((PreferenceChangeListener) observer.listener);
                    String[] keys = PreferenceObserver.KEYS;
                    // Replays the first seven entries of KEYS through the observer so it starts
                    // from the values already stored, not only from later changes.
                    for (int i = 0; i < 7; i++) {
                        observer.onPreferenceChanged(defaultSharedPreferences, keys[i]);
                    }
                    StartState startState = bidMachine.n;
                    // compareAndSet lets only the first run for a StartState schedule the
                    // ContextTask; later runs skip it.
                    if (((AtomicBoolean) startState.started).compareAndSet(false, true)) {
                        ExecutorHolder executorHolder = ReflectionInit.backgroundExecutor();
                        ContextTask task = new ContextTask(1, context, startState);
                        try {
                            // A failure to schedule is swallowed, and because the flag is already
                            // true the task is not retried later.
                            executorHolder.executor.execute(task);
                        } catch (Throwable e) {
                            // Scheduling failures are ignored.
                        }
                    }
                    io.bidmachine.t tracker = bidMachine.B;
                    ComponentHolder component = tracker.c;
                    tracker.a(new ComponentTask(component, 0));
                    // A cached value of 0 means not yet loaded. The stored first-launch time is
                    // then read, and if it is also 0 the current time is written. The value is
                    // therefore fixed by the first run and reused after restarts.
                    if (bidMachine.z == 0L) {
                        SharedPreferences preferences = CommonUtils.getPreferences(context);
                        long firstLaunch = PreferenceUtils.getLong(preferences, "first_app_launch_ms", 0L);
                        if (firstLaunch == 0L) {
                            firstLaunch = System.currentTimeMillis();
                            PreferenceUtils.putLong(preferences, "first_app_launch_ms", firstLaunch);
                        }
                        bidMachine.z = firstLaunch;
                    }
                    // The remaining steps run in this order after preferences are in place: the r
                    // component, core network registration, then asynchronous network setup with
                    // no listener.
                    bidMachine.r.initialize(context);
                    NetworkRegistry.registerCoreNetworks();
                    NetworkRegistry.initializeNetworksAsync(context, null);
                    bidMachine.h();
                    bidMachine.B.c();
                    TaskScope scope = Scopes.scope;
                    Logger.debug("BidMachine", "Init Kt");
                    // A coroutine is launched on the shared scope as the last step, after
                    // everything above has completed without throwing.
                    Coroutines.launch(Scopes.scope, null, null, new SuspendTask(2, null, 1), 3);
                } catch (Throwable e) {
                    Logger.error(e);
                }
                return;
            }
            case 7:
                com.applovin.impl.sdk.k.n((com.applovin.impl.sdk.k) this.target, (AppLovinSdkInitializationConfiguration) this.argument);
                return;
            case 8:
                com.applovin.impl.sdk.k.b((com.applovin.impl.sdk.k) this.target, (String) this.argument);
                return;
            case 9:
                com.applovin.impl.k5.e((com.applovin.impl.k5) this.target, (com.applovin.impl.k3) this.argument);
                return;
            case 10:
                com.applovin.impl.sdk.l.c((com.applovin.impl.sdk.l) this.target, (AppLovinBidTokenCollectionListener) this.argument);
                return;
            case 11:
                com.applovin.impl.l8.e((com.applovin.impl.l8) this.target, (WebView) this.argument);
                return;
            case 12:
                com.applovin.impl.l8.b((com.applovin.impl.l8) this.target, (String) this.argument);
                return;
            case 13:
                com.applovin.impl.m3.b((com.applovin.impl.m3) this.target, (Context) this.argument);
                return;
            case 14:
                com.applovin.impl.sdk.n.b((com.applovin.impl.sdk.n) this.target, (Long) this.argument);
                return;
            case 15:
                com.applovin.impl.n2.e((com.applovin.impl.n2) this.target, (Context) this.argument);
                return;
            case 16:
                com.applovin.impl.n2.d((com.applovin.impl.n2) this.target, (AppLovinAd) this.argument);
                return;
            case 17:
                com.applovin.impl.n2.f((com.applovin.impl.n2) this.target, (com.applovin.impl.sdk.ad.b) this.argument);
                return;
            case 18:
                com.applovin.impl.n7.c((Context) this.target, (String) this.argument);
                return;
            case 19:
                com.applovin.impl.s4.d((com.applovin.impl.s4) this.target, (com.applovin.impl.s4.b) this.argument);
                return;
            case 20:
                // Case 20: null values leave the builder's fields as they were, so a missing model
                // does not block the hardware version and the other way round.
                DeviceInfo deviceInfo = (DeviceInfo) this.target;
                InitRequest.Builder builder = (InitRequest.Builder) this.argument;
                String model = deviceInfo.getModel();
                int defaults = DeviceDefaults.flags;
                if (model != null) {
                    builder.setModel(model);
                }
                String hwv = deviceInfo.getHWV();
                if (hwv != null) {
                    builder.setHwv(hwv);
                    return;
                }
                return;
            case 21:
                com.applovin.impl.t2.A((AppLovinPostbackListener) this.target, (String) this.argument);
                return;
            case 22:
                com.applovin.impl.t2.c((AppLovinNativeAdLoadListener) this.target, (AppLovinError) this.argument);
                return;
            case 23:
                com.applovin.impl.t2.i((AppLovinNativeAdEventListener) this.target, (AppLovinNativeAd) this.argument);
                return;
            case 24:
                com.applovin.impl.t2.K((com.applovin.impl.l2) this.target, (String) this.argument);
                return;
            case 25:
                com.applovin.impl.t2.D((AppLovinAdClickListener) this.target, (AppLovinAd) this.argument);
                return;
            case 26:
                com.applovin.impl.t2.w((AppLovinAdVideoPlaybackListener) this.target, (AppLovinAd) this.argument);
                return;
            default:
                // Catches 27 and every other value not listed above, including negative ones.
                com.applovin.impl.u0.g((com.applovin.impl.u0) this.target, (Activity) this.argument);
                return;
        }
    }
}
