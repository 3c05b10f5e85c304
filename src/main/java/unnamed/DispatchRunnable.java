/*
 * Bundles a task selector and four untyped arguments into one Runnable, so work from unrelated
 * subsystems can be queued on executors or handlers without a class per task. run() casts each
 * argument to the type its case expects. It then either does the work inline (audio track release,
 * transport event scheduling, work rescheduling, crash metadata writes, link opening, view
 * drawing, banner creation) or forwards to a static helper. Only those casts check that kind and
 * the argument types match, so a mismatch shows up as a ClassCastException when run executes, not
 * when the object is built. Several inline cases report their outcome through a callback, latch or
 * counter passed in the arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.work.impl.WorkDatabase;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.appodeal.ads.AdNetworkInitializationListener;
import com.appodeal.ads.AdObject;
import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.C0;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.google.android.ump.FormError;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import kotlin.Unit;

import org.bidon.sdk.ads.banner.BannerFormat;
import org.bidon.sdk.ads.banner.helper.DeviceInfo;
import org.json.JSONException;
import org.json.JSONObject;

/** Runs one of several deferred tasks; {@code kind} selects the task and the meaning of the four arguments. */
public final class DispatchRunnable implements Runnable {

    /**
     * Chooses the branch in run. Each value from 0 through 24 has its own case, and any other
     * value, negative ones included, runs the default branch.
     */
    public final int kind;

    /**
     * Stored uncast. The type of this and the other three arguments is fixed only by kind and is
     * enforced by the casts in run.
     */
    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    /**
     * In the inline cases this slot often carries the completion channel: the LinkCallback for 16,
     * the CountDownLatch for 20 and the failure listener for 11.
     */
    public final Object arg4;

    /**
     * Takes kind last, so a caller building an audio release passes the track, listener, handler
     * and config, then 0.
     */
    public DispatchRunnable(Object _arg1, Object _arg2, Object _arg3, Object _arg4, int kind) {
        this.kind = kind;
        this.arg1 = _arg1;
        this.arg2 = _arg2;
        this.arg3 = _arg3;
        this.arg4 = _arg4;
    }

