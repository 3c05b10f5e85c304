/*
 * Sends named Firebase Analytics events for onboarding, workout completion, a health test and
 * activation steps. Most methods fetch the analytics instance from the given context, but
 * logOnboardingStep takes one directly. Several events are gated by MUtils.isBooleanKey with a
 * per-event key. The first, second and third workout events form a chain in which each tier falls
 * through to the next when its key check fails.
 */
package taltelin.breathing.prana.meditate.classes.money

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import taltelin.breathing.prana.meditate.classes.training.GetBreathCompletedCountUC
import taltelin.breathing.prana.meditate.helpers.MUtils

object FALogEvent {

    /**
     * Step names are sent as the constant's name, so renaming a constant changes the value
     * reported in step_name.
     */
    enum class StepName { goals, gender, info1, age, wakeup, gotobed, info2, experiense, minutesaday, timesaday, notif, info3 }

    fun logOnboardingStep(analytics: FirebaseAnalytics, stepNumber: Int, stepName: StepName) {
        // The step is also written to Logcat under the ObSterp tag before the ob_step event is
        // logged.
        Log.d("ObSterp","step = $stepNumber, name = $stepName")
        val bundle = Bundle()
        bundle.putInt("step_number", stepNumber)
        bundle.putString("step_name", stepName.name)
        analytics.logEvent("ob_step", bundle)
    }
    /**
     * Tiers are tried in order: if the first key check returns false the second is tried, then the
     * third. When all three return false, nothing is logged.
     */
    fun logEventFirstWorkoutCompleted(context: Context, programId: Int) {
        if (MUtils.isBooleanKey(context,"logEventFirstWorkoutCompleted")) {
            FirebaseAnalytics.getInstance(context).logEvent("event_first_program_completed", Bundle().apply {
                this.putInt("event_first_program_completed_value", programId)
            })
        } else {
            logEventSecondWorkoutCompleted(context, programId)
        }
    }
    private fun logEventSecondWorkoutCompleted(context: Context, programId: Int) {
        if (MUtils.isBooleanKey(context,"logEventSecondWorkoutCompleted")) {
            FirebaseAnalytics.getInstance(context).logEvent("event_second_program_completed", Bundle().apply {
                this.putInt("event_second_program_completed_value", programId)
            })
        } else {
            logEventThirdWorkoutCompleted(context, programId)
        }
    }
    private fun logEventThirdWorkoutCompleted(context: Context, programId: Int) {
        if (MUtils.isBooleanKey(context,"logEventThirdWorkoutCompleted")) {
            FirebaseAnalytics.getInstance(context).logEvent("event_third_program_completed", Bundle().apply {
                this.putInt("event_third_program_completed_value", programId)
            })
        }
    }

    fun logEventProgramCompleted(context: Context, programId: Int) {
        // The program id is part of the event name, so programId 5 logs
        // "event_program_completed_id_5", giving one distinct event per program.
        FirebaseAnalytics.getInstance(context).logEvent("event_program_completed_id_$programId", Bundle().apply{
            this.putInt("event_program_completed_id", programId)
        })
    }

    fun logEventObCompleted(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("ob_completed", null)
    }

    fun logEventObStarted(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("ob_started", null)
    }

    fun logEventSelectedGoalOnOnboarding(context: Context, goals: List<Int>) {
        // Logs one event per list entry. Goals [2, 4] log event_select_ob_goal_2 and
        // event_select_ob_goal_4, an empty list logs nothing, and a repeated goal is logged again.
        goals.forEach {
            FirebaseAnalytics.getInstance(context).logEvent("event_select_ob_goal_$it", Bundle().apply{
                this.putInt("event_select_goal", it)
            })
        }
    }

    fun logEventFirstHealthTestCompleted(context: Context) {
        if (MUtils.isBooleanKey(context,"logEventFirstHealthTestCompleted")) {
            FirebaseAnalytics.getInstance(context).logEvent("event_health_test_completed", Bundle().apply {
                this.putInt("event_health_test_completed_value", 1)
            })
        }
    }
    //activation flows
    fun activationFlow1(context: Context){
        // The four activation flows differ only in key and event name, and each fires only when
        // its key check passes.
        if (MUtils.isBooleanKey(context,"activationFlow1"))
        FirebaseAnalytics.getInstance(context).logEvent("even_train_started", null)
    }
    fun activationFlow2(context: Context){
        if (MUtils.isBooleanKey(context,"activationFlow2"))
            FirebaseAnalytics.getInstance(context).logEvent("even_in_train_started", null)
    }
    fun activationFlow3(context: Context){
        if (MUtils.isBooleanKey(context,"activationFlow3"))
            FirebaseAnalytics.getInstance(context).logEvent("even_in_train_completed_full", null)
    }
    fun activationFlow4(context: Context){
        if (MUtils.isBooleanKey(context,"activationFlow4"))
            FirebaseAnalytics.getInstance(context).logEvent("even_train_completed_finished", null)
    }
    fun activationFlowInWorkouts(context: Context){
        // Unlike the gated events, this one logs on every call, using the completed count read
        // from GetBreathCompletedCountUC at that moment.
        val nCompleted = GetBreathCompletedCountUC(context).get()
        FirebaseAnalytics.getInstance(context).logEvent("even_train_completed", Bundle().apply {
            this.putInt("even_train_completed_number", nCompleted)
        })
    }

}
