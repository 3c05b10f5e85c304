/*
 * Draws one breath as a four-phase trace: a line rising from the bottom-left, a flat top, a
 * falling line and a flat bottom, each phase as wide as its share of the weights in bData. onDraw
 * strokes the whole trace in a light, wide paint, draws the part up to the current point again in
 * a thinner accent paint, and places a two-ring marker on that point. indicateStep picks the
 * phase, always sets the progress within it to halfway, and asks for a redraw.
 */
package taltelin.breathing.prana.meditate.helpers

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import taltelin.breathing.prana.meditate.R

class BProgressCyclesHealthNew : View {
    constructor(context: Context) : super(context) { init() }

    /**
     * Scales by the system display density, not this view's context, so 20 dp becomes 40 px on a
     * density-2 screen.
     */
    private fun getDp(dp: Float): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }
    /**
     * Runs in each constructor body, after the property initializers, so padding overwrites its 0f
     * default and the marker's outer ring never gets clipped at the edges.
     */
    private fun init() {
        padding = getDp(circleR2)
    }

    /**
     * Phase index; onDraw reads list[step], so it must stay in 0..3.
     */
    var step = 0
    private var stepProcess = 0
    /**
     * Relative widths of the four phases; equal weights give each phase a quarter of the drawable
     * width.
     */
    private var bData: MutableList<Float> = mutableListOf(1f, 1f, 1f, 1f)
    private var bDataNext: MutableList<Float> = mutableListOf(1f, 1f, 1f, 1f)
    private var circleR = 16f
    private var circleR2 = 20f
    private val path = Path()
    /**
     * Read only when the paints are built at construction, so changing it later does not change
     * the drawn width.
     */
    var strokeWidthDp = 24f
    var cornerRadius = 20f
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = getDp(strokeWidthDp)
        color = ContextCompat.getColor(context, R.color.colorAccentLigtestAlways)
        alpha = 200
        strokeJoin = Paint.Join.BEVEL
        strokeCap = Paint.Cap.ROUND
        pathEffect = CornerPathEffect(getDp(cornerRadius))
    }
    /**
     * Half the background stroke width, so the progress line sits inside the light trace.
     */
    private val strokeDone = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = getDp(strokeWidthDp / 2f)
        color = ContextCompat.getColor(context, R.color.colorAccent)
        strokeJoin = Paint.Join.BEVEL
        strokeCap = Paint.Cap.ROUND
        pathEffect = CornerPathEffect(getDp(cornerRadius))
    }
    private val mPaintCircle = Paint().apply {
        color = ContextCompat.getColor(context, R.color.colorAccent)
        style = Paint.Style.FILL
    }
    private val mPaintCircle2 = Paint().apply {
        color = Color.parseColor("#CFC0FD")
        style = Paint.Style.FILL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init() }

    private var padding = 0f

    /**
     * stepProcess is percent progress within the phase; fixing it at 50 puts the marker mid-phase.
     */
    fun indicateStep(step: Int) {
        this.step = step
        stepProcess = 50
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: width 400 px at density 2 gives padding 40, newWidth 320 and each list entry
        // 80.
        val newWidth = width - padding * 2
        val newHeight = height - padding * 2
        val sumOfFloat = bData.sum()
        // horizontal length of each of the four phases, proportional to its weight
        val list = bData.map { newWidth * it / sumOfFloat }
        // Marker x is the sum of the finished phase widths plus the same share of the current one;
        // with the numbers above, step 1 gives 40 + 80 + 40 = 160.
        var startX = padding
        for (i in 0 until step) {
            startX += list[i]
        }
        startX += list[step] * stepProcess / 100f
        // Marker y follows the trace: it climbs during phase 0, stays on top in 1, descends in 2
        // and stays on the bottom in 3.
        var startY = when (step) {
            0 -> height - padding - newHeight * stepProcess/ 100f
            1 -> padding
            2 -> padding + newHeight * stepProcess/ 100f
            3 -> height - padding
            else -> padding
        }

        path.reset()
        path.moveTo(padding, height - padding)
        path.lineTo(padding + list[0], padding)
        // Skips the flat top when its weight is zero, so the rise joins the fall directly.
        if (list[1] > 0) {
            path.lineTo(padding + list[0] + list[1], padding)
        }
        path.lineTo(padding + list[0] + list[1] + list[2], height - padding)
        path.lineTo(width - padding, height - padding)
        canvas.drawPath(path, stroke)
        // Each branch redraws every finished segment in full, then only the stepProcess share of
        // the current one.
        when (step) {
            0 -> {
                path.reset()
                path.moveTo(padding, height - padding)
                path.lineTo(padding + list[0] * (stepProcess / 100f), height - padding - (height - padding * 2f) * (stepProcess / 100f))
                canvas.drawPath(path, strokeDone)
            }
            1 -> {
                path.reset()
                path.moveTo(padding, height - padding)
                path.lineTo(padding + list[0], padding)
                path.lineTo(padding + list[0] + list[1] * (stepProcess / 100f), padding)
                canvas.drawPath(path, strokeDone)
            }
            2 -> {
                path.reset()
                path.moveTo(padding, height - padding)
                path.lineTo(padding + list[0], padding)
                if (list[1] > 0) {
                    path.lineTo(padding + list[0] + list[1], padding)
                }
                path.lineTo(padding + list[0] + list[1] + list[2] * (stepProcess / 100f), padding + (height - padding * 2f) * (stepProcess / 100f))
                canvas.drawPath(path, strokeDone)
            }
            3 -> {
                path.reset()
                path.moveTo(padding, height - padding)
                path.lineTo(padding + list[0], padding)
                if (list[1] > 0) {
                    path.lineTo(padding + list[0] + list[1], padding)
                }
                path.lineTo(padding + list[0] + list[1] + list[2], height - padding)
                path.lineTo(padding + list[0] + list[1] + list[2] + list[3] * (stepProcess / 100f), height - padding)
                canvas.drawPath(path, strokeDone)
            }
        }

        // The larger, lighter circle is drawn first so the smaller accent circle shows as a ring
        // on top of it.
        canvas.drawCircle(startX, startY, getDp(circleR2), mPaintCircle2)
        canvas.drawCircle(startX, startY, getDp(circleR), mPaintCircle)
    }
}
