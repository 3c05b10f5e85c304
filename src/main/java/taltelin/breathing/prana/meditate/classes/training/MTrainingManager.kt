/*
 * Loads one breathing program from the ttrain table, expands its cycle line into a list of cycle
 * data fitted to a target length, and writes edits back. getData fills the fields from the row,
 * then initCircles builds circles from lineCircles using the defaults and the current difficulty
 * level. uppendToTime then repeats or trims those entries to fit length. Each setter for
 * difficulty, length or proportion reruns initCircles before uppendToTime, because uppendToTime
 * needs the timeOnly and base circles that initCircles just rebuilt. saveToDb inserts a row when
 * id is -1 and updates it otherwise.
 */
package taltelin.breathing.prana.meditate.classes.training

import android.content.ContentValues
import android.content.Context

import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.ui.legend.MLegend

open class MTrainingManager(val context: Context){
    var id = -1
    var name = ""
    var length = 7*60
    /**
     * Keeps the requested length, because uppendToTime rewrites length to fit whole cycles;
     * initCircles restores length from this before each rebuild so rounding does not build up.
     */
    var lengthFromUser = 7*60
    var difficulty = 0
    var difficultySettings = ""
    var timeInProportionDefault = 3f
    /**
     * Holds the loaded proportion so setDifficultyLevel can undo changes made by
     * updateTimeInProportionDefault.
     */
    var timeInProportionDefault0 = 3f
    var breatheTypeDefault = 0
    /**
     * Four slots: setBreatheWay fills slots 0 and 2 from one or two values, or all four from four
     * values.
     */
    var breatheWayDefault = mutableListOf(0,0,0,0)
    var difficultyIncrease = 0f
    var soundsSettings = ""
    var mantras = ""
    var lineCircles = "2:1:2:1"
    var comments = ""
    var isEditable = true
    var imageId = -1
    var deleted = false
    var circles = mutableListOf<MCycle.MCycleData>()
    private var cyclesInited = false
    var mDifficulty: MDifficulty? = null
    var circlesBaseCount = 0

    /**
     * Returns six zeros when difficulty is 0, MDifficulty is absent, or the level list has four or
     * fewer entries; otherwise it returns the list and stores its fifth entry in
     * difficultyIncrease as a side effect.
     */
    private val  currentDifficulty : List<Float>
        get() = if (difficulty == 0 || mDifficulty == null){
            mutableListOf(0f,0f,0f,0f,0f,0f)
        }else{
            val cd = mDifficulty!!.getCurrentDifficulty(difficulty)
            if (cd.size > 4) {
                difficultyIncrease = cd[4]
                cd
            } else mutableListOf(0f,0f,0f,0f,0f,0f)
        }

    /**
     * Integer division, with an empty list treated as one entry; for example, length 420 with 60
     * entries gives 7, and getBrPerMinute gives 60/7 ≈ 8.57.
     */
    val avgCircleLength: Int get() = length/(if (circles.isEmpty()) 1 else circles.size)
    fun getBrPerMinute(): Float = 60f/avgCircleLength

    /**
     * Loads the row at once; with the primary constructor, id stays -1 and the fields keep their
     * defaults.
     */
    constructor(context: Context, id: Int) : this(context) {
        this.id = id
        getData()
    }

    fun getData() {
        val p = PDBHelper(context)
        val db = p.readableDatabase
        val c = db.rawQuery("select * from ttrain where _id = $id", null)
        // When no row matches, the fields keep their earlier values, yet lengthFromUser and the
        // name lookup below still run.
        if (c.count > 0){
            c.moveToFirst()
            name = c.getString(c.getColumnIndex("name"))
            length = c.getInt(c.getColumnIndex("length"))
            imageId = c.getInt(c.getColumnIndex("imageId"))
            difficulty = c.getInt(c.getColumnIndex("difficulty"))
            difficultySettings = c.getString(c.getColumnIndex("difficultySettings"))
            mDifficulty = MDifficulty(context, difficulty, difficultySettings)
            timeInProportionDefault = c.getFloat(c.getColumnIndex("timeInProportionDefault"))
            timeInProportionDefault0 = timeInProportionDefault
            breatheTypeDefault = c.getInt(c.getColumnIndex("breatheTypeDefault"))
            setBreatheWay(c.getString(c.getColumnIndex("breatheWayDefault")))
            soundsSettings = c.getString(c.getColumnIndex("soundsSettings"))
            mantras = c.getString(c.getColumnIndex("mantras"))
            lineCircles = c.getString(c.getColumnIndex("cycles"))
            comments = c.getString(c.getColumnIndex("comments"))
            isEditable = c.getInt(c.getColumnIndex("isEditable")) == 1
            deleted = c.getInt(c.getColumnIndex("deleted")) == 1
        }
        c.close()
        db.close()
        p.close()
        lengthFromUser = length
        // Programs that are not editable take their name from MPrograms instead of the stored
        // column.
        if (!isEditable) name = MPrograms.getPName(context, id)
    }
    fun initCircles(){
        length = lengthFromUser
        circles.clear()
        cyclesInited = true
        // Each space-separated token becomes one MCycle: its time adds to timeOnly (one pass over
        // the base cycles) and its expanded entries are appended. circlesBaseCount counts tokens,
        // not entries.
        val data = lineCircles.split(" ")
        timeOnly = 0f
        data.forEach {
            val mc = MCycle(it, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, currentDifficulty)
            timeOnly += mc.time
            if (circles.isEmpty()) firstElementForList = mc
            circles.addAll(mc.getData())
        }
        circlesBaseCount = data.size
    }

