/*
 * Awards numbered achievements from workout history in the local SQLite database and from flags
 * kept in the "mypref" shared preferences. Creating a manager runs startChecking only when the
 * need-check flag is set or a forced check is asked for. The check clears that flag, opens the
 * database, and works out workout counts, a day streak and a count of distinct programs. Each
 * matching id then goes through setAchHapenned, which writes preferences, updates table tach,
 * shows a snackbar and adds a legend entry. Other ids are armed elsewhere through the companion's
 * setAchInited, which also raises the need-check flag so the next manager grants them.
 */
package taltelin.breathing.prana.meditate.classes.ach

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.Snackbar

import java.util.Calendar

import taltelin.breathing.prana.meditate.AchActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.legend.MLegend

/**
 * Checking happens during construction, so the counters read by getAchData hold values only when a
 * check ran in this instance; otherwise they stay 0.
 */
class MAchManager(val context: Activity, val parent: View? = null,forseCheck:Boolean = false) {
    /**
     * Both are created in startChecking and released by close; they remain null when no check ran.
     */
    var helper: PDBHelper? = null
    var sqlDB: SQLiteDatabase? = null
    private var countBreWorkouts = 0
    private var countMed = 0
    private var daysAfterMaxCount = 0
    private var diffPrograms = 0

    init {
        if (isNeedCheckAch(context) || forseCheck) {
            // The flag is cleared before checking starts, so an exception thrown while checking
            // leaves it false rather than set for another attempt.
            setNeedCheckAch(context, false)
            startChecking()
        }
    }

    // Number of consecutive training days, counted back from the latest one
    private fun getDaysAfterMaxCountMe(): Int {
        // Only the 30 latest distinct days are read, so the streak can reach at most 30, the
        // largest threshold used in startChecking.
        val c = sqlDB!!.rawQuery(
            "select DISTINCT strftime('%Y-%m-%d',mdate) as m_date from ttraindone order by m_date desc limit 30",
            null
        )
        // A single training day counts as a streak of one and no days give zero; the loop below
        // runs only when there are at least two dates.
        var daysInRow = if (c.count > 0) 1 else 0
        if (c.count > 1)
        {
            c.moveToFirst()
            val compareDate =
                MUtils.getCalendarDate(c.getString(c.getColumnIndex("m_date")))
            c.moveToNext()
            while (!c.isAfterLast) {
                val currentDate =
                    MUtils.getCalendarDate(c.getString(c.getColumnIndex("m_date")))
                // compareDate steps back one day and is compared with the next older date, for
                // example dates on the 12th, 11th and 9th give 2, because the 11th equals the 12th
                // minus one but the 9th differs from the 10th.
                compareDate.add(Calendar.DATE, -1)
                if (currentDate == compareDate) {
                    daysInRow += 1
                    // Re-anchoring on the matched date makes the next comparison one further day
                    // back.
                    compareDate.time = currentDate.time
                } else {
                    break
                }
                c.moveToNext()
            }
        }
        c.close()
        return daysInRow
    }

    private fun isAchHapenned(achId: Int): Boolean {
        // The achHapenned flag marks an id as already awarded, which setAchHapenned uses to award
        // each id once.
        return context.getSharedPreferences("mypref", AppCompatActivity.MODE_PRIVATE)
            .getBoolean("achHapenned$achId", false)
    }

    private fun isAchInited(achId: Int): Boolean {
        // The setAchInited flag is written by the companion's setAchInited when some event
        // elsewhere qualifies that id.
        return context.getSharedPreferences("mypref", AppCompatActivity.MODE_PRIVATE)
            .getBoolean("setAchInited$achId", false)
    }

    private fun setAchCompletedCount() {
        val c = sqlDB!!.rawQuery("select count(*) as cn from tach where isHappened = 1", null)
        // The default of 1 applies only if the query returns no row.
        var cc = 1
        if (c.count > 0) {
            c.moveToFirst()
            cc = c.getInt(c.getColumnIndex("cn"))
        }
        c.close()

        val mySP = context.getSharedPreferences("mypref", AppCompatActivity.MODE_PRIVATE)
        val editor = mySP.edit()
        // Stored for getAchCompletedCount, which reads it without opening the database.
        editor.putInt("setAchCompletedCount", cc)
        editor.apply()
    }

    private fun setAchHapenned(achId: Int) {
        // Guarded by the preference flag, so later checks that reach the same count neither
        // re-award nor re-show the achievement.
        if (!isAchHapenned(achId)) {
            context.getSharedPreferences("mypref", AppCompatActivity.MODE_PRIVATE).edit()
                .putBoolean("achHapenned$achId", true).apply()
            val mySP = context.getSharedPreferences("mypref", AppCompatActivity.MODE_PRIVATE)
            val editor = mySP.edit()
            // Remembered for lastCompletedAch.
            editor.putInt("achHapennedLast", achId)
            editor.apply()
            val cv = ContentValues()
            cv.put("isHappened", 1)
            cv.put("mdate", MUtils.getDateToDB())
            // The tach row is matched on achId here, while deleteAllProgress resets rows by _id.
            sqlDB!!.update("tach", cv, "achId = $achId", null)
            showAch(achId)
            MLegend.addLegend(context, MLegend.LegendMode.ACH, -1, achId.toString())
        }

    }

