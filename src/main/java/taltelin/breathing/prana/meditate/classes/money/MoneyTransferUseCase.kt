/*
 * Reads the setUserNonProPro flag from mypref. It reports false until true has been stored.
 */
package taltelin.breathing.prana.meditate.classes.money

import android.content.Context

class MoneyTransferUseCase(val context: Context) {
    companion object{
        private const val KEY_HAD_NON_PRO_PRO = "setUserNonProPro"
    }
    fun isUserHadNonProPro() : Boolean {
        return context.getSharedPreferences("mypref", Context.MODE_PRIVATE).getBoolean(KEY_HAD_NON_PRO_PRO, false)
    }
}
