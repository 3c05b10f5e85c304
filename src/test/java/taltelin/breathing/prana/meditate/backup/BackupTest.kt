/*
 * Drives the backup screen under Robolectric against the app's real database. saveSession() fills
 * the session table, sessions() counts it, and the screen's buttons, rows and dialogs are clicked
 * to back up, pick, restore, share and delete. pick(), restoreFirst() and choose() build on one
 * another, and each step idles the main looper because the clicks post their dialogs and results
 * to it. The picked-file tests check that a restore refuses files that are not databases or that
 * carry a higher version, and that the session count stays where it was.
 */
package taltelin.breathing.prana.meditate.backup

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import taltelin.breathing.prana.meditate.BackupActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.MTrainDone
import taltelin.breathing.prana.meditate.db.PDBHelper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Marks external storage as mounted before each test, as the backup folder checked below lies
     * under the external files directory.
     */
    @Before
    fun mountStorage() = ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)

    @Test
    fun backupIsMadeRestoredSharedAndDeleted() {
        // Two sessions go into the backup; a third added after it lets the restore be seen
        // bringing the count back to 2.
        saveSession()
        saveSession()
        val activity = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.abdBackup).performClick()
        // The copy runs on Dispatchers.IO; the main looper takes the result back.
        while (activity.backupInProgress) idle()
        val list = activity.findViewById<RecyclerView>(R.id.abdRV)
        assertEquals(1, list.adapter!!.itemCount)
        val backup = activity.backupHelper!!.backupList.single()
        assertEquals(File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Backup"), backup.parentFile)

        saveSession()
        assertEquals(3, sessions())
        restoreFirst(list)
        assertEquals(activity.getString(R.string.datarestored), ShadowToast.getTextOfLatestToast())
        assertEquals(2, sessions())

        choose(list, 1)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val uri = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        // The share goes through the app's content provider authority with a backup path, not
        // through the file path itself.
        assertEquals("content://taltelin.breathing.prana.meditate.provider/backup/${backup.name}", uri.toString())

        choose(list, 2)
        assertEquals(false, backup.exists())
        // With the only backup deleted, the list hides and the empty view shows.
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.abdND).visibility)
    }

    @Test
    fun aPickedFileThatIsNotADatabaseIsListedButNotRestored() {
        saveSession()
        val picked = File(app.cacheDir, "notes.txt").apply { writeText("not a database") }
        val activity = pick(picked)
        // The picked file is copied into the backup folder as it is; the restore is what refuses it.
        val list = activity.findViewById<RecyclerView>(R.id.abdRV)
        assertEquals(1, list.adapter!!.itemCount)
        restoreFirst(list)
        assertEquals(activity.getString(R.string.restoreInvalidFile), ShadowToast.getTextOfLatestToast())
        assertEquals(1, sessions())
    }

    @Test
    fun aDatabaseOfANewerVersionIsRefusedAndTheCurrentOneKept() {
        saveSession()
        val picked = File(app.cacheDir, "newer.db")
        // Setting version writes the file's user version, here a newer one, so the restore refuses
        // it with norescopy.
        SQLiteDatabase.openOrCreateDatabase(picked, null).apply { version = 99; close() }
        val activity = pick(picked)
        restoreFirst(activity.findViewById(R.id.abdRV))
        assertEquals(activity.getString(R.string.norescopy), ShadowToast.getTextOfLatestToast())
        assertEquals(1, sessions())
    }

    /** Opens the backup screen and picks [file] through its open button. */
    private fun pick(file: File): BackupActivity {
        val activity = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.abdOpen).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The open button wraps its GET_CONTENT request in another intent, so the action is read
        // from EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // Answers the request as a picker would, with a file URI to the prepared file.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
        return activity
    }

    /** Restores the first backup of [list] and confirms the dialog. */
    private fun restoreFirst(list: RecyclerView) {
        choose(list, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
    }

    /** Taps a backup row, then entry [action] of DialogSelector (0 restore, 1 share, 2 delete). */
    private fun choose(list: RecyclerView, action: Int) {
        idle()
        // Always row 0, so these helpers act on the first listed backup;
        // findViewHolderForAdapterPosition gives null until the list is laid out, hence the idle
        // before it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val selector = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dseRV)
        idle()
        selector.findViewHolderForAdapterPosition(action)!!.itemView.performClick()
        idle()
    }

    /**
     * Each call adds one row to ttraindone, the table sessions() counts.
     */
    private fun saveSession() = MTrainDone(app, -1).apply {
        trainId = 1
        length = 300
        cycles = 10
    }.save()

    private fun sessions(): Int {
        val db = PDBHelper(app).readableDatabase
        val c = db.rawQuery("select count(*) from ttraindone", null)
        c.moveToFirst()
        val n = c.getInt(0)
        c.close()
        db.close()
        return n
    }

    /**
     * idle() runs only tasks already due and does not move the clock on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
