/*
 * Callable that writes its single argument into a reflected field on a bound receiver and returns
 * Unit.
 */
package unnamed;

import java.lang.reflect.Field;

import kotlin.Unit;

public final class FieldSetter extends FieldCallable implements Callable {

    public final Object receiver;

    public FieldSetter(Field field, boolean notNull, Object receiver) {
        super(field, notNull, false);
        this.receiver = receiver;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException {
        // The argument array is validated before the write; Field.set throws
        // IllegalAccessException if the field is not accessible.
        checkArguments(args);
        ((Field) this.member).set(this.receiver, ListUtils.first(args));
        return Unit.INSTANCE;
    }
}
