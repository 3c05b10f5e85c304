/*
 * Exercises the programs tab and the plans screen against the programs and plans the app ships
 * with. The first test reads every row of the programs list and compares tiles and category
 * headers with the string arrays. It checks which taps open a start screen and which open the
 * paywall, then adds a program through ProgramsActivity. The second test activates a plan in
 * PlansActivity and checks that the home tab shows that plan's programs after MainActivity
 * resumes. Launches are read with opened, after clearStarted drains the intents queued by
 * MainActivity's own setup.
 */
package taltelin.breathing.prana.meditate.programs

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taltelin.breathing.prana.meditate.MainActivity
import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.PlansActivity
import taltelin.breathing.prana.meditate.ProgramsActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.TrainingStartActivity
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.ui.allprograms.AllProgramsListAdapter
import taltelin.breathing.prana.meditate.ui.oboarding.GreetingsActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProgramsTabTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Mode 0 is Context.MODE_PRIVATE; keyPersPlan and keyActivePlan01 are read from this file.
     */
    private val prefs = app.getSharedPreferences("mypref", 0)

    /**
     * Two seconds of main-looper time after each scroll or tap, so layout and posted work have
     * finished before a view is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Scrolling first lays the position out, because findViewHolderForAdapterPosition finds only
     * attached holders; the !! fails the test otherwise.
     */
    private fun itemAt(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        idle()
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Takes the next started intent and fails unless it targets cls, so expected launches are
     * consumed one by one, in order.
     */
    private fun opened(cls: Class<*>): Intent {
        idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return intent
    }

    private fun clearStarted() {
        // nextStartedActivity removes the intent it returns and gives null once none is left, so
        // this loop drains the queue.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** The program tile names in list order, with the category headers (name, description) between them. */
    private fun readList(rv: RecyclerView): Pair<List<String>, List<Pair<String, String>>> {
        val tiles = mutableListOf<String>()
        val headers = mutableListOf<Pair<String, String>>()
        for (pos in 0 until rv.adapter!!.itemCount) {
            val item = itemAt(rv, pos)
            // A row containing lthText is a category header; any other row is read as a program
            // tile through ltv2Name.
            if (item.findViewById<View>(R.id.lthText) != null) headers += text(item, R.id.lthText) to text(item, R.id.lthDescr)
            else tiles += text(item, R.id.ltv2Name)
        }
        return tiles to headers
    }

    private fun positionOf(rv: RecyclerView, id: Int): Int =
        (0 until rv.adapter!!.itemCount).first { (rv.adapter as AllProgramsListAdapter).getData(it) == id }

    @Test
    fun programsTabListsSeededProgramsAndOpensStartOrPaywall() {
        GreetingsActivity.setShowedGreetings(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        clearStarted()
        main.findViewById<View>(R.id.navigation_programs).performClick()
        idle()
        val rv = main.findViewById<RecyclerView>(R.id.fspRV)

        val names = app.resources.getStringArray(R.array.pNames).toList()
        val categories = app.resources.getStringArray(R.array.pCategoryNames).toList()
        val categoryDescrs = app.resources.getStringArray(R.array.pCategoryDescrs).toList()
        val (tiles, headers) = readList(rv)
        // Tiles follow pNames in order and end with the tile that creates a personal program.
        assertEquals(names + app.getString(R.string.ltv2TimePersonalCreate), tiles)
        // Only the first seven category pairs appear as headers, and the personal header comes
        // after them.
        assertEquals(categories.zip(categoryDescrs).take(7) + (app.getString(R.string.lthTextPers) to app.getString(R.string.lthDescrPers)), headers)

        // A free program opens its start screen.
        itemAt(rv, positionOf(rv, 1)).performClick()
        assertEquals(1, opened(TrainingStartActivity::class.java).getIntExtra(TrainingStartActivity.TRAINING_ID, 0))

        // A locked one shows the lock and its start screen sends a user without pro to the paywall.
        assertTrue(MPrograms.isLocked(app, 5))
        val locked = itemAt(rv, positionOf(rv, 5))
        assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.ltv2Locked).visibility)
        locked.performClick()
        val startLocked = opened(TrainingStartActivity::class.java)
        assertEquals(5, startLocked.getIntExtra(TrainingStartActivity.TRAINING_ID, 0))
        // The start screen itself sends a user without pro to the paywall, with premiumFeatureCode
        // 0.
        val startScreen = Robolectric.buildActivity(TrainingStartActivity::class.java, startLocked).setup().get()
        startScreen.findViewById<View>(R.id.amtsStart).performClick()
        assertEquals(0, opened(MoneyActivity::class.java).getIntExtra("premiumFeatureCode", -1))

        // "Create" opens the paywall without pro.
        itemAt(rv, rv.adapter!!.itemCount - 1).performClick()
        assertEquals(0, opened(MoneyActivity::class.java).getIntExtra("premiumFeatureCode", -1))

        // ProgramsActivity lists the same programs; picking one adds it to the personal plan and closes.
        val all = Robolectric.buildActivity(ProgramsActivity::class.java).setup().get()
        val allRv = all.findViewById<RecyclerView>(R.id.aapRv)
        assertEquals(tiles, readList(allRv).first)
        itemAt(allRv, positionOf(allRv, 4)).performClick()
        assertTrue(all.isFinishing)
        // After program 4 is picked, the personal plan is stored as ids separated by spaces: 1 2 3
        // 4.
        assertEquals("1 2 3 4", prefs.getString("keyPersPlan", null))
    }

    @Test
    fun plansActivityActivatesAnOpenPlanAndTheHomeTabFollowsIt() {
        GreetingsActivity.setShowedGreetings(app)
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        clearStarted()
        val home = mainController.get().findViewById<RecyclerView>(R.id.fhRV)
        itemAt(home, 2).findViewById<View>(R.id.fh2Edit).performClick()
        val plansIntent = opened(PlansActivity::class.java)
        // MainActivity is paused before PlansActivity is built and stopped after it, in the order
        // Android uses when one activity covers another.
        mainController.pause()
        val plans = Robolectric.buildActivity(PlansActivity::class.java, plansIntent).setup().get()
        mainController.stop()
        val rv = plans.findViewById<RecyclerView>(R.id.aPlansRv)
        // Eight plans in list order: planName1 to planName7, with planName0 last.
        assertEquals(8, rv.adapter!!.itemCount)
        val titles = listOf(R.string.planName1, R.string.planName2, R.string.planName3, R.string.planName4,
            R.string.planName5, R.string.planName6, R.string.planName7, R.string.planName0).map { app.getString(it) }
        assertEquals(titles, (0 until 8).map { text(itemAt(rv, it), R.id.lpiTitle) })
        // Plan 3 needs pro: it shows the badge and opens the paywall, the active plan stays.
        val plan3 = itemAt(rv, 2)
        assertEquals(View.VISIBLE, plan3.findViewById<View>(R.id.lpiPro).visibility)
        plan3.performClick()
        // This paywall launch carries premiumFeatureCode 1. keyActivePlan01 still reads 1, the
        // same value as its default.
        assertEquals(1, opened(MoneyActivity::class.java).getIntExtra("premiumFeatureCode", -1))
        assertEquals(1, prefs.getInt("keyActivePlan01", 1))
        assertFalse(plans.isFinishing)
        // Plan 2 is open: it becomes active and the screen closes.
        val plan2 = itemAt(rv, 1)
        assertEquals(View.GONE, plan2.findViewById<View>(R.id.lpiPro).visibility)
        plan2.performClick()
        // Clicking the open plan 2 stores 2 under keyActivePlan01 and finishes the screen.
        assertEquals(2, prefs.getInt("keyActivePlan01", 1))
        assertTrue(plans.isFinishing)

        // Back on the home tab, the calendar row shows plan 2 and its programs (4 2 1 3).
        mainController.restart().resume()
        idle()
        val cal = itemAt(home, 2)
        assertEquals(app.getString(R.string.planName2), text(cal, R.id.fh2T))
        val planRv = cal.findViewById<RecyclerView>(R.id.fh2Programs)
        // Program names come from MPrograms.getPName for ids 4, 2, 1 and 3, in that order, matched
        // against the rows of the nested list.
        assertEquals(listOf(4, 2, 1, 3).map { MPrograms.getPName(app, it) },
            (0 until planRv.adapter!!.itemCount).map { text(itemAt(planRv, it), R.id.listCalDoName) })
    }
}
