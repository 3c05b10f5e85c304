/*
 * Persists whether personalized ads are allowed, as a boolean in default shared preferences. It
 * reads false until setAdsPersonal writes it.
 */
package taltelin.breathing.prana.meditate.classes.ads

import android.content.Context

import androidx.preference.PreferenceManager

class MConcent {
    companion object {
        fun isAdsPersonal(context: Context?): Boolean {
            // A null context throws because of the !! assertion.
            return PreferenceManager.getDefaultSharedPreferences(context!!).getBoolean("getConcentRequered", false)
        }

        fun setAdsPersonal(context: Context?, permissionGranted: Boolean) {
            PreferenceManager.getDefaultSharedPreferences(context!!).edit().putBoolean("getConcentRequered", permissionGranted).apply()
        }
    }
}
