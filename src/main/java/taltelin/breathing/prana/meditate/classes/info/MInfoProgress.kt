/*
 * Draws a row of rounded segments separated by gaps as wide as the view's height. Segments before
 * currentStep are filled with the indicator paint, the current one is filled up to
 * currentStepProgress percent, and later ones use the background paint. Each setter stores its
 * value and calls invalidate, so the next onDraw reflects it.
 */
package taltelin.breathing.prana.meditate.classes.info

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import taltelin.breathing.prana.meditate.R

class MInfoProgress: View {
    private lateinit var mPaintStepNext: Paint
    private lateinit var mPaintStepIndicate: Paint
    private var padding = 0f

    private var steps = 5
    /**
     * currentStep is 1-based: at 1 no segment is fully filled.
     */
    private var currentStep = 1
    /**
     * A percentage of the current segment's width, read on a 0 to 100 scale.
     */
    private var currentStepProgress = 0
    private var strokeWidth = 0f

    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomGauge, 0, 0)
        strokeWidth = styledAttributes.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 8f)
        // The TypedArray must be recycled after its values are read.
        styledAttributes.recycle()
        init()
    }

    private fun init() {
        mPaintStepNext = Paint()
        mPaintStepNext.color = ContextCompat.getColor(context, R.color.colorBg2)
        mPaintStepNext.style = Paint.Style.FILL
        mPaintStepIndicate = Paint()
        mPaintStepIndicate.color = ContextCompat.getColor(context, R.color.colorBodyAlways)
        mPaintStepIndicate.style = Paint.Style.FILL

        padding = 0f
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val circleWidth = height
        var left: Int
        var right: Int
        // Integer math: with width 500, height 20 and 5 steps, (500 - 80) / 5 = 84, so segments
        // start at 0, 104, 208, 312 and 416. Any remainder stays blank at the right, and steps of
        // 0 throws ArithmeticException here.
        val progressWidthFull = (width - circleWidth * (steps-1))/steps
        // A radius of half the height makes each segment's ends semicircular.
        val round = height / 2f
        for (i in 0 until steps){
            left = (progressWidthFull + circleWidth)*i
            right = left+progressWidthFull

            //big progress rectange
            canvas.drawRoundRect(
                    left.toFloat(), 0f,
                    right.toFloat(), height.toFloat(),
                    round, round,
                    if (i<currentStep-1) mPaintStepIndicate else mPaintStepNext
            )

            //small progress rectangle
            if (i==currentStep-1)
                // The partial fill is drawn over the background segment. Example: progress 50 with
                // an 84-pixel segment fills 42 pixels.
                canvas.drawRoundRect(
                        left.toFloat(), 0f,
                        left.toFloat() + progressWidthFull.toFloat() * currentStepProgress/100f,
                        height.toFloat(),
                        round, round,
                        mPaintStepIndicate
                )
        }
    }
    fun setCurrentStepProgressValue(newCurrentStepProgress: Int) {
        currentStepProgress = newCurrentStepProgress
        invalidate()
    }
    fun setCurrentStepStatus(newCurrentStep: Int) {
        currentStep = newCurrentStep
        invalidate()
    }
    fun setStepsTotal(newSteps: Int){
        steps = newSteps
        invalidate()
    }

}
