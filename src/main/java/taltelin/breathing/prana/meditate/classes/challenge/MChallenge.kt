/*
 * Tracks a ladder of six challenges per training, stored as rows of the tchal table keyed by
 * trainId and type. Constructing an instance runs prepareData, which rebuilds the status list and
 * the progress counters from those rows. setActiveChall and finishChallenge only write rows;
 * status stays stale until prepareData is called again. The companion functions measure progress
 * by counting rows of ttraindone, and getActiveChall also marks rows completed once that count
 * reaches the target from getMaxChallProgress.
 */
package taltelin.breathing.prana.meditate.classes.challenge

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase

import java.util.Calendar

import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class MChallenge(val context: Context, val trainId: Int) {
    /**
     * Progress counters of the active row found by prepareData; both stay 0 when no row of this
     * training is active.
     */
    private var progressActive = 0
    private var progressMax = 0
    /**
     * Declared above the init block so it exists before prepareData runs. The index is the
     * challenge type: type 0 starts unlocked and the other five start locked.
     */
    private val mutableStatus =  getChallengeStatusDefault()
    val status: List<ChallengeStatus> get() = mutableStatus

    init {
        prepareData()
    }
     private fun getChallengeStatusDefault() = mutableListOf(
        ChallengeStatus.NOT_COMPLETED,
        ChallengeStatus.LOCKED,
        ChallengeStatus.LOCKED,
        ChallengeStatus.LOCKED,
        ChallengeStatus.LOCKED,
        ChallengeStatus.LOCKED
    )

    fun finishChallenge() {
        // Clears isActive on every row of this training but leaves isCompleted as it is.
        PDBHelper(context).run {
            val sqlDB = readableDatabase
            val cv = ContentValues()
            cv.put("isActive", 0)
            sqlDB.update("tchal", cv, "trainId = $trainId", null)
            sqlDB.close()
            close()
        }
    }

    /**
     * Integer percent, with no upper cap: 5 of 7 gives 500 / 7 = 71, and 10 of 7 gives 142. A zero
     * maximum means no active row was found and returns 0 instead of dividing by zero.
     */
    val progress get() =
        if (progressMax == 0) 0 else (progressActive * 100 / progressMax)

    /**
     * Gives 0 only while the first challenge has no active or completed row; every other status
     * gives -1.
     */
    val selectedItem: Int get() {
        return when (status[0]) {
            ChallengeStatus.NOT_COMPLETED -> 0
            else -> -1
        }
    }

    fun prepareData() {
        // Resets to the defaults first so that calling this again after setActiveChall or
        // finishChallenge drops statuses left from the earlier read.
        mutableStatus.clear()
        mutableStatus.addAll(getChallengeStatusDefault())
        progressActive = 0
        progressMax = 0
        PDBHelper(context).run {
            val sqlDB = readableDatabase
            val cursor = sqlDB.rawQuery("select * from tchal where trainId = $trainId", null)
            if (cursor.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    var type = cursor.getInt(cursor.getColumnIndex("type"))
                    if (cursor.getInt(cursor.getColumnIndex("isActive")) == 1) {
                        // Types past the last index still set the progress counters but change no
                        // status.
                        if (type < status.size) mutableStatus[type] = ChallengeStatus.ACTIVE
                        // If several rows are active, the counters come from the last one the
                        // cursor returns.
                        progressActive = getChallengeProgress(sqlDB, trainId, type, cursor.getString(cursor.getColumnIndex("mdateStart")))
                        progressMax = getMaxChallProgress(type)
                    }
                    // The unlock replaces only LOCKED, so an ACTIVE or COMPLETED next type is kept
                    // whatever the row order. A row read later can still overwrite a status set
                    // here.
                    if (cursor.getInt(cursor.getColumnIndex("isCompleted")) == 1) {
                        if (type < status.size) mutableStatus[type] = ChallengeStatus.COMPLETED
                        // a completed challenge unlocks the next one
                        if (type < status.size - 1 && mutableStatus[type + 1] == ChallengeStatus.LOCKED) mutableStatus[++type] = ChallengeStatus.NOT_COMPLETED
                    }
                    cursor.moveToNext()
                }
            }
            cursor.close()
            sqlDB.close()
            close()
        }
    }

    /**
     * Clears isActive on every row of this training, then inserts a fresh active row with today's
     * start date. Earlier rows are kept, so the completed ones still unlock later types.
     */
    fun setActiveChall(type: Int) {
        PDBHelper(context).run {
            var fieldValues = ContentValues()
            val sqlDB = readableDatabase
            fieldValues.put("isActive", 0)
            sqlDB.update("tchal", fieldValues, "trainId = $trainId", null)
            fieldValues = ContentValues()
            fieldValues.put("type", type)
            fieldValues.put("trainId", trainId)
            fieldValues.put("isActive", 1)
            fieldValues.put("isCompleted", 0)
            fieldValues.put("mdateEnd", "")
            fieldValues.put("mdateStart", MUtils.getDateToDB())
            sqlDB.insert("tchal", null, fieldValues)
            sqlDB.close()
            close()
        }
    }

    enum class ChallengeStatus {
        LOCKED, COMPLETED, NOT_COMPLETED, ACTIVE
    }

    companion object {

        /**
         * Sets the completed flag on the row whose _id matches, leaving isActive untouched.
         */
        private fun setChallCompleted(sqlDB: SQLiteDatabase, challId: Int) {
            val cv = ContentValues()
            cv.put("isCompleted", 1)
            sqlDB.update("tchal", cv, "_id = $challId", null)
        }

        /**
         * Reads at most three active rows across all trainings. Progress is counted after the
         * cursor is closed. A row that reaches its target is marked completed in the database, but
         * it keeps isActive = 1 and stays in the result. The caller owns sqlDB, which stays open.
         */
        fun getActiveChall(context: Context, sqlDB: SQLiteDatabase): MutableList<MChallengeActive> {
            val res = mutableListOf<MChallengeActive>()
            val challengeCursor = sqlDB.rawQuery("select * from tchal where isActive = 1 limit 3", null)
            if (challengeCursor.count > 0) {
                challengeCursor.moveToFirst()
                while (!challengeCursor.isAfterLast) {
                    res.add(MChallengeActive(challengeCursor.getInt(challengeCursor.getColumnIndex("_id")),
                            challengeCursor.getInt(challengeCursor.getColumnIndex("trainId"))
                            , challengeCursor.getInt(challengeCursor.getColumnIndex("type"))
                            , challengeCursor.getString(challengeCursor.getColumnIndex("mdateStart"))
                            , 0, getMaxChallProgress(challengeCursor.getInt(challengeCursor.getColumnIndex("type"))))
                    )
                    challengeCursor.moveToNext()
                }
            }
            challengeCursor.close()
            res.forEach { a ->
                a.progress1 = getChallengeProgress(sqlDB, a.trainId, a.type, a.mdateStart)
                if (a.progress1 >= a.progress2) setChallCompleted(sqlDB, a.chalId)
            }
            return res
        }

        /**
         * Target count of done trainings for each type. Type 0 is counted per week, not from its
         * start date. Any type above 4, or a negative type, gives 90.
         */
        fun getMaxChallProgress(type: Int): Int {
            return when (type) {
                0 -> 3
                1 -> 7
                2 -> 14
                3 -> 30
                4 -> 60
                else -> 90
            }
        }

        /**
         * Opens and closes its own database. A training with several active rows appears once per
         * row.
         */
        fun getActiveChallTrainIds(context: Context): MutableList<Int> {
            val dbHelper = PDBHelper(context)
            val sqlDB = dbHelper.readableDatabase
            val res = mutableListOf<Int>()
            val challengeCursor = sqlDB.rawQuery("select trainId from tchal where isActive = 1 ", null)
            if (challengeCursor.count > 0) {
                challengeCursor.moveToFirst()
                while (!challengeCursor.isAfterLast) {
                    res.add(challengeCursor.getInt(challengeCursor.getColumnIndex("trainId")))
                    challengeCursor.moveToNext()
                }
            }
            challengeCursor.close()
            sqlDB.close()
            dbHelper.close()
            return res
        }

        /**
         * Type 0 ignores mdateStart and counts the done trainings of the current week. Every other
         * type counts the done trainings dated on or after the start day. Dates are compared as
         * yyyy-mm-dd strings, so the bounds include both ends.
         */
        fun getChallengeProgress(sqlDB: SQLiteDatabase, trainId: Int, type: Int, mdateStart: String): Int {
            if (type == 0) {
                // the first challenge counts trainings done during the current week
                val calstart = MUtils.getCalendarDate("")
                // Moves back to the calendar's first day of the current week. Adding six days then
                // gives its last day. For example, with weeks starting Monday and today a
                // Thursday, the range runs from Monday through Sunday.
                calstart[Calendar.DAY_OF_WEEK] = calstart.firstDayOfWeek
                val calend = MUtils.getCalendarDate("")
                calend[Calendar.DAY_OF_WEEK] = calend.firstDayOfWeek
                calend.add(Calendar.DAY_OF_MONTH, 6)
                val progressCursor = sqlDB.rawQuery("select count(*) as cn from ttraindone where trainId = $trainId and strftime('%Y-%m-%d',mdate) between '${ MUtils.getDateLine(calstart, MUtils.DateType.DB_DATEONLY)}' AND '${ MUtils.getDateLine(calend, MUtils.DateType.DB_DATEONLY)}'", null)
                var progress = 0
                if (progressCursor.count > 0) {
                    progressCursor.moveToFirst()
                    progress = progressCursor.getInt(progressCursor.getColumnIndex("cn"))
                }
                progressCursor.close()
                return progress
            } else {
                val calstart =  MUtils.getCalendarDate(mdateStart)
                val progressCursor = sqlDB.rawQuery("select count(*) as cn from ttraindone where trainId = $trainId " +
                        "and strftime('%Y-%m-%d',mdate) >= '${MUtils.getDateLine(calstart, MUtils.DateType.DB_DATEONLY)}'", null)
                var progress = 0
                if (progressCursor.count > 0) {
                    progressCursor.moveToFirst()
                    progress = progressCursor.getInt(progressCursor.getColumnIndex("cn"))
                }
                progressCursor.close()
                return progress
            }
        }
    }

    /**
     * progress1 is the done count, filled in after construction, and progress2 is the target.
     * getTextToWrite treats a target of 3, the type 0 target, as the weekly challenge and appends
     * the per-week label.
     */
    class MChallengeActive(val chalId: Int, val trainId: Int, val type: Int, val mdateStart: String, var progress1: Int, val progress2: Int) {
        fun getTextToWrite(context: Context): String {
            return if (progress2 == 3) " " + context.getString(R.string.perWeek) else ""
        }

    }
}
