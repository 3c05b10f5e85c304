/*
 * Routes callbacks from several subsystems through one class: ad session and tracking events,
 * rendering of Kotlin-style declarations into text, DASH manifest loading, crash and measurement
 * plumbing, and screens of a breathing app. Each instance keeps a kind tag and one target object.
 * Every callback casts the target to the type it needs, so an instance only works for the
 * callbacks that match its target. The constructor or factory that built the instance decides that
 * target. Apart from the int-only constructor, only onOptionSelected reads the kind tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.explorestack.protobuf.Struct;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.shawnlin.numberpicker.NumberPicker;

import io.bidmachine.AdsType;
import io.bidmachine.ApiRequest;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.analytics.events.SDKEvent;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;

import taltelin.breathing.prana.meditate.BgEditActivity;
import taltelin.breathing.prana.meditate.CycleEditActivity;
import taltelin.breathing.prana.meditate.MainProgramsFragment;
import taltelin.breathing.prana.meditate.MeditationEditActivity;
import taltelin.breathing.prana.meditate.MoneyActivity;
import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.SoundsEditActivity;
import taltelin.breathing.prana.meditate.TrainingActivity;
import taltelin.breathing.prana.meditate.TrainingEditActivity;
import taltelin.breathing.prana.meditate.TrainingStartActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each interface method here casts target to one concrete type, such as a WeakReference, a
 * DescriptorPrinter, a DashStreamSource or a CycleEditActivity. Calling a method on an instance
 * whose target has another type throws ClassCastException, so callers must pick the constructor
 * that matches the callback they register for.
 */
