/*
 * Holds one breathing training program: its settings, loaded from or saved to the ttrain SQLite
 * table, and the list of breath phases built from its cycle pattern. The id constructor loads the
 * row at once. The other constructor keeps the defaults with trainingId -1, which makes
 * saveToDatabase insert a row and take its id. buildSteps must run after the settings are in
 * place, because it reads cycles, difficulty and difficultyConfig and fills steps, firstStep,
 * totalTime and stepCount. adjustLength then uses totalTime and steps to repeat or trim phases so
 * they fit length.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import taltelin.breathing.prana.meditate.R;

public class TrainingManager {

    /**
     * Holds the length as loaded; buildSteps copies it back into length, which undoes any earlier
     * adjustLength.
     */
    public int baseLength;
    public boolean deleted;
    public String difficultySettings;
    /**
     * Duration of one pass through all patterns, summed from each pattern's cycleTime in
     * buildSteps and reduced by adjustLength when phases are trimmed.
     */
    public float totalTime;
    public String comments;
    public int trainingId;
    public String name;
    public final ResourceHost context;
    public int breatheType;
    public int imageId;
    public String mantras;
    public float timeInProportion;
    public float defaultTimeInProportion;
    /**
     * Space-separated step patterns, where each piece becomes one TrainingPattern; the default
     * "2:1:2:1" gives a single pattern.
     */
    public String cycles;
    /**
     * Taken from the fifth level value in buildSteps; when no level applies, it keeps its previous
     * value.
     */
    public float speedFactor;
    /**
     * Four integers; saveToDatabase stores only positions 0 and 2, and parseBreatheWay fills
     * positions according to how many values it reads.
     */
    public final ArrayList breatheWay;
    /**
     * Number of patterns parsed from cycles, not the number of phases in steps.
     */
    public int stepCount;
    public boolean editable;
    public int length;
    public TrainingPattern firstStep;
    public TrainingSettings difficultyConfig;
    /**
     * 0 means no difficulty level; a value n above 0 selects option n - 1 of difficultyConfig.
     */
    public int difficulty;
    public String soundsSettings;
    /**
     * Holds BreathPhase objects, one per cycle of each pattern, in pattern order.
     */
    public final ArrayList steps;

    public TrainingManager(ResourceHost resourceHost){
        super();
        this.breatheWay = ArrayUtils.arrayListOf(new Integer[]{0, 0, 0, 0});
        this.soundsSettings = "";
        this.mantras = "";
        this.cycles = "2:1:2:1";
        this.trainingId = -1;
        this.name = "";
        this.length = 420;
        this.timeInProportion = 3.0f;
        this.comments = "";
        this.editable = true;
        this.imageId = -1;
        this.difficultySettings = "";
        this.steps = new ArrayList();
        this.baseLength = 420;
        // Copied after timeInProportion is set, so the default matches it at 3.0.
        this.defaultTimeInProportion = this.timeInProportion;
        this.context = resourceHost;
    }

    public TrainingManager(ResourceHost resourceHost, int id){
        super();
        this.breatheWay = ArrayUtils.arrayListOf(new Integer[]{0, 0, 0, 0});
        this.soundsSettings = "";
        this.mantras = "";
        this.cycles = "2:1:2:1";
        this.trainingId = -1;
        this.name = "";
        this.length = 420;
        this.timeInProportion = 3.0f;
        this.comments = "";
        this.editable = true;
        this.imageId = -1;
        this.difficultySettings = "";
        this.steps = new ArrayList();
        this.baseLength = 420;
        this.context = resourceHost;
        this.defaultTimeInProportion = this.timeInProportion;
        // trainingId is set before loadInfo because the query selects the row by it.
        this.trainingId = id;
        loadInfo();
    }

    public final int getStepLength() {
        // Integer division spreads length over all phases; with no phases it divides by 1 and
        // returns length itself. Example: 420 over 8 phases gives 52 and drops the remainder.
        return this.length / (this.steps.isEmpty() ? 1 : this.steps.size());
    }

    public final void loadInfo() {
        ResourceHost global = this.context;
        SQLiteOpenHelper dbHelper = new BreathingDbHelper(global);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from ttrain where _id = " + this.trainingId, null);
        // With no matching row every field keeps its default, but baseLength and the naming rule
        // below still run.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String nameValue = cursor.getString(cursor.getColumnIndex("name"));
            // Each getClass() call throws NullPointerException when the column holds null, so
            // every text column read here must be non-null.
            nameValue.getClass();
            this.name = nameValue;
            this.length = cursor.getInt(cursor.getColumnIndex("length"));
            this.imageId = cursor.getInt(cursor.getColumnIndex("imageId"));
            this.difficulty = cursor.getInt(cursor.getColumnIndex("difficulty"));
            String settingsValue = cursor.getString(cursor.getColumnIndex("difficultySettings"));
            settingsValue.getClass();
            this.difficultySettings = settingsValue;
            // Apart from resetDifficulty, only this line sets difficultyConfig, so a manager
            // without a loaded row keeps it null.
            this.difficultyConfig = new TrainingSettings(global, settingsValue);
            this.timeInProportion = cursor.getFloat(cursor.getColumnIndex("timeInProportionDefault"));
            this.defaultTimeInProportion = this.timeInProportion;
            this.breatheType = cursor.getInt(cursor.getColumnIndex("breatheTypeDefault"));
            String breatheWayValue = cursor.getString(cursor.getColumnIndex("breatheWayDefault"));
            breatheWayValue.getClass();
            parseBreatheWay(breatheWayValue);
            String soundsValue = cursor.getString(cursor.getColumnIndex("soundsSettings"));
            soundsValue.getClass();
            this.soundsSettings = soundsValue;
            String mantrasValue = cursor.getString(cursor.getColumnIndex("mantras"));
            mantrasValue.getClass();
            this.mantras = mantrasValue;
            String cyclesValue = cursor.getString(cursor.getColumnIndex("cycles"));
            cyclesValue.getClass();
            this.cycles = cyclesValue;
            String commentsValue = cursor.getString(cursor.getColumnIndex("comments"));
            commentsValue.getClass();
            this.comments = commentsValue;
            // Only a stored value of 1 counts as true; 0 or any other number is false.
            this.editable = cursor.getInt(cursor.getColumnIndex("isEditable")) == 1;
            this.deleted = cursor.getInt(cursor.getColumnIndex("deleted")) == 1;
        }
        cursor.close();
        db.close();
        dbHelper.close();
        // baseLength remembers the loaded length so buildSteps can start from it again.
        this.baseLength = this.length;
        if (!this.editable) {
            String[] stringArray = global.getResources().getStringArray(R.array.pNames);
            stringArray.getClass();
            // Built-in programs are named from the pNames array by id: id 3 uses element 2, and an
            // id outside the array gives an empty name.
            int i = this.trainingId - 1;
            this.name = (i < 0 || i >= stringArray.length) ? "" : stringArray[i];
        }
    }

    public final void buildSteps() {
        // Restoring length and clearing steps first makes repeated calls rebuild from scratch
        // instead of adding to the last result.
        this.length = this.baseLength;
        ArrayList stepList = this.steps;
        stepList.clear();
        List list = StringsHelper.split(this.cycles, new String[]{" "}, 6);
        this.totalTime = 0f;
        for (Object s : list) {
            ArrayList levelValues;
            float timeInProportion = this.timeInProportion;
            int breatheType = this.breatheType;
            ArrayList breatheWay = this.breatheWay;
            Float zero = 0f;
            int level = this.difficulty;
            // Level values come from the difficulty option. A zero difficulty, a null config, an
            // index outside the options, or fewer than five parsed values all fall back to six
            // zeros.
            if (level != 0) {
                TrainingSettings settings = this.difficultyConfig;
                if (settings != null) {
                    ArrayList options = (ArrayList) settings.options;
                    // Example: difficulty 2 reads options[1]; with three options, difficulty 4
                    // gives index 3, which is out of range.
                    if (--level < 0 || level > (options.size() - 1)) {
                        levelValues = ArrayUtils.arrayListOf(new Float[]{zero, zero, zero, zero, zero, zero});
                    } else {
                        List list2 = StringsHelper.split((String)options.get(level), new String[]{":"}, 6);
                        levelValues = new ArrayList();
                        for (Object s2 : list2){
                            // Text that does not parse as a number becomes 0. Example: the option
                            // "1:2:1:2:1.5" yields [1, 2, 1, 2, 1.5] and sets speedFactor to 1.5.
                            Float value = FloatParser.parse((String)s2);
                            levelValues.add(value != null ? value : zero);
                        }
                    }
                    if (levelValues.size() > 4) {
                        this.speedFactor = ((Number) levelValues.get(4)).floatValue();
                    } else {
                        levelValues = ArrayUtils.arrayListOf(new Float[]{zero, zero, zero, zero, zero, zero});
                    }
                } else {
                    levelValues = ArrayUtils.arrayListOf(new Float[]{zero, zero, zero, zero, zero, zero});
                }
            } else {
                levelValues = ArrayUtils.arrayListOf(new Float[]{zero, zero, zero, zero, zero, zero});
            }
            TrainingPattern trainingPattern = new TrainingPattern((String)s, timeInProportion, breatheType, breatheWay, levelValues);
            this.totalTime += trainingPattern.cycleTime;
            // firstStep is taken while stepList is still empty, so if the first pattern yields no
            // cycles, a later pattern becomes firstStep.
            if (stepList.isEmpty()) {
                this.firstStep = trainingPattern;
            }
            ArrayList phases = new ArrayList();
            ArrayList phaseDurations = trainingPattern.durations;
            ArrayList phaseRanges = trainingPattern.ranges;
            // The loop counts the pattern's cycles down to zero, so afterwards the pattern,
            // firstStep included, reports 0 cycles.
            while (trainingPattern.cycles > 0) {
                // The swap repeats on the same ranges list each cycle, so a flagged pattern
                // alternates: ranges [4, 2, 6] over three cycles give [6, 2, 4], [4, 2, 6], [6, 2,
                // 4].
                if (trainingPattern.flagged) {
                    // Swap the first and the third value.
                    int first = ((Number) phaseRanges.get(0)).intValue();
                    phaseRanges.set(0, phaseRanges.get(2));
                    phaseRanges.set(2, first);
                }
                // Each cycle keeps a copy of the ranges, so a later swap does not change it.
                phases.add(new BreathPhase(phaseDurations, new ArrayList(phaseRanges)));
                trainingPattern.cycles--;
            }
            stepList.addAll(phases);
        }
        this.stepCount = list.size();
    }

    public final void saveToDatabase() {
        ResourceHost context = this.context;
        SQLiteOpenHelper dbHelper = new BreathingDbHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", this.name);
        contentValues.put("length", this.length);
        contentValues.put("difficulty", this.difficulty);
        contentValues.put("difficultySettings", this.difficultySettings);
        contentValues.put("timeInProportionDefault", this.timeInProportion);
        contentValues.put("breatheTypeDefault", this.breatheType);
        contentValues.put("mode", 0);
        contentValues.put("imageId", this.imageId);
        ArrayList breatheWay = this.breatheWay;
        // Only positions 0 and 2 are written, joined by a colon: [4, 0, 6, 0] is stored as "4:6",
        // and parseBreatheWay's two-value case reads it back into the same positions.
        contentValues.put("breatheWayDefault", breatheWay.get(0) + ":" + breatheWay.get(2));
        contentValues.put("soundsSettings", this.soundsSettings);
        contentValues.put("mantras", this.mantras);
        contentValues.put("cycles", this.cycles);
        contentValues.put("comments", this.comments);
        contentValues.put("isEditable", this.editable);
        contentValues.put("deleted", this.deleted);
        // A trainingId of -1 marks an unsaved program: it is inserted, the creation event is
        // logged, and the new row id becomes trainingId so later saves update that row.
        if (this.trainingId == -1) {
            Preconditions2.logEvent(context, AnalyticsEvent.CREATE_PROGRAM, this.name);
            // SQLiteDatabase.insert returns -1 on failure, which leaves the program marked as
            // unsaved.
            this.trainingId = (int) db.insert("ttrain", null, contentValues);
        } else {
            db.update("ttrain", contentValues, StringBuilderUtils.whereId(this.trainingId, ""), null);
        }
        db.close();
        dbHelper.close();
    }

    public final void parseBreatheWay(String value) {
        // An empty string leaves breatheWay unchanged.
        if (!value.equals("")) {
            List list1 = StringsHelper.split(value, new String[]{":"}, 6);
            int index;
            // One value fills positions 0 and 2, two values fill 0 and 2, four fill all positions,
            // and any other count changes nothing. Unparsable parts become 0, so "5" puts 5 at
            // positions 0 and 2.
            if (list1.size() == 1) {
                Integer value1 = IntParser.parse((String) list1.get(0));
                index = value1 != null ? value1 : 0;
                this.breatheWay.set(0, index);
                Integer value2 = IntParser.parse((String) list1.get(0));
                index = value2 != null ? value2 : 0;
                this.breatheWay.set(2, index);
            }
            if (list1.size() == 2) {
                Integer value1 = IntParser.parse((String) list1.get(0));
                index = value1 != null ? value1 : 0;
                this.breatheWay.set(0, index);
                Integer value2 = IntParser.parse((String) list1.get(1));
                index = value2 != null ? value2 : 0;
                this.breatheWay.set(2, index);
            }
            if (list1.size() == 4) {
                Integer value1 = IntParser.parse((String) list1.get(0));
                index = value1 != null ? value1 : 0;
                this.breatheWay.set(0, index);
                Integer value2 = IntParser.parse((String) list1.get(1));
                index = value2 != null ? value2 : 0;
                this.breatheWay.set(1, index);
                Integer value3 = IntParser.parse((String) list1.get(2));
                index = value3 != null ? value3 : 0;
                this.breatheWay.set(2, index);
                Integer value4 = IntParser.parse((String) list1.get(3));
                index = value4 != null ? value4 : 0;
                this.breatheWay.set(3, index);
            }
        }
    }

    public final void resetDifficulty() {
        TrainingSettings settings = this.difficultyConfig;
        if (settings != null) {
            // The level is reset on the current config object, then a fresh config is parsed from
            // its settings string, so difficultySettings and difficultyConfig stay in step.
            // Nothing happens when there is no config.
            settings.level = 0;
            String settingsString = settings.toSettingsString();
            this.difficultySettings = settingsString;
            ResourceHost context = this.context;
            this.difficultyConfig = new TrainingSettings(context, settingsString);
        }
    }

    public final void adjustLength() {
        // When one pass fits, the phases are repeated as many whole times as fit. Example: length
        // 420 and totalTime 50 give 8 passes, and 400 is not above 420, so length becomes 401 and
        // steps holds 8 copies; totalTime stays per pass.
        if (totalTime > 0 && this.length >= totalTime) {
            int targetCount = (int) (this.length / totalTime);
            // Lowers the count when float rounding makes count times totalTime exceed length.
            if (targetCount * totalTime > this.length) {
                targetCount--;
            }
            this.length = (int) (targetCount * totalTime) + 1;
            ArrayList allSteps = new ArrayList();
            allSteps.addAll(this.steps);
            steps.clear();
            while (targetCount > 0) {
                steps.addAll(allSteps);
                targetCount--;
            }
        }
        // When one pass is too long, phases are removed from the end and durations subtracted
        // until totalTime fits length or steps is empty; length is then set to the truncated
        // totalTime.
        if (totalTime > 0 && this.length < totalTime) {
            while (this.length < totalTime && !steps.isEmpty()) {
                totalTime -= CollectionUtils2.valueOfFloat(((BreathPhase) MessageFormatter.elementAt(1, steps)).duration);
                steps.remove(steps.size() - 1);
            }
            this.length = (int) totalTime;
        }
    }
}
