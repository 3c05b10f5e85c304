/*
 * Runs one of many unrelated suspend tasks inside a single resumable coroutine object, chosen by
 * taskId: flow forwarding, store reads and writes, media download and caching, file watching, and
 * ad, purchase and consent work. invoke builds a fresh runner, through create or directly for ids
 * 16 and 21, and starts it with invokeSuspend(Unit). invokeSuspend routes to the task body. Each
 * body uses label to record the suspension point it resumes after, and reuses firstArg and
 * secondArg to hold values that must survive suspension. A body returns COROUTINE_SUSPENDED when a
 * callee suspends and is re-entered later with that callee's result; a label the body does not
 * expect goes to StateChecks.fail with the resume-before-invoke message.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.InputEvent
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.appodeal.ads.AdNetwork
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.inapp.InAppPurchase
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.modules.common.internal.service.CrashReportingService
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import com.appodeal.ads.utils.Log
import com.appodeal.ads.utils.exception_handler.AppodealException
import com.appodeal.consent.ConsentForm
import com.appodeal.consent.ConsentManager
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.OnConsentFormLoadFailureListener
import com.appodeal.consent.OnConsentFormLoadSuccessListener
import com.google.android.material.button.MaterialButton
import java.io.File
import java.io.FileInputStream
import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Coroutine body shared by several suspend tasks. [taskId] selects the task; the three argument
 * slots hold the task's inputs and the state kept across suspension points.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTaskRunner : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running task. It is 0 on the first entry and afterwards holds the number
     * of the suspension point last passed. Each body accepts only its own set of values; for
     * example, task 3 uses 0 to 3 and task 6 uses only 0 and 1.
     */
    @JvmField
    var label = 0

    /**
     * Selects the body in create, invoke and invokeSuspend. Any id outside 0..23, negative ones
     * included, falls to the default consent-update branch, and create rebuilds such runners with
     * id 24.
     */
    @JvmField
    val taskId: Int

    /**
     * For ids 0, 3, 4, 6, 9, 11, 18, 19 and 21, create or invoke stores the per-call invoke
     * argument here. Other ids capture an input here. Several bodies also overwrite it with state
     * saved across a suspension.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Holds a captured input or saved state. Tasks 3, 10 and 11 set it or firstArg to null before
     * their final suspension, so the finished runner no longer keeps those references.
     */
    @JvmField
    var secondArg: Any? = null

    /**
     * This slot is a val, so it keeps the constructor value for the runner's whole life. Bodies
     * only read it as an input, never as saved state.
     */
    @JvmField
    val thirdArg: Any?

    constructor(loader: MediaLoader, source: MediaSource, tag: Any?, continuation: Continuation<*>?) : super(2, continuation) {
        // This constructor serves only task 13. The loader and source are that task's inputs, and
        // tag goes into firstArg, which task 13 later passes to the cache's register call together
        // with the loaded file.
        taskId = 13
        secondArg = loader
        thirdArg = source
        firstArg = tag
    }

    /**
     * Used when all three inputs are captured: create calls it for ids 1, 5, 7, 12, 14, 15, 17,
     * 20, 22, 23 and the default, and copies firstArg as is instead of taking the invoke argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<*>?, taskId: Int) : super(2, continuation) {
        this.taskId = taskId
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Leaves firstArg null. create fills it with the invoke argument for ids 0, 4, 6, 9, 18 and
     * 19, while ids 2, 8, 10 and 16 run with it left empty.
     */
    constructor(second: Any?, third: Any?, continuation: Continuation<*>?, taskId: Int) : super(2, continuation) {
        this.taskId = taskId
        secondArg = second
        thirdArg = third
    }

    /**
     * Captures only thirdArg. It is used for ids 3, 11 and 21, which then receive the invoke
     * argument in firstArg.
     */
    constructor(third: Any?, continuation: Continuation<*>?, taskId: Int) : super(2, continuation) {
        this.taskId = taskId
        thirdArg = third
    }

    /**
     * Task 18 waits, via FlowOps.first, for the first value of the observable state in holder.c
     * that the predicate accepts, treats it as a list, and adds the provider's breadcrumb to every
     * crash-reporting service with breadcrumbs enabled. Failures after the first entry's result
     * check, including a failed wait or a failing provider, are caught. They are logged under the
     * SDK tag and returned wrapped in a ResultBox rather than thrown.
     */
    private fun addBreadcrumbs(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val outcome: Any? = run {
            val provider: Function0<*>
            var services: Any? = result
            if (label != 0) {
                if (label != 1) {
                    // A label other than 0 or 1 means the coroutine was resumed without being
                    // started; it is reported through StateChecks.fail and the method returns
                    // null.
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On resume the provider saved before suspending is restored, and result carries
                // either the services list or the wait's failure.
                provider = firstArg as Function0<*>
                try {
                    // A failed wait becomes a ResultFailure here, so it reaches the logging at the
                    // end instead of escaping the method.
                    ResultChecks.throwOnFailure(result)
                } catch (e: Throwable) {
                    return@run ResultFailure(e)
                }
            } else {
                ResultChecks.throwOnFailure(result)
                val holder = secondArg as io.sentry.internal.debugmeta.c
                provider = thirdArg as Function0<*>
                try {
                    val state = holder.c as ObservableState
                    val predicate = StatePredicate(2, null, 2)
                    // Saved before suspending because locals do not survive the suspension; label
                    // 1 tells the next entry to read it back from firstArg.
                    firstArg = provider
                    label = 1
                    services = FlowOps.first(state, predicate, this)
                } catch (e: Throwable) {
                    return@run ResultFailure(e)
                }
                // If the state has no accepted value yet, the marker goes back to the caller and
                // the method is re-entered with label 1 once a value arrives.
                if (services === suspended) {
                    return suspended
                }
            }
            try {
                // Entries that are not crash-reporting services, and services with breadcrumbs
                // disabled, are dropped. With none left, the provider is never called.
                val crashReportingServices = (services as Iterable<Any?>).filterIsInstance<CrashReportingService>().filter {
                    it.isBreadcrumbsEnabled
                }
                if (crashReportingServices.isNotEmpty()) {
                    // The breadcrumb is built once and shared, so every remaining service receives
                    // the same key and the same a() payload.
                    val breadcrumb = provider() as com.appodeal.ads.analytics.breadcrumbs.c
                    crashReportingServices.forEach {
                        it.addBreadcrumb(breadcrumb.key, breadcrumb.a())
                    }
                }
                Unit
            } catch (e: Throwable) {
                ResultFailure(e)
            }
        }
        // The error is only logged; the same outcome, failure included, is still returned inside
        // the ResultBox.
        val error = ResultBox.exceptionOrNull(outcome)
        if (error != null) {
            logInternal("SDK", "Error during breadcrumb adding: ${error.message}")
        }
        return ResultBox(outcome)
    }

    /**
     * Task 19 builds a report from the holder in secondArg and the Throwable in thirdArg, and runs
     * it through Timeouts.withTimeout with a limit of 20000. Failures from the call, including the
     * timeout, are caught, logged under the SDK tag and swallowed. Once the task completes it
     * returns Unit whatever the outcome.
     */
    private fun reportErrorAsync(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val outcome: Any? = run {
            var response: Any? = result
            if (label != 0) {
                if (label != 1) {
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (e: Throwable) {
                    return@run ResultFailure(e)
                }
            } else {
                ResultChecks.throwOnFailure(result)
                val holder = secondArg as io.sentry.internal.debugmeta.c
                val error = thirdArg as Throwable
                try {
                    val report = com.appodeal.ads.adapters.applovin_max.mrec.a(holder, error, null, 3)
                    label = 1
                    // If the report is still running when the limit passes, the resulting
                    // exception is caught and logged below, the same way as any other failure.
                    response = Timeouts.withTimeout(20000L, report, this)
                } catch (e: Throwable) {
                    return@run ResultFailure(e)
                }
                if (response === suspended) {
                    return suspended
                }
            }
            try {
                // The successful result is only cast to Unit?. A value of another type turns into
                // a ResultFailure and is logged like any other error.
                response as Unit?
            } catch (e: Throwable) {
                ResultFailure(e)
            }
        }
        val error = ResultBox.exceptionOrNull(outcome)
        if (error != null) {
            logInternal("SDK", "Error during error reporting: ${error.message}")
        }
        return Unit
    }

    /**
     * Task 21 sends the events in firstArg to manager.a one at a time, skipping those whose key
     * was already recorded in manager.c when the run began. Each sent key is added to manager.c.
     * The manager and the remaining iterator are saved across every send, so a resume continues
     * with the next event.
     */
    private fun processUaEvents(result: Any?): Any? {
        var manager = thirdArg as com.appodeal.ads.services.ua.f
        val pending: Iterator<*>
        if (label != 0) {
            if (label != 1) {
                StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume, the iterator and manager are restored from the slots, so the loop
            // continues after the event just sent instead of starting over.
            pending = secondArg as Iterator<*>
            manager = firstArg as com.appodeal.ads.services.ua.f
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val events = firstArg as List<*>
            logInternal("ServicesEventManager", "process $events")
            // The filter runs once, up front. Two events in this list with the same unrecorded key
            // both pass it, because keys added during the loop are not checked again.
            pending = events
                .filter { event -> !manager.c.contains((event as com.appodeal.ads.services.ua.a).a) }
                .iterator()
        }
        while (pending.hasNext()) {
            val event = pending.next() as com.appodeal.ads.services.ua.a
            // The key is recorded before the send, so it remains in manager.c even if that send
            // then fails.
            manager.c.add(event.a)
            logInternal("ServicesEventManager", "logevent ${event.a}")
            val services = manager.a
            firstArg = manager
            secondArg = pending
            label = 1
            // Each send may suspend, and the loop continues from the saved iterator on resume. An
            // empty filtered list returns Unit without any send.
            if (services.c(event.d, event.b, event.c, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                return SuspendMarker.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Task 22 waits 3000 first. It then logs an AppodealException saying the ad of the type in
     * firstArg from the network in secondArg was not shown, calls remove(type) on
     * com.appodeal.ads.utils.h.a, and invokes the r0 in thirdArg.
     */
    private fun checkAdNotShown(result: Any?): Any? {
        val type = firstArg as AdType
        if (label != 0) {
            if (label != 1) {
                StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            label = 1
            // The delay is the only suspension point. If it resumes with a failure, throwOnFailure
            // stops the task before the logging, the removal and the callback.
            if (CommonUtils.delay(3000L, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                return SuspendMarker.COROUTINE_SUSPENDED
            }
        }
        val name = (secondArg as AdNetwork).name
        Log.log(AppodealException("${com.appodeal.ads.f3.d(name)} ${type.displayName} was not shown"))
        com.appodeal.ads.utils.h.a.remove(type)
        (thirdArg as com.appodeal.ads.r0).invoke()
        return Unit
    }

    /**
     * Task 23 loads a consent form using the context in firstArg and the consent manager's form
     * loader, privacy preferences and consent information. It then reports to the failure listener
     * in secondArg or the success listener in thirdArg.
     */
    private fun loadConsentForm(result: Any?): Any? {
        val formResult: Any?
        if (label != 0) {
            if (label != 1) {
                StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
            // On resume the loader's result arrives wrapped in a ResultBox, and its value is
            // either the form or a ResultFailure.
            formResult = (result as ResultBox).value
        } else {
            ResultChecks.throwOnFailure(result)
            val manager = ConsentManager
            val consentForm = ConsentManager.`_access$getGetConsentForm`(manager)
            val context = firstArg as Context
            val privacyPreferences = ConsentManager.`_access$getPrivacyPreferences`(manager)
            val consentInformation = manager.`getConsentInformation$consent_release`()
            label = 1
            formResult = consentForm.a(context, privacyPreferences, consentInformation, this)
            if (formResult === SuspendMarker.COROUTINE_SUSPENDED) {
                return formResult
            }
        }

        val consent = secondArg as OnConsentFormLoadFailureListener
        val error = ResultBox.exceptionOrNull(formResult)
        if (error != null) {
            error.printStackTrace()
            // An error that is already a ConsentManagerError is passed through unchanged. Any
            // other throwable is wrapped as InternalError, with its message and itself as the
            // cause.
            consent.onConsentFormLoadFailure(error as? ConsentManagerError ?: ConsentManagerError.InternalError(error.message, error))
        }

        val consent2 = thirdArg as OnConsentFormLoadSuccessListener
        // A failed load skips the success listener, so it reaches only the failure listener.
        if (formResult !is ResultFailure) {
            consent2.onConsentFormLoadSuccess(formResult as ConsentForm)
        }
        return Unit
    }

    /**
     * Copies this runner's captured inputs into a new runner for the same task, with the given
     * completion. For ids whose body reads a per-call input from firstArg, value is stored there;
     * the other ids ignore value. Ids outside 0..23 are rebuilt as 24 and share the default body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (taskId) {
            0 -> {
                val runner = SuspendTaskRunner(secondArg, thirdArg, completion, 0)
                runner.firstArg = value
                runner
            }
            1 -> SuspendTaskRunner(firstArg, secondArg, thirdArg, completion, 1)
            2 -> SuspendTaskRunner(secondArg, thirdArg, completion, 2)
            3 -> {
                val runner = SuspendTaskRunner(thirdArg, completion, 3)
                runner.firstArg = value
                runner
            }
            4 -> {
                val runner = SuspendTaskRunner(secondArg, thirdArg, completion, 4)
                runner.firstArg = value
                runner
            }
            5 -> SuspendTaskRunner(firstArg, secondArg, thirdArg, completion, 5)
            6 -> {
                val runner = SuspendTaskRunner(secondArg, thirdArg, completion, 6)
                runner.firstArg = value
                runner
            }
            7 -> SuspendTaskRunner(firstArg, secondArg, thirdArg, completion, 7)
            8 -> SuspendTaskRunner(secondArg, thirdArg, completion, 8)
            9 -> {
                val runner = SuspendTaskRunner(secondArg, thirdArg, completion, 9)
                runner.firstArg = value
                runner
            }
            10 -> SuspendTaskRunner(secondArg, thirdArg, completion, 10)
            11 -> {
                val runner = SuspendTaskRunner(thirdArg, completion, 11)
                runner.firstArg = value
                runner
            }
            12 -> SuspendTaskRunner(firstArg, secondArg, thirdArg, completion, 12)
            // Task 13 goes through its dedicated constructor and keeps firstArg as the tag,
            // ignoring value.
            13 -> SuspendTaskRunner(secondArg as MediaLoader, thirdArg as MediaSource, firstArg, completion)
            14 -> SuspendTaskRunner(firstArg, secondArg, thirdArg, completion, 14)
            15 -> SuspendTaskRunner(firstArg, secondArg, thirdArg, completion, 15)
            16 -> SuspendTaskRunner(secondArg, thirdArg, completion, 16)
            17 -> SuspendTaskRunner(firstArg, secondArg, thirdArg, completion, 17)
            18 -> {
                val runner = SuspendTaskRunner(secondArg, thirdArg, completion, 18)
                runner.firstArg = value
                runner
            }
            19 -> {
                val runner = SuspendTaskRunner(secondArg, thirdArg, completion, 19)
                runner.firstArg = value
                runner
            }
            20 -> SuspendTaskRunner(firstArg, secondArg, thirdArg, completion, 20)
            21 -> {
                val runner = SuspendTaskRunner(thirdArg, completion, 21)
                runner.firstArg = value
                runner
            }
            22 -> SuspendTaskRunner(firstArg, secondArg, thirdArg, completion, 22)
            23 -> SuspendTaskRunner(firstArg, secondArg, thirdArg, completion, 23)
            else -> SuspendTaskRunner(firstArg, secondArg, thirdArg, completion, 24)
        }
    }

    /**
     * Entry point as a two-argument function. p2 must be the completion continuation and p1 is the
     * per-call input. Work always runs on a new runner started with Unit, so this instance's slots
     * and label stay unchanged and it can be invoked again.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = p2 as Continuation<*>
        return when (taskId) {
            2 -> {
                (create(p1, continuation) as SuspendTaskRunner).invokeSuspend(Unit)
                Unit
            }
            // Builds the same runner create would build for id 16, since that task ignores p1.
            16 -> SuspendTaskRunner(secondArg, thirdArg, continuation, 16).invokeSuspend(Unit)
            21 -> {
                val runner = SuspendTaskRunner(thirdArg, continuation, 21)
                // Task 21 requires p1 to be a List; any other type fails this cast before the task
                // starts.
                runner.firstArg = p1 as List<*>
                runner.invokeSuspend(Unit)
            }
            else -> (create(p1, continuation) as SuspendTaskRunner).invokeSuspend(Unit)
        }
    }

    /**
     * result is the value the last suspended callee resumed with, or Unit on the first entry. The
     * return value is COROUTINE_SUSPENDED, the task's result, or null after StateChecks.fail
     * reports a bad label.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        return when (taskId) {
            // Task 0 produces a channel from the source in thirdArg within the scope in firstArg,
            // and emits every element from it into the collector in secondArg. It finishes with
            // Unit after the single suspension point.
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = firstArg as CoroutineScope
                    val collector = secondArg as FlowCollector<*>
                    val channel = (thirdArg as ChannelFlowSource).produceImpl(scope)
                    label = 1
                    if (FlowEmitters.emitAllImpl(collector, channel, true, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Task 1 collects the flow in firstArg into the collector in secondArg, then completes
            // the SubscribedJob in thirdArg. An exception from collection also completes the job
            // before it is rethrown.
            1 -> {
                val job = thirdArg as SubscribedJob
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                try {
                    if (state != 0) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        val flow = firstArg as Flow<Any?>
                        val collector = secondArg as FlowCollector<Any?>
                        label = 1
                        // Collection starts directly on this continuation. If it suspends, the
                        // marker is returned, and the next entry with label 1 only checks the
                        // result and then completes the job.
                        val collectCall: suspend () -> Unit = { flow.collect(collector) }
                        if (collectCall.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Completing here as well means the job is completed whether collection ends
                    // normally or with an exception.
                    job.complete()
                    throw e
                }
                job.complete()
                Unit
            }
            2 -> {
                if (label != 0) {
                    if (label == 1) {
                        val jobFuture = firstArg as JobFuture
                        ResultChecks.throwOnFailure(result)
                        // On resume, the result is placed into the settable future of the
                        // JobFuture saved in firstArg.
                        jobFuture.settableFuture.set(result)
                        Unit
                    } else {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    firstArg = secondArg as JobFuture
                    label = 1
                    StateChecks.fail("Not implemented")
                    null
                }
            }
            // Task 3 runs DataStoreStep 2 in the store scope's context and treats its result as a
            // DataState. A value state is emitted to the collector from firstArg, and then the
            // flow built from the cache's flow is forwarded to that collector. Label 1 resumes
            // after the read, 2 after the first emit, and 3 after forwarding ends.
            3 -> {
                val store = thirdArg as DataStoreCore
                var response: Any? = result
                val collector: FlowCollector<Any?>
                val state: Any?
                if (label == 2) {
                    state = secondArg as DataValueState
                    collector = firstArg as FlowCollector<Any?>
                    ResultChecks.throwOnFailure(result)
                } else {
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            collector = firstArg as FlowCollector<Any?>
                            firstArg = collector
                            label = 1
                            // Runs in the context of the store's own scope; the DataState it
                            // yields decides which branch follows.
                            response = CoroutineBuilders.withContext(store.scope.coroutineContext, DataStoreStep(store, null, 2), this)
                            if (response === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            collector = firstArg as FlowCollector<Any?>
                            ResultChecks.throwOnFailure(result)
                        }
                        3 -> {
                            ResultChecks.throwOnFailure(result)
                            return Unit
                        }
                        else -> {
                            StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    state = response as DataState
                    // A value state is emitted first. The collector and state are saved so that
                    // label 2 can rebuild the forwarding flow relative to that state.
                    if (state is DataValueState) {
                        val value = state.value
                        firstArg = collector
                        secondArg = state
                        label = 2
                        val emitCall: suspend () -> Unit = { collector.emit(value) }
                        if (emitCall.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                            return suspended
                        }
                    } else {
                        // An UnreadState is routed to StateChecks.fail, a ReadErrorState rethrows
                        // its error, and a ClosedState ends the task with Unit without subscribing
                        // to updates.
                        if (state is UnreadState) {
                            StateChecks.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        if (state is ReadErrorState) {
                            throw state.error
                        }
                        if (state is ClosedState) {
                            return Unit
                        }
                    }
                }
                // The forwarding chain wraps the cache flow in a start action, applies two
                // predicate filters (the second built around the current state), combines the
                // result, and attaches a completion action for the store.
                val cacheFlow = store.cache.flow as ObservableState
                val startAction = DataStoreStep(store, null, 0)
                val startedFlow = StartActionFlow(startAction, cacheFlow)
                val statePredicate = StatePredicate(2, null, 0)
                val firstFiltered = PredicateFlow(startedFlow, statePredicate, 3)
                val stateCheck = ScopedTask(state, null, 1)
                val secondFiltered = PredicateFlow(firstFiltered, stateCheck, 2)
                val combined = CombinedFlow(0, secondFiltered)
                val completionAction = CompletionAction(store, null)
                val updates = CompletionFlow(combined, completionAction)
                // Both slots are cleared before the final suspension; label 3 only checks the
                // result and returns Unit.
                firstArg = null
                secondArg = null
                label = 3
                if (FlowOps.emitAll(this, updates, collector) === suspended) {
                    return suspended
                }
                Unit
            }
            // Task 4 queues an UpdateMessage on the write actor of the store in secondArg and
            // waits for its acknowledgement. The message carries the transform from thirdArg, a
            // fresh DeferredValue as the acknowledgement, the cache's current state, and the
            // caller scope's context.
            4 -> {
                val store = secondArg as DataStoreCore
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = firstArg as CoroutineScope
                    val ack = DeferredValue(true)
                    ack.initParentJob(null)
                    val currentState = store.cache.currentState()
                    val message = UpdateMessage(thirdArg as Function2<*, *, *>, ack, currentState, scope.coroutineContext)
                    val actor = store.writeActor
                    val sendResult = (actor.messageQueue as MessageChannel).trySend(message)
                    if (sendResult is ClosedResult) {
                        val failed = sendResult as FailedResult
                        val closed = failed as? ClosedResult
                        val cause = closed?.cause
                        throw cause ?: ClosedSendException("Channel was closed normally")
                    }
                    if (sendResult !is FailedResult) {
                        // Only a send that raises the pending counter from 0 launches the actor's
                        // BackgroundTask 19. Later sends find the counter above 0 and add no
                        // second launch.
                        if (((actor.remainingMessages as AtomicCounter).value as AtomicInteger).getAndIncrement() == 0) {
                            CoroutineBuilders.launch(actor.scope as CoroutineScope, null, null, BackgroundTask(actor, null, 19), 3)
                        }
                        label = 1
                        // The acknowledgement's value is the task's result. If waiting suspends,
                        // the label 1 entry returns the resumed value unchanged.
                        return ack.await(this)
                    }
                    StateChecks.fail("Check failed.")
                }
                null
            }
            // Task 5 waits for initJob of the manager in firstArg, then downloads the url in
            // secondArg with the options in thirdArg through the lazily created downloader. The
            // outcome, failure included, is returned in a ResultBox.
            5 -> {
                val downloads = firstArg as MediaDownloadManager
                val response: Any?
                if (label == 2) {
                    ResultChecks.throwOnFailure(result)
                    response = (result as ResultBox).value
                } else {
                    if (label == 0) {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // The downloader is fetched only after initJob has been joined, on both
                        // the direct path and the label 1 resume.
                        if ((downloads.initJob as DeferredJob).join(this) === suspended) {
                            return suspended
                        }
                    } else if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val downloader = (downloads.downloaderLazy as LazyValue).value as FileDownloader
                    val url = secondArg as String
                    val options = thirdArg as DownloadOptions
                    label = 2
                    response = downloader.download(url, options, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                ResultBox(response)
            }
            // Task 6 loops while the scope in firstArg is active. Each round plays a 0-to-1
            // animation of 1100 ms on the button with the drawable and then calls delay with 4000,
            // so every round leaves 2900 after the animation ends. The task returns Unit only once
            // the scope is no longer active.
            6 -> {
                val scope = firstArg as CoroutineScope
                if (label == 0 || label == 1) {
                    ResultChecks.throwOnFailure(result)
                    do {
                        // Checked before every round, including the first and each one after a
                        // resumed delay, so a scope that becomes inactive stops the loop at the
                        // next round.
                        if (!ScopeChecks.isActive(scope)) {
                            return Unit
                        }
                        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                        val button = secondArg as MaterialButton
                        val drawable = thirdArg as Drawable
                        animator.duration = 1100L
                        animator.addUpdateListener(AnimationUpdateListener(button, 1, drawable))
                        animator.start()
                        firstArg = scope
                        label = 1
                    } while (CommonUtils.delay(4000L, this) !== suspended)
                    return suspended
                }
                StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                null
            }
            // Task 7 registers the Uri in secondArg with the InputEvent in thirdArg through the
            // manager of the measurement client in firstArg, and finishes with Unit.
            7 -> {
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val measurement = (firstArg as MeasurementClient).manager
                    val uri = secondArg as Uri
                    val inputEvent = thirdArg as InputEvent
                    label = 1
                    if (measurement.registerSource(uri, inputEvent, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            8 -> {
                // Task 8 resolves a cached file for the url list in thirdArg and then refreshes
                // that file's metadata. Files that are not large are touched inline, while large
                // ones go through BackgroundTask 14 on the IO dispatcher. The resolveFile outcome,
                // failure included, is what the task returns in a ResultBox.
                val cache = secondArg as MediaFileCache
                val outcome: Any?
                if (label == 2) {
                    outcome = firstArg
                    ResultChecks.throwOnFailure(result)
                } else {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        outcome = (result as ResultBox).value
                    } else if (label == 0) {
                        ResultChecks.throwOnFailure(result)
                        val urls = thirdArg as List<*>
                        label = 1
                        outcome = MediaFileCache.resolveFile(cache, urls, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A ResultFailure or a null file skips the metadata step and is returned as it
                    // is.
                    val file = (if (outcome is ResultFailure) null else outcome) as File?
                    if (file != null) {
                        val isLarge = CommonUtils.isLargeFile(file)
                        val metadataLazy = cache.metadataStoreLazy
                        if (!isLarge) {
                            (metadataLazy.value as MediaMetadataStore).touch(file)
                        } else {
                            val store = metadataLazy.value as MediaMetadataStore
                            // The outcome is saved so that the label 2 resume can return it after
                            // the background work completes.
                            firstArg = outcome
                            label = 2
                            if (CoroutineBuilders.withContext(store.dispatchers.io(), BackgroundTask(store, file, null, 14), this) === suspended) {
                                return suspended
                            }
                        }
                    }
                }
                ResultBox(outcome)
            }
            // Task 9 is the per-download callback that task 10 builds. It reads the stored
            // metadata for the downloaded file in firstArg and, if any exists, writes back a copy
            // with a resolved mime type, the request's etag and the download's content length.
            9 -> {
                val metadataLazy = (secondArg as MediaFileCache).metadataStoreLazy
                val request = thirdArg as MediaRequest
                var headerType = request.mimeType
                val downloaded: DownloadedFile
                var response: Any? = result
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    downloaded = firstArg as DownloadedFile
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    downloaded = firstArg as DownloadedFile
                    val store = metadataLazy.value as MediaMetadataStore
                    val file = downloaded.file
                    firstArg = downloaded
                    label = 1
                    response = store.read(file, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                // With no stored metadata nothing is written, and the task ends with Unit.
                val metadata = response as MediaMetadata?
                if (metadata != null) {
                    var mimeType = metadata.mimeType
                    val slash = StringSearch.indexOf(mimeType, '/', 0, 6)
                    // A category is the part before the first slash, or null when there is no
                    // slash. A stored video or image type is kept. Otherwise the declared type is
                    // used if it is video or image, and only when neither is media is the file
                    // header read. Example: stored text/html with declared video/mp4 gives
                    // video/mp4.
                    if ("video" != (if (slash == -1) null else mimeType.substring(0, slash))) {
                        val imageSlash = StringSearch.indexOf(mimeType, '/', 0, 6)
                        if ("image" != (if (imageSlash == -1) null else mimeType.substring(0, imageSlash))) {
                            val videoHeaderSlash = if (headerType != null) StringSearch.indexOf(headerType, '/', 0, 6) else -1
                            val videoHeaderCategory = if (headerType != null && videoHeaderSlash != -1) headerType.substring(0, videoHeaderSlash) else null
                            if ("video" != videoHeaderCategory) {
                                val imageHeaderSlash = if (headerType != null) StringSearch.indexOf(headerType, '/', 0, 6) else -1
                                val imageHeaderCategory = if (headerType != null && imageHeaderSlash != -1) headerType.substring(0, imageHeaderSlash) else null
                                if ("image" != imageHeaderCategory) {
                                    // Neither the stored nor the declared type is media: sniff the file header
                                    val file = downloaded.file
                                    // Reads up to the first 16 bytes of the file. An exception
                                    // while opening or reading counts as -1 bytes read.
                                    var bytes = ByteArray(16)
                                    val read = try {
                                        FileInputStream(file).use { stream -> stream.read(bytes) }
                                    } catch (e: Exception) {
                                        -1
                                    }
                                    // A read of fewer than 4 bytes gives the generic binary type.
                                    // Otherwise the buffer is cut down to the bytes actually read,
                                    // so only those bytes are compared.
                                    if (read >= 4) {
                                        if (read < 16) {
                                            bytes = Arrays.copyOf(bytes, read)
                                        }
                                        // Signatures are tried in the order written and the first
                                        // match decides; some checks also test bytes at offset 8
                                        // through matchesAtOffset8. A header that matches none of
                                        // them falls back to the generic binary type.
                                        headerType = if (ByteSignatures.startsWith(bytes, 255, 216, 255)) {
                                            "image/jpeg"
                                        } else if (ByteSignatures.startsWith(bytes, 137, 80, 78, 71)) {
                                            "image/png"
                                        } else if (ByteSignatures.startsWith(bytes, 71, 73, 70)) {
                                            "image/gif"
                                        } else if (ByteSignatures.startsWith(bytes, 82, 73, 70, 70) && ByteSignatures.matchesAtOffset8(bytes, 87, 69, 66, 80)) {
                                            "image/webp"
                                        } else if (ByteSignatures.startsWith(bytes, 0, 0, 0, 24, 102, 116, 121, 112, 109, 112, 52)
                                            || ByteSignatures.startsWith(bytes, 0, 0, 0, 32, 102, 116, 121, 112, 109, 112, 52)) {
                                            "video/mp4"
                                        } else if (ByteSignatures.startsWith(bytes, 26, 69, 223, 163)) {
                                            "video/webm"
                                        } else if (ByteSignatures.startsWith(bytes, 82, 73, 70, 70) && ByteSignatures.matchesAtOffset8(bytes, 65, 86, 73, 32)) {
                                            "video/avi"
                                        } else if (ByteSignatures.startsWith(bytes, 73, 68, 51) || ByteSignatures.startsWith(bytes, 255, 251)
                                            || ByteSignatures.startsWith(bytes, 255, 243)) {
                                            "audio/mpeg"
                                        } else if (ByteSignatures.startsWith(bytes, 37, 80, 68, 70)) {
                                            "application/pdf"
                                        } else if (ByteSignatures.startsWith(bytes, 80, 75, 3, 4) || ByteSignatures.startsWith(bytes, 80, 75, 5, 6)
                                            || ByteSignatures.startsWith(bytes, 80, 75, 7, 8)) {
                                            "application/zip"
                                        } else {
                                            "application/octet-stream"
                                        }
                                    } else {
                                        headerType = "application/octet-stream"
                                    }
                                }
                            }
                            // At this point headerType is either the declared media type or the
                            // type found from the header, and it replaces the stored one.
                            mimeType = headerType
                        }
                    }
                    (metadataLazy.value as MediaMetadataStore).write(
                        MediaMetadata.copy(metadata, mimeType, 0L, request.etag, downloaded.contentLength, null, 205)
                    )
                }
                Unit
            }
            // Task 10 first returns the existing, non-empty cached file for the first url in
            // secondArg that has one. Failing that, it awaits an active download for any url.
            // Otherwise it optionally trims the cache, resolves a request, starts or reuses a
            // download keyed by url and path, and awaits it with task 9 as the callback. Labels 1
            // to 4 mark those waits.
            10 -> {
                var response: Any? = result
                val config: CacheConfig
                var resolveRequest = false
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // An empty list returns a ResultFailure rather than throwing.
                        if ((secondArg as List<*>).isEmpty()) {
                            val e = Exception("Url list is empty")
                            return ResultBox(ResultFailure(e))
                        }
                        val cache = thirdArg as MediaFileCache
                        config = cache.config
                        val urlSequence = CollectionOps.asSequence(secondArg as List<*>)
                        val toUrlFile = UrlFileMapper(6, cache)
                        val urlFiles = SequenceOps.filterNotNull(MappingSequence(urlSequence, toUrlFile))
                        val candidates = FilteringIterator(urlFiles)
                        var cached: Any? = null
                        while (candidates.hasNext()) {
                            val candidate = candidates.next()
                            val pair = candidate as Pair<*, *>
                            // Only a file that exists and is longer than 0 bytes counts as cached;
                            // an empty file is treated as a miss.
                            if ((pair.second as File).exists() && (pair.second as File).length() > 0L) {
                                cached = candidate
                                break
                            }
                        }
                        val cachedPair = cached as Pair<*, *>?
                        if (cachedPair != null) {
                            cache.logger.debug("MediaFileCacheManager", DeferredAction(6, cachedPair))
                            return ResultBox(cachedPair.second)
                        }
                        var task: DownloadTask? = null
                        // Urls without a file mapping are skipped. The first url with an active
                        // download is used, and its download is awaited instead of starting a new
                        // one.
                        for (url in secondArg as List<String>) {
                            val file = cache.fileFor(url) ?: continue
                            val downloads = cache.downloads
                            synchronized(downloads.lock) {
                                // The map is read under downloads.lock, the same lock held when
                                // new downloads are inserted further down.
                                task = (downloads.activeDownloads as LinkedHashMap<Any?, Any?>)[DownloadKey(url, file.path)] as DownloadTask?
                            }
                            if (task != null) {
                                break
                            }
                        }
                        if (task == null) {
                            // The config is saved before any suspension so that labels 2 and 3 can
                            // read it back from firstArg.
                            firstArg = config
                            label = 2
                            var trimmed: Any? = Unit
                            val currentConfig = cache.config
                            if (currentConfig.cleanup.enabled) {
                                cache.logger.debug("MediaFileCacheManager", CacheLogMessages.cleanupStarted)
                                val trimResult = cache.trimCache(currentConfig, this)
                                if (trimResult === SuspendMarker.COROUTINE_SUSPENDED) {
                                    trimmed = trimResult
                                }
                            }
                            if (trimmed === suspended) {
                                return suspended
                            }
                            resolveRequest = true
                        } else {
                            label = 1
                            val awaited = cache.awaitDownload(task, null, this)
                            if (awaited === suspended) {
                                return suspended
                            }
                            // Awaiting an existing download passes no callback, so task 9 does not
                            // run on this path.
                            return ResultBox(awaited)
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return ResultBox((result as ResultBox).value)
                    }
                    2 -> {
                        config = firstArg as CacheConfig
                        ResultChecks.throwOnFailure(result)
                        resolveRequest = true
                    }
                    3 -> {
                        config = firstArg as CacheConfig
                        ResultChecks.throwOnFailure(result)
                    }
                    4 -> {
                        ResultChecks.throwOnFailure(result)
                        return ResultBox((result as ResultBox).value)
                    }
                    else -> {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (resolveRequest) {
                    val cache = thirdArg as MediaFileCache
                    val urls = secondArg as List<*>
                    firstArg = config
                    label = 3
                    // Request resolution runs on the IO dispatcher and yields the MediaRequest
                    // whose url decides the target file.
                    response = CoroutineBuilders.withContext(cache.dispatchers.io(), MediaRequestResolver(cache, config, urls, null), this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                val request = response as MediaRequest
                val url = request.url
                val file = (thirdArg as MediaFileCache).fileFor(url)
                // Parent directories are created before the download. A url without a file mapping
                // returns a ResultFailure that names the url.
                if (file != null) {
                    val parentFile = file.parentFile
                    parentFile?.mkdirs()
                }
                if (file == null) {
                    val e = Exception("Can't create file for media file by url ($url)")
                    return ResultBox(ResultFailure(e))
                }
                val downloads = (thirdArg as MediaFileCache).downloads
                val timeout = config.download.timeoutMs
                val options = DownloadOptions(timeout)
                // Lookup and insert happen under one lock, so callers asking for the same url and
                // path share one DownloadTask instead of starting a second download.
                val task = synchronized(downloads.lock) {
                    val key = DownloadKey(url, file.path)
                    var existing = (downloads.activeDownloads as LinkedHashMap<Any?, Any?>)[key] as DownloadTask?
                    if (existing != null) {
                        (downloads.logger as TaggedLogger).debug("DownloadManager", DownloadLogMessage(url, 2))
                    } else {
                        // A new download starts as an async DownloadJob in the manager's lazily
                        // created scope and is stored under its key before the lock is released.
                        existing = DownloadTask(
                            url,
                            CoroutineBuilders.async(
                                (downloads.scopeLazy as LazyValue).value as CoroutineScope, null,
                                DownloadJob(downloads, url, file, options, key, null, 0), 3
                            )
                        )
                        (downloads.activeDownloads as LinkedHashMap<Any?, Any?>)[key] = existing
                    }
                    existing
                }
                val cache = thirdArg as MediaFileCache
                // The task 9 runner receives the cache and the request now; its firstArg must
                // later hold the DownloadedFile, which create fills from the invoke argument.
                val onDownloaded = SuspendTaskRunner(cache, request, null, 9)
                // The config is no longer needed after this final suspension, so the slot is
                // cleared.
                firstArg = null
                label = 4
                val awaited = cache.awaitDownload(task, onDownloaded, this)
                if (awaited === suspended) {
                    return suspended
                }
                ResultBox(awaited)
            }
            // Task 11 adds a listener for the file in thirdArg to a shared watcher for its parent
            // directory and sends one Unit on the producer's channel. It then waits in awaitClose
            // until the producer closes, with DeferredAction 13 built from the registration.
            11 -> {
                val producer: ProducerJob
                val registration: WatchRegistration
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                            return Unit
                        }
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    registration = secondArg as WatchRegistration
                    producer = firstArg as ProducerJob
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    producer = firstArg as ProducerJob
                    val file = thirdArg as File
                    val listener = FileChangeListener(file, 2, producer)
                    val parentFile = file.parentFile
                    // Watchers are keyed by the canonical path of the parent directory, so files
                    // in the same directory share one watcher.
                    val path = parentFile.canonicalFile.path
                    synchronized(DirectoryWatcher.lock) {
                        val watchers = DirectoryWatcher.watchers
                        var watcher = watchers.get(path)
                        if (watcher == null) {
                            watcher = DirectoryWatcher(path)
                            watchers.put(path, watcher)
                        }
                        val directoryWatcher = watcher as DirectoryWatcher
                        directoryWatcher.listeners.add(listener)
                        // startWatching runs only when a listener is added to an empty listener
                        // set; later listeners join a watcher that is already running.
                        if (directoryWatcher.listeners.size == 1) {
                            directoryWatcher.startWatching()
                        }
                    }
                    registration = WatchRegistration(path, 1, listener)
                    firstArg = producer
                    secondArg = registration
                    label = 1
                    // One Unit is sent right after registering, so the channel carries an item
                    // before any change to the file.
                    if (producer.channel.send(Unit, this) === suspended) {
                        return suspended
                    }
                }
                // The slots are cleared before the final suspension, and label 2 only checks the
                // result before returning Unit.
                val onClose = DeferredAction(13, registration)
                firstArg = null
                secondArg = null
                label = 2
                if (ProducerScopes.awaitClose(producer, onClose, this) === suspended) {
                    return suspended
                }
                Unit
            }
            // Task 12 keeps every source in the registry from firstArg that supports the request
            // and wraps each in a BufferedChannelFlow around BackgroundTask 5. It merges those
            // flows and collects the merged flow into an EventCollector for the sink in thirdArg.
            12 -> {
                val request = secondArg as EventRequest
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val registry = firstArg as SourceRegistry
                    val matching = ArrayList<Any?>()
                    for (source in registry.sources) {
                        if ((source as EventSource).supports(request)) {
                            matching.add(source)
                        }
                    }
                    // sizeOrDefault only presizes the list of flows from the count of matching
                    // sources.
                    val flows = ArrayList<Any?>(CollectionSizes.sizeOrDefault(matching, 10))
                    for (source in matching) {
                        val task = BackgroundTask(source, null, 5)
                        flows.add(BufferedChannelFlow(task, EmptyContext.INSTANCE, -2, OverflowPolicy.SUSPEND))
                    }
                    val flowArray = (CollectionOps.toList(flows) as List<Flow<*>>).toTypedArray()
                    val merged = FlowOps.mergeAll(CombinedFlow(3, flowArray)) as Flow<Any?>
                    val collector = EventCollector(thirdArg as EventSink, 2, request) as FlowCollector<Any?>
                    label = 1
                    val collectCall: suspend () -> Unit = { merged.collect(collector) }
                    if (collectCall.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Task 13 loads the source through the loader. A loaded file is registered with the
            // cache together with the tag in firstArg, if a cache exists, and its Uri is returned.
            // Otherwise the task returns a failure, using the loader's missing-file error when the
            // load reported no exception, as when it resumed with null.
            13 -> {
                val loader = secondArg as MediaLoader
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    response = (result as ResultBox).value
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = thirdArg as MediaSource
                    label = 1
                    response = loader.load(source, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                val file = (if (response !is ResultFailure) response else null) as File?
                val uriResult: Any?
                if (file != null) {
                    // When the lazy cache is null, registration is skipped but the Uri is still
                    // returned.
                    val cache = loader.cacheLazy.value as MediaFileCache?
                    cache?.register(file, firstArg)
                    uriResult = Uri.fromFile(file)
                } else {
                    val error = ResultBox.exceptionOrNull(response)
                    uriResult = ResultFailure(error ?: MediaLoader.missingFileError(loader))
                }
                ResultBox(uriResult)
            }
            // Task 14 runs LoadTask for the source, loader and listener on the loader's
            // computation dispatcher, and finishes with Unit after that single suspension.
            14 -> {
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val loader = firstArg as MediaLoader
                    val source = secondArg as MediaSource
                    val listener = thirdArg as LoadListener
                    label = 1
                    if (CoroutineBuilders.withContext(loader.dispatchers.computation(), LoadTask(source, loader, listener, null, 4), this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Task 15 hands the purchase, its validation callback, and an onValidated object built
            // from the context and purchase to the lazily held services manager. It finishes with
            // Unit once that call returns.
            15 -> {
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    com.appodeal.ads.j0.a
                    val servicesManager = com.appodeal.ads.services.j.a.value as com.appodeal.ads.services.i
                    val purchase = firstArg as InAppPurchase
                    val callback = secondArg as InAppPurchaseValidateCallback
                    val context = thirdArg as Context
                    val onValidated = com.appodeal.ads.j(context, 1, purchase)
                    label = 1
                    if (servicesManager.a(purchase, callback, onValidated, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Task 16 fetches click-tracking JSON for the ad object in secondArg. On success it
            // passes the JSON to the listener on the main dispatcher; on failure it notifies the
            // listener on the main dispatcher. Label 1 resumes after the fetch, 2 after the
            // success callback and 3 after the failure callback.
            16 -> {
                val listener = thirdArg as UnifiedAdCallbackClickTrackListener
                val response: Any?
                if (label == 3) {
                    ResultChecks.throwOnFailure(result)
                    return Unit
                }
                if (label == 2) {
                    response = firstArg
                    ResultChecks.throwOnFailure(result)
                } else {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        response = (result as ResultBox).value
                    } else if (label == 0) {
                        ResultChecks.throwOnFailure(result)
                        val adObject = secondArg as com.appodeal.ads.m3
                        label = 1
                        response = io.sentry.config.a.C(adObject, com.appodeal.ads.networking.processors.c.b, this)
                        if (response === suspended) {
                            return suspended
                        }
                    } else {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failed fetch skips the success callback and goes straight to the failure
                    // check below.
                    if (response !is ResultFailure) {
                        val json = response as JSONObject
                        // Touches the dispatcher holder before switching to the main dispatcher
                        DispatcherHolder.defaultDispatcher
                        val main = MainDispatcherHolder.main
                        val onTracked = ScopedTask(listener, json, null, 15)
                        // The JSON is saved so that the label 2 resume feeds it to the failure
                        // check, which finds no exception and ends the task.
                        firstArg = response
                        label = 2
                        if (CoroutineBuilders.withContext(main, onTracked, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // This check is reached with a failed fetch, or with the saved JSON after label 2;
                // in the JSON case it finds no exception and ends with Unit.
                if (ResultBox.exceptionOrNull(response) != null) {
                    DispatcherHolder.defaultDispatcher
                    val main = MainDispatcherHolder.main
                    val onFailed = ListenerTask(listener, null, 7)
                    firstArg = response
                    label = 3
                    if (CoroutineBuilders.withContext(main, onFailed, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Task 17 passes the ad view, the ad units from secondArg and the format in thirdArg
            // to mediation.f.a, which may suspend, and then starts loading the view.
            17 -> {
                val adView = firstArg as MaxAdView
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val adUnits = (secondArg as com.appodeal.ads.adapters.applovin_max.a).b
                    val format = thirdArg as MaxAdFormat
                    label = 1
                    if (com.appodeal.ads.adapters.applovin_max.mediation.f.a(adView, adUnits, format, this) === suspended) {
                        return suspended
                    }
                }
                // Both the direct path and the resume reach loadAd only after that call has
                // returned.
                adView.loadAd()
                Unit
            }
            // Ids 18, 19 and 21 to 23 run in the helper methods above, which follow the same label
            // protocol.
            18 -> addBreadcrumbs(result)
            19 -> reportErrorAsync(result)
            // Task 20 runs an AnalyticsTask for firstArg, the map in secondArg and the string in
            // thirdArg through Timeouts.withTimeout with the same 20000 limit as task 19. Unlike
            // task 19, a failure here is not caught and propagates to the caller.
            20 -> {
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val task = AnalyticsTask(
                        firstArg as com.appodeal.ads.analytics.impl.c, secondArg as Map<*, *>, thirdArg as String,
                        null
                    )
                    label = 1
                    if (Timeouts.withTimeout(20000L, task, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            21 -> processUaEvents(result)
            22 -> checkAdNotShown(result)
            23 -> loadConsentForm(result)
            else -> {
                // Default task, for id 24 or any id outside 0..23: logs the tcf and consent
                // strings tagged with form.b, then runs targeting.a on them and form.a_3 on the IO
                // dispatcher, and finishes with Unit.
                val consent = thirdArg as String
                val tcf = secondArg as String
                val form = firstArg as com.appodeal.consent.form.m
                if (label != 0) {
                    if (label != 1) {
                        StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    io.sentry.config.a.S("[${form.b}] - onUpdateConsent called with tcf: $tcf and consent: $consent", null)
                    val preferences = form.a_3
                    label = 1
                    DispatcherHolder.defaultDispatcher
                    if (CoroutineBuilders.withContext(IoDispatchers.io, com.appodeal.ads.targeting.a(tcf, consent, preferences, null), this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
        }
    }
}
