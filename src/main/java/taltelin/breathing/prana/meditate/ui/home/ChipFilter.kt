/*
 * Reads the filterChips and filterChipsWish string arrays from the app resources and returns each
 * one as a list of strings.
 */
package taltelin.breathing.prana.meditate.ui.home

import android.content.Context
import taltelin.breathing.prana.meditate.R

class ChipFilter(val context: Context) {
    fun getAllChips(): List<String> {
        return context.resources.getStringArray(R.array.filterChips).toList()
    }
    fun getAllChipsMore(): List<String> {
        return context.resources.getStringArray(R.array.filterChipsWish).toList()
    }
}
