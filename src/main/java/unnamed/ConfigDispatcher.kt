/*
 * Implements several callback interfaces in one class whose constructor-supplied mode picks the
 * behavior of the methods that branch on it: create chooses a registrar factory,
 * onApplyWindowInsets chooses margin or padding handling, and get chooses between a message string
 * and the current year. The companion holds shared preset instances and static helpers that read a
 * configuration value, cast to TopicsManager, or throw exceptions with built messages. apply,
 * createExtractors and the result and failure callbacks ignore mode.
 */
package unnamed

import android.adservices.topics.TopicsManager
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import com.google.firebase.datatransport.TransportRegistrar
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ConfigDispatcher(@JvmField val mode: Int) : ValueMapper, FailureListener,
    ResultCallback, ValueSupplier,
    ComponentCreator, ExtractorSource, InsetsListener {

    /**
     * Presets are built once at class load and can be shared, because the only state is the
     * immutable mode.
     */
    companion object {
        @JvmField
        val MODE_9 = ConfigDispatcher(9)
        @JvmField
        val MODE_10 = ConfigDispatcher(10)
        @JvmField
        val MODE_11 = ConfigDispatcher(11)
        @JvmField
        val MODE_12 = ConfigDispatcher(12)
        @JvmField
        val MODE_13 = ConfigDispatcher(13)

        @JvmStatic
        fun fontWeightAdjustment(configuration: Configuration): Int {
            return configuration.fontWeightAdjustment
        }

        @JvmStatic
        fun asTopicsManager(o: Any?): TopicsManager {
            return o as TopicsManager
        }

        @JvmStatic
        fun throwWriteFailure(i: Int, o: Int) {
            // toChar turns the code into a character, so 65 appears as 'A' in the message.
            throw ArrayIndexOutOfBoundsException("Failed writing ${i.toChar()} at index $o")
        }

        @JvmStatic
        fun throwWithNumber(i: Int, sb: StringBuilder) {
            // The number is appended to the caller's builder, which stays changed after the throw.
            sb.append(i)
            throw IllegalArgumentException(sb.toString())
        }

        @JvmStatic
        fun throwUtf8LengthOverflow(j: Long) {
            throw IllegalArgumentException("UTF-8 length does not fit in int: $j")
        }

        @JvmStatic
        fun throwConcatenated(o1: Any?, o2: Any?, i: Int, o3: Any?, i2: Int) {
            // Values are joined with no separators, so ("a", "b", 1, "c", 2) gives "ab1c2".
            throw IllegalArgumentException("$o1$o2$i$o3$i2")
        }

        @JvmStatic
        fun throwUnsupported(o: Any?, s: String) {
            // The message is the string s followed by o.
            throw UnsupportedOperationException(s + o)
        }

        @JvmStatic
        fun throwFormattedIndexError(s: String, ob: Array<Any?>) {
            // String.format uses the default locale, so number formatting in the message can
            // differ by device.
            throw ArrayIndexOutOfBoundsException(String.format(s, *ob))
        }

        @JvmStatic
        fun rethrowAsRuntime(e: Throwable) {
            throw RuntimeException(e)
        }

        @JvmStatic
        fun rethrowAsIllegalState(e: Throwable) {
            throw IllegalStateException(e)
        }
    }

    override fun apply(obj: Any?): Any? {
        // Any other type throws ClassCastException.
        return (obj as ResultHolder).value
    }

    override fun createExtractors(): Array<StreamExtractor> {
        // A new array and extractor are built on each call.
        return arrayOf<StreamExtractor>(
            PacketStreamExtractor(
                1,
                1,
                ParserFactories.DEFAULT,
                TimestampShifter(0L),
                ReaderFactory(0, ItemList.EMPTY, 4)))
    }

    override fun create(q: ComponentLookup): Any? {
        // Only 15 and 16 have their own factories; every other mode, including the 9 to 13
        // presets, uses a.
        return when (mode) {
            15 -> TransportRegistrar.c(q)
            16 -> TransportRegistrar.b(q)
            else -> TransportRegistrar.a(q)
        }
    }

    override fun onActivityResult(result: Any?) {
        // The result is ignored.
    }

    override fun onApplyWindowInsets(
        view: View, insets: WindowInsetsCompat
    ): WindowInsetsCompat? {
        // Each branch returns the insets unchanged, so child views still receive them.
        when(mode){
            4->{
                val systemInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                // Converts 16dp with the system display density; at density 2.0 that is 32px, so a
                // bottom inset of 48 gives a margin of 80.
                val extra =
                    (16f * Resources.getSystem().displayMetrics.density).toInt()
                layoutParams.bottomMargin = systemInset.bottom + extra
                // Assigning the params back makes the view request a new layout.
                view.layoutParams = layoutParams
                return insets
            }

            // Keeps the left, top and right padding and sets the bottom to the inset plus 20dp.
            6->{
                val systemInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    systemInset.bottom + (20f * Resources.getSystem().displayMetrics.density).toInt()
                )
                return insets
            }
            7->{
                val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = statusBars.top
                view.layoutParams = layoutParams
                return insets
            }
        }

        // Mode 7 and every unlisted mode set the top margin to the system bars' top inset.
        val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = statusBars.top
        view.layoutParams = layoutParams
        return insets
    }

    override fun onFailure(e: Exception) {
        // Failures are ignored.
    }

    override fun get(): Any {
        return when (mode) {
            // Mode 28 returns a text message rather than a number.
            28 -> "Manifest permission not found: android.permission.ACCESS_NETWORK_STATE. Check the integration."
            else -> {
                // Falls back to fixed locale and time zone if the default calendar cannot be created.
                val instance = try {
                    // If the default calendar throws, Locale.US is tried, then GMT with Locale.US.
                    val cal = Calendar.getInstance()
                    cal
                } catch (e: Throwable) {
                    try {
                        Calendar.getInstance(Locale.US)
                    } catch (e1: Throwable) {
                        Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US)
                    }
                }
                // The year comes back as a boxed Int.
                instance.get(Calendar.YEAR)
            }
        }
    }
}
