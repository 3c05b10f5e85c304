package taltelin.breathing.prana.meditate

/**
 * Material's SnackbarManager is a process-wide singleton, so it outlives a Robolectric test: a
 * snackbar still current when one test ends holds back the next test's snackbars. Tests that read a
 * snackbar start from a fresh manager.
 */
fun resetSnackbarManager() {
    Class.forName("com.google.android.material.snackbar.SnackbarManager")
        .getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
}