public class DelegatingHandler implements ViewabilityListener, ModuleProvider, InsetsListener, LoaderCallback,
        DescriptorVisitor, DismissListener, ResultCallback, ContinueLoadingCallback, Marker, OptionClickListener,
        CircleDeleteListener {
    public static final Pool sharedPool = new Pool(1);
    public static volatile DelegatingHandler instance;
    /**
     * Set once by every constructor. The int-only constructor uses it to choose a target, and
     * onOptionSelected uses it to choose between the programs fragment (27) and the meditation
     * editor (any other value).
     */
    public final int kind;
    /**
     * The object every method delegates to. Its type depends on how the instance was built, and
     * most methods cast it without checking.
     */
    public Object target;

    /**
     * Stores the pair as given. The caller must keep kind and target consistent with the callbacks
     * that will later be invoked, because no check is made here.
     */
    public DelegatingHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the target from the kind alone. Kind 1 gets an empty HashMap, kind 14 an asynchronous
     * Handler on the main looper, and kind 22 a null target. Any other kind gets an empty HashSet,
     * so kind 2 here yields a set and not an ad session.
     */
    public DelegatingHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.target = new HashMap<>();
                return;
            case 14: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // On API 28 and later the helper creates the asynchronous Handler directly. Its
                // messages are marked asynchronous, so they are not held back by synchronization
                // barriers on the main looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerApi28.createAsync(mainLooper);
                } else {
                    // The async Handler constructor is hidden before API 28, so it is reached through reflection
                    try {
                        // The signature matches Handler(Looper, Callback, boolean). The call
                        // passes a null callback and TRUE as the flag that makes the handler
                        // asynchronous.
                        Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                        handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the constructor cannot be found or called, construction still
                        // succeeds with an ordinary main-looper Handler. Its messages are then not
                        // asynchronous.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // The hidden constructor itself threw, so its cause is rethrown unwrapped.
                        // Unchecked exceptions and errors surface as they are, and anything else
                        // goes through ExceptionUtils.rethrow.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        ExceptionUtils.rethrow(cause);
                        // Ends the branch so that handler is definitely assigned on every path
                        // that reaches the assignment below.
                        throw null;
                    }
                }
                this.target = handler;
                return;
            }
            case 22:
                this.target = null;
                return;
            default:
                this.target = new HashSet<>();
                return;
        }
    }

    /**
     * Allows one events object per session, stored on the session's state publisher. A second call
     * reports "AdEvents already exists" and returns null. checkNotFinished runs before the
     * instance is created, so a finished session gets no events object. The result has kind 2 and
     * the session as target, which sendImpressionEvent and sendLoadedEvent rely on.
     */
    public static DelegatingHandler createAdEvents(AdSession session) {
        if (session.statePublisher.adEvents == null) {
            DrawableHelper.checkNotFinished(session);
            DelegatingHandler adEvents = new DelegatingHandler(2, session);
            session.statePublisher.adEvents = adEvents;
            return adEvents;
        }
        ErrorReporter2.fail("AdEvents already exists for AdSession");
        return null;
    }

    /**
     * Posts one SDK event only when the configuration is non-null, its action list contains this
     * action and its URL is non-empty. It returns true once the request has been issued and false
     * in every other case. For example, with actions [1, 2] and action 3, nothing is logged or
     * sent and false is returned. Any Throwable raised along the way is logged and turned into
     * false.
     */
    public static boolean sendEvent(AdExtension.EventConfiguration eventConfig, int action, boolean isBillable, long startTimeMills, long finishTimeMills, AdsType adType, String network, Double price, Struct customParams, SdkError baseError) {
        if (eventConfig != null) {
            try {
                if (eventConfig.getActionsList().contains(action)) {
                    String url = eventConfig.getUrl();
                    if (url != null && !url.isEmpty()) {
                        if (baseError == null) {
                            // Before the request is built, a plain event is logged when there is
                            // no error, and an error message carrying the error otherwise.
                            TrackingLogger.log(new QuartileEvent(action, 1));
                        } else {
                            TrackingLogger.log(new ErrorEventMessage(action, baseError, 0));
                        }
                        // Start and finish times arrive in milliseconds and are converted to
                        // timestamps. Action, billable flag and context are always set.
                        SDKEvent.Builder builder = SDKEvent.newBuilder().setAction(action).setBillable(isBillable).setContext(eventConfig.getContext()).setStartTime(TimestampUtils.fromMillis(startTimeMills)).setFinishTime(TimestampUtils.fromMillis(finishTimeMills));
                        // Ad type, network, price and custom parameters are optional and are only
                        // added when present. An empty network string counts as absent.
                        if (adType != null) {
                            builder.setAdType(ExceptionHandling.toStringValue(adType.name()));
                        }
                        if (!(network == null || network.isEmpty())) {
                            builder.setNetwork(ExceptionHandling.toStringValue(network));
                        }
                        if (price != null) {
                            builder.setPrice(price.doubleValue());
                        }
                        if (customParams != null) {
                            builder.setCustomParams(customParams);
                        }
                        // The error is copied with its code and description. Only one level of
                        // reason is carried over: the reason's own reason is not read.
                        if (baseError != null) {
                            io.bidmachine.protobuf.sdk.Error.Builder errorBuilder2 = io.bidmachine.protobuf.sdk.Error.newBuilder();
                            io.bidmachine.protobuf.sdk.Error.Data errorData = io.bidmachine.protobuf.sdk.Error.Data.newBuilder().setCode(baseError.code).setDescription(baseError.description).build();
                            io.bidmachine.protobuf.sdk.Error.Builder builder2 = errorBuilder2.setError(errorData);
                            SdkError cause = baseError.reason;
                            if (cause != null) {
                                io.bidmachine.protobuf.sdk.Error.Data reasonData = io.bidmachine.protobuf.sdk.Error.Data.newBuilder().setCode(cause.code).setDescription(cause.description).build();
                                builder2.setReason(reasonData);
                            }
                            builder.setError(builder2);
                        }
                        // Sent as a POST through ApiEventDataBinder. The true that follows only
                        // means request() returned without throwing.
                        new ApiRequest.Builder().url(url).setMethod(RequestMethod.Post).setDataBinder(new ApiRequest.ApiEventDataBinder()).setRequestData(builder.build()).request();
                        return true;
                    }
                }
            } catch (Throwable throwable) {
                // Catching Throwable also covers failures while building the protobuf, so callers
                // only ever see a boolean.
                TrackingLogger.logError(throwable);
                return false;
            }
        }
        return false;
    }

    /**
     * Wraps a non-null instance as kind 25. A null instance goes to the
     * io.sentry.android.core.n0.g call with a message, and null is returned if that call comes
     * back.
     */
    public static DelegatingHandler wrap(Object instance) {
        if (instance != null) {
            return new DelegatingHandler(25, instance);
        }
        io.sentry.android.core.n0.g("instance cannot be null");
        return null;
    }

    /**
     * Removes the cycle at a zero-based index from the editor's list, refreshes the list view and
     * shows a snackbar. The removal is skipped when the index is not below the list size, but the
     * refresh and snackbar still happen. A negative index would make ArrayList.remove throw.
     */
    @Override
    public void removeCircleAt(int circleId) {
        CycleEditActivity circleEditActivity = (CycleEditActivity) this.target;
        ArrayList cycles = (ArrayList) circleEditActivity.getCycleState().cycles;
        if (cycles.size() > circleId) {
            cycles.remove(circleId);
        }
        // The adapter may not exist yet, and in that case there is nothing to refresh.
        androidx.recyclerview.widget.c circleAdapter = circleEditActivity.adapter;
        if (circleAdapter != null) {
            circleAdapter.notifyDataSetChanged();
        }
        RateViews binding = circleEditActivity.binding;
        if (binding == null) {
            // A missing binding throws through throwUninitialized. The throw null only ends the
            // path.
            StringUtils.throwUninitialized("binding");
            throw null;
        }
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) binding.root;
        String string = circleEditActivity.getString(R.string.circleDeleted);
        // The message shows the cycle number starting from one, so removing index 2 reports cycle
        // 3.
        String formatted = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(circleId + 1)}, 1));
        // The snackbar is tinted with the app's snackbar background and accent text colors before
        // it is shown.
        SnackMessage snackbar = SnackMessage.make(coordinatorLayout, formatted, 0);
        snackbar.setBackgroundColor(ColorResolver.getColor(circleEditActivity, R.color.snackBarBg));
        snackbar.setTextColor(ColorResolver.getColor(circleEditActivity, R.color.colorOnAccent));
        snackbar.show();
    }

    /**
     * The target is the WeakReference set by the NativeAdController constructor. If the controller
     * has already been collected, the callback does nothing.
     */
    @Override
    public void onAdShown() {
        NativeAdController internalNativeAd = (NativeAdController) ((WeakReference) this.target).get();
        if (internalNativeAd != null) {
            Logger.log(internalNativeAd.tag, "onViewabilityShown", false);
            internalNativeAd.setShown(true);
        }
    }

    /**
     * Returns the on-screen height after vertical scaling, truncated toward zero. For example, a
     * height of 101 with scaleY 0.5 gives 50, and a height of 100 with scaleY 0.75 gives 75.
     */
    public int getScaledHeight() {
        View view = (View) this.target;
        return (int) (view.getScaleY() * view.getHeight());
    }

    /**
     * Sends the impression for the session held as target at most once. A session that is not
     * started, or is already finished, gets one start attempt, and any exception from it is
     * swallowed. The impression is only published if the session is then running. Otherwise the
     * call does nothing without reporting. A second impression on a running session goes to
     * ErrorReporter2.fail.
     */
    public void sendImpressionEvent() {
        AdSession adSession = (AdSession) this.target;
        DrawableHelper.checkNotFinished(adSession);
        // getClass() here only forces a NullPointerException if the session has no configuration.
        adSession.configuration.getClass();
        if (!adSession.started || adSession.finished) {
            try {
                adSession.start();
            } catch (Exception unused) {
            }
        }
        if (adSession.started && !adSession.finished) {
            if (!adSession.impressionSent) {
                StatePublisher statePublisher = adSession.statePublisher;
                JavascriptInvoker javascriptInvoker = JavascriptInvoker.INSTANCE;
                WebView adSessionStatePublisherWebView = statePublisher.getWebView();
                // The impression reaches the ad script by invoking publishImpressionEvent in the
                // state publisher's WebView with the session id. The impressionSent flag is set
                // right after, which is what blocks repeats.
                javascriptInvoker.invoke(adSessionStatePublisherWebView, "publishImpressionEvent", new Object[]{statePublisher.sessionId});
                adSession.impressionSent = true;
            } else {
                ErrorReporter2.fail("Impression event can only be sent once");
            }
        }
    }

    /**
     * Publishes the loaded event once for a session that checkStarted accepts. The JSON carries
     * skippable, and skipOffset only when skippable is true. autoPlay is always true and position
     * is always STANDALONE.
     */
    public void sendLoadedEvent(VastProperties vastProperties) {
        DrawableHelper.checkNotNull(vastProperties, "VastProperties is null");
        AdSession adSession = (AdSession) this.target;
        DrawableHelper.checkStarted(adSession);
        adSession.configuration.getClass();
        boolean b = vastProperties.skippable;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("skippable", b);
            if (b) {
                // skipOffset is cast to Float, so any other stored type throws ClassCastException
                // here, outside the JSONException handler.
                jSONObject.put("skipOffset", (Float) vastProperties.skipOffset);
            }
            jSONObject.put("autoPlay", true);
            jSONObject.put("position", PlayerPosition.STANDALONE);
        } catch (JSONException e) {
            // A JSON failure is only logged. The event is still published with whatever keys were
            // added before the failure.
            Log.e("OMIDLIB", "VastProperties: JSON error", e);
        }
        if (!adSession.loadedSent) {
            StatePublisher statePublisher = adSession.statePublisher;
            JavascriptInvoker javascriptInvoker = JavascriptInvoker.INSTANCE;
            WebView adSessionStatePublisherWebView = statePublisher.getWebView();
            javascriptInvoker.invoke(adSessionStatePublisherWebView, "publishLoadedEvent", new Object[]{jSONObject, statePublisher.sessionId});
            // The flag is set only after the invoke call returns, so an exception from invoke
            // leaves the event sendable again.
            adSession.loadedSent = true;
            return;
        }
        ErrorReporter2.fail("Loaded event can only be sent once");
    }

    /**
     * A view without a parent keeps its visibility. The view is set to GONE (8) only when it is
     * attached. The target callback is told 0 in both cases.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((VisibilityCallback) this.target).onVisibilityChanged(0);
    }

    /**
     * Counts down pending period preparations, and only the call that brings the count to zero or
     * below continues. With three periods, the first two calls return early. The last call sizes
     * an array from the track-group counts of all periods, then copies the groups in period order.
     * For example, counts 2 and 3 fill indices 0–1 and then 2–4. It then publishes the combined
     * list and reports the composite as prepared.
     */
    public void collectSegments() {
        CompositePeriod extractor = (CompositePeriod) this.target;
        int i = extractor.pendingPrepareCount - 1;
        extractor.pendingPrepareCount = i;
        if (i > 0) {
            return;
        }
        int segmentCount = 0;
        for (Owner extractorTrack : extractor.periods) {
            // assertPrepared runs before each trackGroups access, so a period that is not ready
            // fails here rather than yielding a partial list.
            extractorTrack.assertPrepared();
            segmentCount += extractorTrack.trackGroups.length;
        }
        TrackGroupInfo[] segments = new TrackGroupInfo[segmentCount];
        int segmentIndex = 0;
        for (Owner extractorTrack : extractor.periods) {
            extractorTrack.assertPrepared();
            int extractorTrackSegmentCount = extractorTrack.trackGroups.length;
            for (int j = 0; j < extractorTrackSegmentCount; j++) {
                extractorTrack.assertPrepared();
                segments[segmentIndex] = extractorTrack.trackGroups.get(j);
                segmentIndex++;
            }
        }
        extractor.trackGroups = new TrackGroupList(segments);
        extractor.callback.onPrepared(extractor);
    }

    /**
     * Handles one uncaught exception at a time by holding the controller's monitor for the whole
     * call, including the wait. The crash work is appended to the background worker's task chain
     * and awaited. Timeouts and other failures are only logged, so nothing propagates back to the
     * crashing thread.
     */
    public void handleUncaughtException(PlanItemBinding settingsDataProvider, Thread thread, Throwable ex) {
        CrashController crashlyticsController = (CrashController) this.target;
        synchronized (crashlyticsController) {
            String stringBuilder = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the message is only written when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", stringBuilder, null);
            }
            StringUtils.checkThread();
            // The crash time is taken before queueing, so it reflects when the exception was
            // handled here and not when the queued task runs.
            long now = System.currentTimeMillis();
            BackgroundWorker crashlyticsBackgroundWorker = (BackgroundWorker) crashlyticsController.workers.worker;
            CrashHandlingTask callable = new CrashHandlingTask(crashlyticsController, now, ex, thread, settingsDataProvider);
            Task task;
            // Chaining onto tail under the worker's lock, then moving tail forward, makes queued
            // tasks run strictly in submission order on the worker's executor.
            synchronized (crashlyticsBackgroundWorker.lock) {
                task = ((Task) crashlyticsBackgroundWorker.tail).continueWithTask((ExecutorService) crashlyticsBackgroundWorker.executor, new TaskContinuation(11, callable));
                crashlyticsBackgroundWorker.tail = task;
            }
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e2) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2);
            }
        }
    }

    /**
     * Registers a listener once, using equals() against the first element of each stored pair.
     * Duplicates are logged and ignored. The wrapper is recorded under the list lock, and
     * registration with the remote service happens outside it.
     */
    public void addEventListener(OnEventListener onEventListener) {
        MeasurementClient client = (MeasurementClient) this.target;
        Preconditions.checkNotNull(onEventListener);
        ArrayList arrayList = client.listeners;
        EventListenerWrapper wrapper;
        synchronized (arrayList) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (onEventListener.equals(((Pair) arrayList.get(i)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new EventListenerWrapper(onEventListener);
            arrayList.add(new Pair(onEventListener, wrapper));
        }
        // With a connected service, registration is tried on the calling thread first. Any of the
        // listed failures falls through to the worker task, and so does a null service, so
        // registration is always attempted one way or the other.
        if (client.service != null) {
            try {
                client.service.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        client.runOnWorker(new ServiceTask(client, wrapper, 3));
    }

    /**
     * Writes a function signature in this order: context receivers, annotations, visibility,
     * modality, modifiers, the fun keyword and type parameters, then an extension receiver
     * followed by a dot, name, parameters, return type and where-clause. When startsFromName() is
     * true, everything before the name is skipped. When the renderNameOnly option is true, the
     * modifiers are skipped but fun, type parameters and the receiver are still written.
     */
    public void renderFunction(FunctionDecl functionDescriptor, StringBuilder stringBuilder) {
        DescriptorPrinter dr = (DescriptorPrinter) this.target;
        RendererOptions cO = dr.options;
        RendererOptions cO1 = dr.options;
        if (!dr.startsFromName()) {
            RendererOption cO1b = cO1.renderNameOnly;
            // Each option is paired with its entry in PROPERTIES. The getClass() calls only make a
            // null option or property throw before the value is read as a Boolean.
            OptionProperty p = RendererOptions.PROPERTIES[5];
            cO1b.getClass();
            p.getClass();
            if (!((Boolean) cO1b.value)) {
                List contextReceivers = functionDescriptor.contextReceivers();
                dr.renderContextReceivers(contextReceivers, stringBuilder);
                dr.renderAnnotations(stringBuilder, functionDescriptor, null);
                VisibilityKind visibility = functionDescriptor.getVisibility();
                dr.renderVisibility(visibility, stringBuilder);
                dr.renderCallableModality(functionDescriptor, stringBuilder);
                RendererOption cO1c = cO1.renderFullModifiers;
                OptionProperty p1 = RendererOptions.PROPERTIES[44];
                cO1c.getClass();
                p1.getClass();
                if ((Boolean) cO1c.value) {
                    dr.renderMemberModifiers(functionDescriptor, stringBuilder);
                }
                dr.renderOverride(functionDescriptor, stringBuilder);
                RendererOption cO1d = cO1.renderFullModifiers;
                OptionProperty p2 = RendererOptions.PROPERTIES[44];
                cO1d.getClass();
                p2.getClass();
                // In full-modifier mode the keywords come out as tailrec, suspend, inline, infix
                // and then operator. Otherwise only suspend is written.
                if ((Boolean) cO1d.value) {
                    // An inherited operator/infix modifier is only repeated when the options ask for it
                    boolean z = false;
                    // operator is kept for an operator function unless an overridden function is
                    // also an operator and inherited modifiers are off. Only the first matching
                    // override is checked. For example, a plus that overrides an operator plus
                    // loses operator when renderInheritedModifiers is false.
                    if (functionDescriptor.isOperator()) {
                        z = true;
                        Collection overriddenFunctions = functionDescriptor.overriddenFunctions();
                        if (!overriddenFunctions.isEmpty()) {
                            Iterator overriddenDescriptor = ((Iterable) overriddenFunctions).iterator();
                            while (overriddenDescriptor.hasNext()) {
                                if (((FunctionDecl) overriddenDescriptor.next()).isOperator()) {
                                    RendererOption cO3 = cO1.renderInheritedModifiers;
                                    OptionProperty p5 = RendererOptions.PROPERTIES[39];
                                    cO3.getClass();
                                    p5.getClass();
                                    if (!((Boolean) cO3.value)) {
                                        z = false;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    boolean z2 = false;
                    // Infix follows the same rule as operator: it is dropped only when an
                    // overridden function is infix and inherited modifiers are not rendered.
                    if (functionDescriptor.isInfix()) {
                        z2 = true;
                        Collection overriddenFunctions1 = functionDescriptor.overriddenFunctions();
                        if (!overriddenFunctions1.isEmpty()) {
                            Iterator overriddenDescriptor = ((Iterable) overriddenFunctions1).iterator();
                            while (overriddenDescriptor.hasNext()) {
                                if (((FunctionDecl) overriddenDescriptor.next()).isInfix()) {
                                    RendererOption cO3 = cO1.renderInheritedModifiers;
                                    OptionProperty p5 = RendererOptions.PROPERTIES[39];
                                    cO3.getClass();
                                    p5.getClass();
                                    if (!((Boolean) cO3.value)) {
                                        z2 = false;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    boolean isTailrec = functionDescriptor.isTailrec();
                    dr.renderModifier(stringBuilder, isTailrec, "tailrec");
                    boolean isSuspend = functionDescriptor.isSuspend();
                    dr.renderModifier(stringBuilder, isSuspend, "suspend");
                    boolean isInline = functionDescriptor.isInline();
                    dr.renderModifier(stringBuilder, isInline, "inline");
                    dr.renderModifier(stringBuilder, z2, "infix");
                    dr.renderModifier(stringBuilder, z, "operator");
                } else {
                    boolean isSuspend1 = functionDescriptor.isSuspend();
                    dr.renderModifier(stringBuilder, isSuspend1, "suspend");
                }
                dr.renderPlatformModifiers(functionDescriptor, stringBuilder);
                // Verbose mode adds the two hidden-override flags as inline comment markers.
                if (dr.isVerbose()) {
                    boolean isConflictingHiddenOverride1 = functionDescriptor.isHiddenToOvercomeSignatureClash();
                    if (isConflictingHiddenOverride1) {
                        stringBuilder.append("/*isHiddenToOvercomeSignatureClash*/ ");
                    }
                    boolean isPublicMethodHiddenForResolutionExceptForSupercalls1 = functionDescriptor.isHiddenForResolutionEverywhereBesideSupercalls();
                    if (isPublicMethodHiddenForResolutionExceptForSupercalls1) {
                        stringBuilder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ");
                    }
                }
            }
            String name = dr.renderKeyword("fun");
            stringBuilder.append(name);
            stringBuilder.append(" ");
            List typeParameters = functionDescriptor.getTypeParameters();
            dr.renderTypeParameters(stringBuilder, typeParameters, true);
            // The extension receiver's annotations use the RECEIVER use-site. Its type text is
            // followed by a dot, so the name comes right after it.
            ReceiverParameter receiverParam = functionDescriptor.extensionReceiver();
            if (receiverParam != null) {
                dr.renderAnnotations(stringBuilder, receiverParam, UseSite.RECEIVER);
                TypeRef type = receiverParam.getType();
                String receiverTypeText = dr.renderReceiverTypeText(type);
                stringBuilder.append(receiverTypeText);
                stringBuilder.append(".");
            }
        }
        dr.renderName(functionDescriptor, stringBuilder, true);
        List valueParameters1 = functionDescriptor.valueParameters();
        dr.renderValueParameters(stringBuilder, valueParameters1, functionDescriptor.hasSynthesizedParameterNames());
        dr.renderAfterParameters(functionDescriptor, stringBuilder);
        TypeRef annotatedReturnType1 = functionDescriptor.getReturnType();
        // When withoutReturnType is off, the return type is written as ": T". It is left out only
        // when renderUnitReturnType is false and the type is Unit. With renderUnitReturnType
        // false, a Unit return writes nothing, Int writes ": Int", and a null type takes the else
        // branch and writes ": [NULL]".
        RendererOption cO4 = cO.withoutReturnType;
        OptionProperty p6 = RendererOptions.PROPERTIES[10];
        cO4.getClass();
        p6.getClass();
        if (!((Boolean) cO4.value)) {
            RendererOption cO5 = cO.renderUnitReturnType;
            OptionProperty p7 = RendererOptions.PROPERTIES[9];
            cO5.getClass();
            p7.getClass();
            if (!((Boolean) cO5.value) && annotatedReturnType1 != null) {
                IdentifierName builtinName = TypeChecks.BUILTIN_NAME;
                // A Unit return type is left out
                if (!TypeChecks.isTypeNamed(annotatedReturnType1, BuiltinNames.UNIT)) {
                    stringBuilder.append(": ");
                    stringBuilder.append(annotatedReturnType1 == null ? "[NULL]" : dr.renderType(annotatedReturnType1));
                }
            } else {
                stringBuilder.append(": ");
                stringBuilder.append(annotatedReturnType1 == null ? "[NULL]" : dr.renderType(annotatedReturnType1));
            }
        }
        List typeParameters1 = functionDescriptor.getTypeParameters();
        // The where-clause uses the same type parameters as the header and comes after the return
        // type.
        dr.renderWhereSuffix(typeParameters1, stringBuilder);
    }

    /**
     * Renders a property accessor according to the accessor mode. Mode 0 writes modifiers, then
     * "getter for " or "setter for ", then the owning property. Mode 1 renders the accessor as a
     * function through renderFunction. Mode 2 writes nothing. Any other ordinal goes to
     * ErrorReporter.unreachable.
     */
    public void renderAccessor(ValueAccessor accessorDescriptor, StringBuilder stringBuilder, String prefix) {
        DescriptorPrinter dr = (DescriptorPrinter) this.target;
        RendererOption cO1 = dr.options.accessorRenderingMode;
        OptionProperty p = RendererOptions.PROPERTIES[32];
        cO1.getClass();
        p.getClass();
        switch (((AccessorMode) cO1.value).ordinal()) {
            case 0:
                dr.renderMemberModifiers(accessorDescriptor, stringBuilder);
                String accessorText = prefix + " for ";
                stringBuilder.append(accessorText);
                PropertyDecl sourceDescriptor = accessorDescriptor.correspondingProperty();
                DescriptorPrinter.renderPropertyDescriptor(dr, sourceDescriptor, stringBuilder);
                break;
            case 1:
                renderFunction(accessorDescriptor, stringBuilder);
                break;
            case 2:
                break;
            default:
                ErrorReporter.unreachable();
        }
    }

    /**
     * Width counterpart of getScaledHeight: width times scaleX, truncated toward zero.
     */
    public int getScaledWidth() {
        View view = (View) this.target;
        return (int) (view.getScaleX() * view.getWidth());
    }

    /**
     * Encodes a message as a group. A tag with wire type 3 (start group) comes before it and a tag
     * with wire type 4 (end group) after it, both with the same field number. The body goes
     * through writer.writer, which the CodedOutput constructor set to this handler.
     */
    public void writeMessage(int fieldNumber, Object value, ProtoSchema schema) throws IOException {
        CodedOutput writer = (CodedOutput) this.target;
        ProtoMessage message = (ProtoMessage) value;
        writer.writeTag(fieldNumber, 3);
        schema.writeTo(message, writer.writer);
        writer.writeTag(fieldNumber, 4);
    }

    @Override
    public Object visitGetter(PropertyGetterImpl getterDescriptor, Object data) {
        renderAccessor(getterDescriptor, (StringBuilder) data, "getter");
        return Unit.a;
    }

    /**
     * If the controller has been collected, nothing happens. Otherwise a shown view is only marked
     * as not shown, and a view that was not shown is logged and gets onOutOfScreen.
     */
    @Override
    public void onViewOutOfScreen(boolean isViewShown) {
        NativeAdController internalNativeAd = (NativeAdController) ((WeakReference) this.target).get();
        if (internalNativeAd != null) {
            if (isViewShown) {
                internalNativeAd.setShown(false);
                return;
            }
            Logger.log(internalNativeAd.tag, "onViewOutOfScreen", false);
            internalNativeAd.onOutOfScreen();
        }
    }

    @Override
    public void onSourceLoaded(LoadableTask source, long loadTime, long loadDuration, boolean isActive) {
        ManifestLoadable manifest = (ManifestLoadable) source;
        ((DashStreamSource) this.target).onManifestLoadCanceled(manifest, loadDuration);
    }

    @Override
    public void onAdEvent(TrackingEvent event, EventPayload data) {
        NativeAdController internalNativeAd = (NativeAdController) ((WeakReference) this.target).get();
        if (internalNativeAd != null) {
            internalNativeAd.handleEvent(event, data);
        }
    }

    @Override
    public Object renderValueParameter(ValueParameterDecl valueParameterDescriptor, Object data) {
        StringBuilder stringBuilder = (StringBuilder) data;
        ((DescriptorPrinter) this.target).renderValueParameter(valueParameterDescriptor, true, stringBuilder, true);
        return Unit.a;
    }

    @Override
    public Object renderReceiverName(ReceiverParameter receiverClass, Object data) {
        StringBuilder stringBuilder = (StringBuilder) data;
        stringBuilder.append(receiverClass.getName());
        return Unit.a;
    }

    /**
     * Takes a finished manifest load and decides whether to accept it. First it reports the
     * completion. It then counts how many leading old periods start before the new first period.
     * Dynamic manifests that are out of sync or stale are retried with growing delays instead of
     * being accepted. An accepted manifest updates timestamps, the period id base and the manifest
     * URI. If the clock offset is still unresolved for a dynamic manifest, it is resolved before
     * processing.
     */
    @Override
    public void onManifestLoaded(LoadableTask source, long startTime, long loadDuration) {
        ManifestLoadable manifest = (ManifestLoadable) source;
        DashStreamSource dMS = (DashStreamSource) this.target;
        Object idSource = Stats.ID_SOURCE;
        long taskId = manifest.taskId;
        Uri uri = manifest.dataSource.lastUri;
        Stats stats = new Stats(loadDuration);
        dMS.errorPolicy.getClass();
        // The repeated large negative value is the marker this class uses for an unset time, both
        // here and in the offset and expiry checks below.
        dMS.eventDispatcher.loadCompleted(stats, manifest.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
        DashManifestInfo newManifest = (DashManifestInfo) manifest.result;
        DashManifestInfo oldManifest = dMS.manifest;
        // The old manifest's period count bounds the scan. Without an old manifest it is 0 and no
        // periods are dropped.
        int firstPeriodIndex = oldManifest == null ? 0 : oldManifest.periods.size();
        long newStartMs = newManifest.period(0).startMs;
        int i1 = 0;
        // Counts old periods that start before the new manifest's first period. For example, with
        // old starts 0, 10, 20, 30 and 40 and a new first start of 20, i1 ends at 2.
        while (i1 < firstPeriodIndex && dMS.manifest.period(i1).startMs < newStartMs) {
            ++i1;
        }
        if (newManifest.dynamic) {
            boolean reload = true;
            // Out of sync means more old periods remain than the new manifest holds. With the
            // example above, 5 − 2 = 3 remaining periods against a new manifest of 2 periods
            // triggers a reload.
            if (firstPeriodIndex - i1 > newManifest.periods.size()) {
                MediaLog.warn("DashMediaSource", "Loaded out of sync manifest");
            } else if (dMS.expiredManifestPublishTime == -9223372036854775807L || newManifest.publishTimeMs * 1000L > dMS.expiredManifestPublishTime) {
                dMS.staleManifestReloadAttempt = 0;
                reload = false;
            } else {
                MediaLog.warn("DashMediaSource", "Loaded stale dynamic manifest: " + newManifest.publishTimeMs + ", " + dMS.expiredManifestPublishTime);
            }
            if (reload) {
                // Out of sync or stale manifests are reloaded with a growing delay until the retry limit is hit
                if (dMS.staleManifestReloadAttempt++ < dMS.errorPolicy.minimumRetryCount(manifest.type)) {
                    long retryInterval = Math.min((dMS.staleManifestReloadAttempt - 1) * 1000, 5000);
                    dMS.handler.postDelayed(dMS.refreshRunnable, retryInterval);
                    return;
                }
                dMS.fatalError = new WriteException();
                return;
            }
        }
        dMS.manifest = newManifest;
        boolean loadPending = dMS.manifestLoadPending;
        // A pending load stays flagged only for dynamic manifests. A static manifest always clears
        // it.
        dMS.manifestLoadPending = newManifest.dynamic & loadPending;
        // The load start is recovered by subtracting the duration from the end time. For example,
        // an end time of 5000 and a duration of 300 give a start of 4700.
        dMS.manifestLoadStartTimestamp = startTime - loadDuration;
        dMS.manifestLoadEndTimestamp = startTime;
        // Adding the dropped period count keeps period ids stable, so a period keeps its id across
        // manifests.
        dMS.firstPeriodId += i1;
        synchronized (dMS.manifestUriLock) {
            // Only when the load used the identical Uri object as the current manifest URI is that
            // URI replaced. It is replaced by the manifest's location, or by the URI the data
            // source last used when the location is null.
            if (manifest.dataSpec.uri == dMS.manifestUri) {
                Uri currentLocation1 = dMS.manifest.location;
                dMS.manifestUri = currentLocation1 == null ? manifest.dataSource.lastUri : currentLocation1;
            }
        }
        DashManifestInfo currentManifest = dMS.manifest;
        // The clock offset is resolved only for dynamic manifests. Every branch below returns
        // without calling processManifest here, except the direct schemes.
        if (currentManifest.dynamic && dMS.elapsedRealtimeOffset == -9223372036854775807L) {
            ConsentPrefsHolder utcTiming1 = currentManifest.utcTiming;
            if (utcTiming1 == null) {
                dMS.loadNtpTimeOffset();
                return;
            }
            String utcTimingSchemeId = (String) utcTiming1.primary;
            if (Objects.equals(utcTimingSchemeId, "urn:mpeg:dash:utc:direct:2014")
                    || Objects.equals(utcTimingSchemeId, "urn:mpeg:dash:utc:direct:2012")) {
                try {
                    // Direct schemes carry the server time in the manifest. The offset is that
                    // parsed time minus the load end timestamp. For example, 90,000 against 60,000
                    // gives 30,000. A parse failure goes to onTimeResolutionError instead.
                    dMS.elapsedRealtimeOffset = SeekUtil.parseDateTime((String) utcTiming1.secondary) - dMS.manifestLoadEndTimestamp;
                    dMS.processManifest(true);
                } catch (ParseFailure e) {
                    dMS.onTimeResolutionError(e);
                }
            } else if (Objects.equals(utcTimingSchemeId, "urn:mpeg:dash:utc:http-iso:2014")
                    || Objects.equals(utcTimingSchemeId, "urn:mpeg:dash:utc:http-iso:2012")) {
                dMS.resolveHttpTime(utcTiming1, new IsoDateParser());
            } else if (Objects.equals(utcTimingSchemeId, "urn:mpeg:dash:utc:http-xsdate:2014")
                    || Objects.equals(utcTimingSchemeId, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                dMS.resolveHttpTime(utcTiming1, new Event(2));
            } else if (Objects.equals(utcTimingSchemeId, "urn:mpeg:dash:utc:ntp:2014")
                    || Objects.equals(utcTimingSchemeId, "urn:mpeg:dash:utc:ntp:2012")) {
                dMS.loadNtpTimeOffset();
            } else {
                // Unknown timing schemes are reported as an error rather than ignored.
                dMS.onTimeResolutionError(new IOException("Unsupported UTC timing scheme"));
            }
            return;
        }
        // Static manifests, and dynamic ones whose offset is already known, are processed right
        // away.
        dMS.processManifest(true);
    }

    @Override
    public Object get() {
        return this.target;
    }

    @Override
    public void onTrackSelected(SequenceableSource mediaChunkIterator) {
        Owner track = (Owner) mediaChunkIterator;
        CompositePeriod extractor = (CompositePeriod) this.target;
        extractor.callback.onContinueLoadingRequested(extractor);
    }

    @Override
    public Object renderTypeAlias(TypeAliasDecl typeAliasDescriptor, Object data) {
        StringBuilder stringBuilder = (StringBuilder) data;
        DescriptorPrinter dr = (DescriptorPrinter) this.target;
        dr.renderAnnotations(stringBuilder, typeAliasDescriptor, null);
        VisibilityKind visibility = typeAliasDescriptor.visibility;
        dr.renderVisibility(visibility, stringBuilder);
        dr.renderMemberModifiers(typeAliasDescriptor, stringBuilder);
        String abbreviation = dr.renderKeyword("typealias");
        stringBuilder.append(abbreviation);
        stringBuilder.append(" ");
        dr.renderName(typeAliasDescriptor, stringBuilder, true);
        List typeParameters = typeAliasDescriptor.declaredTypeParameters();
        dr.renderTypeParameters(stringBuilder, typeParameters, false);
        dr.renderCapturedParameters(typeAliasDescriptor, stringBuilder);
        stringBuilder.append(" = ").append(dr.renderType(typeAliasDescriptor.underlyingType()));
        return Unit.a;
    }

    @Override
    public Object renderTypeParameter(TypeParameterDecl typeParameterDescriptor, Object data) {
        StringBuilder stringBuilder = (StringBuilder) data;
        ((DescriptorPrinter) this.target).renderName(typeParameterDescriptor, stringBuilder, true);
        return Unit.a;
    }

    @Override
    public Object visitFunction(FunctionDecl functionDescriptor, Object data) {
        renderFunction(functionDescriptor, (StringBuilder) data);
        return Unit.a;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        WeakHashMap weakHashMap = ViewHelper.trackedViews;
        WindowInsetsCompat newInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
        if (!Objects.equals(appBarLayout.g, newInsets)) {
            appBarLayout.g = newInsets;
            appBarLayout.setWillNotDraw(!(appBarLayout.v != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Writes a class header. Enum entries skip visibility, type parameters, the constructor and
     * supertypes. Modality is left out for abstract interfaces and for final singletons. The
     * modifiers inner, data, inline, value and fun are each written only when enabled in
     * modifiers() and true for the class. The keyword comes from the kind ordinal, and any other
     * ordinal makes the method return null after ErrorReporter.unreachable.
     */
    @Override
    public Object renderClass(ClassDecl klass, Object data) {
        StringBuilder stringBuilder = (StringBuilder) data;
        DescriptorPrinter dr = (DescriptorPrinter) this.target;
        RendererOptions cO = dr.options;
        boolean isEnum = klass.kind() == DeclKind.ENUM_ENTRY;
        if (!dr.startsFromName()) {
            List contextReceivers = klass.contextReceivers();
            dr.renderContextReceivers(contextReceivers, stringBuilder);
            dr.renderAnnotations(stringBuilder, klass, null);
            if (!isEnum) {
                VisibilityKind visibility = klass.getVisibility();
                dr.renderVisibility(visibility, stringBuilder);
            }
            if ((klass.kind() != DeclKind.INTERFACE || klass.modality() != ModalityKind.ABSTRACT) && (!klass.kind().isSingleton() || klass.modality() != ModalityKind.FINAL)) {
                ModalityKind modality = klass.modality();
                dr.renderModality(modality, stringBuilder, DescriptorPrinter.defaultModality(klass));
            }
            dr.renderMemberModifiers(klass, stringBuilder);
            boolean isNotEnum = dr.modifiers().contains(ModifierKind.INNER) && klass.isInner();
            dr.renderModifier(stringBuilder, isNotEnum, "inner");
            boolean isNotEnum1 = dr.modifiers().contains(ModifierKind.DATA) && klass.isData();
            dr.renderModifier(stringBuilder, isNotEnum1, "data");
            boolean isNotEnum2 = dr.modifiers().contains(ModifierKind.INLINE) && klass.isInline();
            dr.renderModifier(stringBuilder, isNotEnum2, "inline");
            boolean isNotEnum3 = dr.modifiers().contains(ModifierKind.VALUE) && klass.isValue();
            dr.renderModifier(stringBuilder, isNotEnum3, "value");
            boolean isNotEnum4 = dr.modifiers().contains(ModifierKind.FUN) && klass.isFun();
            dr.renderModifier(stringBuilder, isNotEnum4, "fun");
            String name;
            if (klass.isCompanionObject()) {
                name = "companion object";
            } else {
                switch (klass.kind().ordinal()) {
                    case 0:
                        name = "class";
                        break;
                    case 1:
                        name = "interface";
                        break;
                    case 2:
                        name = "enum class";
                        break;
                    case 3:
                        name = "enum entry";
                        break;
                    case 4:
                        name = "annotation class";
                        break;
                    case 5:
                        name = "object";
                        break;
                    default:
                        ErrorReporter.unreachable();
                        return null;
                }
            }
            String index = dr.renderKeyword(name);
            stringBuilder.append(index);
        }
        // Ordinary classes get a space and their name. Companions take the branch below: when
        // renderCompanionObjectName is on, it may add "companion object" and "of Outer". The
        // companion's own name is written only in verbose mode or when it differs from the default
        // companion name.
        if (!DeclChecks.isCompanion(klass)) {
            if (!dr.startsFromName()) {
                DescriptorPrinter.renderSpaceIfNeeded(stringBuilder);
            }
            dr.renderName(klass, stringBuilder, true);
        } else {
            RendererOption relativeName = cO.renderCompanionObjectName;
            OptionProperty p = RendererOptions.PROPERTIES[31];
            relativeName.getClass();
            p.getClass();
            if ((Boolean) relativeName.value) {
                // When rendering starts from the name, the companion object keyword was not
                // written above, so it is added here.
                if (dr.startsFromName()) {
                    stringBuilder.append("companion object");
                }
                DescriptorPrinter.renderSpaceIfNeeded(stringBuilder);
                MemberKey klass1 = klass.containingDeclaration();
                if (klass1 != null) {
                    stringBuilder.append("of ");
                    IdentifierName name1 = klass1.getName();
                    String escaped = dr.renderIdentifier(name1, false);
                    stringBuilder.append(escaped);
                }
            }
            if (dr.isVerbose() || !StringUtils.areEqual(klass.getName(), ReservedNames.DEFAULT_COMPANION)) {
                if (!dr.startsFromName()) {
                    DescriptorPrinter.renderSpaceIfNeeded(stringBuilder);
                }
                IdentifierName name2 = klass.getName();
                String escaped1 = dr.renderIdentifier(name2, true);
                stringBuilder.append(escaped1);
            }
        }
        if (!isEnum) {
            List typeParameters1 = klass.declaredTypeParameters();
            dr.renderTypeParameters(stringBuilder, typeParameters1, false);
            dr.renderCapturedParameters(klass, stringBuilder);
            // Singletons never show a primary constructor. Other classes show it when the option
            // is on and one exists, as annotations, visibility, the constructor keyword and
            // parameters.
            if (!klass.kind().isSingleton()) {
                RendererOption primaryConstructorFromThis = cO.renderPrimaryConstructor;
                OptionProperty p = RendererOptions.PROPERTIES[7];
                primaryConstructorFromThis.getClass();
                p.getClass();
                if ((Boolean) primaryConstructorFromThis.value) {
                    ConstructorDecl primaryConstructor = klass.primaryConstructor();
                    if (primaryConstructor != null) {
                        stringBuilder.append(" ");
                        dr.renderAnnotations(stringBuilder, primaryConstructor, null);
                        VisibilityKind visibility = primaryConstructor.getVisibility();
                        dr.renderVisibility(visibility, stringBuilder);
                        String constructorName = dr.renderKeyword("constructor");
                        stringBuilder.append(constructorName);
                        List valueParameters = primaryConstructor.valueParameters();
                        dr.renderValueParameters(stringBuilder, valueParameters, primaryConstructor.hasSynthesizedParameterNames());
                    }
                }
            }
            RendererOption secondaryConstructorsAsPrimary1 = cO.withoutSuperTypes;
            OptionProperty p = RendererOptions.PROPERTIES[22];
            secondaryConstructorsAsPrimary1.getClass();
            p.getClass();
            // Supertypes are listed after ": " unless the option suppresses them, the class is
            // Nothing, or the only supertype is Any. For example, a class with Bar and Baz gets ":
            // Bar, Baz", and one with just Any gets nothing.
            if (!((Boolean) secondaryConstructorsAsPrimary1.value) && !TypeChecks.isNothingType(klass.defaultType())) {
                Collection supertypes3 = klass.typeConstructor().supertypes();
                if (!supertypes3.isEmpty() && (supertypes3.size() != 1 || !TypeChecks.isAnyType((TypeRef) supertypes3.iterator().next()))) {
                    DescriptorPrinter.renderSpaceIfNeeded(stringBuilder);
                    stringBuilder.append(": ");
                    IterableUtils.joinTo((Iterable) supertypes3, stringBuilder, ", ", null, null, new TypeRenderFunction(dr, 1), 60);
                }
            }
            dr.renderWhereSuffix(typeParameters1, stringBuilder);
        }
        return Unit.a;
    }

    /**
     * Kind 27 handles a pick in the programs list. Every other kind handles an option in the
     * meditation editor, where options 0, 1, 3 and 4 act and any other id does nothing.
     */
    @Override
    public void onOptionSelected(int optionId, View view) {
        switch (this.kind) {
            case 27: {
                MainProgramsFragment fragment = (MainProgramsFragment) this.target;
                TrainListAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.selectedPosition = optionId;
                }
                // The chosen training id comes from the adapter's list at the picked position.
                // Without an adapter it falls back to 1.
                int trainingId = adapter != null ? ((Number) adapter.trainingIds.get(optionId)).intValue() : 1;
                // Id 10000 selects the branch that opens the training editor with TRAINING_ID -1
                // when the pro preference is true, and the purchase screen otherwise.
                if (trainingId == 10000) {
                    TrainListAdapter adapter1 = fragment.adapter;
                    if (adapter1 != null) {
                        adapter1.selectedPosition = 10000;
                    }
                    Context context = fragment.requireContext();
                    // Mode 0 is Context.MODE_PRIVATE. A missing pro_version_enabled key counts as
                    // false.
                    if (context.getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false)) {
                        int requestCodeTrainingEdit = TrainingEditActivity.requestCodeEdit;
                        Activity activity = fragment.requireActivity();
                        Intent intent = new Intent(activity, TrainingEditActivity.class);
                        intent.putExtra("TRAINING_ID", -1);
                        activity.startActivity(intent);
                    } else {
                        int requestCodeBuy = MoneyActivity.requestCodeBuy;
                        ActivityContext fragmentActivity = fragment.requireActivity();
                        PurchaseNavigator.open(fragmentActivity, 0);
                    }
                } else {
                    int extraTrainingIdAdd = TrainingStartActivity.extraTrainingId;
                    ActivityContext fragmentActivity = fragment.requireActivity();
                    TrainListAdapter adapter1 = fragment.adapter;
                    // The id is looked up again from the adapter, with the same fallback of 1,
                    // before the training is started.
                    int trainingId0 = adapter1 != null ? ((Number) adapter1.trainingIds.get(optionId)).intValue() : 1;
                    AppStateUtils.startTraining(fragmentActivity, trainingId0);
                }
                return;
            }
            default: {
                MeditationEditActivity meditationActivity = (MeditationEditActivity) this.target;
                EventHandler bindingResultLauncher = meditationActivity.launcher;
                switch (optionId) {
                    // Option 0 opens the total-time dialog with the current total time, in
                    // seconds, as its starting value.
                    case 0: {
                        String title = meditationActivity.getString(R.string.time_total);
                        MeditationManager meditationManager1 = meditationActivity.meditationManager;
                        // Each option below requires the meditation manager. A null manager throws
                        // through throwUninitialized before any screen opens.
                        if (meditationManager1 == null) {
                            StringUtils.throwUninitialized("mMeditationManager");
                            throw null;
                        }
                        float currentValue1 = meditationManager1.totalTime;
                        MediaEvents positiveButtonClick = new MediaEvents(meditationActivity);
                        TimeUnit2 timeUnit2 = TimeUnit2.SEC;
                        new ViewDialogs(meditationActivity, title, "", timeUnit2, currentValue1, positiveButtonClick);
                        break;
                    }
                    // Option 1 opens the sounds editor with the current profile and NEED_RETURN.
                    // The view is given the transition name SoundsProfiler so the launcher can
                    // animate from it.
                    case 1: {
                        Intent voiceProfileIntent = new Intent(meditationActivity, SoundsEditActivity.class);
                        MeditationManager meditationManager2 = meditationActivity.meditationManager;
                        if (meditationManager2 == null) {
                            StringUtils.throwUninitialized("mMeditationManager");
                            throw null;
                        }
                        voiceProfileIntent.putExtra("SOUNDS_PROFILE", meditationManager2.soundsProfile);
                        voiceProfileIntent.putExtra("NEED_RETURN", true);
                        view.setTransitionName("SoundsProfiler");
                        bindingResultLauncher.handle(voiceProfileIntent, TaggedDelegate.createForView(meditationActivity, view, "SoundsProfiler"));
                        break;
                    }
                    // Option 3 opens the background editor with the current background data,
                    // animating from the view under the name BGEditor.
                    case 3: {
                        Intent bgIntent = new Intent(meditationActivity, BgEditActivity.class);
                        MeditationManager meditationManager = meditationActivity.meditationManager;
                        if (meditationManager == null) {
                            StringUtils.throwUninitialized("mMeditationManager");
                            throw null;
                        }
                        bgIntent.putExtra("BG_DATA", meditationManager.bgData);
                        view.setTransitionName("BGEditor");
                        bindingResultLauncher.handle(bgIntent, TaggedDelegate.createForView(meditationActivity, view, "BGEditor"));
                        break;
                    }
                    // Option 4 builds an Event with the activity, a WrapperAdapter over it and the
                    // meditation's file name.
                    case 4: {
                        Object companion = Event.Companion;
                        WrapperAdapter eventReportable = new WrapperAdapter(0, meditationActivity);
                        MeditationManager meditationManager3 = meditationActivity.meditationManager;
                        if (meditationManager3 == null) {
                            StringUtils.throwUninitialized("mMeditationManager");
                            throw null;
                        }
                        String fileName = meditationManager3.fileName;
                        new Event(meditationActivity, eventReportable, fileName, null, null, 56);
                        break;
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object activityResult) {
        ResultData result = (ResultData) activityResult;
        FragmentHost fragmentManager = (FragmentHost) this.target;
        PendingLaunch requestedFragment = (PendingLaunch) fragmentManager.pendingLaunches.pollFirst();

        if (requestedFragment == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }

        String who = requestedFragment.who;
        int requestCode = requestedFragment.requestCode;
        BaseFragment fragmentActivity = fragmentManager.fragmentStore.findByWho(who);
        if (fragmentActivity == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }

        fragmentActivity.onActivityResult(requestCode, result.resultCode, result.data);
    }

    @Override
    public void onDismiss() {
        StatisticsBinding binding = (StatisticsBinding) this.target;
        binding.views().countText.setText("05");
        binding.views().progressView.setStep(2);
        binding.views().progressView.setProgressValue(25);
        binding.views().stepIcon.setImageResource(R.drawable.ic_bw2);
        TextView phaseText = binding.views().phaseText;
        TrainingActivity activity = (TrainingActivity) binding.activity;
        String exhale = activity.getString(R.string.breatheExhale);
        String[] stringArray = activity.getResources().getStringArray(R.array.breathWay);
        String breathWay;
        if (2 < stringArray.length) {
            breathWay = stringArray[2];
        } else {
            breathWay = "";
        }
        phaseText.setText(exhale + " | " + breathWay);
        TextView nextText = binding.views().nextText;
        String nextStep = activity.getString(R.string.nextStep);
        String inhale = activity.getString(R.string.bretheInhale);
        String duration = UiHelper.formatDurationShort(activity, 4);
        nextText.setText(TextJoiner.builderOf("(", nextStep, ": ", inhale, " ").append(duration).append(")").toString());
    }

    @Override
    public Object renderPackageFragment(PackageFragmentDecl packageFragmentDescriptor, Object data) {
        StringBuilder stringBuilder = (StringBuilder) data;
        DescriptorPrinter dr = (DescriptorPrinter) this.target;
        UnsafeQualifiedName fqNameUnsafe = packageFragmentDescriptor.fqName;
        String prefix = dr.renderKeyword("package-fragment");
        stringBuilder.append(prefix);
        QualifiedName fqName = fqNameUnsafe.safe;
        String fragmentName = dr.renderFqName(AdUtils.toSegmentNames(QualifiedName.pathSegments(fqName)));
        if (fragmentName.length() > 0) {
            stringBuilder.append(" ");
            stringBuilder.append(fragmentName);
        }
        if (dr.options.isDebugMode()) {
            StringBuilder stringBuilder1 = stringBuilder.append(" in ");
            dr.renderName(packageFragmentDescriptor.containingModule(), stringBuilder1, false);
        }
        return Unit.a;
    }

    @Override
    public void onLoadSucceeded(LoadableTask loadable, long loadStartTime, long loadEndTime, int mediaLoadData) {
        ManifestLoadable manifest = (ManifestLoadable) loadable;
        DashStreamSource dMS = (DashStreamSource) this.target;
        Stats stats;
        if (mediaLoadData == 0) {
            Object idSource = Stats.ID_SOURCE;
            long taskId = manifest.taskId;
            DataSpecInfo dataSpec = manifest.dataSpec;
            stats = new Stats(dataSpec);
        } else {
            Object idSource = Stats.ID_SOURCE;
            long taskId = manifest.taskId;
            Uri uri = manifest.dataSource.lastUri;
            stats = new Stats(loadEndTime);
        }
        dMS.eventDispatcher.loadStarted(stats, manifest.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, mediaLoadData);
    }

    @Override
    public Object renderProperty(VariableDecl propertyDescriptor, Object data) {
        StringBuilder stringBuilder = (StringBuilder) data;
        ((DescriptorPrinter) this.target).renderVariable(propertyDescriptor, stringBuilder, true);
        return Unit.a;
    }

    @Override
    public Object visitSetter(PropertySetterImpl setterDescriptor, Object data) {
        renderAccessor(setterDescriptor, (StringBuilder) data, "setter");
        return Unit.a;
    }

    @Override
    public Object renderPackageDirective(PackageViewDecl packageFragmentDescriptor, Object data) {
        StringBuilder stringBuilder = (StringBuilder) data;
        DescriptorPrinter dr = (DescriptorPrinter) this.target;
        UnsafeQualifiedName fqNameUnsafe = packageFragmentDescriptor.fqName;
        String packageString = dr.renderKeyword("package");
        stringBuilder.append(packageString);
        QualifiedName fqName = fqNameUnsafe.safe;
        String nameString = dr.renderFqName(AdUtils.toSegmentNames(QualifiedName.pathSegments(fqName)));
        if (nameString.length() > 0) {
            stringBuilder.append(" ");
            stringBuilder.append(nameString);
        }
        if (dr.options.isDebugMode()) {
            StringBuilder stringBuilder2 = stringBuilder.append(" in context of ");
            dr.renderName(packageFragmentDescriptor.module, stringBuilder2, false);
        }
        return Unit.a;
    }

    @Override
    public void onBreathTypeChanged(int breathType) {
        BreathSettingsView view = (BreathSettingsView) this.target;
        ((BreathSettings) view.settings).repeats = breathType;
        TextView textView = (TextView) ((LabelHolder) view.labels).label;
        Context context = (Activity) view.activity;
        String breathTypeString;
        if (breathType == 1) {
            breathTypeString = context.getString(R.string.breathType1);
        } else if (breathType == 2) {
            breathTypeString = context.getString(R.string.breathType2);
        } else {
            breathTypeString = context.getString(R.string.breathWay0);
        }
        textView.setText(breathTypeString);
    }

    /**
     * Decides whether a failed manifest load is retried and reports the error. Parse failures,
     * missing files, unsupported sources and unexpected load errors are never retried. Other
     * errors are retried unless a DataSourceError with reason 2008 appears anywhere in the cause
     * chain.
     */
    @Override
    public ChunkHeader onLoadError(LoadableTask source, long loadTime, long loadDuration, IOException error, int segmentNumber) {
        ManifestLoadable manifest = (ManifestLoadable) source;
        DashStreamSource dMS = (DashStreamSource) this.target;
        Object idSource = Stats.ID_SOURCE;
        long taskId = manifest.taskId;
        Uri uri = manifest.dataSource.lastUri;
        Stats stats = new Stats(loadDuration);
        int type = manifest.type;
        dMS.errorPolicy.getClass();
        long loadRetryTimeout = -9223372036854775807L;
        if (!(error instanceof ParseFailure) && !(error instanceof FileNotFoundException)
                && !(error instanceof UnsupportedSourceError) && !(error instanceof UnexpectedLoadError)) {
            // Retry with a capped, growing delay unless a source error with reason 2008 is in the cause chain
            Throwable cause = error;
            // Walks the whole cause chain. A matching source error leaves cause non-null, and the
            // retry delay then stays unset.
            while (cause != null && !(cause instanceof DataSourceError && ((DataSourceError) cause).reason == 2008)) {
                cause = cause.getCause();
            }
            if (cause == null) {
                // The delay grows by one second per previous attempt, capped at five seconds.
                // segmentNumber 1 gives 0 ms, 3 gives 2000 ms, and 10 gives 5000 ms.
                loadRetryTimeout = Math.min((segmentNumber - 1) * 1000, 5000);
            }
        }
        // An unset delay maps to DONT_RETRY. Otherwise a header carries the delay, and its
        // isSimpleType() result decides the fatal flag sent with the error event.
        ChunkHeader loadErrorAction = loadRetryTimeout == -9223372036854775807L ? RateViews.DONT_RETRY : new ChunkHeader(0, loadRetryTimeout, false);
        boolean isFatal = !loadErrorAction.isSimpleType();
        dMS.eventDispatcher.loadError(stats, type, error, isFatal);
        return loadErrorAction;
    }

    @Override
    public Object renderTypeProjection(PropertyNode typeProjection, Object data) {
        StringBuilder stringBuilder = (StringBuilder) data;
        DescriptorPrinter.renderPropertyDescriptor((DescriptorPrinter) this.target, typeProjection, stringBuilder);
        return Unit.a;
    }

    @Override
    public void onViewabilityEvent(TrackingEvent event) {
        NativeAdController internalNativeAd = (NativeAdController) ((WeakReference) this.target).get();
        if (internalNativeAd != null) {
            Logger.log(internalNativeAd.tag, "onViewabilityEvent (%s)", false, event);
            internalNativeAd.handleEvent(event, null);
        }
    }

    /**
     * Writes a constructor. Visibility is left out for constructors of sealed classes unless
     * renderSealedConstructorVisibility is on. The constructor keyword is written when its option
     * is on, the constructor is secondary, or visibility was actually written. So a primary
     * constructor whose visibility is not shown loses the keyword when the option is off. Class
     * name, type parameters and the where-clause depend on renderClassNameInConstructor.
     */
    @Override
    public Object renderConstructor(ConstructorDecl constructorDescriptor, Object data) {
        boolean primary = constructorDescriptor.isPrimary;
        StringBuilder stringBuilder = (StringBuilder) data;
        DescriptorPrinter dr = (DescriptorPrinter) this.target;
        dr.renderAnnotations(stringBuilder, constructorDescriptor, null);
        RendererOptions cO = dr.options;
        RendererOption fromSealedOrSecondaryConstructors = cO.renderSealedConstructorVisibility;
        OptionProperty p5 = RendererOptions.PROPERTIES[13];
        fromSealedOrSecondaryConstructors.getClass();
        p5.getClass();
        boolean isVisibilityPrinted;
        if ((Boolean) fromSealedOrSecondaryConstructors.value || constructorDescriptor.constructedClass().modality() != ModalityKind.SEALED) {
            VisibilityKind visibility = constructorDescriptor.getVisibility();
            isVisibilityPrinted = dr.renderVisibility(visibility, stringBuilder);
        } else {
            isVisibilityPrinted = false;
        }
        dr.renderPlatformModifiers(constructorDescriptor, stringBuilder);
        RendererOption useStandardPlacementOfValueParameters = cO.renderConstructorKeyword;
        OptionProperty p5b = RendererOptions.PROPERTIES[40];
        useStandardPlacementOfValueParameters.getClass();
        p5b.getClass();
        boolean printConstructorKeyword = (Boolean) useStandardPlacementOfValueParameters.value || !primary || isVisibilityPrinted;

        if (printConstructorKeyword) {
            String constructSubstring = dr.renderKeyword("constructor");
            stringBuilder.append(constructSubstring);
        }

        ClassDecl classDescriptor = constructorDescriptor.containingClass();

        RendererOption renderReceiver = cO.renderClassNameInConstructor;
        OptionProperty p7 = RendererOptions.PROPERTIES[25];
        renderReceiver.getClass();
        p7.getClass();
        if ((Boolean) renderReceiver.value) {
            // The space is needed only when the keyword was written, so the class name sits right
            // after the annotations otherwise.
            if (printConstructorKeyword) {
                stringBuilder.append(" ");
            }
            dr.renderName(classDescriptor, stringBuilder, true);
            dr.renderTypeParameters(stringBuilder, constructorDescriptor.getTypeParameters(), false);
        }

        List valueParameters = constructorDescriptor.valueParameters();
        dr.renderValueParameters(stringBuilder, valueParameters, constructorDescriptor.hasSynthesizedParameterNames());

        RendererOption renderConstructorDelegation = cO.renderConstructorDelegation;
        OptionProperty p8 = RendererOptions.PROPERTIES[15];
        renderConstructorDelegation.getClass();
        p8.getClass();
        // For secondary constructors, and only when the option is on, a delegation to the primary
        // constructor is shown.
        if ((Boolean) renderConstructorDelegation.value && !primary) {
            ClassConstructorDecl primaryConstructor = classDescriptor.primaryConstructor();
            if (primaryConstructor != null) {
                Iterable iterable = primaryConstructor.valueParameters();
                ArrayList destination = new ArrayList<>();
                // Only parameters without a default value and without vararg are passed on to this(...)
                for (Object element : iterable) {
                    ValueParameterDecl it = (ValueParameterDecl) element;
                    // For example, a primary constructor (a, b = 0, vararg c) renders as " :
                    // this(a)". When every parameter has a default or is a vararg, nothing is
                    // appended.
                    if (!it.declaresDefaultValue() && it.varargElementType == null) {
                        destination.add(element);
                    }
                }
                if (!destination.isEmpty()) {
                    stringBuilder.append(" : ");
                    String thisString = dr.renderKeyword("this");
                    stringBuilder.append(thisString);
                    String constructorArgs = IterableUtils.joinToString(destination, ", ", "(", ")", Renderers.PARAMETER_NAME, 24);
                    stringBuilder.append(constructorArgs);
                }
            }
        }

        RendererOption renderClassTypeParameters = cO.renderClassNameInConstructor;
        OptionProperty p9 = RendererOptions.PROPERTIES[25];
        renderClassTypeParameters.getClass();
        p9.getClass();
        if ((Boolean) renderClassTypeParameters.value) {
            dr.renderWhereSuffix(constructorDescriptor.getTypeParameters(), stringBuilder);
        }
        return Unit.a;
    }

    /**
     * Kind 3. The controller is held weakly, so this handler does not keep it alive. All native-ad
     * callbacks above re-check the reference before acting.
     */
    public DelegatingHandler(NativeAdController internalNativeAdView) {
        this.kind = 3;
        this.target = new WeakReference<>(internalNativeAdView);
    }

    /**
     * Kind 18, with the edit text wrapped in a ConsentPrefsHolder as the target.
     */
    public DelegatingHandler(EditText editText) {
        this.kind = 18;
        this.target = new ConsentPrefsHolder(editText);
    }

    /**
     * Kind 19. The shared default instance, compared by reference, is stored as null. Any other
     * configuration is kept.
     */
    public DelegatingHandler(AdExtension.EventConfiguration eventConfig) {
        this.kind = 19;
        this.target = eventConfig == AdExtension.EventConfiguration.getDefaultInstance() ? null : eventConfig;
    }

    /**
     * Kind 9. Rejects a null output, then links the output and this handler to each other.
     * writeMessage writes group bodies through output.writer, which this assignment sets to this
     * handler.
     */
    public DelegatingHandler(CodedOutput output) {
        this.kind = 9;
        Checks.checkNotNull(output, "output");
        this.target = output;
        output.writer = this;
    }

    public DelegatingHandler(AudioSettings settings) {
        this.kind = 6;
        // Content type 0 is CONTENT_TYPE_UNKNOWN and usage 1 is USAGE_MEDIA, with no flags. API 29
        // and API 32 each apply further builder settings on top. The built attributes become the
        // target.
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
        int sdkInt = SeekUtil.sdkInt;
        if (sdkInt >= 29) {
            AudioAttributesApi29.configure(builder);
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.configure(builder);
        }
        this.target = builder.build();
    }

    public DelegatingHandler(ConstraintLayout layout, ImageView imageSmall, TextView labelTime, NumberPicker picker,
            Button actionYes, TextView labelTotal) {
        // Kind 17, with the number picker as the target.
        this.kind = 17;
        this.target = picker;
    }
}
