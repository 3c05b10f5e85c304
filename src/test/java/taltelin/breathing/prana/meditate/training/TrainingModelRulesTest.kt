package taltelin.breathing.prana.meditate.training

import android.app.Application
import android.content.ContentValues
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.meditation.MMeditationManager
import taltelin.breathing.prana.meditate.classes.meditation.MMeditationManagerExtended
import taltelin.breathing.prana.meditate.classes.training.MCycle
import taltelin.breathing.prana.meditate.classes.training.MCycleManager
import taltelin.breathing.prana.meditate.classes.training.MDifficulty
import taltelin.breathing.prana.meditate.classes.training.MTrainingManager
import taltelin.breathing.prana.meditate.classes.training.MTrainingManagerExtended
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.ui.music.MSoundsProfile
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TrainingModelRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Number formats of a locale that writes a decimal comma. */
    private fun <T> inGerman(block: () -> T): T {
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try { return block() } finally { Locale.setDefault(saved) }
    }

    @Test
    fun cycleLineGivesEachPhaseItsSeconds() {
        val none = mutableListOf(0, 0, 0, 0)
        // proportion × seconds per unit (p), "!" = seconds as written, r repeats, t type, w-a-b ways
        val c = MCycle("2:1!:3:0:p2:r3:t1:w3-4", 3f, 0, none)
        assertEquals(listOf(4f, 1f, 6f, 0f), c.breatheTime)
        assertEquals(11f, c.timeOnly)
        assertEquals(33f, c.time)
        assertEquals(1, c.breatheType)
        assertEquals(listOf(3, 0, 4, 0), c.breatheWay)
        // an empty line is the default cycle 1:0:2.5:0
        assertEquals(listOf(3f, 0f, 7.5f, 0f), MCycle("", 3f, 0, none).breatheTime)
        // a level's numbers are added to the proportions, or multiply them when a sixth number is 1
        assertEquals(listOf(5f, 1f, 5f, 0f), MCycle("2:1!:2:0", 2f, 0, none, listOf(0.5f, 0.5f, 0.5f, 0f, 0.1f)).breatheTime)
        assertEquals(listOf(6f, 1f, 6f, 0f), MCycle("2:1!:2:0", 2f, 0, none, listOf(1.5f, 1.5f, 1.5f, 1.5f, 0.5f, 1f)).breatheTime)
    }

    @Test
    fun editedCycleLinesAreWrittenAsTheyWereRead() {
        // a way chosen for the inhale only is kept, and the seconds per unit keep a decimal point
        val line = "4:2:6:0 2!:0:3:1:p2.5:t1:w1-0:r3 1:0:2.5:0 3.5!:0:1.5:0"
        assertEquals(line, inGerman { MCycleManager(app, 3f, line).getCircleLine() })
        // a new time a unit keeps the halves and the fixed seconds
        val none = mutableListOf(0, 0, 0, 0)
        assertEquals(listOf(3.5f, 0f, 3f, 0f), MCycle("3.5!:0:1.5:0", 3f, 0, none).apply { updateTimeInProportions(2f) }.breatheTime)
    }

    @Test
    fun lengthHoldsWholePassesOfTheCyclesOrDropsTrailingOnes() {
        fun plan(cycles: String, seconds: Int) = MTrainingManager(app).apply { lineCircles = cycles; updateLength(seconds) }
        // one pass of 2:1:2:1 at 3 s a unit is 18 s: 100 s holds 5 passes
        val five = plan("2:1:2:1", 100)
        assertEquals(5, five.circles.size)
        assertTrue("${five.length}", five.length in 90..91)
        // repeats are part of a pass: 18 s in 3 cycles, so 40 s gives 2 passes of 3
        assertEquals(6, plan("1:0:1:0:r3", 40).circles.size)
        // shorter than one pass (12 s + 6 s): the last cycle goes
        val cut = plan("2:0:2:0 1:0:1:0", 15)
        assertEquals(1, cut.circles.size)
        assertEquals(12, cut.length)
    }

    @Test
    fun sessionKeepsTheBreatheWaysAndSkipsEmptyPhases() {
        MTrainingManager(app).apply {
            name = "Ways"
            lineCircles = "2:0:2:0 0!:0!:3:1:w3-4"
            setBreatheWay("1:2")
            updateLength(30)
            saveToDb()
            saveToDb() // saved again, as the editor may: still one program
        }
        val db = PDBHelper(app).readableDatabase
        assertEquals(1, db.rawQuery("select _id from ttrain where name = 'Ways'", null).use { it.count })
        val id = db.rawQuery("select max(_id) from ttrain", null).use { it.moveToFirst(); it.getInt(0) }
        db.close()
        // as TrainingActivity.start hands the program to the running screen
        val intent = Intent()
        MTrainingManagerExtended(app, id).putExtra(intent)
        val s = MTrainingManagerExtended(app, intent)
        assertEquals(listOf(listOf(1, 0, 2, 0), listOf(3, 0, 4, 0)), s.circles.map { it.breatheWay })

        val steps = mutableListOf(s.currentCircle to s.currentStep)
        while (s.setNextStep()) {
            steps += s.currentCircle to s.currentStep
            if (steps.size == 3) assertEquals(
                app.getString(R.string.breatheExhale).uppercase() + ". " + app.resources.getStringArray(R.array.breathWay)[4],
                s.stepToSpeak)
        }
        assertEquals(listOf(0 to 0, 0 to 2, 1 to 2, 1 to 3), steps)
    }

    @Test
    fun levelRisesAfterItsPeriodAndStopsAtTheLast() {
        val db = PDBHelper(app).writableDatabase
        fun set(difficulty: Int, settings: String) = db.update("ttrain",
            ContentValues().apply { put("difficulty", difficulty); put("difficultySettings", settings) }, "_id = 1", null)
        fun stored() = db.rawQuery("select difficulty, difficultySettings from ttrain where _id = 1", null)
            .use { it.moveToFirst(); it.getInt(0) to it.getString(1) }
        val levels = "0:0:0.2:0:0.1 0:0:0.5:0:0.2"

        set(1, "1 2 0|$levels") // raise every 2nd finished session
        MDifficulty.increaseDifficulty(app, db, 1)
        assertEquals(1 to "1 2 1|$levels", stored())
        MDifficulty.increaseDifficulty(app, db, 1)
        assertEquals(2 to "1 2 0|$levels", stored())
        MDifficulty.increaseDifficulty(app, db, 1)
        MDifficulty.increaseDifficulty(app, db, 1)
        assertEquals(2 to "1 2 0|$levels", stored())
        // level 2 adds its 0.5 to the exhale of program 1 (1:0:2.5:0, 3 s a unit)
        assertEquals(listOf(3f, 0f, 9f, 0f), MTrainingManager(app, 1).apply { initCircles() }.circles[0].breatheTime)

        set(1, "0 1 0|$levels") // raising switched off
        MDifficulty.increaseDifficulty(app, db, 1)
        assertEquals(1 to "0 1 0|$levels", stored())
        db.close()
    }

    @Test
    fun meditationStepDataGivesItsSignalsAndIsSavedBack() {
        fun run(data: String, seconds: Int) = MMeditationManagerExtended(app, Intent()
            .putExtra(MMeditationManagerExtended.mtm_meditationData, data).putExtra(MMeditationManagerExtended.mtm_length, seconds))
        // 3 circles: one signal at each circle's start, the length cut to whole circles
        val circles = run("c3", 425)
        assertEquals(listOf(0, 141, 282), circles.dataForBar)
        assertEquals(423, circles.length)
        assertTrue(circles.needTimeSignal(141))
        assertFalse(circles.needTimeSignal(142))
        assertEquals(listOf(0, 30, 60, 90), run("t30", 100).dataForBar)
        assertEquals(listOf(0), run("", 100).dataForBar)
        // own steps: running sums below the length; unreadable values fall back (30 s, 3 circles)
        val own = run("f60:x:90", 120)
        assertEquals(listOf(60, 30, 90), own.typePersonalIntervals)
        assertEquals(listOf(0, 60, 90), own.dataForBar)
        assertEquals(30, run("t0", 100).typeIntervals)
        assertEquals(3, run("cx", 100).typeCircles)

        fun saved(type: Int, seconds: Int = 420, set: MMeditationManager.() -> Unit = {}) =
            MMeditationManager(app).apply { updateLength(seconds); meditationType = type; set(); prepareDataForSave() }.meditationData
        assertEquals("c4", saved(1) { typeCircles = 4 })
        assertEquals("", saved(2, 60) { typeIntervals = 90 }) // an interval longer than the session
        assertEquals("", saved(3)) // no own steps
    }

    @Test
    fun soundsLineIsReadAndWrittenBack() {
        val line = "bg:3:0.7:0 cycle:2:0.3:1 metro:1:0.8:4:1 tts:0"
        val p = MSoundsProfile(app, line)
        assertEquals(listOf(3, 2, 1, 4), listOf(p.musicBgId, p.musicCycleId, p.musicMetroId, p.musicMetroFreq))
        assertEquals(listOf(false, true, true, false), listOf(p.musicBgOn, p.musicCycleOn, p.musicMetroOn, p.musicTtsOn))
        assertEquals(line, inGerman { p.prepareMusicProfile() })
        // tokens with the wrong number of fields are skipped, unreadable values are the defaults
        assertEquals("", MSoundsProfile(app, "bg:5:0.9 metro:2:0.1:3:1:9 cycle:x:y:z tts:x").prepareMusicProfile())
    }
}
