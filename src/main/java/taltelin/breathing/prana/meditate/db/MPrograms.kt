/*
 * MPrograms turns a built-in program id (1 to PROGRAMS_COUNT) into what is shown for that program:
 * names, descriptions, backgrounds, icons and colours. Most text lookups read a string array at id
 * - 1 and fall back when the id is out of range. Image overrides come from the ttrain table, and
 * the lock rules combine pro status with a flag for new users. The Context overload of isLocked
 * reads both flags and passes them to the pure overload.
 */
package taltelin.breathing.prana.meditate.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.money.IsNewUserUseCase
import taltelin.breathing.prana.meditate.classes.money.Money

object MPrograms {
    /**
     * This bounds getBackgroundName and the image query, while getBg, getBgColor and getIcon each
     * list 24 cases by hand, so a new program needs all of them updated.
     */
    const val PROGRAMS_COUNT = 24

    const val DEFAULT_TRAINING_IMAGE = 111
    const val DEFAULT_MEDITATION_IMAGE = 112

    fun getPreWorkoutInfo(context: Context, id: Int): String {
        val descrArray = context.resources.getStringArray(R.array.pCommand)
        // Ids are 1-based, so id 3 reads element 2; an id of 0 or past the end returns the first
        // entry.
        return if (id - 1 in descrArray.indices) descrArray[id - 1]
        else descrArray[0]
    }

    fun hasPreWorkoutInfo(context: Context, id: Int): Boolean {
        val descrArray = context.resources.getStringArray(R.array.pCommand)
        // False for out-of-range ids as well as for empty entries, so callers can test this before
        // showing getPreWorkoutInfo.
        return id - 1 in descrArray.indices && descrArray[id - 1] != ""
    }

    fun getPCategoryDescr(context: Context, id: Int): String {
        // Unlike the other lookups this indexes by id directly, with no bounds check, so an id
        // outside the array throws ArrayIndexOutOfBoundsException.
        return context.resources.getStringArray(R.array.pCategoryDescrs)[id]
    }

    fun getPCategory(context: Context, id: Int): String {
        return context.resources.getStringArray(R.array.pCategoryNames)[id]
    }

    fun getMood(mood: Int): Int {
        // Values outside 1..3, including 0, give the empty drawable.
        return when (mood) {
            1 -> R.drawable.mood1
            2 -> R.drawable.mood2
            3 -> R.drawable.mood3
            else -> R.drawable.empty
        }
    }

    fun getBg(id: Int): Int {
        // Both -1 and 0 map to the generic breathing background, and ids above 24 fall back to
        // prog01.
        return when (id) {
            -1, 0 -> R.drawable.breath_train_bg
            1 -> R.drawable.prog01
            2 -> R.drawable.prog02
            3 -> R.drawable.prog03
            4 -> R.drawable.prog04
            5 -> R.drawable.prog05
            6 -> R.drawable.prog06
            7 -> R.drawable.prog07
            8 -> R.drawable.prog08
            9 -> R.drawable.prog09
            10 -> R.drawable.prog10
            11 -> R.drawable.prog11
            12 -> R.drawable.prog12
            13 -> R.drawable.prog13
            14 -> R.drawable.prog14
            15 -> R.drawable.prog15
            16 -> R.drawable.prog16
            17 -> R.drawable.prog17
            18 -> R.drawable.prog18
            19 -> R.drawable.prog19
            20 -> R.drawable.prog20
            21 -> R.drawable.prog21
            22 -> R.drawable.prog22
            23 -> R.drawable.prog23
            24 -> R.drawable.prog24
            else -> R.drawable.prog01
        }
    }

    fun getBgColor(id: Int): String {
        // Returns a hex colour string; ids 12 and 13 share a colour, and any other id gets the
        // default.
        return when (id) {
            1 -> "#9F82D9"
            2 -> "#D9B582"
            3 -> "#BC82D9"
            4 -> "#FF7373"
            5 -> "#5C9970"
            6 -> "#FF884D"
            7 -> "#FF5B4D"
            8 -> "#8290D9"
            9 -> "#FF8066"
            10 -> "#82ADD9"
            11 -> "#F279A1"
            12 -> "#73BF73"
            13 -> "#73BF73"
            14 -> "#8AC7E5"
            15 -> "#82C5D9"
            16 -> "#60BFAF"
            17 -> "#82BCD9"
            18 -> "#FFA64D"
            19 -> "#73BFE5"
            20 -> "#8290D9"
            21 -> "#F2B230"
            22 -> "#9191F2"
            23 -> "#52B8CC"
            24 -> "#FF99BB"
            else -> "#B7A6F0"
        }
    }

