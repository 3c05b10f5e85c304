/*
 * Starts the ad's video after loading, but only once its player view is attached to a window and
 * focused; otherwise it hands itself to an attach-state or window-focus listener registered on
 * that view.
 */
package com.renlarix.sdk

import android.view.View
import android.view.ViewTreeObserver
import com.renlarix.videoplayer.VideoPlayer
import com.renlarix.videoplayer.model.VastError

class MainVideoLoadListener(
    internal val ad: RenlaRixNativeAd,
) : VideoPlayer.LoadListener {
    // Plays right away only when the player is attached and focused; otherwise waits for attach or focus.
    override fun onVideoLoaded() {
        if (ad.player.isAttachedToWindow && ad.player.hasWindowFocus()) {
            ad.playVideo()
        } else if (!ad.player.isAttachedToWindow) {
            MainVideoAttachStateListener(this).also {
                ad.player.addOnAttachStateChangeListener(it as View.OnAttachStateChangeListener)
            }
        } else {
            // Reached when the view is attached but lacks window focus.
            MainVideoWindowFocusListener(this).also {
                ad.player.viewTreeObserver.addOnWindowFocusChangeListener(it as ViewTreeObserver.OnWindowFocusChangeListener)
            }
        }
    }

    /**
     * Load errors are ignored: nothing plays and no listener is registered.
     */
    override fun onError(error: VastError?) {
        return
    }
}
