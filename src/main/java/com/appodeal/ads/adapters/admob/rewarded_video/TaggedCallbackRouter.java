/*
 * Routes many unrelated callback interfaces through one class: each instance pairs an integer kind
 * with a target object. Every interface method casts target to the type that callback expects and
 * forwards the event to it. Where one interface serves several uses, the method switches on kind
 * to choose the target type and action. The two fields are final and set only by the constructors,
 * so an instance must be built with a kind that matches its target's type, or the cast in the
 * called method fails with ClassCastException.
 */
package com.appodeal.ads.adapters.admob.rewarded_video;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appodeal.ads.AdNetworkInitializationListener;
import com.appodeal.ads.adapters.applovin.ApplovinNetwork;
import com.appodeal.ads.adapters.bidonmediation.banner.AdmobBannerImpl;
import com.appodeal.ads.adapters.bidonmediation.interstitial.AdmobInterstitialImpl;
import com.appodeal.ads.adapters.bidonmediation.interstitial.AdmobInterstitialImpl$load$requestListener$1;
import com.appodeal.ads.h;
import com.appodeal.ads.n;
import com.appodeal.ads.regulator.m;
import com.appodeal.ads.services.sentry_analytics.SentryAnalyticsService;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.consent.ConsentManager;
import com.appodeal.consent.ConsentManagerError;
import com.appodeal.consent.OnConsentFormDismissedListener;
import com.appodeal.consent.OnConsentFormLoadFailureListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import io.sentry.ILogger;
import io.sentry.android.core.i0;
import io.sentry.android.core.m0;
import io.sentry.android.core.o0;
import io.sentry.android.core.v;
import io.sentry.c6;
import io.sentry.cache.f;
import io.sentry.cache.tape.e;
import io.sentry.cache.tape.i;
import io.sentry.d6;
import io.sentry.e2;
import io.sentry.f6;
import io.sentry.g0;
import io.sentry.g6;
import io.sentry.h1;
import io.sentry.i5;
import io.sentry.i6;
import io.sentry.k;
import io.sentry.n3;
import io.sentry.q6;
import io.sentry.s3;
import io.sentry.util.c;
import io.sentry.v5;
import io.sentry.w0;
import io.sentry.z4;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.iz1;
import unnamed.rb4;