    fun getIcon(context: Context, id: Int): Int {
        // The context is not used; ids outside 1..24 get the personal-program icon.
        return when (id) {
            1 -> R.drawable.pr1
            2 -> R.drawable.pr2
            3 -> R.drawable.pr3
            4 -> R.drawable.pr4
            5 -> R.drawable.pr5
            6 -> R.drawable.pr6
            7 -> R.drawable.pr7
            8 -> R.drawable.pr8
            9 -> R.drawable.pr9
            10 -> R.drawable.pr10
            11 -> R.drawable.pr11
            12 -> R.drawable.pr12
            13 -> R.drawable.pr13
            14 -> R.drawable.pr14
            15 -> R.drawable.pr15
            16 -> R.drawable.pr16
            17 -> R.drawable.pr17
            18 -> R.drawable.pr18
            19 -> R.drawable.pr19
            20 -> R.drawable.pr20
            21 -> R.drawable.pr21
            22 -> R.drawable.pr22
            23 -> R.drawable.pr23
            24 -> R.drawable.pr24
            else -> R.drawable.pr_pers
        }
    }

    fun getDescr(context: Context, id: Int): String {
        val descrArray = context.resources.getStringArray(R.array.pLongDescr)
        return if (id - 1 in descrArray.indices) descrArray[id - 1]
        else descrArray[0]
    }

    fun getShortDescr(context: Context, id: Int): String {
        val descrArray = context.resources.getStringArray(R.array.pShortDescr)
        // An out-of-range id returns the personal-program string, not element 0 as getDescr does.
        return if (id - 1 in descrArray.indices) descrArray[id - 1]
        else context.getString(R.string.getShortDescrPersonal)
    }

    fun getBackgroundName(context: Context, bgId: Int): String {
        return when {
            // For example 0 gives the "none" string, 5 gives the name of program 5 and 30 gives an
            // empty string.
            bgId <= 0 -> context.getString(R.string.getBackgroundNameNone)
            bgId <= PROGRAMS_COUNT -> getPName(context, bgId)
            else -> ""
        }
    }

    fun getPName(context: Context, id: Int): String {
        val descrArray = context.resources.getStringArray(R.array.pNames)
        return if (id - 1 in descrArray.indices) descrArray[id - 1] else ""
    }

    fun getProgramsImagesIds(context: Context, sqlDB: SQLiteDatabase?): MutableMap<Int, Int> {
        val result = mutableMapOf<Int, Int>()
        // A null or closed database gives an empty map.
        if (!(sqlDB == null || !sqlDB.isOpen)) {
            // Only built-in programs whose positive imageId differs from their own _id are
            // returned, so the map holds just overridden images, keyed by _id.
            val sCount =
                "select _id, imageId from ttrain where imageId > 0 AND imageId!=_id AND _id<=$PROGRAMS_COUNT"
            val cCountry = sqlDB.rawQuery(sCount, null)
            if (cCountry.count > 0) {
                cCountry.moveToFirst()
                do {
                    result[cCountry.getInt(cCountry.getColumnIndex("_id"))] =
                        cCountry.getInt(cCountry.getColumnIndex("imageId"))
                } while (cCountry.moveToNext())
            }
            cCountry.close()
        }
        return result
    }

    fun isLocked(trainId: Int, isProEnabled: Boolean, isLockedForUserMore: Boolean): Boolean {
        // Pro unlocks every program.
        if (isProEnabled) return false
        return when (trainId) {
            1, 2, 3, 4 -> false
            // These four are locked only when the flag is set; ids 1 to 4 and ids outside all
            // lists are always free.
            8, 10, 11, 15 -> isLockedForUserMore
            5, 6, 7, 9, 12, 13, 14, 16, 17, 18, 19, 20, 21, 22, 23, 24 -> true
            else -> false
        }
    }

    fun isLocked(context: Context, trainId: Int): Boolean {
        // The new-user result is passed as isLockedForUserMore, so programs 8, 10, 11 and 15 are
        // locked for new users without pro.
        return isLocked(trainId, Money.isProEnabled(context), IsNewUserUseCase(context).isNewUser())
    }
}
