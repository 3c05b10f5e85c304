/*
 * Draws a progress line as a custom view: four weighted segments that rise from the bottom-left
 * corner, run along the top, fall back to the bottom and run along the bottom to the right edge.
 * Callers set the weights with setBDataL, pick the current segment with setStep and move within it
 * with stepProgress. Each onDraw scales the weights to the padded width and strokes the whole
 * route faintly. It then overlays the part already covered with a thinner accent stroke and places
 * a haloed dot at the current point.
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
import java.util.Arrays;
import java.util.List;

import taltelin.breathing.prana.meditate.R;

import androidx.core.content.ContextCompat;

public final class BProgressNew extends View {
    /**
     * Index of the segment the dot is in. onDraw reads segmentWidths.get(step), so it must stay
     * within the data list; with four weights that means 0 to 3.
     */
    public int step=0;
    /**
     * Percentage through the current segment, 0 to 100.
     */
    public int progress = 0; //This is the value that will animate
    /**
     * Relative segment weights, not pixels; onDraw reads indexes 0 to 3, so at least four entries
     * are needed. Equal defaults give four equal quarters.
     */
    public final ArrayList<Float> data = new ArrayList<>(Arrays.asList(1f, 1f, 1f, 1f));
    public final ArrayList<Float> dataNext = new ArrayList<>(Arrays.asList(1f, 1f, 1f, 1f));

    //Circles
    public final float dotRadius = 16f;
    /**
     * Drawn before the 16dp dot, so a 4dp ring of halo colour shows around it.
     */
    public final float haloRadius = 20f;

    //Paints
    public final Paint strokePaint, dotPaint, haloPaint, progressPaint;

    /**
     * Inset in pixels on every side, so strokes and the dot are not clipped at the view edges.
     */
    public final float padding;
    /**
     * Reused for both the background route and the progress overlay; each is rebuilt after
     * reset().
     */
    public final Path path = new Path();  // Path object for the line

    // New member variables to hold stroke width, corner radius
    public float strokeWidthDp = 24f;  // Default value
    public float cornerRadius = 20f;  // Default value

    /**
     * Uses the system display density rather than the view's own context, so values are scaled the
     * same for every view.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Redraws immediately; the new list must still have at least four entries.
     */
    public void setBDataL(List<Float> newData) {
        data.clear();
        data.addAll(newData);
        invalidate();
    }

    public void setBDataNextL(List<Float> newData) {
        dataNext.clear();
        dataNext.addAll(newData);
    }

    /**
     * Only stores the value; the paints read it once at construction, so later calls do not change
     * how the path is drawn.
     */
    public void setCornerRadius(final float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * Does not invalidate, so the dot moves only on the next redraw, for example from
     * stepProgress.
     */
    public void setStep(int step) {
        this.step = step;
    }

    public void setStrokeWidthDp(final float strokeWidthDp) {
        this.strokeWidthDp = strokeWidthDp;
    }

    public void setTransitionData(int transitionData) {
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public int getStep() {
        return step;
    }

    public float getStrokeWidthDp() {
        return strokeWidthDp;
    }

    /**
     * Values above 100 are ignored and the last progress is kept; zero and negative values are
     * accepted.
     */
    public void stepProgress(final int p) {
        if (p <= 100) {

            this.progress = p;
            invalidate();  // Redraw the view
        }
    }
    /**
     * Used when the view is inflated from XML; sets up the same paints as the one-argument
     * constructor.
     */
    public BProgressNew(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Set up the paints
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(strokeWidthDp)); // Apply the stroke width
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccentLigtestAlways));
        // Must follow setColor, because setColor also sets alpha and would undo it.
        strokePaint.setAlpha(200);
        strokePaint.setStrokeJoin(Paint.Join.BEVEL);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        // Rounds the corners where segments meet, despite the bevel join.
        strokePaint.setPathEffect(new CornerPathEffect(dpToPx(cornerRadius))); // Apply the corner radius

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        // Half the background width, so the faint track shows on both sides of the progress line.
        progressPaint.setStrokeWidth(dpToPx(strokeWidthDp/2)); // Apply the stroke width
        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        progressPaint.setStrokeJoin(Paint.Join.BEVEL);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setPathEffect(new CornerPathEffect(dpToPx(cornerRadius))); // Apply the corner radius

        dotPaint = new Paint();
        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        dotPaint.setStyle(Paint.Style.FILL);

        haloPaint = new Paint();
        haloPaint.setColor(Color.parseColor("#CFC0FD"));
        haloPaint.setStyle(Paint.Style.FILL);

        padding = dpToPx(20f);
    }

    public BProgressNew(Context context) {
        super(context);

        // Set up the paints
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(strokeWidthDp)); // Apply the stroke width
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccentLigtestAlways));
        strokePaint.setAlpha(200);
        strokePaint.setStrokeJoin(Paint.Join.BEVEL);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setPathEffect(new CornerPathEffect(dpToPx(cornerRadius))); // Apply the corner radius

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(dpToPx(strokeWidthDp/2)); // Apply the stroke width
        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        progressPaint.setStrokeJoin(Paint.Join.BEVEL);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setPathEffect(new CornerPathEffect(dpToPx(cornerRadius))); // Apply the corner radius

        dotPaint = new Paint();
        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        dotPaint.setStyle(Paint.Style.FILL);

        haloPaint = new Paint();
        haloPaint.setColor(Color.parseColor("#CFC0FD"));
        haloPaint.setStyle(Paint.Style.FILL);

        padding = dpToPx(20f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Sum of all data points to calculate the percentage widths
        float totalData = (float) data.stream().mapToDouble(Float::doubleValue).sum();
        // Example at density 1 with a 440x240 view: padding 20 leaves 400 wide and 200 high.
        float availableWidth = getWidth() - padding * 2;
        float availableHeight = getHeight() - padding * 2;

        // Each weight becomes its share of the width; with weights 1,1,1,1 and 400 available, each
        // segment is 100. A zero total divides by zero.
        List<Float> segmentWidths = new ArrayList<>(data.size());
        for (Float item : data) {
            segmentWidths.add(item * availableWidth / totalData);
        }
        float currentX = padding;

        // Sums the widths before the current segment to find where it starts; for step 2 that is
        // 20+100+100 = 220.
        for (int i = 0; i < step; i++) {
            currentX += segmentWidths.get(i);
        }
        // Throws IndexOutOfBoundsException if step is outside the list. Example: step 2, progress
        // 50 gives dotX = 220 + 50 = 270.
        float segmentWidth = segmentWidths.get(step);
        float dotX = currentX + (segmentWidth * progress / 100f);

        // The default is kept only for a step outside 0 to 3.
        float dotY = padding;
        float segmentHeight = availableHeight;
        switch (step){
            case 0:
                // Rising segment: at progress 0 the dot is at the bottom and at 100 at the top.
                dotY = getHeight() - padding - (segmentHeight * progress / 100f);
                break;
            case 1:
                dotY = padding;
                break;
            case 2:
                // Falling segment: with step 2 and progress 50, dotY = 20 + 100 = 120, halfway
                // down.
                dotY = padding + (segmentHeight * progress / 100f);
                break;
            case 3:
                dotY = getHeight() - padding;
                break;
        }

        // Draw the full background path
        path.reset();
        path.moveTo(padding, getHeight() - padding);  // Start from the bottom

        //0
        path.lineTo(padding+segmentWidths.get(0), padding);
        //1
        if (segmentWidths.get(1) > 0) {
            // A zero weight for segment 1 leaves out the top run, so the rise goes straight into
            // the fall.
            path.lineTo(padding + segmentWidths.get(0)+segmentWidths.get(1), padding);
        }
        //2
        path.lineTo(padding + segmentWidths.get(0)+segmentWidths.get(1)+segmentWidths.get(2), getHeight() -  padding);  // To the next segment
        // Ends at the right padding edge, which equals the start plus all four widths, so segment
        // 3's own width is implied.
        path.lineTo(getWidth() - padding, getHeight() -  padding);  // To the next segment
        canvas.drawPath(path, strokePaint);

        switch (step){
            case 0:
                path.reset();
                path.moveTo(padding, getHeight() - padding);  // Start from the bottom
                // Uses the same formulas as dotX and dotY for step 0, so the overlay ends exactly
                // under the dot.
                path.lineTo(padding + progress/100f*segmentWidths.get(0), getHeight() - padding - progress/100f*(getHeight() - padding*2));
                canvas.drawPath(path, progressPaint);
                break;
            case 1:
                path.reset();
                path.moveTo(padding, getHeight() - padding);  // Start from the bottom
                path.lineTo(padding+segmentWidths.get(0), padding);
                path.lineTo(padding+segmentWidths.get(0)+progress/100f*segmentWidths.get(1), padding);
                canvas.drawPath(path, progressPaint);
                break;
            case 2:
                path.reset();
                path.moveTo(padding, getHeight() - padding);  // Start from the bottom
                path.lineTo(padding+segmentWidths.get(0), padding);
                if (segmentWidths.get(1) > 0) {
                    path.lineTo(padding + segmentWidths.get(0)+segmentWidths.get(1), padding);
                }
                // Adds progress of both the horizontal and vertical span of segment 2, matching
                // the dot's diagonal position.
                path.lineTo(padding + segmentWidths.get(0)+segmentWidths.get(1)+progress/100f*segmentWidths.get(2), padding + progress/100f*(getHeight() - padding*2));  // To the next segment
                canvas.drawPath(path, progressPaint);
                break;
            case 3:
                path.reset();
                path.moveTo(padding, getHeight() - padding);  // Start from the bottom
                path.lineTo(padding+segmentWidths.get(0), padding);
                if (segmentWidths.get(1) > 0) {
                    path.lineTo(padding + segmentWidths.get(0)+segmentWidths.get(1), padding);
                }
                path.lineTo(padding + segmentWidths.get(0)+segmentWidths.get(1)+segmentWidths.get(2), getHeight() -  padding);  // To the next segment
                // Segment 3 stays on the bottom edge and only extends in x.
                path.lineTo(padding + segmentWidths.get(0)+segmentWidths.get(1)+segmentWidths.get(2)+progress/100f*segmentWidths.get(3), getHeight() -  padding);  // To the next segment
                canvas.drawPath(path, progressPaint);
                break;
        }

        // Draw the halo and dot at the current x position
        canvas.drawCircle(dotX, dotY, dpToPx(haloRadius), haloPaint);
        canvas.drawCircle(dotX, dotY, dpToPx(dotRadius), dotPaint);
    }


}
