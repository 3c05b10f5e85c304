/*
 * Sets mode 1, then registers three modules in a fixed order.
 */
package unnamed;

public final class ModuleConfig extends ModuleBase {
    public ModuleConfig() {
        setMode(1);
        addModule(new ModuleWrapper(2));
        addModule(new ModuleHelper());
        addModule(new ModuleWrapper(1));
    }
}
