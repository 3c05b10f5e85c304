/*
 * Drives the progress tab of MainActivity under Robolectric, with data stored by record() before
 * the screen is built. Rows of the tab's RecyclerView are reached by adapter position through
 * row(), which scrolls and idles so the holder is bound; position 0 is the selector row whose
 * three buttons switch between progress, health and history. Clicks are checked through the
 * intents Robolectric records as started, and each target activity is then built from that same
 * intent. The history section opens one database connection and keeps it until the deleted row has
 * been checked.
 */
package taltelin.breathing.prana.meditate.progress

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taltelin.breathing.prana.meditate.HealthEndActivity
import taltelin.breathing.prana.meditate.MainActivity
import taltelin.breathing.prana.meditate.MeditationEndActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.StatisticsActivity
import taltelin.breathing.prana.meditate.TrainingDoneActivity
import taltelin.breathing.prana.meditate.classes.MHealth
import taltelin.breathing.prana.meditate.classes.meditation.MMeditationManager
import taltelin.breathing.prana.meditate.classes.meditation.MMeditationManagerExtended
import taltelin.breathing.prana.meditate.classes.training.MTrainingManagerExtended
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import java.time.Duration

/**
 * The progress tab with two breathing programs (300 s / 3 cycles and 600 s / 5 cycles), a 600 s
 * meditation and a health test (5, 30, 6, 45 s) stored through the app's record classes: each
 * selector mode, the charts, a history row opening its result screen, swipe-delete, and statistics.
 */
