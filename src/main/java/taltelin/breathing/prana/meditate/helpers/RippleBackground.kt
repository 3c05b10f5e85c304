package taltelin.breathing.prana.meditate.helpers

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import taltelin.breathing.prana.meditate.R

/**
 * Circles that grow from rb_radius to rb_radius * rb_scale while fading out, rb_rippleAmount of
 * them spread evenly over one rb_duration. They are centred across the view, at rb_posy from the
 * top when it is set, otherwise halfway down. Nothing is drawn until startRippleAnimation; a
 * paused ripple stays on screen, a stopped one is cleared.
 */
class RippleBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val baseAlpha: Int
    private val radius: Float
    private val scale: Float
    private val amount: Int
    private val posY: Float
    private var phase = 0f
    private var isAnimating = false
    private val animator: ValueAnimator

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground)
        paint.color = a.getColor(R.styleable.RippleBackground_rb_color, ContextCompat.getColor(context, R.color.colorAccent))
        baseAlpha = paint.alpha
        radius = a.getDimension(R.styleable.RippleBackground_rb_radius, resources.getDimension(R.dimen.rippleRadius))
        scale = a.getFloat(R.styleable.RippleBackground_rb_scale, 6f)
        amount = a.getInt(R.styleable.RippleBackground_rb_rippleAmount, 6).coerceAtLeast(1)
        posY = a.getDimension(R.styleable.RippleBackground_rb_posy, -1f)
        // rb_type 1 (strokeRipple) draws rings of rb_strokeWidth; 0 (fillRipple) draws discs.
        if (a.getInt(R.styleable.RippleBackground_rb_type, 0) == 1) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = a.getDimension(R.styleable.RippleBackground_rb_strokeWidth, resources.getDimension(R.dimen.rippleStrokeWidth))
        }
        val duration = a.getInt(R.styleable.RippleBackground_rb_duration, 3000).toLong()
        a.recycle()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                phase = it.animatedValue as Float
                invalidate()
            }
        }
    }

    fun startRippleAnimation() {
        if (isAnimating) return
        isAnimating = true
        if (animator.isPaused) animator.resume() else animator.start()
    }

    fun pauseRippleAnimation() {
        if (!isAnimating) return
        animator.pause()
        isAnimating = false
    }

    fun stopRippleAnimation() {
        animator.cancel()
        isAnimating = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!animator.isStarted) return
        val cx = width / 2f
        val cy = if (posY >= 0) posY else height / 2f
        for (i in 0 until amount) {
            // Each circle runs the same cycle, i / amount of a cycle ahead of the previous one.
            val p = (phase + i.toFloat() / amount) % 1f
            paint.alpha = (baseAlpha * (1f - p)).toInt()
            canvas.drawCircle(cx, cy, radius * (1f + (scale - 1f) * p), paint)
        }
    }
}
