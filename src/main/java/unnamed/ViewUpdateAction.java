/*
 * Deferred call that, when invoked, passes its captured view, ViewAnimator state, next path, data
 * and callback to ViewAnimator.updateViewByPath, with the fixed flag true and the orientation
 * last, and then returns Unit.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewUpdateAction extends LambdaBase implements Function0 {
    public final UpdateCallback $callback;
    public final ClickListener2 $data;
    public final Integer $nextPath;
    public final int $orientation;
    public final ViewAnimator $state;
    public final View $this_updateViewByPath;

    public ViewUpdateAction(View view, int i, ViewAnimator viewAnimator, Integer num, ClickListener2 clickListener2, UpdateCallback updateCallback) {
        super(0);
        this.$this_updateViewByPath = view;
        this.$orientation = i;
        this.$state = viewAnimator;
        this.$nextPath = num;
        this.$data = clickListener2;
        this.$callback = updateCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The argument order differs from the constructor's, since orientation moves to the end
        // after true.
        ViewAnimator.updateViewByPath(this.$this_updateViewByPath, this.$state, this.$nextPath, this.$data, this.$callback, true, this.$orientation);
        return Unit.INSTANCE;
    }
}
