/*
 * Models one completed session stored as a row in the ttraindone table, for breathing, meditation
 * and heart-test modes. A record is either loaded from the database by id or built from a finished
 * session object. The constructor without an id loads the highest id. Built records take their
 * timings, length, cycle count and name from the session, and mdate is moved back by the session
 * length. save inserts the row when id is -1 and otherwise updates it, then notifies the legend,
 * difficulty, review and money helpers. Each database access opens its own PDBHelper and closes it
 * before returning.
 */
package taltelin.breathing.prana.meditate.classes

import android.content.ContentValues
import android.content.Context

import java.util.Calendar

import taltelin.breathing.prana.meditate.classes.meditation.MMeditationManagerExtended
import taltelin.breathing.prana.meditate.classes.money.MoneyShower
import taltelin.breathing.prana.meditate.classes.training.MDifficulty
import taltelin.breathing.prana.meditate.classes.training.MTrainingManagerExtended
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.rate.ReviewAction
import taltelin.breathing.prana.meditate.ui.legend.MLegend

class MTrainDone {
    /**
     * Program row id in ttrain; heart-test records set it to -1.
     */
    var trainId = -1
    /**
     * Row id in ttraindone; -1 means the record is not stored yet, so save inserts instead of
     * updating.
     */
    var id = -1
    var cycles = 1
    var length = 0
    private var meditationData = ""
    /**
     * Four phase totals in order: breathe in, first delay, breathe out, second delay, saved as
     * time1 to time4.
     */
    var time = mutableListOf(0, 0, 0, 0)
    var comments = ""
    var mood = -1
    var mdate: Calendar = MUtils.getCalendarTime("")
    var name = ""
    var mode = 0 //breathing - 0; meditation - 1, heart test - 2
    val context: Context

    /**
     * getTopId must run before getData so that the load query targets the newest row's id.
     */
    constructor(context: Context) {
        this.context = context
        id = getTopId()
        getData()
    }

    /**
     * With id -1 no query runs and every field keeps its default, giving a blank record that save
     * would insert.
     */
    constructor(context: Context, id: Int) {
        this.context = context
        this.id = id
        if (this.id != -1) getData()
    }

    //heartTest statistics
    constructor(context: Context, mTrainingManagerExtended: MHealth) {
        this.context = context
        cycles = 1
        trainId = -1
        mode = 2
        time[0] = mTrainingManagerExtended.breatheIn
        time[1] = mTrainingManagerExtended.delay1
        time[2] = mTrainingManagerExtended.breatheOut
        time[3] = mTrainingManagerExtended.delay2
        // Length is the sum of the four phases, e.g. 4+2+6+2 gives 14, and mdate is then moved
        // back by that many seconds.
        length = time.sum()
        meditationData = ""
        comments = ""
        mood = -1
        mdate.add(Calendar.SECOND, -length)
    }

    constructor(context: Context, mTrainingManagerExtended: MTrainingManagerExtended) {
        this.context = context
        length = mTrainingManagerExtended.timePassed
        // cycles counts the current circle, but the loop sums only circles below currentCircle:
        // with currentCircle 3, circles 0 to 2 are summed and cycles becomes 4.
        cycles = mTrainingManagerExtended.currentCircle + 1
        trainId = mTrainingManagerExtended.id
        mode = 0
        var breatheIn = 0f
        var delay1 = 0f
        var breatheOut = 0f
        var delay2 = 0f
        for (i in 0 until mTrainingManagerExtended.currentCircle) {
            breatheIn += mTrainingManagerExtended.circles[i].breatheTime[0]
            delay1 += mTrainingManagerExtended.circles[i].breatheTime[1]
            breatheOut += mTrainingManagerExtended.circles[i].breatheTime[2]
            delay2 += mTrainingManagerExtended.circles[i].breatheTime[3]
        }
        // Float totals are truncated, so 12.9 seconds is stored as 12.
        time[0] = breatheIn.toInt()
        time[1] = delay1.toInt()
        time[2] = breatheOut.toInt()
        time[3] = delay2.toInt()
        // Integer division drops leftover seconds: a length of 150 moves mdate back 2 minutes.
        mdate.add(Calendar.MINUTE, -length / 60)
        name = mTrainingManagerExtended.name
    }

