/*
 * Runnable that updates an Owner: type 0 calls update() as is, and any other type first sets the
 * owner's forceUpdate flag and then calls update().
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final int type;
    public final Owner owner;

    public DispatchTask(Owner owner, int i) {
        this.type = i;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Owner owner = this.owner;
        switch (i) {
            case 0:
                owner.update();
                break;
            default:
                owner.forceUpdate = true;
                owner.update();
                break;
        }
    }
}
