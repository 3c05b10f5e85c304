// Small replacement for IndicatorSeekBar (com.warkiz.widget) written for this app, not the library.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal seek bar over the whole numbers min..max, with a tick at each step (when they fit)
 * and optional tick texts under the ticks. Touch moves the thumb and reports onSeeking; setProgress
 * reports nothing. The range may come from android:min / android:max in the layout (default 0..100).
 */
public class IndicatorSeekBar extends View {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private float mMin;
    private float mMax;
    private float mValue;
    private String[] mTickTexts;
    private OnSeekChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mAccent;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        // The range comes from the android:min and android:max attributes, unlike the library,
        // which reads its own isb_min and isb_max attributes.
        mMin = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID_NS, "min", 0);
        mMax = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
        mValue = mMin;
        TypedValue tv = new TypedValue();
        mAccent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, tv, true)
                && tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? tv.data : Color.rgb(0, 133, 119);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context.getResources().getDisplayMetrics()));
    }

    public float getMax() { return mMax; }

    public void setMax(float max) {
        mMax = max;
        setProgress(mValue);
    }

    public float getMin() { return mMin; }

    public void setMin(float min) {
        mMin = min;
        setProgress(mValue);
    }

    /** The thumb's value, a whole number in min..max. */
    public int getProgress() { return Math.round(mValue); }

    /** Moves the thumb to the nearest whole number in min..max, without telling the listener. */
    public void setProgress(float progress) {
        mValue = clamp(progress);
        invalidate();
    }

    /** Texts drawn under the ticks, the first under min. */
    public void customTickTexts(String[] texts) {
        mTickTexts = texts;
        requestLayout();
        invalidate();
    }

    public OnSeekChangeListener getOnSeekChangeListener() { return mListener; }
    public void setOnSeekChangeListener(OnSeekChangeListener listener) { mListener = listener; }

    private float clamp(float v) {
        return Math.round(Math.max(Math.min(mMin, mMax), Math.min(Math.max(mMin, mMax), v)));
    }

    private float radius() { return 8f * mDensity; }
    private float trackLeft() { return getPaddingLeft() + radius(); }
    private float trackRight() { return Math.max(trackLeft() + 1f, getWidth() - getPaddingRight() - radius()); }

    private float xOf(float value) {
        float range = mMax - mMin;
        return trackLeft() + (range <= 0f ? 0f : (value - mMin) / range) * (trackRight() - trackLeft());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float h = 2 * radius() + (mTickTexts == null ? 0f : 4f * mDensity + fm.descent - fm.ascent);
        int want = (int) Math.ceil(h) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(want, heightSpec));
    }

    @Override
    protected void onDraw(Canvas c) {
        float cy = getPaddingTop() + radius(), thumb = xOf(mValue);
        mPaint.setStrokeWidth(2f * mDensity);
        mPaint.setColor(Color.LTGRAY);
        c.drawLine(trackLeft(), cy, trackRight(), cy, mPaint);
        mPaint.setColor(mAccent);
        c.drawLine(trackLeft(), cy, thumb, cy, mPaint);
        int steps = Math.round(Math.abs(mMax - mMin));
        boolean ticksFit = steps > 0 && (trackRight() - trackLeft()) / steps >= 8f * mDensity;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i <= steps; i++) {
            float v = Math.min(mMin, mMax) + i, x = xOf(v);
            mPaint.setColor(v <= mValue ? mAccent : Color.LTGRAY);
            if (ticksFit) c.drawCircle(x, cy, 3f * mDensity, mPaint);
            if (mTickTexts != null && i < mTickTexts.length) {
                float half = mPaint.measureText(mTickTexts[i]) / 2f;
                mPaint.setColor(v == mValue ? mAccent : Color.GRAY);
                c.drawText(mTickTexts[i], Math.max(half, Math.min(x, getWidth() - half)), cy + radius() + 4f * mDensity - fm.ascent, mPaint);
            }
        }
        mPaint.setColor(mAccent);
        c.drawCircle(thumb, cy, radius(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onStartTrackingTouch(this);
                seekTo(ev.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                seekTo(ev.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    seekTo(ev.getX());
                    performClick();
                }
                if (mListener != null) mListener.onStopTrackingTouch(this);
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void seekTo(float x) {
        float value = clamp(mMin + (x - trackLeft()) / (trackRight() - trackLeft()) * (mMax - mMin));
        if (value == mValue) return;
        mValue = value;
        invalidate();
        if (mListener != null) mListener.onSeeking(new SeekParams(this, getProgress(), true));
    }
}
