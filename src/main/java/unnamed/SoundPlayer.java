/*
 * Plays one sound at a time for the sound editing screen, from either a raw resource id or a local
 * file path, and remembers which item is selected. Each play method cancels the pending stop task,
 * stops and releases the previous MediaPlayer, then creates, configures and starts a new one. File
 * playback falls back to the position's first resource track with an error toast when the path is
 * empty or the file cannot be opened. stop releases the player and clears mp so later calls see no
 * player.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.SoundsEditActivity;

public final class SoundPlayer {
    public final AdLayoutSpec asset;
    public final Handler handler;
    public final StopTask stopTask;
    public final SoundsEditActivity activity;
    public MediaPlayer mp = null;

    /**
     * Selection state: selectedPos is -1 until something plays, selectedUUID holds the file path
     * for file playback and is empty for resources, and selectedIcon holds the resource id, or -1
     * for files.
     */
    public int selectedPos = -1;
    public String selectedUUID = "";
    public int selectedIcon = -1;
    public float volume;
    public float trackVolume = 0.5f;

    public SoundPlayer(SoundsEditActivity soundsEditActivity) {
        activity = soundsEditActivity;
        asset = new AdLayoutSpec(soundsEditActivity, "");
        handler = new Handler(Looper.getMainLooper());
        volume = asset.shuffleScale;
        stopTask = new StopTask(2, this);
        AudioManager audioManager = (AudioManager) soundsEditActivity.getSystemService(Context.AUDIO_SERVICE);
        // Caps volume at half the stream 3 volume ratio; the 0.5f and 1.0f branches make the
        // division float, so stream volume 6 of 15 gives 6/15/2 = 0.2, and without an AudioManager
        // the cap is 0.25.
        volume = Math.min((audioManager != null ? audioManager.getStreamVolume(3) : 0.5f)
                / (audioManager != null ? audioManager.getStreamMaxVolume(3) : 1.0f) / 2.0f, volume);
    }

    public final void playLocalFile(String uri, float trackVol, int position, long delay) {
        if (StringUtils.areEqual(uri, "")) {
            playTrack(new SoundTrackProvider(activity, position).trackResource(0).resId, trackVol, position, delay);
            Toast.makeText(activity, activity.getString(R.string.assetError1), Toast.LENGTH_LONG).show();
            return;
        }
        selectedPos = position;
        selectedIcon = -1;
        selectedUUID = uri;
        trackVolume = trackVol;
        // Cancelling stopTask first keeps a stop posted for the old sound from hitting the new
        // player.
        handler.removeCallbacks(stopTask);
        MediaPlayer mediaPlayer = mp;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        MediaPlayer mediaPlayer2 = mp;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        try {
            mp = MediaPlayer.create(activity, Uri.fromFile(new File(uri)));
            if (mp == null) {
                // The fallback calls playTrack, which overwrites the selection fields just set
                // with the resource's id and an empty path.
                playTrack(new SoundTrackProvider(activity, position).trackResource(0).resId, trackVol, position, delay);
                Toast.makeText(activity, activity.getString(R.string.assetError1), Toast.LENGTH_LONG).show();
                return;
            }
            mp.setOnCompletionListener(new CompletionListener(this, delay, 0));
            MediaPlayer mediaPlayer3 = mp;
            if (mediaPlayer3 != null) {
                mediaPlayer3.setVolume(trackVol, trackVol);
            }
            MediaPlayer mediaPlayer4 = mp;
            if (mediaPlayer4 != null) {
                mediaPlayer4.start();
            }
        } catch (Exception e) {
            playTrack(new SoundTrackProvider(activity, position).trackResource(0).resId, trackVol, position, delay);
            Toast.makeText(activity, activity.getString(R.string.assetError1), Toast.LENGTH_LONG).show();
        }
    }

    public final void playTrack(int resId, float trackVol, int position, long delay) {
        selectedPos = position;
        selectedIcon = resId;
        selectedUUID = "";
        trackVolume = trackVol;
        handler.removeCallbacks(stopTask);
        MediaPlayer mediaPlayer = mp;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        MediaPlayer mediaPlayer2 = mp;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        mp = MediaPlayer.create(activity, resId);
        if (mp == null) {
            Toast.makeText(activity, activity.getString(R.string.assetError1), Toast.LENGTH_LONG).show();
            return;
        }
        // The completion listener receives the delay and the flag 1, where file playback passes 0.
        mp.setOnCompletionListener(new CompletionListener(this, delay, 1));
        MediaPlayer mediaPlayer3 = mp;
        if (mediaPlayer3 != null) {
            mediaPlayer3.setVolume(trackVol, trackVol);
        }
        MediaPlayer mediaPlayer4 = mp;
        if (mediaPlayer4 != null) {
            mediaPlayer4.start();
        }
    }

    public final void playFile(SoundTrack track, float trackVol, int position, long delay) {
        String path = track.path;
        // An empty path means a bundled resource; a resId of -1 there selects the position's first
        // track instead.
        if (path.equals("")) {
            int resId = track.resId;
            if (resId == -1) {
                playTrack(new SoundTrackProvider(activity, position).trackResource(0).resId, trackVol, position, delay);
                return;
            }
            playTrack(resId, trackVol, position, delay);
            return;
        }
        playLocalFile(path, trackVol, position, delay);
    }

    public final void setVolume(float f2) {
        // Only volume is updated, not trackVolume, and the change reaches the current player if
        // one exists.
        volume = f2;
        MediaPlayer mediaPlayer = mp;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(f2, f2);
        }
    }

    public final void stop() {
        handler.removeCallbacks(stopTask);
        MediaPlayer mediaPlayer = mp;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        MediaPlayer mediaPlayer2 = mp;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        // Clearing mp keeps a second stop or a later setVolume from touching the released player.
        mp = null;
        asset.getClass();
    }
}
