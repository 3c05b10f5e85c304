/*
 * Checks training history against achievement conditions and unlocks the ones that are met. The
 * constructor runs only when the shared "setNeedCheckAch" flag is set or a check is forced. It
 * clears the flag, opens the database and counts sessions, streak days and distinct trainings in
 * ttraindone. It also reads flags set elsewhere and calls unlockAchievement for each condition
 * met. unlockAchievement writes through the same database field, so it must run while the
 * constructor holds the database open. Finally the number of unlocked rows in tach is stored in
 * preferences.
 */
package unnamed;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import taltelin.breathing.prana.meditate.R;

public final class AchievementChecker {
    public final ResourceHost context;
    public final View rootView;
    public BreathingDbHelper dbHelper;
    /**
     * Set only when a check runs. unlockAchievement needs it non-null and open, so calling it on
     * an instance whose check was skipped, or after the constructor returns, fails.
     */
    public SQLiteDatabase database;
    /**
     * These hold the results of the last check and stay at zero when the check is skipped.
     */
    public int trainCount;
    public int trainCountMode1;
    public int streakDays;
    public int distinctTrainDays;

    public AchievementChecker(ResourceHost context, View rootView, boolean forceCheck) {
        this.context = context;
        this.rootView = rootView;

        SharedPreferences prefs = context.getSharedPreferences("mypref", 0);
        boolean needsCheck = prefs.getBoolean("setNeedCheckAch", false);

        if (needsCheck || forceCheck) {
            // The flag is cleared before any query, so it is already false even if a later step
            // throws.
            AppStateUtils.setNeedCheckAch(context, false);

            dbHelper = new BreathingDbHelper(context);
            database = dbHelper.getReadableDatabase();

            // Count total sessions (mode 0)
            database.getClass();
            Cursor cursor = database.rawQuery("select count(*) as cn from ttraindone where mode = 0", null);
            cursor.getClass();
            // If the cursor has no row, trainCount keeps its default of zero.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                trainCount = cursor.getInt(cursor.getColumnIndex("cn"));
            }
            cursor.close();

            // Unlock session count achievements (2-9 based on trainCount)
            switch (trainCount) {
                // Only exact counts unlock, so the check must run while the count equals a
                // threshold: 5 sessions unlock 3, while 6 unlock nothing.
                case 1: unlockAchievement(2); break;
                case 5: unlockAchievement(3); break;
                case 10: unlockAchievement(4); break;
                case 25: unlockAchievement(5); break;
                case 50: unlockAchievement(6); break;
                case 100: unlockAchievement(7); break;
                case 250: unlockAchievement(8); break;
                case 500: unlockAchievement(9); break;
            }
            // Achievement 10 depends only on a "setAchInited10" flag written outside this class.
            if (isAchievementInited(10)) unlockAchievement(10);

            // Count mode 1 sessions
            database.getClass();
            cursor = database.rawQuery("select count(*) as cn from ttraindone where mode = 1", null);
            cursor.getClass();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                trainCountMode1 = cursor.getInt(cursor.getColumnIndex("cn"));
            }
            cursor.close();

            // Unlock mode 1 achievements (11-14)
            switch (trainCountMode1) {
                case 1: unlockAchievement(11); break;
                case 10: unlockAchievement(12); break;
                case 50: unlockAchievement(13); break;
                case 100: unlockAchievement(14); break;
            }

            // Calculate consecutive days streak
            database.getClass();
            // Dates come newest first, with at most 30 distinct days, so the streak can reach 30
            // but never exceed it.
            cursor = database.rawQuery("select DISTINCT strftime('%Y-%m-%d',mdate) as m_date from ttraindone order by m_date desc limit 30", null);
            cursor.getClass();
            // The streak counts back from the latest training day, not from today.
            streakDays = cursor.getCount() > 0 ? 1 : 0;
            // With a single date the streak stays 1, and with no dates it is 0.
            if (cursor.getCount() > 1) {
                cursor.moveToFirst();
                Calendar calendar = UiHelper.parseDateAtMidnight(cursor.getString(cursor.getColumnIndex("m_date")));
                cursor.moveToNext();

                while (!cursor.isAfterLast()) {
                    Calendar prevDate = UiHelper.parseDateAtMidnight(cursor.getString(cursor.getColumnIndex("m_date")));
                    // Field 5 is Calendar.DATE, so this moves the expected date back one day. For
                    // dates D, D-1 and D-3 the walk matches D-1, then stops at the gap, giving a
                    // streak of 2.
                    calendar.add(5, -1);
                    if (!prevDate.equals(calendar)) break;

                    streakDays++;
                    // The expected date restarts from the matched row, so the next comparison uses
                    // that day minus one.
                    calendar = (Calendar) prevDate.clone();
                    cursor.moveToNext();
                }
            }
            cursor.close();

            // Unlock streak achievements (15, 16, 17, 18, 19)
            switch (streakDays) {
                case 3: unlockAchievement(15); break;
                case 5: unlockAchievement(16); break;
                case 7: unlockAchievement(17); break;
                case 14: unlockAchievement(18); break;
                case 30: unlockAchievement(19); break;
            }

