/*
 * Passes a Set unchanged to BaseSubscriber and adds nothing else.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper extends BaseSubscriber {
    public SetWrapper(Set set) {
        super(set);
    }
}
