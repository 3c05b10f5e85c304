// Small replacement for MPAndroidChart (com.github.mikephil.charting) written for this app, not the library.
package com.github.mikephil.charting.components;

/** A vertical axis, left or right of the plot. Auto ranges get 10% space above and below. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mDependency;
    private float mZeroLineWidth = 1f;

    public YAxis(AxisDependency dependency) {
        mDependency = dependency;
        mSpacePercent = 10f;
    }

    public AxisDependency getAxisDependency() { return mDependency; }
    /** Kept for callers: this chart draws no zero line. */
    public float getZeroLineWidth() { return mZeroLineWidth; }
    public void setZeroLineWidth(float dp) { mZeroLineWidth = dp; }
}
