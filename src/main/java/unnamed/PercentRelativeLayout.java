/*
 * RelativeLayout that, before its normal measure pass, resizes children with RelativeRuleParams to
 * a fraction of a base size. For each such child whose horizontal or vertical weight lies strictly
 * between 0 and 1, computeDimension turns the weight and base size into pixels. The result is
 * written into the params' width or height, and RelativeLayout then measures with those values.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class PercentRelativeLayout extends RelativeLayout {


    public PercentRelativeLayout(Context context) {
        super(context);
    }


    /**
     * A positive layoutSize is used directly. -1 (MATCH_PARENT) resolves to parentSize, and -2
     * (WRAP_CONTENT) resolves to intColSpan if that is nonzero. Any other non-positive value, or a
     * resolved size of 0, returns null so the caller leaves the params alone. Example: percent
     * 0.5, layoutSize -1 and parentSize 601 give Math.round(300.5) = 301.
     */
    public static Integer computeDimension(float percent, int layoutSize, int parentSize, int intColSpan) {

        if (layoutSize <= 0) {
            if (layoutSize == -1) {
                layoutSize = parentSize;
            } else if (layoutSize == -2 && intColSpan != 0) {
                layoutSize = intColSpan;
            } else {
                return null;
            }
        }
        if (layoutSize != 0) {
            return Math.round(layoutSize * percent);
        }
        return null;
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int step1 = MeasureSpec.getSize(widthMeasureSpec);
        int step2 = MeasureSpec.getSize(heightMeasureSpec);
        // Padding is subtracted first, so a weight of 0.5 means half the content area, not half
        // the full measure spec.
        int availableW = step1 - getPaddingLeft() - getPaddingRight();
        int availableH = step2 - getPaddingTop() - getPaddingBottom();

        int index = 0;
        int childCount = getChildCount();

        while (index < childCount) {
            View child = getChildAt(index);
            index++;
            ViewGroup.LayoutParams param = child.getLayoutParams();
            if ((param instanceof RelativeRuleParams rliParam)) {

                float colPercent = rliParam.horizontalWeight;
                if (colPercent > 0.0f && colPercent < 1.0f) {
                    // For WRAP_CONTENT the child's measured width from the previous pass is used.
                    // Before any pass it can be 0, which yields null and leaves the width
                    // unchanged.
                    Integer newWidth = computeDimension(colPercent, rliParam.baseWidth, availableW, child.getMeasuredWidth());
                    if (newWidth != null) {
                        rliParam.width = newWidth;
                    }
                }

                float rowPercent = rliParam.verticalWeight;
                if (rowPercent > 0.0f && rowPercent < 1.0f) {
                    Integer newHeight = computeDimension(rowPercent, rliParam.baseHeight, availableH, child.getMeasuredHeight());
                    if (newHeight != null) {
                        rliParam.height = newHeight;
                    }
                }

            }
        }

        // Runs after the params are changed, so RelativeLayout measures with the new width and
        // height. baseWidth and baseHeight keep the source sizes for the next pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
