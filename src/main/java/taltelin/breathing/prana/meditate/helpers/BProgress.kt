/*
 * Draws a four-segment breathing outline. Each segment's width is proportional to one of four
 * weights, and finished, current and upcoming segments get different colours; the current segment
 * is traced by a line ending in a dot. Callers set the weights with setBDataL, the segment through
 * step and its percent through stepProgress; onDraw passes these to drawMe, which asks
 * getStepPaint for each segment's paint. While setTransitionData is non-zero, the outline slides
 * left and the next one, from setBDataNextL, slides in from the right drawn as untouched.
 */
package taltelin.breathing.prana.meditate.helpers

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import taltelin.breathing.prana.meditate.R

class BProgress : View {

    private lateinit var mPaintStepBefore: Paint
    private lateinit var mPaintStepBeforeAnim: Paint
    private lateinit var mPaintStepCurrent: Paint
    private lateinit var mPaintStepNext: Paint
    private lateinit var mPaintCircle: Paint

    /**
     * Index of the current segment; drawMe indexes bDataP with it, so it must stay in 0..3.
     */
    var step: Int
    /**
     * Percent of the current segment done; stepProgress keeps it at or below 100, but negative
     * values are accepted and give the settled before colour.
     */
    private var stepProcess: Int

    private var bData: MutableList<Float>
    private var bDataNext: MutableList<Float>
    /**
     * Horizontal shift in pixels, zero when no transition runs; the fading paint's colour is only
     * updated at zero, so during a slide it keeps its last colour.
     */
    private var transitionX: Float

    private var colorBefore: Int
    private var colorCurrent: Int

    private var colorStates: MutableList<Int>

    private var strokeWidth = 0f
    /**
     * Equals the dot radius of 1.5 times the stroke width, so a dot on the outline's edge stays
     * inside the view.
     */
    private var padding = 0f