    /**
     * Writes only soundsSettings, and only for a row that already has an id.
     */
    fun saveSoundProfile(){
        val p = PDBHelper(context)
        val db = p.readableDatabase
        val contentValues = ContentValues()
        contentValues.put("soundsSettings", soundsSettings)
        val selection = "_id = $id"
        if (id != -1) db.update("ttrain", contentValues, selection, null)
        db.close()
        p.close()
    }
    fun saveToDb(){
        val p = PDBHelper(context)
        val db = p.readableDatabase
        val contentValues = ContentValues()
        contentValues.put("name", name)
        contentValues.put("length", length)
        contentValues.put("difficulty", difficulty)
        contentValues.put("difficultySettings", difficultySettings)
        contentValues.put("timeInProportionDefault", timeInProportionDefault)
        contentValues.put("breatheTypeDefault", breatheTypeDefault)
        contentValues.put("mode", 0)
        contentValues.put("imageId", imageId)
        // Only slots 0 and 2 are stored, as "a:b", which setBreatheWay reads back through its
        // two-part case, so slots 1 and 3 are not kept.
        contentValues.put("breatheWayDefault", "${breatheWayDefault[0]}:${breatheWayDefault[2]}")
        contentValues.put("soundsSettings", soundsSettings)
        contentValues.put("mantras", mantras)
        contentValues.put("cycles", lineCircles)
        contentValues.put("comments", comments)
        contentValues.put("isEditable", isEditable)
        contentValues.put("deleted", deleted)
        val selection = "_id = $id"
        if (id == -1) {
            // The legend entry is logged while id is still -1; id then takes the row id returned
            // by insert.
            MLegend.addLegend(context, MLegend.LegendMode.CREATE_PROGRAM, id, name)
            id = db.insert("ttrain", null, contentValues).toInt()
        }
        else{
            db.update("ttrain", contentValues, selection, null)
        }
        db.close()
        p.close()
    }
    fun setBreatheWay(line: String) {
        if (line != ""){
            val parts = line.split(":")
            // For example, "5" sets slots 0 and 2 to 5, and "3:4" sets them to 3 and 4; three
            // parts change nothing, and non-numbers become 0.
            if (parts.size == 1) {
                breatheWayDefault[0] = parts[0].toIntOrNull() ?: 0
                breatheWayDefault[2] = parts[0].toIntOrNull() ?: 0
            }
            if  (parts.size == 2) {
                breatheWayDefault[0] = parts[0].toIntOrNull() ?: 0
                breatheWayDefault[2] = parts[1].toIntOrNull() ?: 0
            }
            if  (parts.size == 4) {
                breatheWayDefault[0] = parts[0].toIntOrNull() ?: 0
                breatheWayDefault[1] = parts[1].toIntOrNull() ?: 0
                breatheWayDefault[2] = parts[2].toIntOrNull() ?: 0
                breatheWayDefault[3] = parts[3].toIntOrNull() ?: 0
            }
        }
    }
    fun setDifficultyLevel(difficulty: Int) {
        this.difficulty = difficulty
        timeInProportionDefault = timeInProportionDefault0
        initCircles()
        uppendToTime()
    }

    /**
     * Resets the period counter, keeps the final settings string, and rebuilds MDifficulty from
     * it; nothing reaches the database until saveToDb.
     */
    fun setNewDifficulty() {
        if (mDifficulty != null) {
            mDifficulty!!.improveDifficultyPeriodCompleted = 0
            difficultySettings = mDifficulty!!.getFinalDifficulty()
            mDifficulty = MDifficulty(context, difficulty, difficultySettings)
        }
    }

    fun updateLength(length: Int) {
        this.length = length
        lengthFromUser = length
        initCircles()
        uppendToTime()
    }

    fun updateTimeInProportionDefault(timeInProportionDefault: Float) {
        this.timeInProportionDefault = timeInProportionDefault
        initCircles()
        uppendToTime()
    }
    /**
     * Sum of the base cycle times set by initCircles; trimming lowers it, and repeating does not
     * raise it.
     */
    private var timeOnly = 0f
    var firstElementForList : MCycle? = null
    // Repeats the base cycles to fill the length, or drops trailing cycles when the length is shorter
    fun uppendToTime(){
        if (timeOnly > 0) {
            if (length >= timeOnly) {
                // For example, with timeOnly 50 and length 420, cycleCount is 8, length becomes
                // 401 and the base entries are added 8 times. The check below guards against float
                // rounding pushing the product past length.
                var cycleCount = (length / timeOnly).toInt()
                if (cycleCount * timeOnly > length) cycleCount--
                length = (cycleCount * timeOnly).toInt() + 1
                val cc = mutableListOf<MCycle.MCycleData>()
                cc.addAll(circles)
                circles.clear()
                while (cycleCount > 0) {
                    circles.addAll(cc)
                    cycleCount--
                }
            }
        }
        // For example, with timeOnly 500 and length 420, the last entries are removed, each
        // lowering timeOnly by its breatheTime sum, until timeOnly is at most 420 or the list is
        // empty; length then becomes timeOnly truncated.
        if (timeOnly > 0 && length < timeOnly){
            while (length < timeOnly){
                if (circles.isEmpty()) break
                val last = circles.last()
                val breatheTimeLast = last.breatheTime.sum()
                timeOnly -= breatheTimeLast
                circles.removeAt(circles.lastIndex)
            }
            length = timeOnly.toInt()
        }
    }
    companion object{
        //to reset Level Up progress
        fun deleteAllProgress(context: Context){
            // Deletes every ttraindone row and sets difficulty to 0 only for programs that are not
            // editable, so editable programs keep their level.
            val p = PDBHelper(context)
            val db = p.readableDatabase
            db.delete("ttraindone", null, null) //reset done training
            val contentValues = ContentValues()
            contentValues.put("difficulty", 0)
            db.update("ttrain", contentValues, "isEditable = 0", null)
            db.close()
            p.close()
        }
    }

}
