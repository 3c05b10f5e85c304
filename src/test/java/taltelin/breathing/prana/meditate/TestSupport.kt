package taltelin.breathing.prana.meditate

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import taltelin.breathing.prana.meditate.db.PDBHelper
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

/** The next screen the app started, checked to be [cls]. */
fun next(cls: Class<*>): Intent {
    val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
    assertEquals(cls.name, intent?.component?.className)
    return intent
}

/** Lays a list out tall enough for all its rows and returns them. */
fun rows(rv: RecyclerView): List<View> {
    rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
    return (0 until rv.childCount).map { rv.getChildAt(it) }
}

/** The single number a count query gives. */
fun count(sql: String) = PDBHelper(ApplicationProvider.getApplicationContext()).readableDatabase.use { db ->
    db.rawQuery(sql, null).use { it.moveToFirst(); it.getInt(0) }
}
