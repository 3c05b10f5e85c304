/*
 * Opens the app database once and checks the seeded programs against the string arrays that
 * MPrograms reads names and pre-workout texts from, then checks the seeded achievement count.
 */
package taltelin.breathing.prana.meditate.db

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taltelin.breathing.prana.meditate.R

@RunWith(RobolectricTestRunner::class)
class ProgramsDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun firstOpenSeedsTheProgramsThatMProgramsNames() {
        val db = PDBHelper(context).readableDatabase
        // Seeded programs are ids 1 to PROGRAMS_COUNT; the bound goes in as a string argument.
        val seeded = db.rawQuery("select _id, cycles from ttrain where _id <= ? order by _id", arrayOf("${MPrograms.PROGRAMS_COUNT}"))
        assertEquals(MPrograms.PROGRAMS_COUNT, seeded.count)
        val names = context.resources.getStringArray(R.array.pNames)
        val commands = context.resources.getStringArray(R.array.pCommand)
        while (seeded.moveToNext()) {
            val id = seeded.getInt(0)
            assertTrue(seeded.getString(1).isNotEmpty())
            // Arrays start at 0 and ids at 1, so program 1 is checked against names[0].
            assertEquals(names[id - 1], MPrograms.getPName(context, id))
            assertTrue(MPrograms.getPName(context, id).isNotEmpty())
            assertEquals(commands[id - 1], MPrograms.getPreWorkoutInfo(context, id))
        }
        seeded.close()
        val achievements = db.rawQuery("select count(*) from tach", null)
        achievements.moveToFirst()
        // The first open is expected to seed exactly 33 achievement rows.
        assertEquals(33, achievements.getInt(0))
        achievements.close()
        db.close()
    }
}
