/*
 * Runs about thirty small coroutine bodies through one suspend-lambda class, and the integer kind
 * picks which body runs. A coroutine builder either calls create to copy the lambda onto a new
 * completion continuation, or calls invoke, which calls create and then runs invokeSuspend with
 * Unit. The only state is first and second. Each copy gets both, except kinds 1, 5, 6, 7, 8 and
 * 20, which put the value given to create into first. invokeSuspend rethrows a failed resume
 * result and then casts first and second to the types its branch needs. None of the branches call
 * a suspend function, and kind 24 launches another instance with kind 22.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Base64
import android.util.Log
import com.appodeal.ads.VideoData
import com.appodeal.ads.ext.asSuccess
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import com.appodeal.ads.revenue.RevenueInfo
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Suspend lambda shared by several call sites: [kind] selects the body that runs,
 * [first] and [second] hold the values it works on.
 */
class ContinuationLambda(
    var first: Any?,
    val second: Any?,
    continuation: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Leaves first null. create uses this constructor for the kinds whose first value comes from
     * the value argument rather than from the current instance.
     */
    constructor(second: Any?, continuation: Continuation<Any?>?, kind: Int) : this(null, second, continuation, kind)

    /**
     * Returns a fresh copy bound to the given completion. For example, kind 20 with value X gives
     * a copy whose first is X and whose second is unchanged, while kind 3 ignores value and copies
     * both fields. Any kind outside 0 to 28 becomes 29, so the else body in invokeSuspend runs for
     * it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            28 -> ContinuationLambda(first, second, continuation, 28)
            27 -> ContinuationLambda(first, second, continuation, 27)
            26 -> ContinuationLambda(first, second, continuation, 26)
            25 -> ContinuationLambda(first, second, continuation, 25)
            24 -> ContinuationLambda(first, second, continuation, 24)
            23 -> ContinuationLambda(first, second, continuation, 23)
            22 -> ContinuationLambda(first, second, continuation, 22)
            21 -> ContinuationLambda(first, second, continuation, 21)
            // For kinds 20, 8, 7, 6, 5 and 1, the argument passed to create replaces first. The
            // body then works on that value instead of the one stored at construction.
            20 -> ContinuationLambda(second, continuation, 20).also {
                it.first = value
            }
            19 -> ContinuationLambda(first, second, continuation, 19)
            18 -> ContinuationLambda(first, second, continuation, 18)
            17 -> ContinuationLambda(first, second, continuation, 17)
            16 -> ContinuationLambda(first, second, continuation, 16)
            15 -> ContinuationLambda(first, second, continuation, 15)
            14 -> ContinuationLambda(first, second, continuation, 14)
            13 -> ContinuationLambda(first, second, continuation, 13)
            12 -> ContinuationLambda(first, second, continuation, 12)
            11 -> ContinuationLambda(first, second, continuation, 11)
            10 -> ContinuationLambda(first, second, continuation, 10)
            9 -> ContinuationLambda(first, second, continuation, 9)
            8 -> ContinuationLambda(second, continuation, 8).also {
                it.first = value
            }
            7 -> ContinuationLambda(second, continuation, 7).also {
                it.first = value
            }
            6 -> ContinuationLambda(second, continuation, 6).also {
                it.first = value
            }
            5 -> ContinuationLambda(second, continuation, 5).also {
                it.first = value
            }
            4 -> ContinuationLambda(first, second, continuation, 4)
            3 -> ContinuationLambda(first, second, continuation, 3)
            2 -> ContinuationLambda(first, second, continuation, 2)
            1 -> ContinuationLambda(second, continuation, 1).also {
                it.first = value
            }
            0 -> ContinuationLambda(first, second, continuation, 0)
            else -> ContinuationLambda(first, second, continuation, 29)
        }
    }

    /**
     * p1 is the value handed to create and p2 must be the completion continuation, otherwise the
     * cast throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 28, 26, 19, 14, 8 and 1 return what their body computed. The other kinds run the
        // body for its effects and return Unit.
        return when (kind) {
            29 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            28 -> (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
            27 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            26 -> (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
            25 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            24 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            23 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            22 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            21 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            20 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            19 -> (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
            18 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            17 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            16 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            15 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            14 -> (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
            13 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            12 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            11 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            10 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            9 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            8 -> (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
            7 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                throw NullPointerException()
            }
            6 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            5 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            4 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            3 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            2 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            1 -> (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
            0 -> {
                (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
                Unit
            }
            else -> {
                // For kinds above 29 or below 0, this builds a kind-29 instance directly from the
                // current first and second and ignores p1.
                ContinuationLambda(first, second, p2 as Continuation<Any?>, 29).invokeSuspend(Unit)
                Unit
            }
        }
    }

    /**
     * Every branch runs to completion in a single call and returns its value directly, so there is
     * no resume state to keep between calls.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Rethrows the exception carried by a failed result before any field is read, so a
                // failed start never reaches the listener.
                CoroutineUtils.throwOnFailure(result)
                (first as CollectionNotifier).listener.onCollected(second as CollectedData)
                return Unit
            }

            1 -> {
                CoroutineUtils.throwOnFailure(result)
                val state = first as OrderedState
                // True only when first is an ActiveState whose order is at most the other's order.
                // For example, orders 2 and 5 give true, orders 5 and 2 give false, and an
                // inactive state gives false.
                return state is ActiveState && state.order <= (second as OrderedState).order
            }

            2 -> {
                // second is cast before the failure check, so a wrong type surfaces as
                // ClassCastException even on a failed result.
                val settingsDataFile = second as File
                CoroutineUtils.throwOnFailure(result)
                try {
                    // When the global setting exists, its text is written to the file after its
                    // parent directories are created. A missing setting (null) writes nothing.
                    Settings.Global.getString(
                        (first as Context).contentResolver,
                        "bmsdk_dfp"
                    )?.let {
                        Log.d("Debugger", "Debug config found, restart the app to apply")
                        settingsDataFile.parentFile?.mkdirs()
                        FileUtils.writeText(
                            settingsDataFile,
                            it
                        )
                    }
                } catch (th: Throwable) {
                    // Any error, such as a security or I/O failure, is logged and swallowed, so
                    // this branch always returns Unit.
                    Log.w("Debugger", th)
                }
                return Unit
            }

            3 -> {
                CoroutineUtils.throwOnFailure(result)
                // The callback receives the uri before the request leaves the pending list.
                // refresh then sees the list without this request.
                val request = first as UriRequest
                val entry = request.handler as UriCallbackEntry
                val uri = second as Uri
                (entry.callback as Function1<Uri, Any?>).invoke(uri)
                val registry = entry.registry as UriRequestRegistry
                (registry.pending as CopyOnWriteArrayList<Any?>).remove(request)
                registry.refresh()
                return Unit
            }

            4 -> {
                CoroutineUtils.throwOnFailure(result)
                val request = first as UriRequest
                (request.handler as UriResultHandler).onUriResult(request, second as Uri)
                return Unit
            }

            5 -> {
                CoroutineUtils.throwOnFailure(result)
                (second as Function1<PreferenceSnapshot, Any?>).invoke(first as PreferenceSnapshot)
                return Unit
            }

            6 -> {
                CoroutineUtils.throwOnFailure(result)
                val scope = first as CoroutineScope
                val boundScope = second as LifecycleBoundScope
                val lifecycle = boundScope.lifecycle
                // When the lifecycle state compares at or after INITIALIZED, the bound scope is
                // registered with that lifecycle. Otherwise the scope's own context is cancelled
                // with no cause.
                if ((lifecycle as LifecycleStateHolder).state.compareTo(LifecycleStage.INITIALIZED) >= 0) {
                    lifecycle.register(boundScope)
                } else {
                    CoroutineContextUtils.cancel(scope.coroutineContext, null)
                }
                return Unit
            }

            7 -> {
                CoroutineUtils.throwOnFailure(result)
                throw NullPointerException()
            }

            8 -> {
                CoroutineUtils.throwOnFailure(result)
                val keys = (first as PreferenceSnapshot).asMap().keys
                // Sizes the list from the key set, or uses 10 when the keys are not a collection.
                val collectionSizeOrDefault: Int = CollectionUtils.collectionSizeOrDefault(keys, 10)
                val arrayList = ArrayList<String>(collectionSizeOrDefault)
                for (key in keys as Iterable<PreferenceKey>) {
                    arrayList.add(key.name)
                }
                val keysToCheck = second as Set<String>
                // Identity check: only the KeySets.ALL instance itself short-circuits to true. An
                // equal set built elsewhere goes through the per-key test. For example, snapshot
                // keys {a, b} with request {a, c} gives true, request {a} gives false, and an
                // empty request gives false.
                if (keysToCheck === KeySets.ALL) {
                    return true
                }
                // True when at least one requested key is missing from the snapshot
                return keysToCheck.any { it !in arrayList }
            }

            9 -> {
                CoroutineUtils.throwOnFailure(result)
                // The consumer is read from the holder at run time. A null consumer means the
                // value is dropped.
                val consumer =
                    (first as ConsumerHolder).consumer.value as ValueConsumer?
                if (consumer != null) {
                    consumer.accept(second)
                }
                return Unit
            }

            10 -> {
                CoroutineUtils.throwOnFailure(result)
                val callback = (first as CallbackHolder).callback as ResultCallback
                val error = second as LoadError
                (callback.errorReceiver as ErrorReceiver).onError(error)
                return Unit
            }

            11 -> {
                CoroutineUtils.throwOnFailure(result)
                ((first as CallbackHolder).callback as ResultCallback).onSuccess(second)
                return Unit
            }

            12 -> {
                CoroutineUtils.throwOnFailure(result)
                (first as LoadCallback).onFailure(second as LoadError)
                return Unit
            }

            13 -> {
                CoroutineUtils.throwOnFailure(result)
                (first as LoadCallback).onSuccess(second)
                return Unit
            }

            14 -> {
                CoroutineUtils.throwOnFailure(result)
                // Returns null when the file is null, fails FileChecks, is empty, or decoding
                // throws. The caller's Options are passed through unchanged to the decoder.
                val file = first as File?
                if (file != null) {
                    val options = second as BitmapFactory.Options
                    if (FileChecks.isValidFile(file) && file.length() > 0L) {
                        try {
                            return BitmapFactory.decodeFile(file.path, options)
                        } catch (th2: Throwable) {
                        }
                    }
                    return null
                }
                return null
            }

            15 -> {
                CoroutineUtils.throwOnFailure(result)
                (first as UnifiedAdCallbackClickTrackListener?)?.onTrackSuccess(second as JSONObject)
                return Unit
            }

            16 -> {
                CoroutineUtils.throwOnFailure(result)
                val context = first as Context
                val url: String = second as String
                // url first goes through d.d, and the result is passed with the context to d.e.
                com.appodeal.ads.adapters.iab.utils.d.e(
                    context,
                    com.appodeal.ads.adapters.iab.utils.d.d(url)
                )
                return Unit
            }

            17 -> {
                CoroutineUtils.throwOnFailure(result)
                val info = second as RevenueInfo
                // This local shadows the field, which is why the field is read below as
                // this.first.
                var first: AdType? = null
                // Linear search for the AdType whose code equals the revenue's ad type. If none
                // matches, the display name is empty.
                for (type in AdType.values()) {
                    if (type.code == info.adType) {
                        first = type
                        break
                    }
                }
                val displayName: String = first?.displayName ?: ""
                val callbacks = (this.first as com.appodeal.ads.e4).b
                if (callbacks != null) {
                    // Revenue is scaled by 1000 before reporting, for example 0.002 becomes 2.0. A
                    // null callbacks field skips reporting.
                    callbacks.onImpression(displayName, info.demandSource, info.adUnitName, info.revenue * 1000.0)
                }
                return Unit
            }

            18 -> {
                CoroutineUtils.throwOnFailure(result)
                (first as com.appodeal.ads.e4).b?.onWaterfallStart((second as AdType).displayName)
                return Unit
            }

            19 -> {
                CoroutineUtils.throwOnFailure(result)
                val videoData = first as VideoData?
                if (videoData is VideoData.Remote) {
                    val downloader =
                        (second as com.appodeal.ads.nativead.downloader.d).c.value as com.appodeal.ads.nativead.downloader.k
                    val remoteUrl: String = videoData.remoteUrl
                    // runCatching turns every throw below into a failed Result, including the
                    // null-file case, so the caller receives a Result and not an exception.
                    val downloaded: Result<Uri> = runCatching {
                        val context: Context = downloader.a
                        var file: File? = null
                        try {
                            val directory: File = io.sentry.config.a.z(context)
                            val fileName: String = io.sentry.config.a.a0(remoteUrl)
                            file = File(directory, fileName)
                        } catch (e: Exception) {
                            // A failure while building the target path is logged here, and then it
                            // ends the branch through the null check below.
                            com.appodeal.ads.utils.Log.log(e)
                        }
                        if (file == null) {
                            throw IllegalArgumentException("Required value was null.")
                        }
                        // A file that already exists with content is reused without downloading
                        // again. A missing or empty file is written anew.
                        if (!file.exists() || file.length() == 0L) {
                            try {
                                io.sentry.config.a.R(FileOutputStream(file), remoteUrl)
                            } catch (e: Throwable) {
                                // Deleting the partial file on a failed write means the next
                                // attempt finds no stale file and tries again.
                                file.delete()
                                throw e
                            }
                            ThumbnailUtils.createVideoThumbnail(file.path, 1)
                        }
                        Uri.fromFile(file)
                    }
                    // Maps a successful file Uri to VideoData.LocalUri and leaves a failure as it
                    // is.
                    return downloaded.map { VideoData.LocalUri(it) }
                } else if (videoData != null) {
                    return videoData.asSuccess()
                }
                return null
            }

            20 -> {
                CoroutineUtils.throwOnFailure(result)
                val consentState =
                    first as com.appodeal.ads.regulator.l
                logInternal("ConsentSdk", "Consent state updated: $consentState")
                (second as com.appodeal.ads.regulator.m).e.value = consentState
                return Unit
            }

            21 -> {
                CoroutineUtils.throwOnFailure(result)
                val adCampaignFrequencyCapping: SharedPreferences.Editor = (first as com.appodeal.ads.storage.j)
                    .g(com.appodeal.ads.storage.c.CampaignFrequency).edit()
                adCampaignFrequencyCapping.clear()
                val campaignToImpressions: JSONObject = second as JSONObject
                val keys: Iterator<String> = campaignToImpressions.keys()
                while (keys.hasNext()) {
                    val next: String = keys.next()
                    adCampaignFrequencyCapping.putString(next, campaignToImpressions.getString(next))
                }
                // apply writes every entry in one asynchronous commit rather than one write per
                // key.
                adCampaignFrequencyCapping.apply()
                return Unit
            }

            22 -> {
                CoroutineUtils.throwOnFailure(result)
                val session = second as com.appodeal.ads.utils.session.b
                (first as com.appodeal.ads.storage.j).g(com.appodeal.ads.storage.c.Default).edit()
                    .putString("session_uuid", session.b)
                    .putLong("session_uptime", session.e)
                    .putLong("session_uptime_m", session.f)
                    .putLong("session_start_ts", session.c)
                    .putLong("session_start_ts_m", session.d)
                    .apply()
                return Unit
            }

            23 -> {
                CoroutineUtils.throwOnFailure(result)
                // The callback set is read lazily from b_3 when this branch runs.
                val callbacks = ((first as com.appodeal.ads.adapters.applovin_max.mediation.amazon.f).b_3 as LazyValue)
                    .value as Set<ActivityProvider.LifecycleCallback>
                val state = second as ActivityProvider.State
                // The activity comes from a reference that may return null, which is why each
                // callback receives a nullable Activity.
                if (state is ActivityProvider.State.Destroyed) {
                    for (lifecycleCallback in callbacks) {
                        lifecycleCallback.onActivityDestroyed(state.activity.get() as Activity?)
                    }
                } else if (state is ActivityProvider.State.Paused) {
                    for (lifecycleCallback in callbacks) {
                        lifecycleCallback.onActivityPaused(state.activity.get() as Activity?)
                    }
                } else if (state is ActivityProvider.State.Resumed) {
                    for (lifecycleCallback in callbacks) {
                        lifecycleCallback.onActivityResumed(state.activity.get() as Activity?)
                    }
                } else {
                    // A state that matches none of the four handled cases goes to
                    // BranchErrors.noMatch, and the branch returns null instead of Unit.
                    if (state !is ActivityProvider.State.ConfigurationChanged) {
                        BranchErrors.noMatch()
                        return null
                    }
                    for (lifecycleCallback in callbacks) {
                        lifecycleCallback.onAppConfigurationChanged(state.newConfig)
                    }
                }
                return Unit
            }

            24 -> {
                CoroutineUtils.throwOnFailure(result)
                val tracker = (first as com.appodeal.ads.adapters.applovin_max.mediation.amazon.f)
                    .b_3 as com.appodeal.ads.adapters.applovin_max.mediation.amazon.f
                val changedSession = second as com.appodeal.ads.utils.session.c
                // Session info a is saved and c is passed to w before the session itself is
                // persisted.
                val sessionInfo = changedSession.a
                (tracker.b_3 as com.appodeal.ads.storage.m).a.i(sessionInfo)
                tracker.w(changedSession.c)
                val session = changedSession.b
                val storage = (tracker.b_3 as com.appodeal.ads.storage.m).a
                // Persisting runs as a separate kind-22 lambda on the storage's own scope. This
                // branch returns without waiting for that write.
                CoroutineBuilders.launch(
                    storage.b.value as CoroutineScope,
                    null,
                    null,
                    ContinuationLambda(storage, session, null, 22),
                    3
                )
                return Unit
            }

            25 -> {
                CoroutineUtils.throwOnFailure(result)
                ((first as com.appodeal.ads.adapters.applovin_max.mediation.amazon.f)
                    .b_3 as com.appodeal.ads.adapters.applovin_max.mediation.amazon.f).w(second as List<*>)
                return Unit
            }

            26 -> {
                CoroutineUtils.throwOnFailure(result)
                val fileCacheHelper =
                    first as com.appodeal.ads.z2
                val context: Context = second as Context
                // Makes sure the cache subdirectory exists. The result of mkdirs is ignored, and
                // the returned path names a file that this branch does not create.
                FileUtils.cacheSubdirectory(context.cacheDir).mkdirs()
                return File(
                    FileUtils.cacheSubdirectory(context.cacheDir), fileCacheHelper.a as String
                ).absolutePath
            }

            27 -> {
                val context: Context = second as Context
                CoroutineUtils.throwOnFailure(result)
                val privacyPreferences =
                    first as com.appodeal.consent.cache.d
                // getAndSet(true) lets only the first caller run the setup. Every later call skips
                // it and returns Unit.
                if (!privacyPreferences.c.getAndSet(true)) {
                    io.sentry.config.a.S("[PrivacyPreferences] - init", null)
                    // Mode 0 is Context.MODE_PRIVATE for the named preferences file, and b holds
                    // the app's default preferences.
                    privacyPreferences.a = context.getSharedPreferences("stack_consent_file", 0)
                    privacyPreferences.b = PreferenceManager.getDefaultSharedPreferences(context)
                }
                return Unit
            }

            28 -> {
                CoroutineUtils.throwOnFailure(result)
                val context = first as Context
                val packageManager: PackageManager = context.packageManager
                val applicationInfo: ApplicationInfo = context.applicationInfo
                val str: String = applicationInfo.loadLabel(packageManager).toString()
                // A null versionName becomes an empty string, so the form always receives a
                // non-null version.
                val versionName: String? = packageManager.getPackageInfo(
                    context.packageName, 0
                ).versionName
                val version: String = versionName ?: ""

                val icon: Drawable = packageManager.getApplicationIcon(applicationInfo)
                // The icon is drawn at its intrinsic size onto an ARGB_8888 bitmap so that any
                // drawable type can be exported as PNG.
                val createBitmap: Bitmap =
                    Bitmap.createBitmap(
                        icon.intrinsicWidth,
                        icon.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                val canvas = Canvas(createBitmap)
                icon.setBounds(0, 0, canvas.width, canvas.height)
                icon.draw(canvas)
                val stream = ByteArrayOutputStream()
                // PNG is lossless, so the quality value 50 has no effect on the output.
                createBitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    50,
                    stream
                )
                val bytes: ByteArray = stream.toByteArray()
                return com.appodeal.consent.form.c(
                    str,
                    version,
                    "data:image/png;base64," + Base64.encodeToString(
                        bytes, 2
                    )
                )
            }

            else -> {
                // Default body, used for kind 29 and for unknown kinds through create. It joins
                // first and second with ": " and passes the text to S with null.
                CoroutineUtils.throwOnFailure(result)
                io.sentry.config.a.S((first as String) + ": " + (second as String), null)
                return Unit
            }
        }
    }
}
