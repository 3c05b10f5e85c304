/*
 * A single class implementing many callback interfaces. Each instance acts as one of them, chosen
 * by the int kind and by the runtime type of target. Each method casts target to the type it
 * expects, so an instance must only be called through the role its constructor set up. The roles
 * include ad event dispatch, EBML element parsing for a MatroskaReader, window inset handling for
 * an action-mode view, crash breadcrumb logging, a popup queue, a web message listener and an
 * ordered initializer registry. Collection-backed roles get their collection from the single-int
 * constructor.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.shawnlin.numberpicker.NumberPicker;

import io.bidmachine.AdObjectImpl;
import io.bidmachine.AdProcessCallback;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import taltelin.breathing.prana.meditate.AchActivity;
import taltelin.breathing.prana.meditate.CycleEditActivity;
import taltelin.breathing.prana.meditate.HealthStartActivity;
import taltelin.breathing.prana.meditate.LegendActivity;
import taltelin.breathing.prana.meditate.MainProgressFragment;
import taltelin.breathing.prana.meditate.R;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which methods are valid depends on the constructor used. For example, addInitializer and
 * buildFactory need the LinkedHashMap made for kind 25, and drainQueue needs the LinkedList made
 * for kind 19. A call against the wrong role fails with a ClassCastException at the cast of
 * target.
 */
@SuppressWarnings("all")
public class TypedHolder implements WebMessageListenerBoundaryInterface, ResultFunction, VisibilityListener, AdEventListener, InsetsListener, LoaderFactory, AssetFetcherFactory, EventReceiverHolder, EventLogger, Releasable, ConstructorFactory, SuccessContinuation, FontCallback, ItemsListener, CycleListener, QueueListener, UpdateListener {

    /**
     * The object every callback works on. It is public and not final, and setEventReceiver
     * replaces it, so its runtime type can change after construction.
     */
    public Object target;
    /**
     * Chooses the branch in apply, update and the ad callbacks. Kind 4 routes ad events straight
     * to a callback bridge, and other kinds post them through an AdNotifier.
     */
    public final int kind;

    /**
     * Kinds 16, 18, 19, 23 and 25 get an empty collection as target. Any other kind gets a
     * provider built with this holder, and the provider class depends on whether the device runs
     * API 26 or newer.
     */
    public TypedHolder(int kind) {
        this.kind = kind;

        switch(kind) {
            case 16:
                // The 16 is the map's initial capacity hint, not an entry limit.
                target = new ConcurrentHashMap(16);
                break;
            case 18:
                target = new ArrayDeque();
                break;
            case 19:
                target = new LinkedList();
                break;
            case 23:
                target = new HashMap();
                break;
            // A LinkedHashMap keeps insertion order, so buildFactory returns entries in the order
            // addInitializer added them.
            case 25:
                target = new LinkedHashMap();
                break;
            default:
                // Passing this lets the provider call back into this holder. The SDK check picks
                // the API 26 variant on newer devices.
                target = Build.VERSION.SDK_INT >= 26 ? new ProviderApi26(this) : new ProviderBase(this);
        }
    }

    /**
     * Leaves target null, so the caller must set it before any method that casts it.
     */
    public TypedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Fixes kind 4, so the ad callbacks below take their direct-forwarding branch.
     */
    public TypedHolder(final AdCallbackTarget callbackTarget) {
        this.kind = 4;
        this.target = callbackTarget;
    }

    /**
     * Fixes kind 21 and keeps only the picker as target.
     */
    public TypedHolder(final ConstraintLayout layout, final NumberPicker picker) {
        this.kind = 21;
        this.target = picker;
    }

    /**
     * General form: the caller supplies both kind and target and must keep them consistent.
     */
    public TypedHolder(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 13, whose target is read by then() to reach the crash controller.
     */
    public TypedHolder(final ReportTrigger trigger, final String s) {
        this.kind = 13;
        this.target = trigger;
    }

    /**
     * Wraps a bundle as an event object. For example, a bundle {"a": 1} with name "x" becomes
     * {"name":"x","parameters":{"a":1}}. Values go in as Bundle.get returns them, so any value
     * that JSONObject.put rejects (such as a non-finite double) ends the call with JSONException.
     */
    public static String eventToJson(final Bundle bundle, final String s) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        final JSONObject jsonObject2 = new JSONObject();
        for (final String s2 : bundle.keySet()) {
            jsonObject2.put(s2, bundle.get(s2));
        }
        jsonObject.put("name", (Object) s);
        jsonObject.put("parameters", (Object) jsonObject2);
        return jsonObject.toString();
    }

    /**
     * Duplicates the cycle at position p. If the adapter is missing or locked, the method shows a
     * toast, starts MoneyStarter with 4 and returns without copying. Otherwise a copy is inserted
     * at p, so the original moves to p + 1, and a 1-based confirmation notice is shown on the
     * binding's root view.
     */
    @Override
    public void onCopyCycle(final int p) {
        final CycleEditActivity activity = (CycleEditActivity) target;
        CycleAdapter adapter = activity.adapter;
        if (adapter == null || adapter.isLocked()) {
            String string = activity.getString(R.string.proToastUnlimitedCircles);
            Toast.makeText((Context) activity, (CharSequence) string, Toast.LENGTH_LONG).show();
            MoneyStarter.start(activity, 4);
            return;
        }

        CycleList cycles = activity.cycles();
        ArrayList items = (ArrayList) cycles.items;
        // The copy happens only when p is a valid index. For p >= size nothing is inserted, but
        // the refresh and the notice below still run.
        if (items.size() > p) {
            items.add(p, cycles.copyAt(p));
        }

        // Read from the activity again rather than reusing the earlier local. A null adapter here
        // only skips the refresh.
        CycleAdapter refreshed = activity.adapter;
        if (refreshed != null) {
            refreshed.notifyDataSetChanged();
        }

        EditBinding binding = activity.binding;
        if (binding == null) {
            // throwUninitialized is expected to throw. The throw null that follows only tells the
            // compiler this path ends.
            Checks.throwUninitialized("binding");
            throw null;
        }
        CoordinatorLayout rootView = (CoordinatorLayout) binding.root;
        final String string2 = activity.getString(R.string.circleCopied);
        // The format receives p + 1, so copying position 0 reports circle 1.
        String message = String.format(string2, p + 1);

        // The 0 is passed as the notice duration argument.
        Notice notice = Notice.make(rootView, (CharSequence) message, 0);

        notice.setBackgroundTint(ColorUtil.color((Context) activity, R.color.snackBarBg));

        notice.setTextColor(ColorUtil.color((Context) activity, R.color.colorOnAccent));

        notice.show();
    }

