/*
 * Draws an onboarding progress track of three rounded bars joined by two circles, each piece
 * painted either neutral or accent. setProgress stores a phase and a percentage step and then
 * redraws. onDraw uses getPain to choose each piece's paint. Phases 1, 3 and 5 partly fill bar 1,
 * 2 or 3 by the step percentage, and later phases paint earlier pieces as done.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.helpers.MUtils

class ObProgress : View {
    constructor(context: Context) : super(context) {
        mPaint = Paint()
        mPaint.color = ContextCompat.getColor(context, R.color.colorBg3)
        mPaint.style = Paint.Style.FILL
        mPaintOk = Paint()
        mPaintOk.color = ContextCompat.getColor(context, R.color.colorAccent)
        mPaintOk.style = Paint.Style.FILL
    }

    /**
     * mPaint already holds a Paint from its property initializer, which runs before this body, so
     * only its color and style are set here.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mPaint.color = ContextCompat.getColor(context, R.color.colorBg3)
        mPaint.style = Paint.Style.FILL
        mPaintOk = Paint()
        mPaintOk.color = ContextCompat.getColor(context, R.color.colorAccent)
        mPaintOk.style = Paint.Style.FILL
    }
    private var phase = 5
    private var step = 80
    private var mPaint = Paint()
    private lateinit var mPaintOk: Paint

    /**
     * Maps a piece to its paint. Bar 1 and circle 1 are done from phase 2, and bar 2 and circle 2
     * from phase 4. Bar 3 is never passed here.
     */
    private fun getPain(drawPhase: Int) = when(drawPhase){
        1 -> if (phase>1) mPaintOk else mPaint
        2 -> if (phase>=2) mPaintOk else mPaint
        3 -> if (phase>3) mPaintOk else mPaint
        4 -> if (phase>=4) mPaintOk else mPaint
        else -> mPaint
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)

        // Each bar gets a third of the width left after eight radii for the two circles and their
        // gaps. For example, 328 px with a 16 px radius gives (328 - 128) / 3 ≈ 66.7 px per bar.
        val radius = MUtils.dpToPx(8).toFloat()
        val width = ((width.toFloat() - radius*8) / 3)

        //rect 1
        c.drawRoundRect(RectF(0f, radius/2, width, radius + radius/2), radius, radius, getPain(1))
        // step is a percentage of the bar width, so step 80 fills the first 80% of the bar, and
        // values above 100 draw past it.
        if (phase == 1) c.drawRoundRect(RectF(0f, radius/2, width*(step.toFloat()/100), radius + radius/2), radius, radius, mPaintOk)
        //circle 1
        c.drawCircle(width+radius*2, radius, radius, getPain(2))
        //rect 2
        c.drawRoundRect(RectF(width+radius*4, radius/2, width*2+radius*4, radius + radius/2), radius, radius, getPain(3))
        // The partial fill starts at bar 2's left edge, width + 4 radii, and covers step percent
        // of one bar width.
        if (phase==3) c.drawRoundRect(RectF(width+radius*4, radius/2, (width+radius*4) + width*(step.toFloat()/100), radius + radius/2), radius, radius, mPaintOk)

        //circle 2
        c.drawCircle(width*2+radius*6, radius, radius, getPain(4))

        //rect 3
        c.drawRoundRect(RectF(width*2+radius*8, radius/2, width*3+radius*8, radius + radius/2), radius, radius, mPaint)
        if (phase==5) c.drawRoundRect(RectF(width*2+radius*8, radius/2, (width*2+radius*8) + width*(step.toFloat()/100), radius + radius/2), radius, radius, mPaintOk)

    }

    /**
     * invalidate makes onDraw run again with the new phase and step.
     */
    fun setProgress(phase: Int, step: Int){
        this.phase = phase
        this.step = step
        invalidate()
    }
}
