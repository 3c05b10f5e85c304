/*
 * Plays the audio cues of a training session: short effects through a SoundPool, looping
 * background music through LoopMediaPlayer, and spoken text through TTS3, each switched on and
 * scaled by the MSoundsProfile settings. Construction builds the profile, loads five clips into
 * indexed slots and scales the music volume, then starts TTS if enabled. Every cue first passes
 * canPlaySound, which needs the user toggle on and audio focus held; focus is requested lazily,
 * and the focus listener ducks, pauses or resumes the music. stopAll ends music and speech but
 * keeps the SoundPool, while release frees the pool.
 */
package taltelin.breathing.prana.meditate.classes.training

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import java.io.File
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.ui.music.LoopMediaPlayer
import taltelin.breathing.prana.meditate.ui.music.MSoundsProfile

class MSounds(private val context: Context, soundsSettings: String) {
    val mSoundsProfile:     MSoundsProfile
    private var mediaPlayer: LoopMediaPlayer? = null
    /**
     * Stream ids returned by SoundPool.play, one slot per cue: 0 countdown, 1 next step, 2
     * metronome, 3 pause, 4 completed; 0 is stored when the pool is null.
     */
    private val mediaStreams = mutableListOf(0, 0, 0, 0, 0)
    /**
     * Sample ids from SoundPool.load in the same slot order as mediaStreams; a slot whose load
     * failed or never ran holds 0.
     */
    private val mediaIds = mutableListOf(0, 0, 0, 0, 0)
    private var soundPool: SoundPool? = null
    private var ttS3: TTS3? = null
    var isSoundsEnabled: Boolean
    var useOtherSounds = false
    private var lowerVolumeEnabled = false
    /**
     * Starts as the profile's background volume, then setVolume may lower it; volumeLower plays
     * the music at a third of this value.
     */
    private var volumeMusic = 0f
    private val audioManager: AudioManager?

    init {
        mSoundsProfile = MSoundsProfile(context, soundsSettings)
        useOtherSounds = getDataUseOtherSounds()
        // Must be set before setVolume runs, because setVolume keeps the smaller of this value and
        // the stream-based level.
        volumeMusic = mSoundsProfile.musicBgVolume
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        isSoundsEnabled = true
        // Runs after the profile exists, since the circle and metronome clips come from
        // mSoundsProfile.
        soundPoolInit()
        setVolume()
        tts3Init()
    }

    fun metronome(){
        if(mSoundsProfile.musicMetroOn) {
            if (canPlaySound())
            // Left and right volume are equal, with priority 3, no loop and normal rate; a null
            // soundPool stores stream id 0.
            mediaStreams[2] = (soundPool?.play(mediaIds[2], mSoundsProfile.musicMetroVolume,
                mSoundsProfile.musicMetroVolume, 3, 0, 1f))?:0
        }
    }

    /**
     * Because && short-circuits, no focus request is made while sounds are switched off.
     */
    private fun canPlaySound() = isSoundsEnabled && requestAudioFocus()

    fun countdown() {
        if (!canPlaySound()) return
        mediaStreams[0] = (soundPool?.play(mediaIds[0], mSoundsProfile.musicCycleVolume,
            mSoundsProfile.musicCycleVolume, 1, 0, 1f))?:0
    }

    fun nextStep(){
        if(mSoundsProfile.musicCycleOn){
            if (canPlaySound()) mediaStreams[1] = (soundPool?.play(mediaIds[1], mSoundsProfile.musicCycleVolume,
                mSoundsProfile.musicCycleVolume, 1, 0, 1f))?:0
        }
    }

    fun pause() {
        // The pause and completed cues play only when useOtherSounds is true, which is read from
        // preferences and defaults to true.
        if (useOtherSounds && canPlaySound()) mediaStreams[3] = (soundPool?.play(mediaIds[3], mSoundsProfile.musicCycleVolume,
            mSoundsProfile.musicCycleVolume, 3, 0, 1f))?:0
    }