    /**
     * Replaces target with the handler, so from here on recordAnalyticsBreadcrumb sends to it.
     * Priority 3 is Log.DEBUG, so the message appears only when debug logging is enabled for that
     * tag.
     */
    @Override
    public void setEventReceiver(final BreadcrumbHandler handler) {
        this.target = handler;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", (Throwable)null);
        }
    }

    /**
     * Blocks the calling thread until the task's condition opens. It then rethrows any failure the
     * task stored, unchanged. A ClassCastException from the cast is rethrown the same way through
     * sneakyThrow.
     */
    @Override
    public void release() {
        try {
            // Target must be a LoadTask whose condition is opened elsewhere, or this call waits
            // forever.
            LoadTask task = (LoadTask) target;
            task.condition.block();
            LoadFailure failure = task.failure;
            if (failure != null) {
                throw failure;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onStop() {

    }

    public NodeInfo findHolder(int p) {
        return null;
    }

    /**
     * Builds a fresh JsonEncoderContext from the config's object encoders, value encoders,
     * fallback encoder and null-skipping flag. It encodes value, closes the context, then flushes
     * its writer so all output reaches the StringWriter before toString.
     */
    public String serializeToString(Object value) {
        StringWriter writer = new StringWriter();

        try {
            EncoderConfig config = (EncoderConfig) target;
            JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);

            context.add(value);
            context.close();
            context.jsonWriter.flush();
        } catch (IOException e) {
            // a StringWriter does not fail; nothing to report
        }

        return writer.toString();
    }

    public NodeInfo findItem(int p) {
        return null;
    }

    /**
     * Does nothing when no handler has been registered through setEventReceiver. Otherwise it
     * prefixes the event's JSON with "$A$:" and queues a LogTask on the common worker queue, so
     * the write happens off the caller's thread.
     */
    @Override
    public void recordAnalyticsBreadcrumb(final Bundle bundle, final String s) {
        final BreadcrumbHandler handler = (BreadcrumbHandler) target;
        if (handler == null) {
            return;
        }
        try {
            final StringBuilder sb = new StringBuilder();
            sb.append("$A$:");
            sb.append(eventToJson(bundle, s));
            final String string = sb.toString();
            final CrashCore core = handler.core;
            // The timestamp is relative to the core's start time. For example, a start at 1000 ms
            // and a call at 1500 ms log 500.
            final long difference = System.currentTimeMillis() - core.startTimeMillis;
            ((WorkerQueue) core.workers.common).submit(new LogTask(core, difference, string, 0));
        } catch (JSONException ex) {
            // A serialization failure only logs a warning; the breadcrumb is dropped.
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", (Throwable) null);
        }
    }

    /**
     * Applies one integer EBML element, chosen by its id, to the reader's state. Each track field
     * is written only after requireTrack(id) has been called for the same id. Version and
     * algorithm ids accept only specific values and throw ParseError otherwise. Ids not listed are
     * ignored.
     */
    public void applyIntegerElement(int id, long value) throws ParseError {
        MatroskaReader reader = (MatroskaReader) target;

        switch (id) {
            case 131:
                reader.requireTrack(id);
                reader.track.type = (int) value;
                return;
            case 136:
                reader.requireTrack(id);
                reader.track.flagDefault = value == 1L;
                return;
            case 155:
                // Timecode-valued elements are converted by scaleTimecode before they are stored,
                // using the current timecodeScale.
                reader.blockDurationUs = reader.scaleTimecode(value);
                return;
            case 159:
                reader.requireTrack(id);
                reader.track.channelCount = (int) value;
                return;
            case 176:
                reader.requireTrack(id);
                reader.track.width = (int) value;
                return;
            case 179:
                reader.requireCues(id);
                reader.cueTimes.add(reader.scaleTimecode(value));
                return;
            case 186:
                reader.requireTrack(id);
                reader.track.height = (int) value;
                return;
            case 215:
                reader.requireTrack(id);
                reader.track.number = (int) value;
                return;
            case 231:
                reader.clusterTimecodeUs = reader.scaleTimecode(value);
                return;
            case 238:
                reader.blockAdditionalId = (int) value;
                return;
            case 241:
                // Only the first value is kept while cuePositionSeen is false; later values are
                // ignored until the flag is cleared.
                if (!reader.cuePositionSeen) {
                    reader.requireCues(id);
                    reader.cuePositions.add(value);
                    reader.cuePositionSeen = true;
                }
                return;
            case 251:
                reader.blockHasReference = true;
                return;
            case 16871:
                reader.requireTrack(id);
                reader.track.blockAddIdType = (int) value;
                return;
            // The next seven cases only validate. For example, 17029 accepts 1 or 2, while 3
            // throws ParseError with the value in the message.
            case 16980:
                if (value != 3L) {
                    throw ParseError.malformed(null, "ContentCompAlgo " + value + " not supported");
                }
                return;
            case 17029:
                if (value < 1L || value > 2L) {
                    throw ParseError.malformed(null, "DocTypeReadVersion " + value + " not supported");
                }
                return;
            case 17143:
                if (value != 1L) {
                    throw ParseError.malformed(null, "EBMLReadVersion " + value + " not supported");
                }
                return;
            case 18401:
                if (value != 5L) {
                    throw ParseError.malformed(null, "ContentEncAlgo " + value + " not supported");
                }
                return;
            case 18408:
                if (value != 1L) {
                    throw ParseError.malformed(null, "AESSettingsCipherMode " + value + " not supported");
                }
                return;
            case 20529:
                if (value != 0L) {
                    throw ParseError.malformed(null, "ContentEncodingOrder " + value + " not supported");
                }
                return;
            case 20530:
                if (value != 1L) {
                    throw ParseError.malformed(null, "ContentEncodingScope " + value + " not supported");
                }
                return;
            case 21420:
                // Stored as an absolute position. For example, a segmentStart of 100 and a value
                // of 50 give 150.
                reader.seekEntryPosition = value + reader.segmentStart;
                return;
            case 21432: {
                int mode = (int) value;
                reader.requireTrack(id);
                // Stored values differ from file values: 1 becomes 2, 3 becomes 1, 0 stays 0 and
                // 15 becomes 3. Any other value leaves stereoMode unchanged.
                switch (mode) {
                    case 0:
                        reader.track.stereoMode = 0;
                        break;
                    case 1:
                        reader.track.stereoMode = 2;
                        break;
                    case 3:
                        reader.track.stereoMode = 1;
                        break;
                    case 15:
                        reader.track.stereoMode = 3;
                        break;
                }
                return;
            }
            case 21680:
                reader.requireTrack(id);
                reader.track.displayWidth = (int) value;
                return;
            case 21682:
                reader.requireTrack(id);
                reader.track.displayUnit = (int) value;
                return;
            case 21690:
                reader.requireTrack(id);
                reader.track.displayHeight = (int) value;
                return;
            case 21930:
                reader.requireTrack(id);
                reader.track.flagForced = value == 1L;
                return;
            case 21938: {
                reader.requireTrack(id);
                TrackInfo track = reader.track;
                track.hasColorInfo = true;
                // Unlike 21946, this case and 21947 also set hasColorInfo.
                track.bitsPerChannel = (int) value;
                return;
            }
            case 21945: {
                reader.requireTrack(id);
                int range = (int) value;
                // Swaps the two codes: 1 is stored as 2 and 2 as 1. Other values leave colorRange
                // unchanged.
                if (range == 1) {
                    reader.track.colorRange = 2;
                } else if (range == 2) {
                    reader.track.colorRange = 1;
                }
                return;
            }
            case 21946: {
                reader.requireTrack(id);
                // ColorMaps returns -1 for values it does not map, and then the track keeps its
                // previous transfer. The same holds for spaceOf below.
                int transfer = ColorMaps.transferOf((int) value);
                if (transfer != -1) {
                    reader.track.colorTransfer = transfer;
                }
                return;
            }
            case 21947: {
                reader.requireTrack(id);
                reader.track.hasColorInfo = true;
                int space = ColorMaps.spaceOf((int) value);
                if (space != -1) {
                    reader.track.colorSpace = space;
                }
                return;
            }
            case 21948:
                reader.requireTrack(id);
                reader.track.maxContentLuminance = (int) value;
                return;
            case 21949:
                reader.requireTrack(id);
                reader.track.maxFrameAverageLuminance = (int) value;
                return;
            case 21998:
                reader.requireTrack(id);
                reader.track.maxBlockAdditionId = (int) value;
                return;
            case 22186:
                reader.requireTrack(id);
                reader.track.codecDelayNs = value;
                return;
            case 22203:
                reader.requireTrack(id);
                reader.track.seekPreRollNs = value;
                return;
            case 25188:
                reader.requireTrack(id);
                reader.track.audioBitDepth = (int) value;
                return;
            case 30114:
                reader.discardPadding = value;
                return;
            case 30321: {
                reader.requireTrack(id);
                int projection = (int) value;
                // Values 0 to 3 are stored as they are. Any other value leaves projectionType
                // unchanged.
                switch (projection) {
                    case 0:
                        reader.track.projectionType = 0;
                        break;
                    case 1:
                        reader.track.projectionType = 1;
                        break;
                    case 2:
                        reader.track.projectionType = 2;
                        break;
                    case 3:
                        reader.track.projectionType = 3;
                        break;
                }
                return;
            }
            case 2352003:
                reader.requireTrack(id);
                // Narrowed to int before storing.
                reader.track.defaultSampleDurationNs = (int) value;
                return;
            case 2807729:
                reader.timecodeScale = value;
                return;
            // Unknown ids are ignored so that unhandled elements do not stop parsing.
            default:
                return;
        }
    }

    public boolean handleAction(final int n, final int n2, final Bundle bundle) {
        return false;
    }

    /**
     * Takes at most one popup off the queue and registers this holder as its queue listener. If
     * the stored flag is set, it shows nothing and passes control to the controller's queue
     * listener instead. Otherwise it shows the popup now, or once its anchor view has been laid
     * out.
     */
    public void drainQueue() {
        final LinkedList linkedList = (LinkedList) target;
        if (!linkedList.isEmpty()) {
            final QueuedPopup popup = (QueuedPopup) linkedList.poll();
            popup.setQueueListener(this);
            final PopupPresenter presenter = popup.presenter;
            if (presenter == null) {
                Checks.throwUninitialized("presenter");
                throw null;
            }
            final ShowPopupAction showAction = new ShowPopupAction(popup, 3);
            final PrefsStore store = presenter.store;
            final PopupController controller = presenter.controller;
            // When the boolean in the store is true, the polled popup is not shown.
            if (((SharedPreferences) store.prefs).getBoolean("", false)) {
                final QueueListener listener = controller.queueListener;
                if (listener != null) {
                    ((TypedHolder) listener).drainQueue();
                }
            } else {
                final AnchorRef anchor = controller.anchor;
                // Shows at once when there is no anchor or when the anchor has any non-zero
                // dimension. Only a 0x0 anchor waits for layout.
                if (anchor == null || anchor.width() != 0 || anchor.height() != 0) {
                    showAction.invoke();
                } else {
                    final AnchorRef anchor2 = controller.anchor;
                    if (anchor2 != null) {
                        final CallbackWrapper wrapped = new CallbackWrapper(15, showAction);
                        final View view = (View) anchor2.view;
                        final CallbackWrapper onLayout = new CallbackWrapper(2, wrapped);
                        // wait until the anchor has been laid out before showing
                        view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutOnceListener(view, onLayout));
                    }
                }
            }
        }
    }

    /**
     * Positions the action-mode view below the system bars and manages a status guard view that
     * covers the top inset. When the guard takes the top inset (not overlay mode), it returns
     * insets whose top is 0. The result then goes through the view's own inset handling before it
     * is returned.
     */
    @Override
    public WindowInsetsCompat applyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat result = windowInsetsCompat;
        final int originalTop = windowInsetsCompat.d();
        final DelegateImpl delegate = (DelegateImpl) target;
        final Context context = delegate.context;
        int newTop = windowInsetsCompat.d();
        boolean guardVisible;
        final View actionModeView = delegate.actionModeView;
        // Runs only when the action-mode view exists and uses margin layout params. Otherwise the
        // guard is hidden and the insets pass through with their top unchanged.
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
            boolean paramsChanged = true;
            if (delegate.actionModeView.isShown()) {
                // The two rects are created once and reused on later inset passes to avoid
                // allocation.
                if (delegate.tempRect1 == null) {
                    delegate.tempRect1 = new Rect();
                    delegate.tempRect2 = new Rect();
                }
                final Rect insetRect = delegate.tempRect1;
                final Rect outRect = delegate.tempRect2;
                // Rect.set takes left, top, right, bottom, so the four inset values go into those
                // slots in that order.
                insetRect.set(windowInsetsCompat.b(), windowInsetsCompat.d(), windowInsetsCompat.c(), windowInsetsCompat.a());
                final ViewGroup subDecor = delegate.subDecor;
                // On API 29 and newer a helper computes the fitted insets. Older releases reach
                // the hidden View method through reflection, whose result is cached in static
                // fields.
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewHelperApi29.computeFitSystemWindows(subDecor, insetRect, outRect);
                } else {
                    // older platforms only expose this through reflection
                    if (!ViewHelper.methodFetched) {
                        // Set before the lookup, so a missing method is searched for only once;
                        // later calls see a null fitMethod and skip the call.
                        ViewHelper.methodFetched = true;
                        try {
                            ViewHelper.fitMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!ViewHelper.fitMethod.isAccessible()) {
                                ViewHelper.fitMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    final Method fitMethod = ViewHelper.fitMethod;
                    if (fitMethod != null) {
                        try {
                            fitMethod.invoke(subDecor, insetRect, outRect);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }
                final int top = insetRect.top;
                final int left = insetRect.left;
                final int right = insetRect.right;
                // The root insets give the guard's side margins. With none available, both margins
                // are 0.
                final WindowInsetsCompat rootInsets = RootInsets.get(delegate.subDecor);
                int rootLeft;
                if (rootInsets == null) {
                    rootLeft = 0;
                } else {
                    rootLeft = rootInsets.b();
                }
                int rootRight;
                if (rootInsets == null) {
                    rootRight = 0;
                } else {
                    rootRight = rootInsets.c();
                }
                boolean marginsChanged;
                // Params are written back only when a margin actually changed, which avoids an
                // extra layout request.
                if (marginLayoutParams.topMargin == top && marginLayoutParams.leftMargin == left && marginLayoutParams.rightMargin == right) {
                    marginsChanged = false;
                } else {
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                    marginsChanged = true;
                }
                // The guard is created lazily the first time the top inset is positive. It starts
                // hidden (8 is View.GONE), spans the full width (-1 is MATCH_PARENT), is as tall
                // as the top margin and has gravity 51, which is Gravity.TOP | Gravity.LEFT.
                if (top > 0 && delegate.statusGuard == null) {
                    final View guard = delegate.statusGuard = new View(context);
                    guard.setVisibility(8);
                    final FrameLayout.LayoutParams guardParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    guardParams.leftMargin = rootLeft;
                    guardParams.rightMargin = rootRight;
                    delegate.subDecor.addView(delegate.statusGuard, -1, guardParams);
                } else {
                    final View guard = delegate.statusGuard;
                    if (guard != null) {
                        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
                        if (layoutParams.height != marginLayoutParams.topMargin || layoutParams.leftMargin != rootLeft || layoutParams.rightMargin != rootRight) {
                            layoutParams.height = marginLayoutParams.topMargin;
                            layoutParams.leftMargin = rootLeft;
                            layoutParams.rightMargin = rootRight;
                            delegate.statusGuard.setLayoutParams(layoutParams);
                        }
                    }
                }
                final View guard = delegate.statusGuard;
                final boolean hasGuard = guard != null;
                // Visibility 0 is View.VISIBLE, so the color is refreshed only while the guard is
                // not yet visible. The 0x2000 bit is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which
                // selects the light guard color.
                if (hasGuard && guard.getVisibility() != 0) {
                    final View statusGuard = delegate.statusGuard;
                    statusGuard.setBackgroundColor((statusGuard.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? ColorUtil.color(context, R.color.abc_decor_view_status_guard_light)
                            : ColorUtil.color(context, R.color.abc_decor_view_status_guard));
                }
                // Outside overlay mode the guard absorbs the top inset, so the content receives a
                // top of 0.
                if (!delegate.overlayActionMode && hasGuard) {
                    newTop = 0;
                }
                guardVisible = hasGuard;
                paramsChanged = marginsChanged;
            } else {
                // When the action-mode view is hidden, its top margin is cleared, and params are
                // rewritten only if the margin was non-zero.
                if (marginLayoutParams.topMargin != 0) {
                    marginLayoutParams.topMargin = 0;
                } else {
                    paramsChanged = false;
                }
                guardVisible = false;
            }
            if (paramsChanged) {
                delegate.actionModeView.setLayoutParams(marginLayoutParams);
            }
        } else {
            guardVisible = false;
        }

        final View statusGuard = delegate.statusGuard;
        if (statusGuard != null) {
            // Syncs the guard with the decision above: VISIBLE (0) or GONE (8).
            statusGuard.setVisibility(guardVisible ? 0 : 8);
        }
        // A new insets object is built only when the top changed. The builder class matches the
        // running API level, and left, right and bottom are copied unchanged.
        if (originalTop != newTop) {
            final int left = windowInsetsCompat.b();
            final int right = windowInsetsCompat.c();
            final int bottom = windowInsetsCompat.a();
            final int sdk = Build.VERSION.SDK_INT;
            InsetsBuilderImpl builder;
            if (sdk >= 30) {
                builder = new InsetsBuilderApi30(windowInsetsCompat);
            } else if (sdk >= 29) {
                builder = new InsetsBuilderApi29(windowInsetsCompat);
            } else {
                builder = new InsetsBuilderApi20(windowInsetsCompat);
            }
            builder.setSystemWindowInsets(InsetValues.of(left, newTop, right, bottom));
            result = builder.build();
        }
        final WindowInsets platformInsets = result.toWindowInsets();
        if (platformInsets != null) {
            // Lets the view apply the platform insets itself. The result replaces the compat
            // insets only when it differs from what was passed in.
            final WindowInsets applied = InsetsDispatch.onApply(view, platformInsets);
            if (!applied.equals(platformInsets)) {
                result = WindowInsetsCompat.toWindowInsetsCompat(applied, view);
            }
        }
        return result;
    }

    /**
     * Opens one of three activities with the same slide animation. p 0 opens the health start
     * screen, 1 the achievements screen and 2 the legend screen. Any other p does nothing.
     */
    public void openScreen(final int p, final View view) {
        final Activity activity = ((ScreenHost) target).activity;
        Intent intent;
        switch (p) {
            case 0:
                intent = new Intent(activity, HealthStartActivity.class);
                activity.startActivity(intent, ActivityOptions.makeCustomAnimation((Context) activity, R.anim.from_right_new, R.anim.left_out_new).toBundle());
                break;
            case 1:
                intent = new Intent(activity, AchActivity.class);
                activity.startActivity(intent, ActivityOptions.makeCustomAnimation((Context) activity, R.anim.from_right_new, R.anim.left_out_new).toBundle());
                break;
            case 2:
                intent = new Intent(activity, LegendActivity.class);
                activity.startActivity(intent, ActivityOptions.makeCustomAnimation((Context) activity, R.anim.from_right_new, R.anim.left_out_new).toBundle());
                break;
        }
    }

    /**
     * The input argument is ignored. Kind 1 takes the result registry from the fragment's host
     * when the host is a RegistryOwner and from the fragment's activity otherwise. Every other
     * kind returns target itself as the registry.
     */
    @Override
    public Object apply(final Object input) {
        switch (kind) {
            case 1: {
                final HostFragment fragment = (HostFragment) target;
                final FragmentHostRef mHost = fragment.mHost;
                return mHost instanceof RegistryOwner ? ((RegistryOwner) mHost).getActivityResultRegistry()
                        : fragment.requireActivity().getActivityResultRegistry();
            }
            default:
                return (ResultRegistry) target;
        }
    }

    /**
     * A continuation run after settings load. With null settings it logs and completes with a null
     * result without sending anything. Otherwise it returns a task that completes once both the
     * pending-send task and the report send on the common worker queue have finished.
     */
    @Override
    public Task then(final Object o) {
        final AppSettings settings = (AppSettings) o;
        final CrashController controller = ((ReportTrigger) target).controller;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", (Throwable)null);
            return Tasks.forResult((Object)null);
        }
        return Tasks.whenAll(CrashController.sendPending(controller), controller.reportManager.sendReports(null, (WorkerQueue) controller.workers.common));
    }

    /**
     * Forwards a tracker viewability event with no error attached. Compare onAdEvent, which always
     * attaches one.
     */
    @Override
    public void reportViewability(final ViewabilityEvent event) {
        ((AdObjectImpl) target).getAdProcessCallback().onVisibilityTrackerViewabilityEvent(
                event,
                null
        );
    }

    @Override
    public void onViewOutOfScreen(final boolean b) {
        ((AdObjectImpl) target).getUnifiedAd().e(b);
    }

    /**
     * Kind 27 closes the fragment's current cursor before showData(n) runs, so the previous cursor
     * is released first. Every other kind stores n as the selected option and refreshes only
     * adapter position 2.
     */
    @Override
    public void update(final int n) {

        switch (kind) {
            case 27:
                MainProgressFragment fragment = (MainProgressFragment) target;
                Cursor cursor = fragment.cursor;
                if (cursor != null) {
                    cursor.close();
                }
                fragment.showData(n);
                return;
            default:
                OptionsAdapter adapter = (OptionsAdapter) target;
                ((OptionsModel) adapter.model).selected = n;
                adapter.notifyItemChanged(2);
                return;
        }

    }

    @Override
    public Fetcher createAsset(final AssetManager assetManager, final String s) {
        // Every fetcher is built with mode 0 from the given asset manager and path.
        return new AssetFetcher(assetManager, s, 0);
    }

    @Override
    public ResourceLoader createLoader(final LoaderRegistry registry) {
        // Target must be the AssetManager. Passing this supplies the loader with an
        // AssetFetcherFactory, since this class implements createAsset.
        return new AssetPathLoader((AssetManager) target, 0, this);
    }

    /**
     * Builds an empty EnumSet for the parameterized type held in target. For example,
     * EnumSet<Color> gives EnumSet.noneOf(Color.class). A raw type, or a type argument that is not
     * a Class (such as a type variable), is reported through TypeErrors.invalid; if that call
     * returns, the result is null.
     */
    @Override
    public Object createSet() {
        final Type type = (Type) target;
        if (type instanceof ParameterizedType) {
            final Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return EnumSet.noneOf((Class) argument);
            }
            TypeErrors.invalid(type, "Invalid EnumSet type: ");
            return null;
        }
        TypeErrors.invalid(type, "Invalid EnumSet type: ");
        return null;
    }

    /**
     * Converts the boundary-level message into a WebPayload with wrapped ports and hands it to the
     * WebMessageCallback in target, along with a reply proxy.
     */
    @Override
    public void onPostMessage(final WebView webView, final InvocationHandler invocationHandler, final Uri uri, final boolean b, final InvocationHandler invocationHandler2) {
        final WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryCasts.castTo(WebMessageBoundaryInterface.class, invocationHandler);
        final InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        final WebPort[] webPorts = new WebPort[ports.length];
        for (int i = 0; i < ports.length; ++i) {
            final WebPort port = new WebPort();
            port.boundary = (WebMessagePortBoundaryInterface) BoundaryCasts.castTo(WebMessagePortBoundaryInterface.class, ports[i]);
            webPorts[i] = port;
        }

        WebPayload payload;
        // With array-buffer support, payload type 0 is read as a string and type 1 as an array
        // buffer. Any other type drops the message without calling the callback. Without that
        // support, the plain data string is used.
        if (WebFeatures.arrayBuffer.isSupported()) {
            final WebMessagePayloadBoundaryInterface payloadInterface = (WebMessagePayloadBoundaryInterface) BoundaryCasts.castTo(WebMessagePayloadBoundaryInterface.class,
                    webMessageBoundaryInterface.getMessagePayload());
            final int type = payloadInterface.getType();
            if (type == 0) {
                payload = new WebPayload(payloadInterface.getAsString(), webPorts);
            } else if (type == 1) {
                payload = new WebPayload(payloadInterface.getAsArrayBuffer(), webPorts);
            } else {
                payload = null;
            }
        } else {
            payload = new WebPayload(webMessageBoundaryInterface.getData(), webPorts);
        }
        if (payload == null) {
            return;
        }
        final IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) BoundaryCasts.castTo(JsReplyProxyBoundaryInterface.class, invocationHandler2);
        // getOrCreatePeer lets one boundary reply proxy map to a single ReplyProxy peer instead of
        // a new wrapper per message.
        final ReplyProxy peer = (ReplyProxy) replyProxy.getOrCreatePeer(new PeerCreator(2, replyProxy));

        ((WebMessageCallback) target).onPostMessage(webView, payload, uri, b, peer);
    }

    @Override
    public String[] getSupportedFeatures() {
        // Declares the two features this listener handles. Array buffers are still checked at
        // runtime in onPostMessage before the payload is read that way.
        final String[] b = new String[2];
        final String[] array = b;
        array[0] = "WEB_MESSAGE_LISTENER";
        array[1] = "WEB_MESSAGE_ARRAY_BUFFER";
        return b;
    }

    /**
     * Kind 4 forwards the event directly, turning a non-null error into an AdError with code 108
     * and the error's message; a null error gives a null AdError. Other kinds drop the event once
     * the notifier is destroyed and otherwise post it to the UI thread.
     */
    @Override
    public void onViewability(final Object o, final ViewabilityEvent event, final ViewabilityError error) {

        switch (kind) {
            case 4: {
                final AdError adError = error != null ? new AdError(108, error.message) : null;
                ((AdProcessCallback) ((AdCallbackBridge) target).callback).onNetworkViewabilityEvent(event, adError);
                return;
            }
            default: {
                final AdNotifier notifier = (AdNotifier) target;
                if (((AtomicBoolean) notifier.state.destroyedFlag).get()) {
                    return;
                }
                UiThread.post(new ViewabilityTask(notifier, event, error, 8));
            }
        }

    }

    @Override
    public void onBroken(final Object o, final BrokenInfo info) {
        switch (kind) {
            case 4: {
                // Kind 4 turns the broken-creative info into a parameter map for the callback.
                final HashMap params = ErrorMapper.toParams(info);
                ((AdProcessCallback) ((AdCallbackBridge) target).callback).onBrokenCreativeEvent(params);
                break;
            }
            default: {
                final AdNotifier notifier = (AdNotifier) target;
                if (((AtomicBoolean) notifier.state.destroyedFlag).get()) {
                    return;
                }
                UiThread.post(new AdEventTask(notifier, 3, info));
            }
        }
    }

    /**
     * Kind 4 reports the click directly. Other kinds log event 8 only for the first click, because
     * compareAndSet flips the flag once, but post a UI notification for every click.
     */
    @Override
    public void onSelected(final Object o, final ClickInfo click) {
        switch (kind) {
            case 4:
                ((AdProcessCallback) ((AdCallbackBridge) target).callback).processClicked(click);
                return;
            default: {
                final AdNotifier notifier = (AdNotifier) target;
                final AdState state = notifier.state;
                if (((AtomicBoolean) state.clickFlag).compareAndSet(false, true)) {
                    state.logEvent(8);
                }
                UiThread.post(new AdEventTask(notifier, 2, click));
            }
        }
    }

    /**
     * Kind 4 opens the request itself, using a context resolved from the view, so o must be an
     * AdView. Other kinds post the request without checking whether the notifier is destroyed.
     */
    @Override
    public void onOpen(final Object o, final OpenRequest request) {

        switch (kind) {
            case 4: {
                final AdView view = (AdView) o;
                final Context context = ContextUtil.resolve(view.getContext(), view);
                Opener.open(context, request);
                break;
            }
            default:
                UiThread.post(new AdEventTask((AdNotifier) target, 4, request));
        }

    }

    /**
     * Kind 4 passes the view on to the completion target. Other kinds post a load notification
     * only when finishLoad(true) returns true.
     */
    @Override
    public void onCompleted(final Object o) {
        switch (kind) {
            case 4:
                ((CompletionTarget) target).complete((AdView) o);
                break;
            default: {
                final AdNotifier notifier = (AdNotifier) target;
                if (notifier.state.finishLoad(true)) {
                    UiThread.post(new StateNotifyTask(notifier, 1));
                }
            }
        }
    }

    /**
     * Kind 4 ignores the dismissal. Other kinds notify only when finishShow(false) accepts the
     * change.
     */
    @Override
    public void onDismissed(final Object o) {
        switch (kind) {
            case 4:
                return;
            default: {
                final AdNotifier notifier = (AdNotifier) target;
                if (notifier.state.finishShow(false)) {
                    UiThread.post(new ShowNotifyTask(notifier));
                }
            }

        }
    }

    /**
     * Kind 4 ignores clicks here. Other kinds notify only when markInteracted returns true.
     */
    @Override
    public void onClick(final Object o) {
        switch (kind) {
            case 4:
                return;
            default: {
                final AdNotifier notifier = (AdNotifier) target;
                if (notifier.state.markInteracted()) {
                    UiThread.post(new ShowNotifyTask(notifier));
                }
            }

        }
    }

    /**
     * Kind 4 ignores this. Other kinds cancel the timer first, notify if finishShow(false)
     * accepts, then log event 11 and post an impression notice only on the first call, guarded by
     * the impression flag's compareAndSet.
     */
    @Override
    public void onPrepared(final Object o) {
        switch (kind) {
            case 4:
                return;
            default: {
                final AdNotifier notifier = (AdNotifier) target;
                notifier.timer.cancel();
                final AdState state = notifier.state;
                if (state.finishShow(false)) {
                    UiThread.post(new ShowNotifyTask(notifier));
                }
                final boolean first = ((AtomicBoolean) state.impressionFlag).compareAndSet(false, true);
                if (first) {
                    state.logEvent(11);
                }
                if (first) {
                    UiThread.post(new StateNotifyTask(notifier, 0));
                }
            }
        }
    }

    /**
     * Show failure: kind 4 maps the error with the show-failure default. Other kinds post it
     * without a state check, unlike onFailure.
     */
    @Override
    public void onError(final Object o, final LoadError error) {

        switch (kind) {
            case 4: {
                final AdError adError = ErrorMapper.toAdError(error, AdError.showFailure);
                ((AdProcessCallback) ((AdCallbackBridge) target).callback).processShowFail(adError);
                break;
            }
            default:
                UiThread.post(new ErrorNotifyTask((AdNotifier) target, error, 0));
        }
    }

    /**
     * Load failure: kind 4 maps the error with the load-failure default. Other kinds post only
     * when finishLoad(false) accepts the change.
     */
    @Override
    public void onFailure(final Object o, final LoadError error) {
        switch (kind) {
            case 4: {
                final AdError adError = ErrorMapper.toAdError(error, AdError.loadFailure);
                ((AdProcessCallback) ((AdCallbackBridge) target).callback).processLoadFail(adError);
                break;
            }
            default: {
                final AdNotifier notifier = (AdNotifier) target;
                if (notifier.state.finishLoad(false)) {
                    UiThread.post(new ErrorNotifyTask(notifier, error, 1));
                }
            }
        }
    }

    /**
     * Expiry: kind 4 tells the bridge directly. Other kinds log event 12 and post a notice only
     * the first time the expire flag flips.
     */
    @Override
    public void onEvent(final Object o) {

        switch (kind) {
            case 4:
                ((AdCallbackBridge) target).onExpired();
                return;
            default: {
                final AdNotifier notifier = (AdNotifier) target;
                final AdState state = notifier.state;
                final boolean first = ((AtomicBoolean) state.expireFlag).compareAndSet(false, true);
                if (first) {
                    state.logEvent(12);
                }
                if (first) {
                    UiThread.post(new StateNotifyTask(notifier, 2));
                }
            }
        }
    }

    /**
     * Kind 4 ignores this. Other kinds notify only when finishShow(true) accepts the change.
     */
    @Override
    public void onPresented(final Object o) {
        switch (kind) {
            case 4:
                return;
            default: {
                final AdNotifier notifier = (AdNotifier) target;
                if (notifier.state.finishShow(true)) {
                    UiThread.post(new ShowNotifyTask(notifier));
                }
            }
        }
    }


    @Override
    public void onFontLoaded(final Typeface typeface) {
        // The text is refreshed only when applyTypeface reports that the typeface was taken.
        if (((FontHolder) target).applyTypeface(typeface)) {
            ((FontHolder) target).refreshText(false);
        }
    }

    /**
     * The new list is not read; the owner reloads its own data.
     */
    @Override
    public void onItemsChanged(final List list) {
        ((ListOwner) target).reload();
    }

    /**
     * error must be non-null, because error.message is read unconditionally. It is always reported
     * with code 108.
     */
    @Override
    public void onAdEvent(final ViewabilityEvent event, final ViewabilityError error) {
        ((AdObjectImpl) target).getAdProcessCallback().onVisibilityTrackerViewabilityEvent(
                event,
                new AdError(108, error.message)
        );
    }

    /**
     * Reads one binary EBML element by id. The two block ids run a three-step state machine stored
     * on the reader: blockState 0 reads the track number, 1 reads the timecode, flags and lacing
     * sizes, and 2 writes the samples. Other ids copy or skip a payload into track or seek fields.
     * Any id not handled throws ParseError.
     */
    public void readBinaryElement(int id, int size, InputSource input) throws ParseError {
        MatroskaReader reader = (MatroskaReader) target;
        VarintReader varintReader = reader.varintReader;
        SparseArray tracks = reader.tracks;
        ParsableBytes seekEntryIdBytes = reader.seekEntryIdBytes;
        ParsableBytes scratch = reader.scratch;
        if (id == 161 || id == 163) {
            if (reader.blockState == 0) {
                reader.blockTrackNumber = (int) varintReader.readUnsigned(input, false, true, 8);
                reader.blockTrackNumberLength = varintReader.lastLength;
                reader.blockDurationUs = -9223372036854775807L;
                reader.blockState = 1;
                scratch.reset(0);
            }
            TrackInfo track = (TrackInfo) tracks.get(reader.blockTrackNumber);
            // Blocks for unknown tracks are skipped: the rest of the element, minus the
            // track-number bytes already read, is discarded and the state resets.
            if (track == null) {
                input.skipFully(size - reader.blockTrackNumberLength);
                reader.blockState = 0;
                return;
            }
            // getClass() here is a null check and throws NullPointerException if the track has no
            // output.
            track.output.getClass();
            if (reader.blockState == 1) {
                // Bytes 0 and 1 of scratch hold the relative timecode and byte 2 holds the flags.
                // Bits 1 and 2 of the flags give the lacing mode; for example, flags 0x06 give
                // lacing 3.
                reader.readScratch(input, 3);
                int lacing = (scratch.data[2] & 6) >> 1;
                if (lacing == 0) {
                    reader.blockSampleCount = 1;
                    int[] sizes = reader.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        // The sizes array is reused between blocks and grows to at least double
                        // its length when too small.
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    reader.blockSampleSizes = sizes;
                    // Without lacing there is one sample filling the element after the track
                    // number and the three header bytes.
                    sizes[0] = size - reader.blockTrackNumberLength - 3;
                } else {
                    reader.readScratch(input, 4);
                    // The byte holds the sample count minus one, so a byte of 2 means three
                    // samples.
                    int count = (scratch.data[3] & 0xff) + 1;
                    reader.blockSampleCount = count;
                    int[] sizes = reader.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[count];
                    } else if (sizes.length < count) {
                        sizes = new int[Math.max(sizes.length * 2, count)];
                    }
                    reader.blockSampleSizes = sizes;
                    if (lacing == 2) {
                        // all samples share the same size
                        int sampleSize = size - reader.blockTrackNumberLength - 4;
                        int sampleCount = reader.blockSampleCount;
                        Arrays.fill(sizes, 0, sampleCount, sampleSize / sampleCount);
                    } else if (lacing == 1) {
                        // each size is a run of 255 bytes ended by a smaller byte
                        int sampleIndex = 0;
                        int totalSize = 0;
                        int headerSize = 4;
                        int lastIndex;
                        int[] sampleSizes;
                        while (true) {
                            lastIndex = reader.blockSampleCount - 1;
                            sampleSizes = reader.blockSampleSizes;
                            if (sampleIndex >= lastIndex) {
                                break;
                            }
                            // Header bytes are added until one is below 255. For example, bytes
                            // 255 then 40 give a sample size of 295.
                            sampleSizes[sampleIndex] = 0;
                            while (true) {
                                int next = headerSize + 1;
                                reader.readScratch(input, next);
                                int byteValue = scratch.data[headerSize] & 0xff;
                                int sampleSize = reader.blockSampleSizes[sampleIndex] += byteValue;
                                if (byteValue != 255) {
                                    totalSize += sampleSize;
                                    sampleIndex++;
                                    headerSize = next;
                                    break;
                                }
                                headerSize = next;
                            }
                        }
                        // The last sample takes what remains. For example, size 500, track number
                        // 1 byte, header 6 bytes and earlier samples 300 give 193.
                        sampleSizes[lastIndex] = size - reader.blockTrackNumberLength - headerSize - totalSize;
                    } else {
                        if (lacing != 3) {
                            throw ParseError.malformed(null, "Unexpected lacing value: " + lacing);
                        }
                        // first size is a varint, the following ones are signed differences
                        int sampleIndex = 0;
                        int totalSize = 0;
                        int headerSize = 4;
                        int lastIndex;
                        int[] sampleSizes;
                        while (true) {
                            lastIndex = reader.blockSampleCount - 1;
                            sampleSizes = reader.blockSampleSizes;
                            if (sampleIndex >= lastIndex) {
                                break;
                            }
                            sampleSizes[sampleIndex] = 0;
                            int readPosition = headerSize + 1;
                            reader.readScratch(input, readPosition);
                            // A zero byte has no marker bit, so it cannot start a varint.
                            if (scratch.data[headerSize] == 0) {
                                throw ParseError.malformed(null, "No valid varint length mask found");
                            }
                            int lengthIndex = 0;
                            int nextHeader;
                            long value;
                            while (true) {
                                if (lengthIndex >= 8) {
                                    value = 0L;
                                    nextHeader = readPosition;
                                    break;
                                }
                                // lengthIndex counts the leading zero bits before the marker, and
                                // the varint spans lengthIndex + 1 bytes. The marker bit is
                                // cleared from the first byte before the following bytes are
                                // appended.
                                int mask = 1 << 7 - lengthIndex;
                                if ((scratch.data[headerSize] & mask) == 0) {
                                    lengthIndex++;
                                    continue;
                                }
                                nextHeader = readPosition + lengthIndex;
                                reader.readScratch(input, nextHeader);
                                value = ~mask & (scratch.data[headerSize] & 0xff);
                                for (; readPosition < nextHeader; readPosition++) {
                                    value = value << 8 | scratch.data[readPosition] & 0xff;
                                }
                                if (sampleIndex > 0) {
                                    // After the first sample the varint is a signed difference, so
                                    // a bias of 2^(7·lengthIndex+6) - 1 is subtracted. For
                                    // example, a one-byte 0xC6 gives 70 - 63 = 7.
                                    value -= (1L << lengthIndex * 7 + 6) - 1L;
                                }
                                break;
                            }
                            // Sizes must fit in an int before they are accumulated.
                            if (value < -2147483648L || value > 2147483647L) {
                                throw ParseError.malformed(null, "EBML lacing sample size out of range.");
                            }
                            int sampleSize = (int) value;
                            int[] currentSizes = reader.blockSampleSizes;
                            if (sampleIndex != 0) {
                                // A difference is added to the previous size; for example, 100
                                // followed by +7 gives 107.
                                sampleSize += currentSizes[sampleIndex - 1];
                            }
                            currentSizes[sampleIndex] = sampleSize;
                            totalSize += sampleSize;
                            sampleIndex++;
                            headerSize = nextHeader;
                        }
                        sampleSizes[lastIndex] = size - reader.blockTrackNumberLength - headerSize - totalSize;
                    }
                }
                byte[] data = scratch.data;
                // data[0] is not masked, so the timecode is a signed 16-bit value. For example,
                // 0xFF 0xFE gives -2.
                int high = data[0] << 8;
                int relativeTimecode = data[1] & 0xff | high;
                long clusterTime = reader.clusterTimecodeUs;
                reader.blockTimeUs = reader.scaleTimecode(relativeTimecode) + clusterTime;
                // The flag is 1 when the track type is 2, or for id 163 when bit 0x80 of the flags
                // byte is set. Otherwise it is 0.
                reader.blockFlags = track.type != 2 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
                reader.blockState = 2;
                reader.blockSampleIndex = 0;
            }
            // For id 163 each sample is written and committed at once and the block state resets.
            // Sample times step by the track's default duration, converted from ns to µs; for
            // example, index 2 with 20,000,000 ns adds 40,000 µs.
            if (id == 163) {
                while (true) {
                    int index = reader.blockSampleIndex;
                    if (index >= reader.blockSampleCount) {
                        break;
                    }
                    int written = reader.writeSampleData(input, track, reader.blockSampleSizes[index], false);
                    long time = reader.blockTimeUs;
                    reader.commitSample(track, reader.blockSampleIndex * track.defaultSampleDurationNs / 1000 + time, reader.blockFlags, written, 0);
                    reader.blockSampleIndex++;
                }
                reader.blockState = 0;
                return;
            }
            // For the other block id the data is written but not committed. Each size is replaced
            // by the count actually written, and blockState stays 2.
            while (true) {
                int index = reader.blockSampleIndex;
                if (index >= reader.blockSampleCount) {
                    return;
                }
                int[] sizes = reader.blockSampleSizes;
                sizes[index] = reader.writeSampleData(input, track, sizes[index], true);
                reader.blockSampleIndex++;
            }
        }
        if (id == 165) {
            // Additional data is used only inside a block being written. It is kept only for
            // additional id 4 on a V_VP9 track and skipped otherwise.
            if (reader.blockState == 2) {
                TrackInfo track = (TrackInfo) tracks.get(reader.blockTrackNumber);
                int additionalId = reader.blockAdditionalId;
                ParsableBytes additionalData = reader.blockAdditionalData;
                if (additionalId == 4 && "V_VP9".equals(track.codecId)) {
                    additionalData.reset(size);
                    input.readFully(additionalData.data, 0, size);
                    return;
                }
                input.skipFully(size);
            }
            return;
        }
        if (id == 16877) {
            reader.requireTrack(id);
            TrackInfo track = reader.track;
            int addIdType = track.blockAddIdType;
            // Only these two block-add types keep the configuration bytes; any other type skips
            // them.
            if (addIdType != 1685485123 && addIdType != 1685480259) {
                input.skipFully(size);
                return;
            }
            input.readFully(track.dolbyVisionConfig = new byte[size], 0, size);
            return;
        }
        if (id == 16981) {
            reader.requireTrack(id);
            input.readFully(reader.track.sampleStrippedBytes = new byte[size], 0, size);
            return;
        }
        if (id == 18402) {
            // The key id is read before requireTrack, and the crypto info is built with mode 1 and
            // zero counts.
            byte[] keyId = new byte[size];
            input.readFully(keyId, 0, size);
            reader.requireTrack(id);
            reader.track.cryptoData = new CryptoInfo(1, keyId, 0, 0);
            return;
        }
        if (id == 21419) {
            // The id is right-aligned in the cleared 4-byte buffer. For example, the 2 bytes 0x12
            // 0x34 land at offset 2 and read back as 0x1234.
            Arrays.fill(seekEntryIdBytes.data, (byte) 0);
            input.readFully(seekEntryIdBytes.data, 4 - size, size);
            seekEntryIdBytes.setPosition(0);
            reader.seekEntryId = (int) seekEntryIdBytes.readUnsignedInt();
            return;
        }
        if (id == 25506) {
            reader.requireTrack(id);
            input.readFully(reader.track.codecPrivate = new byte[size], 0, size);
            return;
        }
        if (id == 30322) {
            reader.requireTrack(id);
            input.readFully(reader.track.projectionData = new byte[size], 0, size);
            return;
        }
        // Any id not handled above is treated as malformed input.
        throw ParseError.malformed(null, "Unexpected id: " + id);
    }

    /**
     * Target must be the LinkedHashMap from kind 25. Each class may be registered once; a second
     * registration goes to Failures.raise instead of replacing the first.
     */
    public void addInitializer(KClass kClass, Function1 initializer) {
        Map map = (LinkedHashMap) target;
        if (!map.containsKey(kClass)) {
            map.put(kClass, new InitializerEntry(kClass, initializer));
            return;
        }
        Failures.raise("A `initializer` with the same `clazz` has already been added: ", 46, kClass.h());
    }

    /**
     * Returns a factory over the entries in insertion order, passing it a separate copy of the
     * array.
     */
    public InitializerFactory buildFactory() {
        Collection collection = ((LinkedHashMap) target).values();
        InitializerEntry[] entries = (InitializerEntry[]) collection.toArray(new InitializerEntry[0]);
        return new InitializerFactory(Arrays.copyOf(entries, entries.length));
    }

    // lets a checked throwable pass through a method that does not declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime. The declared RuntimeException
        // return lets callers write throw sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
