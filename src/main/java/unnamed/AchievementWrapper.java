/*
 * Passes a message to BaseWrapper and adds no behavior of its own.
 */
package unnamed;

public final class AchievementWrapper extends BaseWrapper {
    public AchievementWrapper(cs8 message) {
        super(message);
    }
}
