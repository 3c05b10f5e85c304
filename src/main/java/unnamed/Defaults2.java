package unnamed;

public abstract class Defaults2 {
    /**
     * Always zero, assigned in the static block below.
     */
    public static final int NONE;

    static {
        NONE = 0;
        // Reading the shared instance makes sure its class is initialised.
        DefaultValues values = DefaultValues.INSTANCE;
    }
}
