/*
 * An empty abstract subclass of ReflectionRoot that declares no members.
 */
package unnamed;

public abstract class AbstractReflectionBase extends ReflectionRoot {
}