    //meditation statistics
    constructor(context: Context, mTrainingManagerExtended: MMeditationManagerExtended) {
        this.context = context
        length = mTrainingManagerExtended.timePassed
        cycles = 1
        trainId = mTrainingManagerExtended.id
        mode = 1
        // Meditation has no breathing phases, so all four totals are zero and the name is read
        // from ttrain rather than from the manager.
        time[0] = 0
        time[1] = 0
        time[2] = 0
        time[3] = 0
        meditationData = mTrainingManagerExtended.meditationData
        comments = ""
        mood = -1
        mdate.add(Calendar.MINUTE, -length / 60)
        val dbHelper = PDBHelper(context)
        val db = dbHelper.readableDatabase
        val cursor = db.rawQuery("select name from ttrain where _id =" + trainId + " ", null)
        // If no ttrain row matches trainId, name stays empty.
        if (cursor.count > 0) {
            cursor.moveToFirst()
            name = cursor.getString(cursor.getColumnIndex("name"))
        }
        cursor.close()
        db.close()
        dbHelper.close()
    }

    /**
     * Copies a column only when the cursor has it, so missing columns keep their defaults, and
     * NULL text becomes an empty string. If no row has this id, all fields keep their current
     * values.
     */
    private fun getData() {
        val dbHelper = PDBHelper(context)
        val db = dbHelper.readableDatabase
        val cursor = db.rawQuery("select * from ttraindone where _id = " + id, null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            var idx = cursor.getColumnIndex("mdate")
            if (idx >= 0) mdate = MUtils.getCalendarTime(cursor.getString(idx))
            idx = cursor.getColumnIndex("trainId")
            if (idx >= 0) trainId = cursor.getInt(idx)
            idx = cursor.getColumnIndex("length")
            if (idx >= 0) length = cursor.getInt(idx)
            idx = cursor.getColumnIndex("cycles")
            if (idx >= 0) cycles = cursor.getInt(idx)
            idx = cursor.getColumnIndex("mode")
            if (idx >= 0) mode = cursor.getInt(idx)
            idx = cursor.getColumnIndex("meditationData")
            if (idx >= 0) meditationData = cursor.getString(idx) ?: ""
            idx = cursor.getColumnIndex("time1")
            if (idx >= 0) time[0] = cursor.getInt(idx)
            idx = cursor.getColumnIndex("time2")
            if (idx >= 0) time[1] = cursor.getInt(idx)
            idx = cursor.getColumnIndex("time3")
            if (idx >= 0) time[2] = cursor.getInt(idx)
            idx = cursor.getColumnIndex("time4")
            if (idx >= 0) time[3] = cursor.getInt(idx)
            idx = cursor.getColumnIndex("comments")
            if (idx >= 0) comments = cursor.getString(idx) ?: ""
            idx = cursor.getColumnIndex("mood")
            if (idx >= 0) mood = cursor.getInt(idx)
        }
        cursor.close()
        // A stored cycle count of 0 is raised to 1 so that later divisions by cycles stay defined.
        if (cycles == 0) cycles = 1
        // Only breathing records look up a name. A ttrain row with isEditable 0 takes its name
        // from MPrograms.getPName, and any other row uses its stored name. db is closed after this
        // second query because the query reuses it.
        if (mode == 0) {
            val cursor2 = db.rawQuery("select name, isEditable from ttrain where _id =" + trainId + " ", null)
            if (cursor2.count > 0) {
                cursor2.moveToFirst()
                name = if (cursor2.getInt(cursor2.getColumnIndex("isEditable")) == 0) MPrograms.getPName(context, trainId) else cursor2.getString(cursor2.getColumnIndex("name"))
            }
            cursor2.close()
        }
        db.close()
        dbHelper.close()
    }

