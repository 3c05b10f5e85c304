/*
 * Static UI helpers: text fades, edge-to-edge window setup and insets, date parsing and
 * formatting, localized duration labels, line-chart styling, link opening and elapsed-time checks.
 * Dates move between methods as "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" strings that formatCalendar and
 * getElapsedUnits write and parseDateOrNow reads back, falling back to the current time on
 * anything it cannot parse. State lives outside the class: elapsed-time start points sit in the
 * "mypref" SharedPreferences file, and each view's running pulse animator sits in a view tag.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.DashPathEffect;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.StatisticsActivity;

public final class UiHelper {
    /**
     * An empty view gets the text directly and unchanged text is left alone, so only a real change
     * starts the 200 ms fade-out, with the new string handed to TextFadeListener.
     */
    public static void animateTextChange(TextView textView, String str) {
        str.getClass();
        CharSequence text = textView.getText();
        text.getClass();
        if (text.length() == 0) {
            textView.setText(str);
        } else if (!StringUtils.areEqual(textView.getText().toString(), str)) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(200L);
            alphaAnimation.setAnimationListener(new TextFadeListener(textView, str));
            textView.startAnimation(alphaAnimation);
        }
    }

    public static void applyInsetsListener(View view, InsetsEdges edges, int flags) {
        // Bit 2 of flags picks 0, otherwise 16, as the value given to MarginInsetsListener.
        int i = (flags & 2) != 0 ? 0 : 16;
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            MarginInsetsListener listener = new MarginInsetsListener(7, edges, i);
            WeakHashMap viewMap = ViewCompatState.viewMap;
            InsetsCompat.setOnApplyWindowInsetsListener(view, listener);
        } else {
            // Views without margin layout params get no listener; only this error call runs.
            com.appodeal.ads.o1.h("View must have ViewGroup.MarginLayoutParams");
        }
    }

    /**
     * Every API level gets status and navigation bar colors of 0, which is fully transparent.
     * Below 30 decor-view system-UI flags are set; from 30 on setLightStatusBars is passed false
     * and the insets controller's bar behavior is set when a controller exists.
     */
    public static void enableEdgeToEdge(Activity activity) {
        activity.getClass();
        int i = Build.VERSION.SDK_INT;
        if (i < 30) {
            activity.getWindow().getDecorView().setSystemUiVisibility(1792);
        }
        activity.getWindow().addFlags(Integer.MIN_VALUE);
        activity.getWindow().setStatusBarColor(0);
        activity.getWindow().setNavigationBarColor(0);
        if (i >= 30) {
            CursorUtils.setLightStatusBars(activity.getWindow(), false);
            WindowInsetsController windowInsetsController = activity.getWindow().getDecorView().getWindowInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.setSystemBarsBehavior(2);
            }
        }
    }

    /**
     * Parses like parseDateOrNow, then zeroes the hour and clears the minute, giving the start of
     * that day; empty or unparsable input gives the start of today.
     */
    public static Calendar parseDateAtMidnight(String str) {
        Calendar parseDateOrNow = parseDateOrNow(str);
        parseDateOrNow.set(11, 0);
        parseDateOrNow.clear(12);
        parseDateOrNow.clear(13);
        parseDateOrNow.clear(14);
        return parseDateOrNow;
    }

    /**
     * A space plus a dash selects the date-and-time pattern, a dash alone selects the date-only
     * pattern with hour and minute reset, and null or empty means now. Any other string keeps the
     * current time from Calendar.getInstance().
     */
    public static Calendar parseDateOrNow(String str) {
        Calendar calendar = Calendar.getInstance();
        try {
            if (str == null || str.equals("")) {
                calendar.setTime(new Date());
            } else if (StringsHelper.contains(str, " ", false) && StringsHelper.contains(str, "-", false)) {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(str));
            } else if (StringsHelper.contains(str, "-", false)) {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(str));
                calendar.set(11, 0);
                calendar.clear(12);
            }
        } catch (Exception unused) {
            // A parse failure falls back to now instead of throwing.
            calendar.setTime(new Date());
        }
        // Every result, fallbacks included, ends at minute precision.
        calendar.clear(13);
        calendar.clear(14);
        return calendar;
    }

    /**
     * Joins a localized date without year and a localized time with a comma. Any failure, such as
     * a default DateFormat that is not a SimpleDateFormat, returns an empty string.
     */
    public static String formatDateTime(Calendar calendar) {
        try {
            DateFormat dateFormatWithoutYear = getDateFormatWithoutYear();
            DateFormat timeFormat = DateFormat.getTimeInstance(3, Locale.getDefault());
            return dateFormatWithoutYear.format(calendar.getTime()) + ", " + timeFormat.format(calendar.getTime());
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Formats 0 and 1 write the fixed patterns that parseDateOrNow reads back; 2 to 6 give
     * locale-dependent display text. An exception inside the switch is swallowed and str keeps its
     * last value, the empty string if none was assigned.
     */
    public static String formatCalendar(Calendar calendar, TimeFormat format) {
        String str = "";
        calendar.getClass();
        Date time = calendar.getTime();
        try {
            switch (format.ordinal()) {
                case 0:
                    str = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
                    break;
                case 1:
                    str = new SimpleDateFormat("yyyy-MM-dd").format(time);
                    break;
                case 2:
                    try {
                        str = DateFormat.getDateInstance(2, Locale.getDefault()).format(calendar.getTime());
                        str.getClass();
                        break;
                    } catch (Exception unused) {
                        str = "";
                        break;
                    }
                case 3:
                    str = formatDateTime(calendar);
                    break;
                case 4:
                    try {
                        str = DateFormat.getTimeInstance(3, Locale.getDefault()).format(calendar.getTime());
                        str.getClass();
                        break;
                    } catch (Exception unused2) {
                        str = "";
                        break;
                    }
                case 5:
                    try {
                        str = getDateFormatWithoutYear().format(calendar.getTime());
                        str.getClass();
                        break;
                    } catch (Exception unused3) {
                        str = "";
                        break;
                    }
                case 6:
                    str = formatCapitalizedDate(calendar);
                    break;
                default:
                    throw new UnexpectedBranchException(0, 0);
            }
        } catch (Exception unused4) {
        }
        str.getClass();
        return str;
    }

    /**
     * Zero and negatives give "0"; otherwise one optional decimal with a dot separator, e.g. 2.46f
     * gives "2.5" and 3.0f gives "3".
     */
    public static String formatFloat(float f) {
        if (f <= 0.0f) {
            return "0";
        }
        String format = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US)).format(f);
        format.getClass();
        return format;
    }

    /**
     * Only the first character is upper-cased, using the default locale's rules; an empty result
     * returns early, which also keeps substring(0, 1) from throwing.
     */
    public static String formatCapitalizedDate(Calendar calendar) {
        String format = new SimpleDateFormat("", Locale.getDefault()).format(calendar.getTime());
        if (StringUtils.areEqual(format, "")) {
            return "";
        }
        format.getClass();
        String substring = format.substring(0, 1);
        Locale locale = Locale.getDefault();
        locale.getClass();
        String upperCase = substring.toUpperCase(locale);
        upperCase.getClass();
        return upperCase.concat(format.substring(1));
    }

    /**
     * Removes the year run from the locale's medium date pattern, together with the separators and
     * quoted words beside it, e.g. "MMM d, y" becomes "MMM d". The cast assumes a
     * SimpleDateFormat; both callers here catch the failure if it is not one.
     */
    public static SimpleDateFormat getDateFormatWithoutYear() {
        DateFormat dateInstance = DateFormat.getDateInstance(2, Locale.getDefault());
        dateInstance.getClass();
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) dateInstance;
        String pattern = simpleDateFormat.toPattern();
        pattern.getClass();
        Pattern compile = Pattern.compile("([^\\p{Alpha}']|('[\\p{Alpha}]+'))*y+([^\\p{Alpha}']|('[\\p{Alpha}]+'))*");
        compile.getClass();
        String replaceAll = compile.matcher(pattern).replaceAll("");
        replaceAll.getClass();
        simpleDateFormat.applyPattern(replaceAll);
        return simpleDateFormat;
    }

    /**
     * 0 gives "00:00" and anything up to 60 stays in seconds, so 60 reads as 60 seconds, not one
     * minute. Whole minutes omit seconds, and 125 splits into 2 minutes and remainder 5, passed
     * with the seconds label to MessageFormatter.format.
     */
    public static String formatDurationLong(Context context, int seconds) {
        context.getClass();
        if (seconds == 0) {
            return "00:00";
        }
        if (seconds <= 60) {
            return seconds + " " + context.getString(R.string.secAverage);
        }
        int i = seconds % 60;
        if (i == 0) {
            return (seconds / 60) + " " + context.getString(R.string.minAverage);
        }
        int minutes = seconds / 60;
        String minLabel = context.getString(R.string.minAverage);
        String secLabel = context.getString(R.string.secAverage);
        return MessageFormatter.format(new StringBuilder().append(minutes).append(" ").append(minLabel).append(" ").append(i), " ", secLabel);
    }

    /**
     * Unlike formatDurationLong, 0 gives a seconds label and 60 already switches to minutes ("1"
     * plus the short minute label); 125 splits into 2 and 5 the same way.
     */
    public static String formatDurationShort(Context context, int seconds) {
        context.getClass();
        if (seconds < 60) {
            return seconds + " " + context.getString(R.string.secShort);
        }
        int i = seconds % 60;
        if (i == 0) {
            return (seconds / 60) + " " + context.getString(R.string.minShort);
        }
        int minutes = seconds / 60;
        String minLabel = context.getString(R.string.minShort);
        String secLabel = context.getString(R.string.secShort);
        return MessageFormatter.format(new StringBuilder().append(minutes).append(" ").append(minLabel).append(" ").append(i), " ", secLabel);
    }

    /**
     * Same 0 and up-to-60 cases as formatDurationLong, but with the short seconds label. Beyond
     * that, whole minutes and leftover seconds, e.g. 2 and 5 for 125, go to String.format in
     * Locale.US.
     */
    public static String formatMinutesSeconds(HostActivity hostActivity, int seconds) {
    if (seconds == 0) {
        return "00:00";
    }

    if (seconds <= 60) {
        String secShort = hostActivity.getString(R.string.secShort);
        return seconds + " " + secShort;
    }

    Object[] args = new Object[] {
            seconds / 60,
            seconds % 60
    };

    return String.format(Locale.US, "", args);
}

    /**
     * Pins the calendar to one fixed day and steps forward a day at a time, so the seven names run
     * on from that day's weekday, not from the locale's first day of week.
     */
    public static ArrayList getWeekDayNames() {
        Calendar parseDateOrNow = parseDateOrNow("");
        parseDateOrNow.set(1, 2018);
        parseDateOrNow.set(2, 0);
        parseDateOrNow.set(5, 1);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 7; i++) {
            arrayList.add(parseDateOrNow.getDisplayName(7, 1, Locale.getDefault()));
            parseDateOrNow.add(5, 1);
        }
        return arrayList;
    }

    /**
     * Compares year and day-of-year with now, so the time of day does not matter.
     */
    public static boolean isToday(Calendar calendar) {
        Calendar instance = Calendar.getInstance();
        return calendar.get(1) == instance.get(1) && calendar.get(6) == instance.get(6);
    }

    /**
     * If no activity handles the VIEW intent, the fallback is tried once with null as its own
     * fallback, so the recursion stops there, and then a toast shows the error string. Other
     * exceptions propagate.
     */
    public static void openLink(Context context, String primaryUrl, String fallbackUrl) {
        context.getClass();
        primaryUrl.getClass();
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(primaryUrl)));
        } catch (ActivityNotFoundException unused) {
            if (fallbackUrl != null) {
                openLink(context, fallbackUrl, null);
            } else {
                String string = context.getString(R.string.openLinkError);
                string.getClass();
                Toast.makeText(context, string, 1).show();
            }
        }
    }

    /**
     * Colors come from ColorResolver and sizes from DensityUtils.dp, and the left axis gets a
     * DashPathEffect of 4 px on, 4 px off with phase 8. The chart drops its description,
     * double-tap zoom and vertical scaling but keeps tap highlighting.
     */
    public static void styleLineChart(StatisticsActivity activity, LineChart lineChart) {
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.getClass();
        axisLeft.e = ColorResolver.resolve(activity, R.color.colorBody);
        axisLeft.f(0.0f);
        axisLeft.b = DensityUtils.dp(10.0f);
        axisLeft.r = true;
        axisLeft.s = false;
        DensityUtils.dp(0.0f);
        axisLeft.g();
        axisLeft.u = new DashPathEffect(new float[]{4.0f, 4.0f}, 8.0f);
        axisLeft.g = ColorResolver.resolve(activity, R.color.colorHint);
        axisLeft.a(11.0f);
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.getClass();
        axisRight.a = false;
        axisRight.g();
        axisRight.f(0.0f);
        lineChart.getXAxis().r = false;
        lineChart.getXAxis().s = false;
        lineChart.getXAxis().G = 2;
        lineChart.getXAxis().e = ColorResolver.resolve(activity, R.color.colorBody);
        lineChart.getXAxis().g();
        lineChart.getXAxis().F = true;
        lineChart.getXAxis().a(11.0f);
        lineChart.getXAxis().s = false;
        lineChart.setDescription(null);
        lineChart.getLegend().a = false;
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setHighlightPerTapEnabled(true);
    }

    /**
     * Builds one accent-colored data set; C is created if missing and cleared before the accent
     * value is added, so it ends with exactly that one value.
     */
    public static LineDataSet createDataSet(StatisticsActivity activity, LineChart lineChart, ArrayList entries) {
        LineDataSet dataSet = new LineDataSet(entries);
        dataSet.i(ColorResolver.resolve(activity, R.color.colorAccent));
        int resolve = ColorResolver.resolve(activity, R.color.colorAccent);
        if (dataSet.C == null) {
            dataSet.C = new ArrayList();
        }
        dataSet.C.clear();
        dataSet.C.add(Integer.valueOf(resolve));
        dataSet.j(ColorResolver.resolve(activity, R.color.colorBody));
        dataSet.t = ColorResolver.resolve(activity, R.color.colorAccent);
        dataSet.x = ColorResolver.resolve(activity, R.color.colorAccentLigtest);
        dataSet.z = DensityUtils.dp(3.0f);
        dataSet.E = DensityUtils.dp(4.0f);
        dataSet.J = false;
        dataSet.e = true;
        dataSet.u = false;
        dataSet.v = false;
        dataSet.A = true;
        dataSet.j = false;
        dataSet.m = DensityUtils.dp(13.0f);
        dataSet.B = 4;
        return dataSet;
    }

    /**
     * Neutral counterpart of createDataSet: C is reset to the single value 0, x becomes 0, and e
     * and A, which createDataSet sets true, are false here.
     */
    public static void styleHiddenDataSet(StatisticsActivity activity, LineDataSet dataSet) {
        dataSet.i(-1);
        if (dataSet.C == null) {
            dataSet.C = new ArrayList();
        }
        dataSet.C.clear();
        dataSet.C.add(0);
        dataSet.x = 0;
        dataSet.j = false;
        dataSet.u = false;
        dataSet.v = false;
        dataSet.e = false;
        dataSet.z = DensityUtils.dp(1.0f);
        dataSet.E = DensityUtils.dp(1.0f);
        Log.e("LineDataSet", "Circle radius cannot be < 0.5");
        dataSet.A = false;
        dataSet.B = 4;
    }

    /**
     * Each span covers exactly its own string, e.g. "3" and " min" give Body2 on 0–1 and
     * Body2_Accent on 1–5.
     */
    public static SpannableStringBuilder buildTwoToneText(ActivityRef activity, String str, String str2) {
        activity.getClass();
        str.getClass();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(str);
        spannableStringBuilder.setSpan(new TextAppearanceSpan(activity, R.style.Body2), 0, spannableStringBuilder.length(), 0);
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(str2);
        spannableStringBuilder.setSpan(new TextAppearanceSpan(activity, R.style.Body2_Accent), length, spannableStringBuilder.length(), 0);
        return spannableStringBuilder;
    }

    /**
     * Scales the view to 105% and back in an endless loop, 1200 ms per cycle when bit 2 of flags
     * is set and 3500 ms otherwise. A previous animator in the pulse tag is cancelled and
     * replaced, so repeat calls never stack pulses.
     */
    public static void startPulseAnimation(int flags, View view) {
        long j = 1200;
        if ((flags & 2) == 0) {
            j = 3500;
        }
        if (view.getTag(R.id.pulse_animator_tag) instanceof ObjectAnimator) {
            ((ObjectAnimator) view.getTag(R.id.pulse_animator_tag)).cancel();
        }
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.05f, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.05f, 1.0f));
        ofPropertyValuesHolder.setDuration(j);
        ofPropertyValuesHolder.setRepeatCount(-1);
        ofPropertyValuesHolder.setRepeatMode(1);
        ofPropertyValuesHolder.start();
        view.setTag(R.id.pulse_animator_tag, ofPropertyValuesHolder);
        Log.d("PulseAnimation", "start");
    }

    /**
     * The first call for a key records the start and yields 0, so it passes then only when i is 0
     * or less.
     */
    public static boolean isIntervalElapsed(Context context, String str, DurationUnit durationUnit, int i) {
        context.getClass();
        str.getClass();
        return getElapsedUnits(context, str, durationUnit) >= i;
    }

    /**
     * When nothing is saved under the key in "mypref", stores the current minute there and returns
     * 0. Otherwise the whole seconds since the saved time are divided by unit ordinal: 0 gives
     * days, 1 hours, 2 minutes, any other seconds. For example, 90000 s gives 1, 25, 1500 or
     * 90000.
     */
    public static int getElapsedUnits(Context context, String str, DurationUnit durationUnit) {
        context.getClass();
        str.getClass();
        String string = context.getSharedPreferences("mypref", 0).getString(str, "");
        if (string == null || string.equals("")) {
            SharedPreferences.Editor edit = context.getSharedPreferences("mypref", 0).edit();
            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            format.getClass();
            edit.putString(str, format).apply();
            return 0;
        }
        Calendar parseDateOrNow = parseDateOrNow(string);
        // Both times have seconds cleared, so the difference is a multiple of 60; the int cast
        // covers up to about 68 years.
        int timeInMillis = (int) ((parseDateOrNow("").getTimeInMillis() - parseDateOrNow.getTimeInMillis()) / 1000);
        int ordinal = durationUnit.ordinal();
        if (ordinal == 0) {
            return (timeInMillis / 60) / 60 / 24;
        }
        if (ordinal == 1) {
            return (timeInMillis / 60) / 60;
        }
        if (ordinal != 2) {
            return timeInMillis;
        }
        return timeInMillis / 60;
    }

    /**
     * Calls overrideActivityTransition only from API 34 on; lower levels, or a runtime missing the
     * method, return false and leave any fallback to the caller.
     */
    public static boolean overrideTransition(Activity activity, int i, int i2) {
        if (Build.VERSION.SDK_INT < 34) {
            return false;
        }
        try {
            activity.overrideActivityTransition(1, i, i2);
            return true;
        } catch (NoSuchMethodError unused) {
            return false;
        }
    }
}
