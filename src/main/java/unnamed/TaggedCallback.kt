/*
 * Packs many unrelated callback bodies into one class. Each interface method casts primary and
 * secondary to the types its branch needs, and several methods also pick a branch by tag, so an
 * instance only makes sense for the methods and tags its creator pairs it with. The branches load
 * stored events with their metadata, delete or flag events, build log strings, wrap a resolve call
 * in a trace section, forward to ad SDK helpers, launch an in-app review flow and fill a paywall
 * screen from a product list. The instance holds no mutable state of its own; each call reads the
 * two fixed fields and its own arguments. A tag paired with the wrong field types ends in a
 * ClassCastException.
 */
package unnamed

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.Log
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import com.adapty.Adapty
import com.adapty.models.AdaptyFlow
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.explorestack.protobuf.MessageOrBuilder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.firebase.FirebaseCommonRegistrar
import io.bidmachine.AdContentType
import io.bidmachine.AdRequest
import io.bidmachine.AdResponse
import io.bidmachine.AdResponseAdProcessCallback
import io.bidmachine.AdsType
import io.bidmachine.ApiRequest
import io.bidmachine.BidMachine
import io.bidmachine.BidMachineAd
import io.bidmachine.NetworkAdUnit
import io.bidmachine.NetworkConfig
import java.math.BigDecimal
import java.net.URLConnection
import java.text.NumberFormat
import java.util.Currency
import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.TrainingDoneActivity

/**
 * Multi-purpose callback; [tag] selects what each callback method does with [primary] and [secondary].
 */
