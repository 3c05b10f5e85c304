/*
 * Handles clicks on the sound settings screen of SoundsEditActivity, with one listener class
 * serving many buttons and the int action given at construction picking what a click does. Each
 * action reads the activity fields soundsProfile, sounds, binding and assetManager and writes back
 * into soundsProfile or assetListener, so those fields must be set before a click arrives; a null
 * one goes to StringUtils.throwUninitializedProperty with its property name. The actions work on
 * the channels 0, 1 and 2 passed to playSound: play a channel, step its volume scale and show the
 * new level in a progress bar, or build a new AssetListener for it.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.SoundsEditActivity;

public final class SoundsEditClickListener implements View.OnClickListener {
    /**
     * Values 0 to 16 have their own case; any other value falls to the default, which plays
     * channel 0 just as 0 and 1 do.
     */
    public final int action;
    public final SoundsEditActivity activity;

    /**
     * Keeps a reference to the activity, so each click reads the activity fields as they are at
     * click time, not as they were at construction.
     */
    public SoundsEditClickListener(SoundsEditActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        SoundsEditActivity soundsEditActivity = this.activity;
        switch (i) {
            // Actions 0 and 1 both play channel 0 with true as the second argument, the same call
            // the default case makes.
            case 0:
                int unusedMode0 = SoundsEditActivity.DEFAULT_MODE;
                soundsEditActivity.playSound(0, true);
                return;
            case 1:
                int unusedMode1 = SoundsEditActivity.DEFAULT_MODE;
                soundsEditActivity.playSound(0, true);
                return;
            // Lowers shuffleScale by one step, applies it to the player, plays channel 0 with
            // false and redraws shuffleProgress; action 3 is the matching raise.
            case 2:
                AdLayoutSpec soundProfile = soundsEditActivity.soundsProfile;
                // A null profile goes to the helper with the field name; the throw null after it
                // ends the branch for the compiler and would raise NullPointerException if the
                // helper ever returned.
                if (soundProfile == null) {
                    StringUtils.throwUninitializedProperty("mSoundsProfile");
                    throw null;
                }
                // Above 0.2 the scale drops by 0.1, otherwise it is set to 0.05, so after this
                // click it is always at least 0.05; for example 0.25 gives about 0.15, and the
                // next click gives 0.05 because 0.15 is not above 0.2.
                if (soundProfile.shuffleScale > 0.2f) {
                    soundProfile.shuffleScale -= 0.1f;
                } else {
                    soundProfile.shuffleScale = 0.05f;
                }
                SoundPlayer soundPlayer = soundsEditActivity.sounds;
                if (soundPlayer == null) {
                    StringUtils.throwUninitializedProperty("mSounds");
                    throw null;
                }
                // The player gets the value just stored in the profile, so the sound level and the
                // saved profile agree.
                soundPlayer.setVolume(soundProfile.shuffleScale);
                soundsEditActivity.playSound(0, false);
                AdSettingsViewHolder adSettingsViewHolder = soundsEditActivity.binding;
                if (adSettingsViewHolder == null) {
                    StringUtils.throwUninitializedProperty("binding");
                    throw null;
                }
                ProgressBar progressBar = adSettingsViewHolder.shuffleProgress;
                AdLayoutSpec layoutSpec = soundsEditActivity.soundsProfile;
                if (layoutSpec != null) {
                    // The bar takes the scale times 100 cut toward zero, so 0.05 shows 5, and a
                    // float sum such as 0.6999999 shows 69 rather than 70.
                    progressBar.setProgress((int) (layoutSpec.shuffleScale * 100.0f));
                    return;
                } else {
                    StringUtils.throwUninitializedProperty("mSoundsProfile");
                    throw null;
                }
            // Raises shuffleScale and then follows the same order of steps as action 2.
            case 3:
                AdLayoutSpec soundProfile2 = soundsEditActivity.soundsProfile;
                if (soundProfile2 == null) {
                    StringUtils.throwUninitializedProperty("mSoundsProfile");
                    throw null;
                }
                // Below 0.9 the scale grows by 0.1, otherwise it is set to 1.0, so it never goes
                // above 1.0; for example 0.85 gives about 0.95, and the next click gives exactly
                // 1.0.
                if (soundProfile2.shuffleScale < 0.9f) {
                    soundProfile2.shuffleScale += 0.1f;
                } else {
                    soundProfile2.shuffleScale = 1.0f;
                }
                SoundPlayer soundPlayer2 = soundsEditActivity.sounds;
                if (soundPlayer2 == null) {
                    StringUtils.throwUninitializedProperty("mSounds");
                    throw null;
                }
                // The same order as action 2: set the player volume, play channel 0 with false,
                // then redraw the shuffle bar.
                soundPlayer2.setVolume(soundProfile2.shuffleScale);
                soundsEditActivity.playSound(0, false);
                AdSettingsViewHolder adSettingsViewHolder2 = soundsEditActivity.binding;
                if (adSettingsViewHolder2 == null) {
                    StringUtils.throwUninitializedProperty("binding");
                    throw null;
                }
                ProgressBar progressBar2 = adSettingsViewHolder2.shuffleProgress;
                AdLayoutSpec layoutSpec2 = soundsEditActivity.soundsProfile;
                if (layoutSpec2 != null) {
                    // The bar shows the raised scale as a whole percentage, truncated.
                    progressBar2.setProgress((int) (layoutSpec2.shuffleScale * 100.0f));
                    return;
                } else {
                    StringUtils.throwUninitializedProperty("mSoundsProfile");
                    throw null;
                }
            // Hides the sound views, then builds a new AssetListener for the metronome string and
            // stores it in assetListener, replacing any earlier one.
            case 4:
                int unusedMode4 = SoundsEditActivity.DEFAULT_MODE;
                soundsEditActivity.hideSoundViews();
                String string = soundsEditActivity.getString(R.string.aspMetronome);
                // getClass throws NullPointerException if getString returned null, so no listener
                // is built from a null name.
                string.getClass();
                SoundPlayer soundPlayer7 = soundsEditActivity.sounds;
                if (soundPlayer7 == null) {
                    StringUtils.throwUninitializedProperty("mSounds");
                    throw null;
                }
                // Both the player and the asset manager must be set; the listener gets the
                // manager's loadState, not the manager itself.
                SoundAssetManager assetManager = soundsEditActivity.assetManager;
                if (assetManager == null) {
                    StringUtils.throwUninitializedProperty("mAssetManager");
                    throw null;
                }
                // The 2 passed here is the same number the metroScale actions give playSound.
                soundsEditActivity.assetListener = new AssetListener(soundsEditActivity, string, 2, soundPlayer7, assetManager.loadState, new MetronomeSamplesSource(12, soundsEditActivity));
                return;
            // Actions 5, 6 and 7 share one toggle: if metroControls is visible (0 is View.VISIBLE)
            // the sound views are hidden, otherwise channel 2 is played with true.
            case 5:
                AdSettingsViewHolder adSettingsViewHolder3 = soundsEditActivity.binding;
                if (adSettingsViewHolder3 != null) {
                    if (adSettingsViewHolder3.metroControls.getVisibility() == 0) {
                        soundsEditActivity.hideSoundViews();
                        return;
                    } else {
                        soundsEditActivity.playSound(2, true);
                        return;
                    }
                } else {
                    StringUtils.throwUninitializedProperty("binding");
                    throw null;
                }
            // The same toggle as action 5, with the same null check on binding.
            case 6:
                AdSettingsViewHolder adSettingsViewHolder4 = soundsEditActivity.binding;
                if (adSettingsViewHolder4 != null) {
                    if (adSettingsViewHolder4.metroControls.getVisibility() == 0) {
                        soundsEditActivity.hideSoundViews();
                        return;
                    } else {
                        soundsEditActivity.playSound(2, true);
                        return;
                    }
                } else {
                    StringUtils.throwUninitializedProperty("binding");
                    throw null;
                }
            // The same toggle again; a click on a visible panel hides it, and a click on a hidden
            // one plays channel 2.
            case 7:
                AdSettingsViewHolder adSettingsViewHolder5 = soundsEditActivity.binding;
                if (adSettingsViewHolder5 != null) {
                    if (adSettingsViewHolder5.metroControls.getVisibility() == 0) {
                        soundsEditActivity.hideSoundViews();
                        return;
                    } else {
                        soundsEditActivity.playSound(2, true);
                        return;
                    }
                } else {
                    StringUtils.throwUninitializedProperty("binding");
                    throw null;
                }
            // Works like action 4 but for the phase string, passing 1 and a DiskReadWriteScheduler
            // built with 14 and the activity.
            case 8:
                int unusedMode8 = SoundsEditActivity.DEFAULT_MODE;
                soundsEditActivity.hideSoundViews();
                String string2 = soundsEditActivity.getString(R.string.aspPhase);
                string2.getClass();
                SoundPlayer soundPlayer8 = soundsEditActivity.sounds;
                if (soundPlayer8 == null) {
                    StringUtils.throwUninitializedProperty("mSounds");
                    throw null;
                }
                SoundAssetManager assetManager2 = soundsEditActivity.assetManager;
                if (assetManager2 == null) {
                    StringUtils.throwUninitializedProperty("mAssetManager");
                    throw null;
                }
                // The 1 passed here is the same number the cycleScale actions give playSound.
                soundsEditActivity.assetListener = new AssetListener(soundsEditActivity, string2, 1, soundPlayer8, assetManager2.loadState, new DiskReadWriteScheduler(14, soundsEditActivity));
                return;
            // Lowers metroScale by the rule of action 2 (above 0.2 minus 0.1, otherwise 0.05) and
            // applies it to channel 2.
            case 9:
                AdLayoutSpec soundProfile3 = soundsEditActivity.soundsProfile;
                if (soundProfile3 == null) {
                    StringUtils.throwUninitializedProperty("mSoundsProfile");
                    throw null;
                }
                if (soundProfile3.metroScale > 0.2f) {
                    soundProfile3.metroScale -= 0.1f;
                } else {
                    soundProfile3.metroScale = 0.05f;
                }
                SoundPlayer soundPlayer3 = soundsEditActivity.sounds;
                if (soundPlayer3 == null) {
                    StringUtils.throwUninitializedProperty("mSounds");
                    throw null;
                }
                // The metro volume is set before channel 2 plays, so the sound uses the new level.
                soundPlayer3.setVolume(soundProfile3.metroScale);
                soundsEditActivity.playSound(2, false);
                AdSettingsViewHolder adSettingsViewHolder6 = soundsEditActivity.binding;
                if (adSettingsViewHolder6 == null) {
                    StringUtils.throwUninitializedProperty("binding");
                    throw null;
                }
                ProgressBar progressBar3 = adSettingsViewHolder6.metroProgress;
                AdLayoutSpec layoutSpec3 = soundsEditActivity.soundsProfile;
                if (layoutSpec3 != null) {
                    // metroProgress shows the new scale times 100, truncated.
                    progressBar3.setProgress((int) (layoutSpec3.metroScale * 100.0f));
                    return;
                } else {
                    StringUtils.throwUninitializedProperty("mSoundsProfile");
                    throw null;
                }
            // Raises metroScale by the rule of action 3, capped at 1.0, on channel 2.
            case 10:
                AdLayoutSpec soundProfile4 = soundsEditActivity.soundsProfile;
                if (soundProfile4 == null) {
                    StringUtils.throwUninitializedProperty("mSoundsProfile");
                    throw null;
                }
                if (soundProfile4.metroScale < 0.9f) {
                    soundProfile4.metroScale += 0.1f;
                } else {
                    soundProfile4.metroScale = 1.0f;
                }
                SoundPlayer soundPlayer4 = soundsEditActivity.sounds;
                if (soundPlayer4 == null) {
                    StringUtils.throwUninitializedProperty("mSounds");
                    throw null;
                }
                soundPlayer4.setVolume(soundProfile4.metroScale);
                // Plays channel 2 with false after the volume change, as the other volume steps
                // do.
                soundsEditActivity.playSound(2, false);
                AdSettingsViewHolder adSettingsViewHolder7 = soundsEditActivity.binding;
                if (adSettingsViewHolder7 == null) {
                    StringUtils.throwUninitializedProperty("binding");
                    throw null;
                }
                ProgressBar progressBar4 = adSettingsViewHolder7.metroProgress;
                AdLayoutSpec layoutSpec4 = soundsEditActivity.soundsProfile;
                if (layoutSpec4 != null) {
                    // The bar is redrawn from the profile after the change.
                    progressBar4.setProgress((int) (layoutSpec4.metroScale * 100.0f));
                    return;
                } else {
                    StringUtils.throwUninitializedProperty("mSoundsProfile");
                    throw null;
                }
            // Actions 11, 12 and 13 each play channel 1 with true.
            case 11:
                int unusedMode11 = SoundsEditActivity.DEFAULT_MODE;
                soundsEditActivity.playSound(1, true);
                return;
            case 12:
                int unusedMode12 = SoundsEditActivity.DEFAULT_MODE;
                soundsEditActivity.playSound(1, true);
                return;
            case 13:
                int unusedMode13 = SoundsEditActivity.DEFAULT_MODE;
                soundsEditActivity.playSound(1, true);
                return;
            // Lowers cycleScale on channel 1 and redraws cycleProgress.
            case 14:
                AdLayoutSpec soundProfile5 = soundsEditActivity.soundsProfile;
                if (soundProfile5 == null) {
                    StringUtils.throwUninitializedProperty("mSoundsProfile");
                    throw null;
                }
                // A scale of 0.1 is not above 0.2, so the click sets 0.05 instead of subtracting
                // down to 0.0.
                if (soundProfile5.cycleScale > 0.2f) {
                    soundProfile5.cycleScale -= 0.1f;
                } else {
                    soundProfile5.cycleScale = 0.05f;
                }
                SoundPlayer soundPlayer5 = soundsEditActivity.sounds;
                if (soundPlayer5 == null) {
                    StringUtils.throwUninitializedProperty("mSounds");
                    throw null;
                }
                // The player volume follows the stored cycleScale.
                soundPlayer5.setVolume(soundProfile5.cycleScale);
                soundsEditActivity.playSound(1, false);
                AdSettingsViewHolder adSettingsViewHolder8 = soundsEditActivity.binding;
                if (adSettingsViewHolder8 == null) {
                    StringUtils.throwUninitializedProperty("binding");
                    throw null;
                }
                // cycleProgress, not the shuffle or metro bar, shows channel 1.
                ProgressBar progressBar5 = adSettingsViewHolder8.cycleProgress;
                AdLayoutSpec layoutSpec5 = soundsEditActivity.soundsProfile;
                if (layoutSpec5 != null) {
                    progressBar5.setProgress((int) (layoutSpec5.cycleScale * 100.0f));
                    return;
                } else {
                    StringUtils.throwUninitializedProperty("mSoundsProfile");
                    throw null;
                }
            // Raises cycleScale on channel 1 and redraws cycleProgress.
            case 15:
                AdLayoutSpec soundProfile6 = soundsEditActivity.soundsProfile;
                if (soundProfile6 == null) {
                    StringUtils.throwUninitializedProperty("mSoundsProfile");
                    throw null;
                }
                // A scale of 0.95 is not below 0.9, so it becomes exactly 1.0 instead of 1.05.
                if (soundProfile6.cycleScale < 0.9f) {
                    soundProfile6.cycleScale += 0.1f;
                } else {
                    soundProfile6.cycleScale = 1.0f;
                }
                SoundPlayer soundPlayer6 = soundsEditActivity.sounds;
                if (soundPlayer6 == null) {
                    StringUtils.throwUninitializedProperty("mSounds");
                    throw null;
                }
                // Sets the player volume to the new scale, then plays channel 1 with false.
                soundPlayer6.setVolume(soundProfile6.cycleScale);
                soundsEditActivity.playSound(1, false);
                AdSettingsViewHolder adSettingsViewHolder9 = soundsEditActivity.binding;
                if (adSettingsViewHolder9 == null) {
                    StringUtils.throwUninitializedProperty("binding");
                    throw null;
                }
                ProgressBar progressBar6 = adSettingsViewHolder9.cycleProgress;
                AdLayoutSpec layoutSpec6 = soundsEditActivity.soundsProfile;
                if (layoutSpec6 != null) {
                    // For example, a scale of 1.0 shows 100 on the bar.
                    progressBar6.setProgress((int) (layoutSpec6.cycleScale * 100.0f));
                    return;
                } else {
                    StringUtils.throwUninitializedProperty("mSoundsProfile");
                    throw null;
                }
            // Works like action 4 but for the background string, passing 0, the number the
            // shuffleScale actions give playSound, and a BackgroundSoundCallback tied to the
            // activity.
            case 16:
                int unusedMode16 = SoundsEditActivity.DEFAULT_MODE;
                soundsEditActivity.hideSoundViews();
                String string3 = soundsEditActivity.getString(R.string.aspBg);
                string3.getClass();
                SoundPlayer soundPlayer9 = soundsEditActivity.sounds;
                if (soundPlayer9 == null) {
                    StringUtils.throwUninitializedProperty("mSounds");
                    throw null;
                }
                SoundAssetManager assetManager3 = soundsEditActivity.assetManager;
                if (assetManager3 == null) {
                    StringUtils.throwUninitializedProperty("mAssetManager");
                    throw null;
                }
                // Replaces any earlier assetListener, so only the most recently built one is kept.
                soundsEditActivity.assetListener = new AssetListener(soundsEditActivity, string3, 0, soundPlayer9, assetManager3.loadState, new BackgroundSoundCallback(soundsEditActivity));
                return;
            // Any action outside 0 to 16 plays channel 0 with true, like actions 0 and 1.
            default:
                int unusedModeDefault = SoundsEditActivity.DEFAULT_MODE;
                soundsEditActivity.playSound(0, true);
                return;
        }
    }
}
