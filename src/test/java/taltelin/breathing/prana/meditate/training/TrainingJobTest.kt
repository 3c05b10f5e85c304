package taltelin.breathing.prana.meditate.training

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import me.toptas.fancyshowcase.FancyShowCaseView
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
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.advanceInFrames
import taltelin.breathing.prana.meditate.TrainingActivity
import taltelin.breathing.prana.meditate.TrainingDoneActivity
import taltelin.breathing.prana.meditate.TrainingStartActivity
import taltelin.breathing.prana.meditate.classes.training.MTrainingManagerExtended
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.BProgressNew
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.oboarding.GreetingsActivity
import taltelin.breathing.prana.meditate.next

// The app's timers read System.currentTimeMillis(); instrumenting the app's package makes that
// call follow Robolectric's clock.
@Config(instrumentedPackages = ["taltelin.breathing.prana.meditate"])
@RunWith(RobolectricTestRunner::class)
class TrainingJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun advance(ms: Long) = advanceInFrames(ms)


    /** A column of the only ttraindone row. */
    private fun stored(column: String): Int {
        val db = PDBHelper(app).readableDatabase
        val c = db.rawQuery("select $column from ttraindone", null)
        assertEquals(1, c.count)
        c.moveToFirst()
        val value = c.getInt(0)
        c.close()
        db.close()
        return value
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun freeProgramRunsItsPhasesAndTheDoneScreenSavesIt() {
        // frames wait for the clock instead of moving it on, so the screen's animations don't
        // run the training's timers ahead
        ShadowChoreographer.setPaused(true)
        GreetingsActivity.setShowedGreetings(app)
        val mainC = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(app).clearNextStartedActivities()
        TrainingStartActivity.start(mainC.get(), 3)
        mainC.pause().stop()
        val start = Robolectric.buildActivity(TrainingStartActivity::class.java, next(TrainingStartActivity::class.java)).setup().get()
        start.findViewById<View>(R.id.amtsStart).performClick()
        assertTrue(start.isFinishing)

        val trainIntent = next(TrainingActivity::class.java)
        val plan = MTrainingManagerExtended(app, trainIntent)
        val phases = plan.circles[0].breatheTime
        val training = Robolectric.buildActivity(TrainingActivity::class.java, trainIntent).setup().get()
        val progress = training.findViewById<BProgressNew>(R.id.atBProgress)

        // program 3 has a pre-workout text: its start button opens the tutorial for a first-time user
        assertEquals(View.VISIBLE, training.findViewById<View>(R.id.atSplashScreenL).visibility)
        training.findViewById<View>(R.id.atSplashScreenStart).performClick()
        val decor = training.window.decorView as ViewGroup
        for (text in listOf(R.string.tutorial01v3, R.string.tutorial02v3, R.string.tutorial03v3, R.string.tutorial04v3, R.string.tutorial05v3)) {
            val overlay = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<FancyShowCaseView>().single()
            assertTrue(texts(overlay).contains(app.getString(text)))
            overlay.performClick()
        }
        assertEquals(View.VISIBLE, training.findViewById<View>(R.id.atCountDownTime).visibility)

        // the count-down ends after 5 s, then each phase lasts as long as the program's cycle gives it
        advance(5000)
        assertEquals(View.GONE, progress.visibility)
        advance(100)
        assertEquals(View.VISIBLE, progress.visibility)
        // Back asks whether to go back to the exercise; Continue does
        training.onBackPressedDispatcher.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.detText3), exit.findViewById<TextView>(R.id.detTitle).text.toString())
        exit.findViewById<View>(R.id.detContinue).performClick()
        for (step in 0 until 3) {
            // the step timer polls every 25 ms, so a phase ends at the first poll after its length
            advance((phases[step] * 1000).toLong())
            assertEquals(step, progress.step)
            advance(25)
            assertEquals(step + 1, progress.step)
        }

        var seconds = 0
        while (!training.isFinishing && seconds++ < 600) advance(1000)
        assertTrue(training.isFinishing)

        // the finished training is stored with the time it ran and the cycles it went through
        val planned = plan.circles.sumOf { it.breatheTime.sum().toDouble() }.toInt()
        val length = stored("length")
        // each cycle adds at most its 400 ms frame change and four 25 ms polls to the phases' sum
        assertTrue("length $length vs $planned", length in planned..planned + plan.circles.size)
        assertEquals(plan.circles.size, stored("cycles"))
        assertEquals(3, stored("trainId"))
        assertEquals(0, stored("mode"))

        val done = Robolectric.buildActivity(TrainingDoneActivity::class.java, next(TrainingDoneActivity::class.java)).setup().get()
        assertEquals(MUtils.getTimeWriteNamedShort(app, length), done.findViewById<TextView>(R.id.atdTime).text.toString())
        done.findViewById<View>(R.id.atdMood2).performClick()
        done.findViewById<View>(R.id.atdFinish).performClick()
        assertTrue(done.isFinishing)
        assertTrue(MainActivity.needShowAdOnReturn)
        assertEquals(2, stored("mood"))
        assertEquals(length, stored("length"))

        // back on MainActivity, the progress and home tabs count the session
        mainC.restart().resume()
        val main = mainC.get()
        val nav = main.findViewById<BottomNavigationView>(R.id.amNav)
        main.progressSelectorState = 0
        nav.selectedItemId = R.id.navigation_progress
        advance(100)
        assertEquals("1", main.findViewById<RecyclerView>(R.id.fpRV).findViewById<TextView>(R.id.pptValue2).text.toString())
        nav.selectedItemId = R.id.navigation_home
        advance(100)
        val home = main.findViewById<RecyclerView>(R.id.fhRV)
        var practises: TextView? = null
        for (i in 0 until home.adapter!!.itemCount) {
            home.scrollToPosition(i)
            advance(32)
            practises = practises ?: home.findViewById(R.id.hStatBlock1Num)
        }
        assertEquals("1", practises!!.text.toString())
    }
}
