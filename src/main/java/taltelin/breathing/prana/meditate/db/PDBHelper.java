/*
 * Creates the app's SQLite database "mbreathing" through Android's SQLiteOpenHelper, seeds it, and
 * applies a one-time data change to it. When the database file is first created, the framework
 * calls onCreate, which builds six tables and fills two of them: tach gets 33 rows, and ttrain
 * gets 24 filled rows followed by blank rows, 110 rows in all. onUpgrade simply reuses onCreate.
 * The static update entry point takes an Activity for its preferences, opens the database, resets
 * the imageId column of ttrain, and records this in a shared-preference flag so later calls skip
 * the work.
 */
package taltelin.breathing.prana.meditate.db;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import taltelin.breathing.prana.meditate.helpers.MUtils;

/**
 * Holds no fields of its own, so an instance is only a handle for opening the database; updateBg
 * closes the one it makes when it is done.
 */
public class PDBHelper extends SQLiteOpenHelper {

    /**
     * Fixes the database name, passes null to use the default cursor factory, and declares schema
     * version 1. The framework compares this number with the version stored in the file to decide
     * whether to call onCreate or onUpgrade.
     */
    public PDBHelper(Context context) {
        super(context, "mbreathing", null, 1);
    }

    /**
     * Public entry point that only runs updateBg. It takes an Activity because updateBg both opens
     * the database and reads and writes the Activity's shared preferences.
     */
    public static void update(Activity context){
        PDBHelper.updateBg(context);
    }

