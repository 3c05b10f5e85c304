/*
 * Collects stateless helpers that the app's screens call directly. They turn second counts and
 * Calendar values into display or storage strings, parse stored date strings back, convert dp to
 * pixels, and style views, charts, spans and activity transitions. Dates travel in one storage
 * format, "yyyy-MM-dd HH:mm": getDateLine, getDateToDB and getNowToDb write it and getCalendarTime
 * reads it. The elapsed-time helpers use that format against the "mypref" SharedPreferences file.
 * Other shared state lives in view tags and in coroutine Jobs returned to callers.
 */
package taltelin.breathing.prana.meditate.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import taltelin.breathing.prana.meditate.R

object MUtils {
    /**
     * Picks the widest unit that fits. 0 gives "00:00". Up to 60 seconds stays in seconds, so 60
     * reads as 60 seconds. Whole minutes drop the seconds part, and anything else combines both,
     * e.g. 125 gives 2 minutes and 5 seconds.
     */
    fun getTimeWriteNamed(context:Context, seconds: Int): String {
        if (seconds == 0) return "00:00"
        if (seconds <= 60) return "$seconds " + context.getString(R.string.secAverage)
        val restSec = seconds % 60
        if (restSec == 0) return "${seconds/60} " + context.getString(R.string.minAverage)
        return "${seconds/60} " + context.getString(R.string.minAverage) + " " + restSec+" " + context.getString(R.string.secAverage)
    }
    /**
     * Unlike getTimeWriteNamed, the seconds branch is strictly below 60, so 60 already reads as
     * one minute. 0 gives "0" with the short seconds label instead of "00:00".
     */
    fun getTimeWriteNamedShort(context:Context, seconds: Int): String {
        if (seconds < 60) return "$seconds " + context.getString(R.string.secShort)
        val restSec = seconds % 60
        if (restSec == 0) return "${seconds/60} " + context.getString(R.string.minShort)
        return "${seconds/60} " + context.getString(R.string.minShort) + " " + restSec+" " + context.getString(R.string.secShort)
    }
    /**
     * Past 60 seconds it switches to a zero-padded mm:ss clock, e.g. 125 gives "02:05". Locale.US
     * keeps the digits ASCII whatever the device locale.
     */
    fun getTimeWriteShorter(context:Context, seconds: Int): String {
        if (seconds == 0) return "00:00"
        if (seconds <= 60) return "$seconds " + context.getString(R.string.secShort)
        return String.format(Locale.US, "%02d:%02d", seconds/60, seconds%60)
    }
    /**
     * Rounds to whole minutes, and exactly 30 leftover seconds rounds down: 90 gives 1, 91 gives
     * 2, 29 gives 0.
     */
    fun getTimeWriteAppendToMinGetMib(seconds: Int): Int {
        val restSec = seconds % 60
        val min = seconds / 60
        return if (restSec > 30) min + 1
        else min
    }

    /**
     * Uses the same rounding as getTimeWriteAppendToMinGetMib, but only for totals above 60
     * seconds. 150 gives "2" minutes and 151 gives "3", while 45 stays in seconds.
     */
    fun getTimeWriteAppendToMin(context: Context, seconds: Int): String {
        val restSec = seconds % 60
        val min = seconds / 60
        val minToWrite = if (restSec > 30) min + 1
        else min
        return if (seconds == 0) "00:00"
        else if (seconds <= 60) "$seconds " + context.getString(R.string.secAverage)
        else "$minToWrite " + context.getString(R.string.minAverage)
    }
    /**
     * Number formatting comes from getFloatValue, so at most one decimal shows and non-positive
     * input prints "0".
     */
    fun getSecondsWrite(context: Context, sec: Float): String {
        return getFloatValue(sec)+ " " + context.getString(R.string.secAverage)
    }

    /**
     * With withoutMin set, totals up to 60 return as a bare number. Otherwise minutes are not
     * capped, so 6000 seconds gives "100:00".
     */
    fun getTimeWrite(seconds: Int, withoutMin: Boolean = false): String {
        return if (seconds == 0) "00:00"
        else if (withoutMin && seconds <= 60) seconds.toString()
        else String.format(Locale.US, "%02d:%02d", seconds/60, seconds%60)
    }
    /**
     * Uses the system-wide display density, not a Context's, and truncates: 10 dp at density 2.625
     * is 26.25, returned as 26.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
    /**
     * The JvmName is required because the dp property getter already compiles to a static
     * getDp(int), which would clash with this function.
     */
    @JvmName("dpToPxInt") fun getDp(dp: Int): Int = dpToPx(dp)

