/*
 * Global-layout listener that, on each layout pass, passes its stored owner, anchor view and frame
 * container to the owner class's static e method.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final View anchorView;
    public final FrameLayout container;
    public final com.applovin.impl.e1 owner;
    
    public LayoutListener(final com.applovin.impl.e1 owner, final View anchorView, final FrameLayout container) {
        this.owner = owner;
        this.anchorView = anchorView;
        this.container = container;
    }
    
    @Override
    public final void onGlobalLayout() {
        // The listener does not remove itself here, so this runs on every layout pass while it is
        // registered.
        com.applovin.impl.e1.e(this.owner, this.anchorView, this.container);
    }
}