    fun completed() {
        if (useOtherSounds && canPlaySound()) mediaStreams[4] = (soundPool?.play(mediaIds[4], mSoundsProfile.musicCycleVolume,
            mSoundsProfile.musicCycleVolume, 3, 0, 1f))?:0
    }

    fun musicInit() {
        if(requestAudioFocus() && mSoundsProfile.musicBgOn && isSoundsEnabled) {
            // A paused player is resumed in place; otherwise any existing player is stopped,
            // released and rebuilt at volumeMusic, so calling this while music plays restarts it.
            if (mediaPlayer?.isOnPause() == true) mediaPlayer?.start()
            else {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = LoopMediaPlayer.create(context, mSoundsProfile.bgSound, volumeMusic)
            }
        }
    }

    private fun tts3Init() {
        if (mSoundsProfile.musicTtsOn) {
            // Lowers the music while speech plays and restores it afterwards, but only when
            // lowerVolumeEnabled is set.
            ttS3 = TTS3(context, object : TTS3.TTS3Listener {
                override fun action(action: TTS3.ActionTTS) {
                    when(action){
                        TTS3.ActionTTS.STOP_SPEAK -> {if (lowerVolumeEnabled) volumeUpper()}
                        TTS3.ActionTTS.START_SPEAK -> {if (lowerVolumeEnabled) volumeLower()}
                    }
                }
            })
            ttS3!!.initTTS()
        }
    }

    fun speak(text: String) {
        if(mSoundsProfile.musicTtsOn) {
            if (canPlaySound()) ttS3?.speak(text)
        }
    }

