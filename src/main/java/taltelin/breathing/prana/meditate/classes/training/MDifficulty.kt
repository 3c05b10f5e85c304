/*
 * Turns a training's difficulty-settings string into a list of per-level entries plus optional
 * auto-increase settings, and writes the next level back to the ttrain table. The constructor
 * parses the string into newBData and the improve fields. increaseDifficulty then changes the
 * completed counter and the level on an MDifficulty instance. getFinalDifficulty serializes it
 * again, rebuilding the header from the current field values around the original level list.
 */
package taltelin.breathing.prana.meditate.classes.training

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class MDifficulty(val context: Context, val level: Int, private val difficultyOptions: String) {
    var improveDifficultyPeriodCompleted = 0
    val newBData: MutableList<String> = mutableListOf()
    var improveDifficulty = true
    var improveDifficultyPeriod = 1

    val levels: Int
        get() = newBData.size

    init {
        prepareDifficultyData()
    }

    // Format: "<improve> <period> <completed>|<level> <level> ..." or just "<level> <level> ..."
    private fun prepareDifficultyData() {
        newBData.clear()
        if (difficultyOptions == "") return

        if (difficultyOptions.contains("|")) {
            val parts = difficultyOptions.split("|")
            // If the string has more than one "|", no levels are added, so levels stays 0.
            if (parts.size == 2) {
                val levels = parts[1].split(" ")
                newBData.addAll(levels)
            }
            val nums = parts[0].split(" ")
            if (nums.size == 3) {
                // Elvis binds tighter than ==, so "1" or an unparsable flag gives true, and any
                // other number gives false.
                improveDifficulty = nums[0].toIntOrNull() ?: 1 == 1
                improveDifficultyPeriod = nums[1].toIntOrNull() ?: 1
                improveDifficultyPeriodCompleted = nums[2].toIntOrNull() ?: 0
            }

        } else {
            val levels = difficultyOptions.split(" ")
            newBData.addAll(levels)
        }
    }

    private fun prepareDifficultyOptions(difficultyOptions: String): String {
        // With the default settings (improve on, period 1) the header is omitted and only the
        // level list is returned. The completed count is then not stored.
        return if (improveDifficulty && improveDifficultyPeriod == 1) {
            difficultyOptions
        } else {
            val improve = if (improveDifficulty) "1" else "0"
            // A period outside 1..9 is written as "1".
            val period = if (improveDifficultyPeriod in (1..9)) {
                improveDifficultyPeriod.toString()
            } else {
                "1"
            }
            "$improve $period $improveDifficultyPeriodCompleted|$difficultyOptions"
        }
    }

    fun getCurrentDifficulty(level: Int): List<Float> {
        // The level is 1-based. With newBData ["1:2", "3:4"], level 2 gives [3.0, 4.0]. Unparsable
        // parts become 0, and an out-of-range level gives six zeros.
        return if (level - 1 in (0..(newBData.size - 1))) {
            newBData[level - 1].split(":").map { it.toFloatOrNull() ?: 0f }
        } else
            mutableListOf(0f, 0f, 0f, 0f, 0f, 0f)
    }

    /**
     * A null, empty or non-numeric field value gives 1.
     */
    fun getRepeatCountFromET(value: String?): Int = when {
        value.isNullOrEmpty() -> 1
        else -> value.toIntOrNull() ?: 1
    }

    fun getFinalDifficulty(): String {
        // Returns "" for an empty string or one with more than one "|".
        return if (difficultyOptions != "") {
            if (difficultyOptions.contains("|")) {
                val parts = difficultyOptions.split("|")
                if (parts.size == 2) {
                    prepareDifficultyOptions(parts[1])
                } else ""
            } else {
                prepareDifficultyOptions(difficultyOptions)
            }
        } else ""
    }

    companion object {
        fun increaseDifficulty(context: Context, sqlDB: SQLiteDatabase, trainId: Int) {
            var increased = false

            var newDifficulty = -1
            var newDifficultySettings = ""
            val select =
                "select * from ttrain where _id = ${trainId}"
            val cursor: Cursor = sqlDB.rawQuery(select, null)
            if (cursor.count > 0) {
                cursor.moveToFirst()

                val difficultySettings =
                    cursor.getString(cursor.getColumnIndex("difficultySettings"))
                        ?: ""
                // Rows are processed only when isEditable is 0.
                val isEdited =
                    cursor.getInt(cursor.getColumnIndex("isEditable")) == 0

                if (isEdited && difficultySettings != "") {
                    val currentDifficulty =
                        cursor.getInt(cursor.getColumnIndex("difficulty"))

                    val mDifficulty = MDifficulty(context, currentDifficulty, difficultySettings)

                    // A single level or a disabled flag leaves increased false, so the row is not
                    // updated.
                    if (mDifficulty.levels > 1 && mDifficulty.improveDifficulty) {
                        increased = true
                        mDifficulty.improveDifficultyPeriodCompleted =
                            mDifficulty.improveDifficultyPeriodCompleted + 1
                        // With period 3 and completed at 2, the count reaches 3, so the level
                        // rises by one and the count resets to 0. Otherwise only the new count is
                        // saved at the same level.
                        if (mDifficulty.improveDifficultyPeriodCompleted >= mDifficulty.improveDifficultyPeriod) {
                            newDifficulty = currentDifficulty + 1
                            // The level is clamped to the last one: level 5 of 5 stays 5.
                            if (newDifficulty > mDifficulty.levels) {
                                newDifficulty = mDifficulty.levels
                            }
                            mDifficulty.improveDifficultyPeriodCompleted = 0
                        } else {
                            newDifficulty = currentDifficulty
                        }
                        // This is called after the counter changes so the saved header carries the
                        // new count.
                        newDifficultySettings = mDifficulty.getFinalDifficulty()
                    }

                }

            }

            cursor.close()

            // newDifficulty is only set inside the increase branch, so this update runs only when
            // increased is true.
            if (newDifficulty > 0 || increased) {
                val difCV = ContentValues().apply {
                    put("difficulty", newDifficulty)
                    put("difficultySettings", newDifficultySettings)
                }
                sqlDB.update(
                    "ttrain",
                    difCV,
                    "_id = " + trainId,
                    null
                )
            }
        }
    }
}
