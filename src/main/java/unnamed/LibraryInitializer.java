/*
 * The static block calls SetupHelper.init once, when the JVM first initializes this class.
 */
package unnamed;

public final class LibraryInitializer implements StartupComponent {
    static {
        SetupHelper.init();
    }
}
