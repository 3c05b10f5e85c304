/*
 * Holds the download state of the single "asserts_music_bg" asset pack for the sounds edit screen
 * and reports every change to that screen. loadAssets sets LOADING, registers packListener with
 * the pack manager once, then asks for the pack's state and starts a fetch. Completion callbacks
 * and pack updates come back through onPackStateUpdate, which maps each update to an
 * AssetLoadStatus and passes it to updateState. updateState stores the state, arms or cancels the
 * timeout, informs the host's asset listener and shows a toast for some status changes. The
 * released flag makes every later update a no-op, and the "setAssetsLoadedBefore" preference
 * records whether the pack was found complete.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.SoundsEditActivity;

public final class AssetPackLoader
{
    public final SoundsEditActivity activity;
    /**
     * Created on first use by getAssetPackManager; showConfirmationDialog reads this field
     * directly, so it does nothing until a load has created the manager.
     */
    public AssetPackClient assetPackManager;
    /**
     * Set when a confirmation flow starts and cleared only on failure or cancel, so repeated wait
     * or confirm updates launch the dialog at most once per load.
     */
    public boolean confirmationShown;
    public final ViewGroupHolder host;
    /**
     * Posted on mainHandler while a load is in progress and removed on any other status; see
     * updateState.
     */
    public final LoaderRunnable timeoutRunnable;
    public final Handler mainHandler;
    public final PayloadHolder packListener;
    /**
     * Once true, fail, onPackStateUpdate and updateState return without touching state or the UI.
     */
    public boolean released;
    /**
     * Makes sure packListener is added to the manager's registries only once, however many times
     * loadAssets runs.
     */
    public boolean listenerRegistered;
    /**
     * Keeps the "assets loaded" toast to one per load; cleared by fail and by a cancel.
     */
    public boolean toastShown;
    public AssetLoadState state;
    
    public AssetPackLoader(final SoundsEditActivity activity, final ViewGroupHolder host) {
        this.activity = activity;
        this.host = host;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.timeoutRunnable = new LoaderRunnable(1, this);
        this.state = new AssetLoadState(AssetLoadStatus.NOT_LOADED, null);
        this.packListener = new PayloadHolder(this);
    }
    
    /**
     * Lazy getter; every call after the first returns the same client, built from the activity.
     */
    public final AssetPackClient getAssetPackManager() {
        if (this.assetPackManager == null) {
            this.assetPackManager = AssetPackFactory.create(this.activity);
        }
        return this.assetPackManager;
    }
    
    /**
     * Clears the "setAssetsLoadedBefore" preference asynchronously with apply, so the write may
     * not yet be on disk when this returns.
     */
    public final void resetLoadedFlag() {
        this.activity.getSharedPreferences("mypref", 0).edit().putBoolean("setAssetsLoadedBefore", false).apply();
    }
    
    /**
     * Returns true only when the pack has a location and a known sample file under its assets path
     * is a regular file. Every other outcome clears the loaded flag, which makes this check also
     * an invalidation step.
     */
    public final boolean checkAssetsDownloaded() {
        final PackLocation location = this.getAssetPackManager().packLocation();
        File file = null;
        if (location != null) {
            final String path = location.assetsPath;
            // a sample file of the pack must be present on disk
            final StringBuilder sb = new StringBuilder();
            sb.append(path);
            sb.append(File.separator);
            // With the argument 4 the format "bg_%02d.aac" gives "bg_04.aac", so the checked path
            // is "<assetsPath>/bg_04.aac".
            sb.append(String.format("bg_".concat("%02d.aac"), Arrays.copyOf(new Object[]{Integer.valueOf(4)}, 1)));
            final File file2 = new File(sb.toString());
            File file3;
            if (file2.isFile() && file2.exists()) {
                file3 = file2;
            }
            else {
                resetLoadedFlag();
                file3 = null;
            }
            file = file3;
        }
        else {
            resetLoadedFlag();
        }
        return file != null;
    }
    
    /**
     * Resets both one-shot flags so a later load can toast and ask for confirmation again, then
     * clears the loaded flag and reports FAILED.
     */
    public final void fail() {
        if (this.released) {
            return;
        }
        this.toastShown = false;
        this.confirmationShown = false;
        this.resetLoadedFlag();
        this.updateState(AssetLoadStatus.FAILED, null);
    }
    
    /**
     * Reports LOADING before any request is made, which also arms the timeout. The state request
     * and the fetch are sent separately; their completion listeners are built with codes 0 and 1.
     */
    public final void loadAssets() {
        final AssetPackClient assetPackManager = this.getAssetPackManager();
        this.updateState(AssetLoadStatus.LOADING, null);
        if (!this.listenerRegistered) {
            final AssetPackClient assetPackManager2 = this.getAssetPackManager();
            final PayloadHolder packListener = this.packListener;
            // Locks are taken in a fixed order: the manager first, then the listener registry,
            // then the progress registry.
            synchronized (assetPackManager2) {
                final ListenerRegistry registry = assetPackManager2.listenerRegistry;
                synchronized (registry) {
                    ListenerRegistry.LOG.info("registerListener");
                    if (packListener == null) {
                        throw new NullPointerException("Registered Asset Pack listener should not be null.");
                    }
                    registry.listeners.add(packListener);
                }
                final ProgressRegistry progress = assetPackManager2.progressRegistry;
                // Holds 1 if the progress registry already had a receiver before this listener was
                // added. Only when it had none is a ListenerStartTask run on the manager's
                // executor.
                int n;
                synchronized (progress) {
                    if (progress.receiver != null) {
                        n = 1;
                    }
                    else {
                        n = 0;
                    }
                }
                synchronized (progress) {
                    progress.log.info("registerListener");
                    progress.listeners.add(packListener);
                    progress.refresh();
                }
                if (n == 0) {
                    ((Executor)assetPackManager2.executorProvider.obtain()).execute(new ListenerStartTask(assetPackManager2, 0));
                }
            }
            // Set only after both registries hold the listener, so a throw above leaves
            // registration to be tried again on the next load.
            this.listenerRegistered = true;
        }
        // The state request passes the stored pack versions; its result goes to
        // LoaderCompleteListener code 0.
        final List singletonList = Collections.singletonList("asserts_music_bg");
        ((AssetPackService)assetPackManager.serviceProvider.obtain()).requestStates(singletonList, new GraphHolder(0, assetPackManager), assetPackManager.storage.getVersions()).addOnCompleteListener(new LoaderCompleteListener(this, 0));
        final ArrayList list = new ArrayList();
        list.add("asserts_music_bg");
        final HashMap versions = assetPackManager.storage.getVersions();
        final ArrayList packs = new ArrayList(list);
        Task task;
        if (packs.isEmpty()) {
            final Bundle bundle = new Bundle();
            bundle.putInt("session_id", 0);
            bundle.putInt("error_code", 0);
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                final String s = (String)iterator.next();
                bundle.putInt(ProgressUtils.key("status", s), 4);
                bundle.putInt(ProgressUtils.key("error_code", s), 0);
                bundle.putLong(ProgressUtils.key("total_bytes_to_download", s), 0L);
                bundle.putLong(ProgressUtils.key("bytes_downloaded", s), 0L);
            }
            bundle.putStringArrayList("pack_names", new ArrayList(list));
            bundle.putLong("total_bytes_to_download", 0L);
            bundle.putLong("bytes_downloaded", 0L);
            task = Tasks.forResult(PackStates.fromBundle(bundle, assetPackManager.bundleContext, assetPackManager.bundleHelper, new BuildConfig(16)));
        }
        else {
            // The fetch also passes the stored versions; its task, whichever branch produced it,
            // reports to LoaderCompleteListener code 1.
            task = ((AssetPackService)assetPackManager.serviceProvider.obtain()).requestFetch(packs, versions);
        }
        task.addOnCompleteListener(new LoaderCompleteListener(this, 1));
    }
    
    /**
     * Ignores null updates and any update after release. Each case ends in updateState, fail or
     * the confirmation dialog.
     */
    public final void onPackStateUpdate(final com.google.android.play.core.assetpacks.bs state) {
        if (this.released || state == null) {
            return;
        }
        // Values with no case below are treated as failures.
        switch (state.b) {
            default: {
                this.fail();
                return;
            }
            // Also starts the confirmation flow; confirmationShown stops it from running again on
            // repeated updates.
            case 7: {
                this.updateState(AssetLoadStatus.WAITING_FOR_WIFI, null);
                this.showConfirmationDialog();
                return;
            }
            case 5: {
                this.fail();
                return;
            }
            case 9: {
                this.updateState(AssetLoadStatus.REQUIRES_USER_CONFIRMATION, null);
                this.showConfirmationDialog();
                return;
            }
            // Same resets as fail, but the reported status is CANCELED.
            case 6: {
                if (this.released) {
                    return;
                }
                this.toastShown = false;
                this.confirmationShown = false;
                this.resetLoadedFlag();
                this.updateState(AssetLoadStatus.CANCELED, null);
                return;
            }
            case 4: {
                if (this.released) {
                    return;
                }
                // A success update still counts as a failure unless the sample file is on disk.
                if (!this.checkAssetsDownloaded()) {
                    this.fail();
                    return;
                }
                // The preference is written before updateState, so listeners notified of LOADED
                // see the flag already set.
                this.activity.getSharedPreferences("mypref", 0).edit().putBoolean("setAssetsLoadedBefore", true).apply();
                final AssetLoadStatus loaded = AssetLoadStatus.LOADED;
                this.updateState(loaded, 100);
                // updateState has already run above, so the state is LOADED even when the toast is
                // skipped or the host is closing.
                if (this.toastShown) {
                    return;
                }
                this.toastShown = true;
                final SoundsEditActivity host = (SoundsEditActivity)this.host.target;
                if (host.isFinishing() || host.isDestroyed()) {
                    return;
                }
                final String string = host.getString(R.string.assetsLoaded);
                Toast.makeText(host, string, 1).show();
                // Besides the onStateChanged call inside updateState, an open dialog also gets its
                // stored state replaced and its adapter marked locked and redrawn.
                final AssetListener assetListener = host.assetListener;
                if (assetListener != null) {
                    final MusicListAdapter adapter = assetListener.adapter;
                    if (adapter != null && !assetListener.closed && ((RateDialog)assetListener.dialog).isShowing()) {
                        assetListener.state = new AssetLoadState(loaded, 100);
                        adapter.locked = true;
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                return;
            }
            case 3: {
                this.updateState(AssetLoadStatus.LOADING, 100);
                return;
            }
            case 2: {
                final long total = state.e;
                // The percentage is d * 100 / e, in long arithmetic. For d = 3000000 and e =
                // 12000000 that is 25. When e is 0 or less, no percentage is sent, which avoids a
                // division by zero.
                this.updateState(AssetLoadStatus.LOADING, total > 0L ? Integer.valueOf((int)(state.d * 100L / total)) : null);
                return;
            }
            case 1: {
                this.updateState(AssetLoadStatus.LOADING, null);
                return;
            }
            case 8: {
                this.updateState(AssetLoadStatus.LOADING, null);
                return;
            }
        }
    }
    
    /**
     * Returns early if the manager was never created, the flow was already started this load, or
     * the activity is finishing.
     */
    public final void showConfirmationDialog() {
        final AssetPackClient assetPackManager = this.assetPackManager;
        if (assetPackManager == null) {
            return;
        }
        if (this.confirmationShown) {
            return;
        }
        final Activity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        // The flag is set before the outcome is known, so a failed or refused confirmation does
        // not relaunch the dialog until fail or a cancel clears it.
        this.confirmationShown = true;
        final ConfirmationSource confirmation = assetPackManager.confirmationHolder;
        Task failedTask;
        // Without a confirmation intent, the flow ends at once with a failed task carrying
        // PackException(-14).
        if (confirmation.intent == null) {
            failedTask = Tasks.forException(new PackException(-14));
        }
        else {
            // The wrapper activity gets the confirmation intent and a result receiver bound to the
            // TaskCompletionSource; the receiver completes the task returned below.
            final Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", confirmation.intent);
            final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            intent.putExtra("result_receiver", new ConfirmationResultReceiver(assetPackManager, assetPackManager.handler, taskCompletionSource));
            activity.startActivity(intent);
            failedTask = taskCompletionSource.getTask();
        }
        // Both branches report to LoaderCompleteListener code 2.
        failedTask.addOnCompleteListener(new LoaderCompleteListener(this, 2));
    }
    
    /**
     * Replaces the stored state even if the status is unchanged. The UI is touched only while the
     * host activity is neither finishing nor destroyed.
     */
    public final void updateState(final AssetLoadStatus state, final Integer n) {
        if (this.released) {
            return;
        }
        this.state = new AssetLoadState(state, n);
        final LoaderRunnable timeoutRunnable = this.timeoutRunnable;
        final AssetLoadStatus status = this.state.status;
        final AssetLoadStatus loading = AssetLoadStatus.LOADING;
        final Handler mainHandler = this.mainHandler;
        // a load that makes no progress for five minutes times out
        if (status == loading) {
            // Removing before posting keeps at most one timeout pending, so every LOADING update
            // restarts the five-minute window.
            mainHandler.removeCallbacks(timeoutRunnable);
            final LoaderRunnable pending = timeoutRunnable;
            mainHandler.postDelayed(pending, 300000L);
        }
        else {
            // Any status other than LOADING cancels a pending timeout.
            mainHandler.removeCallbacks(timeoutRunnable);
        }
        final AssetLoadState state2 = this.state;
        final SoundsEditActivity host = (SoundsEditActivity)this.host.target;
        if (!host.isFinishing() && !host.isDestroyed()) {
            final AssetListener assetListener = host.assetListener;
            if (assetListener != null) {
                assetListener.onStateChanged(state2);
            }
            final AssetLoadStatus status2 = state2.status;
            // LOADING only records the status, so progress updates never toast.
            if (status2 == loading) {
                host.loadState = status2;
                return;
            }
            // Other statuses toast only when they differ from what the host last recorded, so the
            // same failure reported twice toasts once.
            if (status2 != host.loadState) {
                host.loadState = status2;
                // Ordinals 3, 4, 5 and 6 pick the wait-for-Wi-Fi, needs-confirmation, failed and
                // canceled messages. Any other ordinal records the status and returns without a
                // toast.
                final int n2 = status2.ordinal();
                String s = null;
                pickMessage: {
                    if (n2 != 3) {
                        if (n2 != 4) {
                            if (n2 != 5) {
                                if (n2 != 6) {
                                    return;
                                }
                                s = host.getString(R.string.assetsLoadCanceled);
                            }
                            else {
                                s = host.getString(R.string.assetsLoadFailed);
                            }
                            break pickMessage;
                        }
                        s = host.getString(R.string.assetsRequiresConfirmation);
                    }
                    else {
                        s = host.getString(R.string.assetsWaitingForWifi);
                    }
                }
                Toast.makeText(host, s, 1).show();
            }
        }
    }
}
