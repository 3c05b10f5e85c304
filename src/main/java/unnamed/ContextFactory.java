/*
 * Supplies an object built from the context of the ConnectDialog held by the owner, choosing what
 * to build by index. Index 0 yields a new AppVersionCache, and any other index goes through
 * ServiceFactory.fromContext.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements ValueProvider {

    public final int index;

    public final ViewGroupHolder owner;

    public ContextFactory(ViewGroupHolder viewGroupHolder, int i) {
        this.index = i;
        this.owner = viewGroupHolder;
    }

    @Override
    public final Object get() {
        int i = this.index;
        ViewGroupHolder h = this.owner;
        switch (i) {
            case 0:
                Context context = ((ConnectDialog) h.target).context;
                return new AppVersionCache(context);
            default:
                Context context2 = ((ConnectDialog) h.target).context;
                return ServiceFactory.fromContext(context2);
        }
    }
}
