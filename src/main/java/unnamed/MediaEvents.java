/*
 * Implements many unrelated callback interfaces on one object, and each method casts the shared
 * `target` field to the type its role expects. The roles are a start-time-sorted list of TimedCues
 * with add, lookup, discard and boundary queries; OM-style media events that publish JSON through
 * an AdSession's host; ad view callbacks forwarded to a BaseSubscriber's AdProcessCallback;
 * NestedScrollView and list helpers; transition values built as InsetsResult; bitmap downscaling
 * that dispatches tasks for a BitmapProcessor; and UI updates on the meditation, sounds and
 * training screens. The constructor used fixes the role, so calling a method from another role
 * throws ClassCastException. freezeLists detaches the target, so it must be the last call on that
 * instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import io.bidmachine.AdProcessCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import taltelin.breathing.prana.meditate.MeditationEditActivity;
import taltelin.breathing.prana.meditate.MeditationEndActivity;
import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.SoundsEditActivity;
import taltelin.breathing.prana.meditate.TrainingActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaEvents implements FlingTarget, ChildBoundsCallback, CommentListener, AdViewListener, DurationListener, TrackingNode, PostMessageListener, CueStore, Marker, ToggleListener, ValueProvider, RestartListener, DismissListener, ProgressListener, Unwrappable, InsetsListener {

    /**
     * The one piece of state every method shares. Its runtime type must match the role of
     * whichever method is called, or the cast inside that method fails.
     */
    public Object target;

    /**
     * Builds an empty backing object for a few kinds: 13 gives the ArrayList used by the cue
     * methods, 17 a CapacityBuffer with argument 7, 18 a SparseArray, and any other kind a
     * DefaultHolder.
     */
    public MediaEvents(int kind) {
        // The backing object depends on the role this instance is created for.
        switch (kind) {
            case 13:
                target = new ArrayList<>();
                return;
            case 17:
                target = new CapacityBuffer(7);
                return;
            case 18:
                target = new SparseArray<>();
                return;
            default:
                target = new DefaultHolder();
                return;
        }
    }

    /**
     * Wraps an existing object, for example the AdSession that createMediaEvents passes or an
     * activity whose listener this becomes.
     */
    public MediaEvents(Object target) {
        this.target = target;
    }

    /**
     * Leaves target null, so every method that reads it fails until the public field is assigned.
     */
    public MediaEvents() {
    }

    /**
     * A zero type maps to -1 and falls to the default branch without a table lookup; any other
     * type is translated through SwitchMaps.typeMap by MessageFormatter.indexOf. Mapping 1 fades
     * to alpha 0 and keeps the current translation. Mapping 2 moves the view a full measured size
     * along the edge, for example a view 200 wide whose edge maps to 2 gets x = -200, while the
     * axis the edge does not cover keeps its current translation. A null edge, or any other
     * mapping, returns the single-argument result built from the view.
     */
    public static InsetsResult resolveTransition(View view, int i, InsetsInput edge) {
        int type;
        if (i == 0) {
            type = -1;
        } else {
            type = SwitchMaps.typeMap[MessageFormatter.indexOf(i)];
        }
        switch (type) {
            case 1:
                return new InsetsResult(0.0F, view.getTranslationX(), view.getTranslationY());
            case 2:
                if (edge != null) {
                    int[] edgeMap = SwitchMaps.$SwitchMap$unnamed$InsetsInput;
                    float x = (float) view.getMeasuredWidth();
                    // Edge mappings 1 and 2 choose the horizontal direction; 3 and 4 only affect y
                    // in the next switch, so x keeps the current translation for them.
                    switch (edgeMap[edge.ordinal()]) {
                        case 1:
                            break;
                        case 2:
                            x = -x;
                            break;
                        default:
                            x = view.getTranslationX();
                    }
                    float y = (float) view.getMeasuredHeight();
                    switch (edgeMap[edge.ordinal()]) {
                        case 3:
                            break;
                        case 4:
                            y = -y;
                            break;
                        default:
                            y = view.getTranslationY();
                    }
                    return new InsetsResult(view.getAlpha(), x, y);
                }
                return new InsetsResult(view);
            default:
                return new InsetsResult(view);
        }
    }


    /**
     * The checks run in order: the session is non-null, its media events owner is NATIVE, it has
     * not started, and it is not finished; only then is a new instance registered on the session
     * host. Each failed check goes to Assertions.reportError followed by return null. Because the
     * instance is stored in host.mediaEvents, a second call for the same session reports an error
     * instead of creating a duplicate.
     */
    public static MediaEvents createMediaEvents(AdSession tc) {
        DrawableHelper.checkNotNull(tc, "AdSession is null");
        EventOwner owner = (EventOwner) tc.configuration.mediaEventsOwner;
        if (EventOwner.NATIVE != owner) {
            Assertions.reportError("Cannot create MediaEvents for JavaScript AdSession");
            return null;
        } else if (!tc.started) {
            DrawableHelper.checkNotFinished(tc);
            AdSessionHost host = tc.host;
            if (host.mediaEvents == null) {
                MediaEvents mediaEvents = new MediaEvents(tc);
                host.mediaEvents = mediaEvents;
                return mediaEvents;
            }
            Assertions.reportError("MediaEvents already exists for AdSession");
            return null;
        } else {
            Assertions.reportError("AdSession is started");
            return null;
        }
    }

    @Override
    public void onSessionEvent(TrackingSource source, Object o) {
    }

    @Override
    public void onSessionStarted(AdContainerView adView) {
    }

    /**
     * Converts the SoundTrack error with EmptyGraph.toError and reports a load failure. The target
     * must be a BaseSubscriber whose callback is an AdProcessCallback.
     */
    @Override
    public void onLoadFailed(AdContainerView adView, SoundTrack error) {
        AdEventCallback target = (AdEventCallback) this.target;
        Errors adError = EmptyGraph.toError(error);
        BaseSubscriber subscriber = (BaseSubscriber) target;
        // getClass() here serves only as a null check, so a null target throws
        // NullPointerException before any callback runs.
        subscriber.getClass();
        ((AdProcessCallback) subscriber.callback).processLoadFail(adError);
    }

    /**
     * Prefers the ad view's host context and falls back to the view's own context when that is
     * null. MainThreadPoster.resolveContext then picks the context used to open the privacy sheet.
     */
    @Override
    public void openIntent(AdContainerView adView, PrivacySheetParams params) {
        WeakReference activityRef = ActivityTracker.activityReference;
        Context r = adView.getHostContext();
        if (r == null) {
            r = adView.getContext();
        }
        Context context = MainThreadPoster.resolveContext(r, adView);
        context.getClass();
        ReflectionInit.openPrivacySheet(context, params);
    }

    /**
     * The null check on the link comes first, so a null link throws before onAdClicked fires. The
     * click is reported to the target before the link is parsed and handed to the browser opener
     * with the caller's callback wrapped in an IntentCallback.
     */
    @Override
    public void handleClick(AdContainerView adView, String s, ClickResultCallback callback) {
        s.getClass();
        ((AdEventCallback) this.target).onAdClicked();
        Context context = adView.getContext();
        context.getClass();
        IntentCallback intentCallback = new IntentCallback(4, callback);
        BrowserOpener opener = ClickHandlers.browserOpener;
        opener.getClass();
        opener.open(context, ExceptionHandling.parseLink(s), intentCallback);
    }

    /**
     * Flips the activity's paused flag through setPaused, so two calls restore the original state.
     */
    @Override
    public void toggleTrainingMode() {
        TrainingActivity target = (TrainingActivity) this.target;
        target.setPaused(!target.paused);
    }

    /**
     * A zero distance returns false and leaves any running animation alone. Otherwise stopScroll
     * runs first and the distance is truncated toward zero by the int cast, so 0.7 passes 0 yet
     * the method still reports true.
     */
    @Override
    public boolean scrollBy(float v) {
        if (v == 0f) {
            return false;
        }
        stopScroll();
        ((NestedScrollView) this.target).j((int) v);
        return true;
    }

    @Override
    public View getChildAt(int i) {
        return ((androidx.recyclerview.widget.e) this.target).u(i);
    }

    /**
     * Adds the right margin to the static helper's value for the view. The layout params must be
     * RecyclerLayoutParams or the cast throws.
     */
    @Override
    public int getDecoratedMarginRight(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.e.D(view) + layoutParams.rightMargin;
    }

    @Override
    public void stopScroll() {
        ((NestedScrollView) this.target).d.abortAnimation();
    }

    /**
     * findCueIndex gives how many cues start at or before j, and the last of them is kept unless
     * its end is set and already before j. Example with starts 0, 10, 20 and ends 5, 15, unset: j
     * = 12 gives a = 2, and cue 1 ends at 15, which is not before 12, so only cue 0 is removed; j
     * = 16 also removes cue 1.
     */
    @Override
    public void discardCuesBefore(long j) {
        ArrayList target = (ArrayList) this.target;
        int a = findCueIndex(j);
        // No cue starts at or before j, so there is nothing earlier to drop.
        if (a == 0) {
            return;
        }
        int i = a - 1;
        long endTimeUs = ((TimedCues) target.get(i)).endTimeUs;
        // -9223372036854775807L marks an unset end time
        if (endTimeUs != -9223372036854775807L && endTimeUs < j) {
            ++i;
        }
        target.subList(0, i).clear();
    }

    /**
     * Scans linearly and returns the index of the first cue whose start is strictly after j, or
     * the size when none is. This count is correct only because addCue keeps the list sorted by
     * start time. Equal starts count as before j: with starts 0, 10, 20, j = 10 gives 2.
     */
    public int findCueIndex(long j) {
        ArrayList target = (ArrayList) this.target;
        for (int i = 0; i < target.size(); i++) {
            if (j < ((TimedCues) target.get(i)).startTimeUs) {
                return i;
            }
        }
        return target.size();
    }

    @Override
    public float getScrollFactor() {
        // Negates the view's vertical scroll factor, so callers get the opposite sign.
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }

    /**
     * Subtracts the left margin, mirroring the right-hand method, which adds its margin.
     */
    @Override
    public int getDecoratedMarginLeft(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.e.A(view) - layoutParams.leftMargin;
    }

    /**
     * Normalises each of the five list fields: null becomes an empty list and any other list is
     * wrapped as unmodifiable. It then clears target and returns the object, so any later call
     * that reads fields through this instance throws NullPointerException.
     */
    public com.explorestack.protobuf.g5 freezeLists() {
        if (((com.explorestack.protobuf.g5) this.target).a == null) {
            ((com.explorestack.protobuf.g5) this.target).a = Collections.emptyList();
        } else {
            ((com.explorestack.protobuf.g5) this.target).a = Collections.unmodifiableList(((com.explorestack.protobuf.g5) this.target).a);
        }
        if (((com.explorestack.protobuf.g5) this.target).b == null) {
            ((com.explorestack.protobuf.g5) this.target).b = Collections.emptyList();
        } else {
            ((com.explorestack.protobuf.g5) this.target).b = Collections.unmodifiableList(((com.explorestack.protobuf.g5) this.target).b);
        }
        if (((com.explorestack.protobuf.g5) this.target).c == null) {
            ((com.explorestack.protobuf.g5) this.target).c = Collections.emptyList();
        } else {
            ((com.explorestack.protobuf.g5) this.target).c = Collections.unmodifiableList(((com.explorestack.protobuf.g5) this.target).c);
        }
        if (((com.explorestack.protobuf.g5) this.target).d == null) {
            ((com.explorestack.protobuf.g5) this.target).d = Collections.emptyList();
        } else {
            ((com.explorestack.protobuf.g5) this.target).d = Collections.unmodifiableList(((com.explorestack.protobuf.g5) this.target).d);
        }
        if (((com.explorestack.protobuf.g5) this.target).e == null) {
            ((com.explorestack.protobuf.g5) this.target).e = Collections.emptyList();
        } else {
            ((com.explorestack.protobuf.g5) this.target).e = Collections.unmodifiableList(((com.explorestack.protobuf.g5) this.target).e);
        }
        com.explorestack.protobuf.g5 o = (com.explorestack.protobuf.g5) this.target;
        this.target = null;
        return o;
    }

    /**
     * Appends each of o's five lists onto the matching list of target, creating an ArrayList when
     * target's list is null. o's lists must all be non-null, as they are after freezeLists.
     * Target's non-null lists must still be mutable, because addAll on an unmodifiable or empty
     * list throws UnsupportedOperationException, so this belongs before freezeLists.
     */
    public void mergeFrom(com.explorestack.protobuf.g5 o) {
        if (!o.a.isEmpty()) {
            if (((com.explorestack.protobuf.g5) this.target).a == null) {
                ((com.explorestack.protobuf.g5) this.target).a = new ArrayList();
            }
            ((com.explorestack.protobuf.g5) this.target).a.addAll(o.a);
        }
        if (!o.b.isEmpty()) {
            if (((com.explorestack.protobuf.g5) this.target).b == null) {
                ((com.explorestack.protobuf.g5) this.target).b = new ArrayList();
            }
            ((com.explorestack.protobuf.g5) this.target).b.addAll(o.b);
        }
        if (!o.c.isEmpty()) {
            if (((com.explorestack.protobuf.g5) this.target).c == null) {
                ((com.explorestack.protobuf.g5) this.target).c = new ArrayList();
            }
            ((com.explorestack.protobuf.g5) this.target).c.addAll(o.c);
        }
        if (!o.d.isEmpty()) {
            if (((com.explorestack.protobuf.g5) this.target).d == null) {
                ((com.explorestack.protobuf.g5) this.target).d = new ArrayList();
            }
            ((com.explorestack.protobuf.g5) this.target).d.addAll(o.d);
        }
        if (!o.e.isEmpty()) {
            if (((com.explorestack.protobuf.g5) this.target).e == null) {
                ((com.explorestack.protobuf.g5) this.target).e = new ArrayList();
            }
            ((com.explorestack.protobuf.g5) this.target).e.addAll(o.e);
        }
    }

    /**
     * Duration must be above zero and volume within 0 to 1 inclusive; 1.0 is accepted while 1.01
     * is reported and nothing is published. On valid input the session must be active, and the
     * event carries duration, player volume and the device volume read from the VolumeMonitor
     * singleton.
     */
    public void start(float duration, float volume) {
        AdSession target = (AdSession) this.target;
        if (duration <= 0.0F) {
            com.appodeal.ads.o1.h("Invalid Media duration");
        } else if (volume < 0.0F || volume > 1.0F) {
            com.appodeal.ads.o1.h("Invalid Media volume");
        } else {
            DrawableHelper.checkActive(target);
            JSONObject jSONObject = new JSONObject();
            JsonUtils.put(jSONObject, "duration", duration);
            JsonUtils.put(jSONObject, "mediaPlayerVolume", volume);
            JsonUtils.put(jSONObject, "deviceVolume", VolumeMonitor.getInstance().deviceVolume);
            target.host.publishMediaEvent("start", jSONObject);
        }
    }

    /**
     * Uses the same 0 to 1 inclusive volume range as start. The payload pairs the player volume
     * with the current device volume, and it is published as volumeChange only after the session
     * passes the active check.
     */
    public void sendVolumeChange(float volume) {
        if (!(volume < 0.0F) && !(volume > 1.0F)) {
            AdSession target = (AdSession) this.target;
            DrawableHelper.checkActive(target);
            JSONObject jSONObject = new JSONObject();
            JsonUtils.put(jSONObject, "mediaPlayerVolume", volume);
            JsonUtils.put(jSONObject, "deviceVolume", VolumeMonitor.getInstance().deviceVolume);
            target.host.publishMediaEvent("volumeChange", jSONObject);
        } else {
            com.appodeal.ads.o1.h("Invalid Media volume");
        }
    }

    /**
     * Stops early and recycles the bitmap when processing was cancelled. Otherwise it downscales
     * by the processor's factor when that is above 1, truncating each side: 1000x600 with a factor
     * of 2.5 becomes 400x240. If scaling throws or yields null, the original bitmap is used
     * unchanged. One BitmapTask per processing target then shares the resulting bitmap and is
     * offered to the processor's queue. Failures to recycle are swallowed.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        BitmapProcessor target = (BitmapProcessor) this.target;
        CopyOnWriteArrayList pendingTasks = target.pendingTasks;
        AtomicBoolean cancelled = target.cancelled;
        if (cancelled.get()) {
            try {
                bitmap.recycle();
                return;
            } catch (Throwable ignored) {
                return;
            }
        }
        double d = target.downscaleFactor;
        Bitmap scaled;
        if (d > 1.0) {
            scaled = null;
            try {
                scaled = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / d),
                        (int) (bitmap.getHeight() / d), true);
            } catch (Throwable ignored) {

            }
            if (scaled == null) {
                scaled = bitmap;
            }
        } else {
            scaled = bitmap;
        }
        // Frees the original only when scaling produced a different bitmap, so a bitmap still in
        // use is never recycled.
        if (!scaled.equals(bitmap)) {
            try {
                bitmap.recycle();
            } catch (Throwable ignored) {

            }
        }
        // Cancellation is checked again because it may have been set while scaling ran; the scaled
        // copy is then recycled instead of being dispatched.
        if (cancelled.get()) {
            try {
                scaled.recycle();
                return;
            } catch (Throwable ignored) {
                return;
            }
        }
        ArrayList targets = target.targets;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(targets, 10));

        for (Object item : targets) {
            ProcessingTarget processingTarget = (ProcessingTarget) item;
            arrayList.add(new BitmapTask(processingTarget, scaled, new TaskFinishCallback(target)));
        }
        // Every task is registered as pending before any is offered, so the empty check below
        // fires completion only once no task from this batch remains.
        pendingTasks.addAll(arrayList);
        ArrayList<BitmapTask> tasks = arrayList;
        for (BitmapTask task : tasks) {
            // A task the queue rejects is removed from the pending set. If it was the last one and
            // nothing was cancelled, onComplete receives the processor's result directly, since
            // that task will never finish on its own.
            if (!target.taskQueue.offer(task)) {
                pendingTasks.remove(task);
                if (pendingTasks.isEmpty() && !cancelled.get()) {
                    target.onComplete.invoke(target.result);
                }
            }
        }
    }

    /**
     * Phase mapping 1 yields a fully visible, untranslated result of alpha 1 at 0, 0. Mapping 2
     * reads the AnimationConfig spec for the phase; a missing spec leaves the type at 0, so
     * resolveTransition returns the view-based result. A spec with no edge defaults to Left, and
     * the edge is flipped with opposite(), so the movement runs the other way from onApplyPadding.
     */
    @Override
    public InsetsResult onApplyInsets(View view, TransitionPhase phase) {
        view.getClass();
        phase.getClass();
        switch (SwitchMaps.$SwitchMap$unnamed$TransitionPhase[phase.ordinal()]) {
            case 1:
                return new InsetsResult(1.0F, 0.0F, 0.0F);
            case 2:
                int a = 0;
                InsetsInput d = null;
                AnimationSpec spec = (AnimationSpec) ((AnimationConfig) this.target).phaseSpecs.get(phase);
                if (spec != null) {
                    a = spec.type;
                }

                if (spec != null) {
                    d = spec.edge;
                    if (d == null) {
                        d = InsetsInput.Left;
                    }
                    d = d.opposite();
                }
                return resolveTransition(view, a, d);
            default:
                ErrorReporter.unreachable();
                return null;
        }
    }

    /**
     * The start time must be set, or checkArgument fails. The new cue starts as active when it has
     * started by timeUs and timeUs is before its end, or its end is unset. Scanning from the back,
     * it is inserted after the last cue with an equal or earlier start, so cues with equal starts
     * keep their insertion order. Any later-starting cue already begun by timeUs makes the new cue
     * inactive. Example: starts 0 and 10, new start 5 with timeUs 12: the cue at 10 has begun, so
     * the cue goes in at index 1 and false is returned.
     */
    @Override
    public boolean addCue(TimedCues cues, long timeUs) {
        ArrayList target = (ArrayList) this.target;
        long startTimeUs = cues.startTimeUs;
        boolean withinEnd = true;
        ArgumentChecks.checkArgument(startTimeUs != -9223372036854775807L);
        boolean started = startTimeUs <= timeUs;
        long endTimeUs = cues.endTimeUs;
        boolean active;
        if (started) {
            if (endTimeUs != -9223372036854775807L && timeUs >= endTimeUs) {
                withinEnd = false;
            }
            active = withinEnd;
        } else {
            active = false;
        }

        for (int i = target.size() - 1; i >= 0; --i) {
            if (startTimeUs >= ((TimedCues) target.get(i)).startTimeUs) {
                target.add(i + 1, cues);
                return active;
            }
            if (((TimedCues) target.get(i)).startTimeUs <= timeUs) {
                active = false;
            }
        }
        // Reached only when every existing cue starts later than the new one, or the list is
        // empty.
        target.add(0, cues);
        return active;
    }

    @Override
    public void clear() {
        ((ArrayList) this.target).clear();
    }

    @Override
    public int getItemCount() {
        return ((androidx.recyclerview.widget.e) this.target).H();
    }

    /**
     * Returns the cues of the last entry starting at or before j, or the empty list when there is
     * none or that entry has already ended. The end is exclusive: a cue spanning 0 to 5 is empty
     * at j = 5.
     */
    @Override
    public FrozenList getCue(long j) {
        int a = this.findCueIndex(j);
        if (a == 0) {
            FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
            return ArrayFrozenList.EMPTY;
        }
        ArrayList target = (ArrayList) this.target;
        TimedCues cues = (TimedCues) target.get(a - 1);
        long endTimeUs = cues.endTimeUs;
        if (endTimeUs != -9223372036854775807L && j >= endTimeUs) {
            FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
            return ArrayFrozenList.EMPTY;
        }

        return cues.cues;
    }

    /**
     * The target must implement both AdEventCallback and AttachAwareCallback, or the cast throws.
     */
    @Override
    public void onViewAttached(AdContainerView adView) {
        ((AttachAwareCallback) (AdEventCallback) this.target).onAttached(adView);
    }

    @Override
    public void onViewDetached(AdContainerView adView) {
    }

    /**
     * Each call wraps the provider's current store in a fresh DataStoreHolder.
     */
    @Override
    public Object get() {
        KeyValueStore store = (KeyValueStore) ((StoreProvider) this.target).get();
        return new DataStoreHolder(store);
    }

    /**
     * Non-positive durations are ignored. The value is truncated to whole seconds, so 90.9 becomes
     * 90, and it is written as both the current and the selected duration before adapter item 0 is
     * refreshed. A null adapter skips the refresh only.
     */
    @Override
    public void setDuration(float f) {
        if (f > 0.0F) {
            MeditationEditActivity target = (MeditationEditActivity) this.target;
            MeditationManager manager = target.mMeditationManager;
            if (manager == null) {
                // The throw null after the helper makes sure execution cannot continue with a null
                // manager even if the helper returns.
                StringUtils.throwUninitialized("mMeditationManager");
                throw null;
            }
            int sec = (int) f;
            manager.durationSec = sec;
            manager.selectedDurationSec = sec;
            androidx.recyclerview.widget.c adapter = target.adapter;
            if (adapter != null) {
                adapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    public void refreshSounds() {
        SoundsEditActivity.refreshSounds((SoundsEditActivity) this.target);
    }

    /**
     * Delegates to the activity's restartTraining.
     */
    @Override
    public void restartTraining() {
        TrainingActivity target = (TrainingActivity) this.target;
        int i = TrainingActivity.currentStep;
        target.restartTraining();
    }

    /**
     * Null input throws before any state changes. The text is stored on the activity first and
     * then shown in the binding's comment view with the amdComment string resource as the label.
     */
    @Override
    public void setComment(String j) {
        j.getClass();
        MeditationEndActivity target = (MeditationEndActivity) this.target;
        target.comment = j;
        CommentBinding binding = target.binding;
        if (binding == null) {
            StringUtils.throwUninitialized("binding");
            throw null;
        }
        TextView b = (TextView) binding.commentView;
        String string = target.getString(R.string.amdComment);
        string.getClass();
        target.showComment(b, j, string);
    }

    /**
     * Follows the same order as handleClick, with the click reported first, but opens the link
     * through the platform opener with a MultiCallbackAdapter.
     */
    @Override
    public void handleClickWithPlatform(AdContainerView adView, String s, ClickResultCallback callback) {
        s.getClass();
        ((AdEventCallback) this.target).onAdClicked();
        Context context = adView.getContext();
        context.getClass();
        MultiCallbackAdapter adapter = new MultiCallbackAdapter(callback);
        PlatformOpener opener = ClickHandlers.platformOpener;
        opener.getClass();
        opener.open(context, ExceptionHandling.parseLink(s), adapter);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSessionReady(TrackingSource source, SessionInfo info) {
    }

    /**
     * Only a source whose name equals "b" gets a provider, which is bound to this instance; every
     * other source gets null.
     */
    @Override
    public TrackingProvider createTrackingProvider(TrackingSource source) {
        if ("b".equals(source.getName())) {
            return new IndexedTrackingProvider(this, 2);
        }
        return null;
    }

    /**
     * Sets the breath indicator level to 75 and builds the next-step label from the nextStep and
     * breatheExhale strings plus TimeTexts for 3 seconds. The activity field must hold a
     * TrainingActivity.
     */
    @Override
    public void onDismiss() {
        StatisticsBinding target = (StatisticsBinding) this.target;
        target.views().breathIndicator.setLevel(75);
        TextView n = target.views().nextStepText;
        Context a = (TrainingActivity) target.activity;
        n.setText(a.getString(R.string.nextStep) + ": " + a.getString(R.string.breatheExhale) + " " + TimeTexts.seconds(a, 3));
    }

    /**
     * Expects a JSON message with a string "method" and an object "data", and passes both to
     * BuildConfig.handleMessage. Malformed JSON or a missing key raises JSONException, which is
     * logged, and the message is dropped.
     */
    @Override
    public void onPostMessage(WebView view, PostedMessage message, Uri uri, boolean z, ReplyProxy replyProxy) {
        String s = message.getData();
        try {
            JSONObject object = new JSONObject(s);
            String string = object.getString("method");
            JSONObject jsonObject = object.getJSONObject("data");
            BuildConfig handler = (BuildConfig) ((CacheSpec) this.target).handler;
            handler.getClass();
            BuildConfig.handleMessage(string, jsonObject);
        } catch (JSONException e) {
            Log.e("OMIDLIB", "Error parsing JS message", e);
        }
    }

    @Override
    public void onRecord(TrackingSource source, RecordData data, TrackingSource other) {
    }

    /**
     * Forwards the shown event through the subscriber's AdProcessCallback, with the same target
     * requirements as onLoadFailed.
     */
    @Override
    public void onAdShown(AdContainerView adView) {
        ((AdProcessCallback) ((BaseSubscriber) (AdEventCallback) this.target).callback).processShown();
    }

    /**
     * Unlike the click handlers, this does not call onAdClicked here. It passes the target and the
     * caller's callback to ClickHandlers.launch inside a LaunchCallback.
     */
    @Override
    public void onSubmit(AdContainerView adView, String s, ClickResultCallback callback) {
        s.getClass();
        Context context = adView.getContext();

        context.getClass();
        ClickHandlers.launch(context, s, new LaunchCallback((AdEventCallback) this.target, callback));
    }

    @Override
    public TrackingNode createChild(RecordData data, TrackingSource source) {
        return null;
    }

    /**
     * Phase mapping 1 resolves the spec's type and edge, with Left as the default edge and no
     * flip, and mapping 2 returns the view-based result. This is the reverse of onApplyInsets.
     */
    @Override
    public InsetsResult onApplyPadding(View view, TransitionPhase phase) {
        view.getClass();
        phase.getClass();
        switch (SwitchMaps.$SwitchMap$unnamed$TransitionPhase[phase.ordinal()]) {
            case 1:
                int a = 0;
                InsetsInput d = null;
                AnimationSpec spec = (AnimationSpec) ((AnimationConfig) this.target).phaseSpecs.get(phase);
                if (spec != null) {
                    a = spec.type;
                }
                if (spec != null) {
                    d = spec.edge;
                    if (d == null) {
                        d = InsetsInput.Left;
                    }
                }
                return resolveTransition(view, a, d);
            case 2:
                return new InsetsResult(view);
            default:
                ErrorReporter.unreachable();
                return null;
        }
    }

    /**
     * Mirrors onLoadFailed but reports a show failure.
     */
    @Override
    public void onShowFailed(AdContainerView adView, SoundTrack error) {
        AdEventCallback target = (AdEventCallback) this.target;
        Errors adError = EmptyGraph.toError(error);
        BaseSubscriber subscriber = (BaseSubscriber) target;
        subscriber.getClass();
        ((AdProcessCallback) subscriber.callback).processShowFail(adError);
    }

    /**
     * Stores the new background index, sets the title from the musicBgNames array at that index,
     * and loads the matching drawable into the music image. The index must be within the array, or
     * the lookup throws before any image is requested.
     */
    @Override
    public void update(int j) {
        SoundsEditActivity target = (SoundsEditActivity) this.target;
        AdLayoutSpec profile = target.mSoundsProfile;
        if (profile == null) {
            StringUtils.throwUninitialized("mSoundsProfile");
            throw null;
        }
        profile.backgroundIndex = j;
        AdSettingsViewHolder binding = target.binding;
        if (binding == null) {
            StringUtils.throwUninitialized("binding");
            throw null;
        }
        TextView title = binding.musicTitle;
        target.getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false);
        AdLayoutSpec profile1 = target.mSoundsProfile;
        if (profile1 == null) {
            StringUtils.throwUninitialized("mSoundsProfile");
            throw null;
        }
        int j1 = profile1.backgroundIndex;
        String s = target.getResources().getStringArray(R.array.musicBgNames)[j1];
        s.getClass();
        title.setText(s);
        GlideRequest requests = com.bumptech.glide.a.b(target).c(target);
        target.getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false);
        AdLayoutSpec profile2 = target.mSoundsProfile;
        if (profile2 == null) {
            StringUtils.throwUninitialized("mSoundsProfile");
            throw null;
        }
        int i;
        // Indices 0 to 18 map to music_bg_01 to music_bg_19 in order, so 4 gives music_bg_05; any
        // other index that passed the array lookup uses music_bg_20.
        switch (profile2.backgroundIndex) {
            case 0:
                i = R.drawable.music_bg_01;
                break;
            case 1:
                i = R.drawable.music_bg_02;
                break;
            case 2:
                i = R.drawable.music_bg_03;
                break;
            case 3:
                i = R.drawable.music_bg_04;
                break;
            case 4:
                i = R.drawable.music_bg_05;
                break;
            case 5:
                i = R.drawable.music_bg_06;
                break;
            case 6:
                i = R.drawable.music_bg_07;
                break;
            case 7:
                i = R.drawable.music_bg_08;
                break;
            case 8:
                i = R.drawable.music_bg_09;
                break;
            case 9:
                i = R.drawable.music_bg_10;
                break;
            case 10:
                i = R.drawable.music_bg_11;
                break;
            case 11:
                i = R.drawable.music_bg_12;
                break;
            case 12:
                i = R.drawable.music_bg_13;
                break;
            case 13:
                i = R.drawable.music_bg_14;
                break;
            case 14:
                i = R.drawable.music_bg_15;
                break;
            case 15:
                i = R.drawable.music_bg_16;
                break;
            case 16:
                i = R.drawable.music_bg_17;
                break;
            case 17:
                i = R.drawable.music_bg_18;
                break;
            case 18:
                i = R.drawable.music_bg_19;
                break;
            default:
                i = R.drawable.music_bg_20;
        }

        ImageRequest request = (ImageRequest) requests.loadDrawable(i).applyDefaults();
        AdSettingsViewHolder binding1 = target.binding;
        if (binding1 == null) {
            StringUtils.throwUninitialized("binding");
            throw null;
        }
        request.showIn(binding1.musicImage);
    }

    /**
     * Returns the most recent cue boundary, start or end, at or before l, and the unset marker
     * when the list is empty or l precedes the first start. Example with starts 0 and 10 and ends
     * 5 and unset: l = 7 gives 5, l = 3 gives 0, and l = 10 gives 10.
     */
    @Override
    public long getNextCue(long l) {
        ArrayList target = (ArrayList) this.target;
        if (target.isEmpty() || l < ((TimedCues) target.get(0)).startTimeUs) {
            return -9223372036854775807L;
        }

        for (int i = 1; i < target.size(); i++) {
            long startTimeUs = ((TimedCues) target.get(i)).startTimeUs;
            if (l == startTimeUs) {
                return startTimeUs;
            }
            if (l < startTimeUs) {
                TimedCues cues = (TimedCues) target.get(i - 1);
                long endTimeUs = cues.endTimeUs;
                if (endTimeUs != -9223372036854775807L && endTimeUs <= l) {
                    return endTimeUs;
                }
                return cues.startTimeUs;
            }
        }

        // Past the last start, the answer is the last cue's end if that has been reached,
        // otherwise its start.
        TimedCues cues = (TimedCues) IterableUtils.getLast(target);
        long endTimeUs = cues.endTimeUs;
        if (endTimeUs != -9223372036854775807L && l >= endTimeUs) {
            return endTimeUs;
        }
        return cues.startTimeUs;
    }

    /**
     * Only notifies the subscriber of the impression; the error argument is not consulted.
     */
    @Override
    public void onImpression(AdContainerView adView, SoundTrack error) {
        ((BaseSubscriber) (AdEventCallback) this.target).notifyImpression();
    }

    @Override
    public void onLoaded(AdContainerView adView, String s) {
        s.getClass();
    }

    /**
     * Returns the earliest cue boundary strictly after l, or Long.MIN_VALUE when there is none.
     * Example with starts 0 and 10 and ends 5 and unset: l = 3 gives 5, l = 7 gives 10, and l = 12
     * gives Long.MIN_VALUE because the last end is unset.
     */
    @Override
    public long getPreviousCue(long l) {
        ArrayList target = (ArrayList) this.target;
        if (target.isEmpty()) {
            return Long.MIN_VALUE;
        }

        if (l < ((TimedCues) target.get(0)).startTimeUs) {
            return ((TimedCues) target.get(0)).startTimeUs;
        }

        for (int i = 1; i < target.size(); i++) {
            TimedCues cues = (TimedCues) target.get(i);
            long startTimeUs = cues.startTimeUs;
            long nextStartTimeUs = cues.startTimeUs;
            if (l < startTimeUs) {
                long endTimeUs = ((TimedCues) target.get(i - 1)).endTimeUs;
                // A previous cue's end is chosen only when it lies after l and before the next
                // start; otherwise the next start is the nearer boundary.
                if (endTimeUs != -9223372036854775807L && endTimeUs > l && endTimeUs < nextStartTimeUs) {
                    return endTimeUs;
                }
                return nextStartTimeUs;
            }
        }

        long endTimeUs = ((TimedCues) IterableUtils.getLast(target)).endTimeUs;
        if (endTimeUs != -9223372036854775807L && l < endTimeUs) {
            return endTimeUs;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public int getRemainingSpace() {
        androidx.recyclerview.widget.e target = (androidx.recyclerview.widget.e) this.target;
        return target.n - target.I();
    }

    /**
     * Delegates to the target, which must itself implement Unwrappable.
     */
    @Override
    public Object unwrap() {
        return ((Unwrappable) this.target).unwrap();
    }

    /**
     * Passes the processor's result to onComplete unless processing was cancelled. This is the
     * same completion call that onBitmapLoaded makes when the queue rejects the last pending task.
     */
    @Override
    public void onFinished() {
        BitmapProcessor target = (BitmapProcessor) this.target;
        if (target.cancelled.get()) {
            return;
        }
        target.onComplete.invoke(target.result);
    }
}
