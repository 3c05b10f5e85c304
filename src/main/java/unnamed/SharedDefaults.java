/*
 * Exposes one static SharedDefaultsImpl instance, created when the interface initializes.
 */
package unnamed;

public interface SharedDefaults {
    final SharedDefaultsImpl shared = new SharedDefaultsImpl();
}
