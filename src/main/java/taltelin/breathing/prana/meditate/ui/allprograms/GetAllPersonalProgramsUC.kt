/*
 * Reads the user's editable, non-deleted programs from the ttrain table and returns them as
 * PersonalProgramData objects in cursor order.
 */
package taltelin.breathing.prana.meditate.ui.allprograms

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import taltelin.breathing.prana.meditate.db.PDBHelper

class GetAllPersonalProgramsUC(val context: Context){
    fun get(): List<PersonalProgramData> {
        val helper = PDBHelper(context)
        val db: SQLiteDatabase = helper.readableDatabase
        val _cursor = ArrayList<PersonalProgramData>()
        val cursor = db.rawQuery("select * from ttrain where isEditable = 1 and deleted = 0", null)
        cursor.let {
            // An empty result skips the loop, and an empty list is returned.
            if (it.count > 0) {
                it.moveToFirst()
                while (!it.isAfterLast){
                    // A null name becomes an empty string.
                    _cursor.add(PersonalProgramData(it.getInt(it.getColumnIndex("_id")), it.getString(it.getColumnIndex("name")) ?: "", it.getInt(it.getColumnIndex("mode"))))
                    it.moveToNext()
                }
            }
            it.close()
        }
        // Exceptions thrown while closing are ignored, so the list is still returned.
        try {db?.close();helper?.close()} catch (e: Exception){}
        return _cursor
    }

    inner class PersonalProgramData(val id: Int, val name: String, val mode: Int)
}
