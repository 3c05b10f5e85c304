/*
 * Holds one integer constant that is set to zero during class initialization.
 */
package unnamed;

public abstract class LoaderConstants {
    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
        LoaderConstants.class.getClassLoader();
    }
}
