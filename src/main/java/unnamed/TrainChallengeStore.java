/*
 * Serves two separate uses, chosen by the constructor. The int constructors make an id generator:
 * database holds an optional "challengeId/" prefix, and each advance stores the next id, with its
 * prefix, as a String in stateList. The ResourceHost constructor makes a store of six challenge
 * states kept in stateList, loaded from and written to the tchal table for one trainId. Each use's
 * methods cast the shared fields to that use's types, so they must be called only on a store built
 * for that use.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class TrainChallengeStore {

  /**
   * Holds a String prefix in id mode and the ResourceHost used to open the database in state mode.
   */
  public final Object database;
  public Serializable stateList;
  public final int trainId;
  public int stepSize;
  public int currentId;

  public TrainChallengeStore(int challengeId, int journeyId, int overallProgress, int step) {
    super();
    // Integer.MIN_VALUE means no prefix, so the ids are bare numbers.
    if (challengeId != Integer.MIN_VALUE) {
      database = "" + challengeId + "/";
    } else {
      database = "";
    }
    trainId = journeyId;
    stepSize = overallProgress;
    // MIN_VALUE marks that no id has been generated yet.
    currentId = Integer.MIN_VALUE;
    stateList = "";
  }

  /**
   * Creates a new store without an id prefix.
   */
  public TrainChallengeStore(int journeyId, int overallProgress) {
    this(Integer.MIN_VALUE, journeyId, overallProgress, 0);
  }

  /* ============================ id handling ============================ */
  public void rebuildIdString() {
    // The first call yields trainId and each later call adds stepSize. For example, challengeId 7,
    // journeyId 100 and overallProgress 5 give "7/100", then "7/105", then "7/110".
    this.currentId = (currentId == Integer.MIN_VALUE) ? trainId : currentId + stepSize;

    stateList = (String) database + currentId;
  }

  public void ensureIdGenerated() {
    if (currentId == Integer.MIN_VALUE) {
      ErrorReporter2.fail("generateNewId() must be called before retrieving ids.");
    }
  }

  public TrainChallengeStore(ResourceHost activity, int trainId) {
    super();
    database = activity;
    this.trainId = trainId;

    ArrayList<ChallengeState> list = new ArrayList<ChallengeState>();
    list.add(ChallengeState.NOT_COMPLETED);
    list.add(ChallengeState.LOCKED);
    list.add(ChallengeState.LOCKED);
    list.add(ChallengeState.LOCKED);
    list.add(ChallengeState.LOCKED);
    list.add(ChallengeState.LOCKED);
    stateList = list;

    loadStates();
  }


  public void loadStates() {
    //initialise the list of states
    @SuppressWarnings("unchecked")
    ArrayList<ChallengeState> states =
        (ArrayList<ChallengeState>) stateList;
    // The list is reset to its defaults before the rows are read, so repeated loads start from the
    // same base.
    states.clear(); //remove all existing elements
    //add the none completed status to the first entry and the rest as locked
    ArrayList<ChallengeState> defaults = new ArrayList<ChallengeState>();
    defaults.add(ChallengeState.NOT_COMPLETED);
    defaults.add(ChallengeState.LOCKED);
    defaults.add(ChallengeState.LOCKED);
    defaults.add(ChallengeState.LOCKED);
    defaults.add(ChallengeState.LOCKED);
    defaults.add(ChallengeState.LOCKED);
    //add all elements to the state list of the class
    states.addAll(defaults);
    SQLiteOpenHelper helper = new BreathingDbHelper((ResourceHost) database);
    SQLiteDatabase db = helper.getReadableDatabase();
    //get the required rows
    String query = "select * from tchal where trainId = " + trainId;
    Cursor cursor = db.rawQuery(query, null);

    if (cursor.getCount() > 0) {
      cursor.moveToFirst();
      int type;
      while (!cursor.isAfterLast()) {
        type = cursor.getInt(cursor.getColumnIndex("type"));
        // An active row marks its type ACTIVE. In this mode stepSize is reused for the steps done
        // since the row's start date, and currentId for the steps that type requires.
        if (cursor.getInt(cursor.getColumnIndex("isActive")) == 1) {
          if (type < states.size()) states.set(type, ChallengeState.ACTIVE);
          //set the stepSize to actual steps done
          String startDate = cursor.getString(cursor.getColumnIndex("mdateStart"));
          stepSize = ProgressUtils.countSteps(db, trainId, type, startDate);
          currentId = ProgressUtils.requiredSteps(type);
        }
        // This check comes after the isActive check, so COMPLETED beats ACTIVE for the same type.
        if (cursor.getInt(cursor.getColumnIndex("isCompleted")) == 1) {
          if (type < states.size()) {
            states.set(type, ChallengeState.COMPLETED);
          }
          // Completing a type unlocks the next one only while it is still LOCKED, so an ACTIVE or
          // COMPLETED neighbour keeps its state. Rows with type 0 completed and type 1 active give
          // COMPLETED, ACTIVE and then four LOCKED, in either row order. Types of six or more
          // change no state.
          if (type < ((states.size()) - 1) && states.get(type + 1) == ChallengeState.LOCKED) {
            states.set(type + 1, ChallengeState.NOT_COMPLETED);
          }
        }
        cursor.moveToNext();
      }
    }
    // The resources are closed in the reverse order of opening.
    cursor.close();
    db.close();
    helper.close();
  }

  public void insertState(int type) {
    SQLiteOpenHelper helper = new BreathingDbHelper((ResourceHost) database);
    SQLiteDatabase db = helper.getReadableDatabase();

    //deactivate all other training entries
    ContentValues inactive = new ContentValues();
    // Every row for this trainId is deactivated before the insert, so the new row is the only
    // active one. Running the update after the insert would deactivate the new row as well.
    inactive.put("isActive", 0);
    db.update("tchal", inactive,
        "trainId = " + trainId, null);
    //now we add the new row as active trainState
    ContentValues row = new ContentValues();
    row.put("type", type);
    row.put("trainId", trainId);
    row.put("isActive", 1);
    row.put("isCompleted", 0);
    row.put("mdateEnd", "");

    Date now = new Date();
    // The start time is recorded to the minute, in the default time zone.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    String startDate = format.format(now);
    row.put("mdateStart", startDate);

    db.insert("tchal", null, row);
    //close the opened resources
    db.close();
    helper.close();

  }

  public void advanceId() {
    // Follows the same progression as rebuildIdString.
    currentId = (currentId == Integer.MIN_VALUE) ? trainId : (currentId + stepSize);
    stateList = (String) database + currentId;
  }

  public void verifyIdGenerated() {
    // Performs the same check as ensureIdGenerated.
    if (currentId == Integer.MIN_VALUE) {
      ErrorReporter2.fail("generateNewId() must be called before retrieving ids.");
    }
  }


}
