/*
 * Draws a pill-shaped bar split into equal slots, one per cycle, filling the slots already passed
 * and placing a dot at the current one. setCyclesDdata sets the slot count and must come before
 * setCurrentCyleData, which rejects any value not below it.
 */
package taltelin.breathing.prana.meditate.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import taltelin.breathing.prana.meditate.R

class BProgressCycles : View {

    private lateinit var mPaintStepBefore: Paint
    private lateinit var mPaintBg: Paint
    private lateinit var mPaintStepCurrent: Paint
    private lateinit var mPaintStepNext: Paint

    /**
     * Public, so direct assignment skips the range check in setCurrentCyleData.
     */
    var currentCycle: Int =0
    private var cycles: Int=0

    private var colorBefore: Int
    private var colorCurrent: Int

    private var strokeWidth = 0f
    private var padding = 0f
    /**
     * Extra length added to the filled part past the current slot's left edge.
     */
    private var dividerWidth = 0f


    constructor(context: Context) : super(context) {
        colorBefore = 0
        colorCurrent = 0
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        colorBefore = 0
        colorCurrent = 0
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomGauge, 0, 0)
        strokeWidth = array.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 8f)
        // Defaults are 8 px and 1 px; both are read before init, which derives padding from
        // strokeWidth.
        dividerWidth = array.getDimension(R.styleable.CustomGauge_gaugeDividerWidth, 1f)

        array.recycle()
        init()
    }


    private fun init() {
        colorCurrent = ContextCompat.getColor(context, R.color.white)
        colorBefore = ContextCompat.getColor(context, R.color.white)
        // The paints keep the default fill style, so every shape here is solid.
        mPaintStepBefore = Paint().apply {
            color = colorBefore
        }
        mPaintBg = Paint().apply {
            color = ContextCompat.getColor(context, R.color.white3)
        }
        mPaintStepCurrent = Paint().apply {
            color = colorCurrent
        }
        mPaintStepNext = Paint().apply {
            color = ContextCompat.getColor(context, R.color.colorBg2)
        }
        padding = strokeWidth * 1.5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the inner height, so the dot spans the inner track.
        val radiusCircle = (height - padding * 2)/2
        val cycleWidth = (width - padding * 2)/cycles.toFloat()

        // Outer pill with fully rounded ends, then the inner track inset by padding.
        canvas.drawRoundRect(0f, 0f, width.toFloat(),height.toFloat(), (height/2).toFloat(), (height/2).toFloat(),mPaintBg )
        canvas.drawRoundRect(padding, padding, width - padding, height - padding, radiusCircle, radiusCircle, mPaintStepNext)


        if (currentCycle > 0){
            // E.g. width 224, height 44, stroke 8 and 4 cycles give padding 12, radius 10, slot
            // 50; at currentCycle 2 the fill ends at 113 and the dot's centre is at 122.
            canvas.drawRoundRect(padding, padding, padding+cycleWidth*currentCycle+ dividerWidth, height-padding, radiusCircle, radiusCircle, mPaintStepBefore)
        }
        // No dot once every cycle is passed.
        if (currentCycle < cycles){
            canvas.drawCircle(padding+radiusCircle+cycleWidth*currentCycle, padding+radiusCircle, radiusCircle, mPaintStepCurrent)
        }

    }


    fun setCurrentCyleData(currentCycle: Int) {
        // Values of cycles or more are dropped without a redraw, so with cycles still 0 every call
        // is ignored.
        if (currentCycle < cycles) {
            this.currentCycle = currentCycle
            invalidate()
        }
    }

    fun setCyclesDdata(cycles: Int) {
        this.cycles = cycles
        invalidate()
    }

}