    private fun showAch(achId: Int) {
         // Without a parent view nothing is shown, yet the award has already been stored above.
         if (parent != null) {
            val snack = Snackbar.make(parent, "", 3000)
            val snackLayout = LayoutInflater.from(context).inflate(R.layout.dialog_ach_show_fast, null)
            // The snackbar's own background and padding are cleared so only the inflated layout
            // shows; adding it at index 0 places it before the snackbar's default content.
            snack.view.setBackgroundColor(Color.TRANSPARENT)
            val snackLayoutE = snack.view as ViewGroup
            snackLayoutE.setPadding(0, 0, 0, 0)
            snackLayout.findViewById<TextView>(R.id.asfName).text =
                MAchData.getName(context, achId)
            snackLayout.findViewById<ImageView>(R.id.asfIcon)
                .setImageResource(MAchData.getIcon(context, achId))
            snackLayout.findViewById<ConstraintLayout>(R.id.asfParent).setOnClickListener {
                AchActivity.start(context)
            }
            snackLayoutE.addView(snackLayout, 0)
            snack.show()
        }
    }

    /**
     * Needs no open database beforehand because it opens one itself; each threshold is matched by
     * equality, so with 5 mode 0 workouts id 3 is granted, while at 6 none of those branches fire.
     */
    private fun startChecking() {
        helper = PDBHelper(context)
        sqlDB = helper!!.readableDatabase
        // Rows with mode 0 feed countBreWorkouts and the distinct-program count below; mode 1 rows
        // feed countMed.
        var c = sqlDB!!.rawQuery("select count(*) as cn from ttraindone where mode = 0", null)


        if (c.count > 0) {
            c.moveToFirst()
            countBreWorkouts = c.getInt(c.getColumnIndex("cn"))
        }
        c.close()

        when (countBreWorkouts) {
            1 -> setAchHapenned(2)
            5 -> setAchHapenned(3)
            10 -> setAchHapenned(4)
            25 -> setAchHapenned(5)
            50 -> setAchHapenned(6)
            100 -> setAchHapenned(7)
            250 -> setAchHapenned(8)
            500 -> setAchHapenned(9)
        }
        // Ids armed through setAchInited are granted on the first check that sees their flag.
        if (isAchInited(10)) {
            setAchHapenned(10)
        }

        c = sqlDB!!.rawQuery("select count(*) as cn from ttraindone where mode = 1", null)
        if (c.count > 0) {
            c.moveToFirst()
            countMed = c.getInt(c.getColumnIndex("cn"))
        }
        c.close()
        when (countMed) {
            1 -> setAchHapenned(11)
            10 -> setAchHapenned(12)
            50 -> setAchHapenned(13)
            100 -> setAchHapenned(14)
        }
        daysAfterMaxCount = getDaysAfterMaxCountMe()
        when (daysAfterMaxCount) {
            3 -> setAchHapenned(15)
            5 -> setAchHapenned(16)
            7 -> setAchHapenned(17)
            14 -> setAchHapenned(18)
            30 -> setAchHapenned(19)
        }
        if (isAchInited(20))
            setAchHapenned(20)
        if (isAchInited(21))
            setAchHapenned(21)
        if (isAchInited(22))
            setAchHapenned(22)
        if (isAchInited(23))
            setAchHapenned(23)
        if (isAchInited(24))
            setAchHapenned(24)

        c = sqlDB!!.rawQuery("select count(distinct trainId) as cn from ttraindone where mode = 0", null)
        if (c.count > 0) {
            c.moveToFirst()
            diffPrograms = c.getInt(c.getColumnIndex("cn"))
        }
        c.close()
        when (diffPrograms) {
            3 -> setAchHapenned(25)
            5 -> setAchHapenned(26)
            10 -> setAchHapenned(27)
        }

        if (isAchInited(28))
            setAchHapenned(28)

        // Ids 29 to 32 are armed by checkAchTime and granted only once at least one mode 0 workout
        // exists; id 33 additionally needs all four armed.
        if (countBreWorkouts >0) {
            if (isAchInited(29))
                setAchHapenned(29)

            if (isAchInited(30))
                setAchHapenned(30)

            if (isAchInited(31))
                setAchHapenned(31)

            if (isAchInited(32))
                setAchHapenned(32)

            if (isAchInited(29) && isAchInited(30) && isAchInited(31) && isAchInited(32))
                setAchHapenned(33)
        }

        // Counted after every update of this pass, so the stored total includes awards made just
        // now.
        setAchCompletedCount()

        // The database is closed here, so this manager runs no further queries after construction.
        close()
    }

