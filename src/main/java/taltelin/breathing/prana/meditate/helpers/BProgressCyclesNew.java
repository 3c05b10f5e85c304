/*
 * Draws a pill-shaped cycle bar: a rounded background over the whole view and, inside an inset
 * margin, a filled rounded bar whose length is currentCycle slices out of cycleCount, or a single
 * dot at the left end while currentCycle is 0. setCyclesDdata and setCurrentCyleData update the
 * counts and invalidate.
 */
package taltelin.breathing.prana.meditate.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import taltelin.breathing.prana.meditate.R;

import unnamed.ProgressCyclesAttrs;
import unnamed.vc0;

public final class BProgressCyclesNew extends View {
    public int cycleCount = 0;
    public int currentCycle = 0;
    public float inset;
    public Paint bgPaint;
    public Paint stepPaint;

    public BProgressCyclesNew(Context context) {
        super(context);
        initPaints();
    }

    public BProgressCyclesNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Override defaults with custom values
        TypedArray a = context.obtainStyledAttributes(attrs, ProgressCyclesAttrs.attrs, 0, 0);
        // Attributes 18 and 7 give padding and gap in pixels, with defaults of 8 and 1; the
        // single-argument constructor skips this, so there padding, gap and inset stay 0.
        padding = a.getDimension(18, 8f);
        gap = a.getDimension(7, 1f);
        a.recycle();

        initPaints();
    }

    /**
     * inset is derived from padding, so padding must be read before this runs; the default of 8
     * gives an inset of 12.
     */
    public final void initPaints() {
        stepPaint = new Paint();
        stepPaint.setColor(vc0.a(getContext(), R.color.colorAccent));

        bgPaint = new Paint();
        bgPaint.setColor(vc0.a(getContext(), R.color.colorAccentLigtestAlways));
        bgPaint.setAlpha(200);

        Paint paint = new Paint();
        paint.setColor(vc0.a(getContext(), R.color.colorAccentLigtestAlways));
        // Space around the progress bar
        inset = (float) (padding * 1.5);
    }

    /**
     * Unlike setCurrentCyleData, this neither checks the value against cycleCount nor redraws.
     */
    public final void setCurrentCycle(int current) {
        currentCycle = current;
    }

    /**
     * Values at or above cycleCount are ignored, so through this method the bar fills at most
     * cycleCount - 1 slices.
     */
    public final void setCurrentCyleData(int current) {
        if (current < cycleCount) {
            currentCycle = current;
            invalidate();
        }
    }

    public final void setCyclesDdata(int count) {
        cycleCount = count;
        invalidate();
    }

    public final int getCurrentCycle() {
        return currentCycle;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float pinSize = (getHeight() - inset * 2) / (float) 2;
        // Example: a width of 200, an inset of 12 and 4 cycles give 44 px slices; with cycleCount
        // 0 the float division is not finite, and pinGap is then used only if currentCycle is
        // above 0.
        float pinGap = (getWidth() - inset * 2) / cycleCount;

        // getHeight() / 2 is integer division before the float conversion, so a 41 px view gets
        // radius 20 and fully rounded ends.
        float wr = getHeight() / 2;
        float hr = getHeight() / 2;
        float right = (float) getWidth();
        float bottom = (float) getHeight();

        canvas.drawRoundRect(0f, 0f, right, bottom, wr, hr, bgPaint);

        if (currentCycle > 0) {
            float var8 = (float) inset + (float) (pinGap * currentCycle) + (float) gap;
            float var9 = (float) getHeight() - (float) inset;

            canvas.drawRoundRect((float) inset, (float) inset, var8, var9, (float) pinSize, (float) pinSize, stepPaint);
        } else {
            // The dot sits at the left end of the inner area, with a radius of half the inner
            // height.
            float var10 = (float) (pinSize) + (float) inset;
            float var11 = (float) (pinSize) + (float) inset;

            canvas.drawCircle((float) var10, (float) var11, (float) pinSize, stepPaint);
        }

    }

    public float padding;

    public float gap;
}
