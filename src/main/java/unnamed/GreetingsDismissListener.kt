/*
 * Finishes onboarding when the dialog closes by any route, but only if the shared flag is still
 * false; setting it first keeps finishSetup from running twice alongside the button listener.
 */
package unnamed

import android.content.DialogInterface

import kotlin.jvm.internal.Ref

import taltelin.breathing.prana.meditate.ui.oboarding.GreetingsActivity

class GreetingsDismissListener(
    private val dismissedFlag: Ref.BooleanRef,
    private val activityHolder: MultiCallbackAdapter
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        if (!dismissedFlag.element) {
            dismissedFlag.element = true
            val activity = activityHolder.value as GreetingsActivity
            activity.finishSetup()
        }
    }
}
