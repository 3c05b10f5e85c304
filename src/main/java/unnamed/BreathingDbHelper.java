/*
 * Creates and seeds the app's local SQLite database, named "mbreathing", at schema version 1
 * through Android's SQLiteOpenHelper. When the database file is first created, the framework calls
 * onCreate. That method defines six tables and fills two of them: tach gets 33 rows, and ttrain
 * gets 110 rows, of which the first 24 carry fixed settings and the rest are blank. The tables
 * ttraindone, tnotif, tchal and tlegend start empty. onUpgrade just reruns onCreate, so it shares
 * the same table definitions and seed statements.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds no state of its own; the SQLiteOpenHelper base class opens the database file and decides
 * whether onCreate or onUpgrade runs before handing out a database.
 */
public final class BreathingDbHelper extends SQLiteOpenHelper {
	public static final int INITIAL_VALUE = 0;

	public BreathingDbHelper(final Context context) {
		// Passes null as the cursor factory, so the framework's default cursors are used. The
		// version is fixed at 1, and onUpgrade runs only on a device whose stored version is lower
		// than the number passed here, so changing the schema for existing installs means raising
		// this number.
		super(context, "mbreathing", null, 1);
	}

	@Override
	public final void onCreate(final SQLiteDatabase db) {
		// Every table in this method is created with IF NOT EXISTS, so running the method against
		// a database that already has the table leaves it and its rows untouched. Columns declared
		// DATETIME get NUMERIC affinity in SQLite, so date text that does not look like a number
		// is kept as text.
		db.execSQL("CREATE TABLE IF NOT EXISTS ttraindone (_id INTEGER PRIMARY KEY AUTOINCREMENT, trainId INTEGER, length INTEGER, mdate DATETIME, cycles INTEGER, mode INTEGER, meditationData TEXT, time1 INTEGER, time2 INTEGER, time3 INTEGER, time4 INTEGER, comments TEXT, mood INTEGER)");
		// Like the other tables apart from tach and ttrain, this one gets no seed rows here and
		// starts empty.
		db.execSQL("CREATE TABLE IF NOT EXISTS tnotif (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, isOn INTEGER, mtime DATETIME, dof TEXT, repeatType INTEGER); ");
		db.execSQL("CREATE TABLE IF NOT EXISTS tchal (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, mdateStart DATETIME, mdateEnd DATETIME, trainId INTEGER, isActive INTEGER, isCompleted INTEGER); ");

		// ttrain is declared with 18 columns. The seed inserts below name 15 of them in a
		// different order, so _id, meditationData and bgId are left to their default of NULL,
		// except that _id is filled in by AUTOINCREMENT.
		db.execSQL("CREATE TABLE IF NOT EXISTS ttrain "
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, length INTEGER, difficulty INTEGER, mode INTEGER, difficultySettings TEXT, timeInProportionDefault REAL, breatheTypeDefault INTEGER, breatheWayDefault TEXT, soundsSettings TEXT, meditationData TEXT, mantras TEXT, cycles TEXT, comments TEXT, isEditable INTEGER, bgId INTEGER, imageId INTEGER, deleted INTEGER)");
		// tach holds one row per achId. The two inserts that follow give it achIds 1 through 33.
		db.execSQL("CREATE TABLE IF NOT EXISTS tach (_id INTEGER PRIMARY KEY AUTOINCREMENT, achId INTEGER, isHappened INTEGER, isShown INTEGER, mdate DATETIME)");
		// tlegend is created empty, and nothing in this class writes to it.
		db.execSQL("CREATE TABLE IF NOT EXISTS tlegend (_id INTEGER PRIMARY KEY AUTOINCREMENT, lIconCode INTEGER, lMode INTEGER, lText TEXT, mdate DATETIME)");

		// Seeds achId 1 as already happened and shown, with a date string that UiHelper formats
		// for the database from an empty input. The value is spliced between single quotes in the
		// SQL text, so the formatted string must not contain a quote character.
		db.execSQL("insert into tach(achId, isHappened, isShown, mdate) values (1, 1, 1, '" + UiHelper.formatCalendar(UiHelper.parseDateOrNow(""), DateFormatType.DB) + "')");
		// Starts at 2 because achId 1 was inserted just above with different flags. It stops at
		// 33, so this loop adds 32 rows, for 33 achievements in all.
		for (int i = 2; i <= 33; i++) {
			// The SQL is built by concatenating the loop counter. These rows get isHappened 0,
			// isShown 0 and mdate set to an empty string rather than NULL, so code reading mdate
			// sees '' for achievements that have not happened.
			db.execSQL("insert into tach(achId, isHappened, isShown, mdate) values (" + i + ", 0, 0, '')");
		}

		// Each of the 24 fixed ttrain rows lists exactly 15 values in the order of the column
		// list. Any edit must keep that count and order, or values land in the wrong columns or
		// the statement fails. In this row, name and comments are empty, length is 240, difficulty
		// is 0, timeInProportionDefault is 3, isEditable, deleted and mode are 0, and imageId is
		// -1. On a freshly created table, AUTOINCREMENT makes this row _id 1.
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',240,0,'0:0:0.2:0:0.1 0:0:0.5:0:0.2 0:0:0.7:0:0.3 0:0:0.8:0:0.4 0:0:0.9:0:0.5 0:0:1:0:0.6 0:0:1.1:0:0.7 0:0:1.2:0:0.8 0:0:1.3:0:0.9 0:0:1.4:0:1 0:0:1.5:0:1.1 0:0:1.6:0:1.2 0:0:1.7:0:1.3 0:0:1.8:0:1.4 0:0:1.9:0:1.5 0:0:2:0:1.6 0:0:2.2:0:1.7 0:0:2.3:0:1.8 0:0:2.5:0:2 0:0:2.7:0:2.2 0:0:2.9:0:2.4 0:0:3.1:0:2.6 0:0:3.3:0:2.8 0:0:3.5:0:3',3,0,'1:2','','','1:0:2.5:0','',0, 0, 0, -1)");
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',240,0,'0:0:0:0.1:0.1 0:0:0:0.2:0.2 0:0:0:0.3:0.3 0:0:0:0.4:0.4 0:0:0:0.5:0.5 0:0:0:0.6:0.6 0:0:0:0.7:0.7 0:0:0:0.8:0.8 0:0:0:0.9:0.9 0:0:0:1:1 0:0:0:1.1:1.1 0:0:0:1.2:1.2 0:0:0:1.3:1.3 0:0:0:1.4:1.4 0:0:0:1.5:1.5 0:0:0:1.6:1.6 0:0:0:1.7:1.7 0:0:0:1.8:1.8 0:0:0:2:2',3,0,'0:0','','','1:0:2:2','',0, 0, 0, -1)");
		// Some of these statements end with spaces before the closing parenthesis; SQLite ignores
		// them, so the stored values are the same as in rows without them.
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',240,0,'0:0.1:0:0.1:0.1 0:0.2:0:0.2:0.2 0:0.3:0:0.3:0.3 0:0.4:0:0.4:0.4 0:0.5:0:0.5:0.5 0:0.6:0:0.6:0.6 0:0.7:0:0.7:0.7 0:0.8:0:0.8:0.8 0:0.9:0:0.9:0.9 0:1:0:1:1 0:1.1:0:1.1:1.1 0:1.2:0:1.2:1.2 0:1.3:0:1.3:1.3 0:1.5:0:1.5:1.5',3,0,'1:0','','','1:2:1:2','',0, 0, 0, -1  )");
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',240,0,'0:0.1:0:0:0.1 0:0.2:0:0:0.2 0:0.3:0:0:0.3 0:0.4:0:0:0.4 0:0.5:0:0:0.5 0:0.6:0:0:0.6 0:0.7:0:0:0.7 0:0.8:0:0:0.8 0:0.9:0:0:0.9 0:1:0:0:1 0:1.1:0:0:1.1 0:1.2:0:0:1.2 0:1.3:0:0:1.3 0:1.4:0:0:1.4 0:1.5:0:0:1.5 0:1.6:0:0:1.6 0:1.7:0:0:1.7 0:1.8:0:0:1.8 0:1.9:0:0:1.9 0:2:0:0:2 0:2.2:0:0:2.2 0:2.4:0:0:2.4 0:2.6:0:0:2.6 0:3:0:0:3',3,0,'1:2','','','1:2:2:0','',0, 0, 0, -1  )");
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',240,0,'0.1:0:0:0:0.1 0.2:0:0:0:0.2 0.3:0:0:0:0.3 0.4:0:0:0:0.4 0.5:0:0:0:0.5 0.6:0:0:0:0.6 0.7:0:0:0:0.7 0.8:0:0:0:0.8 0.9:0:0:0:0.9 1:0:0:0:1 1.1:0:0:0:1.1 1.2:0:0:0:1.2 1.3:0:0:0:1.3 1.5:0:0:0:1.5',3,0,'1:0','','','2.5:0:2!:0','',0, 0, 0, -1)");
		// The text columns difficultySettings, breatheWayDefault and cycles are stored exactly as
		// written here; this class never parses or checks them.
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',300,0,'0.2:1:0.5:0:0.2 0.4:2:1:0:0.3 0.6:3:1.5:0:0.4 1:4:2:0:0.5 1.2:5:2.5:0:0.6 1.4:6:3:0:0.7 1.6:7:3.5:0:0.8 1.8:8:4:0:0.9 2:9:4.5:0:1.1 2.2:10:5:0:1.2 2.4:11:5.5:0:1.3 2.6:12:6:0:1.4 2.8:13:6.5:0:1.5 3:14:7:0:1.6',1,0,'1:2','','','3:10:6:0','',0, 0, 0, -1  )");
		// In this row each space-separated group in difficultySettings has six colon-separated
		// fields, while most rows use five. The same is true for the rows inserted by the
		// statements carrying the 2nd, 3rd and 4th of the last five seed rows and a few others, so
		// an edited row should follow the group width of the row it replaces.
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',300,0,'1.05:1.05:1.05:1.05:0.05:1 1.1:1.1:1.1:1.1:0.1:1 1.15:1.15:1.15:1.15:0.15:1 1.2:1.2:1.2:1.2:0.2:1 1.25:1.25:1.25:1.25:0.25:1 1.3:1.3:1.3:1.3:0.3:1 1.35:1.35:1.35:1.35:0.35:1 1.4:1.4:1.4:1.4:0.4:1 1.45:1.45:1.45:1.45:0.45:1 1.5:1.5:1.5:1.5:0.5:1 1.55:1.55:1.55:1.55:0.55:1 1.6:1.6:1.6:1.6:0.6:1 1.65:1.65:1.65:1.65:0.65:1 1.7:1.7:1.7:1.7:0.7:1 1.75:1.75:1.75:1.75:0.75:1 1.8:1.8:1.8:1.8:0.8:1 1.85:1.85:1.85:1.85:0.85:1 1.9:1.9:1.9:1.9:0.9:1 2:2:2:2:1:1',2,0,'1:2','','','2:1:2:0:r2 2:1:2:1:r2 3:1.5:3:1.5:r40','',0, 0, 0, -1  )");
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',360,0,'0.1:0.1:0.1:0.1:0.1 0.2:0.2:0.2:0.2:0.2 0.3:0.3:0.3:0.3:0.3 0.4:0.4:0.4:0.4:0.4 0.5:0.5:0.5:0.5:0.5 0.6:0.6:0.6:0.6:0.6 0.7:0.7:0.7:0.7:0.7 0.8:0.8:0.8:0.8:0.8 0.9:0.9:0.9:0.9:0.9 1:1:1:1:1 1.1:1.1:1.1:1.1:1.1 1.2:1.2:1.2:1.2:1.2 1.3:1.3:1.3:1.3:1.3 1.5:1.5:1.5:1.5:1.5 1.5:1.5:1.5:1.5:1.5 1.6:1.6:1.6:1.6:1.6 1.7:1.7:1.7:1.7:1.7 1.8:1.8:1.8:1.8:1.8 2:2:2:2:2',4,0,'1:1','','','1:1:1:1','',0, 0, 0, -1)");
		// This row differs from its neighbours in two places: breatheTypeDefault is 1, and
		// soundsSettings is 'tts:0' instead of an empty string.
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',180,0,'-0.1:0:-0.1:0:0.1 -0.2:0:-0.2:0:0.2 -0.3:0:-0.3:0:0.3 -0.4:0:-0.4:0:0.4 -0.5:0:-0.5:0:0.5 -0.6:0:-0.6:0:0.6 -0.7:0:-0.7:0:0.7 -0.8:0:-0.8:0:0.8 -0.9:0:-0.9:0:0.9 -1:0:-1:0:1',1,1,'1:2','tts:0','','1.5:0:1.5:0','',0, 0, 0, -1  )");
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',240,0,'0.1:0:0.3:0:0.2 0.2:0:0.7:0:0.3 0.3:0:1:0:0.4 0.4:0:1.3:0:0.5 0.5:0:1.7:0:0.6 0.6:0:2:0:0.7 0.7:0:2.3:0:0.8 0.8:0:2.6:0:0.9 0.9:0:3:0:1.1 1:0:3.3:0:1.2 1.1:0:3.6:0:1.3 1.2:0:4:0:1.4 1.3:0:4.5:0:1.5 1.5:0:5:0:1.6 1.5:0:5.5:0:1.8 1.5:0:6:0:2 1.5:0:6.5:0:2.3 1.5:0:7:0:2.6 1.5:0:8:0:3',1,0,'1:2','','','1:0:5:0','',0, 0, 0, -1  )");
		// Some entries in cycles carry extra colon fields that start with a letter, such as w3-4
		// or r40, after the four numeric ones. They are stored verbatim, like the rest of the
		// text.
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',360,0,'1.2:1.3:1.2:0:0.2 1.4:1.6:1.4:0:0.4 1.6:1.9:1.6:0:0.6 1.8:2.2:1.8:0:0.8 2:2.5:2:0:1 2.2:2.8:2.2:0:1.2 2.4:3.1:2.4:0:1.4 2.6:3.4:2.6:0:1.6 2.8:3.7:2.8:0:1.8 3:4:3:0:2 3.2:4.3:3.2:0:2.2 3.4:4.6:3.4:0:2.4 3.6:4.9:3.6:0:2.6 3.8:5.2:3.8:0:2.8 4:6:4:0:3',1,0,'1:3','','','4:0!:4:0!:w3-4 4:0!:4:0!:w4-3 4:0!:4:0!:w3-4 4:0!:4:0!:w4-3 4:0!:4:0!:w3-4 4:0!:4:0!:w4-3 4:0!:4:0!:w3-4 4:0!:4:0!:w4-3 4:3:4:0!:w1-1:r3 4:4:4:0!:w1-1:r3 4:6:4:0!:w1-1:r40','',0, 0, 0, -1  )");
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',120,0,'0.1:0.1:0.1:0.1:0.1 0.1:0.1:0.1:0.1:0.2 0.2:0.2:0.1:0.1:0.3 0.2:0.2:0.2:0.2:0.4 0.3:0.2:0.2:0.2:0.5 0.3:0.3:0.2:0.2:0.6 0.4:0.3:0.3:0.3:0.7 0.4:0.3:0.3:0.3:0.8 0.5:0.4:0.3:0.3:0.9 0.6:0.4:0.4:0.3:1 0.7:0.4:0.4:0.4:1.1 0.8:0.4:0.5:0.4:1.2 0.9:0.5:0.6:0.4:1.3 1:0.5:0.6:0.5:1.5',2,1,'1:0','','','2:1:2.1:0.9','',0, 0, 0, -1  )");
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',420,0,'0.1:0:0.2:0:0.1 0.2:0:0.4:0:0.2 0.3:0:0.6:0:0.3 0.4:0:0.8:0:0.4 0.5:0:1:0:0.5 0.6:0:1.2:0:0.6 0.7:0:1.4:0:0.7 0.8:0:1.6:0:0.8 0.9:0:1.8:0:0.9 1:0:2:0:1 1.1:0:2.2:0:1.1 1.2:0:2.4:0:1.2 1.3:0:2.6:0:1.3 1.4:0:2.8:0:1.4 1.5:0:3:0:1.5 1.6:0:3.2:0:1.6 1.7:0:3.4:0:1.7 1.8:0:3.6:0:1.8 2:0:4:0:2',1,1,'1:2','','','5:0:5:5 5:0:6:4 5:0:7:3 5:0:8:2 5:0:10:0:r80','',0, 0, 0, -1  )");
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',420,0,'0.2:0:0.2:0:0.2 0.4:0:0.4:0:0.4 0.6:0:0.6:0:0.6 1:0:1:0:1 1.2:0:1.2:0:1.2 1.4:0:1.4:0:1.4 1.6:0:1.6:0:1.6 1.8:0:1.8:0:1.8 2:0:2:0:2 2.2:0:2.2:0:2.2 2.4:0:2.4:0:2.4 2.6:0:2.6:0:2.6',1,0,'1:1','','','5:0:5:0:r8 3:0:3:0:r8 1:0:1:0:r8','',0, 0, 0, -1  )");
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',360,0,'0.1:0:0.1:0:0.1 0.2:0:0.2:0:0.2 0.3:0:0.3:0:0.3 0.4:0:0.4:0:0.4 0.5:0:0.5:0:0.5 0.6:0:0.6:0:0.6 0.7:0:0.7:0:0.7 0.8:0:0.8:0:0.8 0.9:0:0.9:0:0.9 1:0:1:0:1',1,0,'1:1','','','2:0:2:0:r4:w1-1 2:0:2:5:w1-2 5:0:3:0:w1-2 6:0:3:0:w1-1','',0, 0, 0, -1  )");
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',360,0,'0.1:0.2:0.2:0.1:0.1 0.2:0.4:0.4:0.2:0.2 0.3:0.6:0.6:0.3:0.3 0.4:0.8:0.8:0.4:0.4 0.5:1:1:0.5:0.5 0.6:1.2:1.2:0.6:0.6 0.7:1.4:1.4:0.7:0.7 0.8:1.6:1.6:0.8:0.8 0.9:1.8:1.8:0.9:0.9 1:2:2:1:1 1.1:2.2:2.2:1.1:1.1 1.2:2.4:2.4:1.2:1.2 1.3:2.6:2.6:1.3:1.3 1.4:2.8:2.8:1.4:1.4 1.5:3:3:1.5:1.5 1.6:3.2:3.2:1.6:1.6 1.7:3.4:3.4:1.7:1.7 1.8:3.6:3.6:1.8:1.8 2:4:4:2:2',1,0,'1:1','','','4:10:1!:0!:w1-2 0!:0!:1!:0!:r2:w1-2 4:0!:10:4:w1-1','',0, 0, 0, -1  )");
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',420,0,'1.1:1.1:1.1:0:0.1:1 1.2:1.2:1.2:0:0.2:1 1.3:1.3:1.3:0:0.3:1 1.4:1.4:1.4:0:0.4:1 1.5:1.5:1.5:0:0.5:1 1.6:1.6:1.6:0:0.6:1 1.7:1.7:1.7:0:0.7:1 1.8:1.8:1.8:0:0.8:1 1.9:1.9:1.9:0:0.9:1 2:2:2:0:1:1',3,0,'1:0','','','1:2:4:0 2:4:1:0 4:1:2:0','',0, 0, 0, -1  )");
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',420,0,'1:1:1:0:1 1.2:1.2:1.2:0:1.1 1.4:1.4:1.4:0:1.2 1.6:1.6:1.6:0:1.3 1.8:1.8:1.8:0:1.4 2:2:2:0:1.5 2.2:2.2:2.2:0:1.6 2.4:2.4:2.4:0:1.7 2.6:2.6:2.6:0:1.8 2.8:2.8:2.8:0:1.9 3:3:3:0:2 3.2:3.2:3.2:0:2.1 3.4:3.4:3.4:0:2.2 3.6:3.6:3.6:0:2.3 3.8:3.8:3.8:0:2.4 4:4:4:0:2.5',1,0,'3:1','','','7:0:5:0:w3-1 7:0:5:0:w4-1 8:0:6:0:w3-1 8:0:5:0:w4-1 9:0:7:0:w3-1 9:0:7:0:w4-1 10:0:8:0:w3-1 10:0:8:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1 11:0:9:0:w3-1 11:0:9:0:w4-1','',0, 0, 0, -1  )");
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',420,0,'1.05:1.1:1.05:0:0.05:1 1.1:1.2:1.1:0:0.1:1 1.15:1.3:1.15:0:0.15:1 1.2:1.4:1.2:0:0.2:1 1.25:1.5:1.25:0:0.25:1 1.3:1.6:1.3:0:0.3:1 1.35:1.7:1.35:0:0.35:1 1.4:1.8:1.4:0:0.4:1 1.45:1.9:1.45:0:0.45:1 1.5:2:1.5:0:0.5:1 1.55:2.1:1.55:0:0.55:1 1.6:2.2:1.6:0:0.6:1 1.65:2.3:1.65:0:0.65:1 1.7:2.4:1.7:0:0.7:1 1.75:2.5:1.75:0:0.75:1 1.8:2.6:1.8:0:0.8:1 1.85:2.7:1.85:0:0.85:1 1.9:2.8:1.9:0:0.9:1 2:3:2:0:1:1',1,0,'1:1','','','4:1:6:0:r4 4:2:6:0:r4 4.5:3:6.5:0:r4 5:4:7:0:r4 5:6:8:0:r80','',0, 0, 0, -1  )");
		// This is the only seeded row with a non-zero difficulty, which is 4. Every other fixed
		// row and every placeholder uses 0.
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',240,4,'0.4:0.7:0.8:0:0.2 1:1.8:2:0:0.3 1.6:2.8:3.2:0:0.4 2:3.5:4:0:0.5 2.2:3.9:4.4:0:0.6 2.4:4.2:4.8:0:0.7 2.6:4.6:5.2:0:0.8 2.8:4.9:5.6:0:0.9 3:5.2:6:0:1.1 3.2:5.6:6.4:0:1.2 3.4:6:6.8:0:1.3 3.6:6.3:7.2:0:1.5 3.8:6.6:7.6:0:1.6 4:7:8:0:1.7',1,0,'1:6','','','2:3.5:4:0','',0, 0, 0, -1  )");
		// Here breatheWayDefault is written '0-0', with a dash, where the other rows use a colon
		// between two numbers. It is stored as given.
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',480,0,'1.1:1.1:1.1:1.1:0.1 1.2:1.2:1.2:1.2:0.2 1.3:1.3:1.3:1.3:0.3 1.4:1.4:1.4:1.4:0.4 1.6:1.6:1.6:1.6:0.6 1.8:1.8:1.8:1.8:0.8 2:2:2:2:1 2.2:2.2:2.2:2.2:1.2 2.4:2.4:2.4:2.4:1.4 2.6:2.6:2.6:2.6:1.6 2.8:2.8:2.8:2.8:1.8 3:3:3:3:2',1,0,'0-0','','','2!:0!:2!:0!:r8:w1-1 4:4:4:4:r2:w1-2 1.5!:0!:1.5!:0!:r10:w1-1 6:4:6:4:r3:w1-2 1!:0!:1!:0!:r10:w1-1 8:4:8:4:r2:w1-2','',0, 0, 0, -1  )");
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',420,0,'-0.1:0:-0.1:0:0.1 -0.2:0:-0.2:0:0.2 -0.3:0:-0.3:0:0.3 -0.4:0:-0.4:0:0.4 -0.5:0:-0.5:0:0.5 -0.6:0:-0.6:0:0.6 -0.7:0:-0.7:0:0.7 -0.8:0:-0.8:0:0.8 -0.9:0:-0.9:0:0.9 -1:0:-1:0:1',1,0,'1:1','','','5:0:5:0:r4 4:0:4:0:r4 3:0:3:0:r4 2:0:2:0:r5 1!:0:1!:0:r10','',0, 0, 0, -1  )");
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',420,0,'1.1:1.1:1.1:0:0.1:1 1.2:1.2:1.2:0:0.2:1 1.3:1.3:1.3:0:0.3:1 1.4:1.4:1.4:0:0.4:1 1.5:1.5:1.5:0:0.5:1 1.6:1.6:1.6:0:0.6:1 1.7:1.7:1.7:0:0.7:1 1.8:1.8:1.8:0:0.8:1 1.9:1.9:1.9:0:0.9:1 2:2:2:0:1:1',2,0,'3:4','','','2:2:4:0:w3-4 2:2:4:0:w4-3 2.5:2.5:5:0:w3-4 2.5:2.5:5:0:w4-3 3:3:6:0:w3-4 3:3:6:0:w4-3','',0, 0, 0, -1  )");
		// This is the 24th fixed row, so on a fresh table it receives _id 24, and the placeholder
		// loop that follows begins at _id 25.
		db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',420,0,'1.05:0:1.05:0:0.05:1 1.1:0:1.1:0:0.1:1 1.15:0:1.15:0:0.15:1 1.2:0:1.2:0:0.2:1 1.25:0:1.25:0:0.25:1 1.3:0:1.3:0:0.3:1 1.35:0:1.35:0:0.35:1 1.4:0:1.4:0:0.4:1 1.45:0:1.45:0:0.45:1 1.5:0:1.5:0:0.5:1 1.55:0:1.55:1.1:0.55:1 1.6:0:1.6:1.2:0.6:1 1.65:0:1.65:1.3:0.65:1 1.7:0:1.7:1.4:0.7:1 1.75:0:1.75:1.5:0.75:1 1.8:0:1.8:1.6:0.8:1 1.85:0:1.85:1.7:0.85:1 1.9:0:1.9:1.8:0.9:1 2:0:2:2:1:1',1,0,'3:4','','','5:0:5:0:w3-4 6:0:6:0:w4-3 7:0:7:0:w3-4 8:0:8:0:w4-3','',0, 0, 0, -1  )");

		// from 25-110
		for (int i = 25; i <= 110; i++) {
			// The loop counter is not used inside the statement, so all 86 rows, from 25 to 110
			// inclusive, are identical. Each has an empty name, length 0, zero numeric settings,
			// empty text settings and imageId -1. On a fresh table they take _ids 25 through 110,
			// which makes 110 ttrain rows in total.
			db.execSQL("insert into ttrain(name, length, difficulty, difficultySettings, timeInProportionDefault, breatheTypeDefault, breatheWayDefault, soundsSettings, mantras, cycles, comments, isEditable, deleted, mode, imageId) values ('',0,0,'',0,0,'','','','','',0, 0, 0, -1)");
		}
	}

	/**
	 * The framework calls this when the version stored in the database file is lower than the
	 * version passed to the constructor, inside the same transaction it uses for onCreate.
	 */
	@Override
	public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		// Delegating to onCreate adds any table that is missing, but CREATE TABLE IF NOT EXISTS
		// does not add new columns to a table that already exists. The seed inserts also run again
		// and are appended after the rows already present. For example, tach gains another 33
		// rows, and ttrain ids continue from the highest one used so far.
		onCreate(db);
	}
}
