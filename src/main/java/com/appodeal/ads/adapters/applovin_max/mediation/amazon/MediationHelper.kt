/*
 * Routes many unrelated jobs through one class: kind, fixed at construction, picks the behaviour,
 * and target holds the object that behaviour casts and works on. The jobs include a registry of
 * ad-network builders kept in a state flow, text-layout queries over an Android Layout, forwarding
 * of ad-SDK listener events to the matching Unified callback, filtering and pricing of network
 * JSON entries, session and config parsing, and turning values and exception chains into Sentry
 * structures. Most methods check no kind and simply cast target to the type they need, so each
 * must only be called on an instance built with the matching constructor, or the cast fails with
 * ClassCastException. Most listener methods split again on kind: 1 or 3 chooses one callback type
 * and every other kind the other.
 */
package com.appodeal.ads.adapters.applovin_max.mediation.amazon

import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.amazon.device.ads.DTBAdSize
import com.appodeal.ads.AdNetwork
import com.appodeal.ads.AdNetworkBuilder
import com.appodeal.ads.ShowError
import com.appodeal.ads.adapters.bidmachine.BidMachineNetwork
import com.appodeal.ads.ext.asList
import com.appodeal.ads.ext.jsonArray
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.ext.toMap
import com.appodeal.ads.g3
import com.appodeal.ads.initializing.g
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import com.appodeal.ads.unified.UnifiedInterstitialCallback
import com.appodeal.ads.unified.UnifiedMrecCallback
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.appodeal.ads.unified.UnifiedRewardedCallback
import com.appodeal.ads.utils.Log
import com.appodeal.ads.utils.session.j
import com.appodeal.consent.ConsentManager
import com.appodeal.consent.parameters.ConsentUpdateRequestParametersAsync
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import io.bidmachine.AdListener
import io.bidmachine.AdView
import io.bidmachine.IAd
import io.sentry.ILogger
import io.sentry.a2
import io.sentry.android.core.n0
import io.sentry.android.replay.util.k
import io.sentry.g0
import io.sentry.i5
import io.sentry.protocol.a0
import io.sentry.protocol.m
import io.sentry.protocol.u
import io.sentry.s
import io.sentry.transport.q
import io.sentry.z1
import io.sentry.z4
import java.io.IOException
import java.io.Serializable
import java.net.InetAddress
import java.net.URI
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicIntegerArray
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.AuctionInfo
import org.bidon.sdk.ads.interstitial.InterstitialListener
import org.bidon.sdk.ads.rewarded.Reward
import org.bidon.sdk.ads.rewarded.RewardedListener
import org.bidon.sdk.config.BidonError
import org.bidon.sdk.logs.analytic.AdValue
import org.json.JSONException
import org.json.JSONObject
import unnamed.a59
import unnamed.ej0
import unnamed.h21
import unnamed.k13
import unnamed.lo
import unnamed.np
import unnamed.yg

/**
 * Several independent behaviours share this class; [kind] selects the one an instance serves
 * and [target] holds the object that behaviour works on.
 */
