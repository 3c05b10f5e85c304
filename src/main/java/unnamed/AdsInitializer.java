/*
 * Decides at construction whether ads run for the given MainActivity and, when they do, prepares
 * and starts the Appodeal SDK. Ads are off when the pro flag in the "mypref" preferences is true.
 * They are also off when UiHelper.isIntervalElapsed reports false for the first-start key over a
 * 12-hour span. The second constructor only stores the values the caller supplies and starts
 * nothing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeMediaViewContentType;

import java.util.Calendar;

import taltelin.breathing.prana.meditate.MainActivity;

public final class AdsInitializer {

    public final Object activity;
    public boolean initialized;
    public final boolean adsDisabled;

    public AdsInitializer(MainActivity activity) {
        this.activity = activity;
        boolean disabled;
        if (!activity.getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false)) {
            boolean inIntervalTime = UiHelper.isIntervalElapsed(activity, "registerFirstAppStartTime", TimeUnit.hours, 12);
            Log.d("sosa", inIntervalTime ? "isinit ads = YES" : "isinit ads = NO");
            disabled = !inIntervalTime;} else disabled = true;
        adsDisabled = disabled;
        // This is set to true whether or not ads are disabled, so it does not tell the two cases
        // apart; read adsDisabled for that.
        this.initialized = true;
        if (!adsDisabled) {
            // Before the SDK is configured and initialized, the calendar from UiHelper is moved
            // back two minutes and stored in canShowInTime.
            Calendar calendar = UiHelper.parseDateOrNow("");
            calendar.add(Calendar.MINUTE, -2);
            SharedPreferences sharedPreferences = activity.getSharedPreferences("mypref", 0);
            sharedPreferences.getClass();
            SharedPreferences.Editor prefEditor = sharedPreferences.edit();
            prefEditor.putString("canShowInTime", UiHelper.formatCalendar(calendar, DateFormatType.DB));
            prefEditor.apply();
            Appodeal.muteVideosIfCallsMuted(true);
            Appodeal.setPreferredNativeContentType(NativeMediaViewContentType.NoVideo);
            Appodeal.initialize(activity, "", 647, new AdsInitCallback(activity));
        }
    }

    public AdsInitializer(String activity, boolean adsDisabled, boolean initialized) {
        this.adsDisabled = adsDisabled;
        this.activity = activity;
        this.initialized = initialized;
    }

}
