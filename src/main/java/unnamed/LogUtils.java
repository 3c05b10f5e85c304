/*
 * Passes a message and its arguments to one shared TaggedLogger, with the constant 1 and the
 * "Utils" tag.
 */
package unnamed;

public abstract class LogUtils {

    public static final TaggedLogger LOGGER = new TaggedLogger("CommonLog");

    public static void log(String message, Object... args) {
        LOGGER.log(1, "Utils", message, args);
    }
}
