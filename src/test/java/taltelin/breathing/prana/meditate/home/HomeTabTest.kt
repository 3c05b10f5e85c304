/*
 * Tests the home tab of MainActivity from start to end. Finished trainings are saved first; then
 * the activity is built, and each home row is read from the main RecyclerView by adapter position,
 * clicked, and checked for the activity it starts. The started-activity queue is emptied after
 * setup and then read once per click through assertOpens, so each check sees only the intent its
 * own click produced. The second test goes from home to the plans screen and to the all-programs
 * screen and back. Around each child screen it pauses and stops MainActivity, then restarts and
 * resumes it to see the updated plan.
 */
package taltelin.breathing.prana.meditate.home

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.adapty.Adapty
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taltelin.breathing.prana.meditate.AchActivity
import taltelin.breathing.prana.meditate.HealthStartActivity
import taltelin.breathing.prana.meditate.InfoViewActivity
import taltelin.breathing.prana.meditate.LegendActivity
import taltelin.breathing.prana.meditate.MainActivity
import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.PlansActivity
import taltelin.breathing.prana.meditate.ProgramsActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.TrainingStartActivity
import taltelin.breathing.prana.meditate.classes.MTrainDone
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.MUtils.isToday
import taltelin.breathing.prana.meditate.ui.allprograms.AllProgramsListAdapter
import taltelin.breathing.prana.meditate.ui.oboarding.GreetingsActivity
import java.time.Duration
import java.util.Calendar