    constructor(context: Context) : super(context) {
        step = 0
        stepProcess = 0
        transitionX = 0f
        bData = mutableListOf(1f,1f,1f,1f)
        bDataNext = mutableListOf(1f,1f,1f,1f)
        colorBefore = 0
        colorCurrent = 0
        colorStates = mutableListOf()
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        step = 0
        stepProcess = 0
        transitionX = 0f
        bData = mutableListOf(1f,1f,1f,1f)
        bDataNext = mutableListOf(1f,1f,1f,1f)
        colorBefore = 0
        colorCurrent = 0
        colorStates = mutableListOf()
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomGauge, 0, 0)
        // Falls back to 8 px when the attribute is absent; it is read before init because init
        // copies it into the paints and padding.
        strokeWidth = array.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 8f)
        array.recycle()
        init()
    }

    private fun drawMe(canvas: Canvas, transitionX: Float, bData: List<Float>, stepProcess: Int, step: Int, isNew: Boolean = false, drawCircle: Boolean = true){
        val realWidth = width - padding * 2
        val realHeight = height - padding * 2
        val bSum = bData.sum()
        // Each weight becomes a share of the usable width, e.g. weights 4,2,4,0 over 100 px give
        // 40,20,40,0 px; bData needs at least four entries.
        val bDataP = bData.map { realWidth * it/bSum }

        // the previous step fades from the current colour to the "before" colour as progress goes
        if (step > 0 && transitionX == 0f)  mPaintStepBeforeAnim.color = if (stepProcess < 0 || stepProcess >= colorStates.size) colorBefore else colorStates[stepProcess]

        // step 0 - from bottom left up to top left, only if it has a length
        if (bData[0] > 0) canvas.drawLine(padding + transitionX, height-padding, padding + bDataP[0] + transitionX, padding, getStepPaint(0, isNew))
        // step 1 - from top left to top right
        canvas.drawLine(padding + bDataP[0] + transitionX, padding, padding + bDataP[0] + bDataP[1] + transitionX, padding, getStepPaint(1,isNew))
        // step 2 - from top right to bottom right
        canvas.drawLine(padding + bDataP[0] + bDataP[1] + transitionX, padding, padding + bDataP[0] + bDataP[1] + bDataP[2] + transitionX, height-padding, getStepPaint(2,isNew))
        // step 3 - from bottom right to bottom left
        canvas.drawLine(padding + bDataP[0] + bDataP[1] + bDataP[2] + transitionX, height-padding, width + transitionX- padding, height-padding, getStepPaint(3,isNew))

        //draw current step line
        var startX = padding
        // The current segment starts where all earlier segments' widths end.
        for (i in 0 until step) startX += bDataP[i]

        val endX = startX + bDataP[step] * stepProcess/100f
        // The tip climbs on segment 0 and descends on segment 2 with the percent, e.g. height 100,
        // padding 12, percent 50 on segment 0 gives endY 100 - 12 - 38 = 50.
        val endY = when(step){
            0 -> height - padding - realHeight * stepProcess / 100f
            1 -> padding
            2 -> padding + realHeight * stepProcess / 100f
            3 -> height-padding
            else -> padding
        }

        // The dot is hidden for the outgoing outline during a transition and shown at the start of
        // the incoming one.
        if (isNew || drawCircle) canvas.drawCircle(endX +transitionX, endY, strokeWidth*1.5f, mPaintCircle)
        // Segments 0 and 3 start on the bottom edge, the others on the top.
        val starY = when(step){
            0,3 -> height-padding
            else -> padding
        }
        canvas.drawLine(startX+transitionX, starY,endX + transitionX,endY, mPaintStepCurrent)
    }

    /**
     * Every segment of the incoming outline is upcoming; otherwise the segment just before step
     * fades, earlier ones are settled and later ones upcoming.
     */
    private fun getStepPaint(drawStep: Int, isNew: Boolean): Paint {
        // on step 2 with an empty step 1, step 0 is the one just finished and gets the fading paint
        if (step> 0 && !isNew && step == 2 && bData[1]==0f && drawStep==0) {
            return mPaintStepBeforeAnim
        }

        return if(isNew) mPaintStepNext
        else if (drawStep == step-1) mPaintStepBeforeAnim
        else if (drawStep < step) mPaintStepBefore
        else mPaintStepNext

    }

    private fun init() {
        colorCurrent = ContextCompat.getColor(context, R.color.white)
        colorBefore = ContextCompat.getColor(context, R.color.white3)
        mPaintStepBefore = Paint().apply {
            color = colorBefore
        }
        mPaintStepBefore.strokeWidth = strokeWidth
        mPaintStepBefore.strokeCap = Paint.Cap.ROUND
        mPaintStepBefore.style = Paint.Style.STROKE
        mPaintStepBeforeAnim = Paint().apply {
            color = colorCurrent
        }
        mPaintStepBeforeAnim.strokeWidth = strokeWidth
        mPaintStepBeforeAnim.strokeCap = Paint.Cap.ROUND
        mPaintStepBeforeAnim.style = Paint.Style.STROKE
        mPaintStepCurrent = Paint().apply {
            color = colorCurrent
        }
        mPaintStepCurrent.strokeWidth = strokeWidth
        mPaintStepCurrent.strokeCap = Paint.Cap.ROUND
        mPaintStepCurrent.style = Paint.Style.STROKE
        mPaintStepNext = Paint().apply {
            color = ContextCompat.getColor(context, R.color.colorBg2)
        }
        mPaintStepNext.strokeWidth = strokeWidth
        mPaintStepNext.strokeCap = Paint.Cap.ROUND
        mPaintStepNext.style = Paint.Style.STROKE
        mPaintCircle = Paint().apply {
            color = colorCurrent
        }
        mPaintCircle.style = Paint.Style.FILL
        padding = strokeWidth * 1.5f

        // Index k holds the blend at (k+1)/10, so the fade only runs while stepProcess is 0..9,
        // e.g. 4 gives the 50% blend; from 10 on colorBefore is used.
        for (i in 1..10){
            colorStates.add(ArgbEvaluator().evaluate(i/10f, colorCurrent, colorBefore) as Int)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tData = transitionX
        val bData = bData
        if (tData == 0f){
            drawMe(canvas, 0f, bData, stepProcess, step)
        }else{
            // The current outline shifts left by transitionX while the next one starts transitionX
            // before the right edge, so both slide together; the next one shows segment 0 at 0
            // percent.
            drawMe(canvas, -tData, bData, stepProcess, step, drawCircle = false)
            drawMe(canvas, width-transitionX, bDataNext, 0, 0, true)
        }
    }

    fun setBDataL(list: List<Float>) {
        // New weights end any running transition.
        this.transitionX = 0f
        this.bData.clear()
        this.bData.addAll(list)
        invalidate()
    }
    /**
     * No redraw here; the next outline shows on the next setTransitionData call.
     */
    fun setBDataNextL(list: List<Float>) {
        this.bDataNext.clear()
        this.bDataNext.addAll(list)
    }

    fun setTransitionData(trasitionPercent: Int) {
        // Percent of the view width, e.g. 25 on a 400 px view shifts by 100 px; width is 0 before
        // layout.
        this.transitionX = trasitionPercent * width / 100f
        invalidate()
    }

    fun stepProgress(progress: Int){
        // Values above 100 are ignored without a redraw.
        if (progress<=100) {
            stepProcess = progress
            invalidate()
        }
    }

}
