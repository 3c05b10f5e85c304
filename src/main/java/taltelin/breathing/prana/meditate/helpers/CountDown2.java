/*
 * Draws a circular progress indicator: a full ring in the base stroke colour, overlaid by an arc
 * in the second colour that starts at the top and turns clockwise through progress divided by
 * points of a full turn. When points mode is on, a ring of dots is drawn on the same radius. The
 * attribute constructor reads the CustomGauge styleable, derives the gauge angles and builds four
 * paints. setProgress, setPoints and setPointsMode store their value and call invalidate, and the
 * next onDraw draws from the stored state.
 */
package taltelin.breathing.prana.meditate.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import taltelin.breathing.prana.meditate.R;

public class CountDown2 extends View {

    /**
     * Number of filled units out of points. It is not clamped, so a value above points makes the
     * arc sweep more than a full turn.
     */
    public int progress = 0;
    private int points = 200;
    private boolean pointsMode = false;
    private int mEndValue;
    private Paint mPaintEmpty, mPaintFilled;

    private int mPoint;
    private int mDividerColor;
    private boolean mDividerDrawFirst;
    private boolean mDividerDrawLast;
    private int mDividerSize;
    private int mPointEndColor;
    private int mPointSize;
    private int mPointStartColor;
    private RectF mRect;
    private int mStartAngle;
    private int mStartValue;
    private String mStrokeCap;
    private int mStrokeColor,mStrokeColorOk;

    private float mStrokeWidth;
    private int mSweepAngle;
    private int mValue;
    private static final int DEFAULT_LONG_POINTER_SIZE = 1;
    private double mPointAngle;
    private int mDividersCount;
    private int mDividerStepAngle;

    private Paint mPaint,mPaintOk;

    public CountDown2(Context context) {
        super(context);
        init();
    }