    /** Loads an ad unit ({@code kind} 11). */
    public DispatchRunnable(AdObject adObject, ContextProvider contextProvider, AdUnitParams adUnitParams,
            com.appodeal.ads.r1 listener, com.appodeal.ads.d6 network) {
        // Pins kind to 11 so run takes the ad-load branch, where arg4 is the listener that
        // receives load failures.
        this.kind = 11;
        this.arg1 = adObject;
        this.arg2 = contextProvider;
        this.arg3 = adUnitParams;
        this.arg4 = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object fourth = this.arg4;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        switch (kind) {
            // Releases an AudioTrack away from the caller. The finally block runs the notification
            // and the bookkeeping even when flush or release throws.
            case 0:
                AudioTrack t_track = (AudioTrack) first;
                AudioSinkListener t_listener = (AudioSinkListener) second;
                Handler t_handler = (Handler) third;
                AudioTrackConfig t_config = (AudioTrackConfig) fourth;
                try {
                    t_track.flush();
                    t_track.release();
                } finally {
                    // The listener is notified only when one was given and the handler's looper
                    // thread is still alive, since a message posted to a dead thread would not be
                    // processed.
                    if (t_listener != null && t_handler.getLooper().getThread().isAlive()) {
                        t_handler.post(new PostedTask(t_listener, 18, t_config));
                    }
                    // The shared count of pending releases is decremented under the shared lock,
                    // and the release that takes it to zero shuts the executor down and sets the
                    // field to null. With two releases queued the count goes 2, 1, 0, and only the
                    // second one shuts down.
                    synchronized (AudioOutput.releaseLock) {
                        int remaining = AudioOutput.pendingReleaseCount - 1;
                        AudioOutput.pendingReleaseCount = remaining;
                        if (remaining == 0) {
                            AudioOutput.releaseExecutor.shutdown();
                            AudioOutput.releaseExecutor = null;
                        }
                    }
                }
                return;
            case 1:
                // Schedules a transport event by looking up the backend by name. An unregistered
                // name is logged and reported to the callback as an IllegalArgumentException. A
                // registered backend must be a DecoratingBackend; its decorated event is stored
                // through the guard's critical section before the callback receives null.
                EventScheduler scheduler = (EventScheduler) first;
                TransportContext event = (TransportContext) second;
                String backendName = event.backendName;
                ScheduleCallback callback = (ScheduleCallback) third;
                EventInternal transportContext = (EventInternal) fourth;
                Logger logger = EventScheduler.LOGGER;
                try {
                    TransportBackend backend = scheduler.backendRegistry.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.onScheduled(new IllegalArgumentException(message));
                    } else {
                        EventInternal from = ((DecoratingBackend) backend).decorate(transportContext);
                        scheduler.guard.runCriticalSection(new ScheduledTask(scheduler, event, from, 1));
                        callback.onScheduled(null);
                    }
                    return;
                } catch (Exception e) {
                    // Any exception from the lookup, the decoration or the critical section is
                    // logged and passed to the callback instead of propagating out of run.
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onScheduled(e);
                    return;
                }
            case 2:
                // Like most numbered cases, this one only unpacks the four arguments and calls a
                // static helper. The helper's parameter order can differ from the argument order,
                // as in cases 9 and 22.
                EventServiceImpl.b((EventServiceImpl) first, (String) second, (Map) third, (Map) fourth);
                return;
            case 3:
                ImageViewUtils.e((String) first, (com.applovin.impl.sdk.k) second, (ImageView) third, (Uri) fourth);
                return;
            case 4:
                MaxFullscreenAdImpl.p((MaxFullscreenAdImpl) first, (Activity) second, (Context) third, (com.applovin.impl.i) fourth);
                return;
            case 5:
                MaxFullscreenAdImpl.d((MaxFullscreenAdImpl) first, (String) second, (String) third, (Activity) fourth);
                return;
            case 6:
                MediationServiceImpl.b((MediationServiceImpl) first, (com.applovin.impl.c3) second, (Long) third, (MaxAdListener) fourth);
                return;
            case 7:
                // Cancels the work spec id on every scheduler in the list, and only then hands the
                // same list, config and database to WorkSchedulers.schedule. An empty list cancels
                // nothing and is passed on as is.
                List list = (List) first;
                WorkSpecRef workRef = (WorkSpecRef) second;
                WorkConfig workConfig = (WorkConfig) third;
                WorkDatabase workDatabase = (WorkDatabase) fourth;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((WorkScheduler) it.next()).cancel(workRef.workSpecId);
                }
                WorkSchedulers.schedule(workConfig, workDatabase, list);
                return;
            case 8:
                // Writes per-session metadata for session id str in three independent steps. The
                // user id file is written only when the reference holds a non-null id, key data
                // only when the map has entries, and the rollouts file only when the list has
                // entries. An empty map or list leaves its file untouched.
                UserMetadata userMetadata = (UserMetadata) first;
                String str = (String) second;
                Map map = (Map) third;
                List list2 = (List) fourth;
                MetadataFileStore metadataStore = (MetadataFileStore) userMetadata.store;
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) userMetadata.userId;
                if (((String) atomicMarkableReference.getReference()) != null) {
                    String value = (String) atomicMarkableReference.getReference();
                    File file = metadataStore.fileStore.getSessionFile(str, "user-data");
                    BufferedWriter bufferedWriter2 = null;
                    try {
                        JSONObject userJson = new UserMetadataJson();
                        userJson.put("userId", value);
                        String json = userJson.toString();
                        // The writer variable is set before writing so the finally block can close
                        // it even when serialization or writing throws. Errors are logged rather
                        // than rethrown, so the later steps still run.
                        bufferedWriter2 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetadataFileStore.CHARSET));
                        bufferedWriter2.write(json);
                        bufferedWriter2.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        ListDialogHelper.closeQuietly(bufferedWriter2, "Failed to close user metadata file.");
                    }
                }
                if (!map.isEmpty()) {
                    metadataStore.writeKeyData(str, map, false);
                }
                if (!list2.isEmpty()) {
                    File file2 = metadataStore.fileStore.getSessionFile(str, "rollouts-state");
                    if (list2.isEmpty()) {
                        MetadataFileStore.deleteWithReason(file2, "Rollout state is empty for session: " + str);
                        return;
                    }
                    BufferedWriter bufferedWriter3 = null;
                    try {
                        String rolloutsJson = MetadataFileStore.rolloutsToJson(list2);
                        bufferedWriter3 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file2), MetadataFileStore.CHARSET));
                        bufferedWriter3.write(rolloutsJson);
                        bufferedWriter3.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
                        // A failed rollouts write deletes the file, so no partly written state
                        // remains for the session.
                        MetadataFileStore.delete(file2);
                    } finally {
                        ListDialogHelper.closeQuietly(bufferedWriter3, "Failed to close rollouts state file.");
                    }
                }
                return;
            case 9:
                com.applovin.impl.privacy.cmp.a cmpFlow = (com.applovin.impl.privacy.cmp.a) first;
                FormError formError = (FormError) second;
                com.applovin.impl.privacy.cmp.a.d((com.applovin.impl.k0) third, (com.applovin.impl.privacy.cmp.a.a_2) fourth, cmpFlow, formError);
                return;
            case 10:
                com.applovin.impl.sdk.c.b((com.applovin.impl.sdk.c) first, (File) second, (com.applovin.impl.sdk.c.c_2) third, (com.applovin.impl.sdk.c.a) fourth);
                return;
            case 11:
                // Loads an ad unit and turns any Throwable, Errors included, into a loading error
                // for the listener after logging it. A JSONException maps to IncorrectAdunit and
                // everything else to InternalError.
                AdObject adObject = (AdObject) first;
                ContextProvider contextProvider = (ContextProvider) second;
                AdUnitParams adUnitParams = (AdUnitParams) third;
                com.appodeal.ads.r1 listener = (com.appodeal.ads.r1) fourth;
                try {
                    adObject.f.load(contextProvider, adObject.g, adUnitParams, adObject.h_2);
                    return;
                } catch (Throwable throwable) {
                    com.appodeal.ads.g adCallback = (com.appodeal.ads.g) listener.a;
                    com.appodeal.ads.utils.Log.log(throwable);
                    LoadingError loadingError = LoadingError.InternalError;
                    if (throwable instanceof JSONException) {
                        loadingError = LoadingError.IncorrectAdunit;
                    }
                    adCallback.a(loadingError);
                    return;
                }
            case 12:
                C0.a((ContextProvider) first, (com.appodeal.ads.d6) second, (com.appodeal.ads.u) third, (AdNetworkInitializationListener) fourth);
                return;
            case 13:
                com.applovin.impl.e2.b((com.applovin.impl.e2) first, (String) second, (com.applovin.impl.d2) third, (JSONObject) fourth);
                return;
            case 14:
                com.applovin.impl.f1.c((com.applovin.impl.f1) first, (com.applovin.impl.adview.a) second, (Activity) third, (Uri) fourth);
                return;
            case 15:
                com.applovin.impl.f1.d((com.applovin.impl.f1) first, (AppLovinNativeAdImpl) second, (Activity) third, (Uri) fourth);
                return;
            case 16:
                // Opens a link and reports FAILED to the callback when the URL string is empty,
                // when normalization yields nothing, or when the final URI can't be parsed. Parse
                // errors are swallowed to null, so an unparsable normalized URL simply produces no
                // flags.
                LinkResult failed = LinkResult.FAILED;
                Context context = (Context) second;
                Uri link = (Uri) third;
                LinkCallback linkCallback = (LinkCallback) fourth;
                String url = link.toString();
                if (url == null || url.length() == 0) {
                    linkCallback.execute(failed);
                    return;
                }
                Context applicationContext = context.getApplicationContext();
                String resolved = LinkNormalizer.normalize(url);
                if (resolved == null || resolved.length() == 0) {
                    linkCallback.execute(failed);
                    return;
                }
                Uri resolvedUri = null;
                try {
                    resolvedUri = UriUtils.parse(resolved);
                } catch (Throwable ignored) {
                }
                // Flags come from the "bmcp" query parameter, separated by "_"
                Set flags;
                if (resolvedUri == null) {
                    flags = EmptySetHolder.INSTANCE;
                } else {
                    String flagParam = resolvedUri.getQueryParameter("bmcp");
                    // A query bmcp=lraw_rcp gives the set {lraw, rcp}. A missing parameter is
                    // split as an empty string, and blank pieces, such as the one between doubled
                    // separators, are dropped.
                    Iterable parts = StringHelpers.split(flagParam == null ? "" : flagParam, new String[]{"_"}, 6);
                    ArrayList nonBlank = new ArrayList<>();
                    for (Object part : parts) {
                        if (!StringHelpers.isBlank((String) part)) {
                            nonBlank.add(part);
                        }
                    }
                    flags = CollectionHelpers.toSet(nonBlank);
                }
                // With lraw, the original URL rather than the normalized one is opened, through an
                // ACTION_VIEW intent started from the given context.
                if (flags.contains("lraw")) {
                    // With rcp as well, the bmcp parameter is stripped from the original URL
                    // before opening. If the original can't be parsed, url is kept as it is.
                    if (flags.contains("rcp")) {
                        Uri original = null;
                        try {
                            original = UriUtils.parse(url);
                        } catch (Throwable ignored) {
                        }
                        if (original != null) {
                            Collection removedParams = ArrayHelpers.toSet(new String[]{"bmcp"});
                            if (!removedParams.isEmpty()) {
                                // The query is cleared and every parameter except bmcp is copied
                                // back by copyQueryExcept, so a query a=1&bmcp=lraw_rcp becomes
                                // a=1.
                                Uri.Builder builder = original.buildUpon().clearQuery();
                                UriUtils.copyQueryExcept(builder, original, removedParams);
                                original = builder.build();
                            }
                            url = original.toString();
                        }
                    }
                    Uri target = null;
                    try {
                        target = UriUtils.parse(url);
                    } catch (Throwable ignored) {
                    }
                    if (target == null) {
                        linkCallback.execute(failed);
                    } else {
                        Object outcome;
                        try {
                            // OPENED is reported only after startActivity returns. Any Throwable
                            // there becomes a failure result, which exceptionOrNull turns into a
                            // FAILED report.
                            Intent intent = new Intent("android.intent.action.VIEW", target);
                            intent.setFlags(268435456);
                            context.startActivity(intent);
                            linkCallback.execute(LinkResult.OPENED);
                            outcome = Unit.INSTANCE;
                        } catch (Throwable throwable) {
                            outcome = new FailureResult(throwable);
                        }
                        if (ResultHelpers.exceptionOrNull(outcome) != null) {
                            linkCallback.execute(failed);
                        }
                    }
                } else if (LinkChecks.isResolvableInBackground(resolved)) {
                    // Links that the background check accepts are resolved off the calling thread
                    // on a new single-thread executor, which receives the application context, the
                    // normalized URL and the callback.
                    Executors.newSingleThreadExecutor().execute(new BackgroundTask(applicationContext, resolved, linkCallback, 11));
                } else {
                    LauncherState launcherState = LinkLauncher.state;
                    // Otherwise an intent is built from the normalized URL with the application
                    // context and handed to the launcher together with the callback.
                    LinkLauncher.launch(IntentFactory.create(applicationContext, resolved), linkCallback);
                }
                return;
            case 17:
                com.applovin.impl.mediation.h.o((com.applovin.impl.mediation.h) first, (MaxAdapter.OnCompletionListener) second, (MaxAdapterInitializationParameters) third, (Activity) fourth);
                return;
            case 18:
                com.applovin.impl.mediation.h.i((com.applovin.impl.mediation.h) first, (MaxAdapterResponseParameters) second, (MaxAdFormat) third, (Activity) fourth);
                return;
            case 19:
                // Acts only once the window already has a decor view. peekDecorView returns null
                // before one is created, and in that case neither the window callback nor the
                // helper is touched.
                Window window = (Window) first;
                Window.Callback callback2 = (Window.Callback) second;
                Runnable runnable = (Runnable) third;
                io.sentry.android.core.f0 options = (io.sentry.android.core.f0) fourth;
                View peekDecorView = window.peekDecorView();
                if (peekDecorView != null) {
                    window.setCallback(callback2);
                    io.sentry.android.core.internal.util.i.b(peekDecorView, runnable, options);
                    return;
                }
                return;
            case 20:
                // Draws the view into the canvas and logs any failure at ERROR level. The latch is
                // counted down in finally, so a thread waiting in await is released whether the
                // draw succeeds or throws.
                View view = (View) first;
                Canvas canvas = (Canvas) second;
                ILogger iLogger = (ILogger) third;
                CountDownLatch countDownLatch = (CountDownLatch) fourth;
                try {
                    view.draw(canvas);
                } catch (Throwable throwable) {
                    iLogger.log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", throwable);
                } finally {
                    countDownLatch.countDown();
                }
                return;
            case 21:
                com.applovin.impl.j.a((com.applovin.impl.j) first, (com.applovin.impl.j.b) second, (String) third, (String) fourth);
                return;
            case 22:
                com.applovin.impl.n2 fullscreenAd = (com.applovin.impl.n2) first;
                ViewGroup container = (ViewGroup) second;
                com.applovin.impl.n2.c(fullscreenAd, (Activity) third, (AppLovinFullscreenAdViewObserver) fourth, container);
                return;
            case 23:
                // Builds and loads a banner view. MRec maps to MREC, Banner to BANNER and
                // LeaderBoard to LEADER, while Adaptive maps to LEADER on tablets and BANNER
                // elsewhere. Any other format calls ErrorReporter.fail and returns before a view
                // exists.
                org.bidon.applovin.d bannerSource = (org.bidon.applovin.d) first;
                String zoneId = (String) second;
                org.bidon.applovin.impl.c bannerImpl = (org.bidon.applovin.impl.c) third;
                LazyValue listenerHolder = bannerImpl.e;
                org.bidon.applovin.impl.b loadListener = (org.bidon.applovin.impl.b) fourth;
                BannerFormat bannerFormat = bannerSource.b;
                AppLovinAdSize adSize;
                switch (bannerFormat) {
                    case MRec:
                        adSize = AppLovinAdSize.MREC;
                        break;
                    case Banner:
                        adSize = AppLovinAdSize.BANNER;
                        break;
                    case LeaderBoard:
                        adSize = AppLovinAdSize.LEADER;
                        break;
                    case Adaptive:
                        adSize = !DeviceInfo.INSTANCE.isTablet() ? AppLovinAdSize.BANNER : AppLovinAdSize.LEADER;
                        break;
                    default:
                        ErrorReporter.fail();
                        return;
                }
                // The view is stored and all listeners are attached before loadNextAd starts the
                // load. The object from listenerHolder.getValue() serves as both the click and the
                // display listener.
                AppLovinAdView appLovinAdView = new AppLovinAdView(adSize, zoneId);
                bannerImpl.c = appLovinAdView;
                appLovinAdView.setAdClickListener((org.bidon.applovin.impl.a) listenerHolder.getValue());
                appLovinAdView.setAdDisplayListener((org.bidon.applovin.impl.a) listenerHolder.getValue());
                appLovinAdView.setAdLoadListener(loadListener);
                appLovinAdView.loadNextAd();
                return;
            case 24:
                com.applovin.impl.r1.e((com.applovin.impl.r1) first, (String) second, (String) third, (Throwable) fourth);
                return;
            default:
                // Reached for every kind outside 0 to 24, not only 25. It forwards the listener,
                // ad, view and display error code to the static helper.
                com.applovin.impl.t2.C((AppLovinAdViewEventListener) first, (AppLovinAd) second, (AppLovinAdView) third, (AppLovinAdViewDisplayErrorCode) fourth);
                return;
        }
    }
}
