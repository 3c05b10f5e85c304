/*
 * Acts as one callback type whose action is picked by the kind code given at construction: invoke
 * casts target to the type that code expects and runs one action. Most actions close a screen;
 * others format collection elements, match pairs by key, prune date-keyed sets in a store or show
 * an exit dialog. Kind and target type must agree or the cast throws ClassCastException, and any
 * kind above 28 falls to the last branch.
 */
package unnamed

import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.widget.Button
import com.appodeal.ads.Appodeal
import com.appodeal.ads.nativead.NativeAdViewContentStream
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Collections
import java.util.Objects
import kotlin.jvm.functions.Function1
import taltelin.breathing.prana.meditate.AboutActivity
import taltelin.breathing.prana.meditate.AchActivity
import taltelin.breathing.prana.meditate.AchViewActivity
import taltelin.breathing.prana.meditate.BackupActivity
import taltelin.breathing.prana.meditate.BgEditActivity
import taltelin.breathing.prana.meditate.BgViewActivity
import taltelin.breathing.prana.meditate.BreatheTypeDescriptionActivity
import taltelin.breathing.prana.meditate.BreatheWayDescriptionActivity
import taltelin.breathing.prana.meditate.ChallengeActivity
import taltelin.breathing.prana.meditate.CycleEditActivity
import taltelin.breathing.prana.meditate.DisclaimerActivity
import taltelin.breathing.prana.meditate.FaqActivity
import taltelin.breathing.prana.meditate.HealthActivity
import taltelin.breathing.prana.meditate.HealthEndActivity
import taltelin.breathing.prana.meditate.HealthStartActivity
import taltelin.breathing.prana.meditate.InfoViewActivity
import taltelin.breathing.prana.meditate.LegendActivity
import taltelin.breathing.prana.meditate.MainActivity
import taltelin.breathing.prana.meditate.MeditationActivity
import taltelin.breathing.prana.meditate.MeditationEditActivity
import taltelin.breathing.prana.meditate.MeditationEndActivity
import taltelin.breathing.prana.meditate.MeditationStartActivity
import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.ui.oboarding.GreetingsActivity

