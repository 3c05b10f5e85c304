/*
 * Draws a circular progress ring in one of two modes: a ring of equal arcs separated by gaps, with
 * the first progress arcs filled, or a full track circle with a continuous arc sweeping clockwise
 * from the top. The attribute constructor reads colors, stroke width and a value range from the
 * progressBar attributes and builds the two stroke paints once. setProgress and setValue store
 * their number and request a redraw. onDraw picks the mode from segmented and segments.
 */
package taltelin.breathing.prana.meditate.ui.oboarding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ColorResolver;
import unnamed.StyleableAttrs;

public final class Ob12Progress extends View {
    /**
     * Reused by every onDraw to hold the arc rectangle, inset by the stroke width on each side.
     */
    public final RectF bounds;
    public Paint paintTrack;
    public Paint paintProgress;
    public int sweepAngle;
    public int startValue;
    public int endValue;
    public int value;
    /**
     * In segmented mode the number of filled arcs; otherwise the arc covers progress / segments of
     * a full turn.
     */
    public int progress;
    /**
     * Defaults to 1 with segmented true, so the ring draws as a single arc unless these fields are
     * changed.
     */
    public int segments = 1;
    public boolean segmented = true;
    public int strokeColor;
    public float strokeWidth;

    /**
     * This constructor reads no attributes and creates no paints; value starts at startValue,
     * which is 0 here.
     */
    public Ob12Progress(Context context) {
        super(context);
        bounds = new RectF();
        value = startValue;
    }

    public Ob12Progress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.progressBar, 0, 0);
        // Attributes are read by numeric index into StyleableAttrs.progressBar; both colors fall
        // back to the platform dark gray and the stroke width to 10 pixels.
        strokeColor = ta.getColor(16, ColorResolver.getColor(context, android.R.color.darker_gray));
        int progressColor = ta.getColor(17, ColorResolver.getColor(context, android.R.color.darker_gray));
        strokeWidth = ta.getDimension(18, 10f);
        String text = ta.getString(15);
        int textSize = ta.getInt(13, 0);
        sweepAngle = ta.getInt(19, 360);
        startValue = ta.getInt(14, 0);
        // endValue defaults to 1000, and setEndValue also calls invalidate.
        setEndValue(ta.getInt(8, 1000));
        int value = ta.getInt(11, 0);
        int textColor = ta.getColor(12, ColorResolver.getColor(context, android.R.color.white));
        int hintColor = ta.getColor(10, ColorResolver.getColor(context, android.R.color.white));
        int segments = ta.getInt(4, 0);
        float segmentSize = ta.getDimension(18, 12f);
        int segmentColor = ta.getColor(0, ColorResolver.getColor(context, android.R.color.white));
        int segmentGap = ta.getInt(6, 0);
        boolean circleProgress = ta.getBoolean(1, true);
        boolean enableHeart = ta.getBoolean(2, true);
        double fullSweepAnchle = Math.abs((double) sweepAngle);
        double valueRange = endValue - startValue;
        if (segments > 0) {
            double realSegments = Math.abs(valueRange);
            int realGap = sweepAngle / (100 / segmentGap);
        }
        Paint paintText = new Paint();
        paintText.setColor(progressColor);
        Paint paintHint = new Paint();
        paintHint.setColor(strokeColor);
        // Track and progress paints share width, antialiasing and round caps and differ only in
        // color; they take the values read here, so later calls to setStrokeColor or
        // setStrokeWidth leave them unchanged.
        paintTrack = new Paint();
        paintTrack.setColor(strokeColor);
        paintTrack.setStrokeWidth(strokeWidth);
        paintTrack.setAntiAlias(true);
        paintTrack.setStyle(Paint.Style.STROKE);
        paintTrack.setStrokeCap(Paint.Cap.ROUND);
        paintProgress = new Paint();
        paintProgress.setColor(progressColor);
        paintProgress.setStrokeWidth(strokeWidth);
        paintProgress.setAntiAlias(true);
        paintProgress.setStyle(Paint.Style.STROKE);
        paintProgress.setStrokeCap(Paint.Cap.ROUND);
        ta.recycle();
        bounds = new RectF();
        // The field is set explicitly because the local value read above shadows it, so the
        // current value starts at the range start.
        this.value = startValue;
    }

    private int getEndValue() {
        return endValue;
    }

    private void setEndValue(int endValue) {
        this.endValue = endValue;
        Math.abs((double) sweepAngle);
        invalidate();
    }

    public final int getProgress() {
        return progress;
    }

    /**
     * Stores the count and invalidates so the ring redraws with the new fill.
     */
    public final void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public final int getStrokeColor() {
        return strokeColor;
    }

    public final void setStrokeColor(int value) {
        this.strokeColor = value;
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final void setStrokeWidth(float value) {
        this.strokeWidth = value;
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The radius uses only the width while bounds use both sides, so the track circle and the
        // arcs line up only in a square view.
        float radius = (getWidth() / 2f) - strokeWidth;

        bounds.set(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
        Paint paintProgress = this.paintProgress;
        Paint paintTrack = this.paintTrack;

        if (segmented && segments > 0) {
            // -90 start
            float gap = Math.max(360f / segments / 4, 8f);
            // Each gap is a quarter of one slice or 8 degrees, whichever is larger; 4 segments
            // give gap 22.5 and dashAngle (360 - 90) / 4 = 67.5, and 12 segments give gap 8 and
            // dashAngle (360 - 96) / 12 = 22.
            float dashAngle = (360f - gap * segments) / segments;
            // Starting half a gap in keeps the gaps symmetric about twelve o'clock (-90 degrees);
            // with 4 segments the first arc begins at -78.75.
            float startAngle = gap / 2f;

            for (int i = 0; i < segments; i++) {
                // Arc i is filled when i is less than progress, so progress 2 fills the first two
                // arcs and progress 0 fills none.
                Paint paint = progress - 1 >= i ? paintProgress : paintTrack;
                canvas.drawArc(bounds, -90f + startAngle, dashAngle, false, paint);
                startAngle += dashAngle + gap;
            }
        } else {
            // Reached only when segmented is false or segments is not positive; the full track
            // circle goes down first and the progress arc over it.
            canvas.drawCircle(centerX, centerY, radius, paintTrack);
            // With the default segments of 1, progress 0 draws no sweep and progress 1 covers a
            // full turn.
            float p = (float) progress / segments;
            canvas.drawArc(bounds, -90f, p * 360f, false, paintProgress);
        }
    }
}
