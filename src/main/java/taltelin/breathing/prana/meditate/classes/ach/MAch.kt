/*
 * Holds one achievement: its 1-based id, icon, title, description, completion flag and date.
 * Constructors either fill text and icon from MAchData resources, take every value directly, or
 * also read completion from the tach table.
 */
package taltelin.breathing.prana.meditate.classes.ach

import android.annotation.SuppressLint
import android.content.Context

import taltelin.breathing.prana.meditate.db.PDBHelper

class MAch {
    /**
     * Used as a 1-based index into the MAchData resource arrays, so it must run from 1 up to their
     * length.
     */
    val achId: Int
    var icon = -1
    var title: String = ""
    var descr: String = ""
    var mdate: String = ""
    val context: Context
    var isDone = false

    constructor(context: Context, achId: Int) {
        this.context = context
        this.achId = achId
        icon = MAchData.getIcon(context, achId)
        title = MAchData.getName(context, achId)
        descr = MAchData.getDescription(context, achId)
    }

    constructor(context: Context, achId: Int, icon: Int, title: String, descr:String, isDone: Boolean, mdate: String) {
        this.context = context
        this.achId = achId
        this.icon = icon
        this.title = title
        this.isDone = isDone
        this.descr = descr
        this.mdate = mdate
    }

    /**
     * withDb is not read; choosing this overload is what adds the database lookup. Without a tach
     * row, isDone stays false and mdate stays empty; with several rows, only the first is used.
     */
    constructor(context: Context, achId: Int, withDb: Boolean) {
        this.context = context
        this.achId = achId
        icon = MAchData.getIcon(context, achId)
        title = MAchData.getName(context, achId)
        descr = MAchData.getDescription(context, achId)
        val pdbHelper = PDBHelper(context)
        val achDB = pdbHelper.readableDatabase
        @SuppressLint("Recycle") val c = achDB.rawQuery("select * from tach where achId = " + achId, null)
        if (c.count > 0) {
            c.moveToFirst()
            isDone = c.getInt(c.getColumnIndex("isHappened")) == 1
            mdate = c.getString(c.getColumnIndex("mdate"))
        }
        c.close()
        achDB.close()
        pdbHelper.close()
    }

}
