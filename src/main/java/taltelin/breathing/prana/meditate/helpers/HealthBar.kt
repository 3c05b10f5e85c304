/*
 * Draws a circular breathing indicator split into four quarter arcs that run clockwise from the
 * top, each filled in proportion to one value passed to setProgressMe. The attribute constructor
 * reads gauge settings from the CustomGauge styleable attributes and builds the paints. init then
 * loads the arrow drawable once as a bitmap. Each onDraw draws a base ring and four marker dots,
 * then for each quarter a round-capped progress arc and an arrow bitmap rotated to follow the
 * arc's end. setProgressMe and the value setter only store state and call invalidate, so the
 * actual drawing happens on the next draw pass.
 */
package taltelin.breathing.prana.meditate.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import kotlin.math.cos
import kotlin.math.sin

import taltelin.breathing.prana.meditate.R

class HealthBar : View {
    /**
     * Bounds for drawArc, reset from the current view size on every onDraw; created in init so it
     * exists before the first draw.
     */
    private lateinit var mRect: RectF
    /**
     * mPaint strokes the base ring and is also passed when drawing the arrow bitmap, mPaintFilled
     * fills the four marker dots, and mPaintProgress strokes the quarter arcs with round caps.
     */
    private var mPaint: Paint? = null
    private var mPaintProgress: Paint? = null
    private var mPaintFilled: Paint? = null
    private var mPaintOk: Paint? = null
    private var mPaintEmpty: Paint? = null
    private var mCustomImage: Drawable? = null
    /**
     * Arrow image converted once in init; when it is null, onDraw ends its quarter loop at the
     * arrow step.
     */
    private var mCustomBitmap: Bitmap? = null
    var strokeColor = 0
    private var mStrokeColorOk = 0
    var strokeWidth = 0f
    private var strokeCap: String? = null
    private var startAngle = 0
    private var sweepAngle = 0
    private var startValue = 0
    private var mEndValue = 0
    private var pointSize = 0
    private var pointStartColor = 0
    private var pointEndColor = 0
    private var radiusLittle = 0f
    private var dividerColor = 0
    private var isDividerDrawFirst = false
    private var isDividerDrawLast = false
    private var mValue = 0
    private var mPoint = 0
    private var mPointAngle = 0.0
    private var mDividerSize = 0
    private var mDividersCount = 0
    private var mDividerStepAngle = 0
  /**
   * Fill fraction for each quarter, where index i covers the quarter starting i*90 degrees
   * clockwise from the top; a fraction of 1 sweeps the full 90 degrees.
   */
  private val progressBreathe = mutableListOf(0f,0f,0f,0f)
    private val endValue: Int
        private get() = mEndValue

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        // Attributes are read in dependency order: sweepAngle and startValue must be set before
        // setEndValue, because it derives mPointAngle from them.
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
        startValue = a.getInt(R.styleable.CustomGauge_gaugeStartValue, 0)
        setEndValue(a.getInt(R.styleable.CustomGauge_gaugeEndValue, 1000))
        pointSize = a.getInt(R.styleable.CustomGauge_gaugePointSize, 0)
        pointStartColor = a.getColor(
            R.styleable.CustomGauge_gaugePointStartColor,
            ContextCompat.getColor(context, android.R.color.white)
        )
        pointEndColor = a.getColor(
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
        // Degrees per value unit; e.g. a sweep of 360 over 0..1000 gives 0.36.
        mPointAngle = Math.abs(sweepAngle).toDouble() / (mEndValue - startValue)
        // Divider geometry is derived only when a divider size is set; e.g. sweep 360, range 1000
        // and dividerSize 100 give mDividerSize 36, and dividerStep 25 gives 4 dividers 90 degrees
        // apart.
        if (dividerSize > 0) {
            mDividerSize = sweepAngle / (Math.abs(mEndValue - startValue) / dividerSize)
            mDividersCount = 100 / dividerStep
            mDividerStepAngle = sweepAngle / mDividersCount
        }

        mPaintFilled = Paint()
        mPaintFilled!!.color = mStrokeColorOk
        mPaintEmpty = Paint()
        mPaintEmpty!!.color = strokeColor
        mPaint = Paint()
        mPaint!!.color = strokeColor
        mPaint!!.strokeWidth = strokeWidth
        mPaint!!.isAntiAlias = true
        mPaint!!.style = Paint.Style.STROKE

        mPaintOk = Paint()
        mPaintOk!!.color = mStrokeColorOk
        mPaintOk!!.strokeWidth = strokeWidth
        mPaintOk!!.isAntiAlias = true
        mPaintOk!!.style = Paint.Style.STROKE

        mPaintProgress = Paint()
        mPaintProgress!!.color = mStrokeColorOk
        mPaintProgress!!.strokeWidth = strokeWidth
        mPaintProgress!!.isAntiAlias = true
        mPaintProgress!!.style = Paint.Style.STROKE
        mPaintProgress!!.strokeCap = Paint.Cap.ROUND

        // Recycled only after every attribute has been read, since no values can be fetched from
        // it afterwards.
        a.recycle()
        init()
    }

    /**
     * Shared by both constructors: resets the value and marker angle to the configured starts, and
     * turns the arrow drawable into a bitmap once so that onDraw does not reload it on every
     * frame.
     */
    private fun init() {
        mRect = RectF()
        mValue = startValue
        mPoint = startAngle
        mCustomImage = AppCompatResources.getDrawable(context, R.drawable.circle_arrow)
        mCustomBitmap = mCustomImage?.toBitmap()
    }

