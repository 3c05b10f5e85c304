// Small replacement for MPAndroidChart (com.github.mikephil.charting) written for this app, not the library.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Range, labels, grid and limit lines of one axis. The chart calls calculate() and computeLabels()
 * before each draw. A value written straight into mAxisMaximum / mAxisMinimum counts like
 * setAxisMaximum / setAxisMinimum.
 */
public abstract class AxisBase extends ComponentBase {
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    public float mAxisRange = 0f;
    /** Label positions from the last computeLabels(), and the decimals they need. */
    public float[] mEntries = new float[0];
    public int mDecimals = 0;

    protected float mSpacePercent = 0f;
    private boolean mCustomAxisMax = false;
    private boolean mCustomAxisMin = false;
    private float mAutoMax = 0f;
    private float mAutoMin = 0f;
    private ValueFormatter mFormatter;
    private int mGridColor = Color.GRAY;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private DashPathEffect mGridDash;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private float mGranularity = 0f;
    private final List<LimitLine> mLimitLines = new ArrayList<>();

    public float getAxisMaximum() { return mAxisMaximum; }
    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }

    /** Sets the shown range from the data range, keeping custom bounds; auto bounds get mSpacePercent. */
    public void calculate(float dataMin, float dataMax) {
        if (mAxisMaximum != mAutoMax) mCustomAxisMax = true;
        if (mAxisMinimum != mAutoMin) mCustomAxisMin = true;
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max <= min) {
            if (!mCustomAxisMin && !mCustomAxisMax) {
                min -= 1f;
                max = min + 2f;
            } else if (!mCustomAxisMin) {
                min = max - 1f;
            } else {
                max = min + 1f;
            }
        }
        float space = (max - min) * mSpacePercent / 100f;
        // space below the data, but never below 0 when nothing is negative
        if (!mCustomAxisMin) min = min >= 0f && min - space < 0f ? 0f : min - space;
        if (!mCustomAxisMax) max += space;
        mAxisMinimum = mAutoMin = min;
        mAxisMaximum = mAutoMax = max;
        mAxisRange = max - min;
    }

    /** Fills mEntries with label positions inside [min, max]: forced ones evenly, else at a round step of at least the granularity. */
    public void computeLabels(float min, float max) {
        float range = max - min;
        if (range <= 0f) {
            mEntries = new float[0];
            return;
        }
        double step;
        if (mForceLabels) {
            step = mLabelCount > 1 ? range / (mLabelCount - 1) : range;
            mEntries = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) mEntries[i] = (float) (min + i * step) + 0f;
        } else {
            double raw = range / mLabelCount;
            double mag = Math.pow(10, Math.floor(Math.log10(raw)));
            double norm = raw / mag;
            step = Math.max(mGranularity, (norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10) * mag);
            double first = Math.ceil(min / step) * step;
            int n = 0;
            while (n < 100 && first + n * step <= max + step * 1e-4) n++;
            mEntries = new float[n];
            for (int i = 0; i < n; i++) mEntries[i] = (float) (first + i * step) + 0f;
        }
        mDecimals = step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step));
    }

    public String getFormattedLabel(float value) { return getValueFormatter().getAxisLabel(value, this); }

    public ValueFormatter getValueFormatter() {
        if (mFormatter == null) mFormatter = new ValueFormatter() { };
        return mFormatter;
    }

    public void setValueFormatter(ValueFormatter f) { mFormatter = f; }

    /** count labels (1..25); with force, exactly count, spread evenly from the lowest to the highest shown value. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(1, Math.min(25, count));
        mForceLabels = force;
    }

    /** Smallest step between two labels when they are not forced. */
    public float getGranularity() { return mGranularity; }
    public void setGranularity(float granularity) { mGranularity = granularity; }
    public int getGridColor() { return mGridColor; }
    public void setGridColor(int color) { mGridColor = color; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public DashPathEffect getGridDashPathEffect() { return mGridDash; }

    /** Dashes for the grid lines, lengths in pixels. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void addLimitLine(LimitLine line) { mLimitLines.add(line); }
    public void removeAllLimitLines() { mLimitLines.clear(); }
    public List<LimitLine> getLimitLines() { return mLimitLines; }
}
