/*
 * Abstract callback that receives an event object together with a tagged delegate.
 */
package unnamed;

public abstract class EventHandler {
    public abstract void handle(Object obj, TaggedDelegate taggedDelegate);
}