    // Callers pass the receiver as an argument: MUtils.overrideOpen(activity) and the like.
    @JvmName("overrideOpenOf") fun overrideOpen(activity: Activity) = activity.overrideOpen()
    /**
     * Each wrapper and its extension would compile to the same static signature with the Activity
     * or View first, hence the distinct JvmNames. applyInsetMargin here takes the defaults of no
     * extra margin and system bar insets.
     */
    @JvmName("overrideCloseOf") fun overrideClose(activity: Activity) = activity.overrideClose()
    @JvmName("overrideCloseLeftOf") fun overrideCloseLeft(activity: Activity) = activity.overrideCloseLeft()
    @JvmName("enableTransparentEdgeToEdgeOf") fun enableTransparentEdgeToEdge(activity: Activity) = activity.enableTransparentEdgeToEdge()
    @JvmName("applyInsetMarginOf") fun applyInsetMargin(view: View, edge: InsetEdge) = view.applyInsetMargin(edge)

    /**
     * Lets the window draw behind the status and navigation bars with transparent colors. Below
     * Android R it uses the legacy layout flags; from R on it turns off decor fitting. Content
     * then needs insets applied, for example with applyInsetMargin.
     */
    fun Activity.enableTransparentEdgeToEdge() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The window must draw system bar backgrounds for the bar colors set next to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // The ?. skips this when the decor view has no insets controller.
            window.decorView.windowInsetsController?.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    enum class InsetEdge { TOP, BOTTOM }

    /**
     * Installs an insets listener that sets, rather than adds to, the chosen margin on each
     * dispatch. Repeated dispatches therefore never accumulate, but any margin from the layout is
     * replaced.
     */
    fun View.applyInsetMargin(
        edge: InsetEdge,
        extra: Int = 0,
        types: Int = WindowInsetsCompat.Type.systemBars()
    ) {
        // Checked at call time. Missing or non-margin layout params throw IllegalArgumentException
        // here instead of failing inside the listener later.
        require(layoutParams is ViewGroup.MarginLayoutParams) { "View must have ViewGroup.MarginLayoutParams" }
        // A view keeps one such listener, so this replaces any set earlier.
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val sys = insets.getInsets(types)
            val addSysPx = when (edge) {
                InsetEdge.TOP -> sys.top
                InsetEdge.BOTTOM -> sys.bottom
            }
            // extra is in dp and converted here. For example, a 63 px bar plus 8 dp at density
            // 2.625 gives 63 + 21 = 84 px.
            val newMarginPx = addSysPx + extra.dp
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            when (edge) {
                InsetEdge.TOP -> lp.topMargin = newMarginPx
                InsetEdge.BOTTOM -> lp.bottomMargin = newMarginPx
            }
            // Reassigning the params requests a layout so the new margin is applied.
            v.layoutParams = lp
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
    }

    /**
     * Repeating the call with the same helper changes nothing, and a different SnapHelper replaces
     * the earlier one, since a RecyclerView holds a single fling listener.
     */
    fun RecyclerView.attachSnapHelperOnce(helper: SnapHelper) {
        val current = onFlingListener
        // Leave foreign fling listeners and an already attached helper untouched
        if (current === helper || (current != null && current !is SnapHelper)) return
        Log.d("sosmexx", "att")
        (current as? SnapHelper)?.attachToRecyclerView(null)
        helper.attachToRecyclerView(this)
    }

    /**
     * Empty text is filled at once and equal text is left alone. Otherwise the old text fades out
     * over 200 ms, and the new text appears at full opacity when the fade ends, without a fade-in.
     */
    fun animateTextChange(textView: TextView, text: String) {
        if (textView.text.isEmpty()) {
            textView.text = text
            return
        }
        if (textView.text.toString() != text) {
            val fadeOut = AlphaAnimation(1f, 0f)
            fadeOut.duration = 200L
            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    // AlphaAnimation does not change the alpha property, so this only ensures the
                    // view is opaque when the new text appears.
                    textView.alpha = 1f
                    textView.text = text
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            textView.startAnimation(fadeOut)
        }
    }

