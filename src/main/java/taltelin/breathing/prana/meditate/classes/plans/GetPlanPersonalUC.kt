/*
 * Keeps the personal plan as a space-separated list of program ids in the "mypref" preferences.
 * Every read drops unparsable or non-positive entries, and ids above 24 that no longer match a
 * personal program. When anything was dropped, the cleaned list is written back. Adding and
 * deleting work on that cleaned list.
 */
package taltelin.breathing.prana.meditate.classes.plans

import android.content.Context
import taltelin.breathing.prana.meditate.ui.allprograms.GetAllPersonalProgramsUC

class GetPlanPersonalUC(val context: Context) {

    private fun removeNotExisting(list: List<Int>): List<Int> {
        if (list.isEmpty()) return list
        // Ids up to 24 are always kept, and the personal program list is queried only when a
        // larger id is present.
        if (list.all { it <= 24 }) return list
        val personalProgramIds = GetAllPersonalProgramsUC(context).get().map { it.id }.toSet()
        return list.filter { it <= 24 || it in personalProgramIds }
    }

    fun addToPlan(trainId: Int) {
        getPlan().toMutableList().let {
            it.add(trainId)
            context.getSharedPreferences("mypref", 0).edit().apply {
                putString(KEY_PLAN, it.joinToString(" "))
                apply()
            }
        }
    }

    fun deleteFromPlan(position: Int) {
        getPlan().toMutableList().let {
            // A position at or past the end leaves the list unchanged, but the list is still
            // rewritten.
            if (position < it.size) it.removeAt(position)
            context.getSharedPreferences("mypref", 0).edit().apply {
                putString(KEY_PLAN, it.joinToString(" "))
                apply()
            }
        }
    }

    fun getPlanTrains() = getPlan()
    /**
     * Returns the stored line as is, without the filtering that getPlanTrains applies.
     */
    fun getPlanTrainsLine() = getPlanLine()

    private fun getPlan(): List<Int> {
        val plan = getPlanLine().split(" ")
            .map { it.toIntOrNull() ?: 0 }
            .filter { it > 0 }
        val existingPlan = removeNotExisting(plan)
        if (existingPlan.size != plan.size) {
            context.getSharedPreferences("mypref", 0).edit().apply {
                putString(KEY_PLAN, existingPlan.joinToString(" "))
                apply()
            }
        }
        return existingPlan
    }

    private fun getPlanLine(): String =
        context.getSharedPreferences("mypref", 0)
            .getString(KEY_PLAN, "1 2 3")
            ?: "1 2 3"

    companion object {
        private const val KEY_PLAN = "keyPersPlan"
    }
}
