/*
 * Walks the program editor under Robolectric twice. The first walk runs without pro access: gated
 * rows open the paywall and only the length is saved. The second runs with access granted in the
 * billing library: a new program is named, given two cycles, a background and a sound, saved,
 * found in the programs tab and started. open() builds each child screen from the intent its
 * parent started and stops the parent, and giveBack() returns the finished child's result and
 * brings the parent back. row() and the dialog steps idle the main looper so that lists and
 * dialogs are laid out before they are read.
 */
package taltelin.breathing.prana.meditate.edit

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.adapty.Adapty
import com.shawnlin.numberpicker.NumberPicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import taltelin.breathing.prana.meditate.BgEditActivity
import taltelin.breathing.prana.meditate.BreatheTypeDescriptionActivity
import taltelin.breathing.prana.meditate.BgViewActivity
import taltelin.breathing.prana.meditate.CycleEditActivity
import taltelin.breathing.prana.meditate.MainActivity
import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.resetSnackbarManager
import taltelin.breathing.prana.meditate.SoundsEditActivity
import taltelin.breathing.prana.meditate.TrainingActivity
import taltelin.breathing.prana.meditate.TrainingEditActivity
import taltelin.breathing.prana.meditate.TrainingStartActivity
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.classes.training.MTrainingManager
import taltelin.breathing.prana.meditate.classes.training.MTrainingManagerExtended
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.allprograms.AllProgramsListAdapter
import taltelin.breathing.prana.meditate.ui.music.MMusicBase
import java.time.Duration
import taltelin.breathing.prana.meditate.next

