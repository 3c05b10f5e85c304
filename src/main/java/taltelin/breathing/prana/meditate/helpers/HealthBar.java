/*
 * Draws a circular progress ring split into four quarters, each with its own fraction in the
 * progress list. onDraw paints a background circle, a dot at the start of each quarter, a
 * round-capped arc over each quarter's filled part, and a rotated arrow bitmap at each arc's tip.
 * The attribute constructor reads colors, sizes and the start and end values, then builds the
 * paints. loadArrowBitmap turns a drawable resource into the arrow bitmap. setProgressMe replaces
 * the fractions and invalidates so the ring repaints.
 */
package taltelin.breathing.prana.meditate.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.appodeal.ads.o1;

import java.util.ArrayList;
import java.util.List;

import taltelin.breathing.prana.meditate.R;

import unnamed.ArrayUtils;
import unnamed.ColorResolver;
import unnamed.DrawableHelper;
import unnamed.StyleableIds;

public final class HealthBar extends View {
    public int startValue;
    public int endValue;

    public int strokeColor;
    public float strokeWidth;

    public Paint strokePaint;
    public int value;

    public int totalAngle;
    public Bitmap arrowBitmap;
    public float dotRadius;

    public RectF arcRect;

    public Paint dotPaint;
    public Paint progressPaint;

    /**
     * One fraction per quarter, in clockwise order from the top; onDraw reads indexes 0 to 3, and
     * a value of 1 sweeps the whole 90 degrees.
     */
    public final ArrayList<Float> progress;

    public HealthBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Filled with four zeros first so onDraw has an entry for every quarter before
        // setProgressMe is ever called.
        this.progress = ArrayUtils.arrayListOf(0f, 0f, 0f, 0f);

        TypedArray attributes = context.obtainStyledAttributes(attributeSet, StyleableIds.healthBar, 0, 0);
        // The background color goes to strokePaint for the full circle; the progress color below
        // goes to the dots and the arcs.
        int backgroundColor = attributes.getColor(16, ColorResolver.getColor(context, android.R.color.darker_gray));

        int progressColor = attributes.getColor(17, ColorResolver.getColor(context, android.R.color.darker_gray));
        float width = attributes.getDimension(18, 10.0F);
        // These attributes are read but not used by this view
        attributes.getString(15);
        attributes.getInt(13, 0);
        int angle = attributes.getInt(19, 360);
        int start = attributes.getInt(14, 0);
        int end = attributes.getInt(8, 1000);
        attributes.getInt(11, 0);
        attributes.getColor(12, ColorResolver.getColor(context, android.R.color.white));
        attributes.getColor(10, ColorResolver.getColor(context, android.R.color.white));
        int stepCount = attributes.getInt(4, 0);
        // Reads the same index 18 as the stroke width, so when that attribute is set the dot
        // radius equals the stroke width; only the defaults differ (10 against 12).
        float radius = attributes.getDimension(18, 12.0F);
        attributes.getColor(0, ColorResolver.getColor(context, android.R.color.white));
        int percentStep = attributes.getInt(6, 0);
        attributes.getBoolean(1, true);
        attributes.getBoolean(2, true);
        this.strokeColor = backgroundColor;
        this.strokeWidth = width;
        this.totalAngle = angle;
        this.startValue = start;
        // setEndValue also invalidates the view.
        this.setEndValue(end);
        this.dotRadius = radius;
        Math.abs(this.totalAngle);
        int range = this.endValue - this.startValue;
        if (stepCount > 0) {
            int stepAngle = this.totalAngle / (Math.abs(range) / stepCount);
            int percentAngle = this.totalAngle / (100 / percentStep);
        }

