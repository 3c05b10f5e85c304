/*
 * Loops one music track without gaps by chaining two MediaPlayer instances with
 * setNextMediaPlayer. Building an instance creates the current player, ties its start to its
 * prepared listener, and queues a next player. Each time a track completes, the finished player is
 * released, the queued one becomes current with the stored volume, and a fresh next player is
 * queued. volumeMusic is shared between setVolume and the completion listener, so volume changes
 * carry over into later loops.
 */
package taltelin.breathing.prana.meditate.ui.music

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.widget.Toast
import taltelin.breathing.prana.meditate.R
import java.io.File

class LoopMediaPlayer private constructor(
    private val mContext: Context,
    private val musicData: MMusicData,
    private var volumeMusic: Float
) {

    /**
     * Becomes null when no player could be built, or after a completion with nothing queued. That
     * is why every control uses safe calls.
     */
    private var mCurrentPlayer: MediaPlayer?
    private var mNextPlayer: MediaPlayer? = null
    /**
     * Tracks only calls to pause, start and stop, not the end of a track.
     */
    private var isPaused = false

    // Declared before init so it is set when the first next player is chained
    private val onCompletionListener =
        MediaPlayer.OnCompletionListener { mediaPlayer: MediaPlayer ->
            mediaPlayer.release()
            // The queued player also needs the volume, because setVolume only reached the player
            // that was current at the time.
            if (mNextPlayer != null) {
                mNextPlayer?.setVolume(volumeMusic, volumeMusic)
                mCurrentPlayer = mNextPlayer
                // Queues a new player behind the new current one, so the chain keeps looping with
                // two players alive at a time.
                createNextMediaPlayer()
            } else {
                mCurrentPlayer = null
            }
        }

    init {
        mCurrentPlayer = getMPlayer()
        if (mCurrentPlayer != null) {
            mCurrentPlayer?.setVolume(volumeMusic, volumeMusic)
            mCurrentPlayer?.setOnPreparedListener { mediaPlayer: MediaPlayer? -> mCurrentPlayer?.start() }
            createNextMediaPlayer()
        } else {
            Toast.makeText(mContext, R.string.assetError1, Toast.LENGTH_SHORT).show()
        }
    }

    private fun createNextMediaPlayer() {
        // Without a current player there is nothing to chain onto, so no next player is made.
        if (mCurrentPlayer == null) return
        mNextPlayer = getMPlayer()
        mCurrentPlayer?.setNextMediaPlayer(mNextPlayer)
        mCurrentPlayer?.setOnCompletionListener(onCompletionListener)
    }

    private fun getMPlayer(): MediaPlayer? {
        var mPlayer: MediaPlayer? = null
        // A non-empty path is opened as a file; otherwise the bundled resource id is used.
        if (musicData.file != "") {
            try {
                // Exceptions are swallowed, leaving mPlayer null so the fallback below applies.
                mPlayer = MediaPlayer.create(mContext, Uri.fromFile(File(musicData.file)))
            } catch (ignored: Exception) {
            }
        } else {
            mPlayer = MediaPlayer.create(mContext, musicData.resId)
        }
        if (mPlayer == null)
            // Falls back to the default resource of MMusicBase type 0. This can still return null.
            mPlayer = MediaPlayer.create(mContext, MMusicBase(mContext, 0).defaultResId)
        return mPlayer
    }

    fun isOnPause(): Boolean {
        return isPaused
    }

    fun pause() {
        isPaused = true
        mCurrentPlayer?.pause()
    }

    fun release() {
        // Releases both players. The instance should not be used after this call.
        mCurrentPlayer?.release()
        mNextPlayer?.release()
    }

    fun reset() {
        mCurrentPlayer?.reset()
    }

    fun setVolume(leftVolume: Float, rightVolume: Float) {
        // Only the left value is kept, and later loops apply it to both channels.
        volumeMusic = leftVolume
        mCurrentPlayer?.setVolume(leftVolume, rightVolume)
    }

    fun start() {
        isPaused = false
        mCurrentPlayer?.start()
    }

    fun stop() {
        isPaused = false
        mCurrentPlayer?.stop()
    }


    companion object {
        fun create(
            context: Context,
            musicData: MMusicData,
            volumeMusic: Float
        ): LoopMediaPlayer {
            // Only forwards to the private constructor, which builds the players and starts
            // playback right away.
            return LoopMediaPlayer(context, musicData, volumeMusic)
        }
    }
}
