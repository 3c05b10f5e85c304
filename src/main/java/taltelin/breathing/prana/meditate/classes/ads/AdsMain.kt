/*
 * Initializes the ad SDK with consent handling, and shows interstitial and native ads behind pro
 * and time gates. An AdsMain instance that is not ad-free backdates a shared-preferences timestamp
 * and initializes the SDK. showAdsOnMain then shows an interstitial only after 300 seconds have
 * passed since that timestamp, and resets it after a successful show. The static native helpers
 * bind at most one loaded native ad into a given view and report whether they did.
 */
package taltelin.breathing.prana.meditate.classes.ads

import android.app.Activity
import android.content.Context
import android.util.Log

import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeAd
import com.appodeal.ads.NativeMediaViewContentType
import com.appodeal.ads.nativead.NativeAdViewContentStream
import com.appodeal.ads.nativead.NativeAdViewNewsFeed
import com.appodeal.consent.ConsentInfoUpdateCallback
import com.appodeal.consent.ConsentManager
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.ConsentUpdateRequestParameters

import java.util.Calendar

import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.helpers.MUtils

class AdsMain(val activity: Activity) {
    /**
     * Captured once at construction, so a later purchase or elapsed delay only takes effect in a
     * new instance.
     */
    var hasPro = Ads.isAdsFree(activity)
    var needUpdateNativeOnstart = true

    init {
        if (!hasPro) {
            setAppStart()
            initAdsInApp(activity)
        }
    }

    // Backdates the last-shown time so the first ad becomes available shortly after start
    private fun setAppStart() {
        val calendar = MUtils.getCalendarTime("")
        // Moving the stored time 2 minutes back shortens the 300-second wait in canShowInTime by
        // 120 seconds.
        calendar.add(Calendar.MINUTE, -2)
        val pref = activity.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        val editor = pref.edit()
        // Written under the same key that canShowInTime and showAdsOnMain use, in the MUtils DB
        // date format.
        editor.putString("canShowInTime", MUtils.getDateLine(calendar, MUtils.DateType.DB))
        editor.apply()
    }

    fun canShowInTime(): Boolean {
        return MUtils.timaPassedFromStart(activity, "canShowInTime", MUtils.TimaPassedFromStart.seconds, 300)
    }

    fun showAdsOnMain(): Boolean {
        if (hasPro) return false
        if (canShowInTime() && Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            val v = Appodeal.show(activity, Appodeal.INTERSTITIAL)
            // Only a successful show restarts the 300-second window. A failed show keeps the old
            // timestamp, so the next call may try again at once.
            if (v) MUtils.setTimaPassedFromStart(activity, "canShowInTime")
            return v
        }
        return false
    }


    companion object {
        private const val KEY_WILL_SHOW_ADS = "keyWillShowAds"
        fun initAdsInApp(activity: Activity) {
            Appodeal.muteVideosIfCallsMuted(true)
            Appodeal.setPreferredNativeContentType(NativeMediaViewContentType.NoVideo)
            // Requests all four ad types in one call. The lambda runs after initialization and
            // only then starts the consent update.
            Appodeal.initialize(activity, Ads.appKey, Appodeal.INTERSTITIAL or Appodeal.BANNER or Appodeal.REWARDED_VIDEO or Appodeal.NATIVE) {
                val consentManager = ConsentUpdateRequestParameters(activity, Ads.appKey, false, "Appodeal", Appodeal.getVersion())
                ConsentManager.requestConsentInfoUpdate(consentManager, object : ConsentInfoUpdateCallback {
                    override fun onUpdated() {
                        // Only a positive answer is stored. Nothing here resets the MConcent flag
                        // to false, so an earlier true persists.
                        if (ConsentManager.canShowAds()) {
                            MConcent.setAdsPersonal(activity, true)
                        }
                    }

                    override fun onFailed(consentManagerError: ConsentManagerError) {}
                })
            }
        }

        /**
         * Checks isAdsFree on every call, so the 12-hour start delay applies here too. It requests
         * a single ad and binds it into the feed view.
         */
        fun showNativeAds(context: Context, feed: NativeAdViewNewsFeed): Boolean {
            if (Ads.isAdsFree(context)) return false
            if (Appodeal.isLoaded(Appodeal.NATIVE)) {
                Log.d("sosa", "native ads = loaded in view")
                val nativeAds: List<NativeAd> = Appodeal.getNativeAds(1)
                if (nativeAds.isNotEmpty()) {
                    feed.registerView(nativeAds[0])
                    return true
                } else Log.d("sosa", "native ads = no prepared ads")
            }
            return false
        }

        fun showNativeAdsExit(context: Context, feed: NativeAdViewContentStream): Boolean {
            Log.d("sosa", "ads start")
            // Unlike showNativeAds, this checks only the pro flag and not the 12-hour start delay.
            if (!Money.isProEnabled(context) && Appodeal.isLoaded(Appodeal.NATIVE)) {
                Log.d("sosa", "ads loaded in view")
                val nativeAds: List<NativeAd> = Appodeal.getNativeAds(1)
                if (nativeAds.isNotEmpty()) {
                    feed.registerView(nativeAds[0])
                    return true
                }
                Log.d("sosa", "no prepared ads")
                return false
            }
            Log.d("sosa", "ads start no")
            return false
        }


    }
}
