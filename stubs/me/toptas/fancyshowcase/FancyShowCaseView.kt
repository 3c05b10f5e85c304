// Small replacement for FancyShowCaseView (me.toptas.fancyshowcase) written for this app, not the library.
package me.toptas.fancyshowcase

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import me.toptas.fancyshowcase.listener.DismissListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener

/**
 * An overlay over the whole activity: it dims the screen except for a rounded hole around the
 * focused view, shows the custom layout on top and closes on a tap, then calls onDismiss.
 */
class FancyShowCaseView private constructor(
    private val activity: Activity,
    private val layoutRes: Int,
    private val inflateListener: OnViewInflateListener?,
    private val focusView: View?,
    private val dismissListener: DismissListener?,
    fitSystemWindows: Boolean
) : FrameLayout(activity) {
    /** Set by FancyShowCaseQueue to show the next view after this one closes. */
    internal var onClosed: (() -> Unit)? = null
    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(187, 0, 0, 0) }
    private val hole = Path()
    private val rect = RectF()
    private val at = IntArray(2)

    init {
        setWillNotDraw(false)
        fitsSystemWindows = fitSystemWindows
        isClickable = true
        setOnClickListener { hide() }
    }

    /** Adds the overlay to the activity's decor view and inflates the custom layout into it. */
    fun show() {
        if (parent != null || activity.isFinishing) return
        if (layoutRes != 0 && childCount == 0) {
            val v = LayoutInflater.from(activity).inflate(layoutRes, this, false)
            addView(v)
            inflateListener?.onViewInflated(v)
        }
        (activity.window.decorView as ViewGroup).addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        requestApplyInsets()
    }

    /** Removes the overlay and reports the dismissal. */
    fun hide() {
        (parent as? ViewGroup)?.removeView(this) ?: return
        dismissListener?.onDismiss(null)
        onClosed?.invoke()
    }

    override fun onDraw(canvas: Canvas) {
        hole.reset()
        hole.fillType = Path.FillType.EVEN_ODD
        hole.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        val f = focusView
        if (f != null && f.isShown && f.width > 0) {
            getLocationInWindow(at)
            val ox = at[0]
            val oy = at[1]
            f.getLocationInWindow(at)
            val pad = 8 * resources.displayMetrics.density
            rect.set(at[0] - ox - pad, at[1] - oy - pad, at[0] - ox + f.width + pad, at[1] - oy + f.height + pad)
            hole.addRoundRect(rect, pad, pad, Path.Direction.CW)
        }
        canvas.drawPath(hole, dimPaint)
    }

    class Builder(private val activity: Activity) {
        private var layoutRes = 0
        private var inflateListener: OnViewInflateListener? = null
        private var focusView: View? = null
        private var dismissListener: DismissListener? = null
        private var fitSystemWindows = false

        /** The layout shown over the dimmed screen; listener gets it once inflated. */
        fun customView(layoutRes: Int, listener: OnViewInflateListener?) = apply {
            this.layoutRes = layoutRes
            inflateListener = listener
        }

        /** The view left undimmed. */
        fun focusOn(view: View) = apply { focusView = view }

        fun dismissListener(listener: DismissListener?) = apply { dismissListener = listener }

        /** Whether the custom layout keeps clear of the system bars. */
        fun fitSystemWindows(fit: Boolean) = apply { fitSystemWindows = fit }

        fun build() = FancyShowCaseView(activity, layoutRes, inflateListener, focusView, dismissListener, fitSystemWindows)
    }
}
