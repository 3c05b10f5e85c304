/*
 * The no-argument constructor presets all three fields to large negative values; the int
 * constructor leaves them at zero.
 */
package unnamed;

public final class TimingState {
    public long endTime;
    public long startTime;
    public float speed;

    public TimingState() {
        this.startTime = -9223372036854775807L;
        this.speed = -3.4028235E38f;
        this.endTime = -9223372036854775807L;
    }

    public TimingState(int ignored) {
    }
}