        this.dotPaint = new Paint();
        this.dotPaint.setColor(progressColor);
        new Paint().setColor(this.strokeColor);
        this.strokePaint = new Paint();
        this.strokePaint.setColor(this.strokeColor);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        this.strokePaint.setAntiAlias(true);
        Paint.Style style = Paint.Style.STROKE;
        this.strokePaint.setStyle(style);
        Paint unusedPaint = new Paint();
        unusedPaint.setColor(progressColor);
        unusedPaint.setStrokeWidth(this.strokeWidth);
        unusedPaint.setAntiAlias(true);
        unusedPaint.setStyle(style);
        this.progressPaint = new Paint();
        this.progressPaint.setColor(progressColor);
        this.progressPaint.setStrokeWidth(this.strokeWidth);
        this.progressPaint.setAntiAlias(true);
        this.progressPaint.setStyle(style);
        // Round caps give each quarter arc a rounded tip where the arrow is drawn.
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // Recycled only after the last read, since a TypedArray must not be used once recycled.
        attributes.recycle();
        // Must run after startValue is read, because loadArrowBitmap also resets value to
        // startValue.
        this.loadArrowBitmap();
    }

    public HealthBar(Context context) {
        super(context);
        this.progress = ArrayUtils.arrayListOf(0f, 0f, 0f, 0f);
        // No attributes are read here, so colors, widths, dot radius and paints keep their Java
        // defaults and startValue stays 0.
        this.loadArrowBitmap();
    }

    private final int getEndValue() {
        return this.endValue;
    }

    private final void setEndValue(int value) {
        this.endValue = value;
        Math.abs(this.totalAngle);
        this.invalidate();
    }

    public final void loadArrowBitmap() {
        // Created once here; onDraw only resets its bounds on each pass.
        this.arcRect = new RectF();
        this.value = this.startValue;
        Drawable drawable = DrawableHelper.getDrawable(this.getContext(), R.drawable.circle_arrow);
        Bitmap bitmap;
        if (drawable != null) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                // Returning here leaves arrowBitmap with whatever it held before, which is null on
                // the first call.
                if (bitmapDrawable.getBitmap() == null) {
                    o1.h("bitmap is null");
                    return;
                }

                // The drawable's own bitmap is reused when it already has the intrinsic size;
                // otherwise a filtered, scaled copy is made.
                if (intrinsicWidth == bitmapDrawable.getBitmap().getWidth()
                        && intrinsicHeight == bitmapDrawable.getBitmap().getHeight()) {
                    bitmap = bitmapDrawable.getBitmap();
                } else {
                    bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, intrinsicHeight, true);
                }
            } else {
                // The bounds are saved and restored so that drawing at intrinsic size into the
                // off-screen bitmap does not move the drawable elsewhere.
                Rect bounds = drawable.getBounds();
                int left = bounds.left;
                int top = bounds.top;
                int right = bounds.right;
                int bottom = bounds.bottom;
                bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                drawable.draw(new Canvas(bitmap));
                drawable.setBounds(left, top, right, bottom);
            }
        } else {
            bitmap = null;
        }

        this.arrowBitmap = bitmap;
    }

    public final int getStrokeColor() {
        return this.strokeColor;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = ((float) this.getWidth() - 0.0F) / 2.0F + 0.0F;
        float centerY = ((float) this.getHeight() - 0.0F) / 2.0F + 0.0F;
        // The radius uses only the width and matches the inset arcRect; for a 200 by 200 view with
        // stroke 10 the radius is 90 and arcRect is (10, 10, 190, 190).
        float radius = ((float) this.getWidth() - 0.0F) / 2.0F - this.strokeWidth;
        RectF rectF = this.arcRect;
        float inset = this.strokeWidth;
        rectF.set(inset, inset, (float) this.getWidth() - this.strokeWidth, (float) this.getHeight() - this.strokeWidth);
        canvas.drawCircle(centerX, centerY, radius, this.strokePaint);

        for (int i = 0; i < 4; ++i) {
            double angle = (double) i * Math.PI / 2.0;
            // With x = cx - cos and y = cy - sin, quarter 0 lands at the top (angle 90 degrees), 1
            // at the right, 2 at the bottom and 3 at the left.
            double dotAngle = angle + Math.PI / 2.0;
            float dotX = (float) ((double) centerX - Math.cos(dotAngle) * (double) radius);
            float dotY = (float) ((double) centerY - Math.sin(dotAngle) * (double) radius);
            canvas.drawCircle(dotX, dotY, this.dotRadius, this.dotPaint);

            float rotation = (float) i * 90.0F;
            // Canvas arc angles start at three o'clock and grow clockwise, so subtracting 90
            // starts quarter 0 at the top; quarter 2 starts at 90, the bottom.
            float startAngle = rotation - 90.0F;
            float progressAngle = this.progress.get(i).floatValue() * 90.0F;
            if (this.progress.get(i).floatValue() > 0.0F) {
                canvas.drawArc(this.arcRect, startAngle, progressAngle, false, this.progressPaint);
            }

            // Arrow sits 3 degrees before the end of the arc, but never before the segment start
            double arrowAngle = this.progress.get(i).doubleValue() * Math.PI / 2.0 + angle - 0.05235987755982988;
            if (!(arrowAngle < angle)) {
                angle = arrowAngle;
            }

            // Uses the same formula as the dots, so the arrow point sits on the ring.
            double arrowPointAngle = angle + Math.PI / 2.0;
            float arrowX = (float) ((double) centerX - Math.cos(arrowPointAngle) * (double) radius);
            float arrowY = (float) ((double) centerY - Math.sin(arrowPointAngle) * (double) radius);
            float segmentStart = (float) (i * 90);
            // The same clamp as above but in degrees, for rotating the bitmap; progress 0.5 in
            // quarter 1 gives 45 + 90 - 3 = 132, while progress 0 gives 87, below 90, so rotation
            // stays 90.
            float correctedAngle = this.progress.get(i).floatValue() * 90.0F + segmentStart - 3.0F;
            if (!(correctedAngle < segmentStart)) {
                rotation = correctedAngle;
            }

            float arrowSize = this.strokeWidth;
            Bitmap arrow = this.arrowBitmap;
            if (arrow == null) {
                // Without an arrow bitmap the loop ends after quarter 0's dot and arc, so quarters
                // 1 to 3 are not drawn.
                break;
            }

            float halfSize = arrowSize / 2.0F;
            // A square with side strokeWidth centered on the arrow point, so the arrow is scaled
            // to the ring's thickness.
            Rect destination = new Rect((int) (arrowX - halfSize), (int) (arrowY - halfSize),
                    (int) (arrowX + halfSize), (int) (arrowY + halfSize));
            // The cast truncates, so 132.7 becomes 132.
            int rotationDegrees = (int) rotation;
            int width = arrow.getWidth();
            int height = arrow.getHeight();
            // Only exact quarter turns swap width and height; any other angle keeps the bitmap's
            // original size.
            if (rotationDegrees == 90 || rotationDegrees == 270) {
                int swap = height;
                height = width;
                width = swap;
            }

            // Draw the arrow rotated around its center into a new bitmap
            Bitmap.Config config = arrow.getConfig();
            Bitmap rotated = Bitmap.createBitmap(width, height, config);
            Canvas rotatedCanvas = new Canvas(rotated);
            Rect source = new Rect(0, 0, width, height);
            Matrix matrix = new Matrix();
            float exactCenterX = source.exactCenterX();
            float exactCenterY = source.exactCenterY();
            // Post operations apply in call order: the arrow's center moves to the origin, the
            // arrow rotates about it, then it moves to the new bitmap's center.
            matrix.postTranslate((float) (-arrow.getWidth() / 2), (float) (-arrow.getHeight() / 2));
            matrix.postRotate((float) rotationDegrees);
            matrix.postTranslate(exactCenterX, exactCenterY);
            // Flag value 7 combines the anti-alias, bitmap-filter and dither flags.
            rotatedCanvas.drawBitmap(arrow, matrix, new Paint(7));
            matrix.reset();
            // A null source rectangle scales the whole rotated bitmap into the destination square.
            canvas.drawBitmap(rotated, null, destination, this.strokePaint);
        }
    }

    public final void setProgressMe(List<Float> list) {
        // The contents are replaced, not merged; onDraw reads indexes 0 to 3, so the list needs at
        // least four entries, and later entries are not drawn.
        this.progress.clear();
        this.progress.addAll(list);
        this.invalidate();
    }

    public final void setStrokeColor(int strokeColor) {
        // Only the field changes, without invalidating; strokePaint keeps the color it was given
        // in the constructor.
        this.strokeColor = strokeColor;
    }

    public final void setStrokeWidth(float strokeWidth) {
        // The paints keep their constructor widths, but onDraw reads this field for the radius,
        // the arc inset and the arrow size.
        this.strokeWidth = strokeWidth;
    }

    public final void setValue(int value) {
        // Redraws right away, though onDraw draws from progress rather than from value.
        this.value = value;
        this.invalidate();
    }
}