@RunWith(RobolectricTestRunner::class)
class TrainingEditTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs before and after each test, so access granted in one test does not carry into the next.
     */
    @Before
    @After
    fun notPaid() = Adapty.testReset()

    /**
     * snack() reads the current snackbar, which a manager left over from another test could hold
     * back.
     */
    @Before
    fun freshSnackbars() = resetSnackbarManager()

    /**
     * Moves the clock on by a second, so delayed tasks run as well as due ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The next screen started, checked to be [cls]. */

    private fun row(list: RecyclerView, position: Int): View {
        // A row that is off screen has no view holder until the list scrolls and lays out; without
        // the idle, the !! below would throw.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Searches only the latest dialog; a missing id fails at once, since the result is declared
     * non-null.
     */
    private fun inDialog(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    private fun snack(activity: Activity): String =
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()

    private fun openProgramsTab(main: MainActivity): RecyclerView {
        // Empties the queue of started screens, so later next() calls see only what this test's
        // clicks start.
        while (shadowOf(app).nextStartedActivity != null) Unit // onboarding and paywall of a first start
        main.findViewById<View>(R.id.navigation_programs).performClick()
        idle()
        return main.findViewById(R.id.fspRV)
    }

    /** Opens the screen [parent] asked for, which stops [parent] as the system does. */
    private fun <T : Activity> open(parent: ActivityController<out Activity>, cls: Class<T>): ActivityController<T> {
        // The child is built from the intent the parent actually started, and the parent is paused
        // and stopped only afterwards, as on a device.
        val child = Robolectric.buildActivity(cls, next(cls)).setup()
        parent.pause().stop()
        return child
    }

    /** [child] has finished: its result goes back to [parent], which comes to the front again. */
    private fun giveBack(parent: ActivityController<out Activity>, child: Activity) {
        assertTrue(child.isFinishing)
        // The child's own intent serves as the request the result answers, with the code and data
        // the child set before finishing.
        shadowOf(parent.get()).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        parent.restart().resume()
    }

    private fun setProportions(cycleRow: View, vararg values: Int) {
        cycleRow.findViewById<View>(R.id.lciParent).performClick()
        // Fills the four pickers in order from values, so fewer than four values throws.
        listOf(R.id.dcpN1, R.id.dcpN2, R.id.dcpN3, R.id.dcpN4).forEachIndexed { i, id ->
            (inDialog(id) as NumberPicker).value = values[i]
        }
        inDialog(R.id.dcpSave).performClick()
        idle()
    }

    @Test
    fun withoutProTheEditorChangesWhatIsFreeAndGatedPartsOpenThePaywall() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val programs = openProgramsTab(main)
        row(programs, programs.adapter!!.itemCount - 1).performClick() // "create"
        // Without pro, the create tile opens the paywall with feature code 0, and the background
        // row below opens it with code 3.
        assertEquals(0, next(MoneyActivity::class.java).getIntExtra("premiumFeatureCode", -1))

        val start = Robolectric.buildActivity(TrainingStartActivity::class.java,
            Intent(app, TrainingStartActivity::class.java).putExtra(TrainingStartActivity.TRAINING_ID, 1)).setup()
        shadowOf(start.get()).clickMenuItem(R.id.menu_ts_edit)
        val edit = open(start, TrainingEditActivity::class.java).get()
        val rows = edit.findViewById<RecyclerView>(R.id.ateRV)

        row(rows, 8).performClick() // background
        assertEquals(3, next(MoneyActivity::class.java).getIntExtra("premiumFeatureCode", -1))
        row(rows, 4).performClick() // breath type of a seeded program
        idle()
        // Seeded programs refuse a breath type change and say so in a snackbar.
        assertEquals(edit.getString(R.string.requestCycleChangeNo), snack(edit))

        // Expected length: updateLength(600) on program 1 gives whole cycles within 600 seconds,
        // which the 10 min 0 s dialog should store too.
        val tenMinutes = MTrainingManager(app, 1).apply { updateLength(600) }.length // whole cycles within 10 min
        row(rows, 0).performClick() // length: 10 min 0 s
        (inDialog(R.id.dtpN1) as NumberPicker).value = 10
        (inDialog(R.id.dtpN2) as NumberPicker).value = 0
        inDialog(R.id.dtpSave).performClick()
        row(rows, 4).findViewById<View>(R.id.ate6Question).performClick() // what the breath types are
        val types = Robolectric.buildActivity(BreatheTypeDescriptionActivity::class.java, next(BreatheTypeDescriptionActivity::class.java)).setup().get()
        for (text in listOf(R.string.breathType0D, R.string.breathType1D, R.string.breathType2D)) {
            val found = ArrayList<View>()
            types.window.decorView.findViewsWithText(found, app.getString(text), View.FIND_VIEWS_WITH_TEXT)
            // Each of the three descriptions appears once on the screen and is visible.
            assertTrue(found.single().isShown)
        }
        shadowOf(edit).clickMenuItem(R.id.menu_training_edit_save)
        assertTrue(edit.isFinishing)

        assertEquals(tenMinutes, MTrainingManager(app, 1).length)
        start.restart().resume()
        // The start screen, once resumed, shows the new length in its duration text.
        assertEquals(MUtils.getTimeWriteAppendToMin(app, tenMinutes), start.get().findViewById<TextView>(R.id.amtsDuration).text.toString())
    }

    @Test
    fun withProAProgramIsCreatedListedAndStartedWithItsOwnCycles() {
        Adapty.testGrantAccessLevel("premium", "prana.meditate.pro.year")
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(Money.isProEnabled(app))
        val programs = openProgramsTab(mainController.get())
        row(programs, programs.adapter!!.itemCount - 1).performClick() // "create"
        val editor = open(mainController, TrainingEditActivity::class.java)
        val edit = editor.get()
        val rows = edit.findViewById<RecyclerView>(R.id.ateRV)

        // Saving without a name keeps the editor open and shows ateNameNo.
        shadowOf(edit).clickMenuItem(R.id.menu_training_edit_save) // no name yet
        idle()
        assertFalse(edit.isFinishing)
        assertEquals(edit.getString(R.string.ateNameNo), snack(edit))
        edit.findViewById<EditText>(R.id.ateName).setText("Slow breath")

        row(rows, 1).performClick()
        val cycles = open(editor, CycleEditActivity::class.java).get()
        val cycleList = cycles.findViewById<RecyclerView>(R.id.acmRv)
        setProportions(row(cycleList, 0), 4, 2, 6, 0)
        // Row 1 holds the add button after the single cycle; the added cycle then takes row 1 and
        // gets 3:0:3:0.
        row(cycleList, 1).findViewById<View>(R.id.lcbAdd).performClick()
        idle()
        setProportions(row(cycleList, 1), 3, 0, 3, 0)
        shadowOf(cycles).clickMenuItem(R.id.menu_cycle_manager_save)
        giveBack(editor, cycles)

        row(rows, 8).performClick()
        val bg = open(editor, BgEditActivity::class.java).get()
        val bgList = bg.findViewById<RecyclerView>(R.id.abeRv)
        row(bgList, 5).performClick()
        // A second click on the chosen background opens its preview instead of choosing it again.
        row(bgList, 5).performClick() // the chosen one again: its preview
        val preview = Robolectric.buildActivity(BgViewActivity::class.java, next(BgViewActivity::class.java)).setup().get()
        assertEquals(5, preview.intent.getIntExtra(BgViewActivity.BG_ID, -1))
        preview.findViewById<View>(R.id.abgvClose).performClick()
        assertTrue(preview.isFinishing)
        shadowOf(bg).clickMenuItem(R.id.menu_cycle_manager_save)
        giveBack(editor, bg)

        row(rows, 6).performClick()
        val sounds = open(editor, SoundsEditActivity::class.java).get()
        idle() // the asset pack delivers the extra sounds
        assertEquals(sounds.getString(R.string.assetsLoaded), ShadowToast.getTextOfLatestToast())
        sounds.findViewById<View>(R.id.aspBgMore).performClick()
        // Sound row 5 is chosen in the dialog; the screen then shows the name MMusicBase gives for
        // 5.
        row(inDialog(R.id.dssRv) as RecyclerView, 5).performClick()
        inDialog(R.id.dssSave).performClick()
        idle()
        assertEquals(MMusicBase(sounds, 0).getName(5), sounds.findViewById<TextView>(R.id.aspBgName).text.toString())
        // The up button leaves the sounds screen, and its result still goes back to the editor.
        shadowOf(sounds).clickMenuItem(android.R.id.home)
        giveBack(editor, sounds)

        shadowOf(edit).clickMenuItem(R.id.menu_training_edit_save)
        assertTrue(edit.isFinishing)
        val db = PDBHelper(app).readableDatabase
        // User-made programs are the editable, undeleted rows; exactly one must exist.
        val c = db.rawQuery("select _id, name, cycles, imageId, soundsSettings from ttrain where isEditable = 1 and deleted = 0", null)
        assertEquals(1, c.count)
        c.moveToFirst()
        val id = c.getInt(0)
        assertEquals("Slow breath", c.getString(1))
        // Cycles are stored as colon-joined proportions, one group per cycle, separated by a
        // space.
        assertEquals("4:2:6:0 3:0:3:0", c.getString(2))
        assertEquals(5, c.getInt(3))
        // The bg entry carries 5, the row picked in the sound dialog.
        assertEquals("bg:5:0.5:1 cycle:0:0.5:1 metro:0:0.5:1:0 tts:1", c.getString(4))
        c.close()
        db.close()

        // Restarting main reloads the programs tab, where the new tile is found by the id just
        // read.
        mainController.restart().resume()
        val list = programs.adapter as AllProgramsListAdapter
        val tile = row(programs, (0 until list.itemCount).first { list.getData(it) == id })
        assertEquals("Slow breath", tile.findViewById<TextView>(R.id.ltv2Name).text.toString())
        tile.performClick()
        val start = Robolectric.buildActivity(TrainingStartActivity::class.java, next(TrainingStartActivity::class.java)).setup().get()
        assertEquals("Slow breath", start.findViewById<TextView>(R.id.amtsProgramName).text.toString())
        start.findViewById<View>(R.id.amtsStart).performClick()
        val run = next(TrainingActivity::class.java)
        assertEquals("4:2:6:0 3:0:3:0", run.getStringExtra(MTrainingManagerExtended.mtm_circles))
        val training = MTrainingManagerExtended(app, run) // as TrainingActivity reads its intent
        // Each proportion unit becomes 3 here: 4:2:6:0 gives 12, 6, 18, 0 and 3:0:3:0 gives 9, 0,
        // 9, 0.
        assertEquals(listOf(12f, 6f, 18f, 0f), training.circles[0].breatheTime)
        assertEquals(listOf(9f, 0f, 9f, 0f), training.circles[1].breatheTime)
    }
}