    /**
     * Releases what startChecking opened; when no check ran both are null and nothing happens.
     */
    fun close() {
        if (sqlDB != null) {
            sqlDB?.close()
        }
        if (helper != null) {
            helper?.close()
        }
    }

    /**
     * Gives progress text such as "7 / 10" for id 4 after seven mode 0 workouts; ids without a
     * counter give an empty string.
     */
    fun getAchData(achId: Int) = when (achId) {
        3 -> "$countBreWorkouts / 5"
        4 -> "$countBreWorkouts / 10"
        5 -> "$countBreWorkouts / 25"
        6 -> "$countBreWorkouts / 50"
        7 -> "$countBreWorkouts / 100"
        8 -> "$countBreWorkouts / 250"
        9 -> "$countBreWorkouts / 500"
        12 -> "$countMed / 10"
        13 -> "$countMed / 50"
        14 -> "$countMed / 100"
        15 -> "$daysAfterMaxCount / 3"
        16 -> "$daysAfterMaxCount / 5"
        17 -> "$daysAfterMaxCount / 7"
        18 -> "$daysAfterMaxCount / 14"
        19 -> "$daysAfterMaxCount / 30"
        else -> ""
    }

    /**
     * Defaults to 1, the same value deleteAllProgress writes back.
     */
    val lastCompletedAch: Int get() {
        return context.getSharedPreferences("mypref", AppCompatActivity.MODE_PRIVATE)
            .getInt("achHapennedLast",1)
    }

    companion object {

        /**
         * Hours 22 to 3 arm 29, 4 to 11 arm 31, 12 to 17 arm 30, and 18 to 21 fall to the else
         * branch; for example 19:30 gives hour 19, which arms 32.
         */
        fun checkAchTime(context: Context) {
            val currentCalendar = MUtils.getCalendarTime("")
            val cH = currentCalendar.get(Calendar.HOUR_OF_DAY)
            if (cH >= 22 || cH < 4) {
                setAchInited(context, 29)
            } else if (cH in 4..11) {
                setAchInited(context, 31)
            } else if (cH in 12..17) {
                setAchInited(context, 30)
            } else {
                setAchInited(context, 32)
            }
        }

        /**
         * Resets every tach row with _id above 1 and clears both preference flags for ids 2 to 33,
         * leaving id 1 as it was.
         */
        fun deleteAllProgress(context: Context) {
            val helper = PDBHelper(context)
            val db = helper.readableDatabase
            val cv = ContentValues()
            cv.put("isHappened", 0)
            cv.put("isShown", 0)
            cv.put("mdate", "")
            db.update("tach", cv, "_id > 1", null)

            // 2 until 34 covers ids 2 through 33, every id that startChecking can award.
            for (i in 2 until 34) {
                context.getSharedPreferences("mypref", AppCompatActivity.MODE_PRIVATE).edit()
                    .putBoolean("achHapenned$i", false).apply()
                val mySP = context.getSharedPreferences("mypref", AppCompatActivity.MODE_PRIVATE)
                val editor = mySP.edit()
                editor.putBoolean("setAchInited$i", false)
                editor.apply()
            }
            val mySP = context.getSharedPreferences("mypref", AppCompatActivity.MODE_PRIVATE)
            val editor = mySP.edit()
            editor.putInt("achHapennedLast", 1)
            editor.apply()
            db.close()
            helper.close()

        }

        /**
         * Reads the total saved by setAchCompletedCount, or 1 when nothing was saved yet.
         */
        fun getAchCompletedCount(context: Context): Int {
            return context.getSharedPreferences("mypref", AppCompatActivity.MODE_PRIVATE)
                .getInt("setAchCompletedCount", 1)
        }

        fun isNeedCheckAch(context: Context): Boolean {
            return context.getSharedPreferences("mypref", AppCompatActivity.MODE_PRIVATE)
                .getBoolean("setNeedCheckAch", false)
        }

        fun setAchInited(context: Context, achId: Int) {
            // Raising the need-check flag makes the next MAchManager constructed run startChecking
            // and grant the armed id.
            setNeedCheckAch(context, true)
            val mySP = context.getSharedPreferences("mypref", AppCompatActivity.MODE_PRIVATE)
            val editor = mySP.edit()
            editor.putBoolean("setAchInited$achId", true)
            editor.apply()
        }

        fun setNeedCheckAch(context: Context, value: Boolean) {
            val mySP = context.getSharedPreferences("mypref", AppCompatActivity.MODE_PRIVATE)
            val editor = mySP.edit()
            editor.putBoolean("setNeedCheckAch", value)
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so a manager created right after sees the new value.
            editor.apply()
        }
    }
}