class MediationHelper(@JvmField val kind: Int, @JvmField var target: Any?) :
    AdListener<IAd>, InterstitialListener, RewardedListener, com.appodeal.ads.initializing.e,
    OnSuccessListener<Any?>, i5, k, io.sentry.featureflags.b, Cloneable {

    /**
     * Builds the registry. It creates one builder per g.values() entry by reflection, wraps each
     * in an initializing.c bound to the holder's b, and publishes the resulting list into the
     * state flow held in the holder's c.
     */
    constructor(holder: io.sentry.internal.debugmeta.c, reflection: com.appodeal.ads.utils.reflection.a) : this(8, holder) {
        val values = g.values()
        val list = ArrayList<Pair<g, AdNetworkBuilder>>()
        for (network in values) {
            // The class looked up is the entry's b plus "$builder", the binary-name form of a
            // nested class; for b = "p.Net" it is "p.Net$builder".
            val className = network.b + "\$builder"
            val result = runCatching {
                // Passing false defers static initialization at lookup. newInstance then needs an
                // accessible no-arg constructor and runs it, and a failure in either step lands in
                // the Result instead of leaving the loop.
                val builderClass = Class.forName(className, false, com.appodeal.ads.utils.reflection.a::class.java.classLoader)
                builderClass.newInstance()
            }
            val error = result.exceptionOrNull()
            // A network whose builder can't be found or created is only logged and left out, so
            // the remaining networks still register.
            if (error != null) {
                logInternal("AdNetworkRegistry", "Error while creating instance for $network", error)
            }
            val builder = result.getOrNull() as AdNetworkBuilder?
            if (builder != null) {
                list.add(Pair(network, builder))
            }
        }
        // The primary constructor stored holder as target, so this cast recovers it; its b is
        // passed unchanged to every entry.
        val registry = target as io.sentry.internal.debugmeta.c
        val state = registry.c as MutableStateFlow<List<com.appodeal.ads.initializing.c>>
        val registered = ArrayList<com.appodeal.ads.initializing.c>()
        for (pair in list) {
            registered.add(com.appodeal.ads.initializing.c(pair.first, pair.second, registry.b as j))
        }
        // Assigning the whole list at once replaces any earlier value, so collectors see one
        // emission holding every builder that was created.
        state.value = registered
        // Success messages are logged only after the list is published, in the same order as
        // g.values().
        for (pair in list) {
            logInternal("AdNetworkRegistry", "Builder for ${pair.first} created successfully")
        }
    }

    /**
     * Kind 14: target is the storage that saveSessions writes to.
     */
    constructor(storage: com.appodeal.ads.storage.m) : this(14, storage)

    /**
     * Kind 2: target is a native callback, and for any kind other than 1 the IAd listener events
     * go to a native callback.
     */
    constructor(callback: UnifiedNativeCallback) : this(2, callback)

    /**
     * Kind 10 keeps only contextProvider as target; the manager argument is not stored.
     */
    constructor(manager: ConsentManager, contextProvider: com.appodeal.ads.context.h) : this(10, contextProvider)

    /**
     * Kind 11: a missing or non-object "settings" becomes an empty object, so isTypeDisabled
     * returns false and filterDisabledNetworks leaves lists unchanged.
     */
    constructor(json: JSONObject) : this(11, json.optJSONObject("settings") ?: JSONObject())

    /**
     * Kind 16: target is built from maxDepth, and serializeValue falls back on it for objects that
     * match none of its cases.
     */
    constructor(maxDepth: Int) : this(16, z1(maxDepth))

    /**
     * Kind 18: delegate may be null, and then h skips the delegation step.
     */
    constructor(replay: io.sentry.android.replay.b, delegate: i5?) : this(18, delegate)

    /**
     * The byte only selects this overload, and its value is ignored. Kinds not listed here keep a
     * null target, and kind 20 gets a Handler bound to the main looper.
     */
    constructor(marker: Byte, kind: Int) : this(kind, null) {
        when (kind) {
            9 -> target = g3.a_3
            13 -> target = yg.a(h21.a)
            20 -> {
                val mainLooper = Looper.getMainLooper()
                target = Handler(mainLooper)
            }
            22 -> target = io.sentry.util.d(n0(2))
            23 -> target = io.sentry.util.a()
            24 -> target = q()
        }
    }

    /**
     * Returns null without logging when reflection.a.e gives null for the name. Otherwise it
     * returns the network of the first registry entry whose a equals that result, or null when
     * none matches, and logs the outcome in both of those cases.
     */
    override fun a(name: String): AdNetwork? {
        val network = com.appodeal.ads.utils.reflection.a.e(name) ?: return null
        val items = ((target as io.sentry.internal.debugmeta.c).c as MutableStateFlow<List<com.appodeal.ads.initializing.c>>).value
        val registered = items.firstOrNull { it.a == network }
        val value: AdNetwork? = if (registered != null) registered.f.value else null
        val message = "getAdNetwork($name) --> $value"
        logInternal("AdNetworkRegistry", message)
        return value
    }

    /**
     * Each Layout query below reads from target, so these methods need an instance whose target is
     * a Layout.
     */
    override fun a(line: Int): Int = (target as Layout).getLineTop(line)

    /**
     * The line argument is not used; the x position is the primary cursor position for the given
     * character offset alone.
     */
    override fun b(line: Int, offset: Int): Float = (target as Layout).getPrimaryHorizontal(offset)

    override fun c(line: Int): Int = (target as Layout).getLineStart(line)

    override fun d(): Int = (target as Layout).lineCount

    /**
     * Returns the colour of the longest ForegroundColorSpan in the layout's text with alpha forced
     * opaque. It returns null when the text is not Spanned or holds no attached span of that kind.
     */
    override fun e(): Int? {
        val layout = target as Layout
        if (layout.text is Spanned) {
            val text = layout.text as Spanned
            val spans = text.getSpans(0, layout.text.length, ForegroundColorSpan::class.java)
            // Starting at Int.MIN_VALUE lets even a zero-length span be chosen, and the strict
            // comparison below keeps the first span among those of equal length.
            var maxLength = Int.MIN_VALUE
            var color: Int? = null
            // The color of the longest colored span wins.
            for (span in spans) {
                val spanStart = (layout.text as Spanned).getSpanStart(span)
                val spanEnd = (layout.text as Spanned).getSpanEnd(span)
                // getSpanStart and getSpanEnd return -1 for a span no longer attached to the text,
                // so such spans are skipped.
                if (spanStart != -1 && spanEnd != -1) {
                    val length = spanEnd - spanStart
                    if (length > maxLength) {
                        color = span.foregroundColor
                        maxLength = length
                    }
                }
            }
            if (color != null) {
                // Keeps the colour's RGB bits and sets alpha to 0xFF; for example, 0x4000FF00
                // becomes 0xFF00FF00.
                return (0xFF shl 24) or (color and 0x00FFFFFF)
            }
        }
        return null
    }

    /**
     * The visible end leaves out trailing whitespace on the line, so it can be smaller than the
     * next line's start.
     */
    override fun f(line: Int): Int = (target as Layout).getLineVisibleEnd(line)

    /**
     * Counts the characters hidden by ellipsis on the line, which is 0 when the line is not
     * ellipsized.
     */
    override fun g(line: Int): Int = (target as Layout).getEllipsisCount(line)

    override fun i(line: Int): Int = (target as Layout).getLineBottom(line)

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Kind 23 returns a brand-new instance with its own fresh target instead of a copy. Any
        // other kind gets a shallow copy from Object.clone that shares the same target, which
        // works because the class implements Cloneable.
        return when (kind) {
            23 -> MediationHelper(0.toByte(), 23)
            else -> super.clone()
        }
    }

    /**
     * Always returns a new kind-23 instance, whatever this instance's kind is.
     */
    override fun clone_2(): io.sentry.featureflags.b = MediationHelper(0.toByte(), 23)

    /**
     * Runs the delegate first and continues with its result, so a null from the delegate is
     * returned as is. Otherwise only an entry whose e_2 or g equals "http" leads to hint.b being
     * called with "sentry:replayNetworkDetails", and every non-null result is returned.
     */
    override fun h(breadcrumb: io.sentry.e, hint: g0): io.sentry.e? {
        var event: io.sentry.e? = breadcrumb
        val delegate = target as i5?
        if (delegate != null) {
            event = delegate.h(breadcrumb, hint)
        }
        if (event != null) {
            if (event.e_2 != "http" && event.g != "http") {
                return event
            }
            hint.b("sentry:replayNetworkDetails")
        }
        return event
    }

    /**
     * Closes whatever target's b() returns, and always yields null.
     */
    override fun l(): io.sentry.protocol.h? {
        (target as io.sentry.util.a).b().close()
        return null
    }

    /**
     * Impressions are not forwarded to either callback.
     */
    override fun onAdImpression(ad: IAd) {}

    /**
     * Kind 1 means an MREC callback; every other kind is treated as native.
     */
    override fun onAdClicked(ad: IAd) {
        when (kind) {
            1 -> (target as UnifiedMrecCallback).onAdClicked()
            else -> (target as UnifiedNativeCallback).onAdClicked()
        }
    }

    /**
     * Both paths log the error through printError before reporting it, passing error.b as the
     * message and error.a boxed to Integer.
     */
    override fun onAdShowFailed(ad: IAd, error: lo) {
        when (kind) {
            1 -> {
                val callback = target as UnifiedMrecCallback
                BidMachineNetwork.printError(callback, error)
                callback.onAdShowFailed(ShowError.NetworkShowError.ErrorOnCallback(error.b, Integer.valueOf(error.a)))
            }
            else -> {
                val callback = target as UnifiedNativeCallback
                BidMachineNetwork.printError(callback, error)
                callback.onAdShowFailed(ShowError.NetworkShowError.ErrorOnCallback(error.b, Integer.valueOf(error.a)))
            }
        }
    }

    /**
     * Revenue data is reported before onAdLoaded, and the same data object goes to both calls.
     */
    override fun onAdLoaded(ad: IAd) {
        when (kind) {
            1 -> {
                // For kind 1 the loaded ad itself, through its np type, is the view handed to the
                // callback.
                val view: AdView = ad as np
                val data = io.sentry.config.a.s(ad.auctionResult)
                val callback = target as UnifiedMrecCallback
                callback.onAdRevenueReceived(data)
                callback.onAdLoaded(view, data)
            }
            else -> {
                ad as k13
                val data = io.sentry.config.a.s(ad.auctionResult)
                val callback = target as UnifiedNativeCallback
                callback.onAdRevenueReceived(data)
                // A null title, description or call-to-action becomes an empty string before the
                // native ad wrapper is built; the rating is passed through unchanged.
                val title = ad.l() ?: ""
                val description = ad.h() ?: ""
                val callToAction = ad.g() ?: ""
                val rating = ad.k()
                callback.onAdLoaded(com.appodeal.ads.adapters.applovin_max.native_ad.c(ad, title, description, callToAction, rating), data)
            }
        }
    }

    override fun onAdExpired(ad: IAd) {
        when (kind) {
            1 -> (target as UnifiedMrecCallback).onAdExpired()
            else -> (target as UnifiedNativeCallback).onAdExpired()
        }
    }

    /**
     * Only the MREC path prints the error first; both paths map it with mapBidMachineError before
     * passing it on.
     */
    override fun onAdLoadFailed(ad: IAd, error: lo) {
        when (kind) {
            1 -> {
                val callback = target as UnifiedMrecCallback
                BidMachineNetwork.printError(callback, error)
                callback.onAdLoadFailed(BidMachineNetwork.mapBidMachineError(error))
            }
            else -> (target as UnifiedNativeCallback).onAdLoadFailed(BidMachineNetwork.mapBidMachineError(error))
        }
    }

    /**
     * These listener methods split on kind: 3 means an interstitial callback, and any other kind a
     * rewarded one.
     */
    override fun onAdLoadFailed(auctionInfo: AuctionInfo?, cause: BidonError) {
        when (kind) {
            3 -> {
                val callback = target as UnifiedInterstitialCallback
                // Auction info, when present, is delivered as additional info before the load
                // failure is reported.
                if (auctionInfo != null) {
                    callback.onAdditionalInfoLoaded(io.sentry.config.a.I(auctionInfo))
                }
                callback.onAdLoadFailed(io.sentry.config.a.y(cause))
            }
            else -> {
                val callback = target as UnifiedRewardedCallback
                if (auctionInfo != null) {
                    callback.onAdditionalInfoLoaded(io.sentry.config.a.I(auctionInfo))
                }
                callback.onAdLoadFailed(io.sentry.config.a.y(cause))
            }
        }
    }

    /**
     * The show error carries only cause.toString(), with no code.
     */
    override fun onAdShowFailed(cause: BidonError) {
        when (kind) {
            3 -> (target as UnifiedInterstitialCallback).onAdShowFailed(ShowError.NetworkShowError.ErrorOnCallback(cause.toString()))
            else -> (target as UnifiedRewardedCallback).onAdShowFailed(ShowError.NetworkShowError.ErrorOnCallback(cause.toString()))
        }
    }

    override fun onAdShown(ad: Ad) {
        when (kind) {
            3 -> (target as UnifiedInterstitialCallback).onAdShown()
            else -> (target as UnifiedRewardedCallback).onAdShown()
        }
    }

    override fun onAdClosed(ad: Ad) {
        when (kind) {
            3 -> (target as UnifiedInterstitialCallback).onAdClosed()
            else -> (target as UnifiedRewardedCallback).onAdClosed()
        }
    }

    override fun onAdClicked(ad: Ad) {
        when (kind) {
            3 -> (target as UnifiedInterstitialCallback).onAdClicked()
            else -> (target as UnifiedRewardedCallback).onAdClicked()
        }
    }

    override fun onAdExpired(ad: Ad) {
        when (kind) {
            3 -> (target as UnifiedInterstitialCallback).onAdExpired()
            else -> (target as UnifiedRewardedCallback).onAdExpired()
        }
    }

    /**
     * Additional info is delivered before onAdLoaded. The load data is built with no AdValue and
     * false, unlike in onRevenuePaid.
     */
    override fun onAdLoaded(ad: Ad, auctionInfo: AuctionInfo) {
        when (kind) {
            3 -> {
                val additionalInfo = io.sentry.config.a.I(auctionInfo)
                val data = io.sentry.config.a.v(ad, null, false)
                val callback = target as UnifiedInterstitialCallback
                callback.onAdditionalInfoLoaded(additionalInfo)
                callback.onAdLoaded(data)
            }
            else -> {
                val additionalInfo = io.sentry.config.a.I(auctionInfo)
                val data = io.sentry.config.a.v(ad, null, false)
                val callback = target as UnifiedRewardedCallback
                callback.onAdditionalInfoLoaded(additionalInfo)
                callback.onAdLoaded(data)
            }
        }
    }

    /**
     * Revenue data is built from the AdValue with true as the last argument, and it is the only
     * payload sent.
     */
    override fun onRevenuePaid(ad: Ad, adValue: AdValue) {
        when (kind) {
            3 -> {
                val data = io.sentry.config.a.v(ad, adValue, true)
                (target as UnifiedInterstitialCallback).onAdRevenueReceived(data)
            }
            else -> {
                val data = io.sentry.config.a.v(ad, adValue, true)
                (target as UnifiedRewardedCallback).onAdRevenueReceived(data)
            }
        }
    }

    /**
     * The reward itself is not passed on; its arrival is reported as onAdFinished on a rewarded
     * callback.
     */
    override fun onUserRewarded(ad: Ad, reward: Reward?) {
        (target as UnifiedRewardedCallback).onAdFinished()
    }

    /**
     * The listener result is cast to AppSetIdInfo and handed to target's a; a result of any other
     * type fails the cast.
     */
    override fun onSuccess(result: Any?) {
        (target as com.appodeal.ads.network.httpclients.f).a(result as AppSetIdInfo)
    }

    /**
     * Works like a(name) but also returns null when the entry's types don't include the requested
     * one, and the log line includes the type.
     */
    fun getAdNetworkForType(type: com.appodeal.ads.modules.common.internal.adtype.AdType, name: String): AdNetwork? {
        val network = com.appodeal.ads.utils.reflection.a.e(name) ?: return null
        val items = ((target as io.sentry.internal.debugmeta.c).c as MutableStateFlow<List<com.appodeal.ads.initializing.c>>).value
        val registered = items.firstOrNull { it.a == network }
        val value: AdNetwork? = if (registered == null) {
            null
        } else {
            // The allowed types are the union of e.value and d. With e.value = {A} and d = {B}, a
            // request for B returns the network, while one for a third type C returns null.
            val types = registered.e.value + registered.d
            if (!types.contains(type)) {
                null
            } else {
                registered.f.value
            }
        }
        val message = "getAdNetwork($name, $type) --> $value"
        logInternal("AdNetworkRegistry", message)
        return value
    }

    /**
     * A null type keeps every entry; otherwise an entry stays when the union of its e.value and d
     * contains the type.
     */
    fun getAvailableNetworks(type: com.appodeal.ads.modules.common.internal.adtype.AdType?): Set<*> {
        val value = ((target as io.sentry.internal.debugmeta.c).c as MutableStateFlow<List<com.appodeal.ads.initializing.c>>).value
        val filtered = ArrayList<com.appodeal.ads.initializing.c>()
        for (item in value) {
            val include: Boolean = if (type == null) {
                true
            } else {
                (item.e.value + item.d).contains(type)
            }
            if (include) {
                filtered.add(item)
            }
        }
        val list = ArrayList<com.appodeal.ads.initializing.d>()
        for (registered in filtered) {
            // Reading the network's name and versions may throw. Such an entry is still listed
            // after the error is logged, with registered.a.a as its name and empty version
            // strings.
            val result = runCatching {
                val adNetwork = registered.f
                com.appodeal.ads.initializing.d(adNetwork.value.name, adNetwork.value.adapterVersion, adNetwork.value.version)
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                logInternal("AdNetworkRegistry", "Failed to read info for ${registered.a}", error)
            }
            val info = if (result.exceptionOrNull() != null) {
                com.appodeal.ads.initializing.d(registered.a.a, "", "")
            } else {
                result.getOrThrow()
            }
            list.add(info)
        }
        // toSet keeps first-seen order and merges info records that are equal, so the result can
        // be smaller than the filtered list.
        val set = list.toSet()
        val message = "All available networks for $type --> $set"
        logInternal("AdNetworkRegistry", message)
        return set
    }

    /**
     * Both release and reset have empty bodies, so calling them changes no state.
     */
    fun release() {}

    fun reset() {}

    /**
     * Searches the JSON text of "disable_type" for the type's name in double quotes, and returns
     * false when that array is missing. If X(type) gives "t1" and disable_type is ["t1","t2"], the
     * text contains "\"t1\"" and the result is true.
     */
    fun isTypeDisabled(type: com.appodeal.ads.modules.common.internal.adtype.AdType): Boolean {
        val array = (target as JSONObject).optJSONArray("disable_type") ?: return false
        return array.toString().contains("\"${io.sentry.config.a.X(type)}\"")
    }

    fun filterDisabledNetworks(list: ArrayList<JSONObject>, type: com.appodeal.ads.modules.common.internal.adtype.AdType) {
        try {
            // Reads "disable_networks" and then the array under the type's key. A missing object,
            // a missing array or an empty array leaves the list untouched.
            val disabledByType = (target as JSONObject).optJSONObject("disable_networks")?.optJSONArray(io.sentry.config.a.X(type)) ?: return
            if (disabledByType.length() == 0) return

            val set = HashSet<String>(disabledByType.length())
            for (i in 0 until disabledByType.length()) {
                set.add(disabledByType.getString(i))
            }

            // An entry is removed when its non-empty status or non-empty name is in the set. With
            // the set {"n1"}, both {"name":"n1"} and {"status":"n1"} are removed.
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                val status = item.optString("status", null)
                val name = item.optString("name", null)
                val isDisabled = (status != null && status.isNotEmpty() && set.contains(status)) ||
                        (name != null && name.isNotEmpty() && set.contains(name))
                if (isDisabled) {
                    iterator.remove()
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and ends filtering early, and entries already removed stay
            // removed.
            Log.log(e)
        }
    }

    /**
     * Converts the sessions through session.m with this instance, then stores the JSON array's
     * text under "sessions_array", replacing whatever was saved there before.
     */
    fun saveSessions(sessions: List<com.appodeal.ads.utils.session.b>) {
        val array = jsonArray(com.appodeal.ads.utils.session.m(sessions, this))
        logInternal("SessionStorageInteractor", "Sessions list saved: $array")
        val storage = target as com.appodeal.ads.storage.m
        val serialized = array.toString()
        // apply writes to disk asynchronously, so this returns before the value is persisted.
        storage.a.g(com.appodeal.ads.storage.c.Default).edit().putString("sessions_array", serialized).apply()
    }

    /**
     * A failed result from target's a() passes through unchanged. On success, a null body or a
     * missing "services" object makes requireNotNull throw, which mapCatching turns into a
     * failure.
     */
    suspend fun loadServices(): Result<com.appodeal.ads.networking.i> {
        val result = (target as g3).a()
        return result.mapCatching { response ->
            val json = response as JSONObject?
            requireNotNull(json)
            val services = json.optJSONObject("services")
            requireNotNull(services)
            parseAnalyticsConfig(services)
        }
    }

    /**
     * Suspends until the listener built from the continuation resumes it. All four arguments go
     * into the request parameters, together with an ej0 made from this instance.
     */
    suspend fun requestConsentUpdate(appKey: String, isTest: Boolean, userId: String, source: String): Result<Any?> {
        return suspendCancellableCoroutine<Result<Any?>> { continuation ->
            ConsentManager.requestConsentInfoUpdate(
                ConsentUpdateRequestParametersAsync(appKey, isTest, userId, source, ej0(this, null, 2)),
                com.appodeal.ads.regulator.usecases.b(continuation)
            )
        }
    }

    /**
     * target serves as the cache here, so this path needs an instance whose target starts null or
     * holds a Pair.
     */
    suspend fun loadAmazonAd(size: DTBAdSize, timeout: Long): Serializable? {
        val cached = target as Pair<*, *>?
        if (cached != null) {
            logInternal("AmazonAdLoader", "all load calls except the first one are ignored")
            return cached
        }
        // Only the first load runs; its result is kept for later calls.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            a59.m0(timeout, com.appodeal.ads.adapters.applovin_max.mediation.amazon.d(size, null), continuation)
        } as Pair<*, *>?
        target = result
        return result
    }

    /**
     * Walks the cause chain of throwable, adding one protocol exception per throwable at the front
     * of deque, so later throwables come before earlier ones. The set ends the walk at any
     * throwable already seen, which stops cycles.
     */
    fun collectExceptions(throwable: Throwable?, counter: AtomicInteger, set: HashSet<Throwable>, deque: ArrayDeque<u>, mechanismType: String?) {
        var current = throwable
        var type = mechanismType
        var index = counter.get()
        while (current != null && set.add(current)) {
            // Only the first throwable of a call takes mechanismType, or "chained" when that is
            // null. Each cause after it gets "chained", and suppressed throwables get "suppressed"
            // through the recursive call.
            if (type == null) {
                type = "chained"
            }
            var error: Throwable = current
            val mechanism: m
            val thread: Thread
            val snapshot: Boolean
            // A wrapper of type exception.a supplies its own mechanism, thread and snapshot flag.
            // Its inner throwable b is what gets recorded and whose cause is followed next.
            if (error is io.sentry.exception.a) {
                mechanism = error.a
                thread = error.c
                snapshot = error.d
                error = error.b
            } else {
                mechanism = m()
                thread = Thread.currentThread()
                snapshot = false
            }
            // This is true only when d is explicitly false; a null d counts as not false.
            val inAppExcluded = mechanism.d == false
            val frames = (target as s).b(error.stackTrace, inAppExcluded)
            deque.addFirst(createSentryException(error, mechanism, thread.id, frames, snapshot))
            // The type is only filled in when the mechanism has none, so a type already set on a
            // wrapper's mechanism is kept.
            if (mechanism.a_3 == null) {
                mechanism.a_3 = type
            }
            // i gets index. For the first throwable of a call, index is the counter value at
            // entry; after that it is the id given to the previous throwable in this chain, while
            // h gets the next counter value. With the counter at 0, A caused by B gives A i=0 h=1,
            // then B i=1 h=2, and the deque reads B, A. A counter of -1 at entry leaves i unset on
            // the first throwable, which is the one read before the counter reaches 0.
            if (counter.get() >= 0) {
                mechanism.i = index
            }
            index = counter.incrementAndGet()
            mechanism.h = index
            val suppressed = error.suppressed
            // Suppressed throwables are handled recursively before moving on to the cause, so they
            // and their own chains share this counter and set.
            if (suppressed != null && suppressed.isNotEmpty()) {
                for (item in suppressed) {
                    collectExceptions(item, counter, set, deque, "suppressed")
                }
            }
            current = error.cause
            type = null
        }
    }

    /**
     * Writes value according to its runtime type. The checks run in order, so Char, String,
     * Boolean and Number are matched before the collection, map and other fallbacks. A failure on
     * Date or TimeZone is logged and answered with the same writer call used for null.
     */
    @Throws(IOException::class)
    fun serializeValue(objectWriter: io.sentry.internal.debugmeta.c, logger: ILogger, value: Any?) {
        val writer = objectWriter.b as io.sentry.vendor.gson.stream.c
        when (value) {
            null -> writer.h()
            is Char -> objectWriter.z(value.toString())
            is String -> objectWriter.z(value)
            is Boolean -> objectWriter.A(value)
            is Number -> objectWriter.y(value)
            is Date -> {
                try {
                    objectWriter.z(com.appodeal.consent.networking.e.x(value))
                } catch (e: Exception) {
                    logger.d(z4.ERROR, "Error when serializing Date", e)
                    writer.h()
                }
            }
            is TimeZone -> {
                try {
                    objectWriter.z(value.id)
                } catch (e: Exception) {
                    logger.d(z4.ERROR, "Error when serializing TimeZone", e)
                    writer.h()
                }
            }
            is a2 -> value.serialize(objectWriter, logger)
            is Collection<*> -> serializeCollection(objectWriter, logger, value)
            else -> {
                val valueClass = value.javaClass
                // Object arrays are wrapped with Arrays.asList and written as collections. Locale,
                // URI, InetAddress, UUID, Currency and enum constants below are written as their
                // toString text.
                if (valueClass.isArray) {
                    serializeCollection(objectWriter, logger, Arrays.asList(*(value as Array<Any?>)))
                } else if (value is Map<*, *>) {
                    serializeMap(objectWriter, logger, value)
                } else if (value is Locale) {
                    objectWriter.z(value.toString())
                } else if (value is AtomicIntegerArray) {
                    // The AtomicIntegerArray is copied element by element into a list of the same
                    // length, and that list is written as a collection.
                    val ints = ArrayList<Int>(value.length())
                    var index = 0
                    while (index < value.length()) {
                        ints.add(value.get(index))
                        index++
                    }
                    serializeCollection(objectWriter, logger, ints)
                } else if (value is AtomicBoolean) {
                    objectWriter.A(value.get())
                } else if (value is URI) {
                    objectWriter.z(value.toString())
                } else if (value is InetAddress) {
                    objectWriter.z(value.toString())
                } else if (value is UUID) {
                    objectWriter.z(value.toString())
                } else if (value is Currency) {
                    objectWriter.z(value.toString())
                } else if (value is Calendar) {
                    // The Calendar is turned into a map by io.sentry.util.b.a and written as an
                    // object.
                    serializeMap(objectWriter, logger, io.sentry.util.b.a(value))
                } else if (valueClass.isEnum) {
                    objectWriter.z(value.toString())
                } else {
                    // Any other object is converted by target's b, and the result goes through
                    // this method again. If that throws, the failure is logged and the literal
                    // "[OBJECT]" is written instead.
                    try {
                        serializeValue(objectWriter, logger, (target as z1).b(logger, value))
                    } catch (e: Exception) {
                        logger.d(z4.ERROR, "Failed serializing unknown object.", e)
                        objectWriter.z("[OBJECT]")
                    }
                }
            }
        }
    }

    /**
     * Writes each element through serializeValue inside one array scope, so nested collections and
     * maps recurse back into this class.
     */
    @Throws(IOException::class)
    fun serializeCollection(objectWriter: io.sentry.internal.debugmeta.c, logger: ILogger, collection: Collection<*>) {
        val writer = objectWriter.b as io.sentry.vendor.gson.stream.c
        writer.k()
        writer.b()
        // Grow the nesting stack if full, then open an array scope.
        val depth = writer.c
        val stack = writer.b
        // A writer at depth 32 with 32 slots, for example, grows to 64 slots before the push.
        if (depth == stack.size) {
            writer.b = Arrays.copyOf(stack, depth * 2)
        }
        writer.b[writer.c++] = 1
        writer.a.write(91)
        for (item in collection) {
            serializeValue(objectWriter, logger, item)
        }
        writer.c(1, 2, ']')
    }

    /**
     * Only String keys are written, each followed by its value. Entries with other keys are
     * skipped entirely, so {"a"=1, 2="b"} writes only "a".
     */
    @Throws(IOException::class)
    fun serializeMap(objectWriter: io.sentry.internal.debugmeta.c, logger: ILogger, map: Map<*, *>) {
        objectWriter.k()
        for (key in map.keys) {
            if (key is String) {
                objectWriter.q(key)
                serializeValue(objectWriter, logger, map[key])
            }
        }
        objectWriter.m()
    }

    /**
     * update retries its lambda if the value changed meanwhile, so concurrent adds are not lost.
     * Adding a callback already in the set leaves the set unchanged.
     */
    fun addLifecycleCallback(callback: ActivityProvider.LifecycleCallback) {
        val state = target as MutableStateFlow<Set<ActivityProvider.LifecycleCallback>>
        state.update { it + callback }
    }

    /**
     * Copies target's parameters with only the fourth field replaced by content and sends the copy
     * to the listener's handler in a message with what = 1. target itself is left unchanged.
     */
    fun postAdMessage(content: String, listener: com.appodeal.ads.adapters.admob.rewarded_video.b) {
        val params = target as com.appodeal.ads.adapters.iab.mraid.unified.a
        val updated = com.appodeal.ads.adapters.iab.mraid.unified.a(
            params.a, params.b, params.c, content, params.e, params.f,
            params.g, params.h, params.i, params.j, params.k, params.l
        )
        val handler = (listener.b as com.appodeal.ads.adapters.iab.unified.h).e
        handler.sendMessage(handler.obtainMessage(1, updated))
    }

    /**
     * target must be a function of one argument, and the event is passed to it as is.
     */
    fun dispatch(event: com.appodeal.ads.adapters.iab.utils.a) {
        val callback = target as (Any?) -> Unit
        callback.invoke(event)
    }

    companion object {

        /**
         * Builds a protocol exception whose type is the class name without its package prefix,
         * stored together with the package name. For example, java.lang.IllegalStateException is
         * stored as IllegalStateException with package java.lang.
         */
        @JvmStatic
        fun createSentryException(throwable: Throwable, mechanism: m, threadId: Long?, list: List<*>?, snapshot: Boolean): u {
            val classPackage = throwable.javaClass.`package`
            var type = throwable.javaClass.name
            val exception = u()
            val message = throwable.message
            // A class with no package keeps its full name and gets a null package name.
            if (classPackage != null) {
                type = type.replace(classPackage.name + ".", "")
            }
            val packageName = classPackage?.name
            // A null or empty frame list leaves the exception without a stack trace, and the
            // snapshot flag is only set on a stack trace that exists.
            if (list != null && !list.isEmpty()) {
                val stackTrace = a0(list as List<Nothing>)
                if (snapshot) {
                    stackTrace.c = java.lang.Boolean.TRUE
                }
                exception.e = stackTrace
            }
            exception.d = threadId
            exception.a_3 = type
            exception.f = mechanism
            exception.c = packageName
            exception.b = message
            return exception
        }

        /**
         * Each section is optional: a missing "appsflyer", "adjust", "firebase",
         * "facebook_analytics" or "sentry_analytics" object yields null for that part. A missing
         * "tmax" defaults to 15000, and optString without a fallback turns a missing string into
         * an empty one.
         */
        @JvmStatic
        fun parseAnalyticsConfig(obj: JSONObject): com.appodeal.ads.networking.i {
            val appsflyerJson = obj.optJSONObject("appsflyer")
            val appsflyerParams = appsflyerJson?.let {
                com.appodeal.ads.networking.e(
                    it.optString("dev_key"),
                    it.optString("app_id"),
                    it.optString("ad_id"),
                    it.optJSONArray("conversion_keys").asList(),
                    it.optBoolean("event_tracking", false),
                    it.optBoolean("ad_revenue_tracking", false),
                    it.optBoolean("internal_event_tracking", false),
                    it.optString("tracking_mode", "legacy"),
                    it.optLong("tmax", 15000L),
                    it.optString("mode")
                )
            }
            val adjustJson = obj.optJSONObject("adjust")
            val adjustParams = adjustJson?.let {
                com.appodeal.ads.networking.d(
                    it.optString("app_token"),
                    it.optString("environment"),
                    it.optJSONObject("events").toMap(),
                    it.optBoolean("event_tracking", false),
                    it.optBoolean("ad_revenue_tracking", false),
                    it.optLong("tmax", 15000L),
                    it.optString("mode")
                )
            }
            val firebaseJson = obj.optJSONObject("firebase")
            val firebaseParams = firebaseJson?.let {
                // optLong returns 0 for an absent key, and 0 is mapped to null, so an explicit 0
                // is treated the same as no value.
                val timeDuration = it.optLong("expiration_duration")
                com.appodeal.ads.networking.g(
                    it.optJSONArray("config_keys").asList(),
                    if (timeDuration != 0L) timeDuration else null,
                    it.optBoolean("event_tracking", false),
                    it.optBoolean("ad_revenue_tracking", false),
                    it.optBoolean("internal_event_tracking", false),
                    it.optString("ad_revenue_key", "custom_ad_impression"),
                    it.optLong("tmax", 15000L),
                    it.optString("mode")
                )
            }
            val facebookJson = obj.optJSONObject("facebook_analytics")
            val facebookParams = facebookJson?.let {
                com.appodeal.ads.networking.f(
                    it.optLong("tmax", 15000L),
                    it.optBoolean("event_tracking", false),
                    it.optBoolean("ad_revenue_tracking", false)
                )
            }
            val sentryJson = obj.optJSONObject("sentry_analytics")
            val sentryParams = sentryJson?.let {
                com.appodeal.ads.networking.h(
                    it.optString("sentry_dsn"),
                    it.optString("sentry_environment", "production"),
                    it.optBoolean("sentry_collect_threads", false),
                    it.optBoolean("sentry_event_tracking", false),
                    it.optBoolean("attach_view_hierarchy", false),
                    it.optString("breadcrumbs", "off"),
                    it.optInt("max_breadcrumbs", 100),
                    it.optBoolean("internal_event_tracking", false),
                    it.optLong("tmax", 15000L)
                )
            }
            // The sections are passed in the order appsflyer, adjust, facebook, firebase, sentry,
            // which differs from the order they are read above.
            return com.appodeal.ads.networking.i(appsflyerParams, adjustParams, facebookParams, firebaseParams, sentryParams)
        }

        @JvmStatic
        fun parseSession(obj: JSONObject): com.appodeal.ads.utils.session.b? {
            // All six keys are required. A missing key or a value of the wrong type throws inside
            // the try, and the method returns null instead of a partial session. The last three
            // constructor values are always 0.
            return try {
                val sessionUuid = obj.getString("session_uuid")
                val sessionId = obj.getInt("session_id")
                val sessionUptime = obj.getLong("session_uptime")
                val sessionUptimeM = obj.getLong("session_uptime_m")
                val sessionTs = obj.getLong("session_start_ts")
                val sessionTsM = obj.getLong("session_start_ts_m")
                com.appodeal.ads.utils.session.b(sessionId, sessionUuid, sessionTs, sessionTsM, sessionUptime, sessionUptimeM, 0L, 0L, 0L)
            } catch (th: Throwable) {
                null
            }
        }

        /**
         * For each entry whose network key is in set, either drops the entry or sets "ecpm" from
         * obj under that key, depending on "cap" and on duplicates.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun applyEcpmToNetworks(list: ArrayList<JSONObject>, set: HashSet<String>, obj: JSONObject) {
            // An empty set changes nothing and reads nothing from obj.
            if (set.isEmpty()) return

            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                val status = item.optString("status", null)
                val name = item.optString("name", null)
                // The network key is the name when it is non-empty and the status otherwise;
                // {"name":"","status":"n1"} uses "n1".
                val loadedNetworkName = name.takeIf { it != null && it.isNotEmpty() } ?: status

                if (loadedNetworkName != null && loadedNetworkName.isNotEmpty() && set.contains(loadedNetworkName)) {
                    // "cap": true removes the entry, and "cap": false always sets ecpm. getDouble
                    // throws JSONException when obj has no number under the key, and that
                    // exception propagates to the caller.
                    if (item.has("cap")) {
                        if (item.getBoolean("cap")) {
                            iterator.remove()
                        } else {
                            item.put("ecpm", obj.getDouble(loadedNetworkName))
                        }
                    } else {
                        // optString gives "" for a missing id, so two entries without ids count as
                        // having the same id and don't block each other.
                        val id = item.optString("id")
                        val itemStatusName = item.optString("status").let { statusField ->
                            val nameField = item.optString("name", null)
                            nameField.takeIf { it != null && it.isNotEmpty() } ?: statusField
                        }

                        // The ecpm is only applied when no other entry with a different id shares the network.
                        val hasSameNetworkWithAnotherId = list.any { other ->
                            val otherId = other.optString("id")
                            // Entries with this entry's id, itself included, are ignored, and any
                            // other entry with the same network key blocks the ecpm. Two "n1"
                            // entries with ids "1" and "2" and no "cap" both end up without an
                            // ecpm.
                            if (otherId != null && otherId == id) {
                                false
                            } else {
                                val otherStatusName = other.optString("status").let { statusField ->
                                    val nameField = other.optString("name", null)
                                    nameField.takeIf { it != null && it.isNotEmpty() } ?: statusField
                                }
                                otherStatusName != null && otherStatusName == itemStatusName
                            }
                        }

                        if (!hasSameNetworkWithAnotherId) {
                            item.put("ecpm", obj.getDouble(loadedNetworkName))
                        }
                    }
                }
            }
        }
    }
}
