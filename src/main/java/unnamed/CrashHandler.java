/*
 * Uncaught-exception handler that forwards each throwable, tagged with the name given at
 * construction, to the sender held in the owner's reporter state.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final String name;
    public final CrashOwner owner;

    public CrashHandler(CrashOwner crashOwner, String str) {
        this.owner = crashOwner;
        // A null name fails here at construction, not later when a crash is being reported.
        Preconditions.checkNotNull(str);
        this.name = str;
    }

    /**
     * Synchronized, so throwables from several threads are handed over one at a time. The state is
     * passed through ensureInitialized before its sender is read.
     */
    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        CrashReporter crashReporter = (CrashReporter) this.owner.reporter;
        CrashState crashState = crashReporter.state;
        CrashReporter.ensureInitialized(crashState);
        crashState.sender.report(th, this.name);
    }
}