// Runs one of several small callbacks, chosen by [kind], on [target].
class ActionHandler(@JvmField val kind: Int, @JvmField val target: Any?) : Function1<Any?, Any?> {
    /**
     * Every branch casts target, but only kinds 1, 4, 13, 14, 15, 20 and 24 read p1.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (target as AboutActivity).finish()
        }
        1 -> {
            // An element that is the collection itself prints as a placeholder, so printing does
            // not recurse into its own toString; a null element gives "null".
            if (p1 === target as ReadOnlyCollection<*>) "(this Collection)" else p1.toString()
        }
        2 -> {
            (target as AchActivity).finish()
        }
        3 -> {
            (target as AchViewActivity).finish()
        }
        4 -> {
            BackupActivity.closeScreen(target as BackupActivity, p1 as Trigger)
        }
        5 -> {
            ActivityHelper.closeScreen(target as BgEditActivity)
        }
        6 -> {
            (target as BgViewActivity).finish()
        }
        7 -> {
            ActivityHelper.closeScreen(target as BreatheTypeDescriptionActivity)
        }
        8 -> {
            ActivityHelper.closeScreen(target as BreatheWayDescriptionActivity)
        }
        9 -> {
            (target as ChallengeActivity).finish()
        }
        10 -> {
            (target as CycleEditActivity).closeScreen()
        }
        11 -> {
            (target as DisclaimerActivity).finish()
        }
        12 -> {
            (target as FaqActivity).finish()
        }
        13 -> {
            val holder = target as DataStoreHolder
            p1 as de0

            // Recovers from a corrupted stored session record: the exception passed as p1 is
            // logged as a warning, and a fresh SessionData built from the holder's factory is
            // returned as the replacement value.
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", p1)
            SessionData(holder.factory.create(null), null, null)
        }
        14 -> {
            val initializer = target as SessionInitializer
            SessionEntryAction(initializer, 0, p1 as BackStackEntry)
        }
        15 -> {
            val string = target as String

            p1 as Pair<*, *>

            // Predicate that is true when the pair's first component equals the target string; a
            // null first never matches.
            p1.first == string
        }
        16 -> {
            (target as GreetingsActivity).closeScreen()
        }
        17 -> {
            (target as HealthActivity).closeScreen()
        }
        18 -> {
            val activity = target as HealthEndActivity
            // Clears the saved training-done flag and raises MainActivity.refreshNeeded before
            // closing. The transition override comes after finish, so the closing screen slides
            // out to the right.
            activity.mTrainingDone.save(false)
            MainActivity.refreshNeeded = true

            activity.finish()
            UiHelper.overrideTransition(activity, R.anim.from_left_new, R.anim.right_out_new)
        }
        19 -> {
            (target as HealthStartActivity).finish()
        }
        20 -> {
            val vp = target as DateKeyStore
            val store = p1 as MutableStore

            // Prunes the store to today's entries. An entry whose value is a Set is removed if
            // that set lacks the current date key; otherwise it is replaced by an unmodifiable set
            // holding only that key and counted. Entries of other value types are skipped and not
            // counted. Example: three set entries, two containing today's key, leave two entries
            // each holding just that key.
            val countKey = DateKeyStore.countKey
            val map = store.asMap()
            val backing = store.backingMap
            var size = 0L
            for (entry in map.entries) {
                val obj1 = entry.value as? Set<*> ?: continue
                val key = entry.key as StoreKey
                val dateAsKey = vp.dateKey(System.currentTimeMillis())
                if (!obj1.contains(dateAsKey)) {
                    store.ensureMutable()
                    backing.remove(key)
                    continue
                }
                // One-element set that rejects duplicates
                val set = HashSet<Any>(1)
                val element: Any = Objects.requireNonNull(dateAsKey)
                if (!set.add(element)) {
                    Failures.fail(element, "duplicate element: ")
                    return null
                }
                store.put(key, Collections.unmodifiableSet(set))
                ++size
            }
            // The count entry is dropped when no set survived; otherwise it stores the number
            // kept, 2 in the example above.
            if (size == 0L) {
                store.ensureMutable()
                backing.remove(countKey)
            } else {
                store.put(countKey, size)
            }
            null
        }
        21 -> {
            (target as InfoViewActivity).finish()
        }
        22 -> {
            (target as LegendActivity).finish()
        }
        23 -> {
            val activity = target as MainActivity
            val binding = activity.binding
            val navigationView = binding.bottomNav
            val thisCollection = navigationView as BottomNavigationView
            // Back press on any tab other than home just closes the activity. On home, an exit
            // dialog is built but shown only if a native ad can be placed in it.
            if (thisCollection.getSelectedItemId() != R.id.navigation_home) {
                activity.finish()
            } else {
                val mediaEvents = MediaEvents(activity)
                val deaExit = ExitDialog(activity, mediaEvents)
                val window = deaExit
                deaExit.requestWindowFeature(1)
                deaExit.setContentView(R.layout.dialog_exit_app)

                val deaAds = deaExit.findViewById<NativeAdViewContentStream>(R.id.deaAds)
                Log.d("sosa", "ads start")
                var res = false
                // An ad is tried only when pro_version_enabled is false and the ad SDK reports ads
                // loaded; res becomes true only after the first prepared native ad is registered
                // into the dialog's ad view.
                if (!activity.getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false)
                        && Appodeal.isLoaded(512)) {
                    Log.d("sosa", "ads loaded in view")
                    val pl = Appodeal.getNativeAds(1)
                    if (pl.isNotEmpty()) {

                        deaAds.registerView(pl[0])
                        res = true
                    } else {
                        Log.d("sosa", "no prepared ads")
                    }
                } else {
                    Log.d("sosa", "ads start no")
                }
                deaAds.visibility = if (res) 0 else 8
                // Without an ad the dialog is never shown and the activity finishes at once.
                if (res) {
                    window.findViewById<Button>(R.id.deaNo).setOnClickListener(AchievementClickListener(deaExit, mediaEvents))
                    window.findViewById<Button>(R.id.deaYes).setOnClickListener(ClickHandler(deaExit, 3, mediaEvents))
                    val window1 = deaExit.window
                    if (window1 != null) {
                        // Transparent background, with a width of 90% of the screen and
                        // wrap-content height; e.g. a 1080 px wide display gives 972 px.
                        window1.setBackgroundDrawable(ColorDrawable(0))
                        window1.attributes.windowAnimations = R.style.DialogPoint
                        val display = activity.getWindowManager().getDefaultDisplay()
                        val screenSize = Point()
                        display.getSize(screenSize)
                        val width = (screenSize.x * 0.9).toInt()
                        window1.setLayout(width, -2)
                    }
                    deaExit.show()
                } else {
                    activity.finish()
                }
            }
        }
        24 -> {
            (target as ItemSource).itemAt((p1 as Int))
        }
        25 -> {
            val m = target as MeditationActivity
            // The third argument is true only while the meditation is not completed.
            m.closeScreen(true, true, !m.completed)
        }
        26 -> {
            (target as MeditationEditActivity).closeScreen(false)
        }
        27 -> {
            (target as MeditationEndActivity).closeScreen()
        }
        28 -> {
            (target as MeditationStartActivity).finish()
        }
        else -> {
            (target as MoneyActivity).finish()
        }
    }
}
