/*
 * Custom view that draws progress as a ring: a background circle, an accent arc from the top sized
 * by completed/total, and one dot per step spaced evenly around it. Once completed reaches total,
 * it draws a check drawable instead. Either constructor builds the paints once, and setProgress
 * stores new counts and invalidates the view to redraw it.
 */
package taltelin.breathing.prana.meditate.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import taltelin.breathing.prana.meditate.R
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class DailyProgressBar : View {
    private lateinit var mPaint : Paint; private lateinit var mPaintOk : Paint; private var strokeWidth = 0f; private var weekBg = 0
    private var weekCompletedBg = 0; private lateinit var mRect: RectF; private var completed = 1; private var total = 3
    private var isDay = false
    private lateinit var mPaintWhite : Paint; private lateinit var mPaintBg : Paint
    private var mCustomImage: Drawable? = null
    constructor(context: Context): super(context) {
        InitPaints(context)
    }
    constructor(context: Context, attrs: AttributeSet?)  : super(context, attrs) {
        InitPaints(context)

    }
    private fun InitPaints(context: Context){
        weekBg = ContextCompat.getColor(context, R.color.colorBg2)
        weekCompletedBg = ContextCompat.getColor(context, R.color.colorAccent)
        mPaint = Paint()
        mPaint.color = weekBg
        // The stroke width also insets the ring rectangle in onDraw, so the stroke stays inside
        // the view bounds.
        strokeWidth = MUtils.dpToPx(4).toFloat()
        mPaint.strokeWidth = strokeWidth
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaintOk = Paint()
        mPaintOk.color = weekCompletedBg
        mPaintOk.strokeWidth = strokeWidth
        mPaintOk.isAntiAlias = true
        mPaintOk.style = Paint.Style.STROKE

        mPaintWhite = Paint()
        mPaintWhite.color = ContextCompat.getColor(context, R.color.colorSurface)
        mPaintBg = Paint()
        mPaintBg.color =  ContextCompat.getColor(context, R.color.colorPrimary)

        mRect = RectF()
        mCustomImage = AppCompatResources.getDrawable(context, R.drawable.ic_check)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mRect.set(
            strokeWidth,
            strokeWidth,
            width - strokeWidth,
            height - strokeWidth
        )
        if (completed >= total){
            val margin = MUtils.dpToPx(4)
            // The check icon fills the view, leaving a 4dp margin on every side.
            mCustomImage!!.setBounds(margin, margin, width - margin, height - margin)
            mCustomImage!!.draw(canvas)
        }else {
            // The radius comes from the height only, while mRect also uses the width, so circle
            // and arc line up when the view is square. For example, height 100 with stroke 8 gives
            // radius 42 and center (50, 50).
            val raduis = (height - strokeWidth * 2) / 2

            val cx = strokeWidth + raduis
            val cy = strokeWidth + raduis
            canvas.drawCircle(cx, cy, raduis, mPaint)
            canvas.drawArc(
                mRect,
                -90f,
                360f * (completed.toFloat() / total),
                false, mPaintOk
            )
            if (total > 1) {
                val step = 2 * PI / total
                var angle = 0.0
                var x: Float
                var y: Float
                for (i in 0 until total) {
                    // At angle 0 the dot sits at (cx, cy - raduis), the top of the ring. Growing
                    // angles move it clockwise, matching the arc.
                    x = (cx - cos(PI / 2 + angle) * raduis).toFloat()
                    y = (cy - sin(PI / 2 + angle) * raduis).toFloat()

                    // The dot radius is two thirds of the stroke. isDay picks the primary color,
                    // otherwise the surface color.
                    canvas.drawCircle(x, y, strokeWidth / 3 * 2, if (isDay) mPaintBg else mPaintWhite)/*Draw
                dot here*/
                    angle += step
                }
            }
        }
    }
    /**
     * Counts are stored as given, and invalidate makes onDraw run again with them.
     */
    fun setProgress(completed: Int, total: Int){
        this.completed = completed
        this.total = total
        invalidate()
    }
}
