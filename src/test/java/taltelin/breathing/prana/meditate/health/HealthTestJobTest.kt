/*
 * Drives one full health test through Robolectric. A click on the start screen queues the launch
 * of HealthActivity, which is then built from that intent. Four more clicks, each after the main
 * looper is advanced by a set number of seconds, record the holds. The finished test's database
 * row, legend entries and stored level are then read back. The result screen is built from the
 * next queued intent and given a comment through its dialog, and finally MainActivity's progress
 * tab is checked for the same values. Each step depends on the one before it, so clicks and looper
 * advances must keep their order.
 */
package taltelin.breathing.prana.meditate.health

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import taltelin.breathing.prana.meditate.HealthActivity
import taltelin.breathing.prana.meditate.HealthEndActivity
import taltelin.breathing.prana.meditate.HealthStartActivity
import taltelin.breathing.prana.meditate.MainActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.MHealth
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.legend.MLegend
import java.time.Duration

/**
 * The health test as the user runs it: start screen, the four timed steps (taps after 5 s, 30 s,
 * 6 s and 45 s of Robolectric's clock), the result screen, the saved row and the progress tab.
 * HealthActivity is instrumented so that its System.currentTimeMillis follows Robolectric's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["taltelin.breathing.prana.meditate.HealthActivity"])
class HealthTestJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun holdsGiveTheResultThatIsSavedAndListed() {
        val start = Robolectric.buildActivity(HealthStartActivity::class.java).setup().get()
        start.findViewById<View>(R.id.ahsStart).performClick()
        // HealthStartActivity only queues the intent; building HealthActivity from it is what
        // creates the screen, so the activity sees whatever the start screen put in the intent.
        val health = Robolectric.buildActivity(HealthActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val button = health.findViewById<TextView>(R.id.ahStart)
        val steps = listOf(R.string.bretheInhale, R.string.breatheDelay1, R.string.breatheExhale, R.string.breatheDelay2)
        val times = listOf(5, 30, 6, 45)
        // The first click starts the test before the loop; each click inside the loop ends the
        // current step, so the fourth loop click ends the whole test.
        button.performClick()
        for (i in 0..3) {
            assertEquals(app.getString(steps[i]), health.findViewById<TextView>(R.id.ahInstructions).text.toString())
            // Advancing the looper by exactly the step's seconds makes the timer read that number,
            // for example 30 gives "30", while %02d pads 5 and 6 to "05" and "06".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(times[i].toLong()))
            assertEquals(String.format("%02d", times[i]), health.findViewById<TextView>(R.id.ahTimer).text.toString())
            button.performClick()
        }
        assertTrue(health.isFinishing)

        val db = PDBHelper(app).readableDatabase
        // Exactly one mode-2 row is expected, so a second save of the same test would fail here.
        val row = db.rawQuery("select time1, time2, time3, time4, length from ttraindone where mode = 2", null)
        assertEquals(1, row.count)
        row.moveToFirst()
        assertEquals(times, (0..3).map { row.getInt(it) })
        // The stored length is the sum of the four holds: 5 + 30 + 6 + 45 = 86.
        assertEquals(86, row.getInt(4))
        row.close()

        // The launch intent was already taken from the queue above, so the next queued intent is
        // the one HealthActivity started on finishing.
        val endIntent = shadowOf(app).nextStartedActivity
        assertEquals(HealthEndActivity::class.java.name, endIntent.component!!.className)
        val end = Robolectric.buildActivity(HealthEndActivity::class.java, endIntent).setup().get()
        listOf(R.id.aheTime1, R.id.aheTime2, R.id.aheTime3, R.id.aheTime4).forEachIndexed { i, id ->
            assertEquals(MUtils.getTimeWriteNamedShort(app, times[i]), end.findViewById<TextView>(id).text.toString())
        }
        // The first test has no earlier one to gain on.
        assertEquals(app.getString(R.string.breatheDelay1), end.findViewById<TextView>(R.id.aheTime2T).text.toString())
        // The expected level is computed by MHealth from the same four holds rather than written
        // as a number, so the check follows whatever scale MHealth uses.
        val level = MHealth(app, 5, 30, 6, 45).level
        assertEquals(level, MHealth.getLevelSaver(app))
        val legend = db.rawQuery("select lMode, lText from tlegend where lMode in (?, ?) order by lMode",
            arrayOf("${MLegend.LegendMode.HEALTH_TEST.value}", "${MLegend.LegendMode.HEALTH_TEST_LEVEL_UP.value}"))
        // A first test writes two legend rows, the test itself and its level-up; ordered by lMode,
        // the last row's text carries the new level.
        assertEquals(2, legend.count)
        legend.moveToLast()
        assertEquals(level.toString(), legend.getString(1))
        legend.close()
        // A comment written on the result screen is kept when leaving with the up arrow.
        end.findViewById<View>(R.id.aheCommentL).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dcoText).setText("Calm")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dcoSend).performClick()
        // Leaving through the up arrow must store the comment, which the next query reads back
        // from the same row.
        shadowOf(end).clickMenuItem(android.R.id.home)
        assertTrue(end.isFinishing)
        assertEquals("Calm", db.rawQuery("select comments from ttraindone where mode = 2", null).use { it.moveToFirst(); it.getString(0) })
        db.close()
        // The finish button is pressed on the same instance after the up arrow, so both ways out
        // are checked to end the screen.
        end.findViewById<View>(R.id.aheFinish).performClick()
        assertTrue(end.isFinishing)

        // The progress tab opens in its health mode and shows the latest test.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.navigation_progress).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Position 1 of the progress list holds the latest test; the tab is selected and the
        // looper idled first so the list is filled and bound.
        val top = main.findViewById<RecyclerView>(R.id.fpRV).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(app.getString(R.string.level) + " " + level, top.findViewById<TextView>(R.id.phtLevel).text.toString())
        assertEquals(MUtils.getSecondsWrite(app, 30f), top.findViewById<TextView>(R.id.phtValue2).text.toString())
        assertEquals(MUtils.getSecondsWrite(app, 45f), top.findViewById<TextView>(R.id.phtValue4).text.toString())
    }
}
