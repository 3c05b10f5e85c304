/*
 * Draws a four-segment progress path shaped like one breathing cycle: a line rising from the
 * bottom-left to the top, a flat run along the top, a line falling back to the bottom, and a flat
 * run along the bottom to the right edge. Each segment's width is a share of the padded width, in
 * proportion to its weight in steps. The segment whose index equals step is stroked in the primary
 * color and the others in the background color. Optional start and end icons are drawn over the
 * first and third segments.
 */
package taltelin.breathing.prana.meditate.ui.cycle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import taltelin.breathing.prana.meditate.R;

import unnamed.ArrayUtils;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.ColorResolver;
import unnamed.DrawableHelper;
import unnamed.StyleableAttrs;

public final class BProgressEasy extends View {
    public Paint mPaintStepNext;
    public Paint mPaintStepIndicate;
    public float strokeWidth;
    public float padding;
    /**
     * Relative widths of the four segments in drawing order; onDraw reads indexes 0 to 3, so the
     * list must keep at least four entries, and a first weight that is not positive hides the
     * rising segment.
     */
    public final ArrayList<Float> steps = ArrayUtils.arrayListOf(1f, 1f, 1f, 1f);
    /**
     * Drawable resource ids for the two icons; -1 means that icon is not drawn.
     */
    public int startIconRes = -1;
    public int endIconRes = -1;
    /**
     * Index of the highlighted segment, 0 to 3; -1 or any other value leaves every segment in the
     * background color.
     */
    public int step = -1;

    public BProgressEasy(Context context) {
        super(context);
        initPaints();
    }

    public BProgressEasy(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the stroke width is read from the progressBar attributes, defaulting to 8 pixels;
        // the one-argument constructor skips this, so strokeWidth and padding stay 0 there.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.progressBar, 0, 0);
        strokeWidth = ta.getDimension(18, 8);
        ta.recycle();
        initPaints();
    }

    public final void initPaints() {
        mPaintStepNext = new Paint();
        mPaintStepNext.setColor(ColorResolver.getColor(getContext(), R.color.colorBg2));
        mPaintStepNext.setStrokeWidth(strokeWidth);
        mPaintStepNext.setStrokeCap(Paint.Cap.ROUND);
        mPaintStepNext.setStyle(Paint.Style.STROKE);
        mPaintStepIndicate = new Paint();
        mPaintStepIndicate.setColor(ColorResolver.getColor(getContext(), R.color.colorPrimary));
        mPaintStepIndicate.setStrokeWidth(strokeWidth);
        mPaintStepIndicate.setStrokeCap(Paint.Cap.ROUND);
        mPaintStepIndicate.setStyle(Paint.Style.STROKE);
        // Padding of one and a half stroke widths keeps the round caps inside the view; with
        // strokeWidth 8 it is 12.
        padding = strokeWidth * 1.5f;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: width 400 and padding 12 give sumX 376; with four weights of 1 the sum is 4 and
        // every segment is 94 wide, so the last run ends at 388, the width minus padding.
        float sumX = (getWidth() - padding * 2);
        float sumFloat = CollectionUtils2.sumOfFloat(steps);
        ArrayList<Float> dWidth = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(steps, 10));
        for (Float d : steps) {
            dWidth.add(sumX * d / sumFloat);
        }
        if (steps.get(0) > 0)
            canvas.drawLine(padding, getHeight() - padding, dWidth.get(0) + padding, padding, step == 0 ? mPaintStepIndicate : mPaintStepNext);
        canvas.drawLine(padding + dWidth.get(0), padding, dWidth.get(0) + padding + dWidth.get(1), padding, step == 1 ? mPaintStepIndicate : mPaintStepNext);
        canvas.drawLine(padding + dWidth.get(0) + dWidth.get(1), padding, padding + dWidth.get(0) + dWidth.get(1) + dWidth.get(2), getHeight() - padding, step == 2 ? mPaintStepIndicate : mPaintStepNext);
        canvas.drawLine(padding + dWidth.get(0) + dWidth.get(1) + dWidth.get(2), getHeight() - padding, getWidth() - padding, getHeight() - padding, step == 3 ? mPaintStepIndicate : mPaintStepNext);
        // redraw the active segment on top of its neighbours
        switch (step) {
            // Segment 3 needs no redraw because it is already drawn last; redrawing the active one
            // puts its round caps over the neighbours that were drawn after it.
            case 1:
                canvas.drawLine(padding + dWidth.get(0), padding, dWidth.get(0) + padding + dWidth.get(1), padding, step == 1 ? mPaintStepIndicate : mPaintStepNext);
                break;
            case 2:
                canvas.drawLine(padding + dWidth.get(0) + dWidth.get(1), padding, padding + dWidth.get(0) + dWidth.get(1) + dWidth.get(2), getHeight() - padding, step == 2 ? mPaintStepIndicate : mPaintStepNext);
                break;
            case 0:
                canvas.drawLine(padding, getHeight() - padding, dWidth.get(0) + padding, padding, step == 0 ? mPaintStepIndicate : mPaintStepNext);
                break;
        }
        // Icons are squares of 2.5 stroke widths, centred a third of their size above the middle;
        // getHeight() / 2 is integer division, so odd heights round down.
        double sizeImg = strokeWidth * 2.5;
        double startY = (getHeight() / 2) - (sizeImg * 2/3);
        if (startIconRes != -1) {
            Drawable drawable = DrawableHelper.getDrawable(getContext(), startIconRes);
            // The start icon's left edge is half the first segment minus the icon size, clamped to
            // 0; with a 94-wide segment and strokeWidth 8 it is 47 - 20 = 27.
            double startX = dWidth.get(0) / 2 - sizeImg;
            if (startX < 0) startX = 0;
            if (drawable != null)
                drawable.setBounds((int) (startX), (int) (startY - sizeImg / 2), (int) (startX + sizeImg), (int) (startY + sizeImg / 2));
            if (drawable != null) drawable.draw(canvas);
        }
        if (endIconRes != -1) {
            Drawable drawable = DrawableHelper.getDrawable(getContext(), endIconRes);
            // The end icon starts halfway along the falling segment plus half a stroke, 12 + 94 +
            // 94 + 47 + 4 = 251 in the 400-wide example, and is pulled left so its right edge
            // never passes the view width.
            float startX = padding + dWidth.get(0) + dWidth.get(1) + dWidth.get(2) / 2 + strokeWidth / 2;
            if (startX + sizeImg > getWidth()) startX = (float) (getWidth() - sizeImg);
            if (drawable != null)
                drawable.setBounds((int) (startX), (int) (startY - sizeImg / 2), (int) (startX + sizeImg), (int) (startY + sizeImg / 2));
            if (drawable != null) drawable.draw(canvas);
        }
    }

    public final int getStep() {
        return step;
    }

    /**
     * Only stores the index and does not call invalidate, so the highlight changes on the next
     * redraw.
     */
    public final void setStep(int step) {
        this.step = step;
    }
}