/**
 * The very tall screen makes every home row and nested list lay out at once, so
 * findViewHolderForAdapterPosition finds holders even for rows far down the list without
 * scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class HomeTabTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Two seconds of looper time lets delayed posts, such as the feel filter's pause, run before
     * the next assertion reads the views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Saves one finished training with the given program and length in seconds, at the given hour
     * of the given day; the day is cloned so the caller's Calendar is left unchanged.
     */
    private fun done(trainId: Int, length: Int, day: Calendar, hour: Int) = MTrainDone(app, -1).apply {
        this.trainId = trainId
        this.length = length
        mdate = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, hour) }
        save()
    }

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Takes intents from the queue until it is empty, dropping those started during MainActivity's
     * setup so that later reads see only intents from clicks.
     */
    private fun clearStarted() {
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /**
     * Runs the click, lets the looper settle, then requires that the first queued intent targets
     * cls; the test fails at this point if the click started nothing.
     */
    private fun assertOpens(cls: Class<*>, click: () -> Unit): Intent {
        click()
        idle()
        val intent = nextStarted()
        assertEquals(cls.name, intent.component!!.className)
        return intent
    }

    @Test
    fun homeShowsFinishedTrainingsFiltersProgramsAndOpensEachScreen() {
        // Marks the greetings as shown before MainActivity is built, so the home tab opens
        // directly.
        GreetingsActivity.setShowedGreetings(app)
        val today = MUtils.getCalendarDate("")
        // A day of this week other than today gets three sessions (the default daily target).
        val otherDay = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }
        // If the week's first day is today, the next day is used instead; it is still within this
        // seven-day week and is not today.
        if (otherDay.isToday()) otherDay.add(Calendar.DATE, 1)
        done(1, 300, today, 12)
        done(2, 125, today, 13)
        // Three sessions at 9, 10 and 11 o'clock on otherDay; with today's two this makes five
        // sessions and 300 + 125 + 3 × 60 = 605 s.
        repeat(3) { done(3, 60, otherDay, 9 + it) }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        clearStarted()
        val rv = activity.findViewById<RecyclerView>(R.id.fhRV)
        fun row(pos: Int): View = rv.findViewHolderForAdapterPosition(pos)!!.itemView

        // Statistics: 5 breathing sessions, 605 s = 10 min, index 5 + 1.0.
        val stats = row(6)
        assertEquals("5", stats.findViewById<TextView>(R.id.hStatBlock1Num).text.toString())
        // 605 s is shown as 10 whole minutes, so the 5 leftover seconds are dropped.
        assertEquals("10" + app.getString(R.string.minShort), stats.findViewById<TextView>(R.id.hStatBlock2Num).text.toString())
        assertEquals(String.format("%.1f", 6.0f), stats.findViewById<TextView>(R.id.hStatBlock3Num).text.toString())

        // Calendar: plan 1 (programs 1 2 3); 1 and 2 are done today and show their time.
        val cal = row(2)
        assertEquals(app.getString(R.string.planName1), cal.findViewById<TextView>(R.id.fh2T).text.toString())
        val plan = cal.findViewById<RecyclerView>(R.id.fh2Programs)
        assertEquals(3, plan.adapter!!.itemCount)
        val planRow0 = plan.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(MPrograms.getPName(app, 1), planRow0.findViewById<TextView>(R.id.listCalDoName).text.toString())
        val at12 = (today.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 12) }
        assertEquals(MUtils.getDateLine(at12, MUtils.DateType.SHOW_TIME), planRow0.findViewById<TextView>(R.id.listCalDoTime).text.toString())
        val week = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }
        val circles = listOf(R.id.aHomeCal1Circle, R.id.aHomeCal2Circle, R.id.aHomeCal3Circle, R.id.aHomeCal4Circle,
            R.id.aHomeCal5Circle, R.id.aHomeCal6Circle, R.id.aHomeCal7Circle)
        // Walks the seven circles from the week's first day: today's circle is selected, the day
        // with three sessions is fully opaque, and every other day is faded to 0.2.
        for (id in circles) {
            val circle = cal.findViewById<View>(id)
            when {
                week.isToday() -> assertTrue(circle.isSelected)
                MUtils.getDateLine(week, MUtils.DateType.DB_DATEONLY) == MUtils.getDateLine(otherDay, MUtils.DateType.DB_DATEONLY) -> assertEquals(1f, circle.alpha, 0.01f)
                else -> assertEquals(0.2f, circle.alpha, 0.01f)
            }
            week.add(Calendar.DATE, 1)
        }
        val start = assertOpens(TrainingStartActivity::class.java) { planRow0.performClick() }
        // The plan row at position 0 is program 1, so the start screen receives training id 1.
        assertEquals(1, start.getIntExtra(TrainingStartActivity.TRAINING_ID, 0))
        assertOpens(PlansActivity::class.java) { cal.findViewById<View>(R.id.fh2Edit).performClick() }

        // Feel row: open the chips, pick the second mood; after the "processing" pause the programs
        // row holds only the ids of filterChipsProgramId[1].
        row(0).findViewById<View>(R.id.hFeelParent).performClick()
        idle()
        val chips = row(0).findViewById<ChipGroup>(R.id.hFeelChips)
        // There is one chip for each entry of filterChips.
        assertEquals(app.resources.getStringArray(R.array.filterChips).size, chips.childCount)
        chips.getChildAt(1).performClick()
        idle()
        assertEquals(app.getString(R.string.hFeelTextv2) + "\n'" + app.resources.getStringArray(R.array.filterChips)[1] + "'",
            row(0).findViewById<TextView>(R.id.hFeelText).text.toString())
        val filtered = app.resources.getStringArray(R.array.filterChipsProgramId)[1].split(" ").map { it.toInt() }
        val cards = row(1).findViewById<RecyclerView>(R.id.fh1RV)
        // Every card visible after filtering must carry a name from the chosen chip's id list;
        // names are compared because a card gives its id only when clicked.
        assertTrue(cards.childCount > 0)
        for (i in 0 until cards.childCount) {
            val name = cards.getChildAt(i).findViewById<TextView>(R.id.homeTrainName).text.toString()
            assertTrue(name, filtered.map { MPrograms.getPName(app, it) }.contains(name))
        }
        val card = cards.getChildAt(0)
        val cardIntent = assertOpens(TrainingStartActivity::class.java) { card.performClick() }
        val cardId = cardIntent.getIntExtra(TrainingStartActivity.TRAINING_ID, 0)
        // The click passes the card's program id, which must belong to the same filtered list and
        // match the name shown on the card.
        assertTrue(filtered.contains(cardId))
        assertEquals(MPrograms.getPName(app, cardId), card.findViewById<TextView>(R.id.homeTrainName).text.toString())

        // Fast access, info articles, tip and premium.
        val access = row(4).findViewById<RecyclerView>(R.id.fhfaRV)
        // Fast-access positions 0, 1 and 2 open HealthStartActivity, AchActivity and
        // LegendActivity in that order.
        assertOpens(HealthStartActivity::class.java) { access.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        assertOpens(AchActivity::class.java) { access.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        assertOpens(LegendActivity::class.java) { access.findViewHolderForAdapterPosition(2)!!.itemView.performClick() }
        val info = row(5).findViewById<RecyclerView>(R.id.fhInfoRV)
        val article = assertOpens(InfoViewActivity::class.java) { info.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        assertEquals(1, article.getIntExtra(InfoViewActivity.INFO_ID, -1))
        // The tip row needs two clicks: the first reveals its pro badge, and the second opens the
        // paywall with feature code 1, while the premium row opens it with code 0.
        row(7).performClick()
        idle()
        assertEquals(View.VISIBLE, row(7).findViewById<View>(R.id.fhmtPro).visibility)
        val tipPaywall = assertOpens(MoneyActivity::class.java) { row(7).performClick() }
        assertEquals(1, tipPaywall.getIntExtra("premiumFeatureCode", -1))
        val paywall = assertOpens(MoneyActivity::class.java) { row(8).findViewById<View>(R.id.hpParent).performClick() }
        assertEquals(0, paywall.getIntExtra("premiumFeatureCode", -1))
    }

    /**
     * Billing state is reset after each test, so the pro access granted in the second test does
     * not carry over to another test.
     */
    @After
    fun resetBilling() = Adapty.testReset()

    @Test
    fun proUserPicksThePersonalPlanAndAddsAProgramFromAllPrograms() {
        GreetingsActivity.setShowedGreetings(app)
        // Pro access is granted before MainActivity is built, so the home tab starts as a pro
        // user's.
        Adapty.testGrantAccessLevel("premium", "prana.meditate.pro.year")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        clearStarted()
        val rv = main.get().findViewById<RecyclerView>(R.id.fhRV)
        val plans = assertOpens(PlansActivity::class.java) {
            rv.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.fh2Edit).performClick()
        }
        // MainActivity is paused before the child screen is created and stopped after it, the
        // order Android uses when one activity covers another, so the restart and resume below run
        // as after a real return.
        main.pause()
        val plansScreen = Robolectric.buildActivity(PlansActivity::class.java, plans).setup().get()
        main.stop()
        // Clicking the eighth plan both saves the choice and finishes the plans screen, which the
        // heading check after the return confirms.
        plansScreen.findViewById<RecyclerView>(R.id.aPlansRv).findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        assertTrue(plansScreen.isFinishing)
        // Restarting and resuming MainActivity rebinds the home list with the newly chosen plan.
        main.restart().resume()
        idle()

        // The personal plan (1 2 3 until changed) shows its "add" button, which opens all programs.
        var cal = rv.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(app.getString(R.string.fh2Tv3), cal.findViewById<TextView>(R.id.fh2T).text.toString())
        val add = cal.findViewById<View>(R.id.fh2Add)
        assertEquals(View.VISIBLE, add.visibility)
        val all = assertOpens(ProgramsActivity::class.java) { add.performClick() }
        main.pause()
        val allScreen = Robolectric.buildActivity(ProgramsActivity::class.java, all).setup().get()
        main.stop()
        val list = allScreen.findViewById<RecyclerView>(R.id.aapRv)
        // The position of program 4 is looked up through the adapter's data, because list order
        // need not follow program ids; the list is then scrolled so that row's holder exists
        // before the click.
        val pos = (0 until list.adapter!!.itemCount).first { (list.adapter as AllProgramsListAdapter).getData(it) == 4 }
        list.scrollToPosition(pos)
        idle()
        list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        assertTrue(allScreen.isFinishing)
        main.restart().resume()
        idle()
        cal = rv.findViewHolderForAdapterPosition(2)!!.itemView
        val plan = cal.findViewById<RecyclerView>(R.id.fh2Programs)
        // Adding program 4 appends it after the personal plan's first three programs, in that
        // order.
        assertEquals(listOf(1, 2, 3, 4).map { MPrograms.getPName(app, it) },
            (0 until plan.adapter!!.itemCount).map { plan.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.listCalDoName).text.toString() })
    }
}
