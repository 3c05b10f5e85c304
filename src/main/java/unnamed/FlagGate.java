package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagGate {
    public boolean enabled = false;
    public boolean ready = false;
    public float progress = 0f;
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /** Returns the stored flag once initialized, otherwise the given fallback. */
    public final synchronized boolean resolveEnabled(boolean fallback) {
        return initialized.get() ? enabled : fallback;
    }
}