    /**
     * From Android 14, overrideActivityTransition registers the close transition for later
     * closings of this activity. Older versions use overridePendingTransition, which only affects
     * the next transition and must follow finish or startActivity directly.
     */
    fun Activity.overrideClose() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.from_left_new,
                R.anim.right_out_new
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
        }
    }
    /**
     * Same version split as overrideClose, but registered for opening, with from_right_new and
     * left_out_new.
     */
    fun Activity.overrideOpen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.from_right_new,
                R.anim.left_out_new
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
    /**
     * Registers a close transition using the same animation pair as overrideOpen.
     */
    fun Activity.overrideCloseLeft() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.from_right_new,
                R.anim.left_out_new
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
    /**
     * Each private formatter below returns "" on any exception, so getDateLine callers get an
     * empty string instead of a crash. This one gives the locale's medium date with the year.
     */
    private fun getDMY(date: Calendar): String{
        return try {
            DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(date.time)
        } catch (e: Exception){
            ""
        }
    }

    /**
     * A locale whose medium formatter is not a SimpleDateFormat fails the cast in
     * getMediumDateInstanceWithoutYears and ends here as "".
     */
    private fun getDM(date: Calendar): String {
        return try {
            getMediumDateInstanceWithoutYears().format(date.time)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The 12- or 24-hour style follows the Locale, not the device setting that is24 reads.
     */
    private fun getT(date: Calendar): String {
        return try {
            DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(date.time)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Joins the yearless date and the short time with ", ".
     */
    private fun getDMT(date: Calendar): String {
        return try {
            val formatDate = getMediumDateInstanceWithoutYears().format(date.time)
            val formatTime = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(date.time)
            "$formatDate, $formatTime"
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * LLLL is the standalone month name, and its first letter is uppercased because some locales
     * give it in lowercase. Without its own try, any failure here is caught by getDateLine.
     */
    private fun getMY(date: Calendar): String{
        val month = SimpleDateFormat("LLLL, yyyy", Locale.getDefault()).format(date.time)
        if (month.isEmpty()) return ""
        return month.substring(0,1).uppercase(Locale.getDefault()) + month.substring(1)
    }

    /**
     * Builds a fresh formatter on each call and rewrites its localized pattern, so the result
     * varies with the device locale.
     */
    private fun getMediumDateInstanceWithoutYears(): DateFormat {
        val df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()) as SimpleDateFormat
        val p = df.toPattern()
        // Strip the year part together with its surrounding separators from the localized pattern
        val s = p.replace("([^\\p{Alpha}']|('[\\p{Alpha}]+'))*y+([^\\p{Alpha}']|('[\\p{Alpha}]+'))*".toRegex(), "")
        // For example, a pattern such as "MMM d, y" loses ", y" and becomes "MMM d". A quoted word
        // beside the year goes with it.
        df.applyPattern(s)
        return df
    }

    /**
     * Walks seven consecutive days from a fixed calendar day and collects each short weekday name
     * in the device locale. The list therefore starts at that day's weekday, not at the locale's
     * first day of the week.
     */
    fun getWeekDays(): ArrayList<String>{
        val date = MUtils.getCalendarTime("")
        date.set(Calendar.YEAR, 2018)
        date.set(Calendar.MONTH, 0)
        date.set(Calendar.DAY_OF_MONTH, 1)
        var days = arrayListOf<String>()
        for (i in 0..6){
            val s: String = date.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
            days.add(s)
            date.add(Calendar.DATE, 1)
        }
        return days
    }
    /**
     * Same "yyyy-MM-dd HH:mm" format that getCalendarTime parses and DateType.DB writes.
     */
    fun getDateToDB(): String{
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date = Date()
        return formatter.format(date)
    }
    /**
     * Parses like getCalendarTime, then moves to midnight, so values from the same day compare
     * equal.
     */
    fun getCalendarDate(date: String?): Calendar{
        var c = getCalendarTime(date)
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.clear(Calendar.MINUTE)
        c.clear(Calendar.SECOND)
        c.clear(Calendar.MILLISECOND)
        return c
    }
    /**
     * Never throws and never returns null. Null or empty input gives now. A string with both a
     * space and a dash parses as date and time, and one with only a dash as a date at midnight. A
     * parse failure falls back to now.
     */
    fun getCalendarTime(date: String?): Calendar{
        var c = Calendar.getInstance()
        try {
            if (date!=null && date!="") {
                // A non-empty string without a dash matches no branch and keeps the current time
                // from getInstance.
                if (date.contains(" ") && date.contains("-")) {
                    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
                    c.time = formatter.parse(date)
                } else if (date.contains("-")) {
                    val formatter = SimpleDateFormat("yyyy-MM-dd")
                    c.time = formatter.parse(date)
                    c.set(Calendar.HOUR_OF_DAY, 0)
                    c.clear(Calendar.MINUTE)
                }
            } else c.time = Date()

        } catch (e: Exception){
            c.time = Date()
        }
        // Cleared on every path, so all results sit on whole minutes.
        c.clear(Calendar.SECOND)
        c.clear(Calendar.MILLISECOND)
        return c
    }
    enum class DateType {
        DB, DB_DATEONLY, SHOW, SHOW_TIME, TIME, DTMON, MON_YEAR
    }
    /**
     * The DB format round-trips through getCalendarTime. Any formatter exception ends as "".
     */
    fun getDateLine(calendar: Calendar, delim: DateType): String{
        val date = calendar.time
        return try {
            return when (delim){
                DateType.DB -> {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
                    sdf.format(date)
                }
                DateType.DB_DATEONLY -> {
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    sdf.format(date)
                }
                DateType.SHOW -> getDMY(calendar)
                DateType.SHOW_TIME -> getDMT(calendar)
                DateType.TIME -> getT(calendar)
                DateType.DTMON -> getDM(calendar)
                DateType.MON_YEAR -> getMY(calendar)
            }
        } catch (e: Exception){
            ""
        }
    }

    fun toast(context: Context, text: String){
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    /**
     * Returns 90% of the display width in pixels, e.g. 972 for a 1080 px display.
     */
    fun getDialogWidth(activity: Activity): Int{
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return (0.9 *size.x).toInt()
    }
    /**
     * Posted so it runs after the pending layout. It does nothing when the list is detached, lacks
     * a layout manager or items, or has no snap view. Otherwise it jumps the remaining snap
     * distance without animation.
     */
    fun snapToCenter(rv: RecyclerView, snapHelper: SnapHelper) {
        rv.post {
            if (!rv.isAttachedToWindow) return@post
            val lm = rv.layoutManager ?: return@post
            if ((rv.adapter?.itemCount ?: 0) == 0) return@post
            val snapView = snapHelper.findSnapView(lm) ?: return@post
            val diff = snapHelper.calculateDistanceToFinalSnap(lm, snapView) ?: return@post
            if (diff[0] != 0 || diff[1] != 0) rv.scrollBy(diff[0], diff[1])
        }
    }

    enum class TimaPassedFromStart {
        days, hours, minutes, seconds
    }

    /**
     * True once at least value units have passed since the time stored under key. For an unset
     * key, the first call stores now and compares 0, so it is false for any positive value.
     */
    fun timaPassedFromStart(
        context: Context,
        key: String,
        timaPassedFromStart: TimaPassedFromStart,
        value: Int
    ): Boolean{
        return timePassedFromStartTime(context, key, timaPassedFromStart) >= value
    }

    /**
     * Subtracts the stored time from now and divides down with integer division. For example, 25
     * hours ago gives 1 day, 25 hours or 1500 minutes. An unset key gets the current time written
     * as a side effect and reports 0.
     */
    fun timePassedFromStartTime(
        context: Context,
        key: String,
        timaPassedFromStart: TimaPassedFromStart
    ): Int {
        val sharedPref = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        val passedString = sharedPref.getString(key, "")
        return if (passedString!="" && passedString!=null){
            // An unreadable stored value parses as now, so it reports 0 and the key is not
            // rewritten.
            val c = MUtils.getCalendarTime(passedString)
            val dif = ((MUtils.getCalendarTime("").timeInMillis - c.timeInMillis) / 1000).toInt()
            when (timaPassedFromStart) {
                TimaPassedFromStart.days -> dif/60/60/24
                TimaPassedFromStart.hours -> dif/60/60
                TimaPassedFromStart.minutes -> dif/60
                else -> dif
            }
        }
        else{
            setTimaPassedFromStart(context, key)
            0
        }
    }

    fun getNowToDb():String{
        return SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
    }
    /**
     * Overwrites any earlier value. apply writes asynchronously, but later reads in this process
     * already see it.
     */
    fun setTimaPassedFromStart(context: Context, key: String?){
        val sharedPref = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        sharedPref.edit().putString(key, getNowToDb()).apply()
    }
    /**
     * The authority must match a FileProvider declared with the ".provider" suffix. getUriForFile
     * throws IllegalArgumentException for files outside its configured paths.
     */
    fun getFileUri(activity: Activity, file: File): Uri{
        return FileProvider.getUriForFile(activity, activity.applicationContext.packageName+".provider", file)
    }

    /**
     * Integer division: 600 over 100 circles gives 6 and 50 over 100 gives 0. Zero circles gives 0
     * instead of dividing by zero.
     */
    fun getCycleLength(length: Int, circles: Int): Int = if (circles!=0) length/circles else 0
    fun getBreathePerMin(length: Int, circles: Int): Float{
        val cycleLength = getCycleLength(length, circles)
        // A cycle length of 6 gives 60 / 6 = 10. Zero returns 0 instead of infinity.
        return if (cycleLength==0) 0f else 60f/cycleLength
    }
    /**
     * Keeps at most one decimal and drops a trailing zero, e.g. 4.0 gives "4" and 4.56 gives
     * "4.6". Locale.US makes the separator a dot.
     */
    fun getFloatValue (value: Float): String{
        if (value<=0) return "0"
        return DecimalFormat("#.#", DecimalFormatSymbols(Locale.US)).format(value)
    }

    /**
     * Scales both axes from 1 to scale and back in an endless loop until stopPulseAnimation or
     * another start cancels it.
     */
    fun View.startPulseAnimation(
        scale: Float = 1.05f,
        duration: Long = 1200L
    ) {
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scale, 1f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scale, 1f)

        (getTag(R.id.pulse_animator_tag) as? ValueAnimator)?.cancel()
        val animator = ObjectAnimator.ofPropertyValuesHolder(this, scaleX, scaleY).apply {
            this.duration = duration
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
        // Only the latest animator is kept under the tag; any earlier one is cancelled before a
        // new one starts.
        setTag(R.id.pulse_animator_tag, animator)
        Log.d("PulseAnimation", "start")
    }
    /**
     * Cancels any pulse animator held in the tag and clears the tag. If none is stored, only the
     * clearing happens.
     */
    fun View.stopPulseAnimation() {
        (getTag(R.id.pulse_animator_tag) as? ValueAnimator)?.cancel()
        setTag(R.id.pulse_animator_tag, null)
        Log.d("PulseAnimation", "stop")
    }

    /**
     * Relaunches the app's launch activity in a fresh task that replaces the current one. Nothing
     * happens if the activity is finishing or there is no launch intent.
     */
    fun restart(activity: Activity) {
        if (!activity.isFinishing) {
            val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            intent?.apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(this)
            }
        }
    }

    /**
     * Sets GONE only when the fade ends, so the view keeps its layout space while fading.
     */
    fun View.hide(duration: Long = 300L) {
        animate()
            .alpha(0f)
            .setDuration(duration)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.GONE
                }
            })
    }
    /**
     * A hidden view starts at alpha 0 so it fades in. An already visible view animates from its
     * current alpha.
     */
    fun View.show(duration: Long = 300L) {
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        // setListener(null) is needed because animate() returns the view's single
        // ViewPropertyAnimator, which would otherwise keep hide's listener and set GONE after this
        // fade.
        animate()
            .alpha(1f)
            .setDuration(duration)
            .setInterpolator(DecelerateInterpolator())
            .setListener(null)
    }

    fun snack(context:Context, view: View, text: String){
        Snackbar.make(view, text, Snackbar.LENGTH_LONG)
                .setBackgroundTint(ContextCompat.getColor(context, R.color.snackBarBg))
                .setTextColor(ContextCompat.getColor(context, R.color.colorOnAccent))
                .show()
    }
    /**
     * Compares year and day of year with now in the default time zone and ignores the time of day.
     */
    fun Calendar.isToday(): Boolean {
        val today = Calendar.getInstance()
        return get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Returns true only on the first call for a key and stores false, so every later call returns
     * false.
     */
    fun isBooleanKey(context: Context, key: String): Boolean{
        val sharedPref = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
        val isFirstTime = sharedPref.getBoolean(key, true)
        if (isFirstTime) sharedPref.edit().putBoolean(key, false).apply()
        return isFirstTime
    }

    /**
     * Only ActivityNotFoundException is handled. The fallback is tried once through a recursive
     * call with no fallback of its own. If that finds no handler, or no fallback was given, a
     * toast reports the error.
     */
    fun openUrl(context: Context, url: String, fallbackUrl: String? = null) {
        try {
            // Прямое открытие
            context.startActivity(
                Intent(Intent.ACTION_VIEW, url.toUri())
            )
        } catch (e: ActivityNotFoundException) {
            if (fallbackUrl != null) { openUrl(context, fallbackUrl) }
            else MUtils.toast(context, context.getString(R.string.openLinkError))
        }
    }

    /**
     * The result lies from min inclusive to max exclusive. max must exceed min, since
     * Random.nextInt throws for a bound of zero or less.
     */
    fun getRandomNumber(min: Int, max: Int): Int {
        val rand = java.util.Random()
        return rand.nextInt(max - min) + min
    }
    /**
     * Restyles the given set in place as a thin white curve without values, fill or highlighting,
     * and returns the same instance.
     */
    fun prepareDataSetEmpty(context: Context, lineDataSet: LineDataSet): LineDataSet {
        lineDataSet.color = Color.WHITE
        lineDataSet.setCircleColor(Color.TRANSPARENT)
        lineDataSet.fillColor = Color.TRANSPARENT
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawHighlightIndicators(false)
        lineDataSet.isHighlightEnabled = false
        lineDataSet.lineWidth = 1f
        lineDataSet.circleRadius = 1f
        lineDataSet.circleHoleRadius = 0f
        lineDataSet.setDrawFilled(false)
        lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        return lineDataSet
    }
    /**
     * Builds a new set from the entries, colored from resColor, with a light accent fill and tap
     * highlighting but no indicator lines.
     */
    fun prepareDataSet(
        context: Context,
        lineChart: LineChart,
        dataT: ArrayList<Entry>,
        text: String,
        resColor: Int
    ): LineDataSet {
        val dataSet = LineDataSet(dataT, text)
        dataSet.color = ContextCompat.getColor(context, resColor)
        dataSet.setCircleColor(ContextCompat.getColor(context, resColor))
        dataSet.valueTextColor = ContextCompat.getColor(context, R.color.colorBody)
        dataSet.highLightColor = ContextCompat.getColor(context, R.color.colorAccent)
        dataSet.fillColor = ContextCompat.getColor(context, R.color.colorAccentLigtest)
        dataSet.lineWidth = 3f
        dataSet.circleRadius = 4f
        dataSet.setDrawCircleHole(false)
        dataSet.isHighlightEnabled = true
        dataSet.setDrawHighlightIndicators(false)
        dataSet.setDrawFilled(true)
        dataSet.setDrawValues(false)
        dataSet.valueTextSize = 13f
        // Uses the same curve mode as prepareDataSetEmpty, so sets drawn together look alike.
        dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        return dataSet
    }

    /**
     * Styles the chart without adding data. The left axis starts at 0 with dashed grid lines, the
     * right axis is hidden and the x axis sits at the bottom. Description, legend, double-tap zoom
     * and vertical scaling are all turned off.
     */
    fun prepareChart(context: Context, lc: LineChart){
        val leftAxis = lc.axisLeft
        leftAxis.textColor = ContextCompat.getColor(context, R.color.colorBody)
        leftAxis.axisMinimum = 0f
        leftAxis.xOffset = 10f
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(false)
        leftAxis.zeroLineWidth = 0f
        // A granularity of 1 keeps labels on whole-number steps, so zooming in does not repeat
        // them.
        leftAxis.granularity = 1f
        leftAxis.enableGridDashedLine(4f, 4f, 8f)
        leftAxis.gridColor = ContextCompat.getColor(context, R.color.colorHint)
        leftAxis.textSize = 11f

        val rightAxis = lc.axisRight
        rightAxis.isEnabled = false
        rightAxis.granularity = 1f
        rightAxis.axisMinimum = 0f

        val xAxis = lc.xAxis

        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = ContextCompat.getColor(context, R.color.colorBody)
        xAxis.granularity = 1f
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.textSize = 11f
        xAxis.setDrawAxisLine(false)
        lc.description = null
        val l = lc.legend
        l.isEnabled = false
        lc.setDoubleTapToZoomEnabled(false)
        lc.setScaleYEnabled(false)
        lc.isHighlightPerTapEnabled = true
    }

    /**
     * state1 and state2 are text appearance style resources. Each span covers only its own string,
     * e.g. "12" and " min" get spans over 0–2 and 2–6.
     */
    fun setSpan(context:Context, v1: String,state1: Int, v2: String,state2: Int ) : SpannableStringBuilder{
        var builder = SpannableStringBuilder()
        builder.append(v1)
        builder.setSpan(TextAppearanceSpan(context, state1),0,builder.length,0)
        val start2 = builder.length
        builder.append(v2)
        builder.setSpan(TextAppearanceSpan(context,state2), start2,builder.length,0)
        return builder
    }

    /**
     * Null input returns an empty Spanned and never reaches Html.fromHtml.
     */
    fun fromHtml(html: String?): Spanned {
        return if (html == null)
            SpannableString("")
        else
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Covers the whole string. An empty string gets a zero-length span.
     */
    fun setStrikeOutSpan(mystring: String): SpannableString{
        val spannableString = SpannableString(mystring)
        spannableString.setSpan(StrikethroughSpan(), 0, mystring.length, 0)
        return spannableString
    }

    fun setUnderlineSpan(mystring: String): SpannableString{
        val spannableString = SpannableString(mystring)
        spannableString.setSpan(UnderlineSpan(), 0, mystring.length, 0)
        return spannableString
    }
    /**
     * Follows the user's 12/24-hour setting, which the TIME format of getDateLine does not
     * consult.
     */
    fun is24(context: Context): Boolean{
        return android.text.format.DateFormat.is24HourFormat(context)
    }


    /**
     * parse reads only the leading "yyyy-MM-dd" and ignores trailing text, so stored "yyyy-MM-dd
     * HH:mm" strings work too. Null, empty or unparseable input gives "".
     */
    fun dateFormatForChart(date: String?, needMon: Boolean): String{
        if (date==null || date=="") return ""
        return try{
            val d = SimpleDateFormat("yyyy-MM-dd").parse(date)
            val ss: String
            if (needMon){
                ss = SimpleDateFormat("MMM dd").format(d)
            } else {
                ss = SimpleDateFormat("dd").format(d)
            }
            ss
        } catch (e: Exception){
            ""
        }
    }

    /**
     * Same truncating conversion as dpToPx, but it uses the given context's density and accepts
     * fractional dp.
     */
    fun pxFromDp(context: Context, dp: Float): Int{
        val metrics = context.resources.displayMetrics
        return (dp * metrics.density).toInt()
    }

    /**
     * Replaces the button's foreground with the shine drawable and returns a Job that starts one
     * sweep per interval. Cancelling the Job stops new sweeps but leaves the foreground set and
     * lets a running sweep finish. The scope must run on the main thread, because the animators
     * touch the view.
     */
    fun MaterialButton.startAutoShine(
        interval: Long = 4000,
        duration: Long = 1100,
        scope: CoroutineScope
    ): Job {
        val shinyDrawable = ContextCompat.getDrawable(context, R.drawable.button_blink)!!
        foreground = shinyDrawable

        return scope.launch {
            while (isActive) {
                val animator = ObjectAnimator.ofFloat(0f, 1f).apply {
                    this.duration = duration
                    addUpdateListener {
                        val progress = it.animatedValue as Float
                        val width = (this@startAutoShine.width * 0.5f).toInt()
                        // Sweep the shine from fully left of the button to its right edge
                        val offsetX = ((this@startAutoShine.width + width) * progress - width).toInt()
                        shinyDrawable.setBounds(offsetX, 0, offsetX + width, this@startAutoShine.height)
                        this@startAutoShine.invalidate()
                    }
                }
                animator.start()
                // The delay counts from each sweep's start, so a duration longer than interval
                // makes sweeps overlap on the one drawable.
                delay(interval)
            }
        }
    }
}
