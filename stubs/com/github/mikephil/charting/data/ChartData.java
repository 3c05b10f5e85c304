// Small replacement for MPAndroidChart (com.github.mikephil.charting) written for this app, not the library.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.Arrays;
import java.util.List;

/** The data sets a chart shows. */
public abstract class ChartData<T extends DataSet<? extends Entry>> {
    private final List<T> mDataSets;

    protected ChartData(T[] dataSets) {
        mDataSets = Arrays.asList(dataSets);
    }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public int getEntryCount() {
        int n = 0;
        for (T s : mDataSets) n += s.getEntryCount();
        return n;
    }

    /** Smallest or largest x or y over the non-empty sets. */
    public float bound(boolean y, boolean max) {
        float v = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (T s : mDataSets) {
            if (s.getEntryCount() > 0) v = max ? Math.max(v, s.bound(y, true)) : Math.min(v, s.bound(y, false));
        }
        return v;
    }

    /** Formats the value labels of every set. */
    public void setValueFormatter(ValueFormatter f) {
        for (T s : mDataSets) s.setValueFormatter(f);
    }
}
