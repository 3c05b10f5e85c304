/*
 * Checks progress rules under Robolectric against the app's own database: the health level and
 * bars computed from four breath times, what a saved session keeps and how it feeds the journal,
 * the lookup of the previous session of a kind, the home statistics, the order and month headers
 * of the journal list, and backup and restore through BackupActivity and BackupHelper. Each test
 * writes rows through the app's record classes and reads them back with SQL through count or
 * PDBHelper, or from the views a screen builds. Each test expects to start with no stored
 * sessions, as its first counts show.
 */
package taltelin.breathing.prana.meditate.progress

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import taltelin.breathing.prana.meditate.BackupActivity
import taltelin.breathing.prana.meditate.LegendActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.GetHomeDataUseCase
import taltelin.breathing.prana.meditate.classes.MHealth
import taltelin.breathing.prana.meditate.classes.MTrainDone
import taltelin.breathing.prana.meditate.classes.ach.MAchData
import taltelin.breathing.prana.meditate.classes.training.MTrainingManagerExtended
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.backup.BackupHelper
import taltelin.breathing.prana.meditate.ui.legend.MLegend
import java.io.File
import taltelin.breathing.prana.meditate.count

@RunWith(RobolectricTestRunner::class)
class ProgressRulesTest {
    /**
     * Robolectric's application context, passed to every record class and to PDBHelper so all of
     * them reach the same database.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()


    /**
     * Runs the tasks already queued on the paused main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun healthLevelIsTheMeanOfTheFourHoldLevels() {
        // In and out rise one level per 6 s, the two holds one per 5 s, each capped at 10; the mean rounds down.
        val levels = mapOf(
            listOf(0, 0, 0, 0) to 1,
            listOf(6, 5, 6, 5) to 2,
            listOf(30, 25, 30, 25) to 6,
            listOf(59, 49, 59, 49) to 10,
            listOf(300, 300, 300, 300) to 10,
            listOf(18, 0, 18, 0) to 2, // 4 + 1 + 4 + 1 = 10
            listOf(5, 30, 6, 45) to 5, // 1 + 7 + 2 + 10 = 20
        )
        // The time list is the assertion message, so a failure names the times that gave the wrong
        // level; e.g. 30, 25, 30, 25 gives 30 / 6 + 1 = 6 for in and out and 25 / 5 + 1 = 6 for
        // each hold, a mean of 6.
        for ((t, level) in levels) assertEquals("$t", level, MHealth(app, t[0], t[1], t[2], t[3]).level)
        // gelLevelBar takes a position from 0 to 3 in the same order as the constructor's times,
        // so this list pairs each time with its bar fraction.
        val bars = MHealth(app, 30, 25, 120, 0).let { h -> (0..3).map { h.gelLevelBar(it) } }
        // By these values 30 s in and 25 s hold each sit at half the scale, 120 s out is clipped
        // to full and a 0 s hold is empty.
        assertEquals(listOf(0.5f, 0.5f, 1f, 0f), bars)
    }

    @Test
    fun savedSessionsKeepWhatWasDoneAndFeedTheHomeStatistics() {
        // As TrainingActivity builds it: program 1 is 3 s in and 7.5 s out per circle; two circles
        // are done and the third is under way.
        val session = MTrainingManagerExtended(app, Intent().also { MTrainingManagerExtended(app, 1).putExtra(it) })
            .apply { currentCircle = 2; timePassed = 150 }
        // MTrainDone built from the running session copies its figures; this save() inserts the
        // first row and its journal entry.
        MTrainDone(app, session).save()
        // The constructor without an id loads the newest stored session, here the one just saved.
        val first = MTrainDone(app)
        // Only finished circles count toward the times: 2 × 3 s in gives 6 and 2 × 7.5 s out gives
        // 15, and this program has no holds.
        assertEquals(listOf(6, 0, 15, 0), first.time)
        // cycles is 3 because the circle under way counts as well, length is the 150 s passed, and
        // mode 0 marks a breathing session.
        assertEquals(listOf(3, 150, 0), listOf(first.cycles, first.length, first.mode))
        // The stored name is the program's name from MPrograms.
        assertEquals(MPrograms.getPName(app, 1), first.name)

        // Saving a stored session again changes its row and adds no journal entry.
        first.comments = "slow"
        // first now has a real id, so save() takes the update path rather than the insert path
        // used for id -1.
        first.save()
        assertEquals("slow", MTrainDone(app, first.id).comments)
        assertEquals(1, count("select count(*) from ttraindone"))
        assertEquals(1, count("select count(*) from tlegend where lMode = ${MLegend.LegendMode.BREATHING.value}"))

        // A 10 s breathing session, which the home statistics below must leave out.
        MTrainDone(app, -1).apply { trainId = 2; length = 10 }.save()
        // mode 1 marks a meditation; this is the row getTopIdBefore must find.
        MTrainDone(app, -1).apply { trainId = 20; mode = 1; length = 600 }.save()
        val meditation = MTrainDone(app).id
        // The health test lands between the two meditations, so the lookup has a row of another
        // mode to skip.
        MHealth(app, 5, 30, 6, 45).save()
        MTrainDone(app, -1).apply { trainId = 20; mode = 1; length = 300 }.save()
        // The previous session of the latest one's own kind, skipping the health test in between.
        val latest = MTrainDone(app)
        assertEquals(meditation, latest.getTopIdBefore(latest.mode))
        assertEquals(2, MTrainDone.getAllTrainCompletedCnt(app))

        // Home counts breathing sessions over 10 s only: one session, 150 s = 2 whole minutes.
        val stats = PDBHelper(app).readableDatabase.use { GetHomeDataUseCase(it).getHomeStatistics() }
        // The 10 s session of program 2 is at the limit and left out, and the meditations and the
        // health test are not breathing sessions.
        assertEquals(GetHomeDataUseCase.HomeStatisticsData(1, 2, 1.2f), stats)
    }

    @Test
    fun journalListsNewestFirstWithAHeaderForEachMonth() {
        // Three journal entries are added directly; the BREATHING one comes from saving the
        // session below.
        MLegend.addLegend(app, MLegend.LegendMode.WELCOME, -1, "")
        MLegend.addLegend(app, MLegend.LegendMode.HEALTH_TEST_LEVEL_UP, -1, "4")
        MTrainDone(app, -1).apply { trainId = 1; name = "Box"; length = 300 }.save()
        MLegend.addLegend(app, MLegend.LegendMode.ACH, -1, "2")
        // Each mode occurs once, so updating by lMode dates exactly one row; the dates fall in
        // three months, two of them in March.
        val dates = mapOf(
            MLegend.LegendMode.WELCOME to "2024-01-05 10:00",
            MLegend.LegendMode.HEALTH_TEST_LEVEL_UP to "2024-02-10 07:00",
            MLegend.LegendMode.BREATHING to "2024-03-02 09:00",
            MLegend.LegendMode.ACH to "2024-03-20 08:00",
        )
        PDBHelper(app).writableDatabase.use { db ->
            for ((mode, date) in dates) db.execSQL("update tlegend set mdate = ? where lMode = ?", arrayOf(date, mode.value))
        }

        // LegendActivity reads the journal when it is built, after the dates were rewritten.
        val screen = Robolectric.buildActivity(LegendActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.aleRv)
        // Robolectric does no real layout pass, so the list is measured and laid out by hand; 5000
        // px of height leaves room to attach all four entries as children.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 5000)
        // Child 0 is skipped, so rows holds only the four entries in display order.
        val rows = (1 until rv.childCount).map { rv.getChildAt(it) }
        fun name(v: View) = v.findViewById<TextView>(R.id.llName).text.toString()
        // Newest first: 20 March, 2 March, February, January; the ACH entry shows the
        // achievement's name and the BREATHING entry the session's name.
        assertEquals(listOf(
            app.getString(R.string.legend_ach) + ":\n" + MAchData.getName(app, 2),
            app.getString(R.string.legend_bre) + ":\nBox",
            app.getString(R.string.legend_new_level) + ":\n4",
            app.getString(R.string.legend_greetings),
        ), rows.map { name(it) })
        // The first entry of each month carries the month header; the last hides its divider.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.llsSeparator).visibility })
        // The header must match 20 March 2024 formatted as month and year by MUtils.
        val month = MUtils.getDateLine(MUtils.getCalendarDate("2024-03-20 08:00"), MUtils.DateType.MON_YEAR)
        assertEquals(month, rows[0].findViewById<TextView>(R.id.llssDate).text.toString())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.llDivBottom).visibility })
    }

    @Test
    fun backupNeedsWritableStorageAndARestoreLeavesNoTemporaryFiles() {
        // One stored session, so the backup taken later holds exactly one row.
        MTrainDone(app, -1).apply { trainId = 1; length = 300 }.save()
        // Read-only storage makes the backup attempt through the screen fail.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY)
        val activity = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.abdBackup).performClick()
        // Queued main-thread tasks are run until backupInProgress turns false, after which the
        // toast and the list are final.
        while (activity.backupInProgress) idle()
        assertEquals(app.getString(R.string.backupCreateError), ShadowToast.getTextOfLatestToast())
        // No file was written, so the helper lists no backup.
        assertTrue(activity.backupHelper!!.backupList.isEmpty())

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // A separate helper on the same activity; getFolder() runs first because the helper's path
        // is used below.
        val helper = BackupHelper(activity).apply { getFolder() }
        // doBackup returns true here, and the file holds the single session.
        assertTrue(helper.doBackup(false))
        // A second row after the backup, so a restore shows as a drop back to one.
        MTrainDone(app, -1).apply { trainId = 1; length = 300 }.save()
        // A backup file that is gone by the time it is restored leaves the data as it is.
        helper.restoreFile(File(helper.path, "gone.db"))
        assertEquals(app.getString(R.string.norescopy), ShadowToast.getTextOfLatestToast())
        assertEquals(2, count("select count(*) from ttraindone"))

        // single() also checks that exactly one backup file exists.
        helper.restoreFile(helper.backupList.single())
        assertEquals(app.getString(R.string.datarestored), ShadowToast.getTextOfLatestToast())
        // The restored data replaces the current data: the session added after the backup is gone.
        assertEquals(1, count("select count(*) from ttraindone"))
        // mbreathing is the database name; any file in its folder with restore in its name would
        // be left over from restoring.
        val dbDir = app.getDatabasePath("mbreathing").parentFile!!
        assertEquals(emptyList<String>(), dbDir.list()!!.filter { it.contains("restore") })
    }
}
