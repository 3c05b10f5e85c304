/*
 * Content observer with two modes chosen by the constructor. A chart transformer gets its changed
 * flag raised. A settings state gets its pending value cleared and its runnable run under its
 * lock, and then its listener set is checked.
 */
package unnamed;

import android.database.ContentObserver;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChangeObserver extends ContentObserver {
  public final int kind;
  public final Object target;

  public ChangeObserver(ChartTransformer transformer) {
    // No Handler is given, so onChange is not posted to a looper.
    super(null);
    Objects.requireNonNull(transformer);
    this.kind = 0;
    this.target = transformer;
  }

  @Override
  public final void onChange(boolean selfChange) {
    switch (this.kind) {
      case 0:
        ((AtomicBoolean) ((ChartTransformer) this.target).changed).set(true);
        return;
      default:
        SettingsState settings = (SettingsState) this.target;
        // pending is cleared before the runnable runs, and both happen under the same lock.
        synchronized (settings.lock) {
          settings.pending = null;
          settings.runnable.run();
        }
        synchronized (settings) {
          // Any registered listener makes this fail.
          Iterator it = settings.listeners.iterator();
          if (it.hasNext()) {
            if (it.next() == null) {
              throw null;
            }
            throw new ClassCastException();
          }
        }
        return;
    }
  }

  public ChangeObserver(SettingsState settings) {
    super(null);
    this.kind = 1;
    this.target = settings;
  }
}
