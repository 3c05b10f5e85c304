package unnamed;

public abstract class SwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Lookup table for a switch over enum ordinals
    static {
        int[] mapping = new int[UnboxedEnums.values(3).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
