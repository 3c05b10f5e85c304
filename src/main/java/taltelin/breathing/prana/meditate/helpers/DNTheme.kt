/*
 * Holds a theme mode number kept in the "mypref" preferences, with a default of 1. setTheme turns
 * a choice index into a mode and saves it, and getThemeName labels the current mode.
 */
package taltelin.breathing.prana.meditate.helpers

import android.content.Context
import taltelin.breathing.prana.meditate.R

class DNTheme(val context: Context) {
    var currentMode = context.getSharedPreferences("mypref", Context.MODE_PRIVATE).getInt("DNTheme", 1)
    private fun saveMode(){
        val sharedPreferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt("DNTheme", currentMode)
        editor.apply()
    }
    fun getThemeName() = when(currentMode){
        1 -> context.getString(R.string.prefMode0)
        2 -> context.getString(R.string.prefMode1)
        else -> context.getString(R.string.prefMode2)
    }

    fun setTheme(id: Int){
        // Index 0, 1 and 2 map to modes 1, 2 and -1. Any other index keeps the current mode, which
        // is still saved.
        currentMode = when(id){
            0 -> 1
            1 -> 2
            2 -> -1
            else -> currentMode
        }
        saveMode()
    }
}
