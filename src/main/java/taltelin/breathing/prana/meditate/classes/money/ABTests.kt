/*
 * Fetches a price-test number from Firebase Remote Config once and caches it in the "mypref"
 * shared preferences, so later reads need no network. init skips the fetch when Money.isProEnabled
 * is true or when a stored boolean flag says a value was already saved. isPriceTest then reads the
 * cached int, or 0 if nothing was saved.
 */
package taltelin.breathing.prana.meditate.classes.money

import android.app.Activity
import android.content.Context
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class ABTests(val context: Activity) {
    private fun isNeedData(): Boolean {
        val sp = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        return sp.getBoolean(KEY_PRICE_TEST_ID, true)
    }

    private fun setNoNeedData() {
        val sp = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putBoolean(KEY_PRICE_TEST_ID, false)
        editor.apply()
    }

    private fun setPriceTest(value: Int) {
        val sp = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putInt(KEY_IS_PRICE_TEST_ON, value)
        editor.apply()
    }

    fun init() {
        if (Money.isProEnabled(context)) return
        if (!isNeedData()) return
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Fetched values are reused for up to an hour before the next fetch goes to the
            // server.
            minimumFetchIntervalInSeconds = 60 * 60
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(context) { task ->
                    if (task.isSuccessful) {
                        // A value that is not an integer, such as "abc", becomes 0, while "2" is
                        // stored as 2.
                        val whichTest = remoteConfig.getString(KEY_PRICE_TEST_FIREBASE).toIntOrNull() ?: 0
                        setPriceTest(whichTest)
                        // The flag is cleared only after a successful fetch, so a failed fetch is
                        // tried again on the next init.
                        setNoNeedData()
                    }
                }
    }

    /**
     * Returns 0 until a successful fetch has stored a value.
     */
    fun isPriceTest(): Int {
        val sp = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        return sp.getInt(KEY_IS_PRICE_TEST_ON, 0)
    }

    companion object {
        private const val KEY_PRICE_TEST_FIREBASE = "price_test_v02_key"
        private const val KEY_IS_PRICE_TEST_ON = "isPriceTest02"
        private const val KEY_PRICE_TEST_ID = "priceTestId02"
    }
}
