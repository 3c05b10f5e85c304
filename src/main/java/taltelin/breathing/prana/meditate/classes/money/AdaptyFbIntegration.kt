/*
 * Passes the Firebase Analytics app instance ID to Adapty as an integration identifier. This
 * happens only after setFbInited has stored a flag in the "mypref" preferences file, so integrate
 * does nothing until then.
 */
package taltelin.breathing.prana.meditate.classes.money

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.adapty.Adapty
import com.adapty.models.AdaptyIntegrationIdentifier
import com.google.firebase.analytics.FirebaseAnalytics

class AdaptyFbIntegration(val context: Context) {

    @SuppressLint("MissingPermission")
    fun integrate() {
        if (isFbInited()) {
            FirebaseAnalytics.getInstance(context).appInstanceId
                .addOnSuccessListener {
                    if (it != null)
                        Adapty.setIntegrationIdentifier(
                            AdaptyIntegrationIdentifier.firebaseAppInstanceId(it)
                        ) { }
                }
        }
    }

    fun setFbInited() {
        val shared: SharedPreferences = context.getSharedPreferences("mypref", 0)
        val editor = shared.edit()
        editor.putBoolean(KEY_IS_FB, true)
        editor.apply()
    }

    private fun isFbInited(): Boolean {
        val shared: SharedPreferences = context.getSharedPreferences("mypref", 0)
        return shared.getBoolean(KEY_IS_FB, false)
    }

    companion object {
        private const val KEY_IS_FB = "keyIsFb"
    }

}