    // One-time reset of the training images, guarded by a preference flag
    private static void updateBg(Activity context){
        // The flag is kept in the private preference file "mypref" (mode 0) and defaults to false,
        // so the block runs on the first call and is skipped on every call after the flag is
        // stored. Opening the database here also triggers onCreate if the file does not exist yet,
        // and the freshly seeded rows then already hold imageId -1.
        if(!context.getSharedPreferences("mypref", 0).getBoolean("updateBg01", false)) {
            PDBHelper dbHelper = new PDBHelper(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            try {
                // No WHERE clause limits this, so every row of ttrain gets imageId -1, whatever
                // its other columns hold. Any exception is caught and dropped, so a failure here
                // does not stop the flag from being written below.
                db.execSQL("UPDATE ttrain SET imageId = -1");
            } catch (Exception ex) {
            }
            // This runs after the try block, so the flag is set whether or not the UPDATE
            // succeeded, and later calls skip the reset either way. apply() returns at once and
            // stores the change asynchronously.
            context.getSharedPreferences("mypref", 0).edit().putBoolean("updateBg01", true).apply();
            // Both the database and the helper are closed before returning, so no connection
            // opened here outlives the call.
            db.close();
            dbHelper.close();
        }

    }

    /**
     * Called by SQLiteOpenHelper when the database file is first created, and also called directly
     * by onUpgrade. Every CREATE TABLE uses IF NOT EXISTS, so tables that already exist keep their
     * data. The INSERT statements that follow have no such guard and add their rows on each run.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // ttraindone starts empty, and nothing in this class writes to it. Its trainId column has
        // no foreign key constraint, so SQLite does not check its values against ttrain.
        db.execSQL("CREATE TABLE IF NOT EXISTS ttraindone (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "trainId INTEGER, " +
                "length INTEGER, " +
                "mdate DATETIME, " +
                "cycles INTEGER, " +
                "mode INTEGER, " +
                "meditationData TEXT, " +
                "time1 INTEGER, time2 INTEGER, time3 INTEGER, time4 INTEGER, " +
                "comments TEXT, " +
                "mood INTEGER)");
        // DATETIME is not a native SQLite type. Such columns get NUMERIC affinity and keep text
        // values as given, as with the text dates inserted into tach below.
        db.execSQL("CREATE TABLE IF NOT EXISTS tnotif (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT, " +
                "isOn INTEGER, " +
                "mtime DATETIME, " +
                "dof TEXT, " +
                "repeatType INTEGER" +
                "); ");
        // tchal is created empty. isActive and isCompleted are plain INTEGER columns because
        // SQLite has no separate boolean type.
        db.execSQL("CREATE TABLE IF NOT EXISTS tchal (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "type TEXT, " +
                "mdateStart DATETIME, " +
                "mdateEnd DATETIME, " +
                "trainId INTEGER, " +
                "isActive INTEGER, "+
                "isCompleted INTEGER"+
                "); ");
        // ttrain has 18 columns including _id. The seed inserts below name 15 of them, so bgId and
        // meditationData stay NULL on every seeded row.
        db.execSQL("CREATE TABLE IF NOT EXISTS ttrain (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT, " +
                "length INTEGER, " +
                "difficulty INTEGER, " +
                "mode INTEGER, "+
                "difficultySettings TEXT, " +
                "timeInProportionDefault REAL, " +
                "breatheTypeDefault INTEGER, " +
                "breatheWayDefault TEXT, " +
                "soundsSettings TEXT, " +
                "meditationData TEXT, " +
                "mantras TEXT, " +
                "cycles TEXT, " +
                "comments TEXT, " +
                "isEditable INTEGER, " +
                "bgId INTEGER, " +
                "imageId INTEGER, " +
                "deleted INTEGER" +
                ")");
        // tach is the only table besides ttrain that onCreate seeds. Each achId gets its own row,
        // with isHappened and isShown stored as 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS tach (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "achId INTEGER, isHappened INTEGER, isShown INTEGER, mdate DATETIME)");
        // tlegend is created empty; onCreate inserts nothing into it.
        db.execSQL("CREATE TABLE IF NOT EXISTS tlegend (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "lIconCode INTEGER, lMode INTEGER, lText TEXT, mdate DATETIME)");


        // Seeds achId 1 as already happened and shown, with the date text that MUtils.getDateLine
        // produces in its DB form from getCalendarTime. The text is spliced into the SQL as a
        // quoted literal, so it must not contain a single quote.
        db.execSQL("insert into tach(achId, isHappened, isShown, mdate) values (1, 1, 1, '" + MUtils.INSTANCE.getDateLine(MUtils.INSTANCE.getCalendarTime(""), MUtils.DateType.DB) + "')");
        // Adds achIds 2 through 33, which is 32 rows, each with both flags 0 and an empty mdate,
        // giving tach 33 rows in all. The bound is inclusive, so changing it to 40 would add ids
        // up to 40.
        for (int i = 2; i <= 33; i++) {
            db.execSQL("insert into tach(achId, isHappened, isShown, mdate) values (" + i + ", 0, 0, '')");
        }


        // Values map to the column list by position: name '', length 240, difficulty 0, the
        // difficultySettings string, timeInProportionDefault 3, breatheTypeDefault 0,
        // breatheWayDefault '1:2', empty soundsSettings and mantras, cycles '1:0:2.5:0', empty
        // comments, then isEditable 0, deleted 0, mode 0 and imageId -1. All 24 seed inserts share
        // this column list, so adding or dropping one value shifts every column after it.
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',240,0," +
                "'0:0:0.2:0:0.1 " + "0:0:0.5:0:0.2 " + "0:0:0.7:0:0.3 " + "0:0:0.8:0:0.4 " + "0:0:0.9:0:0.5 " + "0:0:1:0:0.6 " + "0:0:1.1:0:0.7 " + "0:0:1.2:0:0.8 " + "0:0:1.3:0:0.9 " + "0:0:1.4:0:1 " + "0:0:1.5:0:1.1 " + "0:0:1.6:0:1.2 " + "0:0:1.7:0:1.3 " + "0:0:1.8:0:1.4 " + "0:0:1.9:0:1.5 " + "0:0:2:0:1.6 " + "0:0:2.2:0:1.7 " + "0:0:2.3:0:1.8 " + "0:0:2.5:0:2 " + "0:0:2.7:0:2.2 " + "0:0:2.9:0:2.4 " + "0:0:3.1:0:2.6 " + "0:0:3.3:0:2.8 " + "0:0:3.5:0:3'," +
                "3,0," +
                "'1:2','','','1:0:2.5:0','',0, 0, 0, -1" +
                ")");
        // difficultySettings is a space-separated list of groups, each made of colon-separated
        // numbers. This row has 19 groups of five numbers, and the last two numbers in each group
        // are equal, stepping from 0.1 up to 2.
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',240,0," +
                "'0:0:0:0.1:0.1 " + "0:0:0:0.2:0.2 " + "0:0:0:0.3:0.3 " + "0:0:0:0.4:0.4 " + "0:0:0:0.5:0.5 " + "0:0:0:0.6:0.6 " + "0:0:0:0.7:0.7 " + "0:0:0:0.8:0.8 " + "0:0:0:0.9:0.9 " + "0:0:0:1:1 " + "0:0:0:1.1:1.1 " + "0:0:0:1.2:1.2 " + "0:0:0:1.3:1.3 " + "0:0:0:1.4:1.4 " + "0:0:0:1.5:1.5 " + "0:0:0:1.6:1.6 " + "0:0:0:1.7:1.7 " + "0:0:0:1.8:1.8 " + "0:0:0:2:2'," +
                "3,0," +
                "'0:0','','','1:0:2:2','',0, 0, 0, -1" +
                ")");
        // As the third seed row, this gets _id 3 on a fresh table. The order of these inserts
        // fixes each seed row's _id, so inserting a new row in the middle renumbers every row
        // after it.
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',240,0," +
                "'0:0.1:0:0.1:0.1 " + "0:0.2:0:0.2:0.2 " + "0:0.3:0:0.3:0.3 " + "0:0.4:0:0.4:0.4 " + "0:0.5:0:0.5:0.5 " + "0:0.6:0:0.6:0.6 " + "0:0.7:0:0.7:0.7 " + "0:0.8:0:0.8:0.8 " + "0:0.9:0:0.9:0.9 " + "0:1:0:1:1 " + "0:1.1:0:1.1:1.1 " + "0:1.2:0:1.2:1.2 " + "0:1.3:0:1.3:1.3 " + "0:1.5:0:1.5:1.5'," +
                "3,0," +
                "'1:0','','','1:2:1:2','',0, 0, 0, -1 " +
                " )");

        // This difficultySettings has 24 groups, more than its neighbours, which shows that the
        // number of groups varies from row to row.
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',240,0," +
                "'0:0.1:0:0:0.1 " + "0:0.2:0:0:0.2 " + "0:0.3:0:0:0.3 " + "0:0.4:0:0:0.4 " + "0:0.5:0:0:0.5 " + "0:0.6:0:0:0.6 " + "0:0.7:0:0:0.7 " + "0:0.8:0:0:0.8 " + "0:0.9:0:0:0.9 " + "0:1:0:0:1 " + "0:1.1:0:0:1.1 " + "0:1.2:0:0:1.2 " + "0:1.3:0:0:1.3 " + "0:1.4:0:0:1.4 " + "0:1.5:0:0:1.5 " + "0:1.6:0:0:1.6 " + "0:1.7:0:0:1.7 " + "0:1.8:0:0:1.8 " + "0:1.9:0:0:1.9 " + "0:2:0:0:2 " + "0:2.2:0:0:2.2 " + "0:2.4:0:0:2.4 " + "0:2.6:0:0:2.6 " + "0:3:0:0:3'," +
                "3,0," +
                "'1:2','','','1:2:2:0','',0, 0, 0, -1 " +
                " )");
        // The cycles value '2.5:0:2!:0' shows that a number in cycles may carry a trailing '!'.
        // The column is TEXT, so the string is stored exactly as written.
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',240,0," +
                "'0.1:0:0:0:0.1 " + "0.2:0:0:0:0.2 " + "0.3:0:0:0:0.3 " + "0.4:0:0:0:0.4 " + "0.5:0:0:0:0.5 " + "0.6:0:0:0:0.6 " + "0.7:0:0:0:0.7 " + "0.8:0:0:0:0.8 " + "0.9:0:0:0:0.9 " + "1:0:0:0:1 " + "1.1:0:0:0:1.1 " + "1.2:0:0:0:1.2 " + "1.3:0:0:0:1.3 " + "1.5:0:0:0:1.5'," +
                "3,0," +
                "'1:0','','','2.5:0:2!:0','',0, 0, 0, -1" +
                ")");

        // length 300 and timeInProportionDefault 1 differ from the rows above. Every seed row
        // passes its length as a plain integer literal.
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',300,0," +
                "'0.2:1:0.5:0:0.2 " + "0.4:2:1:0:0.3 " + "0.6:3:1.5:0:0.4 " + "1:4:2:0:0.5 " + "1.2:5:2.5:0:0.6 " + "1.4:6:3:0:0.7 " + "1.6:7:3.5:0:0.8 " + "1.8:8:4:0:0.9 " + "2:9:4.5:0:1.1 " + "2.2:10:5:0:1.2 " + "2.4:11:5.5:0:1.3 " + "2.6:12:6:0:1.4 " + "2.8:13:6.5:0:1.5 " + "3:14:7:0:1.6'," +
                "1,0," +
                "'1:2','','','3:10:6:0','',0, 0, 0, -1 " +
                " )");
        // Each group in this difficultySettings has six numbers instead of five. cycles holds
        // three space-separated entries, each ending in an ':r' segment, so both columns are
        // variable-length text rather than fixed fields.
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',300,0," +
                "'1.05:1.05:1.05:1.05:0.05:1 " + "1.1:1.1:1.1:1.1:0.1:1 " + "1.15:1.15:1.15:1.15:0.15:1 " + "1.2:1.2:1.2:1.2:0.2:1 " + "1.25:1.25:1.25:1.25:0.25:1 " + "1.3:1.3:1.3:1.3:0.3:1 " + "1.35:1.35:1.35:1.35:0.35:1 " + "1.4:1.4:1.4:1.4:0.4:1 " +
                "1.45:1.45:1.45:1.45:0.45:1 " + "1.5:1.5:1.5:1.5:0.5:1 " + "1.55:1.55:1.55:1.55:0.55:1 " + "1.6:1.6:1.6:1.6:0.6:1 " + "1.65:1.65:1.65:1.65:0.65:1 " + "1.7:1.7:1.7:1.7:0.7:1 " + "1.75:1.75:1.75:1.75:0.75:1 " + "1.8:1.8:1.8:1.8:0.8:1 " +
                "1.85:1.85:1.85:1.85:0.85:1 " + "1.9:1.9:1.9:1.9:0.9:1 " + "2:2:2:2:1:1'," +
                "2,0," +
                "'1:2','','','2:1:2:0:r2 2:1:2:1:r2 3:1.5:3:1.5:r40','',0, 0, 0, -1 " +
                " )");
        // The value 4 goes into timeInProportionDefault, which is declared REAL, so SQLite's type
        // affinity stores it as 4.0.
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',360,0," +
                "'0.1:0.1:0.1:0.1:0.1 " + "0.2:0.2:0.2:0.2:0.2 " + "0.3:0.3:0.3:0.3:0.3 " + "0.4:0.4:0.4:0.4:0.4 " + "0.5:0.5:0.5:0.5:0.5 " + "0.6:0.6:0.6:0.6:0.6 " + "0.7:0.7:0.7:0.7:0.7 " + "0.8:0.8:0.8:0.8:0.8 " + "0.9:0.9:0.9:0.9:0.9 " +
                "1:1:1:1:1 " + "1.1:1.1:1.1:1.1:1.1 " + "1.2:1.2:1.2:1.2:1.2 " + "1.3:1.3:1.3:1.3:1.3 " + "1.5:1.5:1.5:1.5:1.5 " + "1.5:1.5:1.5:1.5:1.5 " + "1.6:1.6:1.6:1.6:1.6 " + "1.7:1.7:1.7:1.7:1.7 " + "1.8:1.8:1.8:1.8:1.8 " + "2:2:2:2:2'," +
                "4,0," +
                "'1:1','','','1:1:1:1','',0, 0, 0, -1" +
                ")");

        // The only seed row whose soundsSettings is not empty ('tts:0'); every other seed row and
        // placeholder inserts '' there.
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',180,0," +
                "'-0.1:0:-0.1:0:0.1 " + "-0.2:0:-0.2:0:0.2 " + "-0.3:0:-0.3:0:0.3 " + "-0.4:0:-0.4:0:0.4 " + "-0.5:0:-0.5:0:0.5 " + "-0.6:0:-0.6:0:0.6 " + "-0.7:0:-0.7:0:0.7 " + "-0.8:0:-0.8:0:0.8 " + "-0.9:0:-0.9:0:0.9 " + "-1:0:-1:0:1'," +
                "1,1," +
                "'1:2','tts:0','','1.5:0:1.5:0','',0, 0, 0, -1 " +
                " )");

        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',240,0," +
                "'0.1:0:0.3:0:0.2 " + "0.2:0:0.7:0:0.3 " + "0.3:0:1:0:0.4 " + "0.4:0:1.3:0:0.5 " + "0.5:0:1.7:0:0.6 " + "0.6:0:2:0:0.7 " + "0.7:0:2.3:0:0.8 " + "0.8:0:2.6:0:0.9 " + "0.9:0:3:0:1.1 " + "1:0:3.3:0:1.2 " +
                "1.1:0:3.6:0:1.3 " + "1.2:0:4:0:1.4 " + "1.3:0:4.5:0:1.5 " + "1.5:0:5:0:1.6 " + "1.5:0:5.5:0:1.8 " + "1.5:0:6:0:2 " + "1.5:0:6.5:0:2.3 " + "1.5:0:7:0:2.6 " + "1.5:0:8:0:3'," +
                "1,0," +
                "'1:2','','','1:0:5:0','',0, 0, 0, -1 " +
                " )");
        // cycles is a long list of entries. Every entry carries a 'wA-B' segment, the last three
        // also add an ':r' segment, and a '!' may follow any number.
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',360,0," +
                "'1.2:1.3:1.2:0:0.2 " + "1.4:1.6:1.4:0:0.4 " + "1.6:1.9:1.6:0:0.6 " + "1.8:2.2:1.8:0:0.8 " + "2:2.5:2:0:1 " + "2.2:2.8:2.2:0:1.2 " + "2.4:3.1:2.4:0:1.4 " + "2.6:3.4:2.6:0:1.6 " +
                "2.8:3.7:2.8:0:1.8 " + "3:4:3:0:2 " + "3.2:4.3:3.2:0:2.2 " + "3.4:4.6:3.4:0:2.4 " + "3.6:4.9:3.6:0:2.6 " + "3.8:5.2:3.8:0:2.8 " + "4:6:4:0:3'," +
                "1,0," +
                "'1:3','','','4:0!:4:0!:w3-4 4:0!:4:0!:w4-3 4:0!:4:0!:w3-4 4:0!:4:0!:w4-3 4:0!:4:0!:w3-4 " +
                "4:0!:4:0!:w4-3 4:0!:4:0!:w3-4 4:0!:4:0!:w4-3 4:3:4:0!:w1-1:r3 4:4:4:0!:w1-1:r3 4:6:4:0!:w1-1:r40','',0, 0, 0, -1 " +
                " )");
        // length 120 is the shortest length among the seed rows, which otherwise range from 180 to
        // 480.
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',120,0," +
                "'0.1:0.1:0.1:0.1:0.1 " + "0.1:0.1:0.1:0.1:0.2 " + "0.2:0.2:0.1:0.1:0.3 " + "0.2:0.2:0.2:0.2:0.4 " + "0.3:0.2:0.2:0.2:0.5 " + "0.3:0.3:0.2:0.2:0.6 " + "0.4:0.3:0.3:0.3:0.7 " + "0.4:0.3:0.3:0.3:0.8 " +
                "0.5:0.4:0.3:0.3:0.9 " + "0.6:0.4:0.4:0.3:1 " + "0.7:0.4:0.4:0.4:1.1 " + "0.8:0.4:0.5:0.4:1.2 " + "0.9:0.5:0.6:0.4:1.3 " + "1:0.5:0.6:0.5:1.5'," +
                "2,1," +
                "'1:0','','','2:1:2.1:0.9','',0, 0, 0, -1 " +
                " )");
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',420,0," +
                "'0.1:0:0.2:0:0.1 " + "0.2:0:0.4:0:0.2 " + "0.3:0:0.6:0:0.3 " + "0.4:0:0.8:0:0.4 " + "0.5:0:1:0:0.5 " + "0.6:0:1.2:0:0.6 " + "0.7:0:1.4:0:0.7 " + "0.8:0:1.6:0:0.8 " + "0.9:0:1.8:0:0.9 " + "1:0:2:0:1 " +
                "1.1:0:2.2:0:1.1 " + "1.2:0:2.4:0:1.2 " + "1.3:0:2.6:0:1.3 " + "1.4:0:2.8:0:1.4 " + "1.5:0:3:0:1.5 " + "1.6:0:3.2:0:1.6 " + "1.7:0:3.4:0:1.7 " + "1.8:0:3.6:0:1.8 " + "2:0:4:0:2'," +
                "1,1," +
                "'1:2','','','5:0:5:5 5:0:6:4 5:0:7:3 5:0:8:2 5:0:10:0:r80','',0, 0, 0, -1 " +
                " )");
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',420,0," +
                "'0.2:0:0.2:0:0.2 " + "0.4:0:0.4:0:0.4 " + "0.6:0:0.6:0:0.6 " + "1:0:1:0:1 " + "1.2:0:1.2:0:1.2 " + "1.4:0:1.4:0:1.4 " + "1.6:0:1.6:0:1.6 " + "1.8:0:1.8:0:1.8 " + "2:0:2:0:2 " +
                "2.2:0:2.2:0:2.2 " + "2.4:0:2.4:0:2.4 " + "2.6:0:2.6:0:2.6'," +
                "1,0," +
                "'1:1','','','5:0:5:0:r8 3:0:3:0:r8 1:0:1:0:r8','',0, 0, 0, -1 " +
                " )");
        // The first entry of cycles puts ':r4' and ':w1-1' in the same entry, so the two kinds of
        // segment can be combined, written here with r before w.
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',360,0," +
                "'0.1:0:0.1:0:0.1 " + "0.2:0:0.2:0:0.2 " + "0.3:0:0.3:0:0.3 " + "0.4:0:0.4:0:0.4 " + "0.5:0:0.5:0:0.5 " + "0.6:0:0.6:0:0.6 " + "0.7:0:0.7:0:0.7 " + "0.8:0:0.8:0:0.8 " + "0.9:0:0.9:0:0.9 " +
                "1:0:1:0:1'," +
                "1,0," +
                "'1:1','','','2:0:2:0:r4:w1-1 2:0:2:5:w1-2 5:0:3:0:w1-2 6:0:3:0:w1-1','',0, 0, 0, -1 " +
                " )");
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',360,0," +
                "'0.1:0.2:0.2:0.1:0.1 " + "0.2:0.4:0.4:0.2:0.2 " + "0.3:0.6:0.6:0.3:0.3 " + "0.4:0.8:0.8:0.4:0.4 " + "0.5:1:1:0.5:0.5 " + "0.6:1.2:1.2:0.6:0.6 " + "0.7:1.4:1.4:0.7:0.7 " + "0.8:1.6:1.6:0.8:0.8 " + "0.9:1.8:1.8:0.9:0.9 " +
                "1:2:2:1:1 " + "1.1:2.2:2.2:1.1:1.1 " + "1.2:2.4:2.4:1.2:1.2 " + "1.3:2.6:2.6:1.3:1.3 " + "1.4:2.8:2.8:1.4:1.4 " + "1.5:3:3:1.5:1.5 " + "1.6:3.2:3.2:1.6:1.6 " + "1.7:3.4:3.4:1.7:1.7 " + "1.8:3.6:3.6:1.8:1.8 " + "2:4:4:2:2'," +
                "1,0," +
                "'1:1','','','4:10:1!:0!:w1-2 0!:0!:1!:0!:r2:w1-2 4:0!:10:4:w1-1','',0, 0, 0, -1 " +
                " )");
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',420,0," +
                "'1.1:1.1:1.1:0:0.1:1 " + "1.2:1.2:1.2:0:0.2:1 " + "1.3:1.3:1.3:0:0.3:1 " + "1.4:1.4:1.4:0:0.4:1 " + "1.5:1.5:1.5:0:0.5:1 " + "1.6:1.6:1.6:0:0.6:1 " + "1.7:1.7:1.7:0:0.7:1 " + "1.8:1.8:1.8:0:0.8:1 " + "1.9:1.9:1.9:0:0.9:1 " +
                "2:2:2:0:1:1'," +
                "3,0," +
                "'1:0','','','1:2:4:0 2:4:1:0 4:1:2:0','',0, 0, 0, -1 " +
                " )");
        // This cycles value is the longest among the seed rows: 40 entries that alternate w3-1 and
        // w4-1, starting with w3-1. breatheWayDefault here is '3:1'.
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',420,0," +
                "'1:1:1:0:1 " + "1.2:1.2:1.2:0:1.1 " + "1.4:1.4:1.4:0:1.2 " + "1.6:1.6:1.6:0:1.3 " + "1.8:1.8:1.8:0:1.4 " + "2:2:2:0:1.5 " + "2.2:2.2:2.2:0:1.6 " + "2.4:2.4:2.4:0:1.7 " + "2.6:2.6:2.6:0:1.8 " +
                "2.8:2.8:2.8:0:1.9 " + "3:3:3:0:2 " + "3.2:3.2:3.2:0:2.1 " + "3.4:3.4:3.4:0:2.2 " + "3.6:3.6:3.6:0:2.3 " + "3.8:3.8:3.8:0:2.4 " + "4:4:4:0:2.5'," +
                "1,0," +
                "'3:1','','','7:0:5:0:w3-1 7:0:5:0:w4-1 8:0:6:0:w3-1 8:0:5:0:w4-1 9:0:7:0:w3-1 " +
                "9:0:7:0:w4-1 10:0:8:0:w3-1 10:0:8:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 " +
                "11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 " +
                "11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 " +
                "11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 " +
                "11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 " +
                "11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1'," +
                "'',0, 0, 0, -1 " +
                " )");
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',420,0," +
                "'1.05:1.1:1.05:0:0.05:1 " + "1.1:1.2:1.1:0:0.1:1 " + "1.15:1.3:1.15:0:0.15:1 " + "1.2:1.4:1.2:0:0.2:1 " + "1.25:1.5:1.25:0:0.25:1 " + "1.3:1.6:1.3:0:0.3:1 " + "1.35:1.7:1.35:0:0.35:1 " + "1.4:1.8:1.4:0:0.4:1 " +
                "1.45:1.9:1.45:0:0.45:1 " + "1.5:2:1.5:0:0.5:1 " + "1.55:2.1:1.55:0:0.55:1 " + "1.6:2.2:1.6:0:0.6:1 " + "1.65:2.3:1.65:0:0.65:1 " + "1.7:2.4:1.7:0:0.7:1 " + "1.75:2.5:1.75:0:0.75:1 " + "1.8:2.6:1.8:0:0.8:1 " +
                "1.85:2.7:1.85:0:0.85:1 " + "1.9:2.8:1.9:0:0.9:1 " + "2:3:2:0:1:1'," +
                "1,0," +
                "'1:1','','','4:1:6:0:r4 4:2:6:0:r4 4.5:3:6.5:0:r4 5:4:7:0:r4 5:6:8:0:r80','',0, 0, 0, -1 " +
                " )");
        // The only seed row with a non-zero difficulty (4); every other seed row and every
        // placeholder passes 0.
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',240,4," +
                "'0.4:0.7:0.8:0:0.2 " + "1:1.8:2:0:0.3 " + "1.6:2.8:3.2:0:0.4 " + "2:3.5:4:0:0.5 " + "2.2:3.9:4.4:0:0.6 " + "2.4:4.2:4.8:0:0.7 " + "2.6:4.6:5.2:0:0.8 " + "2.8:4.9:5.6:0:0.9 " +
                "3:5.2:6:0:1.1 " + "3.2:5.6:6.4:0:1.2 " + "3.4:6:6.8:0:1.3 " + "3.6:6.3:7.2:0:1.5 " + "3.8:6.6:7.6:0:1.6 " + "4:7:8:0:1.7'," +
                "1,0," +
                "'1:6','','','2:3.5:4:0','',0, 0, 0, -1 " +
                " )");
        // breatheWayDefault '0-0' uses a hyphen where the other rows use a colon. The column is
        // TEXT, so the value is stored unchanged.
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',480,0," +
                "'1.1:1.1:1.1:1.1:0.1 " + "1.2:1.2:1.2:1.2:0.2 " + "1.3:1.3:1.3:1.3:0.3 " + "1.4:1.4:1.4:1.4:0.4 " + "1.6:1.6:1.6:1.6:0.6 " + "1.8:1.8:1.8:1.8:0.8 " + "2:2:2:2:1 " + "2.2:2.2:2.2:2.2:1.2 " + "2.4:2.4:2.4:2.4:1.4 " +
                "2.6:2.6:2.6:2.6:1.6 " + "2.8:2.8:2.8:2.8:1.8 " + "3:3:3:3:2'," +
                "1,0," +
                "'0-0','','','2!:0!:2!:0!:r8:w1-1 4:4:4:4:r2:w1-2 1.5!:0!:1.5!:0!:r10:w1-1 6:4:6:4:r3:w1-2 1!:0!:1!:0!:r10:w1-1 8:4:8:4:r2:w1-2','',0, 0, 0, -1 " +
                " )");
        // Like the ninth seed row (_id 9 on a fresh table), each difficultySettings group here has
        // negative first and third numbers. cycles steps its entries from 5 down to 1.
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',420,0," +
                "'-0.1:0:-0.1:0:0.1 " + "-0.2:0:-0.2:0:0.2 " + "-0.3:0:-0.3:0:0.3 " + "-0.4:0:-0.4:0:0.4 " + "-0.5:0:-0.5:0:0.5 " + "-0.6:0:-0.6:0:0.6 " + "-0.7:0:-0.7:0:0.7 " + "-0.8:0:-0.8:0:0.8 " + "-0.9:0:-0.9:0:0.9 " +
                "-1:0:-1:0:1'," +
                "1,0," +
                "'1:1','','','5:0:5:0:r4 4:0:4:0:r4 3:0:3:0:r4 2:0:2:0:r5 1!:0:1!:0:r10','',0, 0, 0, -1 " +
                " )");
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',420,0," +
                "'1.1:1.1:1.1:0:0.1:1 " + "1.2:1.2:1.2:0:0.2:1 " + "1.3:1.3:1.3:0:0.3:1 " + "1.4:1.4:1.4:0:0.4:1 " + "1.5:1.5:1.5:0:0.5:1 " + "1.6:1.6:1.6:0:0.6:1 " + "1.7:1.7:1.7:0:0.7:1 " + "1.8:1.8:1.8:0:0.8:1 " + "1.9:1.9:1.9:0:0.9:1 " +
                "2:2:2:0:1:1'," +
                "2,0," +
                "'3:4','','','2:2:4:0:w3-4 2:2:4:0:w4-3 2.5:2.5:5:0:w3-4 2.5:2.5:5:0:w4-3 3:3:6:0:w3-4 3:3:6:0:w4-3','',0, 0, 0, -1 " +
                " )");
        // This is the last filled seed row, _id 24 on a fresh table. From the eleventh group on,
        // the fourth number in its difficultySettings groups changes from 0 to a non-zero value.
        db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                "('',420,0," +
                "'1.05:0:1.05:0:0.05:1 " + "1.1:0:1.1:0:0.1:1 " + "1.15:0:1.15:0:0.15:1 " + "1.2:0:1.2:0:0.2:1 " + "1.25:0:1.25:0:0.25:1 " + "1.3:0:1.3:0:0.3:1 " + "1.35:0:1.35:0:0.35:1 " + "1.4:0:1.4:0:0.4:1 " +
                "1.45:0:1.45:0:0.45:1 " + "1.5:0:1.5:0:0.5:1 " + "1.55:0:1.55:1.1:0.55:1 " + "1.6:0:1.6:1.2:0.6:1 " + "1.65:0:1.65:1.3:0.65:1 " + "1.7:0:1.7:1.4:0.7:1 " + "1.75:0:1.75:1.5:0.75:1 " + "1.8:0:1.8:1.6:0.8:1 " +
                "1.85:0:1.85:1.7:0.85:1 " + "1.9:0:1.9:1.8:0.9:1 " + "2:0:2:2:1:1'," +
                "1,0," +
                "'3:4','','','5:0:5:0:w3-4 6:0:6:0:w4-3 7:0:7:0:w3-4 8:0:8:0:w4-3','',0, 0, 0, -1 " +
                " )");

        // Empty placeholder rows
        for(int i=25;i<=110;i++) {
            // Each pass inserts one blank ttrain row with empty text, zero numbers and imageId -1.
            // The counter i is not used in the statement. Starting at 25, after the 24 filled
            // rows, the 86 passes bring ttrain to 110 rows, so on a fresh table each placeholder's
            // _id equals i.
            db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values " +
                    "('',0,0," +
                    "'',0,0," +
                    "'','','','','',0, 0, 0, -1)");
        }
    }

    /**
     * Delegates to onCreate with no drop or migration step. Existing tables and their rows are
     * kept as they are, and the seed inserts run on top of them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
