/*
 * Drives one meditation through the real screens under Robolectric. A saved three-minute
 * meditation is opened from the main screen, edited, run to its end, rated on the end screen and
 * reopened from the history tab. Each screen is built from the intent the previous one started,
 * while the previous controller is paused and stopped as Android would do it. Between steps, query
 * checks what reached the database, and advance moves time forward so the meditation's timers
 * reach their end without real waiting.
 */
package taltelin.breathing.prana.meditate.meditation

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import taltelin.breathing.prana.meditate.MainActivity
import taltelin.breathing.prana.meditate.MeditationActivity
import taltelin.breathing.prana.meditate.MeditationEditActivity
import taltelin.breathing.prana.meditate.MeditationEndActivity
import taltelin.breathing.prana.meditate.MeditationStartActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.advanceInFrames
import taltelin.breathing.prana.meditate.classes.meditation.MMeditationManager
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.CountDown
import taltelin.breathing.prana.meditate.ui.oboarding.GreetingsActivity
import taltelin.breathing.prana.meditate.next

// The app's timers read System.currentTimeMillis(); instrumenting the app's package makes that
// call follow Robolectric's clock.
@Config(instrumentedPackages = ["taltelin.breathing.prana.meditate"])
@RunWith(RobolectricTestRunner::class)
class MeditationJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun advance(ms: Long) = advanceInFrames(ms)


    /**
     * Runs SQL that must return exactly one row and gives back that row's columns as strings, in
     * select order. A second row fails the count assertion. Each call opens its own helper and
     * database and closes them before returning, so every check reads what the app has committed
     * up to that point.
     */
    private fun query(sql: String): List<String> {
        val db = PDBHelper(app).readableDatabase
        val c = db.rawQuery(sql, null)
        c.moveToFirst()
        val row = (0 until c.columnCount).map { c.getString(it) }
        assertEquals(1, c.count)
        c.close()
        db.close()
        return row
    }

    /** Sets the open time picker to min:sec and saves it. */
    private fun pickTime(min: Int, sec: Int) {
        // The picker is the dialog shown most recently, opened by the step click just before this
        // call. Its first wheel takes minutes and its second takes seconds.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<NumberPicker>(R.id.dtpN1).value = min
        dialog.findViewById<NumberPicker>(R.id.dtpN2).value = sec
        dialog.findViewById<View>(R.id.dtpSave).performClick()
        // Gives the save half a second of time, so work it posted has run before the caller looks
        // up the steps list again.
        advance(500)
    }

    @Test
    fun editedMeditationRunsToItsEndAndTheHistoryOpensIt() {
        // With the choreographer paused, frame callbacks run only as the test advances time. This
        // keeps the count-down and the ring in step with advance.
        ShadowChoreographer.setPaused(true)
        GreetingsActivity.setShowedGreetings(app)
        // a meditation the user made before: 3 minutes with one 60 s step
        MMeditationManager(app).apply {
            name = "EVENING"
            updateLength(180)
            meditationType = 3
            typePersonalIntervals.add(60)
            prepareDataForSave()
            saveToDb()
        }
        // The newest ttrain row with mode 1 is the meditation just saved, because max(_id) picks
        // the highest id.
        val id = query("select max(_id) from ttrain where mode = 1")[0].toInt()

        val mainC = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Drops intents queued while MainActivity was set up, so the next started activity is the
        // one that start() launches for this id.
        shadowOf(app).clearNextStartedActivities()
        MeditationStartActivity.start(mainC.get(), id)
        mainC.pause().stop()
        val startC = Robolectric.buildActivity(MeditationStartActivity::class.java, next(MeditationStartActivity::class.java)).setup()
        val start = startC.get()
        assertEquals("1", start.findViewById<TextView>(R.id.amsMedParam).text.toString())

        // the editor changes the first step to 1:30 and adds a step of 1:00
        start.findViewById<View>(R.id.amsEdit).performClick()
        // The start screen is only stopped, not destroyed, so restart() can bring the same
        // instance back after the edit.
        startC.pause().stop()
        val edit = Robolectric.buildActivity(MeditationEditActivity::class.java, next(MeditationEditActivity::class.java)).setup().get()
        advance(100)
        val rows = edit.findViewById<RecyclerView>(R.id.ameeRV)
        // Row 2 of the editor holds the nested steps list. Scrolling to it and advancing time lets
        // that row be laid out, so its view holder exists.
        rows.scrollToPosition(2)
        advance(100)
        // each change rebinds the steps row, so its list is looked up again
        val step = { i: Int -> rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RecyclerView>(R.id.amecType3).findViewHolderForAdapterPosition(i)!!.itemView }
        step(0).performClick()
        pickTime(1, 30)
        step(1).performClick()
        pickTime(1, 0)
        shadowOf(edit).clickMenuItem(R.id.menu_training_edit_save)
        assertTrue(edit.isFinishing)
        // 1:30 is 90 s and 1:00 is 60 s, so the saved data lists 90 and then 60, in step order.
        assertEquals("f90:60", query("select meditationData from ttrain where _id = $id")[0])

        startC.restart().resume()
        assertEquals("2", start.findViewById<TextView>(R.id.amsMedParam).text.toString())
        start.findViewById<View>(R.id.amsStart).performClick()
        val med = Robolectric.buildActivity(MeditationActivity::class.java, next(MeditationActivity::class.java)).setup().get()

        // after the 5 s count-down the ring counts the meditation's seconds with a dot at each step
        advance(5100)
        val ring = med.findViewById<CountDown>(R.id.ameCountDownProcess)
        assertTrue(ring.showDots)
        // The ring counts seconds: 180 ticks for the whole length. Its dots sit at the step
        // boundaries 0, 90 and 90 + 60 = 150, and the last 30 s up to 180 carry no dot.
        assertEquals(180, ring.tickCount)
        assertEquals(listOf(0, 90, 150), ring.tickValues)
        advance(90_000)
        assertEquals(90, ring.progress)
        var seconds = 0
        // Steps one second at a time until the activity finishes. The 300-step cap ends the loop
        // if it never finishes, and the next assertion then fails.
        while (!med.isFinishing && seconds++ < 300) advance(1000)
        assertTrue(med.isFinishing)
        // The finished run adds a ttraindone row with the same mode, step data and 180 s length as
        // the saved meditation.
        assertEquals(listOf("1", "f90:60", "180"), query("select mode, meditationData, length from ttraindone"))

        // the end screen stores the mood and the comment
        val end = Robolectric.buildActivity(MeditationEndActivity::class.java, next(MeditationEndActivity::class.java)).setup().get()
        end.findViewById<View>(R.id.ameMood3).performClick()
        end.findViewById<View>(R.id.ameCommentL1).performClick()
        val comment = ShadowDialog.getLatestDialog()
        comment.findViewById<EditText>(R.id.dcoText).setText("Slept well")
        comment.findViewById<View>(R.id.dcoSend).performClick()
        end.findViewById<View>(R.id.ameBack).performClick()
        assertTrue(end.isFinishing)
        assertTrue(MainActivity.needShowAdOnReturn)
        // The first column, _id, is kept for the history check further down; the other columns are
        // compared after drop(1).
        val done = query("select _id, mode, meditationData, mood, comments from ttraindone")
        assertEquals(listOf("1", "f90:60", "3", "Slept well| "), done.drop(1))

        // the history lists it and opens it again in MeditationEndActivity
        mainC.restart().resume()
        val main = mainC.get()
        main.setTab2()
        advance(100)
        // setTab2 shows the history list, and this meditation's entry sits at adapter position 1.
        val item = main.findViewById<RecyclerView>(R.id.fpRV).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(app.getString(R.string.meditation) + ": EVENING", item.findViewById<TextView>(R.id.phlmName).text.toString())
        assertEquals("Slept well", item.findViewById<TextView>(R.id.phlmComments).text.toString())
        shadowOf(app).clearNextStartedActivities()
        item.performClick()
        val again = next(MeditationEndActivity::class.java)
        assertEquals(done[0].toInt(), again.getIntExtra("TR_ID", -1))
        val reopened = Robolectric.buildActivity(MeditationEndActivity::class.java, again).setup().get()
        // Opened from the history, the end screen hides the congratulation and shows the stored
        // comment.
        assertEquals(View.GONE, reopened.findViewById<View>(R.id.ameCongrat).visibility)
        assertEquals("Slept well", reopened.findViewById<TextView>(R.id.ameComment1).text.toString())
    }
}
