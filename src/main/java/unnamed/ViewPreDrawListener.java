/*
 * One-shot pre-draw listener that counts down a DrawCountdown held by its owner. Each listener
 * removes itself on its first pre-draw, so it fires only once. When the count reaches zero, the
 * pending action runs once and is then cleared. Returning true lets the frame draw as usual.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CountdownOwner owner;
    public final View view;

    public ViewPreDrawListener(CountdownOwner owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        DrawCountdown countdown = (DrawCountdown) this.owner.countdown;
        countdown.remaining--;
        // If remaining starts at 3, the action runs on the third call. Clearing onFinished
        // afterwards means a later zero does not run it again.
        if (countdown.remaining == 0) {
            PendingAction pendingAction = (PendingAction) countdown.onFinished;
            if (pendingAction != null) {
                pendingAction.run();
                countdown.onFinished = null;
            }
        }
        return true;
    }
}
