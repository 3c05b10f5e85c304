/*
 * Routes Android audio focus changes to one of two targets, chosen by the type given at
 * construction: 0 drives an AudioFocusController, any other value a SoundPlayer2. For the
 * controller, each change updates its focus state. When a PlayerController listener is set, it
 * also posts message 33 to the player's handler, with arg1 marking gain, transient loss or
 * permanent loss. For the sound player, changes toggle hasAudioFocus, pause or restore playback,
 * and duck the volume.
 */
package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;

public final class FocusChangeHandler implements AudioManager.OnAudioFocusChangeListener {
    public final int type;
    public final Object target;

    public FocusChangeHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        switch (this.type) {
            case 0:
                AudioFocusController focusController = (AudioFocusController) this.target;
                // -3 is AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, -2 AUDIOFOCUS_LOSS_TRANSIENT, -1
                // AUDIOFOCUS_LOSS and 1 AUDIOFOCUS_GAIN. Ducking only sets state 4 without
                // messaging the player; a transient loss posts arg1 0 and sets state 3.
                if (i == -3 || i == -2) {
                    if (i == -2) {
                        PlayerController player = (PlayerController) focusController.listener;
                        if (player != null) {
                            MessageHandler messageHandler = player.handler;
                            PendingMessage pendingMessage = MessageHandler.obtainPendingMessage();
                            pendingMessage.message = messageHandler.handler.obtainMessage(33, 0, 0);
                            pendingMessage.sendToTarget();
                        }
                        focusController.setFocusState(3);
                        return;
                    }
                    focusController.setFocusState(4);
                    return;
                }
                if (i != -1) {
                    if (i != 1) {
                        StringBuilderUtils.logValue(i, "Unknown focus change type: ", "AudioFocusManager");
                        return;
                    }
                    // On gain the state is set to 2 before the player is told, with arg1 1.
                    focusController.setFocusState(2);
                    PlayerController player = (PlayerController) focusController.listener;
                    if (player != null) {
                        MessageHandler messageHandler = player.handler;
                        PendingMessage pendingMessage = MessageHandler.obtainPendingMessage();
                        pendingMessage.message = messageHandler.handler.obtainMessage(33, 1, 0);
                        pendingMessage.sendToTarget();
                        return;
                    }
                    return;
                }
                // Permanent loss posts arg1 -1 first, then abandons focus and sets state 1. Codes
                // other than -3, -2, -1 and 1 are only logged.
                PlayerController player = (PlayerController) focusController.listener;
                if (player != null) {
                    MessageHandler messageHandler = player.handler;
                    PendingMessage pendingMessage = MessageHandler.obtainPendingMessage();
                    pendingMessage.message = messageHandler.handler.obtainMessage(33, -1, 0);
                    pendingMessage.sendToTarget();
                }
                focusController.abandonFocus();
                focusController.setFocusState(1);
                return;
            default:
                SoundPlayer2 soundPlayer2 = (SoundPlayer2) this.target;
                if (i != -3) {
                    if (i == -2 || i == -1) {
                        // Transient and permanent loss are treated alike: focus is marked lost and
                        // playback is paused.
                        soundPlayer2.hasAudioFocus = false;
                        SoundTrack lostTrack = soundPlayer2.currentPlayer;
                        // Resume later only if something was actually playing.
                        soundPlayer2.focusRequested = lostTrack != null && !lostTrack.paused;
                        soundPlayer2.pauseAll();
                        return;
                    }
                    if (i != 1) {
                        return;
                    }
                    // On gain the current track returns to the stored volume, undoing any earlier
                    // ducking.
                    soundPlayer2.hasAudioFocus = true;
                    SoundTrack gainedTrack = soundPlayer2.currentPlayer;
                    if (gainedTrack != null) {
                        float volume = soundPlayer2.volume;
                        gainedTrack.volume = volume;
                        MediaPlayer mediaPlayer = gainedTrack.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(volume, volume);
                        }
                    }
                    // Clearing the flag means one gain triggers at most one restart. While enabled
                    // is false, the flag stays set for a later gain.
                    if (soundPlayer2.focusRequested && soundPlayer2.enabled) {
                        soundPlayer2.focusRequested = false;
                        soundPlayer2.startBackground();
                    }
                    return;
                }
                // Ducking: play at a third of the normal volume.
                SoundTrack duckedTrack = soundPlayer2.currentPlayer;
                if (duckedTrack != null) {
                    // Only the track's volume changes: 0.9 becomes 0.3 on the track, so a later
                    // gain restores 0.9. Ducking leaves hasAudioFocus unchanged.
                    float duckedVolume = soundPlayer2.volume / 3.0f;
                    duckedTrack.volume = duckedVolume;
                    MediaPlayer mediaPlayer2 = duckedTrack.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.setVolume(duckedVolume, duckedVolume);
                    }
                }
                return;
        }
    }
}
