/*
 * Uses a single integer mode, fixed at construction, to choose how several callback interfaces
 * behave: which module array createModules returns, whether checkHolder passes or throws, and
 * which margin applyWindowInsets sets from the system bar insets. apply reads the distinct
 * transport contexts referenced by stored events out of SQLite and rebuilds them as objects. then
 * finishes a report-enqueue Task, deleting the report file on success and logging the exception on
 * failure. The companion has two helpers that return a bitmap config and a class object; each of
 * the others builds a message from its parts and throws.
 */
package unnamed

import android.adservices.topics.TopicsManager
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.FileNotFoundException
import java.io.IOException

/**
 * mode is read by createModules, checkHolder and applyWindowInsets, so one instance behaves the
 * same way for its whole life.
 */
class CrashlyticsInsetsHelper(val mode: Int) :
    ModuleProvider,
    ModuleDescriptor, ModuleFactory, ModuleSource, ModuleListener, Continuation<Any, Any?>,
    ModuleCallback {

    /**
     * challengeViews is discarded and mode becomes 21, which matches no explicit case, so such an
     * instance returns FallbackModule, throws in checkHolder and sets a plain top margin on a
     * CoordinatorLayout child.
     */
    constructor(challengeViews: ChallengeViews?) : this(21)

    override fun createModules(): Array<Extractor> {
        // Only mode 5 yields ContextModule; every other mode yields a one-element array holding
        // FallbackModule.
        return when (mode) {
            5 -> arrayOf(ContextModule())
            else -> arrayOf(FallbackModule())
        }
    }

    override fun checkHolder(holder: ValueHolder) {
        // Mode 6 accepts the holder without reading it; any other mode calls holder.get(), failing
        // with NullPointerException on a null result, and otherwise throws ClassCastException.
        when (mode) {
            6 -> Unit
            else -> {
                holder.get()!!
                throw ClassCastException()
            }
        }
    }

    private fun ignore(holder: ValueHolder) {
    }

    /**
     * The event is read and discarded; an argument that is not an EventHolder fails with
     * ClassCastException.
     */
    override fun accept(holder: Any?) {
        (holder as EventHolder).event
    }

    /**
     * Returns one built context per transport context that has at least one event; DISTINCT keeps
     * a context with many events from appearing more than once.
     */
    override fun apply(db: Any?): Any {
        val database = db as SQLiteDatabase
        val cursor =
            database.rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                arrayOf<String>()
            )
        val result = mutableListOf<Any>()
        try {
            while (cursor.moveToNext()) {
                val builder = TransportContexts.builder()
                // Column indexes follow the SELECT order: 1 is backend_name, 2 is priority, 3 is
                // extras.
                builder.setBackendName(cursor.getString(1))
                builder.priority = PriorityCodes.fromCode(cursor.getInt(2))
                val base64 =
                    cursor.getString(3)
                // Extras are stored as Base64 text and decoded with flag 0 (Base64.DEFAULT); a
                // NULL column gives null extras instead of a decode error.
                builder.extras = if (base64 == null) null else Base64.decode(
                    base64,
                    0
                )
                result.add(builder.build())
            }
        } finally {
            // The finally block closes the cursor even when a build or a Base64 decode throws, for
            // example IllegalArgumentException on malformed text.
            cursor.close()
        }
        // An empty list comes back when no event references any context.
        return result
    }

    override fun applyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Each branch reads the system bar insets, edits the margins, reassigns the params and
        // returns the insets unconsumed. The cast must match the parent: modes 2, 3 and 4 expect
        // ConstraintLayout params, the rest expect CoordinatorLayout params, and a mismatch throws
        // ClassCastException.
        when (mode) {
            0 -> {
                val systemBars =
                    insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                    )
                val params =
                    view.layoutParams as CoordinatorLayout.LayoutParams
                params.let {
                    // Converts 24dp to pixels and truncates; at density 2.75 this is 66px, so a
                    // 48px bottom inset gives a 114px margin.
                    val pixel24 = (24 * Resources.getSystem().displayMetrics.density).toInt()
                    it.bottomMargin = systemBars.bottom + pixel24
                    // Reassigning layoutParams requests a new layout, so the changed margin takes
                    // effect.
                    view.layoutParams = it
                }
                // Return CONSUMED if you don't want the window insets to keep being
                // passed down to descendant views.
                return insets
            }

            1 -> {
                val systemBars =
                    insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                    )
                val params =
                    view.layoutParams as CoordinatorLayout.LayoutParams
                params.let {
                    // The margin equals the top inset exactly, replacing any top margin the view
                    // had before.
                    it.topMargin = systemBars.top
                    view.layoutParams = it
                }
                // Return CONSUMED if you don't want the window insets to keep being
                // passed down to descendant views.
                return insets
            }

            2 -> {
                val systemBars =
                    insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                    )
                val params =
                    view.layoutParams as ConstraintLayout.LayoutParams
                params.let {
                    // Adds a 16dp gap; at density 3.0 it is 48px, so a 63px bottom inset gives
                    // 111px.
                    val pixel16 = (16 * Resources.getSystem().displayMetrics.density).toInt()
                    it.bottomMargin = systemBars.bottom + pixel16
                    view.layoutParams = it
                }
                // Return CONSUMED if you don't want the window insets to keep being
                // passed down to descendant views.
                return insets
            }

            3 -> {
                val systemBars =
                    insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                    )
                val params =
                    view.layoutParams as ConstraintLayout.LayoutParams
                params.let {
                    val pixel24 = (24 * Resources.getSystem().displayMetrics.density).toInt()
                    it.bottomMargin = systemBars.bottom + pixel24
                    view.layoutParams = it
                }
                // Return CONSUMED if you don't want the window insets to keep being
                // passed down to descendant views.
                return insets
            }

            4 -> {
                val systemBars =
                    insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                    )
                val params =
                    view.layoutParams as ConstraintLayout.LayoutParams
                params.let {
                    val pixel24 = (24 * Resources.getSystem().displayMetrics.density).toInt()
                    // Unlike mode 1, the top margin gets an extra 24dp beyond the inset.
                    it.topMargin = systemBars.top + pixel24
                    view.layoutParams = it
                }
                // Return CONSUMED if you don't want the window insets to keep being
                // passed down to descendant views.
                return insets
            }

            // Modes 8 and 23 and the else branch do the same as mode 1.
            8 -> {
                val systemBars =
                    insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                    )
                val params =
                    view.layoutParams as CoordinatorLayout.LayoutParams
                params.let {
                    it.topMargin = systemBars.top
                    view.layoutParams = it
                }
                // Return CONSUMED if you don't want the window insets to keep being
                // passed down to descendant views.
                return insets
            }

            23 -> {
                val systemBars =
                    insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                    )
                val params =
                    view.layoutParams as CoordinatorLayout.LayoutParams
                params.let {
                    it.topMargin = systemBars.top
                    view.layoutParams = it
                }
                // Return CONSUMED if you don't want the window insets to keep being
                // passed down to descendant views.
                return insets
            }

            else -> {
                val systemBars =
                    insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                    )
                val params =
                    view.layoutParams as CoordinatorLayout.LayoutParams
                params.let {
                    it.topMargin = systemBars.top
                    view.layoutParams = it
                }
                // Return CONSUMED if you don't want the window insets to keep being
                // passed down to descendant views.
                return insets
            }
        }
    }

    /**
     * The result is read only after isSuccessful is checked, because Task.getResult throws on a
     * failed task.
     */
    override fun then(task: Task<Any>): Any {
        if (task.isSuccessful) {
            val reportSession =
                task.result as CrashReportSession
            Logger.DEFAULT
                .info("Crashlytics report successfully enqueued to DataTransport: " + reportSession.sessionId)
            val reportFile =
                reportSession.reportFile
            // File.delete reports failure by returning false instead of throwing, so a failed
            // delete only logs a warning and the method still returns true.
            if (reportFile.delete()) {
                Logger.DEFAULT.info("Deleted report file: " + reportFile.path)
            } else {
                Logger.DEFAULT.warning("Crashlytics could not delete report file: " + reportFile.path, null)
            }
            return true
        }
        Log.w(
            "FirebaseCrashlytics",
            "Crashlytics report could not be enqueued to DataTransport",
            task.exception
        )
        return false
    }

    companion object {
        @JvmStatic
        @JvmName("getBitmapConfig")
        fun getBitmapConfig(): Bitmap.Config {
            // RGBA_F16 stores each channel as a 16-bit float, 8 bytes per pixel.
            return Bitmap.Config.RGBA_F16
        }

        @JvmStatic
        @JvmName("getTopicsManagerClass")
        fun getTopicsManagerClass(): Class<TopicsManager> {
            // Only the class literal is returned; no TopicsManager instance is created.
            return TopicsManager::class.java
        }

        @JvmStatic
        @Throws(IOException::class)
        fun checkContentLengthMismatch(streamLength: Int, contentLength: Long) {
            // Throws on every call; contentLength 100 and streamLength 80 give "Content-Length
            // (100) and stream length (80) disagree".
            throw IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree")
        }

        @JvmStatic
        fun throwInvalidTypeForContextElement(any: Any?, message: String) {
            // The value is appended straight after message with no separator; a null value prints
            // as "null".
            throw IllegalStateException(
                message + any
            )
        }

        @JvmStatic
        fun throwInvalidKm(message: Any) {
            throw IllegalArgumentException(
                message.toString()
            )
        }

        @JvmStatic
        fun throwPowMissing(
            message: Any?,
            message2: Any?,
            message3: Any?,
            e: Throwable?,
        ) {
            // The leading "" makes the expression a string concatenation, so null parts print as
            // "null"; e becomes the cause.
            throw IllegalStateException(
                "" + message + message2 + message3, e
            )
        }

        @JvmStatic
        fun throwUnreachableBipiError(value: Any?, value2: Any?, message: String) {
            // Both values are appended to message with no separator before the exception is
            // thrown.
            throw DecodeException(
                message + value + value2, 0
            )
        }

        @JvmStatic
        fun throwNoTopicNoReinjectionFound(value: Int, message: String) {
            throw IllegalStateException(
                message + value
            )
        }

        @JvmStatic
        fun throwIllegalStateForValue(value: Any?, message: String) {
            throw IllegalStateException(
                message + value
            )
        }

        @JvmStatic
        fun throwFxaiaDismiss(message: String?) {
            // The message is passed through unchanged and may be null.
            throw NoSuchElementException(message)
        }

        @JvmStatic
        fun trySnapshotVpsDefaults(
            message: String,
            message2: Any?,
            message3: Any?,
            message4: Any?,
        ) {
            throw IllegalStateException(
                message + message2 + message3 + message4
            )
        }

        @JvmStatic
        fun throwUpdTypeError(message: String, value: Any?, message2: Any?, message3: Any?) {
            // A closing parenthesis is appended after the last part.
            throw ValidationException(
                message + value + message2 + message3 + ')'
            )
        }

        @JvmStatic
        fun throwLomEmpty(builder: StringBuilder, value: Any?) {
            // The caller's builder is changed before the throw, so it keeps the appended ", " and
            // value.
            builder.append(", ")
            builder.append(value)
            throw IllegalStateException(
                builder.toString()
            )
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun createFileInputStream(any: Any?, message: String) {
            // Opens nothing: every call throws FileNotFoundException with message followed by any.
            throw FileNotFoundException(
                message + any
            )
        }
    }
}
