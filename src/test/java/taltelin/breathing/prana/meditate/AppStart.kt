/*
 * Walks the app from its launch activity through each screen it starts next, up to eight screens.
 * start() creates and idles one activity per pass, hands it to show() to print and, if asked, save
 * a screenshot, then takes the next started intent from the application's shadow. texts() gathers
 * the visible strings that show() prints.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The start command (README): launches the manifest's MAIN/LAUNCHER activity under Robolectric, runs the
 * main looper, and prints each activity that comes to the front with the visible texts of its views.
 * With -Drobolectric.graphicsMode=NATIVE (x86_64) it also saves a PNG of each screen under target/start.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        // The cap of 8 ends the walk even when screens keep starting one another; a null intent
        // ends it when a screen starts nothing.
        while (intent != null && screen < 8) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Two seconds of clock let delayed posts run, so a screen that starts its successor
            // after a delay is caught by the check below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            screen++
            show(activity, screen)
            intent = shadowOf(app).nextStartedActivity
        }
    }

    private fun show(activity: Activity, screen: Int) {
        println("== screen $screen: ${activity.javaClass.name}")
        val root = activity.window.decorView
        texts(root).forEach { println("   $it") }
        // Both sides must be above zero, as Bitmap.createBitmap refuses a zero size.
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE" && root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start/screen$screen-${activity.javaClass.simpleName}.png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (saved ${file.path})")
        }
    }

    /**
     * Depth-first: a view that is not shown drops out with its whole subtree, and blank texts are
     * left out after trimming.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
