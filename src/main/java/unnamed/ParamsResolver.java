/*
 * Resolves request parameters for a placement on each invoke. It reads the current session,
 * derives new params from the base params and passes them, together with the placement key, to the
 * owner's session manager.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ParamsResolver implements Function0 {
    public final PlacementKey key;
    public final Clock clock;
    public final RequestParams baseParams;
    public final ServiceOwner owner;
    public final SessionSource sessionSource;

    public ParamsResolver(ServiceOwner serviceOwner, PlacementKey placementKey, RequestParams requestParams, SessionSource source, Clock clock) {
        this.owner = serviceOwner;
        this.key = placementKey;
        this.baseParams = requestParams;
        this.sessionSource = source;
        this.clock = clock;
    }

    @Override
    public final Object invoke() {
        ServiceOwner serviceOwner = this.owner;
        SessionManager sessionManager = (SessionManager) serviceOwner.manager;
        PlacementKey placementKey = this.key;
        RequestParams params = this.baseParams;
        Session session = this.sessionSource.current();
        // Two copies are chained: the first carries the current session's info, or null when no
        // session exists, and the second adds the clock's time as read at invoke time rather than
        // at construction.
        RequestParams resolvedParams = RequestParams.copyWith(RequestParams.copyWith(params, null, false, null, session != null ? session.info() : null, 31), null, this.clock.now(), null, null, 59);
        return sessionManager.resolve(placementKey, resolvedParams);
    }
}
