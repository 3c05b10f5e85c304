/*
 * Contract for expression values that can be copied, re-parameterised and queried for type,
 * getter, owner, parent and children.
 */
package unnamed;

import java.util.ArrayList;

public interface ValueAccessor extends Expression, Printable {
    boolean isResolved();

    ValueAccessor copy();

    ValueType getType();

    ValueAccessor withParams(ParamList paramList);

    PropertyGetterImpl getGetter();

    BoundWrapper getOwner();

    ArrayList getChildren();

    BoundWrapper getParent();
}
