/*
 * Exposes a LazyValue built by a LazyInitializer that receives this view, held in a Lazy and
 * unwrapped in resolveLazy.
 */
package unnamed;

import kotlin.Lazy;

public final class LazyResultView extends ViewBase implements LazyResultProvider {
    public final Lazy lazyValue = DaysUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(22, this));

    public LazyResultView(ViewParent2 viewParent2, ViewDescriptor descriptor) {
        super(viewParent2, descriptor);
    }

    @Override
    public final Result resolveLazy() {
        // The cast requires the initializer to produce a LazyValue.
        return (LazyValue) this.lazyValue.getValue();
    }
}