    public CountDown2(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The TypedArray holds the attributes from the layout and is released by recycle at the
        // end of this constructor, so every read must come before that call.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomGauge, 0, 0);
        mStrokeColor = a.getColor(R.styleable.CustomGauge_gaugeStrokeColor, ContextCompat.getColor(context, android.R.color.darker_gray));
        mStrokeColorOk = a.getColor(R.styleable.CustomGauge_gaugeStrokeColorOk, ContextCompat.getColor(context, android.R.color.darker_gray));
        setStrokeWidth(a.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 10f));
        setStrokeCap(a.getString(R.styleable.CustomGauge_gaugeStrokeCap));
        setStartAngle(a.getInt(R.styleable.CustomGauge_gaugeStartAngle, 0));
        setSweepAngle(a.getInt(R.styleable.CustomGauge_gaugeSweepAngle, 360));
        setStartValue(a.getInt(R.styleable.CustomGauge_gaugeStartValue, 0));
        setEndValue(a.getInt(R.styleable.CustomGauge_gaugeEndValue, 1000));
        setPointSize(a.getInt(R.styleable.CustomGauge_gaugePointSize, 0));
        setPointStartColor(a.getColor(R.styleable.CustomGauge_gaugePointStartColor, ContextCompat.getColor(context, android.R.color.white)));
        setPointEndColor(a.getColor(R.styleable.CustomGauge_gaugePointEndColor, ContextCompat.getColor(context, android.R.color.white)));
        int dividerSize = a.getInt(R.styleable.CustomGauge_gaugeDividerSize, 0);
        // The dot radius reads the same stroke-width attribute as the stroke itself, so when the
        // layout sets it the dots and the ring line share one size. Only when the attribute is
        // absent do the defaults differ: 12 for the dots and 10 for the stroke.
        radiusLittle = a.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 12f);
        setDividerColor(a.getColor(R.styleable.CustomGauge_gaugeDividerColor, ContextCompat.getColor(context, android.R.color.white)));
        int dividerStep = a.getInt(R.styleable.CustomGauge_gaugeDividerStep, 0);
        setDividerDrawFirst(a.getBoolean(R.styleable.CustomGauge_gaugeDividerDrawFirst, true));
        setDividerDrawLast(a.getBoolean(R.styleable.CustomGauge_gaugeDividerDrawLast, true));

        // Degrees of sweep per unit of value; with the defaults, 360 over (1000 - 0) gives 0.36.
        // Because the division is done in double, equal start and end values give infinity rather
        // than an exception.
        mPointAngle = (double)Math.abs(mSweepAngle) / (mEndValue - mStartValue);

        // This block runs only for a positive divider size, and dividerStep must then be non-zero,
        // because 100 / dividerStep is integer division. Example: with range 1000, size 10 and
        // step 10, 1000/10 = 100 divisions, so the divider size is 360/100 = 3 degrees, there are
        // 10 dividers, and they are 36 degrees apart.
        if (dividerSize > 0) {
            mDividerSize = mSweepAngle / (Math.abs(mEndValue - mStartValue) / dividerSize);
            mDividersCount = 100 / dividerStep;
            mDividerStepAngle = mSweepAngle / mDividersCount;
        }

        // The two fill paints colour the dots and the two stroke paints draw the ring and the
        // progress arc. Each Paint is given its colour here, so a later setStrokeColor does not
        // change what is drawn.
        mPaintFilled = new Paint();
        mPaintFilled.setColor(mStrokeColorOk);
        mPaintEmpty = new Paint();
        mPaintEmpty.setColor(mStrokeColor);
        mPaint = new Paint();
        mPaint.setColor(mStrokeColor);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        mPaintOk = new Paint();
        mPaintOk.setColor(mStrokeColorOk);
        mPaintOk.setStrokeWidth(mStrokeWidth);
        mPaintOk.setAntiAlias(true);
        mPaintOk.setStyle(Paint.Style.STROKE);

        a.recycle();

        init();
    }

    private void init() {
        this.mRect = new RectF();
        this.mValue = this.mStartValue;
        this.mPoint = this.mStartAngle;
    }

    public int getDividerColor() {
        return this.mDividerColor;
    }

    public int getEndValue() {
        return this.mEndValue;
    }


    public int getPointEndColor() {
        return this.mPointEndColor;
    }


    public int getPointSize() {
        return this.mPointSize;
    }

    public int getPointStartColor() {
        return this.mPointStartColor;
    }




    public int getStartAngle() {
        return this.mStartAngle;
    }

    public int getStartValue() {
        return this.mStartValue;
    }

    public String getStrokeCap() {
        return this.mStrokeCap;
    }

    public int getStrokeColor() {
        return this.mStrokeColor;
    }

    public float getStrokeWidth() {
        return this.mStrokeWidth;
    }

    public int getSweepAngle() {
        return this.mSweepAngle;
    }

    public int getValue() {
        return this.mValue;
    }

    public boolean isDividerDrawFirst() {
        return this.mDividerDrawFirst;
    }

    public boolean isDividerDrawLast() {
        return this.mDividerDrawLast;
    }

    private float radiusLittle;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The centre comes from the view size. The radius uses only the width and is inset by the
        // stroke width, the same inset as the rectangle. For a 200 by 200 view with stroke 10, cx
        // and cy are 100, the radius is 90 and the rectangle spans 10 to 190, so the circle and
        // the arc coincide.
        float cx = 0 + (getWidth()-0)/2f;
        float cy = 0 + (getHeight()-0)/2f;
        float radius = (getWidth()-0)/2f - mStrokeWidth;

        this.mRect.set(mStrokeWidth, mStrokeWidth, getWidth() - mStrokeWidth, getHeight() - mStrokeWidth);
        canvas.drawCircle(cx, cy, radius, mPaint);
        // Starting at -90 degrees puts the start of the arc at the top. The sweep is the filled
        // fraction of a full turn, so progress 50 of 200 points gives 90 degrees.
        canvas.drawArc(this.mRect, -90.0f, 360f*((float)progress/points), false, mPaintOk);


        if (pointsMode) {

            // one dot per point around the circle, starting at the top
            double a = (Math.PI * 2) / points;
            double current = 0.0;
            int i;
            double sX, sY;
            for (i = 0; i < points; i++) {
                // At angle 0 the cosine term is 0 and the sine term is 1, so the first dot sits at
                // the top, at (cx, cy - radius). As the angle grows, x moves right, so the dots
                // advance clockwise like the arc.
                sX = radius * Math.cos(Math.PI / 2 + current);
                sY = radius * Math.sin(Math.PI / 2 + current);
                // The first dot is filled even when progress is 0. Apart from that, dots whose
                // index is below progress are filled, so progress 3 fills indices 0, 1 and 2.
                if (i==0 || i < progress)
                    canvas.drawCircle((float) (cx - sX), (float) (cy - sY), radiusLittle, mPaintFilled);
                else
                    canvas.drawCircle((float) (cx - sX), (float) (cy - sY), radiusLittle, mPaintEmpty);
                current += a;

            }

        }
    }

    public void setDividerColor(int mDividerColor) {
        this.mDividerColor = mDividerColor;
    }

    public void setDividerDrawFirst(boolean mDividerDrawFirst) {
        this.mDividerDrawFirst = mDividerDrawFirst;
    }

    public void setDividerDrawLast(boolean mDividerDrawLast) {
        this.mDividerDrawLast = mDividerDrawLast;
    }

    public void setEndValue(int mEndValue) {
        this.mEndValue = mEndValue;
        // Recomputes the per-unit angle from the current sweep and start value, so those two must
        // be set before the end value. The constructor sets them in that order and then recomputes
        // the angle again.
        this.mPointAngle = (double)Math.abs(this.mSweepAngle) / (this.mEndValue - this.mStartValue);
        
        this.invalidate();
    }


    public void setPointEndColor(int pointEndColor) {
        this.mPointEndColor = pointEndColor;
    }

    public void setPointSize(int mPointSize) {
        this.mPointSize = mPointSize;
    }

    public void setPointStartColor(int pointStartColor) {
        this.mPointStartColor = pointStartColor;
    }

    public void setPointsMode(boolean pointsMode) {
        this.pointsMode = pointsMode;
        invalidate();
    }
    
    public void setPoints(int points) {
        this.points = points;
        this.pointsMode = true;
        invalidate();
    }
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }


    /**
     * This setter and the others like it only store the field and do not call invalidate, so the
     * view is not redrawn until something else triggers a redraw.
     */
    public void setStartAngle(int startAngle) {
        this.mStartAngle = startAngle;
    }

    public void setStartValue(int startValue) {
        this.mStartValue = startValue;
    }

    public void setStrokeCap(String strokeCap) {
        this.mStrokeCap = strokeCap;
    }

    public void setStrokeColor(int strokeColor) {
        this.mStrokeColor = strokeColor;
    }


    public void setStrokeWidth(float strokeWidth) {
        this.mStrokeWidth = strokeWidth;
    }



    public void setSweepAngle(int sweepAngle) {
        this.mSweepAngle = sweepAngle;
    }

    public void setValue(int value) {
        this.mValue = value;
        // Maps a value onto an angle measured from the start angle; with the defaults, value 500
        // gives 0 + 500 * 0.36 = 180.
        this.mPoint = (int) (((double) this.mStartAngle) + ((double) (value - this.mStartValue)) * this.mPointAngle);
        
        this.invalidate();
    }
}
