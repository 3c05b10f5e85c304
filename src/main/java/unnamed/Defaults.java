/*
 * Holds a zero default mode and runs ReflectionInit with the debug flag when the class loads.
 */
package unnamed;

public final class Defaults
{
    public static final int DEFAULT_MODE;
    
    static {
        DEFAULT_MODE = 0;
        ReflectionInit.init(BuildConfig.DEBUG);
    }
}
