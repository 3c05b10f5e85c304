/*
 * Custom view that draws a four-segment outline, with a rising diagonal, a top flat, a falling
 * diagonal and a bottom flat. The horizontal widths of the segments are proportional to the values
 * in bData. The segment whose index equals step is painted in the primary colour, and the others
 * in the background colour. Optional icons are drawn near the first and third segments. setBDataL
 * replaces the proportions and icons and requests a redraw.
 */
package taltelin.breathing.prana.meditate.ui.cycle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import taltelin.breathing.prana.meditate.R

class BProgressEasy : View {
    private lateinit var mPaintStepNext: Paint
    private lateinit var mPaintStepIndicate: Paint
    private var strokeWidth = 0f
    /**
     * The default gives four equal widths until setBDataL is called.
     */
    private val bData: MutableList<Float> = mutableListOf(1f, 1f, 1f, 1f);
    /**
     * -1 matches no segment index, so nothing is highlighted.
     */
    var step = -1
    private var padding =0f
    private var iconIn = -1
    private var iconEx = -1
    constructor(context: Context?) : super(context) {
        init()
    }

    /**
     * The stroke width is read from the CustomGauge attributes with a default of 8 px; the
     * one-argument constructor leaves it at 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.CustomGauge,
            0, 0
        )


        //Gauge width
        strokeWidth = a.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 8f)
        a.recycle()
        init()
    }

    private fun init() {
        mPaintStepNext = Paint()
        mPaintStepNext.color = ContextCompat.getColor(context,R.color.colorBg2)
        mPaintStepNext.strokeWidth = strokeWidth
        mPaintStepNext.strokeCap = Paint.Cap.ROUND
        mPaintStepNext.style = Paint.Style.STROKE
        mPaintStepIndicate = Paint()
        mPaintStepIndicate.color = ContextCompat.getColor(context,R.color.colorPrimary)
        mPaintStepIndicate.strokeWidth = strokeWidth
        mPaintStepIndicate.strokeCap = Paint.Cap.ROUND
        mPaintStepIndicate.style = Paint.Style.STROKE
        // Both the inset and the icon size scale with the stroke; a stroke of 8 gives a padding of
        // 12, which leaves room for the round caps that reach half a stroke past each end.
        padding = strokeWidth*1.5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val availableWidth = (width-padding*2).toFloat()
        // Scales each value to its share of the drawable width; for example, a width of 224 and
        // padding of 12 leave 200, and bData [4, 1, 4, 1] then maps to [80, 20, 80, 20].
        fun floatsArrayCalculate(dArray: List<Float>, availableWidth: Float): List<Float> {
            val sumOfFloat = dArray.sum()
            return dArray.map { it * availableWidth / sumOfFloat }
        }
        val dArrayAdjusted = floatsArrayCalculate(bData,availableWidth)
        // Y grows downward, so this line runs from the bottom-left corner up to the top; it is
        // skipped when the first value is not positive.
        if(bData[0]>0) canvas.drawLine(
                padding,
                height-padding,
                padding + dArrayAdjusted[0],
                padding,
                if(step==0) mPaintStepIndicate else mPaintStepNext
        );
        canvas.drawLine(
            padding + dArrayAdjusted[0],
            padding,
            padding + dArrayAdjusted[0]+dArrayAdjusted[1],
            padding,
            if(step==1) mPaintStepIndicate else mPaintStepNext
        );
        canvas.drawLine(
            padding + dArrayAdjusted[0]+dArrayAdjusted[1],
            padding,
            padding + dArrayAdjusted[0] + dArrayAdjusted[1]+dArrayAdjusted[2],
            height-padding,
            if(step==2) mPaintStepIndicate else mPaintStepNext
        );
        // The last segment always ends at width minus padding, so it takes the fourth value plus
        // any further values in bData.
        canvas.drawLine(
            padding + dArrayAdjusted[0] + dArrayAdjusted[1]+dArrayAdjusted[2],
            height-padding,
            width-padding,
            height-padding,
            if(step==3) mPaintStepIndicate else mPaintStepNext
        );
        // redraw the active segment on top of its neighbours
        when(step){
            // Step 3 needs no redraw because the bottom segment is already drawn last.
            0-> canvas.drawLine(
                padding,
                height-padding,
                padding + dArrayAdjusted[0],
                padding,
                if(step==0) mPaintStepIndicate else mPaintStepNext
            );
            1-> canvas.drawLine(
                padding + dArrayAdjusted[0],
                padding,
                padding + dArrayAdjusted[0]+dArrayAdjusted[1],
                padding,
                if(step==1) mPaintStepIndicate else mPaintStepNext
            )
            2-> canvas.drawLine(
                padding + dArrayAdjusted[0]+dArrayAdjusted[1],
                padding,
                padding + dArrayAdjusted[0] + dArrayAdjusted[1]+dArrayAdjusted[2],
                height-padding,
                if(step==2) mPaintStepIndicate else mPaintStepNext
            );
        }

        // iconPadding is the side of the square icon, and coordY is its centre; a stroke of 8 and
        // a height of 100 give a 20 px icon centred at 50 - 13.3 ≈ 36.7, and height/2 is integer
        // division.
        val iconPadding = strokeWidth*2.5
        val coordY = height/2-iconPadding*2/3
        // -1 marks that no icon was supplied.
        if(iconIn != -1){
            val icon = AppCompatResources.getDrawable(context, iconIn)
            // The icon's left edge is half the first segment's width minus one icon width, without
            // the padding, and is clamped at 0; a width of 80 gives 20.
            var coord = dArrayAdjusted[0]/2-iconPadding
            if(coord<0) coord=0.0
            icon?.setBounds(
                coord.toInt(),
                (coordY-iconPadding/2).toInt(),
                (coord+iconPadding).toInt(),
                (coordY+iconPadding/2).toInt()
            )
            icon?.draw(canvas)
        }
        if(iconEx != -1){
            val icon = AppCompatResources.getDrawable(context, iconEx)
            // The icon starts at the midpoint of the falling segment plus half a stroke; with the
            // example numbers this is 12 + 80 + 20 + 40 + 4 = 156, and it is pulled left if it
            // would pass the right edge.
            var coord = (padding + dArrayAdjusted[0]+ dArrayAdjusted[1]+dArrayAdjusted[2]/2+strokeWidth/2).toFloat()
            if(coord+iconPadding>width){
                coord = (width-iconPadding).toFloat()
            }
            icon?.setBounds(
                coord.toInt(),
                (coordY-iconPadding/2).toInt(),
                (coord+iconPadding).toInt(),
                (coordY+iconPadding/2).toInt()
            )
            icon?.draw(canvas)
        }
    }

    /**
     * At least three values are needed because onDraw reads indices 0 to 2; all values count
     * toward the total that sets each segment's share.
     */
    fun setBDataL(bDataIn: List<Float>, icon1:Int, icon2:Int){
        bData.clear();
        bData.addAll(bDataIn);
        iconIn = icon1;
        iconEx = icon2;
        invalidate()
    }

}
