/*
 * Keeps a new-user flag in the same "mypref" file that AdaptyFbIntegration uses. isNewUser reads
 * false until setNewUser writes true, and nothing here clears the flag.
 */
package taltelin.breathing.prana.meditate.classes.money

import android.content.Context
import android.content.SharedPreferences

class IsNewUserUseCase(val context: Context) {

    fun isNewUser(): Boolean {
        val shared: SharedPreferences = context.getSharedPreferences("mypref", 0)
        return shared.getBoolean(KEY_IS_NEW_USER, false)
    }

    fun setNewUser() {
        val shared: SharedPreferences = context.getSharedPreferences("mypref", 0)
        val editor = shared.edit()
        editor.putBoolean(KEY_IS_NEW_USER, true)
        editor.apply()
    }

    companion object {
        private const val KEY_IS_NEW_USER = "keyIsNewUserxy01"
    }

}
