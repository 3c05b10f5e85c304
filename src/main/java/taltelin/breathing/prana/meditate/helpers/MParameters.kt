/*
 * Keeps an ordered list of up to ten training IDs for the home screen in the "mypref" preferences,
 * stored as one space-separated string, plus a sex flag that picks one of the default IDs. Reads
 * fall back to a built-in default list when nothing is stored, and shorter lists are topped up
 * with those defaults. setHomeWorkoutsList rebuilds the list by putting the trainings completed
 * most often, taken from the database, ahead of the current list. A positive filter number instead
 * selects an ID list from string array resources.
 */
package taltelin.breathing.prana.meditate.helpers

import android.content.Context

import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.db.PDBHelper

object MParameters {
    /**
     * Fixed defaults; the fifth entry is 10 when getSex is true, which is its default, and 11
     * otherwise.
     */
    private fun getHomeWorkoutsAtFirst(context: Context): MutableList<Int> {
        val defaultHW = mutableListOf<Int>()
        defaultHW.add(1)
        defaultHW.add(2)
        defaultHW.add(3)
        defaultHW.add(4)
        defaultHW.add(if (getSex(context)) 10 else 11)
        defaultHW.add(8)
        defaultHW.add(15)
        defaultHW.add(6)
        defaultHW.add(14)
        defaultHW.add(5)
        return defaultHW.distinct().take(10).toMutableList()
    }

    private fun getHomeWorkoutsList(context: Context): List<Int> {
        val sp1 = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        val hw = sp1.getString("getHomeWorkoutsList", "") ?: ""
        val homeIds = mutableListOf<Int>()
        if (hw == "") {
            homeIds.addAll(getHomeWorkoutsAtFirst(context))
            return homeIds
        }
        homeIds.addAll(parseIds(hw))
        // Short lists are topped up with the defaults, and distinct drops the repeats; e.g. stored
        // "3 1" gives 3, 1, 2, 4, 10, 8, 15, 6, 14, 5.
        if (homeIds.size < 10) {
            homeIds.addAll(getHomeWorkoutsAtFirst(context))
            return homeIds.distinct().take(10).toMutableList()
        }
        return homeIds
    }

    /**
     * Splits on single spaces and drops any token that is not an integer, so "3 x 5" gives [3, 5].
     */
    private fun parseIds(data: String): List<Int> {
        val parsed = mutableListOf<Int>()
        for (d in data.split(" "))
            d.trim().toIntOrNull()?.let {
                parsed.add(it)
            }
        return parsed
    }

    fun getHomeWorkoutsList(context: Context, filterData: Int): List<Int> {
        if (filterData <= 0) return getHomeWorkoutsList(context)
        // Numbers 1 to 99 index filterChipsProgramId and numbers from 100 up index
        // filterChipsWishProgramId, both one-based; e.g. 102 selects entry 1 of the wish array. An
        // index outside the array, including the one from filterData 100, falls back to the stored
        // list.
        val filters = context.resources.getStringArray(if (filterData < 100) R.array.filterChipsProgramId else R.array.filterChipsWishProgramId)
        val filter = filters.getOrNull((if (filterData < 100) filterData else filterData - 100) - 1) ?: return getHomeWorkoutsList(context)
        return parseIds(filter)
    }

    fun getSex(context: Context): Boolean {
        val sp1 = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        return sp1.getBoolean("getSex", true)
    }

    fun setHomeWorkoutsList(context: Context) {
        val pm = PDBHelper(context)
        val db = pm.readableDatabase
        val mostPop = mutableListOf<Int>()
        // Counts completions per training, only for trainings with mode 0 and isEditable 0, most
        // completed first.
        var c =
            db.rawQuery("select trainId, count(*) as cn  from ttraindone as t1 join ttrain as t2 on t1.trainId = t2._id where t2.mode = 0 AND t2.isEditable = 0  group by trainId  order by cn desc ",
                    null)
        if (c.count > 0) {
            c.moveToFirst()
            while (!c.isAfterLast) {
                mostPop.add(c.getInt(c.getColumnIndex("trainId")))
                c.moveToNext()
            }
        }
        // The cursor, database and helper are all closed before the preferences are read or
        // written.
        c.close()
        db.close()
        pm.close()
        // The current list is appended after the popular IDs, and distinct keeps the first
        // occurrence of each ID. An ID that is both popular and already listed therefore keeps its
        // popular rank, and take(10) cuts the result to ten.
        mostPop.addAll(getHomeWorkoutsList(context))
        var s = ""
        for (i in mostPop.distinct().take(10)) {
            if (s != "") s += " "
            s += i
        }
        val sp1 = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        val editor = sp1.edit()
        editor.putString("getHomeWorkoutsList", s)
        editor.apply()
    }

    /**
     * Overwrites whatever was stored with the defaults, built from the current sex flag.
     */
    fun setHomeWorkoutsListAtFirst(context: Context) {
        var s = ""
        val atFirst = getHomeWorkoutsAtFirst(context)
        for (i in atFirst) {
            if (s != "") s += " "
            s += i
        }
        val sp1 = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        val editor = sp1.edit()
        editor.putString("getHomeWorkoutsList", s)
        editor.apply()
    }

    fun setSex(context: Context, sex: Boolean) {
        val sp1 = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        val editor = sp1.edit()
        editor.putBoolean("getSex", sex)
        editor.apply()
    }
}
