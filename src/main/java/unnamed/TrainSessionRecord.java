/*
 * Holds one completed session as a row of the ttraindone table, where mode 0, 1 and 2 are tracked
 * as breathing, meditation and health-test events. Constructors either build a record from a plan,
 * a session or four measured times, or load a stored one through loadFromDatabase. save inserts or
 * updates the row, may advance the difficulty stored in ttrain, and then updates counters in the
 * mypref preferences. Each database method opens its own BreathingDbHelper and closes its cursors,
 * database and helper before returning.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import taltelin.breathing.prana.meditate.R;

public final class TrainSessionRecord {
    public final Context context;
    public int mode;
    public Calendar date;
    public int trainId;
    /**
     * -1 means there is no stored row: save inserts such a record and otherwise updates the row
     * with this _id.
     */
    public int recordId = -1;
    public int cycles = 1;
    public String meditationData = "";
    /**
     * Four integer phase times; index i maps to the columns time1 to time4 in order.
     */
    public final ArrayList times;
    public String comments;
    public int mood;
    public String trainName;
    /**
     * Session length in seconds, used by the constructors to shift date back to the session start.
     */
    public int length;

    // Breathing record: the phase times are the sums over all completed cycles of the plan.
    public TrainSessionRecord(ResourceHost context, SessionPlan plan) {
        ArrayList phases = plan.phases;
        this.trainId = -1;
        this.times = ArrayUtils.listOf(0, 0, 0, 0);
        this.comments = "";
        this.mood = -1;
        this.date = UiHelper.parseDateOrNow("");
        this.trainName = "";
        this.context = context;
        this.length = plan.totalLength;
        // cycles is one more than completedCycles, while the loop below sums only the completed
        // ones. For example, completedCycles 3 gives cycles 4 and sums phases 0 to 2.
        this.cycles = plan.completedCycles + 1;
        this.trainId = plan.trainId;
        this.mode = 0;
        // Sums stay floats until the end: durations 2.6 and 2.6 total 5.2 and store 5, where
        // truncating each one first would give 4.
        ArrayList sums = ArrayUtils.listOf(0.0F, 0.0F, 0.0F, 0.0F);
        int count = plan.completedCycles;
        for (int i = 0; i < count; i++) {
            sums.set(0, ((Number) ((CyclePhase) phases.get(i)).durations.get(0)).floatValue() + ((Number) sums.get(0)).floatValue());
            sums.set(1, ((Number) ((CyclePhase) phases.get(i)).durations.get(1)).floatValue() + ((Number) sums.get(1)).floatValue());
            sums.set(2, ((Number) ((CyclePhase) phases.get(i)).durations.get(2)).floatValue() + ((Number) sums.get(2)).floatValue());
            sums.set(3, ((Number) ((CyclePhase) phases.get(i)).durations.get(3)).floatValue() + ((Number) sums.get(3)).floatValue());
        }
        this.times.set(0, (int) ((Number) sums.get(0)).floatValue());
        this.times.set(1, (int) ((Number) sums.get(1)).floatValue());
        this.times.set(2, (int) ((Number) sums.get(2)).floatValue());
        this.times.set(3, (int) ((Number) sums.get(3)).floatValue());
        // Calendar field 12 is MINUTE, so date moves back by whole minutes. A 150-second length
        // gives 150 / 60 = 2, and the 30 extra seconds are dropped.
        this.date.add(12, -this.length / 60);
        this.trainName = plan.name;
    }

    /**
     * Builds a mode 1 record with the session's length, training id and meditation data, zero
     * times and one cycle. trainName comes from ttrain and stays empty when no row has that id.
     */
    public TrainSessionRecord(ResourceHost context, RequestSession session) {
        this.trainId = -1;
        this.times = ArrayUtils.listOf(0, 0, 0, 0);
        this.comments = "";
        this.mood = -1;
        this.date = UiHelper.parseDateOrNow("");
        this.trainName = "";
        this.context = context;
        this.length = session.length;
        this.cycles = 1;
        this.trainId = session.trainId;
        this.mode = 1;
        this.times.set(0, 0);
        this.times.set(1, 0);
        this.times.set(2, 0);
        this.times.set(3, 0);
        this.meditationData = session.meditationData;
        this.comments = "";
        this.mood = -1;
        this.date.add(12, -this.length / 60);
        BreathingDbHelper database = new BreathingDbHelper(context);
        SQLiteDatabase db = database.getReadableDatabase();
        db.getClass();
        Cursor cursor = db.rawQuery("select name from ttrain where _id =" + this.trainId + " ", null);
        cursor.getClass();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String name = cursor.getString(cursor.getColumnIndex("name"));
            name.getClass();
            this.trainName = name;
        }

        cursor.close();
        db.close();
        database.close();
    }

    // Health test record: the length is the sum of the four measured times, in seconds.
    public TrainSessionRecord(Context context, PhaseTimes phaseTimes) {
        int total = 0;
        this.trainId = -1;
        this.times = ArrayUtils.listOf(0, 0, 0, 0);
        this.comments = "";
        this.mood = -1;
        this.date = UiHelper.parseDateOrNow("");
        this.trainName = "";
        this.context = context;
        this.cycles = 1;
        this.trainId = -1;
        this.mode = 2;
        this.times.set(0, phaseTimes.time1);
        this.times.set(1, phaseTimes.time2);
        this.times.set(2, phaseTimes.time3);
        this.times.set(3, phaseTimes.time4);
        for (Object time : this.times) {
            total += ((Number) time).intValue();
        }
        this.length = total;
        this.meditationData = "";
        this.comments = "";
        this.mood = -1;
        // Calendar field 13 is SECOND, so this shift is exact: times 30, 40, 50 and 60 give length
        // 180 and move date back 180 seconds.
        this.date.add(13, -total);
    }

    // Loads the most recently stored record.
    public TrainSessionRecord(ResourceHost context) {
        int lastId = -1;
        this.trainId = -1;
        this.times = ArrayUtils.listOf(0, 0, 0, 0);
        this.comments = "";
        this.mood = -1;
        this.date = UiHelper.parseDateOrNow("");
        this.trainName = "";
        this.context = context;
        BreathingDbHelper database = new BreathingDbHelper(context);
        SQLiteDatabase db = database.getReadableDatabase();
        db.getClass();
        // An aggregate query without GROUP BY returns one row even on an empty table, so the count
        // check alone does not prove that a record exists.
        Cursor cursor = db.rawQuery("select max(_id) as mx from ttraindone", null);
        cursor.getClass();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            lastId = cursor.getInt(cursor.getColumnIndex("mx"));
        }
        cursor.close();
        db.close();
        database.close();
        // loadFromDatabase reads the row with this id; if none matches, every field keeps the
        // defaults set above.
        this.recordId = lastId;
        loadFromDatabase();
    }

    /**
     * Loads the record with the given id. With -1 nothing is loaded, so mode and length stay 0,
     * cycles stays 1, and a later save inserts a new row.
     */
    public TrainSessionRecord(ResourceHost context, int sessionId) {
        this.trainId = -1;
        this.times = ArrayUtils.listOf(0, 0, 0, 0);
        this.comments = "";
        this.mood = -1;
        this.date = UiHelper.parseDateOrNow("");
        this.trainName = "";
        this.context = context;
        this.recordId = sessionId;
        if (this.recordId != -1) {
            loadFromDatabase();
        }

    }

    /**
     * Copies each column of the ttraindone row with id recordId only when the cursor has that
     * column. Absent columns, or a missing row, leave the current field values in place.
     */
    public final void loadFromDatabase() {
        BreathingDbHelper database = new BreathingDbHelper(context);
        SQLiteDatabase db = database.getReadableDatabase();
        db.getClass();
        Cursor cursor1 = db.rawQuery("select * from ttraindone where _id = " + recordId, null);
        cursor1.getClass();
        // The empty name doubles as the fallback for null meditationData and comments, and later
        // receives the training name.
        String name = "";
        if (cursor1.getCount() > 0) {
            cursor1.moveToFirst();
            int column = cursor1.getColumnIndex("mdate");
            if (column >= 0) {
                date = UiHelper.parseDateOrNow(cursor1.getString(column));
            }

            column = cursor1.getColumnIndex("trainId");
            if (column >= 0) {
                trainId = cursor1.getInt(column);
            }

            column = cursor1.getColumnIndex("length");
            if (column >= 0) {
                length = cursor1.getInt(column);
            }

            column = cursor1.getColumnIndex("cycles");
            if (column >= 0) {
                cycles = cursor1.getInt(column);
            }

            column = cursor1.getColumnIndex("mode");
            if (column >= 0) {
                mode = cursor1.getInt(column);
            }

            column = cursor1.getColumnIndex("meditationData");
            if (column >= 0) {
                String value = cursor1.getString(column);
                meditationData = value == null ? name : value;
            }

            column = cursor1.getColumnIndex("time1");
            if (column >= 0) {
                times.set(0, cursor1.getInt(column));
            }

            column = cursor1.getColumnIndex("time2");
            if (column >= 0) {
                times.set(1, cursor1.getInt(column));
            }

            column = cursor1.getColumnIndex("time3");
            if (column >= 0) {
                times.set(2, cursor1.getInt(column));
            }

            column = cursor1.getColumnIndex("time4");
            if (column >= 0) {
                times.set(3, cursor1.getInt(column));
            }

            column = cursor1.getColumnIndex("comments");
            if (column >= 0) {
                String storedComments = cursor1.getString(column);
                comments = storedComments == null ? name : storedComments;
            }

            column = cursor1.getColumnIndex("mood");
            if (column >= 0) {
                mood = cursor1.getInt(column);
            }
        }

        cursor1.close();
        // A stored 0 for cycles is replaced by 1, so a loaded record never reports zero cycles.
        if (cycles == 0) {
            cycles = 1;
        }

        // Only mode 0 records look up a training name; when ttrain has no row for trainId,
        // trainName keeps its earlier value.
        if (this.mode == 0) {
            Cursor cursor = db.rawQuery("select name, isEditable from ttrain where _id =" + trainId + " ", null);
            cursor.getClass();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                if (cursor.getInt(cursor.getColumnIndex("isEditable")) == 0) {
                    // Built-in trainings take their name from resources, indexed by id - 1.
                    String[] names = context.getResources().getStringArray(R.array.pNames);
                    int index = trainId - 1;
                    // An id outside the array, such as 0 or one past its end, leaves name empty,
                    // so trainName is set to an empty string.
                    if (index >= 0 && index < names.length) {
                        name = names[index];
                    }
                } else {
                    name = cursor.getString(cursor.getColumnIndex("name"));
                    name.getClass();
                }

                trainName = name;
            }

            cursor.close();
        }

        db.close();
        database.close();
    }

    /**
     * Returns the largest _id in ttraindone with the given mode other than recordId itself, or -1
     * when the cursor has no rows. Ids greater than recordId are included as well.
     */
    public final int findLastIdBefore(int mode) {
        BreathingDbHelper dbHelper = new BreathingDbHelper(context);
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        database.getClass();
        Cursor cursor = database.rawQuery(TextConcat.join(recordId, mode, "select max(_id) as mx from ttraindone where _id != ", " and mode = "), null);
        cursor.getClass();
        int number = -1;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int index1 = cursor.getColumnIndex("mx");
            number = cursor.getInt(index1);
        }

        cursor.close();
        database.close();
        dbHelper.close();
        return number;
    }

    /**
     * Uses integer division: length 125 over 4 cycles gives 31, and 0 cycles returns 1 instead of
     * dividing by zero.
     */
    public final int getAverageCycleLength() {
        return this.cycles == 0 ? 1 : this.length / this.cycles;
    }

    /**
     * Stores the record, optionally advances the difficulty of the training and updates the completion counters.
     */
    public final void save(boolean updateDifficulty) {
        BreathingDbHelper database = new BreathingDbHelper(context);
        SQLiteDatabase db = database.getReadableDatabase();
        ContentValues values;
        (values = new ContentValues()).put("trainId", trainId);
        values.put("length", length);
        values.put("mdate", UiHelper.formatCalendar(date, DateFormatType.DB));
        values.put("cycles", cycles);
        values.put("mode", mode);
        values.put("meditationData", meditationData);
        values.put("time1", (Integer) times.get(0));
        values.put("time2", (Integer) times.get(1));
        values.put("time3", (Integer) times.get(2));
        values.put("time4", (Integer) times.get(3));
        values.put("comments", comments);
        values.put("mood", mood);
        // recordId is left at -1 after the insert, so calling save twice on a new record inserts
        // two rows. Tracking runs only for inserts, before the row is written.
        if (recordId == -1) {
            EventType eventType;
            // Mode 0 maps to BREATHING, 1 to MEDITATION, and any other value, including the
            // health-test mode 2, to HEALTH_TEST.
            switch (mode) {
                case 0:
                    eventType = EventType.BREATHING;
                    break;
                case 1:
                    eventType = EventType.MEDITATION;
                    break;
                default:
                    eventType = EventType.HEALTH_TEST;
            }

            EventType loggedType = eventType;

            Preconditions2.track(context, loggedType, trainName);
            db.insert("ttraindone", null, values);
        } else {
            db.update("ttraindone", values, TextAppend.prefixed(recordId, "_id = "), null);
        }

        if (updateDifficulty) {
            db.getClass();
            int id = this.trainId;
            String settingsText = "";
            int difficulty = -1;
            int changed = 0;
            context.getClass();
            Cursor trainCursor = db.rawQuery("select * from ttrain where _id = " + id, null);
            trainCursor.getClass();
            if (trainCursor.getCount() > 0) {
                trainCursor.moveToFirst();
                String storedSettings = trainCursor.getString(trainCursor.getColumnIndex("difficultySettings"));
                if (storedSettings == null) {
                    storedSettings = "";
                }
                // Only a built-in training (isEditable 0) with non-empty settings can change. A
                // null settings value was turned into an empty string above, so it is skipped
                // here.
                if (trainCursor.getInt(trainCursor.getColumnIndex("isEditable")) == 0 && !storedSettings.equals("")) {
                    difficulty = trainCursor.getInt(trainCursor.getColumnIndex("difficulty"));
                    TrainingSettings settings = new TrainingSettings(context, storedSettings);
                    ArrayList levels;
                    if ((levels = (ArrayList) settings.levels).size() > 1 && settings.autoProgress) {
                        // Move to the next level after enough completed sessions.
                        ++settings.counter;
                        // With threshold 5 and a stored counter of 4, this save raises the counter
                        // to 5, so difficulty rises by one and the counter restarts at 0.
                        if (settings.counter >= settings.threshold) {
                            ++difficulty;
                            // Capped at the number of levels: with 3 levels, a difficulty of 3
                            // becomes 4 and is clamped back to 3.
                            difficulty = Math.min(difficulty, levels.size());
                            settings.counter = 0;
                        }

                        settingsText = settings.serialize();
                        changed = 1;
                    } else {
                        // A difficulty of -1 with changed still 0 makes the update below skip this
                        // training.
                        difficulty = -1;
                    }
                }
            }

            trainCursor.close();
            // In the paths above, a positive difficulty is only read together with changed set to
            // 1, so ttrain is written exactly when the settings were advanced.
            if (difficulty > 0 || changed != 0) {
                ContentValues difficultyValues = new ContentValues();
                difficultyValues.put("difficulty", difficulty);
                difficultyValues.put("difficultySettings", settingsText);
                db.update("ttrain", difficultyValues, TextAppend.prefixed(id, "_id = "), null);
            }
        }

        db.close();
        database.close();
        context.getClass();
        // The completed-workout counter is read before the edits below and written back as that
        // value plus one, after the current time in milliseconds has been stored.
        int completed = context.getSharedPreferences("mypref", 0).getInt("activityHappennedWORKOUT_COMPLETED", 0);
        Log.d("sos", "activityHappennedWORKOUT_COMPLETED " + completed);
        Date now = new Date();
        SharedPreferences prefs = context.getSharedPreferences("mypref", 0);
        prefs.getClass();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("activityHappennedTimeX", now.getTime());
        editor.apply();
        prefs = context.getSharedPreferences("mypref", 0);
        prefs.getClass();
        editor = prefs.edit();
        editor.putInt("activityHappennedWORKOUT_COMPLETED", completed + 1);
        editor.apply();
        String nextShowState = context.getSharedPreferences("mypref", 0).getString("getNextShowState", "OB");
        // Searches linearly for the ShowState whose name equals the stored getNextShowState value,
        // which defaults to OB; found is null when no state matches.
        Iterator states = ShowState.ALL.iterator();
        Object found;
        while (true) {
            if (!states.hasNext()) {
                found = null;
                break;
            }

            found = states.next();
            ShowState state = (ShowState) found;
            if (StringUtils.equal(state.name(), nextShowState)) {
                break;
            }
        }

        ShowState showState = (ShowState) found;
        prefs = context.getSharedPreferences("mypref", 0);
        prefs.getClass();
        editor = prefs.edit();
        // canShowProDialog is set to true after every save, whatever show state was found.
        editor.putBoolean("canShowProDialog", true);
        editor.apply();
    }
}
