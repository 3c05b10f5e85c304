// Small replacement for MPAndroidChart (com.github.mikephil.charting) written for this app, not the library.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import java.util.Locale;

/** Turns values into label text. Override getAxisLabel for axis labels, getFormattedValue for value labels. */
public abstract class ValueFormatter {
    /** Default: one decimal. */
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    /** Default: the axis' own number of decimals. */
    public String getAxisLabel(float value, AxisBase axis) {
        return String.format(Locale.getDefault(), "%." + axis.mDecimals + "f", value);
    }
}
