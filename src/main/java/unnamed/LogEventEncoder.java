/*
 * The shared INSTANCE copies the six fields of an event into a writer, in a fixed order, each
 * under a key built once from its name.
 */
package unnamed;

import java.io.IOException;

public final class LogEventEncoder implements x93 {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final p81 TIMESTAMP_KEY = p81.a("timestamp");
    public static final p81 TYPE_KEY = p81.a("type");
    public static final p81 APP_KEY = p81.a("app");
    public static final p81 DEVICE_KEY = p81.a("device");
    public static final p81 LOG_KEY = p81.a("log");
    public static final p81 ROLLOUTS_KEY = p81.a("rollouts");

    @Override
    public final void a(Object event, Object writer) throws IOException {
        // The event must be both an mf0 and a tl, and the writer a y93, or a ClassCastException
        // follows. The timestamp goes through output.g, the other five fields through output.a.
        mf0 interaction = (mf0) event;
        y93 output = (y93) writer;

        output.g(TIMESTAMP_KEY, ((tl) interaction).a);
        output.a(TYPE_KEY, ((tl) interaction).b);
        output.a(APP_KEY, ((tl) interaction).c);
        output.a(DEVICE_KEY, ((tl) interaction).d);
        output.a(LOG_KEY, ((tl) interaction).e);
        output.a(ROLLOUTS_KEY, ((tl) interaction).f);
    }
}
