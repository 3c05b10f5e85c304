package taltelin.breathing.prana.meditate.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import androidx.core.math.MathUtils;

import taltelin.breathing.prana.meditate.R;

/**
 * Circular countdown: a base ring, optional tick dots, and an arc from the top that fills
 * clockwise with progress.
 */
public final class CountDown extends View {
    public int strokeColor,startValue,endValue,progress,value;
    public float strokeWidth;
    public Paint dotPaint;
    public Paint activeDotPaint;
    public Paint trackPaint;
    public Paint progressPaint;
    public int sweepAngle;
    public int tickCount=200;
    public boolean showDots=false;
    public final ArrayList<Integer> tickValues = new ArrayList<>();
    public final RectF arcBounds;
    public float dotRadius;

    public int getValue(){
        return value;
    }

    public void setValue(int v){
        value = v;
        this.invalidate();
    }

    public int getStrokeColor(){
        return strokeColor;
    }

    public void setStrokeColor(int c){
        strokeColor = c;
    }

    public float getStrokeWidth(){
        return strokeWidth;
    }

    public void setStrokeWidth(float w){
        strokeWidth = w;
    }

    private int getEndValue(){
        return endValue;
    }

    private void setEndValue (int v){
        endValue = v;
        Math.abs(sweepAngle);
        this.invalidate();
    }

    public CountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        //Default values
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomGauge,0,0);
        // The second argument is the fallback when the attribute is not set.
        strokeColor = ta.getColor(R.styleable.CustomGauge_gaugeStrokeColor, ContextCompat.getColor(context, android.R.color.darker_gray));
        int dotColor = ta.getColor(R.styleable.CustomGauge_gaugeStrokeColorOk, ContextCompat.getColor(context, android.R.color.darker_gray));

        strokeWidth = ta.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 10);
        String strokeCap = ta.getString(R.styleable.CustomGauge_gaugeStrokeCap);
        int startAngle = ta.getInt(R.styleable.CustomGauge_gaugeStartAngle, 0);
        sweepAngle = ta.getInt(R.styleable.CustomGauge_gaugeSweepAngle, 360);
        startValue = ta.getInt(R.styleable.CustomGauge_gaugeStartValue, 0);
        setEndValue(ta.getInt(R.styleable.CustomGauge_gaugeEndValue, 1000));
        int pointSize = ta.getInt(R.styleable.CustomGauge_gaugePointSize, 0);
        int pointStartColor = ta.getColor(R.styleable.CustomGauge_gaugePointStartColor, ContextCompat.getColor(context, android.R.color.white));
        int pointEndColor = ta.getColor(R.styleable.CustomGauge_gaugePointEndColor, ContextCompat.getColor(context, android.R.color.white));
        int dividerSize = ta.getInt(R.styleable.CustomGauge_gaugeDividerSize, 0);
        // Reads the same attribute as strokeWidth, so both follow it when it is set. Only the
        // defaults differ.
        dotRadius = ta.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 12.0f);
        int dividerColor = ta.getColor(R.styleable.CustomGauge_gaugeDividerColor, ContextCompat.getColor(context, android.R.color.white));
        int dividerStep = ta.getInt(R.styleable.CustomGauge_gaugeDividerStep, 0);


        boolean dividerDrawFirst = ta.getBoolean(R.styleable.CustomGauge_gaugeDividerDrawFirst, true);
        boolean dividerDrawLast  = ta.getBoolean(R.styleable.CustomGauge_gaugeDividerDrawLast, true);

        Math.abs(sweepAngle);
        int valueRange = endValue - startValue;
        // Tick counts derived from the attributes are computed but not applied
        if(dividerSize>0){
            int ticksByRange = sweepAngle / (Math.abs(valueRange) / dividerSize);
            int ticksByPercent = sweepAngle / (100 / dividerStep);
        }
        dotPaint = new Paint();
        dotPaint.setColor(dotColor);
        activeDotPaint = new Paint();
        activeDotPaint.setColor(strokeColor);
        trackPaint = new Paint();
        trackPaint.setColor(strokeColor);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        Paint circleColorPaint = new Paint();
        circleColorPaint.setColor(strokeColor);
        circleColorPaint.setStrokeWidth(strokeWidth);
        circleColorPaint.setAntiAlias(true);
        circleColorPaint.setStyle(Paint.Style.STROKE);
        progressPaint = new Paint();
        progressPaint.setColor(dotColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // The TypedArray is returned to the pool here, so every attribute must be read before this
        // call.
        ta.recycle();

        // Initialize RectF
        arcBounds = new RectF();
        // The value starts at the lower end of the range.
        this.value = startValue;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Calculate the center of the circle
        float centerX = this.getWidth() / 2f;
        float centerY = this.getHeight() / 2f;
        // Calculate the radius (leave room for the stroke width)
        float radius = this.getWidth() / 2f - strokeWidth;
        // Update the arc bounds for the new setup
        arcBounds.set(strokeWidth, strokeWidth,
                this.getWidth() - strokeWidth,
                this.getHeight() - strokeWidth);
        // Draw the base circle
        canvas.drawCircle(centerX, centerY, radius, trackPaint);
        // Guards the divisions by tickCount below. The base circle is still drawn.
        if (tickCount <= 0) {
            return;
        }
        if (showDots) {
            // Calculate the step based on tickCount
            double step = 2 * Math.PI / tickCount;

            for (int i = 0; i < tickValues.size(); i++) {
                // Get the angle for each tick based on the step
                double angle = tickValues.get(i) * step;

                // Offset by PI/2 to start from the top
                double adjustedAngle = angle + Math.PI / 2;

                // Calculate x and y positions for each dot
                float x = (float) (centerX - radius * Math.cos(adjustedAngle));
                float y = (float) (centerY - radius * Math.sin(adjustedAngle));

                // Dots at or beyond the current progress use the stroke colour. The first dot
                // always keeps the dot colour.
                if (tickValues.get(i) >= progress && i != 0 ) {
                    canvas.drawCircle(x, y, dotRadius, activeDotPaint);
                } else {
                    canvas.drawCircle(x, y, dotRadius, dotPaint);
                }
            }
        }

        // Calculate the progress as a fraction of the total tickCount
        float currentStep = MathUtils.clamp(progress, 0, tickCount);
        float progressFraction = currentStep / tickCount;

        // Draw the arc representing progress, filling the circle at 360 degrees
        canvas.drawArc(arcBounds, -90, 360 * progressFraction, false, progressPaint);

    }

    public CountDown(Context context) {
        super(context);
        arcBounds = new RectF();
        this.value = startValue;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Does not redraw. Use setProgressMe when the change must show at once.
     */
    public void setProgress(int progress) {
        this.progress = (progress);
    }

    public void setProgressMe(int progress) {
        this.progress = (progress);
        this.invalidate();
    }

    /**
     * Progress then counts seconds: the ring fills over length, with a dot at each signal mark.
     */
    public void setMeditationMode(int length, List<Integer> marks) {
        tickCount = length;
        tickValues.clear();
        tickValues.addAll(marks);
        showDots = true;
        invalidate();
    }
}