public final class TaggedCallbackRouter
        implements
        OnUserEarnedRewardListener,
        AppLovinSdk.SdkInitializationListener,
        OnPaidEventListener,
        OnConsentFormDismissedListener,
        i5,
        OnConsentFormLoadFailureListener,
        i6,
        s3,
        io.sentry.util.runtime.a,
        c,
        n3 {

    /**
     * Selects the branch in methods that switch on it; methods with a single use ignore it.
     */
    public final int kind;
    /**
     * Receiver of the forwarded event; its runtime type must match what the called method casts it
     * to.
     */
    public final Object target;

    public TaggedCallbackRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores the passed options and calls K on the target with a fresh n built from 7.
     */
    @Override
    public void a(n sentryOptions) {
        ((w0) target).K(new n(7));
    }

    @Override
    public Object b() {
        // Kind 19 returns the serializer from the target's options, kind 20 builds the breadcrumbs
        // queue, and any other kind looks up the frame-metrics class by name using the target as
        // logger.
        switch (kind) {
            case 19:
                return ((io.sentry.cache.c) target).a.getSerializer();
            case 20: {
                final f colf = (f) target;
                final v5 options = colf.a_3;
                // A null result means no cache directory is configured, so the queue cannot be
                // backed by a file.
                final File file = io.sentry.cache.a.b(options, ".scope-cache");

                final io.sentry.cache.tape.f queue;
                if (file == null) {
                    options.getLogger().f(z4.INFO, "Cache dir is not set, cannot store in scope cache");
                    queue = new io.sentry.cache.tape.b();
                } else {
                    final File breadcrumbsFile = new File(file, "breadcrumbs.json");
                    i file2;

                    try {
                        // The breadcrumb capacity comes from options, so the on-disk queue holds
                        // at most getMaxBreadcrumbs entries.
                        int maxBreadcrumbs = options.getMaxBreadcrumbs();
                        RandomAccessFile randomAccessFile = i.D(breadcrumbsFile);
                        // If building the queue throws, the just-opened file handle is closed
                        // before rethrowing so it does not leak.
                        try {
                            file2 = new i(breadcrumbsFile, randomAccessFile, maxBreadcrumbs);
                        } catch (Throwable t) {
                            randomAccessFile.close();
                            throw t;
                        }
                    } catch (final IOException e) {
                        // On an IOException the existing breadcrumbs.json is deleted and opening
                        // is retried exactly once; a second IOException is logged and a b queue is
                        // returned instead.
                        try {
                            breadcrumbsFile.delete();
                            int maxBreadcrumbs = options.getMaxBreadcrumbs();
                            RandomAccessFile randomAccessFile = i.D(breadcrumbsFile);
                            try {
                                file2 = new i(breadcrumbsFile, randomAccessFile, maxBreadcrumbs);
                            } catch (Throwable t) {
                                randomAccessFile.close();
                                throw t;
                            }
                        } catch (final IOException e1) {
                            options.getLogger().d(z4.ERROR, "Failed to create breadcrumbs queue", e1);
                            return new io.sentry.cache.tape.b();
                        }
                    }

                    // The file queue is wrapped in e together with a converter built from the same
                    // f, kind 21.
                    final com.appodeal.ads.adapters.applovin_max.mediation.amazon.f entityFromMap =
                            new com.appodeal.ads.adapters.applovin_max.mediation.amazon.f(21, colf);
                    queue = new e(file2, entityFromMap);
                }
                return queue;
            }
            default:
                return io.sentry.hints.i.f("androidx.core.app.FrameMetricsAggregator", (ILogger) target);
        }
    }

    @Override
    public void d(g6 finishedSpan) {
        // Decides, after each child span finishes, whether the owning transaction can now finish.
        d6 txn = (d6) target;

        // The finished span is first passed to the optional k when one is set.
        k fw = txn.q;
        if (fw != null) {
            fw.a(finishedSpan);
        }

        c6 end = txn.f;

        q6 trace = txn.r;

        // When trace.g is set and trace.f is true, the scan returns early if any child is neither
        // f nor has b set. For example, with children A (b set) and B (f false, b null), B counts
        // as pending and o() is not called yet.
        if (trace.g != null) {
            if (trace.f) {
                boolean pushStateExists = false;
                for (final g6 child : txn.c) {
                    if (child.f || child.b != null) continue;
                    pushStateExists = true;
                    break;
                }
                if (pushStateExists) return;
            }

            txn.o();

        } else if (end.a) {
            txn.r(end.b, null);
        }
    }

    @Override
    public void e(w0 scope) {
        // Each kind applies a different action to the given scope; the default branch serves the
        // replay capture strategy.
        switch (kind) {
            case 10:
                final h1 eol = (h1) target;
                scope.H(new com.applovin.mediation.adapters.b(eol, 4, scope));
                break;
            case 14:
                final AtomicLong timestampRef = ((o0) target).a;
                // A non-zero timestamp means one was already recorded, so only the first session
                // start seen is kept.
                if (timestampRef.get() != 0) {
                    break;
                }

                final f6 session = scope.getSession();
                if (session != null) {
                    final Date started = session.a_3;
                    // The clone is only compared with null, so this simply tests whether the
                    // session has a start date.
                    if ((started == null ? null : (Date) started.clone()) != null) {
                        timestampRef.set(started.getTime());
                    }
                }
                break;
            case 15:
                final AtomicBoolean didCrash = (AtomicBoolean) target;
                final f6 session2 = scope.getSession();
                if (session2 != null) {
                    final Date started = session2.a_3;
                    if ((started != null ? (Date) started.clone() : null) != null) {
                        // Set only when the current session has a start date; otherwise the flag
                        // is left unchanged.
                        didCrash.set(true);

                    }
                }
                break;
            case 16:
                final io.sentry.android.core.internal.gestures.f onGestureHandler = (io.sentry.android.core.internal.gestures.f) target;
                scope.H(new com.applovin.mediation.adapters.b(onGestureHandler, 9, scope));
                break;
            case 17:
                final io.sentry.android.replay.capture.f capture = (io.sentry.android.replay.capture.f) target;
                scope.m(capture.d());
                break;

            default:
                // capture strategy scope variant
                final io.sentry.android.replay.capture.n self = (io.sentry.android.replay.capture.n) target;
                scope.m(self.d());

                // A null trace id gives a null segment id; otherwise the id is derived from it
                // with rb4.G0 and '.'.
                final String traceId = scope.u();
                final Object segmentId = traceId != null ? rb4.G0(traceId, '.') : null;

                final io.sentry.android.replay.capture.b btracker = self.l;

                // getAndSet swaps in the new id and returns the previous one in one atomic step,
                // so each change is detected once.
                final Object lastSegmentId = btracker.b.getAndSet(segmentId);
                if (!iz1.c(lastSegmentId, segmentId)) {
                    final io.sentry.android.replay.capture.a runnable = new io.sentry.android.replay.capture.a(
                            lastSegmentId,
                            segmentId,
                            btracker.d,
                            3);
                    io.sentry.android.replay.capture.c btracker1 = btracker.c;
                    final v5 options = btracker1.a_3;
                    // When the thread checker's a() reports false, the task runs at once on this
                    // thread and any throwable is only logged; otherwise it is submitted under a
                    // named wrapper to the lazily obtained scheduled executor.
                    if (!options.getThreadChecker().a()) {
                        try {
                            runnable.invoke();
                        } catch (Throwable t) {
                            options.getLogger().d(z4.ERROR, "Failed to execute task CaptureStrategy.runInBackground", t);
                        }
                    } else {
                        final ScheduledExecutorService executor = (ScheduledExecutorService) btracker1.e_2.getValue();
                        executor.submit(new io.sentry.android.replay.util.f("CaptureStrategy.runInBackground", new e2(6, runnable)));
                    }
                }
                break;

        }
    }

    @Override
    public io.sentry.e h(io.sentry.e breadcrumb, g0 hint) {
        final SentryAnalyticsService this_ = (SentryAnalyticsService) target;
        // Returns null instead of the breadcrumb only when its g field is exactly "ui.lifecycle"
        // and the service's b_3 flag is set; all other breadcrumbs are returned unchanged.
        if (iz1.c(breadcrumb.g, "ui.lifecycle") && this_.b_3) {
            return null;
        }
        return breadcrumb;
    }

    @Override
    public void onConsentFormDismissed(ConsentManagerError consentManagerError) {
        final m this_ = (m) target;
        // A null error is reported as the a.a outcome; any error is wrapped in a c outcome.
        if (consentManagerError == null) {
            this_.a(com.appodeal.ads.regulator.a.a);
        } else {
            this_.a(new com.appodeal.ads.regulator.c(consentManagerError));
        }
    }

    @Override
    public void onConsentFormLoadFailure(ConsentManagerError consentManagerError) {
        // Passes the load failure to ConsentManager.a together with the target, which must be a
        // dismissed listener.
        ConsentManager.a((OnConsentFormDismissedListener) target, consentManagerError);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Kind 3 forwards to the banner handler; every other kind forwards to the interstitial
        // request listener.
        switch (kind) {
            case 3:
                AdmobBannerImpl.b((AdmobBannerImpl) target, adValue);
                break;
            default:
                AdmobInterstitialImpl$load$requestListener$1.c((AdmobInterstitialImpl) target, adValue);
                break;
        }
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration sdkConfig) {
        // Kind 1 notifies the network initialization listener; any other kind updates the target's
        // flags and posts follow-up work.
        switch (kind) {
            case 1:
                ApplovinNetwork.a((AdNetworkInitializationListener) target, sdkConfig);
                break;
            default:
                com.appodeal.ads.adapters.applovin_max.c this_ = (com.appodeal.ads.adapters.applovin_max.c) target;
                // The flags are set before posting, so the posted h(4) task sees c true and b
                // false when it runs on the main thread.
                this_.c.set(true);
                this_.b.set(false);
                new Handler(Looper.getMainLooper()).post(new h(4, this_));
                break;
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem it) {
        UnifiedAdmobRewarded.d((UnifiedRewardedCallback) target, it);
    }

    @Override
    public Object run() {
        // Kinds 11 and 12 and the default each read a different target type's field and pass it to
        // m0.a.
        switch (kind) {
            case 11:
                return m0.a(((v) target).a_3);
            case 12:
                return m0.a(((io.sentry.android.core.g0) target).a);
            default:
                return m0.a(((i0) target).a);
        }
    }

    /**
     * The marker argument is ignored; this builds the same instance as the two-argument
     * constructor.
     */
    public TaggedCallbackRouter(Object marker, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

}
