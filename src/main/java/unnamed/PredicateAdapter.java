/*
 * Two-argument function reference whose kind picks one of three predicates over a bound receiver.
 * Kind 0 decides whether a list index is selectable and stores the answer on the receiver's state.
 * Kind 1 tests whether the first type is strictly more specific than the second, and other kinds
 * test two types for equality using the receiver as the checker.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PredicateAdapter extends BoundFunctionReference implements Function2 {
    public final int kind;

    public PredicateAdapter(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = true;
        Object obj3 = obj;
        Object obj4 = obj2;
        switch (this.kind) {
            case 0:
                PositionedList list = (PositionedList) obj3;
                int intValue = ((Number) obj4).intValue();
                list.getClass();
                SelectionState selectionState = (SelectionState) this.receiver;
                selectionState.getClass();
                // An index is selectable only if it is not hidden and its item is enabled; a
                // hidden index short-circuits, so itemAt is never called for it.
                if (list.isHidden(intValue) || !list.itemAt(intValue).isEnabled()) {
                    z = false;
                }
                selectionState.selectable = z;
                return Boolean.valueOf(z);
            case 1:
                TypeDescriptor type = (TypeDescriptor) obj3;
                TypeDescriptor type2 = (TypeDescriptor) obj4;
                type.getClass();
                type2.getClass();
                ((SpecificityComparator) this.receiver).getClass();
                TypeCheckerProvider.COMPANION.getClass();
                TypeChecker checker = TypeCheckers.DEFAULT;
                // This is a strict subtype test, true only when the first type is a subtype of the
                // second but not the other way round, so equal types give false. It uses the
                // default checker; the receiver is only null-checked.
                return Boolean.valueOf(checker.isSubtype(type, type2) && !checker.isSubtype(type2, type));
            default:
                TypeDescriptor type3 = (TypeDescriptor) obj3;
                TypeDescriptor type4 = (TypeDescriptor) obj4;
                type3.getClass();
                type4.getClass();
                return Boolean.valueOf(((TypeChecker) this.receiver).equalTypes(type3, type4));
        }
    }
}
