/*
 * Runnable that holds an x1 target and an integer code, both fixed at construction, so that one of
 * three static x1 calls can be posted and run later on another thread or handler.
 */
package unnamed;

public final class ActionRunnable2 implements Runnable {
    public final int actionId;
    public final com.applovin.impl.x1 target;

    public ActionRunnable2(com.applovin.impl.x1 target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        com.applovin.impl.x1 target = this.target;
        // Code 0 calls C and code 1 calls E. Every other value, negatives included, falls through
        // to D.
        switch (actionId) {
            case 0:
                com.applovin.impl.x1.C(target);
                return;
            case 1:
                com.applovin.impl.x1.E(target);
                return;
            default:
                com.applovin.impl.x1.D(target);
                return;
        }
    }
}
