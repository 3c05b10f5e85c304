/*
 * Collects callable members into a caller-supplied list, resolving each one's visibility first,
 * and fails on any conflict between two members.
 */
package unnamed;

import java.util.ArrayList;

public final class ScopeBindingCollector extends CursorUtils {
    public final ArrayList<CallableMember> descriptors;
    public final ScopeHolder scopeHolder;

    public ScopeBindingCollector(ArrayList<CallableMember> descriptors, ScopeHolder scopeHolder) {
        this.descriptors = descriptors;
        this.scopeHolder = scopeHolder;
    }

    /**
     * Visibility is resolved before the add, so the list holds only members that have passed
     * through resolveVisibility.
     */
    @Override // unnamed.CursorUtils
    public final void visit(CallableMember callableDescriptor) {
        OverrideResolver.resolveVisibility(callableDescriptor, null);
        this.descriptors.add(callableDescriptor);
    }

    /**
     * Throws rather than choosing a member, and the message names the scope owner and both
     * members.
     */
    @Override // unnamed.CursorUtils
    public final void onConflict(CallableMember fromSuper, CallableMember fromCurrent) {
        throw new IllegalStateException(("Conflict in scope of " + this.scopeHolder.owner + ": " + fromSuper + " vs " + fromCurrent).toString());
    }
}
