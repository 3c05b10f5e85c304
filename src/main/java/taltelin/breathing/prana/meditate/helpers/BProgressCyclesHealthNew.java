/*
 * Draws a four-segment outline and the progress along it: a slope up from the bottom-left corner,
 * a flat top, a slope down, and a flat run along the bottom to the right edge. Segment widths come
 * from weights scaled to the width inside padding, while the slopes span the full inner height.
 * onDraw first strokes the whole outline with backgroundPaint. It then strokes the part completed
 * so far, set by step and percent, with the narrower progressPaint, and ends with a dot and halo
 * at the progress point. Neither setStep nor writing percent triggers a redraw, so callers must
 * call invalidate after changing them.
 */
package taltelin.breathing.prana.meditate.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import taltelin.breathing.prana.meditate.R;

import unnamed.a70;
import unnamed.b70;
import unnamed.vc0;
import unnamed.z60;

public final class BProgressCyclesHealthNew extends View {
    /**
     * Segment index 0 to 3 (up slope, top, down slope, bottom); a step outside the range of res
     * makes res.get throw in onDraw.
     */
    public int step;
    /**
     * Progress within the current segment in percent; it is not clamped, so values outside 0 to
     * 100 move the dot and line beyond the segment.
     */
    public int percent;

    public BProgressCyclesHealthNew(Context context) {
        super(context);
        weights = a70.L(new Float[]{1.0F, 1.0F, 1.0F, 1.0F});
        a70.L(new Float[]{1.0F, 1.0F, 1.0F, 1.0F});
        dotRadius = 16.0F;
        haloRadius = 20.0F;
        path = new Path();
        strokeWidthDp = 24.0F;
        cornerRadius = 20.0F;
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        // Stroke width and corner radius reach the paints only in the constructors, so calling
        // setStrokeWidthDp or setCornerRadius afterwards changes only the fields.
        backgroundPaint.setStrokeWidth(dpToPx(strokeWidthDp));
        backgroundPaint.setColor(vc0.a(getContext(), R.color.colorAccentLigtestAlways));
        backgroundPaint.setAlpha(200);
        backgroundPaint.setStrokeJoin(Paint.Join.BEVEL);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setPathEffect(new CornerPathEffect(dpToPx(cornerRadius)));
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        // The progress line is half as wide as the background, 12 dp against 24 dp, so it runs
        // inside the background band.
        progressPaint.setStrokeWidth(dpToPx(strokeWidthDp / 2));
        progressPaint.setColor(vc0.a(getContext(), R.color.colorAccent));
        progressPaint.setStrokeJoin(Paint.Join.BEVEL);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setPathEffect(new CornerPathEffect(dpToPx(cornerRadius)));
        dotPaint = new Paint();
        dotPaint.setColor(vc0.a(getContext(), R.color.colorAccent));
        dotPaint.setStyle(Paint.Style.FILL);
        haloPaint = new Paint();
        haloPaint.setColor(Color.parseColor("#CFC0FD"));
        haloPaint.setStyle(Paint.Style.FILL);
        padding = dpToPx(20f);
    }