    /**
     * Reads max(_id) through the mx alias, starting from -1 when the cursor returns no row.
     */
    private fun getTopId(): Int {
        val dbHelper = PDBHelper(context)
        val db = dbHelper.readableDatabase
        val cursor = db.rawQuery("select max(_id) as mx from ttraindone", null)
        var result = -1
        if (cursor.count > 0) {
            cursor.moveToFirst()
            result = cursor.getInt(cursor.getColumnIndex("mx"))
        }
        cursor.close()
        db.close()
        dbHelper.close()
        return result
    }

    /**
     * Average seconds per cycle by integer division, e.g. a length of 300 over 4 cycles gives 75.
     * When cycles is 0 it returns 1 instead of dividing.
     */
    val cycleLength get() = if (cycles == 0) 1 else length / cycles

    /**
     * Returns the newest record id of the given mode other than this record's own id.
     */
    fun getTopIdBefore(mode: Int): Int {
        val dbHelper = PDBHelper(context)
        val db = dbHelper.readableDatabase
        val cursor = db.rawQuery("select max(_id) as mx from ttraindone where _id != $id and mode = $mode", null)
        var result = -1
        // max() of no rows is NULL: then there is no earlier session and the result stays -1.
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            result = cursor.getInt(cursor.getColumnIndex("mx"))
        }
        cursor.close()
        db.close()
        dbHelper.close()
        return result
    }

    /**
     * Writes every field. A new record (id -1) is inserted and logged through MLegend under its
     * mode's legend type, while an existing record overwrites the row with its id.
     */
    fun save(increaseDifficulty: Boolean = false) {
        val dbHelper = PDBHelper(context)
        val db = dbHelper.readableDatabase
        val values = ContentValues()
        values.put("trainId", trainId)
        values.put("length", length)
        values.put("mdate", MUtils.getDateLine(mdate, MUtils.DateType.DB))
        values.put("cycles", cycles)
        values.put("mode", mode)
        values.put("meditationData", this.meditationData)
        values.put("time1", time[0])
        values.put("time2", time[1])
        values.put("time3", time[2])
        values.put("time4", time[3])
        values.put("comments", comments)
        values.put("mood", mood)
        if (id == -1) {
            // Mode 1 maps to meditation, 0 to breathing, and any other value to the health test.
            MLegend.addLegend(context, when (mode) {
                1 -> MLegend.LegendMode.MEDITATION
                0 -> MLegend.LegendMode.BREATHING
                else -> MLegend.LegendMode.HEALTH_TEST
            }, -1, name)
            db.insert("ttraindone", null, values)
        } else {
            db.update("ttraindone", values, "_id = $id", null)
        }
        // The difficulty step uses the same open database, so it has to run before db.close().
        if (increaseDifficulty) MDifficulty.increaseDifficulty(context, db, trainId)
        db.close()
        dbHelper.close()
        // These notifications follow every save, for inserts and updates alike and in every mode.
        ReviewAction.activityHappenned(context, ReviewAction.ActivityType.WORKOUT_COMPLETED)
        MoneyShower(context).conditionToShowCompleted()
    }

    companion object {
        /**
         * Counts only breathing records (mode 0), across all programs.
         */
        fun getAllTrainCompletedCnt(context: Context): Int {
            var result = 0
            val dbHelper = PDBHelper(context)
            val db = dbHelper.readableDatabase
            val cursor = db.rawQuery("select count(*) as cn from ttraindone where mode = 0", null)
            if (cursor.count > 0) {
                cursor.moveToFirst()
                result = cursor.getInt(cursor.getColumnIndex("cn"))
            }
            cursor.close()
            db.close()
            dbHelper.close()
            return result
        }

        fun getTrainCompletedCnt(context: Context, trainId: Int): Int {
            var result = 0
            val dbHelper = PDBHelper(context)
            val db = dbHelper.readableDatabase
            // Counts one program's records in any mode; heart-test records all share trainId -1.
            val cursor = db.rawQuery("select count(*) as cn from ttraindone where trainId = $trainId", null)
            if (cursor.count > 0) {
                cursor.moveToFirst()
                result = cursor.getInt(cursor.getColumnIndex("cn"))
            }
            cursor.close()
            db.close()
            dbHelper.close()
            return result
        }
    }
}
