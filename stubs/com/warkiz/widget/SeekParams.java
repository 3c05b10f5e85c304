// Small replacement for IndicatorSeekBar (com.warkiz.widget) written for this app, not the library.
package com.warkiz.widget;

/** The state passed to OnSeekChangeListener.onSeeking. */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