    /**
     * Moves the source centre to the origin, rotates by angle degrees, then moves it to the centre
     * of the output bitmap. Width and height are swapped only for exactly 90 or 270. For any other
     * angle the output keeps the source size, so rotated corners that fall outside it are cut off.
     */
    private fun rotateBitmap(source: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()
        val rect = if (angle == 90 || angle == 270) {
            Rect(0, 0, source.height, source.width)
        } else {
            Rect(0, 0, source.width, source.height)
        }
        val toRotateBitmap = Bitmap.createBitmap(rect.width(), rect.height(), source.config!!)
        val canvas = Canvas(toRotateBitmap)
        val centerX = rect.exactCenterX()
        val centerY = rect.exactCenterY()
        matrix.postTranslate((-(source.width / 2)).toFloat(), (-(source.height / 2)).toFloat())
        matrix.postRotate(angle.toFloat())
        matrix.postTranslate(centerX, centerY)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG or Paint.ANTI_ALIAS_FLAG)
        canvas.drawBitmap(source, matrix, paint)
        matrix.reset()
        return toRotateBitmap
    }



    /**
     * Recomputes mPointAngle because it depends on the end value; only later calls to the value
     * setter use the new ratio, and the current mPoint is left unchanged.
     */
    private fun setEndValue(endValue: Int) {
        mEndValue = endValue
        mPointAngle = Math.abs(sweepAngle).toDouble() / (mEndValue - startValue)
        invalidate()
    }

    /**
     * Ex. startValue = 100;
     * mValue = 50
     * mPoint = 180 + (50-100) * 1.8 = 90
     */
    var value: Int
        get() = mValue
        set(value) {
            mValue = value
            // The product is truncated to whole degrees by toInt.
            mPoint = (startAngle + (mValue - startValue) * mPointAngle).toInt()
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f
        val cy = height / 2f
        // The ring radius leaves a margin of strokeWidth inside the view's width, and mRect is
        // inset by the same amount. Because r comes from the width alone, the arcs lie exactly on
        // the ring only when the view is square.
        val r = width / 2f - strokeWidth
        mRect[strokeWidth, strokeWidth, width - strokeWidth] = height - strokeWidth

        canvas.drawCircle(cx, cy, r, mPaint!!)
        // The added PI/2 in cos/sin puts quarter 0 at (cx, cy-r), 1 at (cx+r, cy), 2 at the bottom
        // and 3 at the left, and a marker dot is drawn at each of those points.
        for (i in 0..3) {

            val angle = i * Math.PI / 2
            val xOC =
                (cx - r * cos(angle + Math.PI / 2)).toFloat()
            val yOC =
                (cy - r * sin(angle + Math.PI / 2)).toFloat()
            canvas.drawCircle(xOC, yOC, radiusLittle, mPaintFilled!!)
            // drawArc measures angles from 3 o'clock, so subtracting 90 aligns quarter i with the
            // same top-based start as the dots; the arc is skipped when the fraction is zero or
            // negative.
            var startAngle = i * 90f - 90f
            val mPoint2 = progressBreathe[i] * 90f
            if (progressBreathe[i]>0)
                canvas.drawArc(mRect, startAngle,  mPoint2, false, mPaintProgress!!)


            // the arrow sits 3 degrees behind the end of the progress arc
            var arrow = angle + progressBreathe[i] *  Math.PI / 2 - 0.05235987755982988
            // The clamp stops the arrow from sliding back into the previous quarter while the
            // fraction is still below the 3-degree lag.
            if (arrow < angle)
                 arrow = angle
            val xO2 =
                (cx - r * cos(arrow + Math.PI / 2)).toFloat()
            val yO2 =
                (cy - r * sin(arrow + Math.PI / 2)).toFloat()
            startAngle = i * 90f
            // The arrow image's rotation follows the arc end with the same 3-degree lag and is
            // clamped the same way; e.g. quarter 1 at fraction 0.5 gives 45 + 90 - 3 = 132
            // degrees.
            var mPoint3 = progressBreathe[i] * 90f + startAngle - 3f
            if (mPoint3 < startAngle)
                mPoint3 = startAngle

            // Without an arrow bitmap the loop ends here, so this quarter gets no arrow and later
            // quarters get neither dot nor arc.
            val customBitmap = mCustomBitmap ?: break
            val arrowSize = strokeWidth
            // The arrow is scaled into a square whose side equals the stroke width, centred on the
            // arc end, so it matches the ring's thickness.
            val dst = Rect((xO2 - arrowSize / 2).toInt(), (yO2 - arrowSize / 2).toInt(), (xO2 + arrowSize / 2).toInt(), (yO2 + arrowSize / 2).toInt())
            // A new rotated bitmap is built for every quarter on every draw.
            val rotated = rotateBitmap(customBitmap, mPoint3.toInt())
            canvas.drawBitmap(rotated, null, dst, mPaint)
        }
    }

    /**
     * Replaces all fractions. The list needs at least four values because onDraw reads indices 0
     * to 3, and any values beyond the fourth are ignored.
     */
    fun setProgressMe(progress: List<Float>){
        progressBreathe.clear()
        progressBreathe.addAll(progress)
        invalidate()
    }
}
