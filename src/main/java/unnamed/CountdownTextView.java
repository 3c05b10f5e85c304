/*
 * A text view that shows an integer substituted into a format template and takes up no space while
 * its text is empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public final class CountdownTextView extends fu1 {

    /**
     * The literal "%1.0f" is swapped for the number, so 5 gives "5s". setStyle may replace this
     * template with style.r.
     */
    public String format = "%1.0fs";

    public CountdownTextView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        boolean isEmpty = TextUtils.isEmpty(this.getText());
        // Empty text is measured with exact zero specs, so the view collapses to 0×0.
        if (!isEmpty) super.onMeasure(widthSpec, heightSpec);
        else super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
        );

    }
    public void setProgress(int progress) {
        this.setText(this.format.replace("%1.0f", String.valueOf(progress)));
    }
    public void setRemaining(int remainingSeconds) {
        this.setText(this.format.replace("%1.0f", String.valueOf(remainingSeconds)));
    }

    @Override
    public void setStyle(au1 style) {
        super.setStyle(style);
        String f = style.r;
        if (f != null) this.format = f;
    }
}
