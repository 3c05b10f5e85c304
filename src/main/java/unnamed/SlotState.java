/*
 * Immutable pair of a slot position and whether that slot is enabled.
 */
package unnamed;

public final class SlotState {
  public final int position;
  public final boolean enabled;

  public SlotState(int i, int position, boolean enabled) {
    this.position = position;
    this.enabled = enabled;
  }
}
