// Small replacement for MPAndroidChart (com.github.mikephil.charting) written for this app, not the library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import java.util.List;

/** Lines through each set's entries (straight, stepped or curved), with circles and optional fill. */
public class LineChart extends BarLineChartBase<LineData> {
    private final Path mPath = new Path();
    private final Path mFill = new Path();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getXPadding() {
        return 0f;
    }

    @Override
    protected boolean isYFromZero() {
        return false;
    }

    private void buildPath(LineDataSet set) {
        List<Entry> es = set.getEntries();
        mPath.reset();
        for (int i = 0; i < es.size(); i++) {
            float x = px(es.get(i).getX()), y = py(es.get(i).getY());
            if (i == 0) {
                mPath.moveTo(x, y);
                continue;
            }
            float x0 = px(es.get(i - 1).getX()), y0 = py(es.get(i - 1).getY());
            switch (set.getMode()) {
                case STEPPED:
                    mPath.lineTo(x, y0);
                    mPath.lineTo(x, y);
                    break;
                case HORIZONTAL_BEZIER:
                    mPath.cubicTo((x0 + x) / 2f, y0, (x0 + x) / 2f, y, x, y);
                    break;
                case CUBIC_BEZIER:
                    // control points follow the neighbours' direction (Catmull-Rom style, intensity 0.2)
                    Entry pp = es.get(Math.max(0, i - 2)), n = es.get(Math.min(es.size() - 1, i + 1));
                    mPath.cubicTo(x0 + (x - px(pp.getX())) * 0.2f, y0 + (y - py(pp.getY())) * 0.2f,
                            x - (px(n.getX()) - x0) * 0.2f, y - (py(n.getY()) - y0) * 0.2f, x, y);
                    break;
                default:
                    mPath.lineTo(x, y);
            }
        }
    }

    @Override
    protected void drawData(Canvas c) {
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> es = set.getEntries();
            if (es.isEmpty()) continue;
            buildPath(set);
            if (set.isDrawFilledEnabled() && es.size() > 1) {
                mFill.set(mPath);
                // In this stub the fill always reaches the bottom of the plot; MPAndroidChart's
                // default fill formatter stops at zero when the data crosses it.
                mFill.lineTo(px(es.get(es.size() - 1).getX()), mContent.bottom);
                mFill.lineTo(px(es.get(0).getX()), mContent.bottom);
                mFill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                // In this stub the fill alpha is a third of the fill colour's own alpha, so 85 for
                // an opaque colour; MPAndroidChart uses the set's separate fill alpha, which is 85
                // by default.
                mPaint.setAlpha(Color.alpha(set.getFillColor()) / 3);
                c.drawPath(mFill, mPaint);
            }
            if (set.getLineWidth() > 0f && es.size() > 1) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeJoin(Paint.Join.ROUND);
                mPaint.setColor(set.getColor());
                mPaint.setStrokeWidth(dp(set.getLineWidth()));
                c.drawPath(mPath, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            for (Entry e : es) {
                float x = px(e.getX()), y = py(e.getY());
                mPaint.setColor(set.getCircleColor());
                c.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    // In this stub the hole is always white; MPAndroidChart uses the set's circle
                    // hole colour, which is white by default.
                    mPaint.setColor(Color.WHITE);
                    c.drawCircle(x, y, dp(set.getCircleHoleRadius()), mPaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas c) {
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            float lift = dp(set.getCircleRadius() + 4f);
            for (Entry e : set.getEntries()) drawValueText(c, set, e, px(e.getX()), py(e.getY()) - lift);
        }
    }

    @Override
    protected void drawHighlight(Canvas c, DataSet<? extends Entry> set, Entry e, float[] outPos) {
        float x = px(e.getX()), y = py(e.getY());
        outPos[0] = x;
        outPos[1] = y;
        if (!((LineDataSet) set).isDrawHighlightIndicatorsEnabled()) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setStrokeWidth(dp(0.5f));
        c.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        c.drawLine(mContent.left, y, mContent.right, y, mPaint);
    }
}
