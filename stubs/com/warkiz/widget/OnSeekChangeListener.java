// Small replacement for IndicatorSeekBar (com.warkiz.widget) written for this app, not the library.
package com.warkiz.widget;

/** Told about a user's drag on an IndicatorSeekBar. */
public interface OnSeekChangeListener {
    /** The progress changed by touch. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
