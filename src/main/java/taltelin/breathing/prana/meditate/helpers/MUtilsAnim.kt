/*
 * Fades a view out over 300 ms and then sets it to GONE, or shows it at zero alpha and fades it in
 * over 3000 ms.
 */
package taltelin.breathing.prana.meditate.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

object MUtilsAnim {
    fun hide(v: View) {
        v.animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                v.visibility = View.GONE
            }
        })
    }

    fun show(v: View) {
        v.visibility = View.VISIBLE
        v.alpha = 0f
        v.animate()
            .alpha(1f)
            .setDuration(3000)
            .setListener(null)
    }
}
