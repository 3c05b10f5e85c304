/*
 * Abstract base implementing ValueProvider with no members; subclasses supply its abstract
 * methods.
 */
package unnamed;

public abstract class AbstractRelay implements ValueProvider {
}
