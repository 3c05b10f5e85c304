// Small replacement for MPAndroidChart (com.github.mikephil.charting) written for this app, not the library.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Shared by axes, limit lines and the legend. Offsets and text size are in dp. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public float getXOffset() { return mXOffset; }
    public void setXOffset(float dp) { mXOffset = dp; }
    public float getYOffset() { return mYOffset; }
    public float getTextSize() { return mTextSize; }
    public void setTextSize(float dp) { mTextSize = dp; }
    public int getTextColor() { return mTextColor; }
    public void setTextColor(int color) { mTextColor = color; }
}
