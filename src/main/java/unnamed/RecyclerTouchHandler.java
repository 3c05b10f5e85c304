/*
 * Touch-listener contract for a RecyclerView, covering its intercept, touch and disallow-intercept
 * callbacks.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerTouchHandler {
    boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);

    void onRequestDisallowInterceptTouchEvent(boolean disallow);

    void onTouchEvent(MotionEvent e);
}
