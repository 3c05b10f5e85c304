/*
 * Defines the string constants that name one database, its schema version, its six tables, the
 * columns of each table in nested classes, and a preferences file. All of them are public static
 * final String or int literals, so they are compile-time constants: Java inlines their values into
 * the classes that reference them, and a changed value reaches that code only once it is
 * recompiled.
 */
package taltelin.breathing.prana.meditate.db;

public class Mdata {

    public static final String DB_NAME = "mbreathing";
    /**
     * Schema version number paired with DB_NAME; it is a separate constant, so editing the table
     * or column strings does not change it.
     */
    public static final int DB_VERSION = 1;

    /**
     * Table names; each value is the literal identifier, and the six values are all distinct.
     */
    public static final String TTRAININGDONE = "ttraindone";
    public static final String TLEGEND = "tlegend";
    public static final String TTRAIN = "ttrain";
    public static final String TCHAL = "tchal";
    public static final String TNOTIF = "tnotif";
    public static final String TACH = "tach";

    /**
     * Column names are grouped in a nested class per table, and the same literal can appear in
     * several groups: trainId here and in CTrainDone, or mdate in CAch, CLegend and CTrainDone. A
     * column name alone therefore does not identify its table.
     */
    public static class CChallenge {
        public static final String trainId = "trainId";//train id
        public static final String type = "type";
        public static final String mdateStart = "mdateStart";
        public static final String mdateEnd = "mdateEnd";
        public static final String isCompleted = "isCompleted";
        public static final String isActive = "isActive";
    }

    public static class CNotif {
        public static final String mtime = "mtime";
        public static final String repeatType = "repeatType";
        public static final String dof = "dof";
        public static final String isOn = "isOn";
        public static final String name = "name";
    }

    public static class CAch {
        public static final String achId = "achId";
        public static final String mdate = "mdate";
        public static final String isHappened = "isHappened";
        public static final String isShown = "isShown";
    }

    public static class CLegend {
        public static final String mdate = "mdate";
        public static final String lIconCode = "lIconCode";
        public static final String lText = "lText";
        public static final String lMode = "lMode";
    }

    /**
     * CTrain.name and CNotif.name both resolve to the literal name, and length, cycles, mode,
     * comments and meditationData recur in CTrainDone. Renaming one of these strings in one class
     * leaves the same-named column in the other class unchanged.
     */
    public static class CTrain {
        public static final String name = "name";
        public static final String mantras = "mantras";
        public static final String bgId = "bgId";
        public static final String imageId = "imageId";
        public static final String mode = "mode";
        public static final String difficulty = "difficulty";
        public static final String deleted = "deleted";
        public static final String comments = "comments";
        public static final String length = "length";
        public static final String cycles = "cycles";
        public static final String meditationData = "meditationData";
        public static final String difficultySettings = "difficultySettings";
        public static final String breatheWayDefault = "breatheWayDefault";
        public static final String breatheTypeDefault = "breatheTypeDefault";
        public static final String timeInProportionDefault = "timeInProportionDefault";
        public static final String isEditable = "isEditable";
        public static final String soundsSettings = "soundsSettings";
    }
    public static class CTrainDone {
        public static final String trainId = "trainId";
        public static final String mode = "mode";
        public static final String mdate = "mdate";
        public static final String length = "length";
        public static final String cycles = "cycles";
        public static final String time1 = "time1";
        public static final String time2 = "time2";
        public static final String time3 = "time3";
        public static final String time4 = "time4";
        public static final String mood = "mood";
        public static final String comments = "comments";
        public static final String meditationData = "meditationData";
    }

    ///////
    // Util
    ///////
    public static final String APP_PREFERENCES = "mypref";
}
