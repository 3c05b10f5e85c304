/*
 * Dispatches a dialog button click to one of several actions chosen by the integer kind fixed at
 * construction. The shared target is cast to a type that depends on that kind. Kind 0 calls h on a
 * NotificationsActivity. Kind 1 wipes training, achievement and legend data from SQLite and
 * preferences, then relaunches the app. Kind 2 and every other kind forward the dialog and button
 * index to library static helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import taltelin.breathing.prana.meditate.NotificationsActivity;
import taltelin.breathing.prana.meditate.SettingsFragment;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Values 0, 1 and 2 pick their own branches; any other value falls to the default branch,
     * which treats target as a Uri.
     */
    public final int kind;
    /**
     * Its runtime type must match what the branch for kind expects, otherwise the cast in onClick
     * throws ClassCastException.
     */
    public final Object target;

    public DialogClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                NotificationsActivity notificationsActivity = (NotificationsActivity) obj;
                int i = NotificationsActivity.k;
                notificationsActivity.h();
                return;
            case 1:
                // Resets training progress, achievements and legends, then restarts the app
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                // The dialog is dismissed before the reset work starts, so it is not left open
                // while the database is rewritten.
                dialogInterface.cancel();
                Context requireContext = settingsFragment.requireContext();
                BreathingDbHelper breathingDbHelper = new BreathingDbHelper(requireContext);
                SQLiteDatabase writableDatabase = breathingDbHelper.getReadableDatabase();
                // A null where clause removes every row of ttraindone.
                writableDatabase.delete("ttraindone", null, null);
                ContentValues contentValues = new ContentValues();
                Integer num = 0;
                contentValues.put("difficulty", num);
                // Only rows with isEditable = 0 get difficulty 0; editable rows keep their value.
                writableDatabase.update("ttrain", contentValues, "isEditable = 0", null);
                writableDatabase.close();
                breathingDbHelper.close();
                Context requireContext2 = settingsFragment.requireContext();
                BreathingDbHelper breathingDbHelper2 = new BreathingDbHelper(requireContext2);
                SQLiteDatabase readableDatabase = breathingDbHelper2.getReadableDatabase();
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("isHappened", num);
                contentValues2.put("isShown", num);
                contentValues2.put("mdate", "");
                // The row with _id 1 keeps its state; every later row is marked not happened and
                // not shown, with an empty date.
                readableDatabase.update("tach", contentValues2, "_id > 1", null);
                // Runs for indices 2 through 33, so 32 pairs of keys are cleared; for example, i3
                // = 2 writes achHapenned2 and setAchInited2 as false.
                for (int i3 = 2; i3 < 34; i3++) {
                    // Mode 0 is MODE_PRIVATE, and apply writes to disk asynchronously.
                    requireContext2.getSharedPreferences("mypref", 0).edit().putBoolean("achHapenned" + i3, false).apply();
                    SharedPreferences sharedPreferences = requireContext2.getSharedPreferences("mypref", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("setAchInited" + i3, false);
                    edit.apply();
                }
                SharedPreferences sharedPreferences2 = requireContext2.getSharedPreferences("mypref", 0);
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.putInt("achHapennedLast", 1);
                edit2.apply();
                readableDatabase.close();
                breathingDbHelper2.close();
                Context requireContext3 = settingsFragment.requireContext();
                BreathingDbHelper breathingDbHelper3 = new BreathingDbHelper(requireContext3);
                SQLiteDatabase readableDatabase2 = breathingDbHelper3.getReadableDatabase();
                // Legend rows whose lMode is 1 survive; all others are deleted.
                readableDatabase2.delete("tlegend", "lMode != 1", null);
                readableDatabase2.close();
                breathingDbHelper3.close();
                Activity requireActivity = settingsFragment.requireActivity();
                // A finishing activity skips the relaunch, but the data reset above has already
                // happened.
                if (!requireActivity.isFinishing()) {
                    Intent launchIntentForPackage = requireActivity.getPackageManager().getLaunchIntentForPackage(requireActivity.getPackageName());
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // activity, and then nothing is started.
                    if (launchIntentForPackage != null) {
                        // These are FLAG_ACTIVITY_CLEAR_TOP, FLAG_ACTIVITY_CLEAR_TASK and
                        // FLAG_ACTIVITY_NEW_TASK, so the launcher activity starts in a fresh task
                        // that replaces the current one.
                        launchIntentForPackage.addFlags(67108864);
                        launchIntentForPackage.addFlags(32768);
                        launchIntentForPackage.addFlags(268435456);
                        requireActivity.startActivity(launchIntentForPackage);
                    }
                }
                return;
            case 2:
                com.applovin.impl.p3.e((com.applovin.impl.p3) obj, dialogInterface, which);
                break;
            default:
                com.applovin.impl.u0.c((Uri) obj, dialogInterface, which);
                return;
        }
    }
}
