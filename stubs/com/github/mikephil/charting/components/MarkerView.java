// Small replacement for MPAndroidChart (com.github.mikephil.charting) written for this app, not the library.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A view the chart draws over the highlighted value. It holds the given layout; subclasses fill
 * it in refreshContent and move it with getOffset (relative to the value's point).
 */
public class MarkerView extends RelativeLayout {
    private View mChartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChartView(View chart) { mChartView = chart; }
    public MPPointF getOffset() { return new MPPointF(0f, 0f); }
    public void refreshContent(Entry e, Highlight highlight) { }

    /** Lays itself out and draws at the point, kept inside the chart (below the point if no room above). */
    public void draw(Canvas canvas, float posX, float posY) {
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        MPPointF offset = getOffset();
        float x = posX + offset.x;
        float y = posY + offset.y;
        if (mChartView != null) {
            x = Math.max(0f, Math.min(x, mChartView.getWidth() - getWidth()));
            if (y < 0f) y = posY - offset.y - getHeight();
            y = Math.max(0f, Math.min(y, mChartView.getHeight() - getHeight()));
        }
        int save = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
