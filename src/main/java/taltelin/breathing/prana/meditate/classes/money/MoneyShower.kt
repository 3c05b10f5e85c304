/*
 * Decides when to show the pro offer by stepping through a schedule of states saved in the mypref
 * preferences. The state is read once, at construction, from the key getNextShowState. willShow
 * requires that pro is not enabled, that PreRate.isConnected holds, and that the canShowProDialog
 * flag has been set by conditionToShowCompleted. It then either shows at once (OB, FIRST) or asks
 * MUtils whether enough hours have passed since the last showing. After the offer is displayed,
 * callers are expected to call showed, which advances and saves the state, clears the flag and
 * restarts the timer under timeSaver.
 */
package taltelin.breathing.prana.meditate.classes.money

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.rate.PreRate

class MoneyShower (val context: Context) {
    enum class ShowState{
        OB, FIRST, H1, H3, H9, H12, H16, H24, D5, D7, D14
    }
    /**
     * This is initialised before timeSaver, so getNextShowState must not read that field.
     */
    private var showState : ShowState = getNextShowState()
    private val timeSaver = "needToShowBuyPro"
    private fun getNextShowState() : ShowState{
        val stored = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
            .getString("getNextShowState", "OB")
        // A missing or unknown stored name falls back to OB, so the onboarding offer counts as not
        // yet shown.
        return ShowState.entries.firstOrNull { it.name == stored } ?: ShowState.OB
    }

    private fun isConditionToShowCompleted() : Boolean{
        return context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
            .getBoolean("canShowProDialog", false)
    }
    private fun moveToNextShowState(){
        showState = when(showState){
            ShowState.OB -> ShowState.FIRST
            ShowState.FIRST -> ShowState.H1
            ShowState.H1 -> ShowState.H3
            ShowState.H3 -> ShowState.H9
            ShowState.H9 -> ShowState.H12
            ShowState.H12 -> ShowState.H16
            ShowState.H16 -> ShowState.H24
            ShowState.H24 -> ShowState.D5
            ShowState.D5 -> ShowState.D7
            ShowState.D7 -> ShowState.D14
            // D14 is terminal, so after it every showing waits another 120 hours.
            ShowState.D14 -> ShowState.D14
        }
        Log.d("sosms", "showed, next state = $showState")
        context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
            .edit {
                putString("getNextShowState", showState.name)
            }

    }
    fun conditionToShowClear(){
        // While the state is still OB the flag is kept, so the onboarding offer stays allowed.
        if(!willShowOnboarding()) {
            context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .edit {
                    putBoolean("canShowProDialog", false)
                }
        }
    }
    fun conditionToShowCompleted(){
        context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
            .edit {
                putBoolean("canShowProDialog", true)
            }
    }
    fun showed(){
        Log.d("sosms", "showed")
        // The state is moved first, so conditionToShowClear sees a state past OB and clears the
        // flag, even after the onboarding showing.
        moveToNextShowState()
        conditionToShowClear()
        MUtils.setTimaPassedFromStart(context, timeSaver)
    }
    fun willShow() : Boolean {
        return !Money.isProEnabled(context) && PreRate.isConnected(context) && isConditionToShowCompleted() &&
                when(showState){
                    ShowState.OB -> true.also { Log.d("sosms", "show because ob") }
                    ShowState.FIRST -> true.also { Log.d("sosms", "show because first") }
                    ShowState.H1 -> MUtils.timaPassedFromStart(context, timeSaver, MUtils.TimaPassedFromStart.hours, 1).also { Log.d("sosms", "check H1") }
                    ShowState.H3 -> MUtils.timaPassedFromStart(context, timeSaver, MUtils.TimaPassedFromStart.hours, 3).also { Log.d("sosms", "check H3") }
                    ShowState.H9 -> MUtils.timaPassedFromStart(context, timeSaver, MUtils.TimaPassedFromStart.hours, 9).also { Log.d("sosms", "check h9") }
                    ShowState.H12 -> MUtils.timaPassedFromStart(context, timeSaver, MUtils.TimaPassedFromStart.hours, 12).also { Log.d("sosms", "check h12") }
                    ShowState.H16 -> MUtils.timaPassedFromStart(context, timeSaver, MUtils.TimaPassedFromStart.hours, 16).also { Log.d("sosms", "check h16") }
                    ShowState.H24 -> MUtils.timaPassedFromStart(context, timeSaver, MUtils.TimaPassedFromStart.hours, 24).also { Log.d("sosms", "check h24") }
                    // The hour counts differ from the state names: D5 waits 48 hours, D7 waits 72
                    // and D14 waits 120.
                    ShowState.D5 -> MUtils.timaPassedFromStart(context, timeSaver, MUtils.TimaPassedFromStart.hours, 48).also { Log.d("sosms", "check d5") }
                    ShowState.D7 -> MUtils.timaPassedFromStart(context, timeSaver, MUtils.TimaPassedFromStart.hours, 72).also { Log.d("sosms", "check d7") }
                    ShowState.D14 -> MUtils.timaPassedFromStart(context, timeSaver, MUtils.TimaPassedFromStart.hours, 120).also { Log.d("sosms", "check d14") }
                }
    }
    fun willShowOnboarding() : Boolean{
        return showState == ShowState.OB
    }
}
