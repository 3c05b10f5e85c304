/*
 * Bundles many unrelated callback interfaces into one class, and each instance serves only one of
 * them. An instance stores an integer kind and a single target object, and each callback casts
 * target to the type it needs. A method therefore works only when the instance was built with a
 * matching target, so callers must pair constructor and callback correctly. Some callbacks forward
 * events to listeners and update flags on the target. Others parse data such as WebVTT cue boxes,
 * merge rope items on a stack, or track video playback progress. One constructor does real work:
 * it decides synchronously whether to ask for an in-app review.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import io.bidmachine.AdProcessCallback;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Stack;

import taltelin.breathing.prana.meditate.NotificationsActivity;
import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.StatisticsActivity;
import taltelin.breathing.prana.meditate.TrainingActivity;
import taltelin.breathing.prana.meditate.TrainingDoneActivity;
import taltelin.breathing.prana.meditate.TrainingEditActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiCallbackHolder implements CueParser, MraidViewListener, FlingTarget, ToggleListener, CloseButtonListener, InstallDiagnostics, LoaderFactory, AxisLabelFormatter, RopeVisitor, OnCompleteListener, PlaybackProgressListener, ChangeListener, BreatheTypeListener, ElementDeserializer, ClassResolver, LoadErrorListener, OnSuccessListener, SettingsParser, ModuleProvider, VersionedModule {
    /**
     * Among the shown methods, only onSuccess reads this value, to choose between the bitmap and
     * task-completion branches.
     */
    public final int kind;
    /**
     * Object that each callback casts to its own expected type; a mismatched instance fails with
     * ClassCastException.
     */
    public final Object target;

    /**
     * Requests an in-app review once at least two trainings are done, the device is online
     * and no review happened during the last 120 hours.
     */
    public MultiCallbackHolder(TrainingDoneActivity trainingDoneActivity) {
        // The whole review decision runs here, including a database query and a connectivity
        // check, while the object is being constructed.
        this.kind = 4;
        Context context = trainingDoneActivity;
        this.target = trainingDoneActivity;
        final SQLiteOpenHelper notificationDbHelper = new NotificationDbHelper(trainingDoneActivity);
        final SQLiteDatabase readableDatabase = notificationDbHelper.getReadableDatabase();
        // Counts finished trainings with mode 0. The count guard below falls back to 0 if the
        // query returns no row.
        final Cursor rawQuery = readableDatabase.rawQuery("select count(*) as cn from ttraindone where mode = 0", (String[]) null);
        int doneCount;
        if (rawQuery.getCount() > 0) {
            rawQuery.moveToFirst();
            doneCount = rawQuery.getInt(rawQuery.getColumnIndex("cn"));
        } else {
            doneCount = 0;
        }
        rawQuery.close();
        // The cursor, database and helper are all closed before any network or preference work
        // begins.
        readableDatabase.close();
        notificationDbHelper.close();
        if (doneCount >= 2) {
            final Object systemService = trainingDoneActivity.getSystemService("connectivity");
            final ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
            final Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                // Review is only considered when an active network exists and reports one of these
                // three transport types.
                if (networkCapabilities != null && (networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(3))) {
                    SharedPreferences sharedPreferences = trainingDoneActivity.getSharedPreferences("mypref", 0);
                    String fallback = "";
                    String string = sharedPreferences.getString("keyreviewHapenned", "");
                    if (string == null) {
                        string = "";
                    }
                    int hoursSinceReview;
                    // With no stored review time, 999 hours is used, which always passes the
                    // 120-hour threshold.
                    if (string.equals("")) {
                        hoursSinceReview = 999;
                    } else {
                        Calendar lastReview = DateUtils.parseDateOrNow(string);
                        // Milliseconds are cut down to whole hours by integer division; for
                        // example, 450,000,000 ms gives 125 hours, which is enough for a review
                        // request.
                        hoursSinceReview = (int) ((DateUtils.parseDateOrNow("").getTimeInMillis() - lastReview.getTimeInMillis()) / 1000L / 60L / 60L);
                    }
                    if (hoursSinceReview >= 120) {
                        Log.d("sosReview", "request review");
                        Context applicationContext = trainingDoneActivity.getApplicationContext();
                        // Uses the application context when one exists, and otherwise the activity
                        // itself.
                        Context reviewContext = applicationContext != null ? applicationContext : context;
                        final Object[] array = new Object[1];
                        final ConsentPrefsHolder consentPrefsHolder = new ConsentPrefsHolder(new ReviewClient(reviewContext));
                        final ReviewClient reviewClient = (ReviewClient) consentPrefsHolder.primary;
                        array[0] = reviewClient.packageName;
                        final PlayLogger logger = ReviewClient.LOG;
                        logger.info("requestInAppReview (%s)", array);
                        final ServiceConnector connector = reviewClient.connector;
                        Task task;
                        // Without a connector, an already failed Task is built at once with status
                        // code -1 instead of contacting the service.
                        if (connector == null) {
                            final Object[] array2 = new Object[0];
                            if (Log.isLoggable("PlayCore", 6)) {
                                Log.e("PlayCore", PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", array2));
                            }
                            final Locale default1 = Locale.getDefault();
                            final Integer value = -1;
                            final HashMap messages = ReviewErrorCodes.messages;
                            Integer errorCode = -1;
                            // The readable text is appended only when the error-code table has an
                            // entry for -1; otherwise the message ends with an empty string.
                            final String format = String.format(default1, "Review Error(%d): %s", value,
                                    messages.containsKey(errorCode)
                                    ? (String) messages.get(errorCode)
                                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                    + (String) ReviewErrorCodes.anchors.get(errorCode) + ")" : fallback);
                            final Status status = new Status(-1, format);
                            task = Tasks.forException(new StatusException(status));
                        } else {
                            final TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                            final ReviewInfoRequest request = new ReviewInfoRequest(reviewClient, taskCompletionSource, taskCompletionSource);
                            final ConnectorTask connectorTask = new ConnectorTask(connector, taskCompletionSource, taskCompletionSource, request);
                            // The request is posted to the connector's handler, so the returned
                            // task completes later on that handler's thread.
                            connector.handler().post(connectorTask);
                            task = taskCompletionSource.getTask();
                        }
                        // Success and failure both reach the same completion listener, which
                        // receives this holder as an argument.
                        task.addOnCompleteListener(new PaywallProductsCallback(consentPrefsHolder, 18, this));
                        return;
                    }
                }
            }
        }
        // Logged whenever any of the checks above stops the review request.
        Log.d("sosReview", "not request review");
    }

    @Override
    public void onToggle() {
        TrainingActivity trainingActivity = (TrainingActivity) this.target;
        trainingActivity.setPaused(!trainingActivity.isPaused);
    }

    /**
     * The velocity goes to one axis only. The first of the two checks that holds picks the axis,
     * and the other axis stays 0.
     */
    @Override
    public boolean startFling(final float velocity) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int velocityY;
        int velocityX;
        if (recyclerView.n.e()) {
            velocityY = (int) velocity;
            velocityX = 0;
        } else if (recyclerView.n.d()) {
            velocityX = (int) velocity;
            velocityY = 0;
        } else {
            velocityX = 0;
            velocityY = 0;
        }
        // If neither check holds, nothing is started on the view and false is returned.
        if (velocityX == 0 && velocityY == 0) {
            return false;
        }
        recyclerView.r0();
        return recyclerView.I(velocityX, velocityY, 0, Integer.MAX_VALUE);
    }

    /**
     * Uses the same two checks as startFling to pick which stored factor to return, negated; if
     * neither holds, the result is 0.
     */
    @Override
    public float getScrollFactor() {
        RecyclerView recyclerView = (RecyclerView) this.target;
        float factor;
        if (recyclerView.n.e()) {
            factor = recyclerView.c0;
        } else {
            if (!recyclerView.n.d()) {
                return 0.0F;
            }
            factor = recyclerView.b0;
        }
        return -factor;
    }

    @Override
    public void stopFling() {
        ((RecyclerView) this.target).r0();
    }

    /**
     * The view is released and the interstitial is marked failed and not ready before the listener
     * hears about it.
     */
    @Override
    public void onLoadFailed(final SoundTrack soundTrack) {
        MraidLog.log("MraidInterstitial", "ViewListener - onLoadFailed: %s", soundTrack);
        MraidInterstitial interstitial = (MraidInterstitial) this.target;
        MraidInterstitial.releaseView(interstitial);
        interstitial.ready = false;
        interstitial.failed = true;
        MraidInterstitialListener listener = interstitial.listener;
        if (listener != null) {
            listener.onLoadFailed(soundTrack);
        }
    }

    @Override
    public void onOpened() {}

    @Override
    public DataLoader build(final TipBinding bindingPoint) {
        return new ResourceUriLoader((Resources) this.target, bindingPoint.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void onShown() {
        MraidLog.log("MraidInterstitial", "ViewListener - onShown");
        MraidInterstitialListener listener = ((MraidInterstitial) this.target).listener;
        if (listener != null) {
            listener.onShown();
        }
    }

    /**
     * A close click is reported as an error with code 5, first to the tracker and then to the
     * listener through onError, and only then through onClosed.
     */
    @Override
    public void onCloseClicked() {
        AdContainer container = (AdContainer) this.target;
        final SoundTrack soundTrack = new SoundTrack(5, "Close button clicked", 0);
        ErrorTracker errorTracker = container.errorTracker;
        if (errorTracker != null) {
            errorTracker.track(soundTrack);
        }
        AdContainerListener listener = container.listener;
        if (listener != null) {
            listener.onError(container, soundTrack);
        }
        // The listener field is read again, so a listener that clears itself in onError gets no
        // onClosed call.
        AdContainerListener closeListener = container.listener;
        if (closeListener != null) {
            closeListener.onClosed(container);
        }
    }

    @Override
    public void onEvent(final EventData eventData) {}

    @Override
    public void onPlayVideo(final String s) {
        MraidLog.log("MraidInterstitial", "ViewListener - onPlayVideo (%s)", s);
    }

    /**
     * releaseView runs on every call, but the closed flag means the state changes, listener call
     * and destroy happen at most once.
     */
    @Override
    public void onClose() {
        MraidLog.log("MraidInterstitial", "ViewListener - onClose");
        MraidInterstitial interstitial = (MraidInterstitial) this.target;
        MraidInterstitial.releaseView(interstitial);
        if (!interstitial.closed) {
            interstitial.ready = false;
            interstitial.closed = true;
            MraidInterstitialListener listener = interstitial.listener;
            if (listener != null) {
                listener.onClose();
            }
            if (interstitial.destroyOnClose) {
                interstitial.destroy();
            }
        }
    }

    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Maps a profile-install result code to its log text; codes without a case, such as 9, log an
     * empty string.
     */
    @Override
    public void onResult(int code, Object data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable; every other code is a
        // debug log. The code is then stored on the receiver either way.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public void onStop() {
        ((TrainingActivity) this.target).stopTraining();
    }

    /**
     * Same state changes as onLoadFailed, but the failure is reported through the interstitial's
     * notifyShowFailed rather than directly to the listener.
     */
    @Override
    public void onShowFailed(final SoundTrack soundTrack) {
        MraidLog.log("MraidInterstitial", "ViewListener - onShowFailed: %s", soundTrack);
        MraidInterstitial interstitial = (MraidInterstitial) this.target;
        MraidInterstitial.releaseView(interstitial);
        interstitial.ready = false;
        interstitial.failed = true;
        interstitial.notifyShowFailed(soundTrack);
    }

    @Override
    public void onOpenBrowser(final MraidView view, final String url, final UrlOpenCallback callback) {
        MraidLog.log("MraidInterstitial", "ViewListener - onOpenBrowser (%s)", url);
        MraidInterstitialListener listener = ((MraidInterstitial) this.target).listener;
        if (listener != null) {
            listener.onOpenBrowser(url, callback);
        }
    }

    /**
     * The value is truncated, not rounded, so 12.7 becomes "12" followed by a space and the short
     * minutes string.
     */
    @Override
    public String format(final float value) {
        return (int) value + " " + ((StatisticsActivity) this.target).getString(R.string.minShort);
    }

    @Override
    public void onExpired(final SoundTrack soundTrack) {
        MraidLog.log("MraidInterstitial", "ViewListener - onExpired: %s", soundTrack);
        MraidInterstitialListener listener = ((MraidInterstitial) this.target).listener;
        if (listener != null) {
            listener.onExpired(soundTrack);
        }
    }

    /**
     * ready is set before the listener call, so the listener already sees the interstitial as
     * ready.
     */
    @Override
    public void onLoaded(final MraidView view) {
        MraidLog.log("MraidInterstitial", "ViewListener - onLoaded");
        MraidInterstitial interstitial = (MraidInterstitial) this.target;
        interstitial.ready = true;
        MraidInterstitialListener listener = interstitial.listener;
        if (listener != null) {
            listener.onLoaded(interstitial);
        }
    }

    /**
     * There are three outcomes. An exception is wrapped in Failure, a cancelled task without an
     * exception cancels with a null cause, and otherwise the result resumes the target.
     */
    @Override
    public void onComplete(final Task task) {
        final Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                ((ScheduleCallback) this.target).cancel((Throwable) null);
            } else {
                ((ScheduleCallback) this.target).resumeWith(task.getResult());
            }
        } else {
            ((ScheduleCallback) this.target).resumeWith(new Failure(exception));
        }
    }

    /**
     * Kind 25 treats the value as a Bitmap for the holder's image view; every other kind ignores
     * the value and completes the pending task.
     */
    @Override
    public void onSuccess(final Object o) {
        switch (this.kind) {
            case 25: {
                Bitmap bitmap = (Bitmap) o;
                ((ImageView) ((ImageHolder) this.target).imageView).setImageBitmap(bitmap);
                return;
            }
            default: {
                ((PendingTask) this.target).complete();
                return;
            }
        }
    }

    /**
     * The list is refreshed before the reminders are updated.
     */
    @Override
    public void onChanged() {
        ((NotificationsActivity) this.target).refreshList();
        ((NotificationsActivity) this.target).updateReminders();
    }

    /**
     * reset with length + offset as the limit, followed by setPosition(offset), limits reading to
     * the bytes from offset up to offset + length.
     */
    @Override
    public void parse(final byte[] array, final int offset, final int length, final ParseOptions options, final ModuleListener moduleListener) {
        ((TrainingRecord) this.target).reset(array, length + offset);
        ((TrainingRecord) this.target).setPosition(offset);
        final ArrayList<TextCue> list = new ArrayList<TextCue>();
        while (((TrainingRecord) this.target).bytesLeft() > 0) {
            // Each top-level box starts with an 8-byte header of size and type, so fewer than 8
            // remaining bytes is rejected as malformed input.
            Check.checkInput("Incomplete Mp4Webvtt Top Level box header found.", ((TrainingRecord) this.target).bytesLeft() >= 8);
            final int boxSize = ((TrainingRecord) this.target).readInt();
            // "vttc" cue box
            if (((TrainingRecord) this.target).readInt() == 1987343459) {
                CueBuilder cueBuilder = null;
                CharSequence cueText = null;
                // remaining counts the bytes left inside this cue box after its own header; each
                // child uses up 8 header bytes plus its payload.
                int remaining = boxSize - 8;
                while (remaining > 0) {
                    Check.checkInput("Incomplete vtt cue box header found.", remaining >= 8);
                    final int childSize = ((TrainingRecord) this.target).readInt();
                    final int childType = ((TrainingRecord) this.target).readInt();
                    remaining -= 8;
                    // For example, a child with size 20 has a 12-byte payload. It is decoded as
                    // UTF-8 from the current position, skipped, and 12 more bytes are taken off
                    // remaining.
                    final int payloadSize = childSize - 8;
                    final String payload = new String(((TrainingRecord) this.target).data, ((TrainingRecord) this.target).position, payloadSize, StandardCharsets.UTF_8);
                    ((TrainingRecord) this.target).skipBytes(payloadSize);
                    remaining -= payloadSize;
                    // "sttg" settings box
                    if (childType == 1937011815) {
                        final CueSettingsBuilder settingsBuilder = new CueSettingsBuilder();
                        WebvttParser.applySettings(payload, settingsBuilder);
                        cueBuilder = settingsBuilder.build();
                    }
                    // "payl" text box
                    else if (childType == 1885436268) {
                        cueText = WebvttParser.parseText(null, payload.trim(), Collections.emptyList());
                    }
                }
                // A cue with no text box gets empty text rather than null.
                if (cueText == null) {
                    cueText = "";
                }
                TextCue cue;
                // Without a settings box, the cue is built from a fresh settings builder, so it
                // gets default settings.
                if (cueBuilder != null) {
                    cueBuilder.text = cueText;
                    cue = cueBuilder.build();
                }
                else {
                    final CueSettingsBuilder settingsBuilder = new CueSettingsBuilder();
                    settingsBuilder.text = cueText;
                    cue = settingsBuilder.build().build();
                }
                // Boxes of any other top-level type are skipped by their declared size minus the
                // header.
                list.add(cue);
            }
            else {
                ((TrainingRecord) this.target).skipBytes(boxSize - 8);
            }
        }
        moduleListener.accept(new CueList(-9223372036854775807L, -9223372036854775807L, list));
    }

    /**
     * Watches a queue of recent positions for backward jumps and stalls, then reports progress
     * only when the percentage reaches a new maximum.
     */
    public void trackPlaybackProgress(final int duration, final float percent, final int position) {
        final String tag = ((VideoPlayer) this.target).tag;
        // With exactly two entries where the older one is larger, playback went backwards; this is
        // logged as a seek and the older entry is dropped.
        if (((LinkedList) ((VideoPlayer) this.target).positions).size() == 2 && (int) ((LinkedList) ((VideoPlayer) this.target).positions).getFirst() > (int) ((LinkedList) ((VideoPlayer) this.target).positions).getLast()) {
            VideoLog.error(tag, "Playing progressing error: seek");
            ((LinkedList) ((VideoPlayer) this.target).positions).removeFirst();
        }
        // A full window of positions that did not advance counts as a hang
        if (((LinkedList) ((VideoPlayer) this.target).positions).size() == 19) {
            final int first = (int) ((LinkedList) ((VideoPlayer) this.target).positions).getFirst();
            final int last = (int) ((LinkedList) ((VideoPlayer) this.target).positions).getLast();
            VideoLog.debug(tag, "Playing progressing position: last=%d, first=%d)", last, first);
            // When the window holds 19 entries, the oldest is dropped as long as playback has
            // advanced across the window. Otherwise the hang counter goes up, and at 3 an error is
            // raised and the position is not recorded.
            if (last > first) {
                ((LinkedList) ((VideoPlayer) this.target).positions).removeFirst();
            }
            else {
                final VideoPlayer player = (VideoPlayer) this.target;
                ++player.hangCount;
                if (((VideoPlayer) this.target).hangCount >= 3) {
                    ((VideoPlayer) this.target).onPlaybackError(SoundTrack.fromMessage("Playing progressing error: video hang detected"));
                    return;
                }
            }
        }
        try {
            ((LinkedList) ((VideoPlayer) this.target).positions).addLast(position);
            // Progress is skipped when the duration is 0, the position is not positive, or no
            // listener is set. Any exception while recording or reporting is ignored.
            if (duration != 0 && position > 0 && ((VideoPlayer) this.target).listener != null) {
                VideoLog.debug(tag, "Playing progressing percent: %s", percent);
                if (((VideoPlayer) this.target).maxPercent < percent) {
                    ((VideoPlayer) this.target).maxPercent = percent;
                    // Seconds are rounded up and capped at the duration; for example, position
                    // 4200 with duration 30000 reports 5 of 30.
                    final int durationSeconds = duration / 1000;
                    ((VideoPlayer) this.target).listener.onProgress(Math.min(durationSeconds, (int) Math.ceil(position / 1000.0f)), percent, durationSeconds);
                }
            }
        }
        catch (Exception ex) {}
    }

    /**
     * Wraps the tree node in a reader and lets the target's mapper decode it as the requested
     * type.
     */
    public Object deserialize(final JsonNode node, final Type type) {
        JsonMapper mapper = ((JsonTreeAdapter) this.target).mapper;
        TypeKey typeKey = TypeKey.get(type);
        return mapper.fromJson(new ElementReader(node), typeKey);
    }

    /**
     * Keeps the target stack ordered by size bins from the depth table, joining smaller balanced
     * items into ropes as they arrive.
     */
    public void pushRope(final Item item) {
        if (item.isBalanced()) {
            final int size = item.size();
            final int[] minLengths = RopeString.minLengthByDepth;
            int depthBin = Arrays.binarySearch(minLengths, size);
            // No exact match: take the bin just below the insertion point
            if (depthBin < 0) {
                // For example, a search result of -4 means insertion point 3; the two steps give
                // -3 and then 2, which is the index just below it.
                depthBin++;
                depthBin = -depthBin - 1;
            }
            // The item may stay on top only if the top entry is at least as long as the next bin;
            // otherwise merging starts.
            final int nextBinLength = minLengths[depthBin + 1];
            final Stack stack = (Stack) this.target;
            if (!stack.isEmpty() && ((Item) stack.peek()).size() < nextBinLength) {
                final int binLength = minLengths[depthBin];
                Item item2 = (Item) stack.pop();
                // Smaller entries below the top are joined from the left into item2, so their
                // original order is kept.
                while (!stack.isEmpty() && ((Item) stack.peek()).size() < binLength) {
                    Item left = (Item) stack.pop();
                    item2 = new RopeString(left, item2);
                }
                RopeString rope = new RopeString(item2, item);
                // The new rope keeps absorbing entries from the stack until the top one reaches
                // the bin after the rope's own length.
                while (!stack.isEmpty()) {
                    final int[] lengths = RopeString.minLengthByDepth;
                    int ropeBin = Arrays.binarySearch(lengths, rope.totalLength);
                    if (ropeBin < 0) {
                        ropeBin++;
                        ropeBin = -ropeBin - 1;
                    }
                    ropeBin++;
                    final int limit = lengths[ropeBin];
                    if (((Item) stack.peek()).size() >= limit) {
                        break;
                    }
                    Item left = (Item) stack.pop();
                    rope = new RopeString(left, rope);
                }
                stack.push(rope);
                return;
            }
            // When the stack is empty or its top is large enough, the item is pushed without
            // merging.
            stack.push(item);
            return;
        }
        // An unbalanced rope is split, and its left and right halves are pushed in that order.
        if (item instanceof RopeString) {
            final RopeString rope = (RopeString) item;
            this.pushRope(rope.left);
            this.pushRope(rope.right);
            return;
        }
        // Any other unbalanced type gets a message naming its class.
        final String value = String.valueOf(item.getClass());
        com.appodeal.ads.o1.h(StringUtils.concat(new StringBuilder(value.length() + 49), "Has a new type of ByteString been created? Found ", value));
    }

    /**
     * Throws if the training manager has not been set. Otherwise it stores the new type and
     * refreshes adapter item 4, if an adapter exists.
     */
    @Override
    public void onBreatheTypeChanged(final int breatheType) {
        TrainingEditActivity activity = (TrainingEditActivity) this.target;
        TrainingManager trainingManager = activity.mTrainingManager;
        if (trainingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrainingManager");
            throw null;
        }
        trainingManager.mBreatheType = breatheType;
        androidx.recyclerview.widget.c adapter = activity.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(4);
        }
    }

    @Override
    public int getVersion() {
        return 2;
    }

    /**
     * Uses the target as the class loader. A missing class, or a class without a readable metadata
     * header, returns null.
     */
    public DialogHolder loadClassByName(final String s) {
        Class<?> clazz;
        try {
            // The false argument loads the class without running its static initializers.
            clazz = Class.forName(s, false, (ClassLoader) this.target);
        }
        catch (ClassNotFoundException ex) {
            clazz = null;
        }
        if (clazz != null) {
            final MetadataHeader header = MetadataReader.read(clazz);
            if (header != null) {
                return new DialogHolder(header);
            }
        }
        return null;
    }

    /**
     * Error code 6 goes to the expired path; every other code is converted to a load error and
     * reported as a load failure.
     */
    public void onLoadError(final AdPlacement placement, final SoundTrack soundTrack) {
        int code = soundTrack.code;
        AdSource source = (AdSource) this.target;
        if (code == 6) {
            ((AdRequestHandler) source).onLoadExpired();
            return;
        }
        final LoadError loadError = ErrorConverter.toLoadError(soundTrack);
        final AdRequestHandler handler = (AdRequestHandler) source;
        ((AdProcessCallback) handler.callback).processLoadFail(loadError);
    }

    /**
     * A missing settings_version key makes getInt throw JSONException before any transformer is
     * chosen.
     */
    public SettingsData parseSettings(final JSONObject jsonObject) throws JSONException {
        final int version = jsonObject.getInt("settings_version");
        SettingsTransformer transformer;
        // Only version 3 gets the default transformer; any other version is logged and parsed by
        // the fallback transformer.
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", (Throwable) null);
            transformer = new Dialog3(6);
        }
        else {
            transformer = new DefaultSettingsTransformer();
        }
        return transformer.fromJson((DefaultSettingsTransformer) this.target, jsonObject);
    }

    /**
     * Each call builds a new spec, binder, runner and handle chain; nothing is cached.
     */
    @Override
    public Object provide() {
        ModuleSpec spec = (ModuleSpec) this.target;
        ModuleBinder binder = new ModuleBinder(spec);
        ModuleRunner runner = new ModuleRunner(binder);
        return new ModuleHandle(runner);
    }

    /**
     * Kind 20 with an ad source as target, which is what onLoadError expects.
     */
    public MultiCallbackHolder(AdSource baseAd) {
        this.kind = 20;
        this.target = baseAd;
    }

    /**
     * General form, in which the caller must supply a target that matches the callbacks it will
     * use.
     */
    public MultiCallbackHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores the view's overlay rather than the view itself.
     */
    public MultiCallbackHolder(View view) {
        this.kind = 22;
        this.target = view.getOverlay();
    }

    public MultiCallbackHolder(int kind) {
        this.kind = kind;
        // Kind 11 gets an empty Stack, which pushRope expects; every other kind gets a new
        // TrainingRecord, which parse expects.
        switch (kind) {
            case 11:
                this.target = new Stack<>();
                return;
            default:
                this.target = new TrainingRecord();
                return;
        }
    }
}
