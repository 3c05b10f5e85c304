/*
 * Mutable load state made of a done flag, its own buffer, and a position that starts at -1.
 */
package unnamed;

public final class LoadState2 {
    public boolean done;
    public final StateBuffer buffer = new StateBuffer();
    public int position = -1;
}
