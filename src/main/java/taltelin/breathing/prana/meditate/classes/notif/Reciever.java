/*
 * Builds and posts one notification per broadcast, choosing its text from the int extra "extra".
 * The value 8987 reads and clears a pending entry stored under setNotifyPlusDay. The values 8989
 * to 8991 use fixed auto-notify strings. Any other value becomes a row id whose name column in
 * tnotif is the title. Several branches return without posting. After that it creates the channel
 * on API 26 and up, wraps a MainActivity launch in a PendingIntent, and posts only if the
 * POST_NOTIFICATIONS check returns 0, using the extra as both the request code and the
 * notification id.
 */
package taltelin.breathing.prana.meditate.classes.notif;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.util.List;

import taltelin.breathing.prana.meditate.MainActivity;
import taltelin.breathing.prana.meditate.R;

import unnamed.BreathingDbHelper;
import unnamed.StringFormatter;
import unnamed.g73;
import unnamed.h73;
import unnamed.r73;
import unnamed.rb4;
import unnamed.so;
import unnamed.u73;
import unnamed.v73;

public final class Reciever extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        String sTitle = context.getString(R.string.app_name);
        sTitle.getClass();
        String sName = StringFormatter.appendEmoji(context.getString(R.string.notifText), " \uD83D\uDD25 \uD83D\uDC4D");
        // A missing extra reads as 0 and lands in the default branch.
        int widgetTemplateID = intent.getIntExtra("extra", 0);
        int time;
        // The default label comes before the 8989 to 8991 labels in the text, but cases match by
        // value; the 8987 branch always breaks or returns inside the try, so it never falls into
        // default.
        switch (widgetTemplateID) {
            case 8987:
                sTitle = context.getString(R.string.aoutonotufy_t1);
                sTitle.getClass();
                SharedPreferences sP = context.getSharedPreferences("mypref", 0);
                String names = sP.getString("setNotifyPlusDay", "");
                names = names != null ? names : "";
                if (names.equals("")) {
                    return;
                } else {
                    sP = context.getSharedPreferences("mypref", 0);
                    sP.getClass();
                    SharedPreferences sP2 = sP;
                    SharedPreferences.Editor Ed = sP2.edit();
                    // The entry is cleared before it is parsed, so it is used at most once; a
                    // second 8987 broadcast finds an empty string and returns.
                    Ed.putString("setNotifyPlusDay", "");
                    Ed.apply();
                    try {
                        String splitter[] = new String[]{"|"};
                        // Element 1 of the list from rb4.B0 becomes the name; a list of fewer than
                        // two items, or any other exception here, exits without posting.
                        List item = rb4.B0(names, splitter, 6);
                        String name = (String) item.get(1);
                        sName = String.format(context.getString(R.string.aoutonotufy_plus), name);
                        sP = context.getSharedPreferences("mypref", 0);
                        // The counter rises only after the name has been read.
                        time = sP.getInt("addNotifyPlusDayCount", 0) + 1;
                        SharedPreferences.Editor ed2 = sP.edit();
                        ed2.putInt("addNotifyPlusDayCount", time);
                        ed2.apply();
                        break;
                    } catch (Exception e) {
                        return;
                    }
                }
            default:
                // Integer division maps the extra to an id: for example 2192 gives (2192 - 1992) /
                // 100 = 2, and every extra from 2192 to 2291 gives the same id.
                time = (widgetTemplateID - 1992) / 100;
                SQLiteOpenHelper dbHelper = new BreathingDbHelper(context);
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                db.getClass();
                String mCurrentStatus = "select * from tnotif where _id = " + time;
                Cursor cursor = db.rawQuery(mCurrentStatus, null);
                cursor.getClass();
                boolean flag = false;
                // Without a matching row, flag stays false and the method returns after closing
                // the cursor and database.
                if (cursor.getCount() > 0) {
                    flag = true;
                    cursor.moveToFirst();
                    sTitle = cursor.getString(cursor.getColumnIndex("name"));
                    sTitle.getClass();
                }
                cursor.close();
                db.close();
                dbHelper.close();
                if (!flag) {
                    return;
                }
                break;
            case 8989:
            case 8990:
            case 8991:
                sTitle = context.getString(R.string.aoutonotufy_t1);
                sTitle.getClass();
                sName = StringFormatter.appendEmoji(context.getString(R.string.aoutonotufy_t2), " \uD83D\uDD25 \uD83D\uDC4D");
        }
        Intent intall = new Intent(context, MainActivity.class);
        // 201326592 is FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT; using the extra as the request code
        // keeps a separate PendingIntent for each extra value.
        PendingIntent viewPending = PendingIntent.getActivity(context, widgetTemplateID, intall, 201326592);
        viewPending.getClass();
        if (Build.VERSION.SDK_INT >= 26) {
            String channelName = context.getString(R.string.app_name);
            // 3 is IMPORTANCE_DEFAULT, and -65536 below is opaque red.
            int importance = 3;
            // The id 42151 must match the channel id passed to h73 below.
            NotificationChannel notificationChannel = new NotificationChannel("42151", channelName, importance);
            notificationChannel.setDescription(context.getString(R.string.notifText));
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(-65536);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        Resources resources = context.getResources();
        Bitmap largeIcon = BitmapFactory.decodeResource(resources, R.drawable.notif_big_icon);
        largeIcon.getClass();
        h73 builder = new h73(context, "42151");
        builder.p.icon = 2131231298;
        builder.d(largeIcon);
        builder.e = h73.b(sTitle);
        builder.f = h73.b(sName);
        builder.g = viewPending;
        builder.c();
        g73 style = new g73();
        style.c = h73.b(sName);
        builder.e(style);
        v73 compat = new v73(context);
        // Nothing is posted unless the check for POST_NOTIFICATIONS returns 0, the value of
        // PERMISSION_GRANTED.
        if (so.d(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            Notification notification = builder.a();
            // When the built notification's extras set android.support.useSideChannel, it is
            // handed as an r73 task to the shared u73 and the id is cancelled through compat.a;
            // otherwise compat.a.notify posts it with the extra as its id.
            if (!(notification.extras == null || !notification.extras.getBoolean("android.support.useSideChannel"))) {
                String packageName = context.getPackageName();
                r73 task = new r73(packageName, widgetTemplateID, notification);
                // Holding the lock on v73.e means the static v73.f is created once, from the
                // application context, and reused by later calls.
                synchronized (v73.e) {
                    if (v73.f == null) {
                        Context appContext = context.getApplicationContext();
                        v73.f = new u73(appContext);
                    }
                    v73.f.b.obtainMessage(0, task).sendToTarget();
                }
                compat.a.cancel((String) null, widgetTemplateID);
            } else {
                compat.a.notify((String) null, widgetTemplateID, notification);
            }
        }

    }
}
