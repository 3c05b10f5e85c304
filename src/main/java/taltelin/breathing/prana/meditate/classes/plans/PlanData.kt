/*
 * Describes one breathing plan by its numeric id. Ids 1 to 7 are built-in plans with fixed string
 * resources and fixed program lists. Any other id is treated as the personal plan, whose programs
 * come from GetPlanPersonalUC. The active plan id is shared through the "mypref" preferences:
 * setActive writes it and getActivePlan reads it back, so a plan chosen on one screen is the plan
 * later screens load.
 */
package taltelin.breathing.prana.meditate.classes.plans

import android.content.Context
import android.content.SharedPreferences

import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.money.Money

class PlanData(val context: Context, val planId: Int) {

    companion object {
        /**
         * Key under which setActive stores the plan id and getActivePlanId reads it, both in the
         * same "mypref" file, so the value round-trips.
         */
        private const val KEY_ACTIVE_PLAN = "keyActivePlan01"
        private fun getActivePlanId(context: Context):Int {
            val preferences: SharedPreferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
            // Falls back to plan 1 when nothing has been saved yet, so a fresh install starts on a
            // built-in plan.
            return preferences.getInt(KEY_ACTIVE_PLAN, 1)
        }
        fun getActivePlan(context: Context):PlanData{
            return PlanData(context,getActivePlanId(context))
        }
    }
    val planDescr: String
        get() = when (planId) {
            1 -> context.getString(R.string.planDescr1)
            2 -> context.getString(R.string.planDescr2)
            3 -> context.getString(R.string.planDescr3)
            4 -> context.getString(R.string.planDescr4)
            5 -> context.getString(R.string.planDescr5)
            6 -> context.getString(R.string.planDescr6)
            7 -> context.getString(R.string.planDescr7)
            else -> context.getString(if (Money.isProEnabled(context)) R.string.planDescr0 else R.string.planDescr0Locked)
        }

    val planName: String
        get() = when (planId) {
            1 -> context.getString(R.string.planName1)
            2 -> context.getString(R.string.planName2)
            3 -> context.getString(R.string.planName3)
            4 -> context.getString(R.string.planName4)
            5 -> context.getString(R.string.planName5)
            6 -> context.getString(R.string.planName6)
            7 -> context.getString(R.string.planName7)
            else -> context.getString(R.string.planName0)
        }
    /**
     * Built-in plans show their own name, while any other id shows the fh2Tv3 string instead of
     * planName0.
     */
    val planNameForHome: String get() =
        if (planId in 1..7) planName else context.getString(R.string.fh2Tv3)

    val planPrograms: String
        get() = when (planId) {
            // Program numbers are kept as one space-separated string that planProgramsList parses,
            // so plan 3 gives [21, 4, 8, 1].
            1 -> "1 2 3"
            2 -> "4 2 1 3"
            3 -> "21 4 8 1"
            4 -> "5 2 8 20"
            5 -> "1 23 6 7"
            6 -> "21 22 24 20"
            7 -> "4 6 14 24"
            else -> GetPlanPersonalUC(context).getPlanTrainsLine()
        }
    /**
     * Only the built-in strings are parsed here; the personal plan takes its list straight from
     * GetPlanPersonalUC.getPlanTrains rather than from getPlanTrainsLine.
     */
    val planProgramsList: List<Int>
        get() = if (planId in 1..7) {
            (planPrograms.split(" ").map { it.toInt() }).toList()
        } else {
            GetPlanPersonalUC(context).getPlanTrains()
        }

    fun icPlanOpened(): Boolean {
        // Plans 1 and 2 are open without pro, while every other id, including the personal plan,
        // depends on Money.isProEnabled.
        return if (planId in 1..2) {
            true
        } else
            Money.isProEnabled(context)
    }

    fun isCustom(): Boolean {
        return planId !in 1..7
    }

    fun setActive() {
        context.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit().apply {
            putInt(KEY_ACTIVE_PLAN, planId)
            // Editor.apply() writes to disk in the background but updates the in-memory
            // preferences at once, so a following getActivePlan already sees the new id.
            apply()
        }
    }
}
