/*
 * Assembles the home-screen list for the current plan. Each planned program id gets a display
 * name, a length and whether it was done today. Names and lengths are loaded once at construction,
 * from personal programs and the ttrain table. Today's completions are read from ttraindone and
 * matched to plan entries in order, so a program listed twice is marked done only as often as it
 * ran today. The caller owns sqlDB: cursors are closed here but the database is not.
 */
package taltelin.breathing.prana.meditate.classes.plans

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.util.ArrayDeque
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.allprograms.GetAllPersonalProgramsUC

class GetPlanDataForHomeUC(private val context: Context, val planData: PlanData, val sqlDB: SQLiteDatabase) {

    private val personalProgramNames: Map<Int, String> = GetAllPersonalProgramsUC(context).get().associate {
        it.id to it.name
    }
    /**
     * Soft-deleted programs are left out, so their plan entries show a length of 0.
     */
    private val programLengths: Map<Int, Int> = getProgramLengths()

    private fun getProgramLengths(): Map<Int, Int> {
        return buildMap {
            val c: Cursor = sqlDB.rawQuery("select _id, length from ttrain where deleted = 0", null)
            if (c.count > 0) {
                c.moveToFirst()
                while (!c.isAfterLast) {
                    put(
                        c.getInt(c.getColumnIndex("_id")),
                        c.getInt(c.getColumnIndex("length"))
                    )
                    c.moveToNext()
                }
            }
            c.close()
        }
    }

    private fun getProgramName(programId: Int): String {
        // A personal name wins unless it is blank, in which case MPrograms supplies the name.
        return personalProgramNames[programId]?.takeIf { it.isNotBlank() } ?: MPrograms.getPName(context, programId)
    }

    fun getProgramsForHome(): List<ProgramsForHome> {
        val todayCompleted: List<ProgramsForHome> = getTodayCompleted()
        // Each queue holds completion times newest first, because the query orders by mdate desc.
        // With plan [5,5,7] and runs of 5 at 09:00 and 18:00, the first 5 gets 18:00, the second
        // gets 09:00, and 7 stays not completed.
        val completedByProgramId = todayCompleted.groupBy { it.id }.mapValues { (_, values) ->
            ArrayDeque(values.map { it.timeData })
        }
        val planProgramsList = planData.planProgramsList
        return planProgramsList.map { id ->
            val timeData = completedByProgramId[id]?.pollFirst()
            ProgramsForHome(
                id = id,
                name = getProgramName(id),
                time = programLengths[id] ?: 0,
                isCompleted = timeData != null,
                timeData = timeData.orEmpty(),
            )
        }
    }

    /**
     * Only rows whose mdate date part equals today's date, formatted by MUtils, are returned. The
     * items carry only id and time, with an empty name and a length of 0.
     */
    fun getTodayCompleted(): List<ProgramsForHome> {
        val r: MutableList<ProgramsForHome> = mutableListOf()

        val c: Cursor = sqlDB.rawQuery(
            "select trainId, mdate as md from ttraindone where " +
                    " strftime('%Y-%m-%d', mdate) = '${MUtils.getDateLine(MUtils.getCalendarTime(""),
                        MUtils.DateType.DB_DATEONLY)}' order by mdate desc",
            null
        )

        if (c.count > 0) {
            c.moveToFirst()
            while (!c.isAfterLast) {
                val id = c.getInt(c.getColumnIndex("trainId"))
                val timeData = c.getString(c.getColumnIndex("md"))
                r += ProgramsForHome(id, "", 0, true, timeData)
                c.moveToNext()
            }
        }
        c.close()
        return r.toList()
    }

    class ProgramsForHome (
            val id: Int,
            val name: String,
            val time: Int,
            val isCompleted: Boolean,
        val timeData: String = ""
    )
}
