// Small replacement for MPAndroidChart (com.github.mikephil.charting) written for this app, not the library.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

/** Entries plus the styling shared by line and bar sets. Text size is in dp. */
public abstract class DataSet<T extends Entry> {
    private final List<T> mEntries;
    private final String mLabel;
    private final List<Integer> mColors = new ArrayList<>();
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 17f;
    private boolean mDrawValues = true;
    private boolean mHighlightEnabled = true;
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private ValueFormatter mValueFormatter;

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<T>() : entries;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getEntries() { return mEntries; }
    public int getEntryCount() { return mEntries.size(); }
    public T getEntryForIndex(int index) { return mEntries.get(index); }
    public String getLabel() { return mLabel; }

    /** The entry whose x is closest to x, or null when the set is empty. */
    public T getEntryForXValue(float x) {
        T best = null;
        for (T e : mEntries) if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
        return best;
    }

    /** Smallest (max = false) or largest x (y = false) or y of the entries. */
    float bound(boolean y, boolean max) {
        float v = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (T e : mEntries) {
            float c = y ? e.getY() : e.getX();
            v = max ? Math.max(v, c) : Math.min(v, c);
        }
        return v;
    }

    public int getColor() { return mColors.get(0); }
    /** Colours repeat when there are fewer colours than entries. */
    public int getColor(int index) { return mColors.get(index % mColors.size()); }
    public void setColor(int color) { mColors.clear(); mColors.add(color); }

    public void setColors(List<Integer> colors) {
        if (colors.isEmpty()) return;
        mColors.clear();
        mColors.addAll(colors);
    }

    public int getValueTextColor() { return mValueTextColor; }
    public void setValueTextColor(int color) { mValueTextColor = color; }
    public float getValueTextSize() { return mValueTextSize; }
    public void setValueTextSize(float size) { mValueTextSize = size; }
    public boolean isDrawValuesEnabled() { return mDrawValues; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public boolean isHighlightEnabled() { return mHighlightEnabled; }
    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
    public int getHighLightColor() { return mHighLightColor; }
    public void setHighLightColor(int color) { mHighLightColor = color; }
    /** May be null: the chart then uses ValueFormatter's default. */
    public ValueFormatter getValueFormatter() { return mValueFormatter; }
    public void setValueFormatter(ValueFormatter f) { mValueFormatter = f; }
}
