/*
 * Loads one meditation row from the ttrain table, decodes its meditationData string into a
 * meditation type and its parameters, and writes the row back. The id constructor runs getData,
 * which reads the columns, copies length into lengthFromUser and then calls prepareData to decode.
 * Before saving, prepareDataForSave must re-encode the current type into meditationData, and
 * saveToDb then inserts or updates the row. Type 0 has an empty string, type 1 is "c" plus a
 * circle count, type 2 is "t" plus an interval, and type 3 is "f" plus colon-separated intervals.
 */
package taltelin.breathing.prana.meditate.classes.meditation

import android.content.ContentValues
import android.content.Context

import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.training.MCycle
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.ui.legend.MLegend

open class MMeditationManager(val context: Context) {
    constructor(context: Context, trainId: Int) : this(context) {
        id = trainId
        getData()
    }

    var id = -1
    var name = ""
    var length = 420
    var soundsSettings = ""
    var comments = ""
    var isEditable = true
    var meditationData = ""
    var typeCircles = 3
    var typeIntervals = 30
    var imageId = 112
    var deleted = false

    val typePersonalIntervals = mutableListOf<Int>()
    var circles: List<MCycle.MCycleData> = ArrayList()
    var meditationType = 0

    var lengthFromUser = 420

    fun getData() {
        val pdbh = PDBHelper(context)
        val database = pdbh.readableDatabase
        // If no row matches id, every field keeps its default, but lengthFromUser is still set and
        // prepareData still runs on the default empty meditationData.
        val cr = database.rawQuery("select * from ttrain where _id = $id", null)
        if (cr.count > 0) {
            cr.moveToFirst()
            // A column that is missing from the cursor leaves its field at the default, and a null
            // string becomes an empty one.
            var index = cr.getColumnIndex("name")
            if (index >= 0) name = cr.getString(index) ?: ""
            index = cr.getColumnIndex("length")
            if (index >= 0) length = cr.getInt(index)
            index = cr.getColumnIndex("meditationData")
            if (index >= 0) meditationData = cr.getString(index) ?: ""
            index = cr.getColumnIndex("soundsSettings")
            if (index >= 0) soundsSettings = cr.getString(index) ?: ""
            index = cr.getColumnIndex("comments")
            if (index >= 0) comments = cr.getString(index) ?: ""
            index = cr.getColumnIndex("isEditable")
            if (index >= 0) isEditable = cr.getInt(index) == 1
            index = cr.getColumnIndex("deleted")
            if (index >= 0) deleted = cr.getInt(index) == 1
            index = cr.getColumnIndex("imageId")
            if (index >= 0) imageId = cr.getInt(index)
        }
        cr.close()
        database.close()
        pdbh.close()

        lengthFromUser = length

        prepareData()
    }

    /**
     * Both text getters map meditationType 0, 1 and 2 to their own strings, and any other value,
     * including 3, falls to the fourth string.
     */
    val meditationDescription: String
        get() = context.getString(
            when (meditationType) {
                0 -> R.string.meditationType1
                1 -> R.string.meditationType2
                2 -> R.string.meditationType3
                else -> R.string.meditationType4
            }
        )

    val meditationTypeName: String
        get() = context.getString(
            when (meditationType) {
                0 -> R.string.amecChip1
                1 -> R.string.amecChip2
                2 -> R.string.amecChip3
                else -> R.string.amecChip4
            }
        )

    /**
     * The markers are checked in the order t, c, f, so "c5" gives type 1 with 5 circles, "t0"
     * gives type 2 with the interval reset to 30, and "f60:x:90" gives type 3 with [60, 30, 90].
     * Only the matching letter is removed, so a string with two markers fails to parse and falls
     * back to the default.
     */
    fun prepareData() {

        if (meditationData == "") {
            meditationType = 0
            return
        }
        if (meditationData.contains("t")) {
            //интервалы
            meditationType = 2
            typeIntervals = meditationData.replace(
                "t",
                ""
            ).toIntOrNull() ?: 30
            if (typeIntervals <= 0) {
                typeIntervals = 30
            }
        } else if (meditationData.contains("c")) {
            //круги
            meditationType = 1
            typeCircles = meditationData.replace(
                "c",
                ""
            ).toIntOrNull() ?: 3
            if (typeCircles <= 0) {
                typeCircles = 3
            }
        } else if (meditationData.contains("f")) {
            //самостоятеьлно
            meditationType = 3
            val intervalsData =
                meditationData.replace("f", "").split(":")
            // getData runs again after an edit, so the list is refilled rather than appended to.
            typePersonalIntervals.clear()
            for (s in intervalsData) {
                typePersonalIntervals.add(s.toIntOrNull() ?: 30)
            }
        } else {
            meditationType = 0
        }
    }

    /**
     * Encodes the current type into meditationData, the reverse of prepareData. For example,
     * personal intervals [60, 90] become "f60:90". An interval longer than length, or an empty
     * personal list, downgrades the session to type 0. Types outside 0 to 3 leave meditationData
     * unchanged.
     */
    fun prepareDataForSave() {
        when (meditationType) {
            0 -> meditationData = ""
            1 -> meditationData = "c" + typeCircles
            2 -> {
                if (typeIntervals > length) {
                    meditationType = 0
                    meditationData = ""
                    return
                }
                meditationData = "t" + typeIntervals
            }
            3 -> {
                if (typePersonalIntervals.isEmpty()) {
                    meditationType = 0
                    meditationData = ""
                    return
                }
                var send = ""
                for (s in typePersonalIntervals) {
                    if (send != "") {
                        send += ":"
                    }
                    send += s
                }
                meditationData = "f" + send
            }
        }
    }

    fun saveToDb() {
        val pdbh = PDBHelper(context)
        val database = pdbh.readableDatabase

        val cv = ContentValues()
        cv.put("name", name)
        cv.put("mode", 1)
        
        cv.put("meditationData", meditationData)
        cv.put("length", length)

        // The breathing-related columns are always written with these fixed values, whatever state
        // was loaded.
        cv.put("difficulty", 0)
        cv.put("difficultySettings", "")
        cv.put("timeInProportionDefault", 3.0f)
        cv.put("breatheTypeDefault", 0)
        cv.put("breatheWayDefault", "0-0")

        cv.put("soundsSettings", soundsSettings)
        cv.put("mantras", "")
        cv.put("cycles", "")
        cv.put("comments", comments)
        // isEditable is always stored as 1, even when the loaded field was false.
        cv.put("isEditable", 1)
        cv.put("imageId", imageId)
        cv.put("deleted", deleted)
        // id -1 means a new row. The legend entry is logged only on creation, and id takes the
        // inserted row's id.
        if (id == -1) {
            MLegend.addLegend(
                context,
                MLegend.LegendMode.CREATE_MED,
                -1,
                name
            )
            // insert returns -1 on failure, so id can remain -1 after a failed insert.
            id = database.insert("ttrain", null, cv).toInt()
        } else {
            database.update("ttrain", cv, "_id = $id", null)
        }
        database.close()
        pdbh.close()
    }

    /**
     * Keeps length and lengthFromUser equal. Assigning length directly leaves lengthFromUser
     * stale.
     */
    fun updateLength(newL: Int) {
        length = newL
        lengthFromUser = newL
    }
}
