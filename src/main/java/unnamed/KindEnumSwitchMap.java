package unnamed;

/**
 * Maps {@link Kind} ordinals to the case labels used when switching over it.
 */
public abstract class KindEnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$Kind = new int[Kind.values().length];

    static {
        try {
            $SwitchMap$unnamed$Kind[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Kind[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Kind[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
