/*
 * Stores and reads two first-run markers in the "mypref" shared preferences: the first app start
 * time and a new-user-without-meditation flag. Ads.isAdsFree reads the start-date key for its
 * 12-hour ad delay.
 */
package taltelin.breathing.prana.meditate.classes.ads

import android.content.Context

import taltelin.breathing.prana.meditate.helpers.MUtils

class DateAppStartManager(val context: Context) {
    val appStart: String
        get() {
            val pref = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
            // Returns an empty string, never null, when no start date has been written.
            return pref.getString(KEY_APP_START_DATE, "") ?: ""
        }

    val isNewUserNoMed: Boolean
        get() {
            val pref = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
            return pref.getBoolean(KEY_APP_NEW_USER_NO_MED, false)
        }

    fun setFirstAppStart() {
        val pref = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString(KEY_APP_START_DATE, MUtils.getNowToDb())
        editor.apply()
    }

    fun setNewUserNoMed() {
        val pref = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putBoolean(KEY_APP_NEW_USER_NO_MED, true)
        editor.apply()
    }

    companion object {
        const val KEY_APP_START_DATE = "registerFirstAppStartTime"
        const val KEY_APP_NEW_USER_NO_MED = "keyNoMed"
    }
}
