/*
 * Decides whether ads are suppressed and, when they are not, starts the ad SDK. Constructing Ads
 * checks isAdsFree, then initializes through AdsMain only if the interstitial type is not yet
 * initialized.
 */
package taltelin.breathing.prana.meditate.classes.ads

import android.app.Activity
import android.content.Context
import android.util.Log

import com.appodeal.ads.Appodeal

import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.helpers.MUtils

class Ads(val activity: Activity) {
    private var hasPro = isAdsFree(activity)

    init {
        if (!hasPro) {
            if (!Appodeal.isInitialized(Appodeal.INTERSTITIAL)) {
                AdsMain.initAdsInApp(activity)
            } else {
                Log.d("sosa", "isinit ads = no, did before")
            }
        }
    }

    companion object {
        const val SHOW_NATIVE = true
        const val appKey = "YOUR_APPODEAL_APP_KEY"
        private const val timeFirstToShowDelayHours = 12

        fun isAdsFree(context: Context): Boolean {
            if (Money.isProEnabled(context)) {
                return true
            }
            // Without pro, the result is the inverse of the time check. It returns false (ads
            // allowed) once MUtils reports 12 hours past the stored first-start date, and true
            // before that.
            return if (MUtils.timaPassedFromStart(context, DateAppStartManager.KEY_APP_START_DATE, MUtils.TimaPassedFromStart.hours, timeFirstToShowDelayHours)) {
                Log.d("sosa", "isinit ads = YES")
                false
            } else {
                Log.d("sosa", "isinit ads = NO")
                true
            }
        }
    }
}
