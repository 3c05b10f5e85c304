package taltelin.breathing.prana.meditate

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Material's SnackbarManager is a process-wide singleton, so it outlives a Robolectric test: a
 * snackbar still current when one test ends holds back the next test's snackbars. Tests that read a
 * snackbar start from a fresh manager.
 */
fun resetSnackbarManager() {
    Class.forName("com.google.android.material.snackbar.SnackbarManager")
        .getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
}

/** Moves Robolectric's clock on in frame-sized steps, so animations run as they would on a device. */
fun advanceInFrames(ms: Long) {
    var left = ms
    while (left > 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(16L, left)))
        left -= 16
    }
}
