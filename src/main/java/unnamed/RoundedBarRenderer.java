/*
 * Chart bar renderer that draws a data set's bars, and their shadows if enabled, rounding them
 * when cornerRadius is positive. Each call fills that index's bar buffer from the data set and
 * converts it to pixels with the axis transformer. It then walks the buffer four floats per bar as
 * left, top, right and bottom.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

public final class RoundedBarRenderer extends BarChartRenderer {

    public float cornerRadius;

    public RoundedBarRenderer(BarChart barChart, ChartAnimator chartAnimator, ViewPortHandler viewPortHandler) {
        super(barChart, chartAnimator, viewPortHandler);
    }

    @Override
    public final void drawDataSet(Canvas canvas, BarDataSet barDataSet, int index) {

        // Read once per call, so every bar and both branches use the same radius.
        final float localCornerRadius = cornerRadius;

        Paint paint = this.mRenderPaint;
        ViewPortHandler viewPortHandler = (ViewPortHandler) this.mViewPortHandler;
        int localIndex = barDataSet.mAxisDependency;
        BarChart barChart = this.mChart;
        Transformer trans = barChart.i(localIndex);
        int color = barDataSet.mBarShadowColor;
        Paint BT = this.mShadowPaint;
        BT.setColor(color);
        ChartAnimator chartAnimator = this.mAnimator;

        float phaseY = chartAnimator.getPhaseY();
        BarBuffer[] bda = this.mBarBuffers;
        // If no bar buffers are allocated, nothing is drawn.
        if (bda != null) {
            BarBuffer bd = bda[index];

            float[] bczd = bd.buffer;

            // Phase and bar width are set before feed fills the buffer, and the pixel transform
            // then rewrites that array in place.
            bd.phaseY = phaseY;
            bd.mBarWidth = barChart.getBarData().mBarWidth;

            barChart.k(localIndex);

            bd.feed(barDataSet);

            trans.pointValuesToPixel(bczd);

            // With several colors the color is looked up per bar; with only one, the paint is set
            // once before the loop.
            if (barDataSet.mColors.size() > 1) {
                int length1 = bczd.length;
                for (int j = 0; j < length1; j += 4) {

                    // A bar whose right edge is left of the viewport is skipped. Once a left edge
                    // is past the right bound, the method returns and later bars are not drawn.
                    if (viewPortHandler.isInBoundsLeft(bczd[j + 2])) {
                        if (!viewPortHandler.isInBoundsRight(bczd[j])) {
                            return;
                        }

                        // Bar shadow spans the full content height
                        if (barChart.mDrawBarShadow) {

                            if (localCornerRadius > 0) {
                                canvas.drawRoundRect(new RectF(bczd[j], viewPortHandler.mContentRect.top, bczd[j + 2], viewPortHandler.mContentRect.bottom), localCornerRadius, localCornerRadius, BT);

                            } else {

                                canvas.drawRect(bczd[j], viewPortHandler.mContentRect.top, bczd[j + 2], viewPortHandler.mContentRect.bottom, BT);

                            }
                        }

                        List colors = barDataSet.mColors;
                        int i3 = j / 4;
                        // Colors cycle by bar number: with 3 colors, the bar at j = 16 is bar 4
                        // and takes colors[1].
                        paint.setColor(((Integer) colors.get(i3 % colors.size())).intValue());

                        if (localCornerRadius > 0) {
                            // Bars ignore the configured radius and use half their pixel width
                            // instead, so any positive cornerRadius gives fully rounded ends. For
                            // example, a bar from x 100 to 140 gets radius 20, while its shadow
                            // keeps cornerRadius.
                            float cornerRadius = (bczd[j + 2] - bczd[j]) / 2f;
                            canvas.drawRoundRect(bczd[j], bczd[j + 1], bczd[j + 2], bczd[j + 3], cornerRadius, cornerRadius, paint);
                        } else {

                            canvas.drawRect(bczd[j], bczd[j + 1], bczd[j + 2], bczd[j + 3], paint);

                        }
                    }
                }

            } else {
                paint.setColor(barDataSet.getColor());
                int length2 = bczd.length;

                for (int j2 = 0; j2 < length2; j2 += 4) {
                    if (viewPortHandler.isInBoundsLeft(bczd[j2 + 2])) {

                        if (!viewPortHandler.isInBoundsRight(bczd[j2])) {
                            return;
                        }

                        if (barChart.mDrawBarShadow) {

                            if (localCornerRadius > 0) {
                                canvas.drawRoundRect(new RectF(bczd[j2], viewPortHandler.mContentRect.top, bczd[j2 + 2], viewPortHandler.mContentRect.bottom), localCornerRadius, localCornerRadius, BT);
                            } else {
                                canvas.drawRect(bczd[j2], viewPortHandler.mContentRect.top, bczd[j2 + 2], viewPortHandler.mContentRect.bottom, BT);
                            }
                        }

                        if (localCornerRadius > 0) {
                            // Uses the same half-width radius as the multi-color branch.
                            float cornerRadius = (bczd[j2 + 2] - bczd[j2]) / 2f;
                            canvas.drawRoundRect(bczd[j2], bczd[j2 + 1], bczd[j2 + 2], bczd[j2 + 3], cornerRadius, cornerRadius, paint);
                        } else {
                            canvas.drawRect(bczd[j2], bczd[j2 + 1], bczd[j2 + 2], bczd[j2 + 3], paint);
                        }
                    }
                }
            }
        }
    }
}
