/*
 * Draws a circular progress ring as a custom View, in one of two modes chosen through
 * setModeWithData. In points mode the ring is split into equal arcs separated by gaps, and the
 * first progress arcs use the highlight paint. Otherwise a full track circle is drawn, and one
 * highlight arc covers progress out of points of the turn, starting at the top. The XML
 * constructor reads gauge styling attributes, derives angles from the start, end and sweep values,
 * and builds the paints that onDraw dereferences. Changing progress, value or endValue invalidates
 * the view so the ring redraws.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.abs
import kotlin.math.max
import taltelin.breathing.prana.meditate.R

class Ob12Progress : View {
    private var mValue = 0
    private var startValue = 0
    /**
     * In points mode this is the count of highlighted arcs. In the other mode it is the numerator
     * of progress / points.
     */
    var progress: Int = 0
        set(value) {
            field = value; invalidate()
        }
    private var mEndValue = 0
    /**
     * Defaults to 1, so until setModeWithData runs the fallback mode treats progress as a fraction
     * of one full turn.
     */
    private var points: Int = 1
    private var pointsMode = true
    private var startAngle = 0
    private var sweepAngle = 0
    private var pointSize = 0
    private var pointStartColor = 0
    private var pointEndColor = 0
    private var isDividerDrawFirst = false
    private var isDividerDrawLast = false
    private var mRect: RectF? = null
    private var mPoint = 0
    private var mPaint: Paint? = null
    var strokeColor = 0
    private var mStrokeColorOk = 0
    var strokeWidth = 0f
    private var strokeCap: String? = null
    private var mPaintOk: Paint? = null
    private var mDividerSize = 0
    private var mDividersCount = 0
    private var mDividerStepAngle = 0
    private var radiusLittle = 0f
    private var dividerColor = 0
    private var mPointAngle = 0.0
    private var mPaintFilled: Paint? = null
    private var mPaintEmpty: Paint? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomGauge, 0, 0)
        strokeColor = a.getColor(
            R.styleable.CustomGauge_gaugeStrokeColor,
            ContextCompat.getColor(context, android.R.color.darker_gray)
        )
        mStrokeColorOk = a.getColor(
            R.styleable.CustomGauge_gaugeStrokeColorOk,
            ContextCompat.getColor(context, android.R.color.darker_gray)
        )
        strokeWidth = a.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 10f)
        strokeCap = a.getString(R.styleable.CustomGauge_gaugeStrokeCap)
        startAngle = a.getInt(R.styleable.CustomGauge_gaugeStartAngle, 0)
        sweepAngle = a.getInt(R.styleable.CustomGauge_gaugeSweepAngle, 360)
        this.startValue = a.getInt(R.styleable.CustomGauge_gaugeStartValue, 0)
        // Assigning through the endValue setter recomputes mPointAngle, which depends on
        // sweepAngle and startValue. Both are read before this line.
        endValue = a.getInt(R.styleable.CustomGauge_gaugeEndValue, 1000)
        pointSize = a.getInt(R.styleable.CustomGauge_gaugePointSize, 0)
        pointStartColor =
            a.getColor(
                R.styleable.CustomGauge_gaugePointStartColor,
                ContextCompat.getColor(context, android.R.color.white)
            )
        pointEndColor =
            a.getColor(
                R.styleable.CustomGauge_gaugePointEndColor,
                ContextCompat.getColor(context, android.R.color.white)
            )
        val dividerSize = a.getInt(R.styleable.CustomGauge_gaugeDividerSize, 0)
        radiusLittle = a.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 12f)
        dividerColor = a.getColor(
            R.styleable.CustomGauge_gaugeDividerColor,
            ContextCompat.getColor(context, android.R.color.white)
        )
        val dividerStep = a.getInt(R.styleable.CustomGauge_gaugeDividerStep, 0)
        isDividerDrawFirst = a.getBoolean(R.styleable.CustomGauge_gaugeDividerDrawFirst, true)
        isDividerDrawLast = a.getBoolean(R.styleable.CustomGauge_gaugeDividerDrawLast, true)
        // Degrees per value unit. For example, a sweep of 360 over 0..1000 gives 0.36. The
        // division is in Double, so equal start and end values give infinity rather than an
        // exception.
        mPointAngle = abs(sweepAngle.toDouble()) / (endValue - this.startValue)
        if (dividerSize > 0) {
            // Example: sweep 360 over a range of 1000 with dividerSize 10 gives 360 / 100 = 3.6,
            // truncated to 3.
            mDividerSize =
                (sweepAngle / (abs((endValue - this.startValue).toDouble()) / dividerSize)).toInt()
            // dividerStep must be nonzero whenever dividerSize is positive, or this integer
            // division throws. A step of 10 gives 10 dividers and 36 degrees between them.
            mDividersCount = 100 / dividerStep
            mDividerStepAngle = sweepAngle / mDividersCount
        }
        mPaintFilled = Paint()
        mPaintFilled?.color = mStrokeColorOk
        mPaintEmpty = Paint()
        mPaintEmpty?.color = strokeColor
        // Track paint for the unlit ring. mPaintOk below uses the same stroke geometry in the
        // highlight color.
        mPaint = Paint()
        mPaint?.color = strokeColor
        mPaint?.strokeWidth = strokeWidth
        mPaint?.isAntiAlias = true
        mPaint?.style = Paint.Style.STROKE
        mPaint?.strokeCap = Paint.Cap.ROUND
        mPaintOk = Paint()
        mPaintOk?.color = mStrokeColorOk
        mPaintOk?.strokeWidth = strokeWidth
        mPaintOk?.isAntiAlias = true
        mPaintOk?.style = Paint.Style.STROKE
        mPaintOk?.strokeCap = Paint.Cap.ROUND
        a.recycle()
        init()
    }

    /**
     * Runs after attribute parsing, so value and the pointer angle start at the parsed start value
     * and start angle.
     */
    private fun init() {
        mRect = RectF()
        mValue = this.startValue
        mPoint = startAngle
    }

    private var endValue: Int
        get() = mEndValue
        set(endValue) {
            mEndValue = endValue
            mPointAngle = abs(sweepAngle.toDouble()) / (mEndValue - this.startValue)
            invalidate()
        }

    var value: Int
        get() = mValue
        set(value) {
            mValue = value
            // Example: startAngle 0, startValue 0 and mPointAngle 0.36 put value 250 at 90
            // degrees.
            mPoint = (startAngle + (value - this.startValue) * mPointAngle).toInt()
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var centerWidth = (width - 0f) / 2 + 0f
        val centerHeight = (height - 0f) / 2 + 0f
        val radiusBig = (width - 0f) / 2 - strokeWidth
        // Insetting by the stroke width on every side keeps the stroked ring inside the view
        // bounds.
        mRect!!.set(
            strokeWidth,
            strokeWidth,
            width - strokeWidth,
            height - strokeWidth
        )
        if (pointsMode && points > 0) {
            // Ring split into one arc per point, with gaps; arcs up to progress are highlighted
            val pointCenter = 360f / points
            val w = max(pointCenter / 4, 8f) //8 is minimum WIDTH for paint
            val step = (360f - w * points) / points
            var curAng = w / 2
            for (i in 0 until points) {
                // Arc i is lit when i < progress. A progress of 2 lights arcs 0 and 1, and a
                // progress of 0 lights none.
                canvas.drawArc(mRect!!, -90f + curAng, step, false, if ((progress - 1) >= i) mPaintOk!! else mPaint!!)
                curAng += step + w
            }
        } else {
            canvas.drawCircle(centerWidth, centerHeight, radiusBig, mPaint!!)
            // Float division keeps fractions. For example, 3 of 4 points draws a 270 degree arc
            // clockwise from the top.
            val pr = progress.toFloat() / points
            canvas.drawArc(mRect!!, -90f, pr * 360f, false, mPaintOk!!)
        }
    }


    /**
     * The three fields are read together in onDraw. The progress setter and the final invalidate
     * both only schedule a redraw.
     */
    fun setModeWithData(pointsMode: Boolean, progress: Int, points: Int) {
        this.pointsMode = pointsMode
        this.points = points
        this.progress = progress
        invalidate()
    }
}
