/*
 * Counts finished trainings with mode 0 in the ttraindone table. Each call opens and closes its
 * own database connection.
 */
package taltelin.breathing.prana.meditate.classes.training

import android.content.Context
import android.database.Cursor

import taltelin.breathing.prana.meditate.db.PDBHelper

class GetBreathCompletedCountUC(val context: Context) {
    fun get():Int{
        val dbHelper = PDBHelper(context)
        val db = dbHelper.readableDatabase
        val query = "select count(*) as cnt from ttraindone where mode = 0"
        val c: Cursor = db.rawQuery(query, null)
        var res = 0
        // count(*) returns one row even for an empty table, so res stays 0 only if no row comes
        // back at all.
        if (c.count > 0) {
            c.moveToFirst()
            res = c.getInt(c.getColumnIndex("cnt"))
        }
        c.close()
        db.close()
        dbHelper.close()
        return res
    }
}
