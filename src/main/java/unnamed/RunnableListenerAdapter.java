/*
 * Adapts a zo0 action to the ql4 listener: c(sl4) runs the action, and the other four callbacks do
 * nothing.
 */
package unnamed;

public final class RunnableListenerAdapter implements ql4 {
    public final zo0 action;
    public RunnableListenerAdapter(zo0 action) {
        this.action = action;
    }
    @Override
    public final void b() {

    }
    @Override
    public final void c(sl4 transition) {
        this.action.run();
    }
    @Override
    public final void d() {

    }
    @Override
    public final void e(sl4 transition) {

    }
    @Override
    public final void a(sl4 transition) {

    }

}
