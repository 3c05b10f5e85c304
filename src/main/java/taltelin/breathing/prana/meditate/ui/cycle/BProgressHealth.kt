/*
 * Draws a four-segment breathing-cycle outline and highlights the segment for the current step.
 * Segment lengths come from the relative weights in bData, scaled to the width left after padding.
 * Stroke width comes from the layout attributes and sets the paints and padding. indicateStep
 * stores the step and triggers a redraw. onDraw draws all segments dimmed, draws the active one on
 * top, then optional icons if their resource ids were set.
 */
package taltelin.breathing.prana.meditate.ui.cycle

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import taltelin.breathing.prana.meditate.R

class BProgressHealth : View {

    /**
     * Stays 0 with the context-only constructor, so that view gets zero padding.
     */
    private var strokeWidth: Float = 0f
    private var padding: Float = 0f
    /**
     * Relative weights of the four segments; only their ratios matter.
     */
    private var bData: MutableList<Float> = mutableListOf(1f, 1f, 1f, 1f)
    private var iconIn: Int = -1
    private var iconEx: Int = -1
    private lateinit var mPaintStepNext: Paint
    private lateinit var mPaintStepIndicate: Paint
    /**
     * Index 0..3 of the highlighted segment; any other value highlights none.
     */
    var step: Int = -1

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomGauge, 0, 0)
        strokeWidth = a.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 8f)
        a.recycle()
        init()
    }

    /**
     * Must run after strokeWidth is read, because both paints and padding copy it.
     */
    private fun init() {
        mPaintStepNext = Paint()
        mPaintStepNext.color = ContextCompat.getColor(context, R.color.white3)
        mPaintStepNext.strokeWidth = strokeWidth
        mPaintStepNext.strokeCap = Paint.Cap.ROUND
        mPaintStepNext.style = Paint.Style.STROKE

        mPaintStepIndicate = Paint()
        mPaintStepIndicate.color = ContextCompat.getColor(context, R.color.white)
        mPaintStepIndicate.strokeWidth = strokeWidth
        mPaintStepIndicate.strokeCap = Paint.Cap.ROUND
        mPaintStepIndicate.style = Paint.Style.STROKE

        // Round caps reach half a stroke past each endpoint, so a 1.5-stroke margin keeps them
        // inside the view.
        padding = strokeWidth * 1.5f
    }

    fun indicateStep(step: Int) {
        this.step = step
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: width 208 and stroke 8 give padding 12 and w 184. Equal weights of 1 give 46 px
        // per segment.
        val w = width - padding * 2
        val sumOfFloat = bData.sum()
        val list = bData.map { it * w / sumOfFloat }

        // Segment 0 rises from bottom-left to the top edge.
        canvas.drawLine(
            padding, height - padding, padding + list[0], padding,
            if (step == 0) mPaintStepIndicate else mPaintStepNext
        )

        canvas.drawLine(
            list[0] + padding, padding, list[0] + padding + list[1], padding,
            if (step == 1) mPaintStepIndicate else mPaintStepNext
        )

        // Segment 2 falls from the top edge back to the bottom.
        canvas.drawLine(
            list[0] + padding + list[1], padding, list[0] + padding + list[1] + list[2], height - padding,
            if (step == 2) mPaintStepIndicate else mPaintStepNext
        )

        // Segment 3 ends at width - padding, so its length is what remains and list[3] is never
        // read.
        canvas.drawLine(
            list[0] + padding + list[1] + list[2] , height - padding,
            width - padding  , height - padding,
            if (step == 3) mPaintStepIndicate else  mPaintStepNext
        )

        // redraw the active segment so it lies on top of its neighbours
        when (step) {
            // Step 3 has no case here because segment 3 is already drawn last.
            0 -> canvas.drawLine(
                padding, height - padding, padding + list[0], padding,
                if (step == 0) mPaintStepIndicate else mPaintStepNext
            )

            1 -> canvas.drawLine(
                list[0] + padding, padding, list[0] + padding + list[1], padding,
                if (step == 1) mPaintStepIndicate else mPaintStepNext
            )

            2 -> canvas.drawLine(
                list[0] + padding + list[1], padding, list[0] + padding + list[1] + list[2], height - padding,
                if (step == 2) mPaintStepIndicate else mPaintStepNext
            )
        }

        // Icon side length in pixels. point is the icon's vertical centre, a little above
        // mid-height.
        val cPadding = strokeWidth * 2.5
        val point = height / 2 - cPadding * 2 / 3
        if (iconIn != -1) {
            val wrappedDrawable = AppCompatResources.getDrawable(context, iconIn)
            // Starts one icon width left of segment 0's midpoint, clamped to the left edge.
            var pos = list[0] / 2f - cPadding
            if (pos < 0) pos = 0.0
            wrappedDrawable?.setBounds(pos.toInt(), (point - cPadding / 2).toInt(), (pos + cPadding).toInt(), (point + cPadding / 2).toInt())
            wrappedDrawable?.draw(canvas)
        }
        if (iconEx != -1) {
            val wrappedDrawable = AppCompatResources.getDrawable(context, iconEx)
            // Starts just right of segment 2's midpoint, clamped so the icon stays within the view
            // width.
            var pos = padding + list[0] + list[1] + list[2] / 2f + strokeWidth / 2f
            if (pos + cPadding > width) pos = (width - cPadding).toFloat()
            wrappedDrawable?.setBounds(pos.toInt(), (point - cPadding / 2).toInt(), (pos + cPadding).toInt(), (point + cPadding / 2).toInt())
            wrappedDrawable?.draw(canvas)
        }
    }
}
