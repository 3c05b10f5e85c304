/*
 * Gathers several unrelated roles behind one class that implements seven interfaces, with kind
 * recording which role an instance was built for: 18 for the time-picker dialog, 17 for the pro
 * dialog, or any value through the int constructor. The two dialog constructors inflate a layout,
 * check that each required view exists, wire click and show listeners onto a RateDialog and show
 * it. The static helpers stand alone: image data-URL decoding, load-retry decisions, chart fill
 * baselines, reference retention, and splitting a decimal into picker parts.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.shawnlin.numberpicker.NumberPicker;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import taltelin.breathing.prana.meditate.MoneyActivity;
import taltelin.breathing.prana.meditate.R;

import org.json.JSONObject;

public final class ViewDialogs implements s34, z15, dy1, gq3, dy0, rl4, hv3 {
    public final int kind;
    /**
     * Builds and shows a two-number picker whose labels and ranges depend on range. onSaved goes
     * to the save button's listener, along with the binding and this instance.
     */
    public ViewDialogs(Context c, String title, String comment, TimeUnit2 range, float startValue, final TimeSavedListener onSaved) {
        kind = 18;
        View root = LayoutInflater.from(c).inflate(R.layout.dialog_time_picker, null, false);
        // Each required view is looked up in turn; the first missing one is reported below.
        int missingId = R.id.dtpClose;
        ImageView dtpClose = (ImageView) yp3.i(R.id.dtpClose, root);
        if (dtpClose != null) {
            missingId = R.id.dtpComment;
            TextView dtpComment = (TextView) yp3.i(R.id.dtpComment, root);
            if (dtpComment != null) {
                missingId = R.id.dtpN1;
                NumberPicker dtpN1 = (NumberPicker) yp3.i(R.id.dtpN1, root);
                if (dtpN1 != null) {
                    missingId = R.id.dtpN1Comment;
                    TextView dtpN1Comment = (TextView) yp3.i(R.id.dtpN1Comment, root);
                    if (dtpN1Comment != null) {
                        missingId = R.id.dtpN2;
                        NumberPicker dtpN2 = (NumberPicker) yp3.i(R.id.dtpN2, root);
                        if (dtpN2 != null) {
                            missingId = R.id.dtpN2Comment;
                            TextView dtpN2Comment = (TextView) yp3.i(R.id.dtpN2Comment, root);
                            if (dtpN2Comment != null) {
                                missingId = R.id.dtpSave;
                                Button dtpSave = (Button) yp3.i(R.id.dtpSave, root);
                                if (dtpSave != null) {
                                    missingId = R.id.dtpTitle;
                                    TextView dtpTitle = (TextView) yp3.i(R.id.dtpTitle, root);
                                    if (dtpTitle != null) {
                                        ConstraintLayout layout = (ConstraintLayout) root;
                                        DtpBinding binding = new DtpBinding(layout, dtpClose, dtpComment, dtpN1,
                                                dtpN1Comment, dtpN2, dtpN2Comment, dtpSave, dtpTitle);
                                        RateDialog dialog = new RateDialog(c);
                                        dtpTitle.setText(title);
                                        dtpComment.setText(comment);
                                        // Ordinal 0 splits whole seconds into minutes and seconds:
                                        // a startValue of 125.7 truncates to 125, so N1 is 2 and
                                        // N2 is 5. Ordinal 1 splits the value into whole seconds
                                        // and one decimal digit, with N2 capped at 9: 3.4 gives 3
                                        // for N1 and the digit after the point for N2.
                                        switch (range.ordinal()) {
                                            case 0:
                                                dtpN1Comment.setText(c.getString(R.string.minAverage));
                                                dtpN2Comment.setText(c.getString(R.string.secAverage));
                                                dtpN1.setMinValue(1);
                                                dtpN2.setMaxValue(59);
                                                dtpN1.setValue((int)startValue/60);
                                                dtpN2.setValue((int)startValue%60);
                                                break;
                                            case 1:
                                                dtpN1Comment.setText(c.getString(R.string.secAverage));
                                                dtpN2Comment.setText(c.getString(R.string.ms));
                                                dtpN1.setMinValue(1);
                                                dtpN2.setMaxValue(9);
                                                dtpN1.setValue(getPickerPart(0, startValue));
                                                dtpN2.setValue(getPickerPart(1, startValue));
                                                break;
                                            // Any other ordinal calls ErrorReporter.fail and then
                                            // throw null, which raises a NullPointerException, so
                                            // the dialog is never built.
                                            default:
                                                ErrorReporter.fail();
                                                throw null;
                                        }
                                        dtpSave.setOnClickListener(new DialogClickListener(range, binding, onSaved, this, dialog));
                                        dtpClose.setOnClickListener(new DialogCloseListener(dialog, 10));
                                        dialog.setOnShowListener(new DialogShowListener(12, dialog));
                                        dialog.setContentView(layout);
                                        dialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of the first missing id is
        // passed to n0.g, and throw null then raises a NullPointerException, so the constructor
        // never returns normally.
        io.sentry.android.core.n0.g("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        throw null;
    }
    /**
     * Returns 6 only for 7; every other input, including 0 and negatives, gives 3.
     */
    public int mapIndexToSize(int maxPinSize) {
        return maxPinSize == 7 ? 6 : 3;
    }
    /**
     * Returns null, after passing a message to o1.h, unless three things hold: the text starts
     * with "data:image", it contains a comma, and the part before the first comma ends in
     * ";base64". For "data:image/png;base64,<payload>" the metadata is "data:image/png;base64",
     * and only the payload is decoded. Base64.decode throws IllegalArgumentException on malformed
     * input, and a null dataUrl fails at startsWith.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            com.appodeal.ads.o1.h("Not a valid image data URL.");
            return null;
        }
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            com.appodeal.ads.o1.h("Missing comma in data URL.");
            return null;
        }
        String metaData = dataUrl.substring(0, commaIndex);
        if (metaData.endsWith(";base64")) {
            String base64Data = dataUrl.substring(commaIndex + 1);
            byte[] imageData = Base64.decode(base64Data, Base64.DEFAULT);
            return new ByteArrayInputStream(imageData);
        }
        com.appodeal.ads.o1.h("Not a base64 image data URL.");
        return null;
    }
    @Override
    public ia2 getType() {
        throw new IllegalStateException("This method should not be called");
    }

    /**
     * Cross-fades the incoming Drawable over the ImageView's current one across 1000 ms. An empty
     * view starts from a transparent ColorDrawable, so the transition always has two layers. With
     * cross-fade disabled, the first layer stays drawn while the second fades in on top. data must
     * be a Drawable, or the cast fails.
     */
    @Override
    public boolean b(Object data, us adapter) {
        Drawable drawable  =(Drawable) data;
        ImageView imageView = adapter.a;
        Drawable drawableFrom =imageView.getDrawable();
        if (drawableFrom == null) drawableFrom = new ColorDrawable(0);
        TransitionDrawable transitionDrawable =
                new TransitionDrawable(new Drawable[]{
                        drawableFrom,
                        drawable
                });
        transitionDrawable.setCrossFadeEnabled(false);
        transitionDrawable.startTransition(1000);
        imageView.setImageDrawable(transitionDrawable);
        return true;

    }
    /**
     * The JSON argument is ignored, so the result is always the defaults from
     * buildDefaultSettings.
     */
    @Override
    public n34 f(wz2 timeProvider, JSONObject jSONObject) {
        return buildDefaultSettings(timeProvider);
    }
    public static n34 buildDefaultSettings(wz2 timeProvider) {
        ri2 sessionData = new ri2(8, 6);
        fi featureFlags = new fi(true, false, false);
        // The first value is the current time plus 60 × 60 × 1000 ms, which is one hour ahead of
        // the call.
        return new n34(
                System.currentTimeMillis() + 60L * 60L * 1000L,
                sessionData,
                featureFlags,
                10.0,
                1.2,
                60
        );
    }

    public ViewDialogs(int storeState) {
        this.kind = storeState;
    }
    /**
     * Builds the pro dialog. dpoI, dpoT1 and dpoT2 are only checked for presence. dpoClose and
     * dpoSave get listeners, and the save listener also receives listener.
     */
    public ViewDialogs(MoneyActivity context, PrefModeListener listener) {
        kind = 17;
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pro_obtained, null, false);
        // Each required view is looked up in turn; the first missing one is reported below.
        int missingId = R.id.dpoClose;
        View dpoClose = (ImageView) yp3.i(R.id.dpoClose, root);
        if (dpoClose != null) {
            missingId = R.id.dpoI;
            if ((ImageView) yp3.i(R.id.dpoI, root) != null) {
                missingId = R.id.dpoSave;
                View dpoSave = (Button) yp3.i(R.id.dpoSave, root);
                if (dpoSave != null) {
                    missingId = R.id.dpoT1;
                    if ((TextView) yp3.i(R.id.dpoT1, root) != null) {
                        missingId = R.id.dpoT2;
                        if ((TextView) yp3.i(R.id.dpoT2, root) != null) {
                            ConstraintLayout layout = (ConstraintLayout) root;
                            RateDialog proDialog = new RateDialog(context);
                            dpoClose.setOnClickListener(new DialogCloseListener(proDialog, 6));
                            dpoSave.setOnClickListener(new ClickHandler(proDialog, 4, listener ));
                            proDialog.setOnShowListener(new DialogShowListener(7, proDialog));
                            proDialog.setContentView(layout);
                            // Shows the dialog only while the activity is neither finishing nor
                            // destroyed and its lifecycle state is at least STARTED. Otherwise the
                            // dialog is built but never shown.
                            if (!context.isFinishing() && !context.isDestroyed() && ((xd2)context.getLifecycle()).d.compareTo(
                                    jd2.STARTED) >= 0) {
                                // A BadTokenException from show is swallowed, which leaves the
                                // dialog unshown instead of failing the constructor.
                                try {
                                    proDialog.show();
                                } catch (WindowManager.BadTokenException ignored) {}
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Same missing-view path as the time picker: the resource name goes to n0.g, then a
        // NullPointerException is raised.
        io.sentry.android.core.n0.g("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        throw null;
    }
    /**
     * Only a ws1 with code 403, 404, 410, 416, 500 or 503 yields a result; anything else returns
     * null. fallbacks.a(1) is tried before fallbacks.a(2). For a 404 where a(1) is false and a(2)
     * is true, the result is xg2(2, 60000); if both are false, the result is null.
     */
    public static xg2 retryOnError(wg2 fallbacks, ai loadErrorInfo) {
        IOException exception = (IOException) loadErrorInfo.c;
        if (!(exception instanceof ws1)) return null;
        int errorCode = ((ws1) exception).c;
        if (errorCode == 403 || errorCode == 404 || errorCode == 410 || errorCode == 416 || errorCode == 500 || errorCode == 503) {
            return (fallbacks.a(1))
                    ? new xg2(1, 300000L)
                    : (fallbacks.a(2)) ? new xg2(2, 60000L) : null;
        }
        return null;
    }
    /**
     * Returns 0 outright when entry.p > 0 and entry.q < 0. Otherwise, a positive data.a pulls the
     * maximum to 0, a negative data.b pulls the minimum to 0, and entry.q >= 0 picks the minimum,
     * else the maximum. For example, q = 2 with data.b = -5 returns 0, while q = 2 with data.b = 1
     * returns the chart's Y minimum.
     */
    public static float getFillBaseline(he2 entry, LineChart chart) {
        float fillMin = 0f;
        float chartMaxY = chart.getYChartMax();
        float chartMinY = chart.getYChartMin();
        o20 data = chart.getLineData();
        if (entry.p > 0 && entry.q < 0) return fillMin;
        if (data.a > 0) chartMaxY = 0f;
        if (data.b < 0) chartMinY = 0f;
        return (entry.q >= 0.0) ? chartMinY : chartMaxY;
    }
    /**
     * The four listed exception types return -9223372036854775807, as does any pj0 with a equal to
     * 2008 anywhere in the cause chain. Otherwise the delay grows by 1000 for each attempt after
     * the first and caps at 5000: b = 1 gives 0, b = 3 gives 2000, and b = 10 gives 5000.
     */
    public static long getRetryDelayMs(ai loadErrorInfo) {
        IOException exception = (IOException) loadErrorInfo.c;
        if (exception instanceof nd3
                || exception instanceof FileNotFoundException
                || exception instanceof ts1
                || exception instanceof fh2) {
            return -9223372036854775807L;
        }
        Throwable cause = exception;
        while (cause!=null) {
            if (cause instanceof pj0 && ((pj0) cause).a == 2008) return -9223372036854775807L;
            cause = cause.getCause();
        }

        return Math.min((loadErrorInfo.b - 1) * 1000, 5000);
    }
    /**
     * An iq0 is returned unchanged. Otherwise a new iq0 is built from x38.k(descriptor).y_3(false)
     * when the checks below pass, and null is returned when they fail.
     */
    public static iq0 toRetainedRef(ut4 descriptor, boolean shouldRetain) {
        boolean isRetained;
        if (descriptor instanceof iq0) return (iq0) descriptor;
        descriptor.r();

        // The descriptor is a candidate when the container from r().b() is an lp4 or the
        // descriptor is a z53.
        isRetained = descriptor.r().b() instanceof lp4
                || descriptor instanceof z53;
        if (isRetained) {
            c50 containingSymbol = descriptor.r().b();
            mp4 property = (containingSymbol instanceof mp4) ? (mp4) containingSymbol : null;
            // A container that is an mp4 with m false keeps the candidate as it is; in every other
            // case the decision is recomputed.
            if (property == null || property.m) {
                // && binds tighter than ?:, so aq4.e decides only when shouldRetain is true and
                // the container is an lp4. Every other case uses the negated so.s result.
                isRetained = shouldRetain && descriptor.r().b() instanceof lp4
                        ? aq4.e(descriptor)
                        : !so.s(xn6.g(false, null, 24), x38.k(descriptor), qo4.h);
            }
        }

        if (isRetained) {
            if (descriptor instanceof sb1) {
                sb1 composite = (sb1) descriptor;
                iz1.c(composite.b.r(),composite.c.r());
            }
            iq0 r = new iq0(x38.k(descriptor).y_3(false), shouldRetain);
            return r;
        }
        return null;
    }
    public static int getPickerPart(int index, float startValue) {
        // %.1f rounds, so 3.46 becomes "3.5". The replace turns a comma decimal separator from the
        // default locale into a dot.
        String startStr = String.format("%.1f", startValue).replace(",", ".");
        // Index 0 truncates the raw value instead of using the rounded text.
        if (index == 0) return (int)startValue;
        List<String> parts = rb4.B0(startStr, new String[]{"."}, 6);
        // When rb4.B0 returns exactly two parts, the second goes through yb4.U, with null mapped
        // to 0. Any other part count also yields 0.
        if (parts.size() == 2) {
            Integer val = yb4.U(parts.get(1));
            return val !=null? val.intValue() : 0;
        }
        return 0;
    }
}
