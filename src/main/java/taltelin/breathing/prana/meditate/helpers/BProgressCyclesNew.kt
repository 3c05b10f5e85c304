/*
 * Draws a pill-shaped bar for breathing cycles: a full rounded background, then a filled rounded
 * bar covering the cycles done so far, or just a dot before the first cycle. The cycle count must
 * be set before the current cycle, because setCurrentCyleData ignores values that are not below
 * it. Padding is derived from the stroke width read from XML.
 */
package taltelin.breathing.prana.meditate.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import taltelin.breathing.prana.meditate.R

class BProgressCyclesNew : View {
    constructor(context: Context) : super(context) {
        init()
    }

    private var strokeWidth = 0f
    private var dividerWidth = 0f
    private var cycles = 0
    var currentCycle = 0
    private lateinit var mPaintBg: Paint
    private lateinit var mPaintStepBefore: Paint
    private lateinit var mPaintStepNext: Paint
    private var padding: Float = 0f

    /**
     * Values at or above cycles are dropped silently and nothing is redrawn.
     */
    fun setCurrentCyleData(currentCycle: Int) {
        if (currentCycle < cycles) {
            this.currentCycle = currentCycle
            invalidate()
        }
    }

    fun setCyclesDdata(cycles: Int) {
        this.cycles = cycles
        invalidate()
    }

    /**
     * getDimension returns pixels; the defaults 8f and 1f are used as raw pixels.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val attrIds = R.styleable.CustomGauge
        val array = context.obtainStyledAttributes(attrs, attrIds, 0, 0)
        strokeWidth = array.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 8f)
        dividerWidth = array.getDimension(R.styleable.CustomGauge_gaugeDividerWidth, 1f)
        array.recycle()
        init()
    }

    private fun init() {
        mPaintStepBefore = Paint()
        mPaintStepBefore.color = ContextCompat.getColor(context, R.color.colorAccent)
        mPaintBg = Paint()
        mPaintBg.color = ContextCompat.getColor(context, R.color.colorAccentLigtestAlways)
        mPaintBg.alpha = 200
        mPaintStepNext = Paint()
        mPaintStepNext.color = ContextCompat.getColor(context, R.color.colorAccentLigtestAlways)
        // Must run after strokeWidth is read; the one-argument constructor leaves it 0, so padding
        // is 0.
        padding = strokeWidth * 1.5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rad1 = (height - padding * 2) / 2f
        // Width of one cycle; example: width 300, padding 12, four cycles gives 69 each, so
        // currentCycle 2 fills up to 150 plus dividerWidth.
        val newWidth = (width - padding * 2) / cycles
        // Corner radius of half the height makes the background a full pill.
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), (height / 2).toFloat(), (height / 2).toFloat(), mPaintBg)
        if (currentCycle > 0) {
            canvas.drawRoundRect(padding, padding, newWidth * currentCycle + padding + dividerWidth, height - padding, rad1, rad1, mPaintStepBefore)
        } else {
            // no cycle done yet: show only a dot at the start
            canvas.drawCircle(rad1 + padding, rad1 + padding, rad1, mPaintStepBefore)
        }
    }
}