    /**
     * Repeats the single-argument constructor's setup; attrs go only to super and are not read
     * here, so any change must be made in both bodies.
     */
    public BProgressCyclesHealthNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        weights = a70.L(new Float[]{1.0F, 1.0F, 1.0F, 1.0F});
        a70.L(new Float[]{1.0F, 1.0F, 1.0F, 1.0F});
        dotRadius = 16.0F;
        haloRadius = 20.0F;
        path = new Path();
        strokeWidthDp = 24.0F;
        cornerRadius = 20.0F;
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(dpToPx(strokeWidthDp));
        backgroundPaint.setColor(vc0.a(getContext(), R.color.colorAccentLigtestAlways));
        backgroundPaint.setAlpha(200);
        backgroundPaint.setStrokeJoin(Paint.Join.BEVEL);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setPathEffect(new CornerPathEffect(dpToPx(cornerRadius)));
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(dpToPx(strokeWidthDp / 2));
        progressPaint.setColor(vc0.a(getContext(), R.color.colorAccent));
        progressPaint.setStrokeJoin(Paint.Join.BEVEL);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setPathEffect(new CornerPathEffect(dpToPx(cornerRadius)));
        dotPaint = new Paint();
        dotPaint.setColor(vc0.a(getContext(), R.color.colorAccent));
        dotPaint.setStyle(Paint.Style.FILL);
        haloPaint = new Paint();
        haloPaint.setColor(Color.parseColor("#CFC0FD"));
        haloPaint.setStyle(Paint.Style.FILL);
        padding = dpToPx(20f);
    }

    /**
     * Converts with the system display density, so 20 dp at density 2.0 is 40 px; padding is
     * computed this way once, at construction.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public final Paint backgroundPaint;

    public final Paint progressPaint;

    public final float getCornerRadius() {
        return cornerRadius;
    }

    public final void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public final Paint dotPaint;

    public final float padding;

    public float cornerRadius;

    public final int getStep() {
        return step;
    }

    public final Paint haloPaint;

    public final void setStep(int step) {
        this.step = step;
    }

    public final Path path;

    public final float getStrokeWidthDp() {
        return strokeWidthDp;
    }

    public final void setStrokeWidthDp(float strokeWidthDp) {
        this.strokeWidthDp = strokeWidthDp;
    }

    public float strokeWidthDp;

    /**
     * Relative widths of the segments, in the order up slope, top, down slope, bottom.
     */
    public final ArrayList weights;

    public final float dotRadius;

    public final float haloRadius;

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        super.onDraw(canvas);
        // With a 400 px view and 40 px padding, the content area is 320 px wide.
        float contentW = (float) this.getWidth() - this.padding * (float) 2;
        float contentH = (float) this.getHeight() - this.padding * (float) 2;
        float total = z60.J0(this.weights);
        // Each weight scaled to its share of the content width
        ArrayList res = new ArrayList<>(b70.P(this.weights, 10));
        // res has one entry per weight in the same order, and total is the divisor for every
        // share.
        for (Number part : (ArrayList<Number>) this.weights) {
            res.add(part.floatValue() * contentW / total);
        }
        float offsetX = this.padding;
        // offsetX adds up the widths of the finished segments, so it is the x where segment step
        // starts.
        for (int i = 0; i < this.step; ++i) {
            offsetX += ((Number) res.get(i)).floatValue();
        }
        // Example: step 2 with percent 50 puts the point at offsetX plus half of res[2], and y at
        // padding plus half of contentH, which is the middle of the down slope.
        float trianglePointX = offsetX + percent * (((Number) res.get(this.step)).floatValue()) / 100f;
        float trianglePointY;
        // y climbs with percent on step 0, falls on step 2, stays on the bottom for step 3 and on
        // the top otherwise; these coordinates equal the end of the progress path drawn below.
        switch (step) {
            case 0:
                trianglePointY = (float) this.getHeight() - this.padding - percent * contentH / 100f;
                break;
            case 2:
                trianglePointY = this.padding + percent * contentH / 100f;
                break;
            case 3:
                trianglePointY = (float) this.getHeight() - this.padding;
                break;
            default:
                trianglePointY = this.padding;
                break;
        }
        // The single Path is reset before each figure; without the reset, the progress stroke
        // would repeat the outline.
        this.path.reset();
        this.path.moveTo(this.padding, (float) this.getHeight() - this.padding);
        this.path.lineTo(this.padding + (float) (res.get(0)), this.padding);
        // The flat top is added only when its width is positive; with zero, the outline turns
        // straight from the up slope into the down slope.
        if (((Number) res.get(1)).floatValue() > (float) 0) {
            this.path.lineTo(this.padding + (float) (res.get(0)) + (float) (res.get(1)), this.padding);
        }
        this.path.lineTo(this.padding + (float) (res.get(0)) + (float) (res.get(1)) + (float) (res.get(2)), (float) this.getHeight() - this.padding);
        // The last line always ends at the right edge minus padding.
        this.path.lineTo((float) this.getWidth() - this.padding, (float) this.getHeight() - this.padding);
        canvas.drawPath(this.path, this.backgroundPaint);

        // Each case redraws the finished segments from the bottom-left corner and then adds
        // percent of the current one, so progress is one continuous line.
        switch (this.step) {
            case 0:
                this.path.reset();
                this.path.moveTo(this.padding, (float) this.getHeight() - this.padding);
                this.path.lineTo(this.padding + percent / 100f * (float) (res.get(0)), (float) this.getHeight() - this.padding - percent / 100f * contentH);
                canvas.drawPath(this.path, this.progressPaint);
                break;

            case 1:
                this.path.reset();
                this.path.moveTo(this.padding, (float) this.getHeight() - this.padding);
                this.path.lineTo(this.padding + (float) (res.get(0)), this.padding);
                this.path.lineTo(this.padding + (float) (res.get(0)) + percent / 100f * (float) (res.get(1)), this.padding);
                canvas.drawPath(this.path, this.progressPaint);
                break;

            case 2:
                this.path.reset();
                this.path.moveTo(this.padding, (float) this.getHeight() - this.padding);
                this.path.lineTo(this.padding + (float) (res.get(0)), this.padding);
                if (((Number) res.get(1)).floatValue() > (float) 0) {
                    this.path.lineTo(this.padding + (float) (res.get(0)) + (float) (res.get(1)), this.padding);
                }
                this.path.lineTo(this.padding + (float) (res.get(0)) + (float) (res.get(1)) + percent / 100f * (float) (res.get(2)), this.padding + percent / 100f * contentH);
                canvas.drawPath(this.path, this.progressPaint);
                break;
            case 3:
                this.path.reset();
                this.path.moveTo(this.padding, (float) this.getHeight() - this.padding);
                this.path.lineTo(this.padding + (float) (res.get(0)), this.padding);
                if (((Number) res.get(1)).floatValue() > (float) 0) {
                    this.path.lineTo(this.padding + (float) (res.get(0)) + (float) (res.get(1)), this.padding);

                }
                this.path.lineTo(this.padding + (float) (res.get(0)) + (float) (res.get(1)) + (float) (res.get(2)), (float) this.getHeight() - this.padding);


                this.path.lineTo(this.padding + (float) (res.get(0)) + (float) (res.get(1)) + (float) (res.get(2)) + (percent / 100f * (float) (res.get(3))), (float) getHeight() - this.padding);
                canvas.drawPath(this.path, this.progressPaint);
                break;
        }

        // The halo is drawn first so the smaller 16 dp dot lies on top of the 20 dp halo.
        canvas.drawCircle(trianglePointX, trianglePointY, dpToPx(this.haloRadius), this.haloPaint);
        canvas.drawCircle(trianglePointX, trianglePointY, dpToPx(this.dotRadius), this.dotPaint);

    }
}