    /**
     * Leaves the SoundPool loaded so cues can still play; release frees it.
     */
    fun stopAll() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        soundPool?.stop(mediaStreams[0])
        soundPool?.stop(mediaStreams[1])
        soundPool?.stop(mediaStreams[2])
        soundPool?.stop(mediaStreams[3])
        if (mSoundsProfile.musicTtsOn) ttS3?.close()
        abandonAudioFocus()
    }

    /**
     * Turning sound off pauses music and speech and gives up focus; turning it on hands off to
     * musicInit, which resumes a paused player or builds a new one.
     */
    fun switchSound() {
        val old = isSoundsEnabled
        isSoundsEnabled = !old
        if (old) {
            pauseAll()
            abandonAudioFocus()
        } else musicInit()
    }

    /**
     * Persists useOtherSounds, then starts or resumes the music, or stops it when background music
     * is off.
     */
    fun updateSoundsProfile() {
        saveOtherSounds()
        if (mSoundsProfile.musicBgOn) musicInit()
        else mediaPlayer?.stop()
    }

    fun pauseAll() {
        mediaPlayer?.pause()
        if (ttS3 != null) ttS3!!.stopSpeak()
    }

    fun volumeUpper() {
        mediaPlayer?.setVolume(volumeMusic, volumeMusic)
    }

    fun volumeLower() {
        mediaPlayer?.setVolume(volumeMusic / 3f, volumeMusic / 3f)
    }

    fun release() {
        soundPool?.stop(mediaStreams[0])
        soundPool?.stop(mediaStreams[1])
        soundPool?.stop(mediaStreams[2])
        soundPool?.stop(mediaStreams[3])
        soundPool?.stop(mediaStreams[4])
        soundPool?.release()
        soundPool = null
        abandonAudioFocus()
    }

    /**
     * Preference key "useOtherSoundsxx" in "mypref"; a missing key reads as true.
     */
    private fun getDataUseOtherSounds() = context.getSharedPreferences("mypref", Context.MODE_PRIVATE).getBoolean("useOtherSoundsxx", true)

    private fun saveOtherSounds() {
        context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
            .edit().putBoolean("useOtherSoundsxx", useOtherSounds).apply()
    }

    // Music volume: half of the current stream level, capped by the profile's background volume
    private fun setVolume() {
        val streamType = AudioManager.STREAM_MUSIC
        // Example: a stream level of 6 out of 15 gives 6/15/2 = 0.2, and a profile volume of 0.5
        // leaves 0.2. Without an AudioManager the fallbacks give 0.5/1/2 = 0.25.
        val curVolume = audioManager?.getStreamVolume(streamType)?.toFloat() ?: 0.5f
        val maxVolume = audioManager?.getStreamMaxVolume(streamType)?.toFloat() ?: 1.0f
        volumeMusic = minOf(curVolume / maxVolume / 2.0f, volumeMusic)
    }

    private fun soundPoolInit() {
        try {
            // Five streams match the five cue slots, so every cue can sound at the same time.
            soundPool = SoundPool.Builder().setMaxStreams(5).setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            ).build()
            mediaIds[0] = soundPool?.load(context, R.raw.phase_countdown, 1) ?: 0
            val circleSound = mSoundsProfile.circleSound
            mediaIds[1] = loadFileOrRes(circleSound.file, circleSound.resId)
            val metronomeSound = mSoundsProfile.metronomeSound
            mediaIds[2] = loadFileOrRes(metronomeSound.file, metronomeSound.resId)
            mediaIds[3] = soundPool?.load(context, R.raw.phase_pause, 1) ?: 0
            mediaIds[4] = soundPool?.load(context, R.raw.phase_end, 1) ?: 0
        } catch (e: Exception) {}
    }

    /**
     * A non-empty path to an existing, non-empty file is loaded first. If that load fails, a resId
     * of 0 or less returns 0 and the resource is skipped. An empty path goes straight to the
     * resource.
     */
    private fun loadFileOrRes(file: String, resId: Int): Int {
        if (file != "") {
            try {
                val f = File(file)
                if (f.exists() && f.length() > 0) {
                    val id = soundPool?.load(file, 1)?:0
                    if (id != 0) return id
                }
            } catch (_: Exception) {}
            if (resId <= 0) return 0
        }
        return soundPool?.load(context, resId, 1)?:0
    }

    private var hasAudioFocus = false
    private var resumeOnAudioFocusGain = false
    private var audioFocusRequest: AudioFocusRequest? = null

    /**
     * Keeps hasAudioFocus in step with the system, so requestAudioFocus asks again after a loss.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                hasAudioFocus = true
                volumeUpper()
                if (resumeOnAudioFocusGain && isSoundsEnabled) {
                    resumeOnAudioFocusGain = false
                    musicInit()
                }
            }
            // A duck only lowers the music; focus is still held and cues keep playing.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> volumeLower()
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                hasAudioFocus = false
                // Records whether music was actively playing, so that a later GAIN calls musicInit
                // only for music this loss interrupted.
                resumeOnAudioFocusGain = mediaPlayer != null && mediaPlayer?.isOnPause() != true
                pauseAll()
            }
        }
    }

    private fun requestAudioFocus(): Boolean {
        if (!isSoundsEnabled) return false
        // Cached focus skips the system call until a loss or abandonAudioFocus clears the flag.
        if (hasAudioFocus) return true
        val am = audioManager ?: return false
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request is built once and reused, so abandonAudioFocusRequest releases the same
            // request object.
            if (audioFocusRequest == null) {
                audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                    .setOnAudioFocusChangeListener(audioFocusChangeListener)
                    .build()
            }
            am.requestAudioFocus(audioFocusRequest!!)
        } else {
            @Suppress("DEPRECATION")
            am.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN)
        }
        // A delayed or failed result counts as no focus, and the calling cue is skipped.
        hasAudioFocus = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        return hasAudioFocus
    }

    private fun abandonAudioFocus() {
        val am = audioManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let { am.abandonAudioFocusRequest(it) }
        } else {
            @Suppress("DEPRECATION")
            am.abandonAudioFocus(audioFocusChangeListener)
        }
        // Clearing resumeOnAudioFocusGain stops a later focus gain from restarting music after
        // teardown.
        hasAudioFocus = false
        resumeOnAudioFocusGain = false
    }
}