@RunWith(RobolectricTestRunner::class)
class ProgressTabJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Advances the paused main looper by one second, running whatever is posted or delayed within
     * that time, such as list updates after a mode change.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun row(rv: RecyclerView, position: Int): View {
        // A row off screen has no view holder, so the list is scrolled to it and idled before the
        // lookup.
        rv.scrollToPosition(position)
        idle()
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Stores two breathing sessions, a meditation and a health test; the figures asserted below
     * follow from these exact values.
     */
    private fun record() {
        // As TrainingActivity builds its session: from the extras of the program's start intent.
        fun session(program: Int) = MTrainingManagerExtended(app, Intent().also { MTrainingManagerExtended(app, program).putExtra(it) })
        // Circle index 2 gives three cycles for program 1 and index 4 gives five for program 2,
        // the 3 + 5 = 8 cycles asserted later.
        session(1).apply { currentCircle = 2; timePassed = 300 }.save(true)
        session(2).apply { currentCircle = 4; timePassed = 600 }.save(true)
        // saveToDb stores the meditation as a row of ttrain with mode 1; the query below takes its
        // id as the newest such row.
        MMeditationManager(app).apply { name = "Calm" }.saveToDb()
        val db = PDBHelper(app).readableDatabase
        val c = db.rawQuery("select max(_id) from ttrain where mode = ?", arrayOf("1"))
        c.moveToFirst()
        val meditationId = c.getInt(0)
        c.close()
        db.close()
        // The extended manager is built for that program id and saves a 600 s meditation session.
        MMeditationManagerExtended(app, meditationId).apply { timePassed = 600 }.save()
        // The health times 5, 30, 6 and 45 s add up to the 86 s the health chart shows.
        MHealth(app, 5, 30, 6, 45).save()
    }

    /** Drags the row to the left as a finger does, then taps the delete button that the swipe uncovered. */
    private fun swipeAndTapDelete(activity: Activity, rv: RecyclerView, position: Int) {
        val item = row(rv, position)
        val loc = IntArray(2)
        item.getLocationInWindow(loc)
        // The gesture runs along the vertical middle of the row, starting 4 px inside its right
        // edge.
        val y = loc[1] + item.height / 2f
        val x = loc[0] + item.width - 4f
        // Events go to the window's decor view so they pass down the whole view tree to the list,
        // as real touches do.
        val root = activity.window.decorView
        // An off-screen canvas the size of the list, drawn into after each event so item
        // decorations and the row's movement are drawn as on a device.
        val canvas = Canvas(Bitmap.createBitmap(rv.width, rv.height, Bitmap.Config.ARGB_8888))
        // Every event of one gesture carries the time of its ACTION_DOWN.
        var down = SystemClock.uptimeMillis()
        fun send(action: Int, ex: Float) {
            // Each event is delivered and then 16 ms of looper time pass, about one frame.
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, ex, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            rv.draw(canvas)
        }
        send(MotionEvent.ACTION_DOWN, x)
        // Ten moves of a twelfth of the row width each drag the row 10/12 of its width to the
        // left.
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, x - i * item.width / 12f)
        send(MotionEvent.ACTION_UP, x - 10 * item.width / 12f)
        idle()
        rv.draw(canvas)
        // A new gesture needs a new down time; the tap lands at the starting x, which after the
        // swipe is over the uncovered delete button.
        down = SystemClock.uptimeMillis()
        send(MotionEvent.ACTION_DOWN, x)
        send(MotionEvent.ACTION_UP, x)
        idle()
    }

    @Test
    fun eachModeShowsTheSessionsAndLeadsOn() {
        record()
        // The viewStat extra is passed so MainActivity opens on the progress tab checked below.
        val intent = Intent(app, MainActivity::class.java).putExtra("viewStat", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        // Intents started during launch are dropped, so nextStartedActivity below returns only
        // those caused by clicks.
        shadowOf(app).clearNextStartedActivities()
        val rv = main.findViewById<RecyclerView>(R.id.fpRV)

        // Progress mode: breathing totals and one stats row per program, longest first.
        assertTrue(row(rv, 0).findViewById<View>(R.id.fpSelector1).isSelected)
        // Totals for the breathing sessions: 300 + 600 = 900 s over 2 sessions.
        val totals = row(rv, 2)
        assertEquals(MUtils.getTimeWriteNamedShort(app, 900), text(totals, R.id.pptValue1))
        assertEquals("2", text(totals, R.id.pptValue2))
        // 8 is the 3 + 5 cycles of the two sessions.
        assertEquals(MUtils.getCycleLength(900, 8).toString(), text(totals, R.id.pptValue4))
        val stats = row(rv, 4).findViewById<RecyclerView>(R.id.ppsRV)
        // Program 2's 600 s, 5-cycle session comes before program 1's 300 s, 3-cycle one; each
        // program has one session.
        listOf(Triple(2, 600, 5), Triple(1, 300, 3)).forEachIndexed { i, (program, length, cycles) ->
            val r = stats.findViewHolderForAdapterPosition(i)!!.itemView
            assertEquals(MPrograms.getPName(app, program), text(r, R.id.ppslName))
            assertEquals(MUtils.getTimeWriteNamedShort(app, length), text(r, R.id.ppslTime))
            assertEquals("1", text(r, R.id.ppslAdding1))
            assertEquals("$cycles", text(r, R.id.ppslAdding4))
        }

        // The charts row under the stats opens StatisticsActivity; in all-time mode its charts hold the breathing sessions only.
        row(rv, 5).performClick()
        val statIntent = shadowOf(app).nextStartedActivity
        assertEquals(StatisticsActivity::class.java.name, statIntent.component!!.className)
        val stat = Robolectric.buildActivity(StatisticsActivity::class.java, statIntent).setup().get()
        // astNext steps to the next period, and astCurrent then names the all-time one.
        stat.findViewById<View>(R.id.astNext).performClick()
        assertEquals(app.getString(R.string.astCurrent1), text(stat.window.decorView, R.id.astCurrent))
        // Adds up the y values of the first data set of a line chart.
        fun sum(id: Int) = stat.findViewById<LineChart>(id).data.getDataSetByIndex(0).entries.sumOf { it.y.toDouble() }
        assertEquals(15.0, sum(R.id.astWorkouts), 0.01)
        // 8 again is the 3 + 5 cycles, with the meditation and the health test left out.
        assertEquals(8.0, sum(R.id.astCircles), 0.01)

        // Health mode: the test's level and its total on the chart.
        row(rv, 0).findViewById<View>(R.id.fpSelector2).performClick()
        idle()
        // The expected level is computed by MHealth from the same times rather than written out.
        val level = MHealth(app, 5, 30, 6, 45).level
        assertEquals(app.getString(R.string.level) + " " + level, text(row(rv, 1), R.id.phtLevel))
        val chart = row(rv, 3).findViewById<BarChart>(R.id.phcChart)
        // 86 is 5 + 30 + 6 + 45, the health test's total seconds, as the first bar.
        assertEquals(86f, chart.data.getDataSetByIndex(0).getEntryForIndex(0).y)

        // History mode: every session; a row opens its own result screen with its id.
        row(rv, 0).findViewById<View>(R.id.fpSelector3).performClick()
        idle()
        // Position 0 is the selector row, so 5 items are that row plus four sessions: two
        // breathing, one meditation and one health test.
        assertEquals(5, rv.adapter!!.itemCount)
        val db = PDBHelper(app).readableDatabase
        val c = db.rawQuery("select _id, mode, trainId from ttraindone", null)
        val screens = mutableMapOf<String, Pair<String, Int>>()
        while (c.moveToNext()) {
            // Builds the name each history row should show for a stored session and pairs it with
            // its result screen and id; the meditation row shows its name after the meditation
            // label.
            val name = when (c.getInt(1)) {
                0 -> MPrograms.getPName(app, c.getInt(2))
                1 -> app.getString(R.string.meditation) + ": Calm"
                else -> app.getString(R.string.health_test)
            }
            // The mode value indexes this list: 0 breathing, 1 meditation, 2 health test.
            val screen = listOf(TrainingDoneActivity::class.java, MeditationEndActivity::class.java, HealthEndActivity::class.java)[c.getInt(1)]
            screens[name] = screen.name to c.getInt(0)
        }
        c.close()
        // Four distinct names mean a row's shown name identifies its session.
        assertEquals(4, screens.size)
        for (p in 1..4) {
            val item = row(rv, p)
            // getValue fails if a row shows a name that matches no stored session.
            val expected = screens.getValue(text(item, R.id.phlmName))
            item.performClick()
            val opened = shadowOf(app).nextStartedActivity
            // TR_ID carries the session's _id to the result screen.
            assertEquals(expected, opened.component!!.className to opened.getIntExtra("TR_ID", 0))
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(expected.first) as Class<Activity>, opened).setup().get()
            // Each result screen, built from the intent it was sent, must not finish itself on
            // start.
            assertTrue(!screen.isFinishing)
        }

        // Swiping the first row and tapping its delete button removes it from ttraindone.
        val deleted = screens.getValue(text(row(rv, 1), R.id.phlmName)).second
        swipeAndTapDelete(main, rv, 1)
        val left = db.rawQuery("select _id from ttraindone", null)
        val ids = mutableListOf<Int>()
        while (left.moveToNext()) ids.add(left.getInt(0))
        left.close()
        db.close()
        assertEquals(3, ids.size)
        assertTrue(deleted !in ids)
        // The list drops the row as well: the selector plus three sessions.
        assertEquals(4, rv.adapter!!.itemCount)
    }
}
