/*
 * Loads, edits and stores one reminder row of the tnotif table, opening and closing a PDBHelper
 * database for each load, save or delete. The Activity constructor makes an unsaved reminder with
 * default time and all days set, and the id constructor reads the row with that id. Weekday
 * choices live in memory as seven booleans and in the dof column as a string of digits 1 to 7.
 * save() inserts or updates the row and then calls NorificationsSetter.setAllNotificationsUpdated.
 * delete() and an update by save() first remove the seven alarm ids that belong to this id.
 */
package taltelin.breathing.prana.meditate.classes.notif

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import java.util.Calendar
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class NotificationClass {
    private var context: Context
    var name = ""
    /**
     * -1 marks a reminder with no row yet: save() inserts it and delete() returns without doing
     * anything.
     */
    var nid = -1
    private var isOn = true
    /**
     * Only the value 2 makes the dof string count; on load, any other value gives all seven days
     * set.
     */
    var repeatType = 1
    var time: Calendar
    /**
     * Index 0..6 holds the flag for weekday digit 1..7.
     */
    var dof: MutableList<Boolean> = ArrayList()
    private var dof0 = ""

    constructor(context: Activity) {
        this.context = context
        time = MUtils.getCalendarTime("")
        dof = fillDaysOfTheWeek(null)
    }

    constructor( context: Context, nid: Int) {
        this.context = context
        this.nid = nid
        val h = PDBHelper(context)
        val db = h.readableDatabase
        val c: Cursor = db.rawQuery("select * from tnotif where _id = $nid", null)
        if (c.count > 0) {
            c.moveToFirst()
            name = c.getString(c.getColumnIndex("name"))
            repeatType = c.getInt(c.getColumnIndex("repeatType"))
            isOn = c.getInt(c.getColumnIndex("isOn")) == 1
            dof0 = c.getString(c.getColumnIndex("dof"))
            // Example: repeatType 2 with dof "135" gives [true,false,true,false,true,false,false];
            // with repeatType 1 the stored string is ignored.
            dof = fillDaysOfTheWeek(if (repeatType == 2) dof0 else null)
            time = MUtils.getCalendarTime(c.getString(c.getColumnIndex("mtime")))
        } else {
            time = MUtils.getCalendarTime("")
            dof = fillDaysOfTheWeek(null)
        }
        c.close()
        db.close()
        h.close()
    }

    /**
     * Returns true if at least one weekday is selected.
     */
    fun checkDof() : Boolean {
        if(dof.isEmpty()) return false
        dof.forEach{if(it) return true}
        return false
    }

    private fun deleteAlarm() {
        val ns = NorificationsSetter(context)
        // one alarm id per weekday inside this notification's block of ids
        for (i in NorificationsSetter.ALRMS_ID_FIRST + (nid * 100) until NorificationsSetter.ALRMS_ID_FIRST + (nid * 100) + 7) {
            ns.deleteSingleAlarm(i)
        }
    }

    fun delete() {
        if(nid == -1) return
        deleteAlarm()
        val h = PDBHelper(context)
        val db = h.readableDatabase
        db.delete("tnotif", "_id = $nid", null)
        db.close()
        h.close()
    }

    fun save() {
        dof0 = if(repeatType == 2){
            ""
        } else ""
        // Example: flags [true,false,true,false,false,false,true] build dof0 "137". dof must have
        // at least seven entries here.
        if(repeatType == 2) for(i in 1..7) if (dof[i - 1]) dof0 += i

        val h = PDBHelper(context)
        val db = h.readableDatabase
        val cv = ContentValues()
        cv.put("repeatType", repeatType)
        cv.put("name", name)
        cv.put("isOn", if(isOn) 1 else 0)
        cv.put("dof", dof0)
        cv.put("mtime", MUtils.getDateLine(time, MUtils.DateType.DB))
        if(nid == -1)
            db.insert("tnotif", null, cv)
        else
        {
            db.update("tnotif", cv, "_id = $nid", null)
            // Alarms stored under the old settings are cleared before the setter is told that
            // notifications changed.
            deleteAlarm()
        }
        db.close()
        h.close()
        NorificationsSetter.setAllNotificationsUpdated(context)
    }


    companion object {
        @JvmStatic
        fun fillDaysOfTheWeek(dof: String?): ArrayList<Boolean> {
            val list = ArrayList<Boolean>()
            if (dof == null || dof == "") for (i in 0..6) list.add(true) else {
                list.add(dof.contains("1"))
                list.add(dof.contains("2"))
                list.add(dof.contains("3"))
                list.add(dof.contains("4"))
                list.add(dof.contains("5"))
                list.add(dof.contains("6"))
                list.add(dof.contains("7"))
            }
            return list
        }

        /**
         * Returns today's date with the hour and minute taken from the parsed time, and seconds
         * and milliseconds set to zero. Example: a time of 07:30 gives today at 07:30:00.000.
         */
        fun getTime(time: String?): Calendar {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            val calendarTime = MUtils.getCalendarTime(time)
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            calendar[Calendar.HOUR_OF_DAY] = calendarTime[Calendar.HOUR_OF_DAY]
            calendar[Calendar.MINUTE] = calendarTime[Calendar.MINUTE]
            return calendar
        }
    }
}
