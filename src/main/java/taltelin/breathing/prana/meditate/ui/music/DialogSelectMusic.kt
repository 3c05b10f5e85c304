/*
 * Shows a bottom-sheet grid of music items of one type, lets the user preview them, and reports
 * the last previewed position to the listener when the sheet closes. A click takes one of three
 * paths: a locked item stops previews and opens the purchase screen, a downloaded item starts
 * playback through mSounds, and any other item shows a load-status message and asks the listener
 * to load assets. The asset load state passed in decides the adapter's loaded flag at creation.
 * updateAssetLoadState and updateDataToShowAll refresh that flag later, but only while the sheet
 * is showing and not yet dismissed.
 */
package taltelin.breathing.prana.meditate.ui.music

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.training.MSounds2
import taltelin.breathing.prana.meditate.databinding.DialogSelectSoundBinding
import taltelin.breathing.prana.meditate.helpers.MUtils

class DialogSelectMusic(
    context: Activity,
    title: String,
    musicType: Int,
    mSounds: MSounds2,
    assetLoadState: MAssetManager.AssetLoadState,
    listener: UpdateDialogSelectMusic
) {
    interface UpdateDialogSelectMusic {
        fun update(value: Int)
        /**
         * Has an empty default body, so listeners that never load assets on demand need not
         * override it.
         */
        fun requestAssetsLoad() {}  // Callback to request on-demand asset loading
    }

    val context: Activity
    val d: DialogSelectSoundBinding
    val dB: BottomSheetDialog
    /**
     * Position of the last item that was actually played. It stays -1 when nothing was chosen, and
     * then update is not called on dismiss.
     */
    var selectedItem = -1
    var adapter: MusicListAdapter? = null
    private var isDismissed = false
    /**
     * Read by getAssetLoadMessage, so the toast reflects the newest state passed to
     * updateAssetLoadState and not only the one given at construction.
     */
    private var currentAssetLoadState: MAssetManager.AssetLoadState = assetLoadState

    init {
        this.context = context
        d = DialogSelectSoundBinding.inflate(LayoutInflater.from(context), null, false)
        dB = BottomSheetDialog(context, R.style.BottomSheet)
        d.dssTitle.text = title
        // Three columns, so positions 0, 1 and 2 fill the first row and position 3 starts the
        // second.
        d.dssRv.layoutManager = GridLayoutManager(context, 3)
        
        // Create adapter with asset loaded flag
        adapter = MusicListAdapter(
            context,
            musicType,
            currentAssetLoadState.status == MAssetManager.AssetLoadStatus.LOADED
        )
        
        adapter?.setClickListener(object : MusicListAdapter.ItemClickListener {
            @Suppress("KotlinConstantConditions")
            override fun onItemClick(view: View, position: Int) {
                // Check if item is locked
                if (adapter!!.isItemLocked(position)) {
                    // The lock check comes first, so a locked item is never played even if it is
                    // also downloaded.
                    adapter!!.stopAll()
                    MUtils.toast(this@DialogSelectMusic.context, this@DialogSelectMusic.context.getString(R.string.proToastMusic))
                    MoneyActivity.start(this@DialogSelectMusic.context, 2)
                } else if (adapter!!.isItemDownloaded(position)) {
                    // Item is downloaded, play it
                    val sound = MMusicBase(this@DialogSelectMusic.context, musicType).getSound(position)
                    // Previews play at half volume. Each later click on a downloaded item replaces
                    // selectedItem, so only the last one played is reported.
                    mSounds.musicInit(sound, 0.5f, musicType)
                    selectedItem = position
                } else {
                    // Item needs download - show status and retry loading assets
                    val statusMessage = getAssetLoadMessage()
                    listener.requestAssetsLoad()
                    MUtils.toast(this@DialogSelectMusic.context, statusMessage)
                }
            }
        })

        d.dssRv.adapter = adapter
        d.dssSave.setOnClickListener {
            dB.dismiss()
        }
        d.dssClose.setOnClickListener {
            dB.dismiss()
        }
        // Expanding and skipping the collapsed state makes the sheet open at full height and go
        // straight to hidden when dragged down.
        dB.setOnShowListener { dialog1: DialogInterface? ->
            val behavior = BottomSheetBehavior.from(
                dB.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            )
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dB.setContentView(d.root)
        dB.show()
        // Runs on every dismissal, whether from the save button, the close button, back or an
        // outside tap. As a result both buttons behave the same, and a chosen item is reported
        // either way.
        dB.setOnDismissListener { dialog: DialogInterface? ->
            // Stop all previews first
            adapter?.stopAll()
            // Stop all sounds
            mSounds.stopAll()

            // Report the selected music
            if (selectedItem != -1) {
                listener.update(selectedItem)
            }
            // Mark as dismissed to prevent asset update callbacks after dismissal
            isDismissed = true
        }
    }

    /**
     * Maps each non-ready status to its own text. Any other status, LOADED included, falls through
     * to the generic loading text.
     */
    private fun getAssetLoadMessage(): String {
        return when (currentAssetLoadState.status) {
            MAssetManager.AssetLoadStatus.FAILED -> {
                context.getString(R.string.assetsLoadFailed)
            }
            MAssetManager.AssetLoadStatus.CANCELED -> {
                context.getString(R.string.assetsLoadCanceled)
            }
            MAssetManager.AssetLoadStatus.WAITING_FOR_WIFI -> {
                context.getString(R.string.assetsWaitingForWifi)
            }
            MAssetManager.AssetLoadStatus.REQUIRES_USER_CONFIRMATION -> {
                context.getString(R.string.assetsRequiresConfirmation)
            }
            else -> context.getString(R.string.assetsLoading)
        }
    }

    /**
     * The state is always stored, but the adapter is refreshed only while the sheet is visible and
     * not dismissed.
     */
    fun updateAssetLoadState(state: MAssetManager.AssetLoadState) {
        currentAssetLoadState = state
        if (adapter != null && !isDismissed && dB.isShowing) {
            adapter?.isAddingItemsLoaded = state.status == MAssetManager.AssetLoadStatus.LOADED
            // A full refresh is used because the loaded flag can change how every item is drawn.
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Switches the music dialog to show all music items as loaded.
     */
    fun updateDataToShowAll() {
        if (adapter != null && !isDismissed && dB.isShowing) {
            // Show all items as loaded.
            val allFinalized = MAssetManager.AssetLoadState(MAssetManager.AssetLoadStatus.LOADED, 100)
            // Replaces the stored state so later click messages match the all-loaded view. Nothing
            // changes if the sheet is not showing.
            currentAssetLoadState = allFinalized
            adapter?.isAddingItemsLoaded = true
            adapter?.notifyDataSetChanged()
        }
    }
}
