// Small replacement for MPAndroidChart (com.github.mikephil.charting) written for this app, not the library.
package com.github.mikephil.charting.components;

/** The horizontal axis; its labels go above (default) or below the plot. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private boolean mAvoidFirstLastClipping = false;

    public XAxis() {
        mYOffset = 4f;
    }

    public XAxisPosition getPosition() { return mPosition; }
    public void setPosition(XAxisPosition position) { mPosition = position; }
    /** Keeps labels near the edges inside the chart instead of cutting them. */
    public void setAvoidFirstLastClipping(boolean enabled) { mAvoidFirstLastClipping = enabled; }
    public boolean isAvoidFirstLastClippingEnabled() { return mAvoidFirstLastClipping; }
}
