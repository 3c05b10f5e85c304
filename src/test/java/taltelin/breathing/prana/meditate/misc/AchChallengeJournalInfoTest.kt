/*
 * Covers four separate flows. The first is the achievement unlocked by a first training. The
 * second is a challenge that is started, counted and finished. The third is the journal entries
 * written by onboarding and a health test, and the fourth is paging through an info article. Data
 * is seeded directly through the app's model classes. open launches each screen through its own
 * companion start from a bare host activity, then builds the intent that was started. idle runs
 * the main looper for 300 ms after builds and taps.
 */
package taltelin.breathing.prana.meditate.misc

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taltelin.breathing.prana.meditate.AchActivity
import taltelin.breathing.prana.meditate.AchViewActivity
import taltelin.breathing.prana.meditate.ChallengeActivity
import taltelin.breathing.prana.meditate.InfoViewActivity
import taltelin.breathing.prana.meditate.LegendActivity
import taltelin.breathing.prana.meditate.MainActivity
import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.resetSnackbarManager
import taltelin.breathing.prana.meditate.classes.MHealth
import taltelin.breathing.prana.meditate.classes.ach.AchListAdapter
import taltelin.breathing.prana.meditate.classes.ach.MAchData
import taltelin.breathing.prana.meditate.classes.challenge.MChallenge
import taltelin.breathing.prana.meditate.classes.info.MInfo
import taltelin.breathing.prana.meditate.classes.training.MTrainingManagerExtended
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.ui.legend.MLegend
import taltelin.breathing.prana.meditate.ui.oboarding.GreetingsActivity
import java.time.Duration
import taltelin.breathing.prana.meditate.rows
import taltelin.breathing.prana.meditate.count

