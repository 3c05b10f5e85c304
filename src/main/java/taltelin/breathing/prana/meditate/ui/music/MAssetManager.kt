/*
 * Downloads one Play asset pack of music files and reports progress to an OnLoadedListener.
 * initAssetsLoad either accepts an earlier load, using a shared-preference flag plus a probe file,
 * or calls startLoading. startLoading registers a state listener, queries the current pack state
 * and requests a fetch, and each resulting AssetPackState goes through handleAssetPackState into
 * updateState. updateState publishes an AssetLoadState and keeps a watchdog timer running while
 * the status is LOADING. Call clean when the owner goes away; after that the handlers ignore
 * further events.
 */
package taltelin.breathing.prana.meditate.ui.music

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.assetpacks.AssetPackManager
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import com.google.android.play.core.assetpacks.AssetPackState
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import com.google.android.play.core.assetpacks.AssetPackStates
import java.io.File

class MAssetManager(
    val context: Context,
    private val onLoadedListener: OnLoadedListener
) {

    /**
     * Last published state, replaced only by updateState, so readers see the same value that was
     * passed to onStateChanged.
     */
    var assetLoadState: AssetLoadState = AssetLoadState(AssetLoadStatus.NOT_LOADED)
        private set
    private val loadingTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Watchdog: if the status is still LOADING when this runs, the load is treated as failed.
     * Every LOADING update reposts it, so it measures time with no updates, not the total download
     * time.
     */
    private val loadingTimeoutRunnable = Runnable {
        if (!isCleaned && assetLoadState.status == AssetLoadStatus.LOADING) {
            handleAssetPackError()
        }
    }
    private var assetPackManager: AssetPackManager? = null
    /**
     * Makes onLoaded fire once per successful load. Error and cancel reset it so a later success
     * notifies again.
     */
    var isLoadedAlready = false
    private val mAssetPackStateUpdateListener = AssetPackStateUpdateListener { assetPackState ->
        handleAssetPackState(assetPackState)
    }
    private var isListenerRegistered = false
    /**
     * Blocks a second dialog when repeated waiting or confirmation updates arrive before the first
     * dialog finishes.
     */
    private var isConfirmationDialogShown = false
    /**
     * Set once by clean and never reset; every handler checks it and returns early.
     */
    private var isCleaned = false

    private fun cancelLoadingTimeout() {
        loadingTimeoutHandler.removeCallbacks(loadingTimeoutRunnable)
    }

    private fun getAssetPackManager(): AssetPackManager {
        if (assetPackManager == null) {
            assetPackManager = AssetPackManagerFactory.getInstance(context)
        }
        return assetPackManager!!
    }

    /**
     * Returns null when the total size is not known (zero or less). Otherwise it multiplies before
     * dividing so the integer result stays exact, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25.
     */
    private fun getDownloadProgress(assetPackState: AssetPackState): Int? {
        val totalBytes = assetPackState.totalBytesToDownload()
        if (totalBytes <= 0L) {
            return null
        }
        val downloadedBytes = assetPackState.bytesDownloaded()
        return ((downloadedBytes * 100L) / totalBytes).toInt()
    }

    /**
     * Uses activeBg directly as the file number, unlike getMusicById, which adds one: (0, 4) gives
     * "bg_04.aac".
     */
    private fun getMusicBgById(typeBrBg: Int, activeBg: Int): File? {
        val assetPackLocation = getAssetPackManager().getPackLocation(assetPackName1)
        if (assetPackLocation != null) {
            val assetPackPath = assetPackLocation.assetsPath()
            val key = String.format(getPrefix(typeBrBg) + "%02d.aac", activeBg)
            val file = File(assetPackPath + File.separator + key)
            if (file.isFile && file.exists()) {
                return file
            }
        }
        // A missing pack or file clears the loaded-before flag, so the next initAssetsLoad
        // downloads again instead of taking the fast path.
        setAssetsNotLoadedBefore()
        return null
    }

    private fun handleAssetPackCanceled() {
        if (isCleaned) return
        isLoadedAlready = false
        isConfirmationDialogShown = false
        setAssetsNotLoadedBefore()
        updateState(AssetLoadStatus.CANCELED)
    }

    private fun handleAssetPackError() {
        if (isCleaned) return
        isLoadedAlready = false
        isConfirmationDialogShown = false
        setAssetsNotLoadedBefore()
        updateState(AssetLoadStatus.FAILED)
    }

    private fun handleAssetPackLoaded() {
        if (isCleaned) return
        // A reported completion still counts as an error unless the probe file can be found on
        // disk.
        if (!isFileAccessible()) {
            handleAssetPackError()
            return
        }
        setAssetsLoadedBefore()
        updateState(AssetLoadStatus.LOADED, 100)
        // The state is republished on every completed report, but onLoaded fires only on the first
        // one.
        if (!isLoadedAlready) {
            isLoadedAlready = true
            onLoadedListener.onLoaded()
        }
    }

    private fun handleAssetPackState(assetPackState: AssetPackState?) {
        if (isCleaned || assetPackState == null) return
        // Status codes as reported by the Play asset pack API
        when (assetPackState.status()) {
            1 -> {
                updateState(AssetLoadStatus.LOADING)
            }

            2 -> {
                // Progress may be null here when the pack size is not reported yet.
                updateState(AssetLoadStatus.LOADING, getDownloadProgress(assetPackState))
            }

            3 -> {
                updateState(AssetLoadStatus.LOADING, 100)
            }

            4 -> {
                handleAssetPackLoaded()
            }

            5 -> {
                handleAssetPackError()
            }

            6 -> {
                handleAssetPackCanceled()
            }

            7 -> {
                updateState(AssetLoadStatus.WAITING_FOR_WIFI)
                // Statuses 7 and 9 both try to show the Play confirmation dialog. The result of
                // that dialog either restarts loading or cancels.
                showConfirmationDialog()
            }

            8 -> {
                updateState(AssetLoadStatus.LOADING)
            }

            9 -> {
                updateState(AssetLoadStatus.REQUIRES_USER_CONFIRMATION)
                showConfirmationDialog()
            }

            else -> {
                handleAssetPackError()
            }
        }
    }

    /**
     * Probes bg_04.aac, the file that getMusicById returns for background position 3.
     */
    private fun isFileAccessible(): Boolean {
        return getMusicBgById(0, 4) != null
    }

    private fun registerListener() {
        if (!isListenerRegistered) {
            getAssetPackManager().registerListener(mAssetPackStateUpdateListener)
            isListenerRegistered = true
        }
    }

    private fun restartLoadingTimeout() {
        cancelLoadingTimeout()
        loadingTimeoutHandler.postDelayed(loadingTimeoutRunnable, ASSET_LOAD_TIMEOUT_MS)
    }

    private fun setAssetsLoadedBefore() {
        context.getSharedPreferences("mypref", 0)
            .edit()
            .putBoolean("setAssetsLoadedBefore", true)
            .apply()
    }

    private fun setAssetsNotLoadedBefore() {
        context.getSharedPreferences("mypref", 0)
            .edit()
            .putBoolean("setAssetsLoadedBefore", false)
            .apply()
    }

    private fun showConfirmationDialog() {
        // The dialog needs an Activity. With any other Context the status is published but no
        // dialog appears.
        val activity = context as? Activity ?: return
        // assetPackManager is created lazily, so it is null until startLoading or a file lookup
        // has run.
        if (assetPackManager == null ||
            isConfirmationDialogShown ||
            activity.isFinishing
        ) return
        isConfirmationDialogShown = true
        assetPackManager!!.showConfirmationDialog(activity).addOnCompleteListener { confirmationTask ->
            isConfirmationDialogShown = false
            if (isCleaned) {
                return@addOnCompleteListener
            }
            // Only a successful task whose result is RESULT_OK counts as consent; anything else is
            // treated as a cancel.
            val confirmed = confirmationTask.isSuccessful &&
                    confirmationTask.result == Activity.RESULT_OK
            if (confirmed) {
                startLoading()
            } else {
                handleAssetPackCanceled()
            }
        }
    }

    private fun startLoading() {
        val assetPackManager = getAssetPackManager()
        updateState(AssetLoadStatus.LOADING)
        // The listener is registered before the query and the fetch so that updates made while
        // they run are not missed. The flag prevents registering twice on retry.
        registerListener()
        assetPackManager.getPackStates(listOf(assetPackName1)).addOnCompleteListener { task ->
            try {
                val currentAssetPackState = task.result.packStates()[assetPackName1]
                handleAssetPackState(currentAssetPackState)
            } catch (e: Exception) {
                handleAssetPackError()
            }
        }
        // The fetch runs alongside the state query, and both callbacks feed handleAssetPackState,
        // so the same status can arrive more than once.
        assetPackManager.fetch(
            java.util.ArrayList<String>().apply { add(assetPackName1) }
        ).addOnCompleteListener(object : OnCompleteListener<AssetPackStates> {
            override fun onComplete(task: Task<AssetPackStates>) {
                if (!task.isSuccessful) {
                    handleAssetPackError()
                } else {
                    val assetPackStates: AssetPackStates? = task.result
                    val assetPackState: AssetPackState? =
                        assetPackStates?.packStates()?.get(assetPackName1)
                    handleAssetPackState(assetPackState)
                }
            }

        })
    }

    /**
     * Keeps the watchdog timer in step with the status: each LOADING update restarts it, and any
     * other status cancels it.
     */
    private fun updateState(status: AssetLoadStatus, progress: Int? = null) {
        if (isCleaned) return
        assetLoadState = AssetLoadState(status, progress)
        if (status == AssetLoadStatus.LOADING) {
            restartLoadingTimeout()
        } else {
            cancelLoadingTimeout()
        }
        onLoadedListener.onStateChanged(assetLoadState)
    }

    /**
     * Stops the timer and unregisters the listener. Later callbacks become no-ops because
     * isCleaned stays true.
     */
    fun clean() {
        isCleaned = true
        cancelLoadingTimeout()
        if (isListenerRegistered) {
            assetPackManager?.unregisterListener(mAssetPackStateUpdateListener)
            isListenerRegistered = false
        }
    }

    /**
     * Fast path: the flag says the pack loaded before and the probe file exists. Here
     * isLoadedAlready is set, but onLoaded is not called; the listener sees LOADED only through
     * onStateChanged.
     */
    fun initAssetsLoad() {
        if (isAssetsLoadedBefore(context) && isFileAccessible()) {
            isLoadedAlready = true
            updateState(AssetLoadStatus.LOADED, 100)
            return
        }
        startLoading()
    }

    fun retryLoading() {
        if (isCleaned) return
        // Clears the flag first, so an interrupted retry cannot later take the fast path.
        setAssetsNotLoadedBefore()
        startLoading()
    }

    companion object {
        const val assetPackName1 = "asserts_music_bg"
        /**
         * 300,000 ms, i.e. five minutes without an update before the watchdog fails the load.
         */
        private const val ASSET_LOAD_TIMEOUT_MS = 300_000L

        /**
         * Returns the absolute path, or "" when the pack or file is absent. Positions start at 0
         * but file numbers start at 01, e.g. (2, 14) gives "metro_15.aac".
         */
        fun getMusicById(context: Context, typeBrBg: Int, activeBg: Int): String {
            val assetPackManager: AssetPackManager = AssetPackManagerFactory.getInstance(context)
            val assetPackLocation = assetPackManager.getPackLocation(assetPackName1)
            if (assetPackLocation != null) {
                val assetPackPath = assetPackLocation.assetsPath()
                val key = String.format(getPrefix(typeBrBg) + "%02d.aac", activeBg + 1)
                val file = File(assetPackPath + File.separator + key)
                if (file.isFile && file.exists()) {
                    return file.absolutePath
                }
            }
            return ""
        }

        /**
         * Types 0, 1 and 2 map to file prefixes; any other type gives "", so only the number
         * remains in the name, e.g. "04.aac".
         */
        fun getPrefix(typeBrBg: Int) = when (typeBrBg) {
            0 -> "bg_"
            1 -> "phase_"
            2 -> "metro_"
            else -> ""
        }

        fun isAssetsLoadedBefore(context: Context) =
            context.getSharedPreferences("mypref", 0)
                .getBoolean("setAssetsLoadedBefore", false)
    }

    interface OnLoadedListener {
        fun onLoaded()
        /**
         * Has an empty default body, so implementers may override only onLoaded.
         */
        fun onStateChanged(state: AssetLoadState) {}
    }

    enum class AssetLoadStatus {
        NOT_LOADED,
        LOADING,
        LOADED,
        WAITING_FOR_WIFI,
        REQUIRES_USER_CONFIRMATION,
        FAILED,
        CANCELED
    }

    /**
     * progress is null when it is not known, and 100 for LOADED.
     */
    data class AssetLoadState(
        val status: AssetLoadStatus,
        val progress: Int? = null
    )
}
