/*
 * Gesture listener that sets tapped once a single tap-up is seen; nothing here clears it, and the
 * event still goes to the default handling.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SingleTapTracker extends GestureDetector.SimpleOnGestureListener {
    public boolean tapped;

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        this.tapped = true;
        return super.onSingleTapUp(motionEvent);
    }
}
