/*
 * Abstract set whose final size() returns count(), so subclasses report their element count
 * through count().
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SetBase extends AbstractSet implements Set, MappedMarker{
    public SetBase(){
    }

    @Override
    public final int size(){
        return count();
    }

    public abstract int count();

    public SetBase(int i){
    }
}
