/*
 * Routes many small roles through one class: each constructor picks an integer kind and fills up
 * to three untyped slots (primary, secondary, tertiary), and each method casts those slots to the
 * types its role needs. The roles include forwarding mediation adapter callbacks to an event sink,
 * copying saved state between a Bundle and a prefixed string-keyed map, resolving styled
 * attributes, and registering and playing view transitions keyed by view id. Others run queued
 * tasks one at a time, rotate tips stored in SharedPreferences, write timestamped samples to a
 * track, and assemble dependency components. A method called on an instance of a kind it was not
 * built for fails with a ClassCastException at its first cast. A few methods branch on kind
 * themselves: clone, toString, onSuccess, onFailure and the state-copy methods.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.IInterface
import android.os.RemoteException
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationBannerAdapter
import com.google.android.gms.ads.mediation.MediationBannerListener
import com.google.android.gms.ads.mediation.MediationInterscrollerAd
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.google.android.gms.ads.mediation.MediationNativeAdapter
import com.google.android.gms.ads.mediation.MediationNativeListener
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.common.internal.Preconditions

import io.bidmachine.TrackEventType

import java.lang.ref.Reference
import java.lang.reflect.Method
import java.net.URL
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope

class AdapterBridge : RedirectCallback, PayloadSectionReader, ValueProvider, CompletionCallback, InstanceSupplier, SuccessCallback<String>, MediationAdLoadCallback<Any?, Any?>, MediationBannerListener, MediationInterstitialListener, MediationNativeListener, LazyFactory, ProviderCallback, Cloneable {
    /**
     * Role selector, set once by each constructor; clone (15), toString (18), onSuccess and
     * onFailure (20, 22, 23, other) and the state-copy methods (8 versus other) switch on it.
     */
    @JvmField
    val kind: Int
    /**
     * First slot, its type fixed by kind: for example the event sink for ad callbacks, the Context
     * for attribute and link handling, the key prefix String for state copying, or the MediaFormat
     * for sample writing.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot; it is replaced after construction by onAdLoaded (native mapper) and bindSession
     * (timestamp aligner), so its type can change over the object's life.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Third slot; it is mutated after construction by executeNext (current task), bindSession
     * (track sink), syncPlayback (format push target), loadTypeface (lazy TypedValue) and zzc
     * (template holder).
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Builds the slot contents for kinds that need no arguments; kind 25 leaves all three slots
     * null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (this.kind) {
            10 -> {
                // Pending tasks wait in this deque; executeNext takes them from its head, so they
                // run in insertion order.
                val createWorkQueue2 = ArrayDeque<QueuedTask>()
                // No task is current until executeNext polls the first one.
                tertiary = null
                val createWorkQueue3 = LinkedBlockingQueue<Runnable>()
                // Core and maximum pool size are both one, so work handed to this executor runs on
                // a single thread, one piece after another; extra submissions wait in the
                // unbounded queue.
                primary = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, createWorkQueue3)
                secondary = createWorkQueue2
            }
            15 -> {
                // Two empty entries act as a starting value and a working copy, with the list
                // collecting further entries that clone copies deeply.
                primary = TimedEntry("", 0L, null)
                secondary = TimedEntry("", 0L, null)
                tertiary = ArrayList<TimedEntry>()
            }
            25 -> {}
            else -> {
                // Other no-argument kinds start with immutable empty lists, so no method may add
                // to these slots.
                primary = Collections.EMPTY_LIST
                secondary = Collections.EMPTY_LIST
            }
        }
    }

    /**
     * General constructor storing two values and a kind; fromStyledAttributes uses it with kind 0,
     * a Context and a TypedArray, which is the layout the attribute-resolving methods expect.
     */
    constructor(p1: Any?, p2: Int, p3: Any?) { kind = p2; primary = p1; secondary = p3 }
    constructor(p1: Any?, p2: Any?, p3: Any?, p4: Int) { kind = p4; primary = p1; secondary = p2; tertiary = p3 }

    /**
     * The interface goes in primary, where the ad callbacks cast it to an event sink or load
     * callback, so p2 must implement the one matching p4; the host is kept in tertiary.
     */
    constructor(p1: AdapterHost, p2: IInterface, p3: Any?, p4: Int) {
        kind = p4
        primary = p2
        secondary = p3
        tertiary = p1
    }

    /**
     * Kind 21 ad-event forwarder; secondary (native mapper) and tertiary (template holder) stay
     * null until onAdLoaded or zzc fills them, and the click and impression checks depend on which
     * is set.
     */
    constructor(p1: MediationEventSink) { kind = 21; primary = p1 }
    /**
     * When no class name is given, the AdMob adapter class name is stored so tertiary is never
     * null.
     */
    constructor(p1: AdapterConfigSource, lambda: AdapterConfigCallback, str: String?) { kind = 27; primary = p1; secondary = lambda; tertiary = str ?: "com.google.ads.mediation.admob.AdMobAdapter" }
    /**
     * Each instance gets its own concurrent map, so tracking state is not shared between bridges.
     */
    constructor(p1: TrackingHost) { kind = 14; primary = p1; secondary = ConcurrentHashMap<Any, Any>(); tertiary = io.bidmachine.n() }

    /**
     * Only the application context is kept, so the bridge holds no reference to a short-lived
     * context such as an Activity passed in by the caller.
     */
    constructor(p1: Context, p2: LinkHandler, p3: LinkOpenListener) {
        kind = 7
        secondary = p2
        tertiary = p3
        val applicationContext: Context = p1.applicationContext
        primary = applicationContext
    }

    /**
     * The map in tertiary links view ids to transition handlers; registerView writes it and
     * animateTransition and onEnter read it, possibly from different coroutines, hence the
     * concurrent map.
     */
    constructor(p1: TransitionHost, p2: DispatcherProvider) { kind = 12; primary = p1; secondary = p2; tertiary = ConcurrentHashMap<Any, Any>() }

    /**
     * Kind 18 is a named value list printed by toString; any other kind builds a sample format
     * whose container type is MPEG transport stream and whose sample type is p1.
     */
    constructor(p1: String, p2: Int) {
        kind = p2
        when (p2) {
            // Secondary and tertiary start at the same head node; toString prints from the node
            // after secondary, so the head's own value is never printed.
            18 -> { val dVar = ValueNode(21, false); tertiary = dVar; secondary = dVar; primary = p1 }
            else -> { val builder = MediaFormatBuilder(); builder.setContainerMimeType("video/mp2t"); builder.setSampleMimeType(p1); val format = MediaFormat(builder); primary = format }
        }
    }
    /**
     * Kind 9 restores state: values read from the reader under prefix+key are written into the
     * fresh Bundle in tertiary.
     */
    constructor(p1: String, p2: StateMapReader) { kind = 9; primary = p1; tertiary = Bundle(); secondary = p2 }
    /**
     * The working copy in secondary is a clone, so changes to it leave the entry passed in
     * untouched.
     */
    constructor(p1: TimedEntry) { kind = 15; primary = p1; secondary = p1.clone(); tertiary = ArrayList<TimedEntry>() }
    /**
     * Both lazy values wrap loaders that capture this bridge, so the preferences (secondary) and
     * the tip list (tertiary) are created only when nextTip first reads them.
     */
    constructor(p1: TipDependencies) { kind = 1; primary = p1; secondary = LazyValue(TipLoader(this, 0)); tertiary = LazyValue(TipLoader(this, 1)) }
    constructor(p1: Context, p2: LocationManager) { kind = 3; primary = p1; secondary = p2; tertiary = LocationState() }
    constructor(p1: ReflectiveTarget, p2: Array<List<*>>, p3: Method) { kind = 5; primary = p1; secondary = p2; tertiary = p3 }
    constructor(p1: ScopedProvider, p2: ComponentModule, p3: ScopedProvider, p4: ScopedProvider) { kind = 11; primary = p1; secondary = p2; tertiary = p3 }

    /**
     * Each call builds a new composite from a fresh head and tail taken from the two providers,
     * with the module wrapped in a new provider every time, so no instance is shared between
     * calls.
     */
    override fun createComposite(): Any? {
        val obj = (this.primary as ScopedProvider).createComposite()
        val r2 = ScopedProvider(ModuleProvider(this.secondary as ComponentModule))
        val obj3 = (this.tertiary as ScopedProvider).createComposite()
        return CompositeComponent(obj as CompositeHead, r2, obj3 as CompositeTail)
    }

    // Opens the resolved link in-app when the handler supports it, otherwise externally.
    override fun onRedirectResolved(response: HttpResult?) {
        val context = primary as Context
        val handler = secondary as LinkHandler
        val listener = tertiary as LinkOpenListener
        // All three failure paths below report this same status, so the listener cannot tell a
        // missing response from a bad status or an unparsable location.
        val failure = LinkOpenStatus.RESOLVE_FAILED
        if (response == null) {
            LinkOpenReporter.report(failure, listener)
            return
        }
        val statusCode = response.statusCode
        // Only 200 and 204 count as resolved; a 302 or a 404, for example, is reported as a
        // failure.
        if (statusCode != 200 && statusCode != 204) {
            LinkOpenReporter.report(failure, listener)
            return
        }
        // A location that fails to convert or parse is reported the same way as a missing response.
        val uri: Uri? = try {
            val location = (response.url as URL).toURI().toString()
            UriParser.parse(location)
        } catch (e: Throwable) {
            null
        }
        if (uri == null) {
            LinkOpenReporter.report(failure, listener)
            return
        }
        // When a current activity is tracked it is preferred as the context for in-app handling;
        // if it is gone or was never set, the application context is used.
        if (handler.canHandle(uri)) {
            val reference: Reference<*>? = ActivityTracker.currentActivity
            val activity = reference?.get() as Activity?
            handler.handle(activity ?: context, uri, listener)
        } else {
            ExternalLinkOpener.open(context, uri, listener)
        }
    }

    /**
     * Must run before syncPlayback, which reads the aligner and the track sink stored here; the
     * format is set on the new track at once so the sink has it before any sample is written.
     */
    override fun bindSession(session: TimestampAligner, exoPlayer: ExtractorSink, decoderCounters: TrackIdSource) {
        secondary = session
        decoderCounters.generateNewId()
        decoderCounters.checkInitialized()
        this.tertiary = exoPlayer.track(decoderCounters.trackId, 5)
        (this.tertiary as TrackSink).setFormat(primary as MediaFormat)
    }

    /**
     * Kind 15 gets a deep copy: a new bridge built from a clone of primary, whose constructor also
     * clones that copy into secondary, and every list entry is cloned too. Other kinds use
     * Object.clone, so the copy shares the same slot objects.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {

        if (kind != 15) {
            return super.clone()
        }
        val rnk = AdapterBridge((primary as TimedEntry).clone())
        val it = (tertiary as ArrayList<*>).iterator()
        // Entries are cloned one by one so edits through the copy's list never reach the
        // original's entries.
        while (it.hasNext()) {
            (rnk.tertiary as ArrayList<TimedEntry>).add((it.next() as TimedEntry).clone())
        }
        return rnk

    }

    /**
     * With no handler registered for the view's id, the start and end actions still run right
     * away, so callers always get both callbacks. With force set, the method first waits, on the
     * main dispatcher, for the layout task before playing.
     */
    suspend fun animateTransition(view: View, transitionType: TransitionParams, animate: Boolean, force: Boolean, startAction: Runnable?, endAction: Runnable?): Any? {
        // Views without an id all share the same key, so they also share one registered handler.
        val registeredTransition = (tertiary as ConcurrentHashMap<Int, TransitionHandler>)[view.id]
        if (registeredTransition == null) {
            startAction?.run()
            endAction?.run()
        } else {
            if (force) {
                CoroutineBuilders.withContext((secondary as DispatcherProvider).main(), AwaitLayoutTask(view, null, 0))
            }
            registeredTransition.play(view, transitionType, startAction, endAction, animate)
        }
        return Unit
    }

    /**
     * A null error is replaced by a generic one, so the tracking listener always receives a
     * non-null error.
     */
    override fun reportTrackingUrl(p0: Any?) {
        io.bidmachine.n.e((primary as List<*>), (secondary as TrackingListener), (tertiary as TrackEventType).actionValue, (p0 as TrackingError?) ?: TrackingError.create("Failed to track URL"))
    }

    /**
     * Registers the handler before any waiting, so a later animateTransition or onEnter for the
     * same id finds it; a second registration for the same id replaces the first.
     */
    suspend fun registerView(view: View, transitionCallback: TransitionHandler, transitionType: TransitionParams, applyTransition: Boolean): Any? {
        (tertiary as ConcurrentHashMap<Int, TransitionHandler>)[view.id] = transitionCallback
        if (applyTransition) {
            CoroutineBuilders.withContext((secondary as DispatcherProvider).main(), AwaitLayoutTask(view, null, 0))
        }
        transitionCallback.prepare(view, transitionType)
        return Unit
    }

    /**
     * Kind 8 saves: the Bundle's list is stored as an array under prefix+key with nulls turned
     * into empty strings, and the original list is returned. Other kinds restore: empty strings
     * become null again and the list is put into the Bundle. A missing key returns a new empty
     * list and writes nothing.
     */
    fun getStringArray(p0: String): ArrayList<*> =
        when (kind) {
            8 -> {
                val reflection = (secondary as Bundle).getStringArrayList(p0)
                if (reflection == null) {
                    ArrayList<String>()
                } else {
                    // For example, the list ["a", null] is saved as ["a", ""] and comes back as
                    // ["a", null]; an original empty string also comes back as null.
                    val array = arrayOfNulls<String>(reflection.size)
                    for (index in 0 until reflection.size) {
                        val item = reflection[index]
                        val s = item ?: ""
                        array[index] = s
                    }
                    (tertiary as StateMapWriter).store.put((primary as String).plus(p0), array)
                    reflection
                }
            }
            else -> {
                val internal = (primary as String).plus(p0)
                val stored = (secondary as StateMapReader).store[internal]
                val array = stored as? Array<String?>
                if (array == null) {
                    ArrayList<String?>()
                } else {
                    val `object` = array.mapTo(ArrayList<String?>(array.size)) { if (it!!.isEmpty()) null else it }
                    (tertiary as Bundle).putStringArrayList(p0, `object`)
                    `object`
                }
            }
        }

    /**
     * Each call creates new factories and asks each of the three providers for a fresh value, so
     * returned components share only what those providers share.
     */
    override fun get(): Any? {
        val HttpSynack: IndexedFactory = IndexedFactory(10)
        val httpTcpConnect: IndexedFactory = IndexedFactory(4)
        val d33: SourceConfig = (primary as SourceConfigProvider).get() as SourceConfig
        val o01: SourceClient = (secondary as SourceClientProvider).get() as SourceClient
        val t06: SourceStore = (tertiary as SourceStoreProvider).get() as SourceStore
        return SourceComponent(HttpSynack, httpTcpConnect, d33, o01, t06)
    }

    /**
     * Launches on the coroutine scope in primary using the main dispatcher, so the transition job
     * touches views on the UI thread; the call returns at once.
     */
    fun startSession(p0: TransitionTarget, p1: TransitionParams, p2: TransitionCompletion) {
        CoroutineBuilders.launch((primary as CoroutineScope), (secondary as DispatcherProvider).main(), null, TargetTransitionJob(this, p0, p1, p2, null, 10), 2)
    }

    /**
     * Makes the head of the pending deque the current task and starts it on the single-thread
     * executor; on an empty deque the current task becomes null and nothing runs.
     */
    fun executeNext() {
        tertiary = (secondary as ArrayDeque<*>).poll() as QueuedTask?
        (tertiary as QueuedTask?)?.executeOnExecutor(primary as ThreadPoolExecutor)
    }

    /**
     * Unlike animateTransition, this prepares the view and then plays without animation; an
     * unregistered view still gets its start and end actions.
     */
    suspend fun onEnter(view: View, transitionType: TransitionParams, applyTransition: Boolean, startAction: Runnable?, endAction: Runnable?): Any? {
        val registeredTransition = (tertiary as ConcurrentHashMap<Int, TransitionHandler>)[view.id]
        if (registeredTransition == null) {
            startAction?.run()
            endAction?.run()
            return Unit
        }
        if (applyTransition) {
            CoroutineBuilders.withContext((secondary as DispatcherProvider).main(), AwaitLayoutTask(view, null, 0))
        }
        registeredTransition.prepare(view, transitionType)
        registeredTransition.play(view, transitionType, startAction, endAction, false)
        return Unit
    }

    /**
     * Computes the sample time as the last unadjusted timestamp plus the offset, or falls back to
     * the first sample timestamp; for example 1,000,000 plus an offset of 500,000 gives 1,500,000
     * microseconds. If either value equals the sentinel tested below, the sample is dropped.
     */
    override fun syncPlayback(p1: ByteCursor) {
        checkNotNull(secondary as TimestampAligner?)
        val aligner = secondary as TimestampAligner
        val currentPosition = synchronized(aligner) {
            val lastUnadjusted = aligner.lastUnadjustedTimestampUs
            if (lastUnadjusted != -9223372036854775807L) lastUnadjusted + aligner.timestampOffsetUs else aligner.firstSampleTimestampUs()
        }
        val bufferedPosition = synchronized(aligner) { aligner.timestampOffsetUs }
        if (currentPosition == -9223372036854775807L || bufferedPosition == -9223372036854775807L) {
            return
        }
        // When the offset has changed since the format was last sent, a new format carrying it is
        // stored in primary and pushed to the track, so later samples carry the current offset.
        if (bufferedPosition != (primary as MediaFormat).subsampleOffsetUs) {
            val builder = MediaFormatBuilder(primary as MediaFormat)
            builder.subsampleOffsetUs = bufferedPosition
            val format = MediaFormat(builder)
            primary = format
            (tertiary as TrackSink).setFormat(format)
        }
        // All remaining bytes form one sample: they are written first, then the metadata
        // describing that same byte count at the computed time.
        val location = p1.bytesLeft()
        (tertiary as TrackSink).writeData(p1, location, 0)
        (tertiary as TrackSink).writeMetadata(currentPosition, 1, location, 0, null)
    }

    /**
     * Fills a template: primary holds the literal pieces, secondary a type code per placeholder
     * and tertiary a format pattern per placeholder, and primary must have one more element than
     * secondary. Codes 1 to 4 insert textBaseLine as is, or fontSize, width or textHeight
     * formatted with Locale.US; any other code inserts nothing.
     */
    fun formatMessage(width: Int, fontSize: Long, textHeight: Long, textBaseLine: String): String {
        val stringBuilder = StringBuilder()
        var aLGOVersion: Int = 0

        // For example, pieces ["a=", ";b=", "."], codes [3, 1] and patterns ["%d", ""] with width
        // 7 and baseline "x" build "a=7;b=x.".
        while (aLGOVersion < (secondary as ArrayList<*>).size) {
            var stringBuilder2 = stringBuilder.append((primary as ArrayList<*>)[aLGOVersion] as String)
            if (((secondary as ArrayList<*>)[aLGOVersion] as Int) == 1) {
                stringBuilder2.append(textBaseLine)
            } else if (((secondary as ArrayList<*>)[aLGOVersion] as Int) == 2) {
                stringBuilder2.append(String.format(Locale.US, (tertiary as ArrayList<*>)[aLGOVersion] as String, fontSize))
            } else if (((secondary as ArrayList<*>)[aLGOVersion] as Int) == 3) {
                stringBuilder2.append(String.format(Locale.US, (tertiary as ArrayList<*>)[aLGOVersion] as String, width))
            } else if (((secondary as ArrayList<*>)[aLGOVersion] as Int) == 4) {
                stringBuilder2.append(String.format(Locale.US, (tertiary as ArrayList<*>)[aLGOVersion] as String, textHeight))
            }

            aLGOVersion = aLGOVersion + 1
        }

        // The last literal piece follows the last placeholder, which is why primary is indexed at
        // secondary's size.
        return stringBuilder.append((primary as ArrayList<*>)[(secondary as ArrayList<*>).size] as String).toString()
    }

    /**
     * Kind 8 copies the Bundle's int (0 when missing) into the map under prefix+key; other kinds
     * copy the map's value back, using 0 when it is absent or not an Int.
     */
    fun storeInt(defaultValue: String) {
        when (kind) {
            8 -> {
                val value = (secondary as Bundle).getInt(defaultValue)
                val internal = (primary as String).plus(defaultValue)
                (tertiary as StateMapWriter).store.put(internal, value)
            }
            else -> {
                val internal = (primary as String).plus(defaultValue)
                val stored: Any? = (secondary as StateMapReader).store[internal]

                val defaultInt = if (stored is Int) stored else 0
                (tertiary as Bundle).putInt(defaultValue, defaultInt)
            }
        }
    }

    /**
     * Same as storeLong with a default of 0 for a missing or non-Long value.
     */
    fun storeDefaultLong(key: String) {
        val defaultValue = 0L
        storeLong(defaultValue, key)
    }

    /**
     * A loaded custom template ad always forwards the click; otherwise a native mapper must exist
     * and must have asked to handle clicks itself, or the call is only logged.
     */
    override fun onAdClicked(p1: MediationNativeAdapter) {
        // Fails fast when called off the main thread, before any state is read.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        val mapper = secondary as UnifiedNativeAdMapper?
        val templateAd = tertiary as CustomTemplateAdHolder?
        if (templateAd == null) {
            if (mapper == null) {
                zzo.zzl("#007 Could not call remote method.", null)
                return
            } else if (!mapper.getOverrideClickHandling()) {
                zzo.zzd("Could not call onAdClicked since setOverrideClickHandling is not set to true")
                return
            }
        }
        zzo.zzd("Adapter called onAdClicked.")
        // A RemoteException from the sink is logged and swallowed, so the adapter's callback never
        // throws because of the remote side.
        try {
            (primary as MediationEventSink).onAdClicked()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    override fun onAdClosed(p1: MediationBannerAdapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAdClosed.")
        try {
            (primary as MediationEventSink).onAdClosed()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    /**
     * Logs the error's code, message and domain, then forwards the error in the sink's parcel
     * form.
     */
    override fun onAdFailedToLoad(adapter: MediationBannerAdapter, error: AdError) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        val code = error.code
        val message = error.message
        val domain = error.domain
        zzo.zzd("Adapter called onAdFailedToLoad with error. ErrorCode: " + code + ". ErrorMessage: " + message + ". ErrorDomain: " + domain)
        try {
            (primary as MediationEventSink).onAdFailedToLoadWithError(error.zza())
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    /**
     * Follows the same gate as onAdClicked, but checks the mapper's impression-recording override
     * instead.
     */
    override fun onAdImpression(p1: MediationNativeAdapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        val mapper = secondary as UnifiedNativeAdMapper?
        val templateAd = tertiary as CustomTemplateAdHolder?
        if (templateAd == null) {
            if (mapper == null) {
                zzo.zzl("#007 Could not call remote method.", null)
                return
            } else if (!mapper.getOverrideImpressionRecording()) {
                zzo.zzd("Could not call onAdImpression since setOverrideImpressionRecording is not set to true")
                return
            }
        }
        zzo.zzd("Adapter called onAdImpression.")
        try {
            (primary as MediationEventSink).onAdImpression()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    override fun onAdLeftApplication(p1: MediationBannerAdapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAdLeftApplication.")
        try {
            (primary as MediationEventSink).onAdLeftApplication()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    /**
     * Keeps the mapper in secondary for later click and impression checks; for adapters other than
     * AdMobAdapter, a video controller with an event forwarder is attached when the mapper has
     * video content.
     */
    override fun onAdLoaded(p1: MediationNativeAdapter, mapper: UnifiedNativeAdMapper?) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAdLoaded.")
        secondary = mapper
        if (p1 !is AdMobAdapter) {
            val vc4 = VideoController()
            vc4.zza(VideoEventsForwarder())
            if (mapper != null && mapper.hasVideoContent()) {
                mapper.zza(vc4)
            }
        }
        try {
            (primary as MediationEventSink).onAdLoaded()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    override fun onAdOpened(p1: MediationBannerAdapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAdOpened.")
        try {
            (primary as MediationEventSink).onAdOpened()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    /**
     * Stores the loaded ad in the state held by tertiary, notifies the listener and returns the
     * object the adapter will use as its event callback. Kinds 22, 23 and the rest treat a null ad
     * as a failure and return null; kind 20 stores whatever it got and always returns a forwarder.
     */
    override fun onSuccess(createAdInfo: Any?): Any? {
        var `object`: Any? = null
        when (kind) {
            20 -> {
                val listener = primary as MediationEventSink
                val ad = createAdInfo as MediationInterscrollerAd?
                try {
                    (tertiary as BannerAdapterState).interscrollerAd = ad
                    // A RemoteException while notifying is logged, and the forwarder is still
                    // returned.
                    listener.onAdLoaded()
                } catch (e: RemoteException) {
                    zzo.zzg("", e)
                }
                `object` = ListenerForwarder(6, listener)
            }

            22 -> {
                val listener = primary as InterstitialLoadCallback
                val ad = createAdInfo as MediationInterstitialAd?

                if (ad == null) {
                    // The null ad is reported through the listener's failure path instead of its
                    // success path.
                    zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")
                    try {
                        listener.onLoadFailedWithMessage("Adapter returned null.")
                    } catch (e: RemoteException) {
                        zzo.zzg("", e)
                    }
                } else {
                    try {
                        (tertiary as FullscreenAdapterState).interstitialAd = ad
                        listener.onLoaded()
                    } catch (e: RemoteException) {
                        zzo.zzg("", e)
                    }
                    // The relay wraps the event sink in secondary, so events from the shown
                    // interstitial reach it.
                    val eventSink = secondary as MediationEventSink
                    `object` = ListenerRelay(8, eventSink)
                }
            }

            23 -> {
                val listener = primary as AppOpenLoadCallback
                val ad = createAdInfo as MediationAppOpenAd?
                if (ad == null) {
                    zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")
                    try {
                        listener.onLoadFailedWithMessage("Adapter returned null.")
                    } catch (e: RemoteException) {
                        zzo.zzg("", e)
                    }
                } else {
                    try {
                        (tertiary as FullscreenAdapterState).appOpenAd = ad
                        listener.onLoaded()
                    } catch (e: RemoteException) {
                        zzo.zzg("", e)
                    }
                    val eventSink = secondary as MediationEventSink
                    `object` = ListenerRelay(8, eventSink)
                }
            }

            else -> {
                // Any kind other than 20, 22 and 23 is treated as a rewarded load.
                val listener = primary as RewardedLoadCallback
                val ad = createAdInfo as MediationRewardedAd?
                if (ad == null) {
                    zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")
                    try {
                        listener.onLoadFailedWithMessage("Adapter returned null.")
                    } catch (e: RemoteException) {
                        zzo.zzg("", e)
                    }
                } else {
                    try {
                        (tertiary as FullscreenAdapterState).rewardedAd = ad
                        listener.onLoaded()
                    } catch (e: RemoteException) {
                        zzo.zzg("", e)
                    }
                    val eventSink = secondary as MediationEventSink
                    `object` = ListenerRelay(8, eventSink)
                }

            }
        }
        return `object`
    }

    override fun onVideoEnd(p1: MediationNativeAdapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onVideoEnd.")
        try {
            (primary as MediationEventSink).onVideoEnd()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    /**
     * Kind 8 copies the Bundle's long (or the default) into the map under prefix+key; other kinds
     * copy the map's value into the Bundle, using the default when it is absent or not a Long.
     */
    fun storeLong(default: Long, key: String) {
        when(kind) {
            8 -> {
                val value = (secondary as Bundle).getLong(key, default)
                val internal = (primary as String).plus(key)
                (tertiary as StateMapWriter).store.put(internal, value)
            }
            else -> {
                val internal = (primary as String).plus(key)
                val stored: Any? = (secondary as StateMapReader).store[internal]

                val elements: Long = if (stored is Long) stored else default
                (tertiary as Bundle).putLong(key, elements)
            }
        }
    }

    /**
     * Kind 8 stores the Bundle's string only when present, so a missing key leaves the map
     * unchanged; other kinds always write the reader's result into the Bundle.
     */
    fun storeString(s: String) {
        when (kind) {
            8 -> {
                val value = (secondary as Bundle).getString(s)
                if (value != null) {
                    (tertiary as StateMapWriter).store.put((primary as String) + s, value)
                }
            }
            else -> {
                val internal = (primary as String).plus(s)
                val value = (secondary as StateMapReader).getString(internal)
                (tertiary as Bundle).putString(s, value)
            }
        }
    }

    /**
     * An attribute that points to a resource is resolved through the themed lookup first; an
     * inline value, a zero resource id or a failed themed lookup falls back to the TypedArray's
     * own color list.
     */
    fun resolveColorStateList(p0: Int): ColorStateList? {
        (secondary as TypedArray).let {
            if (it.hasValue(p0)) {
                val resourceId = it.getResourceId(p0, 0)
                if (resourceId != 0) {
                    val colorStateList = ThemedColors.getColorStateList(primary as Context, resourceId)
                    if (colorStateList != null) {
                        return colorStateList
                    }
                }
            }
            return it.getColorStateList(p0)
        }
    }

    /**
     * Same order as resolveColorStateList: a nonzero resource id goes through the themed lookup
     * and its result is returned even if null; otherwise the TypedArray's own drawable is used.
     */
    fun resolveDrawable(p0: Int): Drawable? {
        (secondary as TypedArray).let {
            if (it.hasValue(p0)) {
                val resourceId = it.getResourceId(p0, 0)
                if (resourceId != 0) {
                    return ThemedDrawables.getDrawable(primary as Context, resourceId)
                }
            }
            return it.getDrawable(p0)
        }
    }

    /**
     * Returns null for an unset attribute or one that is not a resource reference; otherwise it
     * loads through the shared drawable manager, locked so concurrent callers do not use it at the
     * same time.
     */
    fun resolveCachedDrawable(p0: Int): Drawable? =
        if (!(secondary as TypedArray).hasValue(p0)) {
            null
        } else {
            val resourceId = (secondary as TypedArray).getResourceId(p0, 0)
            if (resourceId == 0) {
                null
            } else {
                val manager = DrawableManager.get()
                val context = primary as Context
                synchronized(manager) { manager.resourceManager.getDrawable(context, resourceId, true) }
            }
        }

    override fun toString(): String =
        when(kind) {
            // Prints name{v1, v2}; arrays are printed by their contents and null values as "null".
            18 -> {
                val sb = StringBuilder(32)
                sb.append((primary as String))
                sb.append('{')
                var entry = (secondary as ValueNode).next as ValueNode?

                var signature = ""
                while (entry != null) {
                    val signature2 = entry.value
                    sb.append(signature)
                    if (signature2 != null && signature2.javaClass.isArray) {
                        // The array is wrapped in a one-element array so deepToString handles any
                        // element type; an int array [1, 2] gives "[[1, 2]]", and dropping the
                        // first and last characters leaves "[1, 2]".
                        val signature3 = Arrays.deepToString(arrayOf(signature2))
                        sb.append(signature3, 1, signature3.length - 1)
                    } else {
                        sb.append(signature2)
                    }
                    entry = entry.next as ValueNode?
                    signature = ", "
                }
                sb.append('}')
                sb.toString()
            }
            else -> super.toString()
        }

    /**
     * Returns null when the attribute has no font resource or the context is restricted; the
     * TypedValue is created on first use and reused by later calls.
     */
    fun loadTypeface(options: Int, style: Int, corner: FontCallback?): Typeface? {
        val resourceId = (secondary as TypedArray).getResourceId(options, 0)
        if (resourceId != 0) {
            if (tertiary as TypedValue? == null) {
                tertiary = TypedValue()
            }
            val context = primary as Context
            val typedValue: TypedValue = tertiary as TypedValue
            if (!context.isRestricted) {
                return FontLoader.loadFont(context, resourceId, typedValue, style, corner, true, false)
            }
        }
        return null
    }

    // Returns the tip to show, moving on to the next one when forced, after three minutes, or when the saved index is out of range.
    fun nextTip(force: Boolean): Tip {
        val c1 = secondary as LazyValue<*>
        val c2 = tertiary as LazyValue<*>
        // An empty tip list yields an empty tip and leaves the stored index and time unchanged.
        if ((c2.value as List<*>).isEmpty()) {
            return Tip("")
        }

        var lastIndex = (c1.value as SharedPreferences).getInt("last_tip_index", -1)
        val currentTime = System.currentTimeMillis()
        val lastTime = (c1.value as SharedPreferences).getLong("last_tip_time", 0)

        val timeDiffMs = currentTime - lastTime

        if (force || timeDiffMs >= 180000L || lastIndex < 0 || lastIndex >= (c2.value as List<*>).size) {
            // The index moves forward and wraps to 0: with three tips, index 2 becomes 0, a
            // never-set index of -1 becomes 0, and an index of 5 left over from a longer list also
            // becomes 0. The time is saved with the new index, so the three-minute wait restarts.
            val newIndex = (lastIndex + 1).takeIf { it >= 0 && it < (c2.value as List<*>).size } ?: 0
            (c1.value as SharedPreferences).edit()
                .putInt("last_tip_index", newIndex)
                .putLong("last_tip_time", currentTime)
                .apply()
            lastIndex = newIndex
        }

        val tipText = (c2.value as List<*>)[lastIndex] as String
        return Tip(tipText)
    }

    /**
     * Recycling releases the TypedArray; after this the attribute-resolving methods and
     * loadTypeface must not be called on this bridge.
     */
    fun recycleAttributes() = (secondary as TypedArray).recycle()

    fun getConfig(): AdapterConfig = (primary as AdapterConfigSource).snapshot.config as AdapterConfig

    /**
     * Forwards an app event's name and data to the sink after the same main-thread check as the
     * other callbacks.
     */
    override fun zza(adapter: MediationBannerAdapter, s: String, s1: String) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAppEvent.")
        try {
            (primary as MediationEventSink).onAppEvent(s, s1)
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    /**
     * The handler receives the request from primary and the two strings from secondary and
     * tertiary in that order.
     */
    override fun applyConfig(provider: Any?) {
        (provider as RequestHandler).handle(primary as AdRequestParcel, secondary as String, tertiary as String)
    }

    override fun onAdOpened(adapter: MediationNativeAdapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAdOpened.")
        try {
            (primary as MediationEventSink).onAdOpened()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    override fun onAdLeftApplication(adapter: MediationNativeAdapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAdLeftApplication.")
        try {
            (primary as MediationEventSink).onAdLeftApplication()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    override fun onAdClosed(adapter: MediationNativeAdapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAdClosed.")
        try {
            (primary as MediationEventSink).onAdClosed()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    override fun onAdClicked(adapter: MediationInterstitialAdapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAdClicked.")
        try {
            (primary as MediationEventSink).onAdClicked()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    override fun onAdLoaded(adapter: MediationInterstitialAdapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAdLoaded.")
        try {
            (primary as MediationEventSink).onAdLoaded()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    override fun onAdOpened(adapter: MediationInterstitialAdapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAdOpened.")
        try {
            (primary as MediationEventSink).onAdOpened()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    /**
     * The first provider's result must be an SdkConfiguration for the cast to succeed; the
     * component is built from the application, the shared background runner (checked as provided)
     * and the store from tertiary.
     */
    override fun buildFactory(): Any? {
        (primary as FactoryHandle).buildFactory() as SdkConfiguration
        val application = (secondary as ApplicationModule).application as Application
        val runner: TaskRunner = SharedTaskRunners.background
        Checks.checkProvided(runner)
        val store = (tertiary as FactoryHandle).buildFactory() as AdStore
        return AdComponent(application, runner, store, false)
    }

    /**
     * Kind 20 logs the adapter's class name with the error and reports it to the sink in three
     * forms, in this order: full error, code with message, code alone. Other kinds pass the
     * error's parcel form to their load callback.
     */
    override fun onFailure(p1: AdError) {
        when (kind) {
            20 -> try {
                val format = (secondary as Adapter).javaClass.canonicalName
                val code = p1.code
                val msg = p1.message
                val domain = p1.domain
                zzo.zzd(format + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + msg + ". ErrorDomain = " + domain)
                val eventSink = primary as MediationEventSink
                eventSink.onAdFailedToLoadWithError(p1.zza())
                eventSink.onAdFailedToLoadWithMessage(p1.code, p1.message)
                eventSink.onAdFailedToLoad(p1.code)
            } catch (e: RemoteException) {
                zzo.zzg("", e)
            }
            22 -> try {
                (primary as InterstitialLoadCallback).onLoadFailed(p1.zza())
            } catch (e: RemoteException) {
                zzo.zzg("", e)
            }
            23 -> try {
                (primary as AppOpenLoadCallback).onLoadFailed(p1.zza())
            } catch (e: RemoteException) {
                zzo.zzg("", e)
            }
            else -> try {
                (primary as RewardedLoadCallback).onLoadFailed(p1.zza())
            } catch (e: RemoteException) {
                zzo.zzg("", e)
            }
        }
    }

    // Nothing to do with the result.
    override fun onSuccess(str: String) {
    }

    /**
     * A plain message is wrapped as an error with code 0 and domain "undefined", then handled by
     * the AdError overload for the same kind.
     */
    override fun onFailure(p1: String) {
        when(kind) {
            20 -> onFailure(AdError(0, p1, "undefined"))
            22 -> onFailure(AdError(0, p1, "undefined"))
            23 -> onFailure(AdError(0, p1, "undefined"))
            else -> onFailure(AdError(0, p1, "undefined"))
        }
    }

    override fun onAdClosed(p1: MediationInterstitialAdapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAdClosed.")
        try {
            (primary as MediationEventSink).onAdClosed()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    override fun onAdLeftApplication(p1: MediationInterstitialAdapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAdLeftApplication.")
        try {
            (primary as MediationEventSink).onAdLeftApplication()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    override fun onAdFailedToLoad(p1: MediationInterstitialAdapter, error: AdError) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        val code = error.code
        val message = error.message
        val domain = error.domain
        zzo.zzd("Adapter called onAdFailedToLoad with error. ErrorCode: " + code + ". ErrorMessage: " + message + ". ErrorDomain: " + domain)
        try {
            (primary as MediationEventSink).onAdFailedToLoadWithError(error.zza())
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    override fun onAdLoaded(p1: MediationBannerAdapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAdLoaded.")
        try {
            (primary as MediationEventSink).onAdLoaded()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    override fun onAdClicked(p1: MediationBannerAdapter) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAdClicked.")
        try {
            (primary as MediationEventSink).onAdClicked()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    /**
     * This overload forwards only the integer code, without message or domain.
     */
    override fun onAdFailedToLoad(p1: MediationBannerAdapter, i: Int) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAdFailedToLoad with error. $i")
        try {
            (primary as MediationEventSink).onAdFailedToLoad(i)
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    override fun onAdFailedToLoad(p1: MediationInterstitialAdapter, i: Int) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAdFailedToLoad with error $i.")
        try {
            (primary as MediationEventSink).onAdFailedToLoad(i)
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    override fun onAdFailedToLoad(p1: MediationNativeAdapter, error: AdError) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        val code = error.code
        val message = error.message
        val domain = error.domain
        zzo.zzd("Adapter called onAdFailedToLoad with error. ErrorCode: " + code + ". ErrorMessage: " + message + ". ErrorDomain: " + domain)
        try {
            (primary as MediationEventSink).onAdFailedToLoadWithError(error.zza())
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    override fun onAdFailedToLoad(p1: MediationNativeAdapter, i: Int) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        zzo.zzd("Adapter called onAdFailedToLoad with error $i.")
        try {
            (primary as MediationEventSink).onAdFailedToLoad(i)
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    /**
     * Forwards a click on the named asset of the custom template ad held by fh.
     */
    override fun zzd(p1: MediationNativeAdapter, fh: CustomTemplateAdHolder, p3: String) {
        try {
            (primary as MediationEventSink).onCustomClick(fh.templateAd, p3)
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    /**
     * Stores the template holder in tertiary, which makes later native clicks and impressions
     * forward without the mapper checks, then reports the load. A RemoteException while reading
     * the template id is logged and the id is logged as null.
     */
    override fun zzc(p1: MediationNativeAdapter, str: CustomTemplateAdHolder) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        var s5: String?
        try {
            s5 = str.templateAd.templateId()
        } catch (e: RemoteException) {
            zzo.zzg("", e)
            s5 = null
        }

        zzo.zzd("Adapter called onAdLoaded with template id " + s5.toString())
        tertiary = str
        try {
            (primary as MediationEventSink).onAdLoaded()
        } catch (e: RemoteException) {
            zzo.zzl("#007 Could not call remote method.", e)
        }
    }

    companion object {
        @JvmField
        var instance: AdapterBridge? = null

        /**
         * Runs the request's task on the main dispatcher from the bridge's secondary slot and
         * returns the task's result to the suspended caller.
         */
        @JvmStatic
        suspend fun runSuspended(bridge: AdapterBridge, m: TransitionRequest): Any? =
            CoroutineBuilders.withContext((bridge.secondary as DispatcherProvider).main(), MainThreadTask(m, null, 12))

        /**
         * Launches the transition job on the bridge's coroutine scope using the background
         * dispatcher; both listeners are optional.
         */
        @JvmStatic
        fun launchJob(bridge: AdapterBridge, m: TransitionRequest, params: TransitionParams, primaryListener: TransitionListener? = null, secondaryListener: TransitionListener? = null) {
            CoroutineBuilders.launch((bridge.primary as CoroutineScope), (bridge.secondary as DispatcherProvider).background(), null, TransitionJob(bridge, m, params, primaryListener, secondaryListener, null, 5), 2)
        }

        /**
         * Wraps the obtained TypedArray in a kind 0 bridge; the caller must call recycleAttributes
         * when done with it.
         */
        @JvmStatic
        fun fromStyledAttributes(context: Context, attrs: AttributeSet?, set: IntArray, style: Int): AdapterBridge {
            val attrArray: TypedArray = context.obtainStyledAttributes(attrs, set, style, 0)
            return AdapterBridge(context, 0, attrArray)
        }
    }
}
