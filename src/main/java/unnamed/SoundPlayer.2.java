/*
 * Plays the cues of a breathing session through a five-stream SoundPool, a background track
 * through a BackgroundPlayer and, when enabled, text-to-speech. Each cue and background call first
 * goes through requestAudioFocus, which caches a granted request in hasAudioFocus until
 * releaseFocus clears it. The cue slots share indices in soundIds and streamIds: 0 countdown, 1
 * played by playInhale, 2 played by playExhale, 3 pause, 4 phase end. pauseAll suspends the
 * background and speech so that startBackground can resume them, while release and destroy stop
 * the cues and give up focus.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import taltelin.breathing.prana.meditate.R;

public final class SoundPlayer {
    public final lc context;
    public final SoundSettings settings;
    public final AudioManager am;
    public final FocusChangeHandler focusListener;
    public AudioFocusRequest focusRequest;
    /**
     * enabled gates every cue and background call, and soundsEnabled gates only the pause and
     * phase-end cues.
     */
    public boolean hasAudioFocus = false, enabled = false, soundsEnabled = false, focusRequested = false;
    public SoundPool soundPool;
    /**
     * Five index-aligned slots: soundIds holds each loaded sample id and streamIds the id of the
     * last stream started for that slot, with 0 where nothing was loaded or played.
     */
    public final ArrayList<Integer> soundIds = new ArrayList<>(Arrays.asList(0, 0, 0, 0, 0)), streamIds = new ArrayList<>(Arrays.asList(0, 0, 0, 0, 0));
    public BackgroundPlayer currentPlayer;
    public TtsHolder sttsHolder;

    public SoundPlayer(@NonNull lc context, @NonNull String owner) {
        this.context = context;
        this.settings = new SoundSettings(context, owner);
        // The user's other-sounds preference defaults to true and controls the pause and phase-end
        // cues.
        this.soundsEnabled = context.getSharedPreferences("mypref", Context.MODE_PRIVATE).getBoolean("useOtherSoundsxx", true);
        // Field initializers run before the constructor body, so this replaces the 1f default of
        // volume. It is capped further below.
        this.volume = settings.shuffleVolume;

        am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        focusListener = new FocusChangeHandler(1, this);

        // Set before loading, so focus requests and playback still work if loading fails.
        enabled = true;
        try {
            // The pool mixes at most five streams at once, one per cue slot.
            int cores = 5;
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(cores)
                    .setAudioAttributes(attrs)
                    .build();

            soundIds.set(0, soundPool != null ? soundPool.load(context, R.raw.phase_countdown, 1) : 0);
            // Slots 1 and 2 can come from a user file for the chosen offset, with the bundled
            // resource as a fallback through loadSound.
            SoundTrack tr = new SoundTrackProvider(context, 1).trackResource(settings.countOffset);
            soundIds.set(1, loadSound(tr.resId, tr.path));
            tr = new SoundTrackProvider(context, 2).trackResource(settings.metronomOffset);
            soundIds.set(2, loadSound(tr.resId, tr.path));
            soundIds.set(3, soundPool != null ? soundPool.load(context, R.raw.phase_pause, 1) : 0);
            soundIds.set(4, soundPool != null ? soundPool.load(context, R.raw.phase_end, 1) : 0);
        } catch (Exception ignored) {
        }
        // Background volume is capped at half of the current music stream level
        float cur = (am != null ? am.getStreamVolume(AudioManager.STREAM_MUSIC) : 0.5f) / (am != null ? am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 1.0f);
        // With the stream at 6 of 15 the ratio is 0.4, so volume becomes min(0.2, shuffleVolume).
        // Without an AudioManager the ratio is taken as 0.5.
        this.volume = Math.min((cur / 2), volume);
        if (settings.ttsEnabled){
            // The holder is built before its engine so the engine's init listener can reach it,
            // and sttsHolder stays null when TTS is off.
            this.sttsHolder = new TtsHolder(context, new TtsCallback(this));
            this.sttsHolder.tts = new TextToSpeech(context, new TtsInitListener(this.sttsHolder));
        }
    }


    public boolean canPlay() {
        // Short-circuit evaluation means focus is never requested while the player is disabled.
        return enabled && requestAudioFocus();
    }

    /**
     * Background track volume, which the constructor always overwrites.
     */
    public float volume = 1f;


    public void playCountdown() {
        if (!canPlay()) return;
        // Plays once (loop 0) at normal rate with priority 1, and keeps the stream id so release
        // can stop it.
        int id = soundPool != null ? soundPool.play(soundIds.get(0), settings.countVolume, settings.countVolume, 1, 0, 1f) : 0;
        streamIds.set(0, id);
    }

    public void playInhale() {
        // countEnabled gates slot 1, which was loaded from the count track.
        if (!settings.countEnabled || !canPlay()) return;
        int id = soundPool != null ? soundPool.play(soundIds.get(1), settings.countVolume, settings.countVolume, 1, 0, 1f) : 0;
        streamIds.set(1, id);
    }

    public void playExhale() {
        if (!settings.metronomEnabled || !canPlay()) return;
        // Priority 3 outranks the priority-1 countdown and inhale cues when the pool must drop a
        // stream.
        int id = soundPool != null ? soundPool.play(soundIds.get(2), settings.metroVolume, settings.metroVolume, 3, 0, 1f) : 0;
        streamIds.set(2, id);
    }

    public void playPhaseEnd() {
        if (!soundsEnabled || !canPlay()) return;
        int id = soundPool != null ? soundPool.play(soundIds.get(4), settings.countVolume, settings.countVolume, 3, 0, 1f) : 0;
        streamIds.set(4, id);
    }

    public void playPause() {
        if (!soundsEnabled || !canPlay()) return;
        int id = soundPool != null ? soundPool.play(soundIds.get(3), settings.countVolume, settings.countVolume, 3, 0, 1f) : 0;
        streamIds.set(3, id);
    }

    public void startBackground() {
        // Focus is requested before the settings checks, so a call with the background switched
        // off still takes focus.
        if (!requestAudioFocus()) return;
        if (!settings.shuffleEnabled || !enabled) return;
        // A player paused by pauseAll is resumed in place instead of being rebuilt.
        if (currentPlayer != null && currentPlayer.paused) {
            currentPlayer.paused = false;
            if (currentPlayer.mediaPlayer != null) currentPlayer.mediaPlayer.start();
            return;
        }
        SoundTrack tr = new SoundTrackProvider(settings.context, 0).trackResource(settings.shuffleOffset);
        // Any earlier player is stopped and released before the new one replaces it, leaving one
        // background player alive.
        if (currentPlayer != null && currentPlayer.mediaPlayer != null) {
            currentPlayer.mediaPlayer.stop();
            currentPlayer.mediaPlayer.release();
        }
        currentPlayer = new BackgroundPlayer(context, tr, volume);
    }


    /**
     * Keeps currentPlayer and audio focus so startBackground can resume. Cues already in the pool
     * are not touched.
     */
    public void pauseAll() {
        if (currentPlayer != null) {
            currentPlayer.paused = true;
            if (currentPlayer.mediaPlayer != null) currentPlayer.mediaPlayer.pause();
        }
        if (this.sttsHolder != null && this.sttsHolder.tts != null)
            ((TextToSpeech) this.sttsHolder.tts).stop();
    }

    /**
     * Stops the last stream of every slot, then frees the pool and focus. The background player
     * and speech engine are not touched here.
     */
    public void release() {
        if (soundPool != null) soundPool.stop(streamIds.get(0));
        if (soundPool != null) soundPool.stop(streamIds.get(1));
        if (soundPool != null) soundPool.stop(streamIds.get(2));
        if (soundPool != null) soundPool.stop(streamIds.get(3));
        if (soundPool != null) soundPool.stop(streamIds.get(4));
        if (soundPool != null) soundPool.release();
        // With the pool null, every later play and load call skips it and yields 0.
        soundPool = null;
        releaseFocus();
    }


    /**
     * Releases the background media players and shuts down speech. Unlike release, this leaves the
     * SoundPool allocated.
     */
    public void destroy() {
        if (currentPlayer != null) {
            currentPlayer.paused = false;
            if (currentPlayer.mediaPlayer != null) currentPlayer.mediaPlayer.stop();
        }
        if (currentPlayer != null) {
            if (currentPlayer.mediaPlayer != null) currentPlayer.mediaPlayer.release();
            if (currentPlayer.extraPlayer != null) currentPlayer.extraPlayer.release();
        }
        currentPlayer = null;
        if (soundPool != null) soundPool.stop(streamIds.get(0));
        if (soundPool != null) soundPool.stop(streamIds.get(1));
        if (soundPool != null) soundPool.stop(streamIds.get(2));
        if (soundPool != null) soundPool.stop(streamIds.get(3));
        // Speech is stopped and then shut down, and only when TTS was enabled, the one case in
        // which sttsHolder exists.
        if (settings.ttsEnabled) {
            if (this.sttsHolder != null && this.sttsHolder.tts != null) ((TextToSpeech) this.sttsHolder.tts).stop();
            if (this.sttsHolder != null && this.sttsHolder.tts != null)
                ((TextToSpeech) this.sttsHolder.tts).shutdown();
        }
        releaseFocus();
    }

    /**
     * Returns a pool sample id for path when it names an existing non-empty file that loads, and
     * otherwise loads defaultResId from resources. With an empty path the resource is loaded
     * directly. If a non-empty path fails and defaultResId is 0 or less, it returns 0.
     */
    public int loadSound(int defaultResId, String path) {
        if (!path.equals("")) {
            try {
                File f = new File(path);
                if (f.exists() && f.length() > 0) {
                    int id = soundPool != null ? soundPool.load(path, 1) : 0;
                    if (id != 0) {
                        return id;
                    }
                }
            } catch (Exception ignored) {
            }
            if (defaultResId <= 0) return 0;
        }

        return soundPool != null ? soundPool.load(context, defaultResId, 1) : 0;
    }

    public boolean requestAudioFocus() {
        if (!enabled) return false;
        // A cached grant returns at once, so the system is asked only while focus is not held.
        if (hasAudioFocus) return true;
        if (am == null) return false;

        int result;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Built once and reused, so releaseFocus abandons the same request object.
            if (focusRequest == null) {
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build())
                        .setOnAudioFocusChangeListener(focusListener)
                        .build();
            }
            result = am.requestAudioFocus(focusRequest);
        } else {
            // Before Android O, focus is requested by listener and stream type instead of by a
            // request object.
            result = am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        // Delayed and failed results both count as not held, so the next call asks again.
        hasAudioFocus = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        return hasAudioFocus;
    }

    public void releaseFocus() {
        // Without an AudioManager no focus can have been granted, so the flags are left as they
        // are.
        if (am == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null) {
                am.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            am.abandonAudioFocus(focusListener);
        }

        // Cleared even when nothing was requested, so the next requestAudioFocus asks afresh.
        hasAudioFocus = false;
        focusRequested = false;
    }

}
