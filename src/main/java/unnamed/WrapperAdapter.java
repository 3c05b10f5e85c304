/*
 * Adapts one wrapped object to many callback interfaces. Each method casts target to the type it
 * needs and forwards to it, so an instance works only for the methods that match what it wraps;
 * the others fail with ClassCastException. type is read only by the one-argument constructor,
 * which gives type 29 a reusable location buffer, and by onTextEntered, which picks between two
 * screens. Callers range over class-metadata visiting, list layout queries, ad auction results
 * with a shared response cache, network initialization, and the training, meditation and sounds
 * editing screens.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.behavior.SwipeDismissBehavior;

import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdResponse;
import io.bidmachine.InternalNetworkInitializationCallback;
import io.bidmachine.NetworkAdUnitManager;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.NetworkInitializationCallback;
import io.bidmachine.protobuf.AdCachePlacementControl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import taltelin.breathing.prana.meditate.MeditationEditActivity;
import taltelin.breathing.prana.meditate.MeditationEndActivity;
import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.SoundsEditActivity;
import taltelin.breathing.prana.meditate.TrainingEditActivity;

import org.json.JSONObject;

public final class WrapperAdapter implements TextConsumer, BoundsCallback, ArgumentVisitor, NetworkInitializationCallback, AnnotationVisitor, CompletionListener, Marker, TextInputListener, ItemCallback, ReleaseCallback, ValueSource, AuctionListener, ViewCommand, UpdateListener, ProgressListener {
    public final int type;
    public Object target;

    /**
     * Every type except 29 leaves target null, so methods that dereference target need the
     * two-argument constructor instead.
     */
    public WrapperAdapter(int i) {
        this.type = i;
        switch (i) {
            case 29:
                // Reusable buffer for on-screen view locations.
                this.target = new int[2];
                return;
            default:
                return;
        }
    }

    /**
     * Target must be HeaderData. The version is stored only when given as an int[] and is
     * otherwise left unchanged. multifileClassName becomes null for any non-String value, and
     * other names are ignored.
     */
    @Override
    public final void onMetadataValue(MetadataName name, Object obj) {
        HeaderData headerData = (HeaderData) this.target;
        String key = name.asString();
        if ("version".equals(key)) {
            if (obj instanceof int[]) {
                headerData.version = (int[]) obj;
                return;
            }
        } else if ("multifileClassName".equals(key)) {
            headerData.multifileClassName = obj instanceof String ? (String) obj : null;
        }
    }

    @Override
    public final View getChildAt(int i) {
        return ((androidx.recyclerview.widget.e) this.target).u(i);
    }

    /**
     * Layout params must be ItemLayoutParams or the cast throws; the result is e.y(view) plus the
     * bottom margin.
     */
    @Override
    public final int getBottomMarginOf(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.e.y(view) + layoutParams.bottomMargin;
    }

    /**
     * The cast only checks that the event is a ReleaseEvent; the release itself does not depend on
     * the event.
     */
    @Override
    public final void onReleased(Object obj) {
        ((ReleaseEvent) obj).getClass();
        ((Releaser) this.target).release();
    }

    /**
     * Emits OnComplete on the wrapped source's emitter with an empty argument list.
     */
    @Override
    public final void notifyComplete() {
        EventEmitter emitter = ((EventSource) this.target).emitter;
        Object[] objArr = new Object[0];
        emitter.emit(EventType.OnComplete, objArr);
    }

    /**
     * Requires type 29, whose int[2] receives the screen x and y. A null view yields an all-zero
     * rect; e.g. a 300x50 view at (40, 120) yields rectToJson(40, 120, 300, 50). The buffer is
     * overwritten on each call.
     */
    public final JSONObject getLocationRect(View view) {
        int[] iArr = (int[]) this.target;
        if (view == null) {
            return JsonUtils.rectToJson(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(iArr);
        return JsonUtils.rectToJson(iArr[0], iArr[1], width, height);
    }

    @Override
    public final int getChildCount() {
        return ((androidx.recyclerview.widget.e) this.target).J();
    }

    @Override
    public final void deliver(Payload payload) {
        ((ResultHandler) this.target).onPayload(payload);
    }

    /**
     * Clears the auction result and auction state on the ad unit manager before notifying. The
     * error goes to the listener only when one is registered, and the binding is finished in every
     * case.
     */
    @Override
    public final void onRequestFailed(LoadError error) {
        ActivityInfoBinding activityInfoBinding = (ActivityInfoBinding) this.target;
        NetworkAdUnitManager adUnitManager = (NetworkAdUnitManager) activityInfoBinding.adUnitManager;
        adUnitManager.notifyNetworkAuctionResult(null);
        adUnitManager.notifyNetworkClearAuction();
        RequestListener listener = activityInfoBinding.getListener();
        if (listener != null) {
            io.bidmachine.b bVar = (io.bidmachine.b) listener;
            bVar.c.processApiRequestLoadedFail(bVar.b, error);
        }
        activityInfoBinding.finish();
    }

    @Override
    public final void onAdResponse(AdResponse adResponse) {
        ActivityInfoBinding activityInfoBinding = (ActivityInfoBinding) this.target;
        // The request counts as abandoned once it is destroyed or canceled, or once its callback
        // reference has been cleared.
        boolean z = ((AtomicBoolean) activityInfoBinding.destroyed).get() || ((AtomicBoolean) activityInfoBinding.canceled).get() || ((WeakReference) activityInfoBinding.callbackRef).get() == null;
        // Abandoned responses are marked Idle and live ones Busy; the eviction below treats the
        // two differently.
        adResponse.setStatus(z ? ResponseStatus.Idle : ResponseStatus.Busy);
        io.bidmachine.m manager = io.bidmachine.m.a();
        cache: {
            if (adResponse.canCache()) {
                Logger.log("AdResponseManager", new LogMessage(17, adResponse));
                // All reads and changes of the cached list happen while holding manager.a.
                synchronized (manager.a) {
                    AdRequestParameters adRequestParameters = adResponse.getAdRequestParameters();
                    AdResponse evictable = null;
                    int busyCount = 0;
                    int matchedCount = 0;
                    AdResponse cheapestIdle = null;
                    // Scans cached responses with matching parameters, counting them, keeping the
                    // lowest-priced Idle one, and remembering the first Busy one and how many are
                    // Busy.
                    for (AdResponse cached : (ArrayList<AdResponse>) manager.b) {
                        if (!adRequestParameters.isParametersMatched(cached.getAdRequestParameters())) {
                            continue;
                        }
                        matchedCount++;
                        if (cached.getStatus() == ResponseStatus.Idle) {
                            // Ties keep the earlier entry, since the candidate changes only when
                            // strictly cheaper.
                            if (cheapestIdle != null && !(cheapestIdle.getPrice() > cached.getPrice())) {
                                continue;
                            }
                            cheapestIdle = cached;
                            continue;
                        }
                        if (cached.getStatus() == ResponseStatus.Busy) {
                            busyCount++;
                            if (evictable == null) {
                                evictable = cached;
                            }
                        }
                    }
                    // Picks the eviction candidate. When the new response is Busy and the cached
                    // Busy count is at least the retain limit (the configured value, or 2 when
                    // unset or not positive), the first Busy entry is turned Idle and targeted,
                    // unless an Idle one is no more expensive. Example: limit 2, Busy A at 1.0 and
                    // B, Idle C at 0.5; A becomes Idle and C, being cheaper, is the candidate.
                    if (adResponse.getStatus() == ResponseStatus.Busy && evictable != null) {
                        String name = adRequestParameters.getAdsType().getName();
                        AdCachePlacementControl adCachePlacementControl = (AdCachePlacementControl) io.bidmachine.m.d.get(name);
                        int maxRetainCount = adCachePlacementControl != null ? adCachePlacementControl.getMaxRetainCount() : 0;
                        if (busyCount >= (maxRetainCount <= 0 ? 2 : maxRetainCount)) {
                            // Too many busy responses retained: release the oldest one.
                            evictable.setStatus(ResponseStatus.Idle);
                            if (cheapestIdle != null && !(cheapestIdle.getPrice() > evictable.getPrice())) {
                                evictable = cheapestIdle;
                            }
                        } else {
                            // Below the retain limit, or when the new response is Idle or no Busy
                            // entry exists, only the cheapest Idle one can be evicted.
                            evictable = cheapestIdle;
                        }
                    } else {
                        evictable = cheapestIdle;
                    }
                    String name2 = adRequestParameters.getAdsType().getName();
                    AdCachePlacementControl adCachePlacementControl2 = (AdCachePlacementControl) io.bidmachine.m.d.get(name2);
                    // The cache size limit per ad type is the configured value, or 8 when unset or
                    // not positive.
                    int maxCacheSize = adCachePlacementControl2 != null ? adCachePlacementControl2.getMaxCacheSize() : 0;
                    // When the cache is full, a new response only replaces a cheaper one.
                    if (matchedCount >= (maxCacheSize > 0 ? maxCacheSize : 8) && evictable != null) {
                        // A new response priced below the candidate is not cached and leaves the
                        // labelled block; an equal price still replaces. With no candidate, the
                        // response is added even when the limit is reached.
                        if (!(adResponse.getPrice() >= evictable.getPrice())) {
                            break cache;
                        }
                        // The replaced response is told it expired before it leaves the list.
                        evictable.notifyExpired(true);
                        manager.b.remove(evictable);
                    }
                    manager.b.add(adResponse);
                }
            }
        }
        // For an abandoned request the response is released after the cache step and nothing is
        // reported.
        if (z) {
            adResponse.release();
            return;
        }
        ((NetworkAdUnitManager) ((ActivityInfoBinding) this.target).adUnitManager).notifyNetworkAuctionResult(adResponse.getWinnerNetworkAdUnit());
        RequestListener listener = activityInfoBinding.getListener();
        if (listener != null) {
            io.bidmachine.b bVar = (io.bidmachine.b) listener;
            AdRequest adRequest = bVar.c;
            adRequest.setAuctionUrl(bVar.a);
            adRequest.processApiRequestSuccess(adResponse);
        } else {
            // With no listener the response goes back to Idle, so it no longer counts as Busy in
            // later cache checks.
            adResponse.setStatus(ResponseStatus.Idle);
        }
        activityInfoBinding.finish();
    }

    /**
     * Each call fetches the component again and wraps it in a new ComponentWrapper.
     */
    @Override
    public final Object get() {
        Component component = (Component) ((ComponentProvider) this.target).get();
        return new ComponentWrapper(component);
    }

    /**
     * Only positive proportions are applied; zero or negative values change nothing. After each
     * proportion change the manager rebuilds its steps and then adjusts its length, and items 0
     * and 2 are refreshed at the end.
     */
    @Override
    public final void setProgress(float f) {
        TrainingEditActivity trainingEditActivity = (TrainingEditActivity) this.target;
        if (f > 0.0f) {
            TrainingManager trainingManager = trainingEditActivity.mTrainingManager;
            if (trainingManager != null) {
                trainingManager.timeInProportion = f;
                trainingManager.buildSteps();
                trainingManager.adjustLength();
                TrainingManager trainingManager2 = trainingEditActivity.mTrainingManager;
                if (trainingManager2 != null) {
                    // A custom proportion resets the difficulty back to the default one.
                    if (trainingManager2.timeInProportion != trainingManager2.defaultTimeInProportion && trainingManager2.difficulty > 0) {
                        trainingManager2.difficulty = 0;
                        trainingManager2.timeInProportion = trainingManager2.defaultTimeInProportion;
                        trainingManager2.buildSteps();
                        trainingManager2.adjustLength();
                        // The requested proportion is applied again after the reset, so the result
                        // is f with difficulty 0, and item 1 is refreshed.
                        TrainingManager trainingManager3 = trainingEditActivity.mTrainingManager;
                        if (trainingManager3 != null) {
                            trainingManager3.timeInProportion = f;
                            trainingManager3.buildSteps();
                            trainingManager3.adjustLength();
                            androidx.recyclerview.widget.c cVar = trainingEditActivity.adapter;
                            if (cVar != null) {
                                cVar.notifyItemChanged(1);
                            }
                        } else {
                            StringUtils.throwUninitialized("mTrainingManager");
                            throw null;
                        }
                    }
                    androidx.recyclerview.widget.c cVar2 = trainingEditActivity.adapter;
                    if (cVar2 != null) {
                        cVar2.notifyItemChanged(0);
                    }
                    androidx.recyclerview.widget.c cVar3 = trainingEditActivity.adapter;
                    if (cVar3 != null) {
                        cVar3.notifyItemChanged(2);
                        return;
                    }
                    return;
                }
                StringUtils.throwUninitialized("mTrainingManager");
                throw null;
            }
            StringUtils.throwUninitialized("mTrainingManager");
            throw null;
        }
    }

    @Override
    public final void onFinished() {
        SoundsEditActivity.prepareAssets((SoundsEditActivity) this.target);
    }

    /**
     * Splits the text with the wrapped strategy and returns the pieces in iteration order as an
     * unmodifiable list; null text throws at the getClass check.
     */
    public final List eventShown(CharSequence charSequence) {
        charSequence.getClass();
        SplitStrategy strategy = (SplitStrategy) this.target;
        SplitIterator iterator = new SplitIterator(strategy, this, charSequence);
        ArrayList list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add((String) iterator.next());
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Type 0 stores the text on the meditation manager and refreshes item 4. Every other type
     * stores it as the end screen comment and shows it with the amdComment string resource. Null
     * text throws before either branch.
     */
    @Override
    public final void onTextEntered(String str) {
        int type = this.type;
        str.getClass();
        switch (type) {
            case 0: {
                MeditationEditActivity meditationEditActivity = (MeditationEditActivity) this.target;
                MeditationManager meditationManager = meditationEditActivity.mMeditationManager;
                if (meditationManager == null) {
                    StringUtils.throwUninitialized("mMeditationManager");
                    throw null;
                }
                meditationManager.text = str;
                androidx.recyclerview.widget.c cVar = meditationEditActivity.adapter;
                if (cVar != null) {
                    cVar.notifyItemChanged(4);
                }
                return;
            }
            default: {
                MeditationEndActivity meditationEndActivity = (MeditationEndActivity) this.target;
                meditationEndActivity.comment = str;
                EndBinding endBinding = meditationEndActivity.binding;
                if (endBinding == null) {
                    StringUtils.throwUninitialized("binding");
                    throw null;
                }
                TextView commentView = (TextView) endBinding.commentView;
                String string = meditationEndActivity.getString(R.string.amdComment);
                string.getClass();
                meditationEndActivity.showText(commentView, str, string);
                return;
            }
        }
    }

    @Override
    public final void onCleared() {
    }

    @Override
    public final void onAnnotation(MetadataName name, ClassLiteral classLiteral) {
    }

    /**
     * Arrays named data or filePartClassNames are collected in mode 0 and strings in mode 1; any
     * other array is skipped by returning null.
     */
    @Override
    public final ArrayVisitor visitArray(MetadataName name) {
        String key = name.asString();
        if (!"data".equals(key) && !"filePartClassNames".equals(key)) {
            if ("strings".equals(key)) {
                return new ArrayCollector(1, this);
            }
            return null;
        }
        return new ArrayCollector(0, this);
    }

    /**
     * Flags are reset before the callbacks run, so each callback sees an adapter that is neither
     * initialized nor initializing. Clearing the set afterwards means each pending callback is
     * told only once.
     */
    @Override
    public final void onFail(String str) {
        NetworkAdapter networkAdapter = (NetworkAdapter) this.target;
        networkAdapter.isInitialized.set(false);
        networkAdapter.isInitializing.set(false);
        for (InternalNetworkInitializationCallback internalNetworkInitializationCallback : networkAdapter.initializeCallbackSet) {
            internalNetworkInitializationCallback.onFail(networkAdapter, str);
        }
        networkAdapter.initializeCallbackSet.clear();
    }

    /**
     * Same sequence as onFail, but marks the adapter initialized and reports success.
     */
    @Override
    public final void onSuccess() {
        NetworkAdapter networkAdapter = (NetworkAdapter) this.target;
        networkAdapter.isInitialized.set(true);
        networkAdapter.isInitializing.set(false);
        for (InternalNetworkInitializationCallback internalNetworkInitializationCallback : networkAdapter.initializeCallbackSet) {
            internalNetworkInitializationCallback.onSuccess(networkAdapter);
        }
        networkAdapter.initializeCallbackSet.clear();
    }

    @Override
    public final void visitEnd(MetadataName name, ClassIdentifier classIdentifier, MetadataName entryName) {
    }

    @Override
    public final AnnotationVisitor visitAnnotation(ClassIdentifier classIdentifier, MetadataName name) {
        return null;
    }

    /**
     * Stores the chosen cycle, shows its name from musicCycleNames, then loads the fixed
     * sound_silk_phase drawable into the cycle image. A missing profile or binding goes to
     * throwUninitialized.
     */
    @Override
    public final void update(int musicCycle) {
        SoundsEditActivity soundsEditActivity = (SoundsEditActivity) this.target;
        SoundsProfile soundsProfile = soundsEditActivity.mSoundsProfile;
        if (soundsProfile == null) {
            StringUtils.throwUninitialized("mSoundsProfile");
            throw null;
        }
        soundsProfile.musicCycle = musicCycle;
        SoundsBinding soundsBinding = soundsEditActivity.binding;
        if (soundsBinding == null) {
            StringUtils.throwUninitialized("binding");
            throw null;
        }
        TextView view = soundsBinding.musicCycleText;
        soundsEditActivity.getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false);
        SoundsProfile soundsProfile2 = soundsEditActivity.mSoundsProfile;
        if (soundsProfile2 == null) {
            StringUtils.throwUninitialized("mSoundsProfile");
            throw null;
        }
        int cycle = soundsProfile2.musicCycle;
        // The cycle indexes the string array directly, so a value outside its bounds throws
        // ArrayIndexOutOfBoundsException.
        String s = soundsEditActivity.getResources().getStringArray(R.array.musicCycleNames)[cycle];
        s.getClass();
        view.setText(s);
        ImageRequests imageRequests = com.bumptech.glide.a.b(soundsEditActivity).c(soundsEditActivity);
        soundsEditActivity.getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false);
        if (soundsEditActivity.mSoundsProfile == null) {
            StringUtils.throwUninitialized("mSoundsProfile");
            throw null;
        }
        ImageRequest imageRequest = (ImageRequest) imageRequests.load(R.drawable.sound_silk_phase).prepare();
        SoundsBinding soundsBinding2 = soundsEditActivity.binding;
        if (soundsBinding2 == null) {
            StringUtils.throwUninitialized("binding");
            throw null;
        }
        imageRequest.into(soundsBinding2.musicCycleImage);
    }

    /**
     * When the behavior's w check rejects the view, nothing changes and false is returned.
     * Otherwise the view moves one width left when e is 0 in a right-to-left layout or e is 1 in a
     * left-to-right layout, and one width right in other cases. It is then made transparent and
     * passed to hideView when b is set.
     */
    @Override
    public final boolean performDismiss(View view) {
        if (!((SwipeDismissBehavior) this.target).w(view)) {
            return false;
        }
        WeakHashMap weakHashMap = ViewCompat.viewMap;
        boolean z = view.getLayoutDirection() == 1;
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        view.offsetLeftAndRight(((swipeDismissBehavior.e == 0 && z) || (swipeDismissBehavior.e == 1 && !z)) ? -view.getWidth() : view.getWidth());
        view.setAlpha(0.0f);
        DelegatingHandler delegatingHandler = ((SwipeDismissBehavior) this.target).b;
        if (delegatingHandler != null) {
            delegatingHandler.hideView(view);
        }
        return true;
    }

    @Override
    public final int getRemainingSpace() {
        androidx.recyclerview.widget.e eVar = (androidx.recyclerview.widget.e) this.target;
        return eVar.o - eVar.G();
    }

    @Override
    public final int getTopGap(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.e.E(view) - layoutParams.topMargin;
    }

    /**
     * Binds the wrapped object directly; type chooses the onTextEntered branch.
     */
    public WrapperAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * The result must be a Uri. It is posted to the main thread as a HandlerTask with code 2 for
     * the wrapped handler, and a null result throws before anything is posted.
     */
    @Override
    public final void onSuccess(Object obj) {
        Uri uri = (Uri) obj;
        uri.getClass();
        ResultHandler resultHandler = (ResultHandler) this.target;
        MainThread.post(new HandlerTask(resultHandler, 2, uri));
    }
}
