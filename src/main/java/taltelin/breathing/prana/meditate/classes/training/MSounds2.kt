/*
 * Plays one background sound over and over. It starts a track from an app resource or a local
 * file, and when the track ends, a delayed runnable on the main looper rebuilds the player from
 * the stored source after spFreq milliseconds. The public musicInit picks the source. The private
 * overloads store it in the sp fields, replace any earlier player and start playback. musicInitSp
 * reads those fields to play the track again, and stopAll cancels the pending restart and frees
 * the player.
 */
package taltelin.breathing.prana.meditate.classes.training

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File
import kotlin.math.min
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.music.MMusicBase
import taltelin.breathing.prana.meditate.ui.music.MMusicData
import taltelin.breathing.prana.meditate.ui.music.MSoundsProfile

class MSounds2 (private val contex: Context, soundsSettings: String) {
    private val mSoundsProfile =  MSoundsProfile(contex, soundsSettings)
    private var mediaPlayer: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    private var volumeMusic = mSoundsProfile.musicBgVolume
    /**
     * The sp fields hold the source that was started last. When that source is a file, spResId is
     * -1; when it is a resource, spFile is empty, so musicInitSp replays only one of them.
     */
    var spMusicType = -1
    private var spResId = -1
    private var spFile = ""
    private var spVolume = 0.5f
    private var spFreq = 1000L
    private var ttS3: TTS3? = null

    init {
        setVolume()
    }
    private fun musicInit(resId: Int, volume: Float, musicType: Int, spFreq: Long = 1000L) {
        spMusicType = musicType
        spResId = resId
        spFile = ""
        spVolume = volume
        this.spFreq = spFreq
        // Cancelling a queued restart and releasing the old player first keeps two tracks from
        // overlapping when a new source starts during the pause.
        handler.removeCallbacks(playerRecurrent)
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(contex, resId)
        // If the resource gives a null player, a toast is shown and no restart is scheduled, so
        // the cycle stops.
        if (mediaPlayer == null) {
            MUtils.toast(contex, contex.getString(R.string.assetError1))
        } else {
            // Only completion schedules the next play, so the pause is spFreq after each end: 1000
            // ms by default.
            mediaPlayer?.setOnCompletionListener {
                handler.postDelayed(playerRecurrent, spFreq)
            }
            mediaPlayer?.setVolume(volume, volume)
            mediaPlayer?.start()
        }
    }

    /**
     * A non-empty file path takes priority. Otherwise, a resId of -1 selects the default resource
     * for the type from MMusicBase.
     */
    fun musicInit(data: MMusicData, volume: Float, musicType: Int, spFreq: Long = 1000L){
        if (data.file == ""){
            if (data.resId == -1) {
                musicInit(MMusicBase(contex, musicType).defaultResId, volume, musicType, spFreq)
            } else {
                musicInit(data.resId, volume, musicType, spFreq)
            }
        } else {
            musicInit(data.file, volume, musicType, spFreq)
        }
    }

    private fun musicInit(file: String, volume: Float, musicType: Int, spFreq: Long = 1000L) {
        if (file == "") {
            musicInit(MMusicBase(contex, musicType).defaultResId, volume, musicType, spFreq)
            MUtils.toast(contex, contex.getString(R.string.assetError1))
            return
        }
        spMusicType = musicType
        spResId = -1
        spFile = file
        spVolume = volume
        this.spFreq = spFreq
        handler.removeCallbacks(playerRecurrent)
        mediaPlayer?.stop()
        mediaPlayer?.release()
        try {
            mediaPlayer = MediaPlayer.create(contex, Uri.fromFile(File(file)))
            if (mediaPlayer == null) {
                // Falling back to the resource overload overwrites the sp fields, so later repeats
                // play the default resource instead of the failed file.
                musicInit(MMusicBase(contex, musicType).defaultResId, volume, musicType, spFreq)
                MUtils.toast(contex, contex.getString(R.string.assetError1))
            } else {
                mediaPlayer?.setOnCompletionListener {
                    handler.postDelayed(playerRecurrent, spFreq)
                }
                mediaPlayer?.setVolume(volume, volume)
                mediaPlayer?.start()
            }
        } catch (e: Exception) {
            musicInit(MMusicBase(contex, musicType).defaultResId, volume, musicType, spFreq)
            MUtils.toast(contex, contex.getString(R.string.assetError1))
        }
    }

    /**
     * Also sets spVolume so the next restart keeps the new level.
     */
    fun musicVolumeUpdate(volumeMusic: Float) {
        this.volumeMusic = volumeMusic
        spVolume = volumeMusic
        mediaPlayer?.setVolume(volumeMusic, volumeMusic)
    }


    // restarts the last track after it has completed and the pause has passed
    private val playerRecurrent = Runnable {
        musicInitSp()
    }

    private fun musicInitSp() {
        if (spResId != -1) {
            musicInit(spResId, spVolume, spMusicType, spFreq)
        }
        if (spFile != "") {
            musicInit(spFile, spVolume, spMusicType, spFreq)
        }
    }

    private fun setVolume() {
        val audioManager = contex.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val currentVolumeSound = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)?.toFloat() ?: 0.5f
        val maxVolumeSound = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)?.toFloat() ?: 1.0f
        // Caps the volume at half of the system music level's fraction. For example, current 6 of
        // max 15 gives 6/15/2 = 0.2, which is used if it is below the profile value.
        volumeMusic = min(currentVolumeSound / maxVolumeSound / 2f, volumeMusic)
    }

    val isPlaying: Boolean get() {
        return mediaPlayer?.isPlaying == true
    }
    /**
     * Setting the player to null makes isPlaying false and turns later volume updates into no-ops
     * until musicInit runs again.
     */
    fun stopAll(){
        handler.removeCallbacks(playerRecurrent)
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        if (mSoundsProfile.musicTtsOn) ttS3?.close()
    }

}
