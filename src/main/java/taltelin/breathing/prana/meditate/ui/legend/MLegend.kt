/*
 * Writes and clears rows of the tlegend table that the legend list reads back through a cursor.
 * Each call opens its own PDBHelper, runs one insert or delete, then closes the database and the
 * helper.
 */
package taltelin.breathing.prana.meditate.ui.legend

import android.content.ContentValues
import android.content.Context
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class MLegend {
    companion object{
        fun addLegend(context: Context, mode: LegendMode, icon: Int, name: String){
            val pdbh = PDBHelper(context)
            val db = pdbh.readableDatabase
            val cv = ContentValues().apply {
                // Each entry is stamped with MUtils.getDateToDB, the mdate value the adapter later
                // groups by.
                put("mdate", MUtils.getDateToDB())
                put("lText", name)
                put("lMode", mode.value)
            }
            db.insert("tlegend",null, cv)
            db.close()
            pdbh.close()
        }
        fun deleteAllProgress(context: Context){
            val pdbh = PDBHelper(context)
            val db = pdbh.readableDatabase
            // Removes every entry except WELCOME rows, whose lMode value is 1.
            db.delete("tlegend", "lMode != 1", null)
            db.close()
            pdbh.close()
        }

    }
    enum class LegendMode(val value: Int){
        WELCOME(1), ACH(2), CREATE_PROGRAM(3), CREATE_MED(4), HEALTH_TEST(5), HEALTH_TEST_LEVEL_UP(6), BREATHING(7), MEDITATION(8), CHALLENGE(9);
        companion object{
            /**
             * first throws NoSuchElementException when a stored lMode matches no entry.
             */
            fun fromInt(value: Int) = LegendMode.entries.first{it.value==value}
        }
    }
}
