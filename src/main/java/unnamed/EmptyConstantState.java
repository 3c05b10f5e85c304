/*
 * Constant state that reports no changing configurations. Every newDrawable call returns the
 * shared EmptyDrawable.INSTANCE.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class EmptyConstantState extends Drawable.ConstantState {
    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return EmptyDrawable.INSTANCE;
    }
}
