// Small replacement for MPAndroidChart (com.github.mikephil.charting) written for this app, not the library.
package com.github.mikephil.charting.components;

/** A row under the plot with a colour square and the label of each data set. */
public class Legend extends ComponentBase {
    public Legend() {
        mYOffset = 3f;
    }
}
