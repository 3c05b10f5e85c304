// Small replacement for MPAndroidChart (com.github.mikephil.charting) written for this app, not the library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/** Bars from 0 to each entry's y, BarData.getBarWidth() x units wide, with value labels above. */
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getXPadding() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected boolean isYFromZero() {
        return true;
    }

    /** The bar of e in pixels, cut to the axis range: left, top, right, bottom. */
    private float[] bar(Entry e) {
        float half = mData.getBarWidth() / 2f, min = mAxisLeft.mAxisMinimum, max = mAxisLeft.mAxisMaximum;
        float a = py(Math.max(min, Math.min(max, e.getY()))), b = py(Math.max(min, Math.min(max, 0f)));
        return new float[]{px(e.getX() - half), Math.min(a, b), px(e.getX() + half), Math.max(a, b)};
    }

    @Override
    protected void drawData(Canvas c) {
        mPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] r = bar(set.getEntryForIndex(i));
                if (r[2] < mContent.left || r[0] > mContent.right) continue;
                mPaint.setColor(set.getColor(i));
                c.drawRect(r[0], r[1], r[2], r[3], mPaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas c) {
        for (BarDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            for (BarEntry e : set.getEntries()) {
                float x = px(e.getX()), y = py(e.getY());
                if (x < mContent.left || x > mContent.right) continue;
                drawValueText(c, set, e, x, e.getY() >= 0f ? y - dp(4.5f) - fm.descent : y + dp(4.5f) - fm.ascent);
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas c, DataSet<? extends Entry> set, Entry e, float[] outPos) {
        float[] r = bar(e);
        outPos[0] = px(e.getX());
        outPos[1] = r[1];
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getHighLightColor());
        // The highlight alpha is fixed at 120 in this stub, whereas MPAndroidChart takes it from
        // the data set's highlight alpha, which defaults to 120.
        mPaint.setAlpha(120);
        c.drawRect(r[0], r[1], r[2], r[3], mPaint);
    }
}
