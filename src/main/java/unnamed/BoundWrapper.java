/*
 * Hands an ElementSource to BaseSubscriber; the two-argument form then calls getClass on it, which
 * throws on null.
 */
package unnamed;

public final class BoundWrapper extends BaseSubscriber {
    public BoundWrapper(ElementSource source, ModuleSource moduleSource) {
        super(source);
        source.getClass();
    }
    public BoundWrapper(ElementSource source) {
        super(source);
    }
}