class TaggedCallback(
    @JvmField val primary: Any?,
    @JvmField val tag: Int,
    @JvmField val secondary: Any?
) : MessageSupplier, Transformer, Invoker, ResultCallback2, Listener, ModuleListener,
    ResultCallback<Any?>, OnCompleteListener<Any?>, ModuleFactory, ModuleSource, Exporter, Receiver,
    com.applovin.impl.s2.a, com.applovin.impl.u0.c {

    /**
     * Lets callers pass a String as primary. It is only widened to Any?, so branches that cast
     * primary to String receive it unchanged.
     */
    constructor(name: String, tag: Int, secondary: Any?) : this(name as Any?, tag, secondary)

    /**
     * Tag 21 loads events from the database passed in as input, and any other tag hands the motion
     * event to an ad helper. For tag 21 the budget is limits.maxEvents: events of the requested
     * category load first, and each other category gets only what is left. For example, with
     * maxEvents 100 and 70 already loaded, the next category is asked for at most 30.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        when (tag) {
            21 -> {
                val store = primary as EventStore
                val event = secondary as EventFactory
                val db = input as SQLiteDatabase
                val limits = store.limits
                val events = store.loadEvents(db, event, limits.maxEvents)
                // The values() order decides which other categories fill the leftover budget
                // first. The loop stops as soon as the budget is used up.
                for (category in EventCategory.values()) {
                    if (category == event.category) continue
                    val remaining = limits.maxEvents - events.size
                    if (remaining <= 0) break
                    events.addAll(store.loadEvents(db, event.withCategory(category), remaining))
                }
                // Grouping metadata rows by event id lets one query serve every loaded event
                // instead of one query per event.
                val metadata = HashMap<Long, MutableSet<MetadataEntry>>()
                // Builds an IN list such as event_id IN (4,7,9) from the loaded ids, with commas
                // only between elements.
                val sb = StringBuilder("event_id IN (")
                for (i in events.indices) {
                    sb.append(events[i].id)
                    if (i < events.size - 1) {
                        sb.append(',')
                    }
                }
                sb.append(')')
                // The columns are read by position, so the order in the column array must match
                // the getLong(0), getString(1) and getString(2) reads. use closes the cursor even
                // if reading throws.
                db.query("event_metadata", arrayOf("event_id", "name", "value"), sb.toString(), null, null, null, null)
                    .use { cursor ->
                        while (cursor.moveToNext()) {
                            metadata.getOrPut(cursor.getLong(0)) { HashSet() }
                                .add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
                        }
                    }
                // A list iterator replaces records in place, which keeps the list's order and size
                // while swapping in rebuilt events.
                val it = events.listIterator()
                while (it.hasNext()) {
                    val event = it.next()
                    val id = event.id
                    // Events with no metadata rows stay exactly as loaded.
                    if (!metadata.containsKey(id)) continue
                    val builder = event.event.toBuilder()
                    for (entry in metadata[id]!!) {
                        builder.addMetadata(entry.name, entry.value)
                    }
                    // The new record keeps the same id and factory and carries the event rebuilt
                    // with its metadata added.
                    it.set(EventRecord(id, event.factory, builder.build()))
                }
                return events
            }
            else -> return com.applovin.impl.sdk.ad.b.x(
                primary as com.applovin.impl.sdk.ad.b,
                secondary as MotionEvent,
                input as com.applovin.impl.h5
            )
        }
    }

    /**
     * Produces a value for whichever tag the instance was created with. Tags 0, 14, 20, 24 and the
     * default branch build log messages, while tags 1 to 8 forward to ad SDK helpers and return
     * their results unchanged.
     */
    override fun get(): Any? {
        when (tag) {
            // Puts the primary string in brackets before the text from ProtoText.toText. For
            // example, primary "load" gives "[load] " followed by the message text.
            0 -> return String.format(
                "[%s] %s",
                primary as String,
                ProtoText.toText(secondary as MessageOrBuilder?)
            )
            1 -> return AdRequest.l(secondary as NetworkConfig, primary as String)
            2 -> return AdRequest.a(primary as String, secondary as Double)
            3 -> return AdResponseAdProcessCallback.g(primary as BidContext, secondary as ProcessResult)
            4 -> return AdResponseAdProcessCallback.l(primary as BidContext, secondary as AdResponse)
            5 -> return AdResponseAdProcessCallback.i(primary as AdResponseAdProcessCallback, secondary as AdResponse)
            6 -> return ApiRequest.a(primary as Throwable, secondary as URLConnection)
            7 -> return BidMachine.f(primary as String, secondary as MutableList<*>)
            8 -> return BidMachineAd.f(secondary as BidMachineAd, primary as String)
            // The spread array passes the id and the reserve info as separate format arguments. A
            // null ReserveInfo prints as null.
            14 -> return String.format("reserveGAMAd (networkAdUnitId - %s, %s)", *arrayOf<Any?>((primary as NetworkAdUnit).getId(), secondary as ReserveInfo?))
            // String templates print null fields as the word null, so a missing version still
            // yields a full message.
            20 -> return "Downgrade detected: $primary -> $secondary"
            // Prints the waterfall code in parentheses before the fixed text and the primary
            // string. For example, code 3 and "net" give "(3) onWaterfallRequestFail - net".
            24 -> return "(" + (secondary as WaterfallInfo).code + ") onWaterfallRequestFail - " + primary as String
            else -> {
                // Every tag not listed above lands here, so primary must be a
                // HeaderBiddingRequest. Null ads or content types print as null.
                val req = primary as HeaderBiddingRequest
                val result = secondary as ProcessResult
                val adsType: AdsType? = req.adsType
                val contentType: AdContentType? = req.contentType
                return "" + adsType + " (" + contentType + ") - Header bidding collect fail - " + result
            }
        }
    }

    /**
     * Primary is cast to a String before the tag is checked, so both branches need a String there.
     */
    override fun resolve(input: ChallengeViews): Any? {
        val name = primary as String
        when (tag) {
            9 -> {
                // Tag 9 runs the delegate's resolve inside a system trace section named by
                // primary. The finally block ends the section even when resolve throws, which
                // keeps begin and end calls paired on the thread.
                val wrapper = secondary as TraceWrapper
                return try {
                    Trace.beginSection(name)
                    wrapper.delegate.resolve(input)
                } finally {
                    Trace.endSection()
                }
            }
            else -> {
                val hint = secondary as Preconditions2
                // Takes the Context out of the input by its class key. That entry must be present
                // and must be a Context.
                val context = input[Context::class.java] as Context
                // The hint's kind chooses what to report. Kinds 18 and 19 give the target or
                // minimum SDK level as text, kind 20 gives a device form factor, and any other
                // kind gives the installer package passed through FirebaseCommonRegistrar.a. A
                // missing value falls back to an empty string.
                val installerPkgName = when (hint.kind) {
                    18 -> context.applicationInfo?.targetSdkVersion?.toString() ?: ""
                    19 -> context.applicationInfo?.minSdkVersion?.toString() ?: ""
                    20 -> {
                        // The feature checks run in order, so a device that reports more than one
                        // type gets the first match. The embedded check runs only on SDK 26 and
                        // above.
                        when {
                            context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                            context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                            context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                            Build.VERSION.SDK_INT >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                            else -> ""
                        }
                    }
                    else -> context.packageManager.getInstallerPackageName(context.packageName)
                        ?.let { FirebaseCommonRegistrar.a(it) } ?: ""
                }
                // Pairs the name with the computed value, which is empty rather than null when
                // nothing was found.
                return SourceTag(name, installerPkgName)
            }
        }
    }

    /**
     * Primary is a binding that exposes the stores. Tag 22 deletes events by id through
     * primaryStore, and every other tag flags map entries as invalid through store. Both paths
     * return null.
     */
    override fun execute(): Any? {
        val host = primary as PlanItemBinding
        val input = secondary
        when (tag) {
            22 -> {
                val iterable = input as Iterable<*>
                val store = host.primaryStore as EventStore
                // An empty id collection skips the statement, so no DELETE is compiled when there
                // is nothing to delete.
                return if (iterable.iterator().hasNext()) {
                    // EventStore.toIdList supplies the text appended after IN.
                    val sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(iterable)
                    store.writableDatabase().compileStatement(sql).execute()
                    null
                } else null
            }
            else -> {
                // Each map key is cast to a String and each value to an Int id. The id is widened
                // to Long and marked with INVALID_PAYLOD, with the key as the detail.
                val invalid = input as HashMap<*, *>
                for (entry in invalid.entries) {
                    (host.store as EventStore).markInvalid((entry.value as Int).toLong(), InvalidReason.INVALID_PAYLOD, entry.key as String)
                }
                return null
            }
        }
    }

    /**
     * Builds a progress record from the request's state and index plus the serialized source, then
     * stores it on the sink field chosen by the request kind. When the entry has no filter, the
     * method returns early and leaves the sink untouched.
     */
    override fun invoke(result: Any?) {
        val entry = primary as SourceEntry
        val input = secondary as RequestContext
        val writer = result as ResultSink
        val source = entry.filter ?: return
        val state = input.state
        val index = input.index
        // Serializes the entry's source with its filter through the sink's own serializer.
        val serialized = writer.serializer.serialize(entry.source, source)
        val progress = TrainingProgress(state, index, serialized, 6)
        // Kinds 0 and 2 share the primary slot. Any kind outside 0 to 3 is ignored, so the record
        // just built is dropped.
        when (input.kind) {
            0, 2 -> writer.primaryProgress = progress
            1 -> writer.firstProgress = progress
            3 -> writer.secondProgress = progress
            else -> { }
        }
    }

    /**
     * Registers the same value with both factories, primary first, so a combined factory forwards
     * to each part in order. If the first factory throws, the second never sees the value.
     */
    override fun register(value: ValueHolder) {
        val first = primary as ModuleFactory
        val second = secondary as ModuleFactory
        first.register(value)
        second.register(value)
    }

    /**
     * Copies only the entries named by the selection into a new SparseArray with the same keys,
     * then delivers it with the selection to the sink under the secondary key. For example, if the
     * selection's keys are 2 and 5, the cache spec carries holder entries 2 and 5 only.
     */
    override fun onIterationFinished(result: Any?, state: Selection) {
        val holder = primary as SparseHolder
        val input = secondary as Key
        val writer = result as ResultSink
        val entries = holder.entries
        val cacheSpec = CacheSpec()
        cacheSpec.selection = state
        val flags = state.flags
        // Sizing the array by the flag count avoids regrowth. append is cheapest when keys arrive
        // in increasing order, as keyAt returns them.
        val keyedEntries = SparseArray<SourceEntry>(flags.size())
        for (i in 0 until flags.size()) {
            val flagIndex = state.keyAt(i)
            keyedEntries.append(flagIndex, entries.get(flagIndex) as SourceEntry)
        }
        cacheSpec.entries = keyedEntries
        writer.deliver(input, cacheSpec)
    }

    /**
     * Passes the stored pair and the result straight through, primary first, with no tag check.
     */
    override fun a(result: com.applovin.impl.u0.b) {
        com.applovin.impl.u0.e(
            primary as com.applovin.impl.u0,
            secondary as com.applovin.impl.u0.c,
            result
        )
    }

    /**
     * Forwards the stored pair plus the request and response unchanged, with no tag check.
     */
    override fun a(request: com.applovin.impl.j2, response: com.applovin.impl.r2) {
        com.applovin.impl.d7.a(
            primary as com.applovin.impl.d7,
            secondary as com.applovin.impl.sdk.k,
            request,
            response
        )
    }

    /**
     * Tag 12 ends a running animator and logs the cancel. Every other tag cancels the signal and
     * then runs the completion.
     */
    override fun onCancel() {
        when (tag) {
            12 -> {
                val animator = primary as Animator
                val operation = secondary
                // end() moves the animator to its end values and fires its end listeners, unlike
                // cancel(), which stops at the current values.
                animator.end()
                // The verbose message is built only when FragmentHost reports that verbose logging
                // is enabled.
                if (FragmentHost.isLoggable(Log.VERBOSE)) {
                    Log.v("FragmentManager", "Animator from operation $operation has been canceled.")
                }
            }
            else -> {
                val signal = primary as CancelSignal
                val input = secondary as Completion
                // The signal is cancelled before the completion runs, so the completion sees the
                // cancelled state.
                signal.cancel()
                input.run()
            }
        }
    }

    /**
     * Hands the stored request's id and payload, plus the context, to whichever ResponseSink
     * arrives as the value.
     */
    override fun accept(value: Any?) {
        val request = primary as PendingRequest
        val input = secondary as RequestContext
        (value as ResponseSink).onResponse(request.id, request.payload, input)
    }

    /**
     * Runs when the review-info request finishes. On success it either finishes at once for a
     * no-op review or starts the wrapper activity and waits on its result receiver, then attaches
     * a ReviewCompletionListener. On failure it only logs.
     */
    override fun onComplete(task: Task<Any?>) {
        val holder = primary as ConsentPrefsHolder
        val input = secondary as MultiCallbackHolder
        if (task.isSuccessful) {
            Log.d("sosReview", "request review succeed")
            val reviewInfo = task.result as PlayReviewInfo
            val activity: Activity = input.target as TrainingDoneActivity
            val resultTask: Task<Any?>
            // A no-op review info yields an already finished task, so the listener still runs
            // while nothing is shown.
            if (reviewInfo.isNoOp) {
                resultTask = Tasks.forResult(null)
            } else {
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.pendingIntent)
                intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                // The completion source goes to the result receiver together with the Handler kept
                // in the prefs holder. Its task is what the listener waits on.
                val taskCompletionSource = TaskCompletionSource<Any?>()
                intent.putExtra(
                    "result_receiver",
                    ResultReceiverWrapper(holder.secondary as Handler, taskCompletionSource)
                )
                activity.startActivity(intent)
                resultTask = taskCompletionSource.task
            }
            // Both paths reach this line, so the listener receives either the immediate task or
            // the receiver-driven one.
            resultTask.addOnCompleteListener(ReviewCompletionListener(2, input))
        } else {
            Log.d("sosReview", "request review error")
        }
    }

    /**
     * Fills the paywall from an Adapty result. A non-empty product list rebuilds the product map,
     * picks the preselected plan and fills the price rows. An empty list or an error shows retry
     * unless loading already failed or the activity is finishing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResult(value: Any?) {
        val activity = primary as MoneyActivity
        val adaptyFlow = secondary as AdaptyFlow
        when (val result = value as AdaptyResult<*>) {
            is AdaptyResult.Success<*> -> {
                // The list is stored on the activity even when it is null or empty.
                val products = result.value as MutableList<AdaptyPaywallProduct>?
                activity.products = products
                val productMap = activity.productMap
                if (products != null && products.isNotEmpty()) {
                    // The container is cleared and hidden before the loop, and this method never
                    // shows it again.
                    activity.binding.productsContainer.removeAllViews()
                    activity.binding.productsContainer.visibility = View.GONE
                    for (product in products) {
                        // Ids that contain neither pro4 nor pro5, or that contain lt, are keyed by
                        // id alone, but only if they do not contain pro7. All others get the base
                        // plan id appended. For example, an id containing pro5 with plan m1
                        // becomes "id:m1", and a null plan gives "id:null".
                        if ((!product.vendorProductId.contains("pro4", false) && !product.vendorProductId.contains("pro5", false) || product.vendorProductId.contains("lt", false)) && !product.vendorProductId.contains("pro7", false)) {
                            productMap[product.vendorProductId] = product
                        } else {
                            productMap[product.vendorProductId + ":" + product.subscriptionDetails?.basePlanId] = product
                        }
                        Log.d(
                            "sosMoney",
                            product.vendorProductId + ": " + product.subscriptionDetails?.basePlanId + ", offer: " + product.subscriptionDetails?.offerId + " " + product.subscriptionDetails?.introductoryOfferPhases.toString()
                        )
                    }
                    // hasLifetime depends on the finished map, so it is set after the loop and
                    // before the price rows, which place three-month and yearly plans differently
                    // when it is true.
                    activity.hasLifetime = productMap.containsKey("prana.meditate.pro.lifetime") || productMap.containsKey(PurchaseHelper.ids[11])
                    // The activity's own holder array; slots 0 to 2 are written below.
                    val productHolder = activity.holders
                    activity.binding.discountView.text = activity.getString(R.string.am3OfferDiscount)
                    activity.binding.discountView.visibility = View.VISIBLE
                    UiHelper.startPulseAnimation(3, activity.binding.discountView)
                    activity.binding.badgeView.visibility = View.VISIBLE
                    // With the A/B test on, the group and variant choose the preselected slot. The
                    // variant that matches the group's first listed id gives 0, the second gives 1
                    // and the third gives 2. An unknown group or variant falls back to 1; for
                    // example, group pro6 with variant ids[11] gives 2.
                    if (activity.abTest) {
                        val group = activity.abGroup
                        val variant = activity.abVariant
                        val mode = when (group) {
                            "pro4" -> when (variant) {
                                PurchaseHelper.ids[3] -> 0
                                PurchaseHelper.ids[4] -> 1
                                PurchaseHelper.ids[5] -> 2
                                else -> 1
                            }
                            "pro5" -> when (variant) {
                                PurchaseHelper.ids[6] -> 0
                                PurchaseHelper.ids[7] -> 1
                                PurchaseHelper.ids[8] -> 2
                                else -> 1
                            }
                            "pro6" -> when (variant) {
                                PurchaseHelper.ids[1] -> 0
                                PurchaseHelper.ids[2] -> 1
                                PurchaseHelper.ids[11] -> 2
                                else -> 1
                            }
                            "pro7" -> when (variant) {
                                PurchaseHelper.ids[9] -> 0
                                PurchaseHelper.ids[10] -> 1
                                PurchaseHelper.ids[11] -> 2
                                else -> 1
                            }
                            "main" -> when (variant) {
                                PurchaseHelper.ids[0] -> 0
                                PurchaseHelper.ids[1] -> 1
                                PurchaseHelper.ids[2] -> 2
                                else -> 1
                            }
                            "testab" -> when (variant) {
                                PurchaseHelper.ids[1] -> 0
                                PurchaseHelper.ids[2] -> 1
                                "prana.meditate.pro.lifetime" -> 2
                                else -> 1
                            }
                            else -> 1
                        }
                        activity.selectedMode = mode
                        activity.initialMode = mode
                    } else {
                        // Outside the test only selectedMode is set, and initialMode keeps
                        // whatever value it had.
                        activity.selectedMode = 1
                    }
                    activity.selectMode(activity.selectedMode)
                    // Each map entry fills one row by key: slot 0 is the monthly row, slot 1 the
                    // alternate row and slot 2 the main row. A key equal to none of the listed ids
                    // fills nothing.
                    for (entry in productMap.entries) {
                        when (entry.key) {
                            PurchaseHelper.ids[0], PurchaseHelper.ids[3], PurchaseHelper.ids[6] -> {
                                activity.binding.periodTitleMonthly.text = activity.getString(R.string.proPeriod1)
                                activity.formatter()
                                activity.binding.priceViewMonthly.text = PriceFormatter.formatPrice(entry.value.price)
                                // The second line comes from PriceFormatter.formatMonthly with the
                                // plan's cycle: M1 here, M3 or M12 in the other rows.
                                activity.binding.strikeViewMonthly.text = PriceFormatter.formatMonthly(activity.formatter(), entry.value.price, PriceCycle.M1)
                                productHolder[0] = ProductHolder(entry.value, PlanPeriod.MONTH, MoneyActivity.hasTrial(entry.value))
                            }
                            PurchaseHelper.ids[1], PurchaseHelper.ids[4], PurchaseHelper.ids[9] -> {
                                // When a lifetime product is present, the three-month plan moves
                                // to the monthly row and slot 0, leaving the main row for the
                                // lifetime price.
                                if (!activity.hasLifetime) {
                                    activity.binding.periodTitleAlt.text = activity.getString(R.string.proPeriod3)
                                    activity.formatter()
                                    activity.binding.priceViewAlt.text = PriceFormatter.formatPrice(entry.value.price)
                                    activity.binding.strikeViewAlt.text = PriceFormatter.formatMonthly(activity.formatter(), entry.value.price, PriceCycle.M3)
                                    productHolder[1] = ProductHolder(entry.value, PlanPeriod.MONTH3, MoneyActivity.hasTrial(entry.value))
                                } else {
                                    activity.binding.periodTitleMonthly.text = activity.getString(R.string.proPeriod3)
                                    activity.formatter()
                                    activity.binding.priceViewMonthly.text = PriceFormatter.formatPrice(entry.value.price)
                                    activity.binding.strikeViewMonthly.text = PriceFormatter.formatMonthly(activity.formatter(), entry.value.price, PriceCycle.M3)
                                    productHolder[0] = ProductHolder(entry.value, PlanPeriod.MONTH3, MoneyActivity.hasTrial(entry.value))
                                }
                            }
                            PurchaseHelper.ids[5] -> {
                                activity.binding.periodTitle.text = activity.getString(R.string.proPeriod12)
                                activity.formatter()
                                activity.binding.priceView.text = PriceFormatter.formatPrice(entry.value.price)
                                activity.binding.strikeView.text = PriceFormatter.formatMonthly(activity.formatter(), entry.value.price, PriceCycle.M12)
                                productHolder[2] = ProductHolder(entry.value, PlanPeriod.MONTH12, MoneyActivity.hasTrial(entry.value))
                            }
                            PurchaseHelper.ids[7], PurchaseHelper.ids[10] -> {
                                activity.binding.periodTitleAlt.text = activity.getString(R.string.proPeriod12)
                                activity.formatter()
                                activity.binding.priceViewAlt.text = PriceFormatter.formatPrice(entry.value.price)
                                activity.binding.strikeViewAlt.text = PriceFormatter.formatMonthly(activity.formatter(), entry.value.price, PriceCycle.M12)
                                productHolder[1] = ProductHolder(entry.value, PlanPeriod.MONTH12, MoneyActivity.hasTrial(entry.value))
                            }
                            // ids[2] appears as a lifetime offer in the main row when no lifetime
                            // product exists, and otherwise as a yearly plan in the alternate row.
                            // The main-row case still records MONTH12 and a trial check.
                            PurchaseHelper.ids[2] -> if (!activity.hasLifetime) {
                                activity.binding.periodTitle.text = activity.getString(R.string.lifetime)
                                activity.formatter()
                                activity.binding.priceView.text = PriceFormatter.formatPrice(entry.value.price)
                                val price = entry.value.price
                                // The struck-through price is twice the real amount, formatted in
                                // the product's currency. For example, an amount of 4.99 shows as
                                // 9.98 crossed out.
                                val doubled = price.amount.multiply(BigDecimal(2))
                                val currencyCode = price.currencyCode
                                // A fresh currency format is made for each row, so separators and
                                // symbol placement follow the device locale.
                                val currencyInstance = NumberFormat.getCurrencyInstance()
                                try {
                                    currencyInstance.currency = Currency.getInstance(currencyCode)
                                } catch (e: Throwable) {
                                    // an unknown currency code keeps the locale's default currency
                                }
                                val formatted = currencyInstance.format(doubled)
                                // The span covers the whole formatted string, so the full doubled
                                // price appears struck through.
                                activity.binding.strikeView.text = SpannableString(formatted).apply { setSpan(StrikethroughSpan(), 0, length, 0) }
                                productHolder[2] = ProductHolder(entry.value, PlanPeriod.MONTH12, MoneyActivity.hasTrial(entry.value))
                            } else {
                                activity.binding.periodTitleAlt.text = activity.getString(R.string.proPeriod12)
                                activity.formatter()
                                activity.binding.priceViewAlt.text = PriceFormatter.formatPrice(entry.value.price)
                                activity.binding.strikeViewAlt.text = PriceFormatter.formatMonthly(activity.formatter(), entry.value.price, PriceCycle.M12)
                                productHolder[1] = ProductHolder(entry.value, PlanPeriod.MONTH12, MoneyActivity.hasTrial(entry.value))
                            }
                            "prana.meditate.pro.lifetime", PurchaseHelper.ids[8], PurchaseHelper.ids[11] -> {
                                // Lifetime keys always fill the main row and slot 2 with
                                // PlanPeriod.LT and no trial, whatever hasLifetime is.
                                activity.binding.periodTitle.text = activity.getString(R.string.lifetime)
                                activity.formatter()
                                activity.binding.priceView.text = PriceFormatter.formatPrice(entry.value.price)
                                val price = entry.value.price
                                val doubled = price.amount.multiply(BigDecimal(2))
                                val currencyCode = price.currencyCode
                                val currencyInstance = NumberFormat.getCurrencyInstance()
                                try {
                                    currencyInstance.currency = Currency.getInstance(currencyCode)
                                } catch (e: Throwable) {
                                    // an unknown currency code keeps the locale's default currency
                                }
                                val formatted = currencyInstance.format(doubled)
                                activity.binding.strikeView.text = SpannableString(formatted).apply { setSpan(StrikethroughSpan(), 0, length, 0) }
                                productHolder[2] = ProductHolder(entry.value, PlanPeriod.LT, false)
                            }
                        }
                    }
                    // Binding the buttons and enabling buy come last, after every slot this result
                    // provides has been written.
                    activity.bindButtons()
                    activity.binding.buyButton.isEnabled = true
                } else if (!activity.loadFailed && !activity.isFinishing) {
                    activity.showRetry()
                }
                // The flow is logged as shown only outside the A/B test, and for any successful
                // result, including an empty list.
                if (!activity.abTest) {
                    Adapty.logShowFlow(adaptyFlow)
                }
            }
            is AdaptyResult.Error -> {
                // Errors carry no products, so only the retry path can run.
                if (!activity.loadFailed && !activity.isFinishing) {
                    activity.showRetry()
                }
            }
        }
    }
}
