// Small replacement for MPAndroidChart (com.github.mikephil.charting) written for this app, not the library.
package com.github.mikephil.charting.components;

/** The chart's description text; this chart has none to draw, so callers only set it to null. */
public class Description extends ComponentBase {
}
