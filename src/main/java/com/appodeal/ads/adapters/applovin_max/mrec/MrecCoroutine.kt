/*
 * Packs many unrelated suspend blocks into one function object: the constructor stores a receiver,
 * an argument and a kind, and invoke casts receiver and argument to the types that kind expects,
 * runs that block and in most branches returns Unit. The blocks load MAX MREC and rewarded ads,
 * run guarded work under a timeout, send errors and revenue to matching services, update consent
 * and show consent forms, handle sessions, and capture a downscaled bitmap of a view. Kinds 10 and
 * 11 read their receiver from the invocation input, so they pair with the two-argument
 * constructor. Nothing is kept between invocations beyond the three constructor values, and a kind
 * paired with arguments of the wrong types fails at the cast with ClassCastException.
 */
package com.appodeal.ads.adapters.applovin_max.mrec

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxRewardedAd
import com.appodeal.ads.context.l
import com.appodeal.ads.g3
import com.appodeal.ads.modules.common.internal.service.CrashReportingService
import com.appodeal.ads.modules.common.internal.service.RevenueTracker
import com.appodeal.ads.regulator.e
import com.appodeal.ads.regulator.g
import com.appodeal.ads.regulator.m
import com.appodeal.ads.revenue.RevenueInfo
import com.appodeal.ads.services.i
import com.appodeal.ads.utils.InstallTrackingHelper
import com.appodeal.consent.ConsentForm
import com.appodeal.consent.ConsentInfoUpdateCallback
import com.appodeal.consent.ConsentInformation
import com.appodeal.consent.ConsentManager
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.OnConsentFormDismissedListener
import com.appodeal.consent.ump.d
import com.google.android.ump.UserMessagingPlatform
import io.sentry.internal.debugmeta.c
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AnalyticsCall
import unnamed.CaptureCallback
import unnamed.CaptureCancellation
import unnamed.ContextSwitcher
import unnamed.Flows
import unnamed.GuardedCall
import unnamed.PendingAction
import unnamed.RenderResult
import unnamed.Scaling
import unnamed.ServiceFilter
import unnamed.SessionManager
import unnamed.StateSource
import unnamed.Timeouts
import unnamed.ViewAction
import unnamed.ViewActionRegistry
import unnamed.ViewCapture
import unnamed.ViewPreparation
import unnamed.ViewRenderSession
import unnamed.ViewSnapshotter

/**
 * Several suspend blocks sharing one class; [kind] selects the block that runs.
 */
