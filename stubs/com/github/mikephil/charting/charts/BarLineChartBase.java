// Small replacement for MPAndroidChart (com.github.mikephil.charting) written for this app, not the library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * A chart with an x axis and two y axes, drawn on a Canvas: grid, axis lines and labels, the data
 * (by the subclass), limit lines, value labels, the highlight with its marker, and the legend.
 * Values are plotted against the left axis. It shows a window of the x range
 * (setVisibleXRangeMaximum) that can be dragged sideways; a tap highlights the nearest value.
 * animateY draws the end state at once; there is no zooming.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private MarkerView mMarker;
    private Highlight mHighlight;
    private boolean mDragEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private float mVisibleXRangeMaximum = 0f;
    /** Requested left edge of the shown x window; NaN = the axis minimum. */
    private float mViewLeft = Float.NaN;

    protected final RectF mContent = new RectF();
    protected float mVisibleLeft;
    protected float mVisibleRange = 1f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final float[] mHighlightPos = new float[2];
    private final Path mLinePath = new Path();
    private final ValueFormatter mDefaultFormatter = new ValueFormatter() { };
    private final int mTouchSlop;
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Extra x space on each side of the data (half a bar for bar charts). */
    protected abstract float getXPadding();

    /** Whether the auto y range must include 0. */
    protected abstract boolean isYFromZero();

    protected abstract void drawData(Canvas c);

    protected abstract void drawValues(Canvas c);

    /** Draws the highlight of entry e of set and puts the marker's anchor point into outPos. */
    protected abstract void drawHighlight(Canvas c, DataSet<? extends Entry> set, Entry e, float[] outPos);

    // ---- public API

    public T getData() { return mData; }

    /** Sets the data and clears the highlight. */
    public void setData(T data) {
        mData = data;
        highlightValues(null);
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    /**
     * This stub stores the description but never draws it, unlike MPAndroidChart, which draws the
     * text of an enabled description on the chart.
     */
    public void setDescription(Description description) { mDescription = description; }
    public MarkerView getMarker() { return mMarker; }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
        if (marker != null) marker.setChartView(this);
        invalidate();
    }

    /** Draws the final state at once. */
    public void animateY(int durationMillis) { invalidate(); }

    /** Highlights the entry of data set dataSetIndex nearest to x; a negative index clears. */
    public void highlightValue(float x, int dataSetIndex) {
        mHighlight = dataSetIndex < 0 ? null : new Highlight(x, dataSetIndex);
        invalidate();
    }

    /** null or an empty array clears; only the first highlight is shown. */
    public void highlightValues(Highlight[] highlights) {
        // This stub keeps only highlights[0], while MPAndroidChart draws every highlight in the
        // array.
        mHighlight = highlights == null || highlights.length == 0 ? null : highlights[0];
        invalidate();
    }

    public boolean isDragEnabled() { return mDragEnabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public boolean isHighlightPerTapEnabled() { return mHighlightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }
    /** Kept for callers: this chart has no zoom. */
    public void setDoubleTapToZoomEnabled(boolean enabled) { }
    /** Kept for callers: this chart has no zoom. */
    public void setScaleYEnabled(boolean enabled) { }
    /** Kept for callers: without zoom the window is never narrower than the maximum. */
    public void setVisibleXRangeMinimum(float range) { }

    /** At most this much of the x range is shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRangeMaximum = range;
        invalidate();
    }

    /** Moves the shown window so that it starts at x, as far as the data allows. */
    public void moveViewToX(float x) {
        mViewLeft = x;
        invalidate();
    }

    // ---- where values go on screen

    protected float dp(float v) { return v * mDensity; }
    protected float px(float x) { return mContent.left + (x - mVisibleLeft) / mVisibleRange * mContent.width(); }
    /**
     * This stub plots every data set on the left axis scale, whatever its axis dependency;
     * MPAndroidChart uses the axis each set depends on.
     */
    protected float py(float y) { return pyFor(mAxisLeft, y); }
    private float pyFor(YAxis a, float y) { return mContent.bottom - (y - a.mAxisMinimum) / a.mAxisRange * mContent.height(); }

    /** Ranges, labels and the plot rectangle; false when there is nothing to draw. */
    private boolean prepare() {
        // With null or empty data this stub draws nothing at all, whereas MPAndroidChart shows its
        // no-data text when the data is null.
        if (mData == null || mData.getEntryCount() == 0 || getWidth() == 0) return false;
        float pad = getXPadding();
        mXAxis.calculate(mData.bound(false, false) - pad, mData.bound(false, true) + pad);
        float yMin = mData.bound(true, false), yMax = mData.bound(true, true);
        if (isYFromZero()) {
            yMin = Math.min(0f, yMin);
            yMax = Math.max(0f, yMax);
        }
        // This stub gives both y axes the bounds of all sets together, unlike MPAndroidChart,
        // which sizes each axis from the sets that depend on it.
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
        float total = mXAxis.mAxisRange;
        mVisibleRange = mVisibleXRangeMaximum > 0f ? Math.min(total, mVisibleXRangeMaximum) : total;
        float left = Float.isNaN(mViewLeft) ? mXAxis.mAxisMinimum : mViewLeft;
        mVisibleLeft = Math.max(mXAxis.mAxisMinimum, Math.min(left, mXAxis.mAxisMaximum - mVisibleRange));
        mAxisLeft.computeLabels(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRight.computeLabels(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
        mXAxis.computeLabels(mVisibleLeft, mVisibleLeft + mVisibleRange);

        float l = getPaddingLeft(), t = getPaddingTop();
        float r = getWidth() - getPaddingRight(), b = getHeight() - getPaddingBottom();
        if (mLegend.isEnabled()) {
            setText(mLegend);
            b -= textHeight() + dp(mLegend.getYOffset()) * 2;
        }
        float top = 0f, bottom = 0f;
        for (YAxis a : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!a.isEnabled() || !a.isDrawLabelsEnabled()) continue;
            setText(a);
            float w = 0f;
            for (float v : a.mEntries) w = Math.max(w, mTextPaint.measureText(a.getFormattedLabel(v)));
            if (a == mAxisLeft) l += w + dp(a.getXOffset()); else r -= w + dp(a.getXOffset());
            top = bottom = Math.max(top, textHeight() / 2f);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            setText(mXAxis);
            float h = textHeight() + dp(mXAxis.getYOffset());
            // In this stub any position other than BOTTOM puts the labels above the plot;
            // MPAndroidChart also has both-sided and inside positions.
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom = Math.max(bottom, h); else top = Math.max(top, h);
        }
        mContent.set(l, t + top, Math.max(l + 1f, r), Math.max(t + top + 1f, b - bottom));
        return true;
    }

    private void setText(ComponentBase c) {
        mTextPaint.setTextSize(dp(c.getTextSize()));
        mTextPaint.setColor(c.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private float textHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private void line(Canvas c, int color, PathEffect effect, float x0, float y0, float x1, float y1) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setPathEffect(effect);
        // a path, so that dashes also show under hardware acceleration
        mLinePath.reset();
        mLinePath.moveTo(x0, y0);
        mLinePath.lineTo(x1, y1);
        c.drawPath(mLinePath, mPaint);
        mPaint.setPathEffect(null);
    }

    // ---- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepare()) return;
        drawGridAndAxisLines(canvas);
        int save = canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        drawLimitLines(canvas);
        DataSet<? extends Entry> hSet = mHighlight == null ? null : mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry highlighted = hSet != null && hSet.isHighlightEnabled() ? hSet.getEntryForXValue(mHighlight.getX()) : null;
        if (highlighted != null) drawHighlight(canvas, hSet, highlighted, mHighlightPos);
        canvas.restoreToCount(save);
        save = canvas.save();
        canvas.clipRect(mContent.left, 0f, mContent.right, getHeight());
        drawValues(canvas);
        canvas.restoreToCount(save);
        drawAxisLabels(canvas);
        drawLegend(canvas);
        if (mMarker != null && highlighted != null
                && mHighlightPos[0] >= mContent.left - 1f && mHighlightPos[0] <= mContent.right + 1f) {
            mMarker.refreshContent(highlighted, mHighlight);
            mMarker.draw(canvas, mHighlightPos[0], mHighlightPos[1]);
        }
    }

    private void drawGridAndAxisLines(Canvas c) {
        for (YAxis a : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!a.isEnabled()) continue;
            if (a.isDrawGridLinesEnabled()) {
                for (float v : a.mEntries) line(c, a.getGridColor(), a.getGridDashPathEffect(), mContent.left, pyFor(a, v), mContent.right, pyFor(a, v));
            }
            float x = a == mAxisLeft ? mContent.left : mContent.right;
            if (a.isDrawAxisLineEnabled()) line(c, a.getGridColor(), null, x, mContent.top, x, mContent.bottom);
        }
        if (!mXAxis.isEnabled()) return;
        if (mXAxis.isDrawGridLinesEnabled()) {
            for (float v : mXAxis.mEntries) line(c, mXAxis.getGridColor(), mXAxis.getGridDashPathEffect(), px(v), mContent.top, px(v), mContent.bottom);
        }
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mContent.bottom : mContent.top;
        if (mXAxis.isDrawAxisLineEnabled()) line(c, mXAxis.getGridColor(), null, mContent.left, y, mContent.right, y);
    }

    private void drawLimitLines(Canvas c) {
        for (AxisBase axis : new AxisBase[]{mXAxis, mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            for (LimitLine ll : axis.getLimitLines()) {
                if (!ll.isEnabled()) continue;
                setText(ll);
                LimitLine.LimitLabelPosition pos = ll.getLabelPosition();
                boolean right = pos == LimitLine.LimitLabelPosition.RIGHT_TOP || pos == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
                boolean top = pos == LimitLine.LimitLabelPosition.RIGHT_TOP || pos == LimitLine.LimitLabelPosition.LEFT_TOP;
                float xo = dp(ll.getXOffset()), yo = dp(ll.getYOffset()), ascent = -mTextPaint.getFontMetrics().ascent;
                float x = axis == mXAxis ? px(ll.getLimit()) : 0f, y = axis == mXAxis ? 0f : pyFor((YAxis) axis, ll.getLimit());
                if (axis == mXAxis ? x < mContent.left || x > mContent.right : y < mContent.top || y > mContent.bottom) continue;
                mPaint.setStrokeWidth(dp(ll.getLineWidth()));
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(ll.getLineColor());
                mPaint.setPathEffect(ll.getDashPathEffect());
                mLinePath.reset();
                if (axis == mXAxis) {
                    mLinePath.moveTo(x, mContent.top);
                    mLinePath.lineTo(x, mContent.bottom);
                    c.drawPath(mLinePath, mPaint);
                    mTextPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    c.drawText(ll.getLabel(), right ? x + xo : x - xo, top ? mContent.top + yo + ascent : mContent.bottom - yo, mTextPaint);
                } else {
                    mLinePath.moveTo(mContent.left, y);
                    mLinePath.lineTo(mContent.right, y);
                    c.drawPath(mLinePath, mPaint);
                    mTextPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    c.drawText(ll.getLabel(), right ? mContent.right - xo : mContent.left + xo, top ? y - yo : y + yo + ascent, mTextPaint);
                }
                mPaint.setPathEffect(null);
            }
        }
    }

    private void drawAxisLabels(Canvas c) {
        for (YAxis a : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!a.isEnabled() || !a.isDrawLabelsEnabled()) continue;
            setText(a);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            boolean left = a == mAxisLeft;
            mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? mContent.left - dp(a.getXOffset()) : mContent.right + dp(a.getXOffset());
            for (float v : a.mEntries) c.drawText(a.getFormattedLabel(v), x, pyFor(a, v) - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        setText(mXAxis);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? mContent.bottom + dp(mXAxis.getYOffset()) - fm.ascent : mContent.top - dp(mXAxis.getYOffset()) - fm.descent;
        for (float v : mXAxis.mEntries) {
            String label = mXAxis.getFormattedLabel(v);
            float x = px(v);
            // In this stub every label is clamped into the view width, whereas MPAndroidChart
            // shifts only the first and last labels.
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float half = mTextPaint.measureText(label) / 2f;
                x = Math.max(half, Math.min(x, getWidth() - half));
            }
            c.drawText(label, x, y, mTextPaint);
        }
    }

    private void drawLegend(Canvas c) {
        if (!mLegend.isEnabled()) return;
        setText(mLegend);
        float size = mTextPaint.getTextSize() * 0.8f;
        float baseline = getHeight() - getPaddingBottom() - dp(mLegend.getYOffset()) - mTextPaint.getFontMetrics().descent;
        float x = getPaddingLeft() + dp(mLegend.getXOffset());
        mPaint.setStyle(Paint.Style.FILL);
        for (DataSet<? extends Entry> s : mData.getDataSets()) {
            mPaint.setColor(s.getColor());
            c.drawRect(x, baseline - size, x + size, baseline, mPaint);
            x += size + dp(4f);
            String label = s.getLabel() == null ? "" : s.getLabel();
            c.drawText(label, x, baseline, mTextPaint);
            x += mTextPaint.measureText(label) + dp(10f);
        }
    }

    /** Draws an entry's value label (set's formatter, text colour and size) centred at x on baseline y. */
    protected void drawValueText(Canvas c, DataSet<? extends Entry> set, Entry e, float x, float y) {
        ValueFormatter f = set.getValueFormatter() != null ? set.getValueFormatter() : mDefaultFormatter;
        String text = f.getFormattedValue(e.getY());
        if (text == null || text.isEmpty()) return;
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        c.drawText(text, x, y, mTextPaint);
    }

    // ---- touch: drag the window sideways, tap to highlight

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mData == null || !isEnabled()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                if (!mDragging && mDragEnabled && mVisibleRange < mXAxis.mAxisRange
                        && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging && mContent.width() > 0f) {
                    float left = mVisibleLeft - (ev.getX() - mLastX) / mContent.width() * mVisibleRange;
                    mVisibleLeft = Math.max(mXAxis.mAxisMinimum, Math.min(left, mXAxis.mAxisMaximum - mVisibleRange));
                    mViewLeft = mVisibleLeft;
                    invalidate();
                }
                mLastX = ev.getX();
                break;
            // In this stub a drag stops when the finger lifts; MPAndroidChart by default keeps the
            // chart moving and slows it after a fling.
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    if (mHighlightPerTapEnabled) highlightAt(ev.getX(), ev.getY());
                    performClick();
                }
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Highlights the value nearest to the tap (by x, then by y); tapping it again clears. */
    private void highlightAt(float x, float y) {
        if (mContent.width() <= 0f) return;
        float xv = mVisibleLeft + (x - mContent.left) / mContent.width() * mVisibleRange;
        int bestSet = -1;
        float bestX = 0f, bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<? extends Entry> s = mData.getDataSetByIndex(i);
            Entry e = s.isHighlightEnabled() ? s.getEntryForXValue(xv) : null;
            if (e == null) continue;
            float ddx = Math.abs(e.getX() - xv), ddy = Math.abs(py(e.getY()) - y);
            if (ddx < bestDx || (ddx == bestDx && ddy < bestDy)) {
                bestDx = ddx;
                bestDy = ddy;
                bestSet = i;
                bestX = e.getX();
            }
        }
        boolean same = mHighlight != null && mHighlight.getDataSetIndex() == bestSet && mHighlight.getX() == bestX;
        highlightValue(bestX, same ? -1 : bestSet);
    }
}