@RunWith(RobolectricTestRunner::class)
class AchChallengeJournalInfoTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun freshSnackbars() = resetSnackbarManager()

    /**
     * System properties last for the whole JVM, so the flag set by the article test is removed
     * after every test to keep it from reaching the others.
     */
    @After
    fun clearProperty() {
        System.clearProperty("robolectric.createActivityContexts")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** Starts [cls] the way the app does (its companion start), then builds the started screen. */
    private fun <T : Activity> open(cls: Class<T>, starter: (Activity) -> Unit): T {
        // A bare Activity hosts the start call, so no screen of the app runs before the one under
        // test.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        starter(host)
        val intent = shadowOf(app).nextStartedActivity
        // The started intent must target cls before it is used to build the screen, so a start
        // that opens some other screen fails here.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }



    @Test
    fun firstTrainingUnlocksItsAchievement() {
        GreetingsActivity.setShowedGreetings(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // MainActivity is stopped while the training is saved, so the resume that follows has to
        // pick up the new result.
        controller.pause().stop()
        MTrainingManagerExtended(app, 1).save(true) // what a finished training stores
        // back on the main screen the paywall comes first; the pop-up shows once it is closed
        controller.restart().resume() // restart() runs onStart too
        idle()
        assertEquals(MoneyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val main = controller.get()
        assertNull(main.findViewById(R.id.asfName))
        // The extra stop and restart stand for the return from MoneyActivity.
        controller.pause().stop().restart().resume()
        idle()
        // the pop-up (dialog_ach_show_fast) names the first achievement; its tap opens the list
        assertEquals(MAchData.getName(app, 2), main.findViewById<TextView>(R.id.asfName).text.toString())
        main.findViewById<View>(R.id.asfParent).performClick()
        val achIntent = shadowOf(app).nextStartedActivity
        assertEquals(AchActivity::class.java.name, achIntent.component!!.className)
        val ach = Robolectric.buildActivity(AchActivity::class.java, achIntent).setup().get()
        assertEquals(MAchData.getName(app, 2), ach.findViewById<TextView>(R.id.aachLastTitle).text.toString())
        val rv = ach.findViewById<RecyclerView>(R.id.aachRV)
        // The adapter's own list gives each cell's achId and isDone. rows(rv) is indexed with
        // positions from that list.
        val adapter = rv.adapter as AchListAdapter
        // achievement 1 comes done with the install; the first training adds 2
        assertEquals(listOf(1, 2), adapter.list.filter { it.isDone }.map { it.achId })
        // a cell opens AchViewActivity for that achievement
        rows(rv)[adapter.list.indexOfFirst { it.achId == 2 }].performClick()
        val viewIntent = shadowOf(app).nextStartedActivity
        assertEquals(2, viewIntent.getIntExtra(AchActivity.ACH_ID, 0))
        val view = Robolectric.buildActivity(AchViewActivity::class.java, viewIntent).setup().get()
        assertEquals(MAchData.getName(app, 2), view.findViewById<TextView>(R.id.achViewTitle).text.toString())
    }

    @Test
    fun challengeIsStartedCountsASessionAndIsFinished() {
        // Challenges for program 1. After the start click, tchal holds one active row with trainId
        // 1 and type 0.
        var screen = open(ChallengeActivity::class.java) { ChallengeActivity.start(it, 1) }
        // the first challenge is selected: its start button begins it and closes the screen
        rows(screen.findViewById(R.id.achlRv))[0].findViewById<View>(R.id.chStart).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(1, count("select count(*) from tchal where trainId = 1 and type = 0 and isActive = 1"))

        MTrainingManagerExtended(app, 1).save(true) // one session of that program
        screen = open(ChallengeActivity::class.java) { ChallengeActivity.start(it, 1) }
        var row = rows(screen.findViewById(R.id.achlRv))[0]
        assertEquals(app.getString(R.string.challActive), row.findViewById<TextView>(R.id.chTitle).text.toString())
        // After one session the bar shows 100 / getMaxChallProgress(0) in integer division; for a
        // maximum of 7 that would be 14.
        assertEquals(100 / MChallenge.getMaxChallProgress(0), row.findViewById<ProgressBar>(R.id.chProgress).progress)

        // Finishing from the menu leaves no active challenge anywhere in tchal, and the same row
        // offers selection again.
        shadowOf(screen).clickMenuItem(R.id.menu_chall_more_finish)
        assertEquals(0, count("select count(*) from tchal where isActive = 1"))
        row = rows(screen.findViewById(R.id.achlRv))[0]
        assertEquals(app.getString(R.string.challSelect), row.findViewById<TextView>(R.id.chTitle).text.toString())
    }

    @Test
    fun journalListsWelcomeAndHealthTest() {
        MLegend.addLegend(app, MLegend.LegendMode.WELCOME, -1, "") // end of onboarding
        MHealth(app, 20, 10, 20, 10).save() // a finished health test
        val screen = open(LegendActivity::class.java) { LegendActivity.start(it) }
        // The first row is skipped, so names holds only journal entries. They are compared as a
        // set because their order is not checked, and the size check catches a duplicate.
        val names = rows(screen.findViewById(R.id.aleRv)).drop(1)
            .map { it.findViewById<TextView>(R.id.llName).text.toString() }
        assertEquals(setOf(app.getString(R.string.legend_greetings), app.getString(R.string.legend_health_test)), names.toSet())
        assertEquals(2, names.size)
    }

    @Test
    fun articlePagesFromFirstToLastSection() {
        // a tap reads the activity's display, which Robolectric gives only to real activity contexts
        System.setProperty("robolectric.createActivityContexts", "true")
        val screen = open(InfoViewActivity::class.java) { InfoViewActivity.start(it, 0) }
        val pager = screen.findViewById<ViewPager2>(R.id.aivVP)
        val inner = pager.getChildAt(0) as RecyclerView
        // The pager holds the article's sections plus one more page after them. The loop taps
        // through every section and ends on that extra page.
        val sections = MInfo(app, 0).size
        val titles = app.resources.getStringArray(R.array.infoFaqSubTitle)
        for (page in 0 until sections) {
            assertEquals(page, pager.currentItem)
            val item = inner.findViewHolderForAdapterPosition(page)!!.itemView
            // Page layouts alternate: odd pages keep their title in ivpbTitle and even ones in
            // ivpTitle, so page 1 reads ivpbTitle and page 2 reads ivpTitle.
            val title = item.findViewById<TextView>(if (page % 2 == 1) R.id.ivpbTitle else R.id.ivpTitle)
            assertEquals(titles[page], title.text.toString())
            // a tap on the right half goes to the next page
            val x = screen.resources.displayMetrics.widthPixels - 1f
            val t = SystemClock.uptimeMillis()
            // A down and an up 50 ms apart at the same point, sharing the down time t, make one
            // tap at the rightmost pixel column.
            item.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
            item.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 10f, 0))
            idle()
        }
        // after the last section comes the review request, and the article counts as read
        assertEquals(sections, pager.currentItem)
        assertTrue(inner.findViewHolderForAdapterPosition(sections)!!.itemView.findViewById<View>(R.id.ivprSend).isShown)
        // Entry 0 of the read data goes with article 0, the one opened here, and holds 1 once its
        // last section has been passed.
        assertEquals(1, MInfo.getReadData(app)[0])
    }
}