class MrecCoroutine(
    private val receiver: Any?,
    private val argument: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    // Used by the blocks that take their receiver from the invocation input (kinds 10 and 11).
    constructor(argument: Any?, kind: Int) : this(null, argument, kind)

    /**
     * Returns Unit for the side-effect blocks, null when kind 15 finds no view or kind 17 gets no
     * bitmap, and otherwise a render result, a bitmap or whatever the form-load continuation
     * resumes with; any kind outside 0 to 17 falls to the last branch.
     */
    override suspend fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val adView = receiver as MaxAdView
                val alPayload = argument as com.appodeal.ads.adapters.applovin_max.a
                // The view, the payload's b value and the MREC format go to the mediation helper
                // before loadAd, so that step always runs ahead of the load request.
                com.appodeal.ads.adapters.applovin_max.mediation.f.a(adView, alPayload.b, MaxAdFormat.MREC)
                adView.loadAd()
                return Unit
            }
            1 -> {
                val rewardedAd = receiver as MaxRewardedAd
                val alPayload = argument as com.appodeal.ads.adapters.applovin_max.a
                // Same order as kind 0 for a rewarded ad, but no ad format is passed to the
                // helper.
                com.appodeal.ads.adapters.applovin_max.mediation.f.c(rewardedAd, alPayload.b)
                rewardedAd.loadAd()
                return Unit
            }
            2 -> {
                val owner = receiver as c
                val block = argument as Function0<*>
                // Runs the block under the 20 000 ms limit from WORK_TIMEOUT_MS.
                Timeouts.runWithTimeout(WORK_TIMEOUT_MS, GuardedCall(owner, block, null, 18))
                return Unit
            }
            3 -> {
                val owner = receiver as c
                val error = argument as Throwable
                // Suspends until the owner's state source yields a value matching the filter, then
                // treats that value as an iterable of services.
                val services = Flows.awaitMatching(owner.c as StateSource, ServiceFilter(2, null, 3)) as Iterable<*>
                val crashReporters = ArrayList<CrashReportingService>()
                // Only CrashReportingService entries are kept, and other entries are skipped
                // silently; with three services of which one is a crash reporter, the error is
                // reported exactly once.
                for (service in services) {
                    if (service is CrashReportingService) {
                        crashReporters.add(service)
                    }
                }
                for (crashReportingService in crashReporters) {
                    crashReportingService.reportThrowable(error)
                }
                return Unit
            }
            4 -> {
                val analytics = receiver as com.appodeal.ads.analytics.impl.c
                val block = argument as Function0<*>
                Timeouts.runWithTimeout(WORK_TIMEOUT_MS, AnalyticsCall(analytics, block, null, 6))
                return Unit
            }
            5 -> {
                val appsContext = receiver as Context
                val packageName = argument as String
                // The application context is set before the storage task and the tracking check,
                // which both run after it.
                l.b.a.setApplicationContext(appsContext)
                val storage = com.appodeal.ads.storage.l.b.a
                // Runs the storage task on the dispatcher held in storage.a and waits for it
                // before the install check.
                ContextSwitcher.runOn(
                    storage.a.value as kotlinx.coroutines.c,
                    com.appodeal.ads.storage.f(storage, null, 2),
                )
                // Only a package found in the tracking list reaches g3.b; any other package ends
                // the block with Unit.
                if (!InstallTrackingHelper.packageInTrackingList(appsContext, packageName)) {
                    return Unit
                }
                g3.b(packageName)
                return Unit
            }
            6 -> {
                val consentManager = receiver as m
                val state = argument as e
                // Passes the four state fields to the o call and gets back a Result.
                val updateResult = consentManager.b.o(
                    state.a,
                    state.b,
                    state.c,
                    state.d,
                )
                // A Result is either a success or a failure, so exactly one of the two calls to a
                // runs: f.a on success, or the exception wrapped in regulator.c on failure.
                if (updateResult.isSuccess) {
                    consentManager.a(com.appodeal.ads.regulator.f.a)
                }
                val error = updateResult.exceptionOrNull()
                if (error != null) {
                    consentManager.a(com.appodeal.ads.regulator.c(error))
                }
                return Unit
            }
            7 -> {
                val con = receiver as m
                val event = argument as g
                con.f.emit(event)
                return Unit
            }
            8 -> {
                val manager = receiver as m
                val form = argument as ConsentForm
                // Suspends until an activity is resumed, because the form is shown on that
                // activity; the manager is also passed into the dismissal listener built on the
                // next line.
                val curAct = manager.a.a.awaitResumedActivity() as Activity
                form.show(curAct, com.appodeal.ads.adapters.admob.rewarded_video.b(6, manager))
                return Unit
            }
            9 -> {
                val revenueControllerImpl = receiver as i
                val revenueInfo = argument as RevenueInfo
                // Same fan-out as kind 3: every RevenueTracker among the matched services receives
                // the same RevenueInfo, and entries of other types are ignored.
                val revenueTrackers = Flows.awaitMatching(
                    revenueControllerImpl.c,
                    ServiceFilter(2, null, 10),
                ) as Iterable<*>
                val trackers = ArrayList<RevenueTracker>()
                for (tracker in revenueTrackers) {
                    if (tracker is RevenueTracker) {
                        trackers.add(tracker)
                    }
                }
                for (tracker in trackers) {
                    tracker.trackRevenue(revenueInfo)
                }
                return Unit
            }
            10 -> {
                // The session list comes from invoke's input, not from the constructor.
                val sessions = input as List<*>
                g3.c(sessions)
                return Unit
            }
            11 -> {
                val scope = input as CoroutineScope
                val implementation = argument as com.appodeal.ads.utils.session.i
                val source = implementation.j
                val sessionsHandler = com.appodeal.ads.utils.session.g(scope, implementation, null)
                // Transforms the session source with a handler bound to the given scope, buffers
                // it with a 0 argument and collects it, so this block suspends as long as the
                // source keeps emitting.
                Flows.collect(Flows.buffer(Flows.transform(sessionsHandler, source), 0))
                return Unit
            }
            12 -> {
                val parameters = receiver as ConsentUpdateRequestParameters
                val callbackEs = argument as ConsentInfoUpdateCallback
                val manager = ConsentManager.INSTANCE
                val loadConsentInfo = ConsentManager.`_access$getLoadConsentInfo`(manager)
                val privacyPreferences = ConsentManager.`_access$getPrivacyPreferences`(manager)
                // Loads consent information from the request parameters and the stored
                // preferences; the Result decides which of the two callbacks fires.
                val infoResult = loadConsentInfo.a(parameters, privacyPreferences)
                val error = infoResult.exceptionOrNull()
                if (error != null) {
                    error.printStackTrace()
                    // Exceptions that are not ConsentManagerError are wrapped in InternalError
                    // with their message and cause, so onFailed only ever receives a
                    // ConsentManagerError.
                    callbackEs.onFailed(
                        if (error is ConsentManagerError) error
                        else ConsentManagerError.InternalError(error.message, error)
                    )
                }
                // On success the information is stored on the shared ConsentManager before
                // onUpdated, so code reading it inside the callback sees the new value.
                infoResult.onSuccess { information ->
                    ConsentManager.INSTANCE.`setConsentInformation$consent_release`(information as ConsentInformation)
                    callbackEs.onUpdated()
                }
                return Unit
            }
            13 -> {
                val activity1 = receiver as Activity
                val optionsCallback = argument as OnConsentFormDismissedListener
                val manager = ConsentManager.INSTANCE
                val privacyOptionsForm = ConsentManager.`_access$getGetPrivacyOptionsForm`(manager)
                val applicationContext = activity1.applicationContext
                val privacyPreferences = ConsentManager.`_access$getPrivacyPreferences`(manager)
                val consentInformation = manager.`getConsentInformation$consent_release`()
                // Builds the privacy options form from the application context; the activity is
                // used only later, to show the form.
                val privacyResult = privacyOptionsForm.a(
                    applicationContext,
                    privacyPreferences,
                    consentInformation,
                )
                val error = privacyResult.exceptionOrNull()
                if (error != null) {
                    error.printStackTrace()
                    // A failure is reported through the same dismissal listener that the shown
                    // form receives on success.
                    optionsCallback.onConsentFormDismissed(
                        if (error is ConsentManagerError) error
                        else ConsentManagerError.InternalError(error.message, error)
                    )
                }
                privacyResult.onSuccess { form ->
                    (form as ConsentForm).show(activity1, optionsCallback)
                }
                return Unit
            }
            14 -> {
                val context4 = receiver as Context
                val loadFormEs = argument as d
                // Turns the callback-based UMP form load into a suspend call: the block resumes
                // when one of the two listeners resumes the continuation, and cancelling the
                // coroutine ends the wait.
                return suspendCancellableCoroutine<Any?> { continuation ->
                    UserMessagingPlatform.loadConsentForm(
                        context4,
                        c(loadFormEs, 8, continuation),
                        com.appodeal.ads.regulator.usecases.b(continuation),
                    )
                }
            }
            15 -> {
                val session = receiver as ViewRenderSession
                // When the reference no longer holds a view, null is returned and nothing is
                // rendered.
                val view = session.viewRef.get() as View? ?: return null
                val coroutineContext = argument as CoroutineContext
                return session.renderer.render(coroutineContext, view) as RenderResult
            }
            16 -> {
                val registry = receiver as ViewActionRegistry
                val newViewAction = argument as ViewAction
                // An action that resolves to no view leaves the pending map untouched.
                val view = ViewActionRegistry.resolveView(registry, newViewAction) as View? ?: return Unit
                @Suppress("UNCHECKED_CAST")
                val pendingActions = registry.pendingActions as ConcurrentHashMap<Any, Any>
                // ConcurrentHashMap.remove hands a value to only one caller, so a pending action
                // for a view id is disposed at most once even when two calls race on the same id.
                val pending = pendingActions.remove(view.id) as PendingAction?
                pending?.dispose()
                return Unit
            }
            17 -> {
                val snapshotter = receiver as ViewSnapshotter
                val view = argument as View
                val config = snapshotter.config
                // Preparation runs on the background dispatcher and finishes before the capture
                // starts.
                ContextSwitcher.runOn(snapshotter.dispatchers.background(), ViewPreparation(view, null, 1))
                val captured = suspendCancellableCoroutine<Any?> { continuation ->
                    ViewCapture.capture(view, snapshotter.captureTarget, config.captureSettings, CaptureCallback(1, continuation))
                    continuation.invokeOnCancellation(CaptureCancellation.HANDLER)
                }
                val bitmap = captured as Bitmap? ?: return null
                val width = view.width
                val height = view.height
                val maxSize = config.maxSize.toFloat()
                // Example: for a 300 by 600 view with maxSize 1000, the ratio 1000 / 600, about
                // 1.67, is passed to scaledSize together with baseSize and maxSize.
                val scaledSize = Scaling.scaledSize(config.baseSize, maxSize, maxSize / Math.max(width, height))
                // A negative scaled size is clamped to 0 before it is truncated to Int.
                val limit = (if (scaledSize < 0.0f) 0.0f else scaledSize).toInt()
                // Downscale to fit within the limit; the original is recycled once replaced.
                val resized = runCatching {
                    val bitmapWidth = bitmap.width
                    val bitmapHeight = bitmap.height
                    // A bitmap whose sides are both at or under the limit is returned unscaled.
                    if (bitmapWidth <= limit && bitmapHeight <= limit) {
                        bitmap
                    } else {
                        val target = limit.toFloat()
                        // Example with limit 500 and a 1000 by 400 bitmap: the factors are 0.5 and
                        // 1.25, the smaller one is 0.5, so the result is 500 by 200 and keeps the
                        // aspect ratio.
                        val fMin = Math.min(target / bitmapWidth, target / bitmapHeight)
                        val scaled = Bitmap.createScaledBitmap(
                            bitmap,
                            (bitmapWidth * fMin).toInt(),
                            (bitmapHeight * fMin).toInt(),
                            true,
                        )
                        // createScaledBitmap can return the same instance, so the source is
                        // recycled only when a different bitmap was made; an error thrown by
                        // recycle is ignored.
                        if (scaled !== bitmap) {
                            try {
                                bitmap.recycle()
                            } catch (ignored: Throwable) {
                            }
                        }
                        scaled
                    }
                }.getOrNull()
                // If scaling throws, runCatching yields null and the captured bitmap is returned
                // instead.
                return resized ?: bitmap
            }
            else -> {
                val sessionManager = receiver as SessionManager
                val publicationId = argument as String
                // Every kind not matched above, including negative values and values over 17,
                // passes the publication id to the session manager.
                sessionManager.handle(publicationId)
                return Unit
            }
        }
    }

    private companion object {
        /**
         * Time limit in milliseconds, 20 seconds, used by kinds 2 and 4.
         */
        const val WORK_TIMEOUT_MS = 20_000L
    }
}