            // Achievements whose condition was flagged elsewhere (20-24)
            if (isAchievementInited(20)) unlockAchievement(20);
            if (isAchievementInited(21)) unlockAchievement(21);
            if (isAchievementInited(22)) unlockAchievement(22);
            if (isAchievementInited(23)) unlockAchievement(23);
            if (isAchievementInited(24)) unlockAchievement(24);

            // Count distinct trainings done in mode 0
            database.getClass();
            // Counts distinct trainId values among mode 0 sessions. Three sessions with trainIds
            // a, a and b give 2.
            cursor = database.rawQuery("select count(distinct trainId) as cn from ttraindone where mode = 0", null);
            cursor.getClass();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                distinctTrainDays = cursor.getInt(cursor.getColumnIndex("cn"));
            }
            cursor.close();

            // Unlock distinct training achievements (25, 26, 27)
            switch (distinctTrainDays) {
                case 3: unlockAchievement(25); break;
                case 5: unlockAchievement(26); break;
                case 10: unlockAchievement(27); break;
            }

            // Achievements whose condition was flagged elsewhere (28-32)
            if (isAchievementInited(28)) unlockAchievement(28);
            // Achievements 29-32 are granted only after at least one mode 0 session. Achievement
            // 33 needs all four flags set, not the four unlocks.
            if (trainCount > 0) {
                if (isAchievementInited(29)) unlockAchievement(29);
                if (isAchievementInited(30)) unlockAchievement(30);
                if (isAchievementInited(31)) unlockAchievement(31);
                if (isAchievementInited(32)) unlockAchievement(32);
                // Unlock achievement 33 once 29-32 are all flagged
                if (isAchievementInited(29) && isAchievementInited(30) &&
                        isAchievementInited(31) && isAchievementInited(32)) {
                    unlockAchievement(33);
                }
            }

            // Count total unlocked achievements
            database.getClass();
            cursor = database.rawQuery("select count(*) as cn from tach where isHappened = 1", null);
            cursor.getClass();
            // The value 1 survives only if the cursor returns no row.
            int achCount = 1;
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                achCount = cursor.getInt(cursor.getColumnIndex("cn"));
            }
            cursor.close();

            // The total is stored after every unlock in this pass, so it includes them.
            SharedPreferences.Editor editor = context.getSharedPreferences("mypref", 0).edit();
            editor.putInt("setAchCompletedCount", achCount);
            editor.apply();

            // The database is closed only after every unlockAchievement call, because those calls
            // update tach through this handle.
            if (database != null) database.close();
            if (dbHelper != null) dbHelper.close();
        }
    }

    /**
     * Reads a per-id "setAchInited" flag, which is false when it was never written. This class
     * only reads these flags and never sets them.
     */
    public final boolean isAchievementInited(int achId) {
        return context.getSharedPreferences("mypref", 0).getBoolean("setAchInited" + achId, false);
    }

    public final void unlockAchievement(int achId) {
        // The per-id "achHapenned" flag makes unlocking idempotent. A second call for the same id
        // does nothing, so there is no repeated row update, popup or analytics event.
        if (!context.getSharedPreferences("mypref", 0).getBoolean("achHapenned" + achId, false)) {
            context.getSharedPreferences("mypref", 0).edit()
                    .putBoolean("achHapenned" + achId, true).apply();
            SharedPreferences prefs = context.getSharedPreferences("mypref", 0);
            SharedPreferences.Editor editor = prefs.edit();
            // Records the most recently unlocked id, and each new unlock overwrites it: after
            // unlocking 2 and then 15, it holds 15.
            editor.putInt("achHapennedLast", achId);
            editor.apply();

            ContentValues values = new ContentValues();
            values.put("isHappened", 1);
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            now.getClass();
            values.put("mdate", now);

            database.getClass();
            // Marks the tach row for this id as happened, with the current local time in
            // "yyyy-MM-dd HH:mm" form. The id is concatenated into the where clause.
            database.update("tach", values, "achId = " + achId, null);

            // Without a root view the unlock is still saved and logged; only the popup is skipped.
            if (rootView != null) {
                CustomSnackbar snackbar = CustomSnackbar.make(rootView, "", 3000);
                SnackbarLayout snackbarView = snackbar.view;
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_ach_show_fast, null);
                dialogView.getClass();

                // A transparent, unpadded snackbar lets the inflated layout show on its own.
                snackbarView.setBackgroundColor(0);
                snackbarView.setPadding(0, 0, 0, 0);

                TextView name = dialogView.findViewById(R.id.asfName);
                name.getClass();
                String[] achNames = context.getResources().getStringArray(R.array.achNames);
                // Names are indexed by id minus one, so id 2 reads index 1. An id larger than the
                // array length throws.
                String achTitle = achNames[achId - 1];
                achTitle.getClass();
                name.setText(achTitle);

                ImageView icon = dialogView.findViewById(R.id.asfIcon);
                icon.getClass();
                icon.setImageDrawable(new MedalDrawable(context, achId, true));

                ConstraintLayout parent = dialogView.findViewById(R.id.asfParent);
                parent.getClass();
                parent.setOnClickListener(new AchievementClickListener(7, this));

                // Index 0 places the layout before any children the snackbar view already holds.
                snackbarView.addView(dialogView, 0);
                snackbar.show();
            }

            // The event is logged only once per id because of the flag check above.
            Analytics.logEvent(context, AnalyticsEvent.ACH, String.valueOf(achId));
        }
    }
}
