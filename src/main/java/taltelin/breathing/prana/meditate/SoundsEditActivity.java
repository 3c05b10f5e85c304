/*
 * Lets the user edit a sounds profile with three sound channels (background, phase and metronome)
 * plus a voice switch, and preview each channel with a looping animation. onCreate binds every
 * required view into one holder and builds the profile from the SOUNDS_PROFILE intent extra. It
 * then calls updateViews to copy the profile into switches, names, images and bars, and only after
 * that wires the listeners. playSound and hideSoundViews share the SoundPlayer, one
 * AnimationHelper drawable and a main-thread Handler: a preview shows one channel's circle and
 * animation, while hideSoundViews stops everything and hides all three. On Up the profile is
 * returned as a config string if the caller passed NEED_RETURN, and the asset pack loader started
 * in onCreate is detached in onDestroy.
 */
package taltelin.breathing.prana.meditate;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.Transition;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.a;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.warkiz.widget.IndicatorSeekBar;

import io.sentry.android.core.n0;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.ActivityNavigator;
import unnamed.AdLayoutSpec;
import unnamed.AdSettingsViewHolder;
import unnamed.AnimationHelper;
import unnamed.AnimatorCallbackListener;
import unnamed.AssetListener;
import unnamed.AssetPackLoader;
import unnamed.BackPressedDispatcher;
import unnamed.BackPressedExtensions;
import unnamed.CrashlyticsInsetsHelper;
import unnamed.GlideRequest;
import unnamed.HostActivity;
import unnamed.ImageRequest;
import unnamed.LoadState;
import unnamed.LocaleHelper;
import unnamed.MultiActionFunction;
import unnamed.MultiCallbackHolder;
import unnamed.PackListenerRegistry;
import unnamed.PackManager;
import unnamed.PackServiceListeners;
import unnamed.PackStateListener;
import unnamed.ProgressUtils;
import unnamed.SharedElementTransition;
import unnamed.SoundAnimationCallback;
import unnamed.SoundPlayer;
import unnamed.SoundToggleListener;
import unnamed.SoundTrack;
import unnamed.SoundTrackProvider;
import unnamed.SoundsEditClickListener;
import unnamed.SoundsSeekListener;
import unnamed.SoundsSharedElementCallback;
import unnamed.ViewCompatHelper;
import unnamed.ViewFinder;
import unnamed.ViewGroupHolder;
import unnamed.ViewInsetsHelper;

/**
 * Most fields below stay null until onCreate gets past the view lookup, so any method reading them
 * needs that lookup to have succeeded.
 */
public final class SoundsEditActivity extends HostActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Holds every view found in onCreate; updateViews, playSound and hideSoundViews dereference it
     * without a null check.
     */
    public AdSettingsViewHolder binding;
    /**
     * playSound reads its player and currentIndex to tell which channel is already playing and
     * whether to stop, skip or restart.
     */
    public SoundPlayer sounds;
    /**
     * Each channel has an offset that indexes its name array, a scale shown on its volume bar as
     * scale times 100, and an enabled flag; the metronome also has metroCount.
     */
    public AdLayoutSpec soundsProfile;
    /**
     * One drawable object shared by all three preview ImageViews, so only one channel can show it
     * at a time; playSound and stopAnimations null-check it.
     */
    public AnimationHelper animation;
    /**
     * Built on the main looper in onCreate; stopAnimations clears everything queued on it.
     */
    public Handler handler;
    public AssetPackLoader assetLoader;
    /**
     * May be null; prepareAssets pushes the loader's current state to it when set.
     */
    public AssetListener assetListener;
    public LoadState loadState;

    /**
     * Needs assetLoader to exist, so it can only run after onCreate. Registering comes before
     * load, so state changes raised by load find the listener attached. The listener is told the
     * current state even when the loader is released and the load was skipped.
     */
    public static final void prepareAssets(SoundsEditActivity activity) {
        AssetPackLoader loader = activity.assetLoader;
        if (!loader.released) {
            loader.registerListener();
            loader.load();
        }
        AssetListener listener = activity.assetListener;
        if (listener != null) {
            listener.onState(activity.assetLoader.currentState);
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrap(base));
    }

    /**
     * Each field is null-checked, so this can run from onDestroy even when onCreate returned early
     * after a missing view and sounds, animation and handler were never set.
     */
    public final void stopAnimations() {
        SoundPlayer player = this.sounds;
        if (player != null) {
            player.stop();
        }
        // Drop the animation's end callbacks so it does not restart itself
        AnimationHelper currentAnimation = this.animation;
        if (currentAnimation != null) {
            // A non-null delegate means the platform AnimatedVectorDrawable is driving the
            // animation. Otherwise the helper's own animator set is used, and both its listener
            // and its callback list are cleared.
            Drawable delegate = currentAnimation.delegateDrawable;
            if (delegate != null) {
                ((AnimatedVectorDrawable) delegate).clearAnimationCallbacks();
            } else {
                AnimatorCallbackListener animatorListener = currentAnimation.animatorListener;
                if (animatorListener != null) {
                    currentAnimation.animatorState.animatorSet.removeListener(animatorListener);
                    // Clearing the field makes a second call skip the removal.
                    currentAnimation.animatorListener = null;
                }
                ArrayList callbacks = currentAnimation.animationCallbacks;
                if (callbacks != null) {
                    callbacks.clear();
                }
            }
        }
        // Stopping comes after the end callbacks are gone, so the stop does not reach a callback
        // that could start the animation again.
        AnimationHelper stoppedAnimation = this.animation;
        if (stoppedAnimation != null) {
            stoppedAnimation.stop();
        }
        Handler currentHandler = this.handler;
        if (currentHandler != null) {
            // A null token removes every pending callback and message on this handler, not just
            // one kind.
            currentHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Populates the three channel blocks in the same pattern: switch state, group shown or gone,
     * bar minimum, name from a string array by offset, image, then volume as scale times 100 cast
     * to int. The cast truncates, so a scale of 0.567 shows 56. When the listeners are already
     * attached, as after a reset, the setChecked and setProgress calls here reach those listeners
     * too.
     */
    public final void updateViews() {
        SwitchCompat aspBgOn = binding.aspBgOn;
        aspBgOn.setChecked(soundsProfile.shuffleEnabled);
        View aspBgGroup = binding.aspBgGroup;
        aspBgGroup.setVisibility(soundsProfile.shuffleEnabled ? View.VISIBLE : View.GONE);
        int sdkInt = Build.VERSION.SDK_INT;
        // setMin exists only from API 26, so older devices keep a minimum of 0. On newer ones a
        // scale under 0.05 shows as the clamped minimum of 5.
        if (sdkInt >= 26) {
            binding.aspBgVolume.setMin(5);
        }

        TextView aspBgName = binding.aspBgName;
        getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false);
        // shuffleOffset must be a valid index into musicBgNames, or this lookup throws
        // ArrayIndexOutOfBoundsException before any image is chosen.
        String bgName = getResources().getStringArray(R.array.musicBgNames)[soundsProfile.shuffleOffset];
        aspBgName.setText(bgName);
        GlideRequest bgRequest = a.b(this).c(this);
        getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false);
        int bgImage;
        // Offsets 0 to 18 map to music_bg_01 to music_bg_19 in order. Any other value falls to
        // music_bg_20, so offset 19 gives music_bg_20, and so does a value the name lookup above
        // would already have rejected.
        switch (soundsProfile.shuffleOffset) {
            case 0:
                bgImage = R.drawable.music_bg_01;
                break;
            case 1:
                bgImage = R.drawable.music_bg_02;
                break;
            case 2:
                bgImage = R.drawable.music_bg_03;
                break;
            case 3:
                bgImage = R.drawable.music_bg_04;
                break;
            case 4:
                bgImage = R.drawable.music_bg_05;
                break;
            case 5:
                bgImage = R.drawable.music_bg_06;
                break;
            case 6:
                bgImage = R.drawable.music_bg_07;
                break;
            case 7:
                bgImage = R.drawable.music_bg_08;
                break;
            case 8:
                bgImage = R.drawable.music_bg_09;
                break;
            case 9:
                bgImage = R.drawable.music_bg_10;
                break;
            case 10:
                bgImage = R.drawable.music_bg_11;
                break;
            case 11:
                bgImage = R.drawable.music_bg_12;
                break;
            case 12:
                bgImage = R.drawable.music_bg_13;
                break;
            case 13:
                bgImage = R.drawable.music_bg_14;
                break;
            case 14:
                bgImage = R.drawable.music_bg_15;
                break;
            case 15:
                bgImage = R.drawable.music_bg_16;
                break;
            case 16:
                bgImage = R.drawable.music_bg_17;
                break;
            case 17:
                bgImage = R.drawable.music_bg_18;
                break;
            case 18:
                bgImage = R.drawable.music_bg_19;
                break;
            default:
                bgImage = R.drawable.music_bg_20;
                break;
        }
        // The chosen drawable is loaded centre-cropped into the background image view.
        ImageRequest bgImageRequest = (ImageRequest) bgRequest.load(bgImage).centerCrop();
        bgImageRequest.into(binding.aspBgImage);
        ProgressBar aspBgVolume = binding.aspBgVolume;
        // For example, a scale of 0.5 sets the bar to 50.
        aspBgVolume.setProgress((int) (soundsProfile.shuffleScale * 100.0F));

        SwitchCompat aspPhaseOn = binding.aspPhaseOn;
        aspPhaseOn.setChecked(soundsProfile.cycleEnabled);
        View aspPhaseGroup = binding.aspPhaseGroup;
        aspPhaseGroup.setVisibility(soundsProfile.cycleEnabled ? View.VISIBLE : View.GONE);
        if (sdkInt >= 26) {
            binding.aspPhaseVolume.setMin(5);
        }
        TextView aspPhaseName = binding.aspPhaseName;
        getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false);
        // cycleOffset must index musicCycleNames. Unlike the background, the image below is the
        // same drawable for every offset.
        String cycleName = getResources().getStringArray(R.array.musicCycleNames)[soundsProfile.cycleOffset];
        aspPhaseName.setText(cycleName);
        GlideRequest phaseRequest = a.b(this).c(this);
        getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false);
        ImageRequest phaseImageRequest = (ImageRequest) phaseRequest.load(R.drawable.sound_silk_phase).centerCrop();
        phaseImageRequest.into(binding.aspPhaseImage);
        ProgressBar aspPhaseVolume = binding.aspPhaseVolume;
        aspPhaseVolume.setProgress((int) (soundsProfile.cycleScale * 100.0F));

        SwitchCompat aspMetronomeOn = binding.aspMetronomeOn;
        aspMetronomeOn.setChecked(soundsProfile.metroEnabled);
        View aspMetronomeGroup = binding.aspMetronomeGroup;
        aspMetronomeGroup.setVisibility(soundsProfile.metroEnabled ? View.VISIBLE : View.GONE);
        if (sdkInt >= 26) {
            binding.aspMetronomeVolume.setMin(5);
        }
        TextView aspMetronomeName = binding.aspMetronomeName;
        getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false);
        String metroName = getResources().getStringArray(R.array.musicMetroNames)[soundsProfile.metroOffset];
        aspMetronomeName.setText(metroName);
        GlideRequest metroRequest = a.b(this).c(this);
        getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false);
        // The metronome image is likewise fixed, whatever metroOffset is.
        ImageRequest metroImageRequest = (ImageRequest) metroRequest.load(R.drawable.sound_silk_metronome).centerCrop();
        metroImageRequest.into(binding.aspMetronomeImage);
        ProgressBar aspMetronomeVolume = binding.aspMetronomeVolume;
        aspMetronomeVolume.setProgress((int) (soundsProfile.metroScale * 100.0F));

        IndicatorSeekBar aspMetronomeFrequency = binding.aspMetronomeFrequency;
        // The frequency bar takes metroCount directly, with no scaling.
        aspMetronomeFrequency.setProgress(soundsProfile.metroCount);
        TextView aspMetronomeFrequencyT = binding.aspMetronomeFrequencyT;
        String frequency = getString(R.string.frequency);
        // With metroCount 3 the label reads the frequency string, a colon, 3 and the secAverage
        // string.
        aspMetronomeFrequencyT.setText(frequency + ": " + soundsProfile.metroCount + " " + getString(R.string.secAverage));
        SwitchCompat aspVoice = binding.aspVoice;
        // The voice switch has no group to show or hide; it mirrors defaultEnabled only.
        aspVoice.setChecked(soundsProfile.defaultEnabled);
    }

    /**
     * scenario picks the channel (0 background, 1 phase, 2 metronome) and off asks to stop. A
     * different channel already playing is hidden first, then the new one starts. If something is
     * playing and off is set, everything is hidden and nothing new starts. The same non-metronome
     * channel already playing is left alone. The metronome is restarted even when it is already
     * playing.
     */
    public final void playSound(int scenario, boolean off) {
        MediaPlayer currentPlayer = sounds.player;
        if (currentPlayer != null && currentPlayer.isPlaying()) {
            // For example, with the metronome playing and scenario 0, this stops it and the code
            // goes on to start the background.
            if (sounds.currentIndex != scenario) {
                hideSoundViews();
            }
        }
        MediaPlayer playingPlayer = sounds.player;
        if (playingPlayer != null && playingPlayer.isPlaying() && off) {
            hideSoundViews();
            return;
        }
        MediaPlayer activePlayer = sounds.player;
        if (activePlayer != null && activePlayer.isPlaying()) {
            // For example, with the background playing and scenario 0, the call returns with
            // playback and views unchanged. Scenario 2 skips this return, so the metronome is set
            // up again.
            if (sounds.currentIndex == scenario && scenario != 2) {
                return;
            }
        }

        // Drop the end callbacks of the previous sound's animation
        AnimationHelper currentAnimation = this.animation;
        if (currentAnimation != null) {
            Drawable delegate = currentAnimation.delegateDrawable;
            if (delegate != null) {
                ((AnimatedVectorDrawable) delegate).clearAnimationCallbacks();
            } else {
                AnimatorCallbackListener animatorListener = currentAnimation.animatorListener;
                if (animatorListener != null) {
                    currentAnimation.animatorState.animatorSet.removeListener(animatorListener);
                    currentAnimation.animatorListener = null;
                }
                ArrayList callbacks = currentAnimation.animationCallbacks;
                if (callbacks != null) {
                    callbacks.clear();
                }
            }
        }

        // Each case shows its channel's circle and animation view, gets a track from
        // SoundTrackProvider for the profile owner and channel, plays it with the channel's scale
        // and index, then moves the shared drawable onto that channel's view. Any other scenario
        // value plays nothing, though the old callbacks were already dropped.
        switch (scenario) {
            case 0: {
                binding.aspBgCircle.setVisibility(View.VISIBLE);
                binding.aspBgAnim.setVisibility(View.VISIBLE);
                SoundTrack track = new SoundTrackProvider(soundsProfile.owner, 0).trackResource(soundsProfile.shuffleOffset);
                sounds.playItem(track, soundsProfile.shuffleScale, 0, 1000L);
                binding.aspBgAnim.setImageDrawable(this.animation);
                if (this.animation != null) {
                    // The callback gets this activity and the same channel index used for
                    // playback.
                    this.animation.onEndListener(new SoundAnimationCallback(this, 0));
                }
                if (this.animation != null) {
                    this.animation.start();
                }
                break;
            }
            case 1: {
                binding.aspPhaseCircle.setVisibility(View.VISIBLE);
                binding.aspPhaseAnim.setVisibility(View.VISIBLE);
                SoundTrack track = new SoundTrackProvider(soundsProfile.owner, 1).trackResource(soundsProfile.cycleOffset);
                sounds.playItem(track, soundsProfile.cycleScale, 1, 1000L);
                binding.aspPhaseAnim.setImageDrawable(this.animation);
                if (this.animation != null) {
                    this.animation.onEndListener(new SoundAnimationCallback(this, 1));
                }
                if (this.animation != null) {
                    this.animation.start();
                }
                break;
            }
            case 2: {
                binding.aspMetroCircle.setVisibility(View.VISIBLE);
                binding.aspMetroAnim.setVisibility(View.VISIBLE);
                SoundTrack track = new SoundTrackProvider(soundsProfile.owner, 2).trackResource(soundsProfile.metroOffset);
                // Only the metronome uses its own value here: metroCount times 1000 is an int
                // product widened to long, so a count of 3 passes 3000 where the other channels
                // pass 1000.
                sounds.playItem(track, soundsProfile.metroScale, 2, soundsProfile.metroCount * 1000);
                binding.aspMetroAnim.setImageDrawable(this.animation);
                if (this.animation != null) {
                    this.animation.onEndListener(new SoundAnimationCallback(this, 2));
                }
                if (this.animation != null) {
                    this.animation.start();
                }
                break;
            }
        }
    }

    /**
     * Stops playback, animation and queued handler work first, then hides all three previews.
     * Setting the empty drawable detaches the shared animation from each view. onCreate, reset and
     * onStop use it to return to the idle state.
     */
    public final void hideSoundViews() {
        stopAnimations();
        binding.aspBgCircle.setVisibility(View.GONE);
        binding.aspBgAnim.setVisibility(View.GONE);
        binding.aspBgAnim.setImageResource(R.drawable.empty);
        binding.aspPhaseCircle.setVisibility(View.GONE);
        binding.aspPhaseAnim.setVisibility(View.GONE);
        binding.aspPhaseAnim.setImageResource(R.drawable.empty);
        binding.aspMetroCircle.setVisibility(View.GONE);
        binding.aspMetroAnim.setVisibility(View.GONE);
        binding.aspMetroAnim.setImageResource(R.drawable.empty);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The content root gets the transition name SoundsProfiler, so a shared-element transition
        // started under that name can animate the whole screen. All of this runs before
        // super.onCreate.
        findViewById(android.R.id.content).setTransitionName("SoundsProfiler");
        setEnterSharedElementCallback(new SoundsSharedElementCallback());
        Window window = getWindow();
        // Enter, exit and return each get their own SharedElementTransition instance, all
        // targeting the content root.
        Transition enterTransition = new SharedElementTransition();
        enterTransition.addTarget(android.R.id.content);
        window.setSharedElementEnterTransition(enterTransition);
        Window exitWindow = getWindow();
        Transition exitTransition = new SharedElementTransition();
        exitTransition.addTarget(android.R.id.content);
        exitWindow.setSharedElementExitTransition(exitTransition);
        Window returnWindow = getWindow();
        Transition returnTransition = new SharedElementTransition();
        returnTransition.addTarget(android.R.id.content);
        returnWindow.setSharedElementReturnTransition(returnTransition);
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached; it becomes the content only through
        // setContentView further down.
        View view = getLayoutInflater().inflate(R.layout.activity_sounds_edit, null, false);
        // Views are looked up one by one; the first missing one is reported by its resource name
        int missingId = R.id.aspBgAnim;
        // Every break leaves this labelled block with missingId naming the view that was null. The
        // success path returns at its end, so the error message after the block is reached only
        // when a view is missing.
        findViews:
        {
            ImageView aspBgAnim = (ImageView) ViewFinder.findChildViewById(R.id.aspBgAnim, view);
            if (aspBgAnim == null) break findViews;
            missingId = R.id.aspBgCircle;
            ImageView aspBgCircle = (ImageView) ViewFinder.findChildViewById(R.id.aspBgCircle, view);
            if (aspBgCircle == null) break findViews;
            missingId = R.id.aspBgGroup;
            ConstraintLayout aspBgGroup = (ConstraintLayout) ViewFinder.findChildViewById(R.id.aspBgGroup, view);
            if (aspBgGroup == null) break findViews;
            missingId = R.id.aspBgImage;
            ImageView aspBgImage = (ImageView) ViewFinder.findChildViewById(R.id.aspBgImage, view);
            if (aspBgImage == null) break findViews;
            missingId = R.id.aspBgMore;
            TextView aspBgMore = (TextView) ViewFinder.findChildViewById(R.id.aspBgMore, view);
            if (aspBgMore == null) break findViews;
            missingId = R.id.aspBgName;
            TextView aspBgName = (TextView) ViewFinder.findChildViewById(R.id.aspBgName, view);
            if (aspBgName == null) break findViews;
            missingId = R.id.aspBgOn;
            SwitchCompat aspBgOn = (SwitchCompat) ViewFinder.findChildViewById(R.id.aspBgOn, view);
            if (aspBgOn == null) break findViews;
            missingId = R.id.aspBgT;
            MaterialTextView aspBgT = (MaterialTextView) ViewFinder.findChildViewById(R.id.aspBgT, view);
            if (aspBgT == null) break findViews;
            missingId = R.id.aspBgT2;
            TextView aspBgT2 = (TextView) ViewFinder.findChildViewById(R.id.aspBgT2, view);
            if (aspBgT2 == null) break findViews;
            missingId = R.id.aspBgVolume;
            AppCompatSeekBar aspBgVolume = (AppCompatSeekBar) ViewFinder.findChildViewById(R.id.aspBgVolume, view);
            if (aspBgVolume == null) break findViews;
            missingId = R.id.aspBgVolumeLower;
            ImageView aspBgVolumeLower = (ImageView) ViewFinder.findChildViewById(R.id.aspBgVolumeLower, view);
            if (aspBgVolumeLower == null) break findViews;
            missingId = R.id.aspBgVolumeT;
            // Some views, such as this volume label and the app bar layout, are checked for
            // presence but not kept in the holder.
            if ((TextView) ViewFinder.findChildViewById(R.id.aspBgVolumeT, view) == null) break findViews;
            missingId = R.id.aspBgVolumeUpper;
            ImageView aspBgVolumeUpper = (ImageView) ViewFinder.findChildViewById(R.id.aspBgVolumeUpper, view);
            if (aspBgVolumeUpper == null) break findViews;
            missingId = R.id.aspMetroAnim;
            ImageView aspMetroAnim = (ImageView) ViewFinder.findChildViewById(R.id.aspMetroAnim, view);
            if (aspMetroAnim == null) break findViews;
            missingId = R.id.aspMetroCircle;
            ImageView aspMetroCircle = (ImageView) ViewFinder.findChildViewById(R.id.aspMetroCircle, view);
            if (aspMetroCircle == null) break findViews;
            missingId = R.id.aspMetronomeFrequency;
            IndicatorSeekBar aspMetronomeFrequency = (IndicatorSeekBar) ViewFinder.findChildViewById(R.id.aspMetronomeFrequency, view);
            if (aspMetronomeFrequency == null) break findViews;
            missingId = R.id.aspMetronomeFrequencyT;
            TextView aspMetronomeFrequencyT = (TextView) ViewFinder.findChildViewById(R.id.aspMetronomeFrequencyT, view);
            if (aspMetronomeFrequencyT == null) break findViews;
            missingId = R.id.aspMetronomeGroup;
            ConstraintLayout aspMetronomeGroup = (ConstraintLayout) ViewFinder.findChildViewById(R.id.aspMetronomeGroup, view);
            if (aspMetronomeGroup == null) break findViews;
            missingId = R.id.aspMetronomeImage;
            ImageView aspMetronomeImage = (ImageView) ViewFinder.findChildViewById(R.id.aspMetronomeImage, view);
            if (aspMetronomeImage == null) break findViews;
            missingId = R.id.aspMetronomeMore;
            TextView aspMetronomeMore = (TextView) ViewFinder.findChildViewById(R.id.aspMetronomeMore, view);
            if (aspMetronomeMore == null) break findViews;
            missingId = R.id.aspMetronomeName;
            TextView aspMetronomeName = (TextView) ViewFinder.findChildViewById(R.id.aspMetronomeName, view);
            if (aspMetronomeName == null) break findViews;
            missingId = R.id.aspMetronomeOn;
            SwitchCompat aspMetronomeOn = (SwitchCompat) ViewFinder.findChildViewById(R.id.aspMetronomeOn, view);
            if (aspMetronomeOn == null) break findViews;
            missingId = R.id.aspMetronomeT;
            MaterialTextView aspMetronomeT = (MaterialTextView) ViewFinder.findChildViewById(R.id.aspMetronomeT, view);
            if (aspMetronomeT == null) break findViews;
            missingId = R.id.aspMetronomeT2;
            TextView aspMetronomeT2 = (TextView) ViewFinder.findChildViewById(R.id.aspMetronomeT2, view);
            if (aspMetronomeT2 == null) break findViews;
            missingId = R.id.aspMetronomeVolume;
            AppCompatSeekBar aspMetronomeVolume = (AppCompatSeekBar) ViewFinder.findChildViewById(R.id.aspMetronomeVolume, view);
            if (aspMetronomeVolume == null) break findViews;
            missingId = R.id.aspMetronomeVolumeLower;
            ImageView aspMetronomeVolumeLower = (ImageView) ViewFinder.findChildViewById(R.id.aspMetronomeVolumeLower, view);
            if (aspMetronomeVolumeLower == null) break findViews;
            missingId = R.id.aspMetronomeVolumeT;
            if ((TextView) ViewFinder.findChildViewById(R.id.aspMetronomeVolumeT, view) == null) break findViews;
            missingId = R.id.aspMetronomeVolumeUpper;
            ImageView aspMetronomeVolumeUpper = (ImageView) ViewFinder.findChildViewById(R.id.aspMetronomeVolumeUpper, view);
            if (aspMetronomeVolumeUpper == null) break findViews;
            missingId = R.id.aspPhaseAnim;
            ImageView aspPhaseAnim = (ImageView) ViewFinder.findChildViewById(R.id.aspPhaseAnim, view);
            if (aspPhaseAnim == null) break findViews;
            missingId = R.id.aspPhaseCircle;
            ImageView aspPhaseCircle = (ImageView) ViewFinder.findChildViewById(R.id.aspPhaseCircle, view);
            if (aspPhaseCircle == null) break findViews;
            missingId = R.id.aspPhaseGroup;
            ConstraintLayout aspPhaseGroup = (ConstraintLayout) ViewFinder.findChildViewById(R.id.aspPhaseGroup, view);
            if (aspPhaseGroup == null) break findViews;
            missingId = R.id.aspPhaseImage;
            ImageView aspPhaseImage = (ImageView) ViewFinder.findChildViewById(R.id.aspPhaseImage, view);
            if (aspPhaseImage == null) break findViews;
            missingId = R.id.aspPhaseMore;
            TextView aspPhaseMore = (TextView) ViewFinder.findChildViewById(R.id.aspPhaseMore, view);
            if (aspPhaseMore == null) break findViews;
            missingId = R.id.aspPhaseName;
            TextView aspPhaseName = (TextView) ViewFinder.findChildViewById(R.id.aspPhaseName, view);
            if (aspPhaseName == null) break findViews;
            missingId = R.id.aspPhaseOn;
            SwitchCompat aspPhaseOn = (SwitchCompat) ViewFinder.findChildViewById(R.id.aspPhaseOn, view);
            if (aspPhaseOn == null) break findViews;
            missingId = R.id.aspPhaseT;
            MaterialTextView aspPhaseT = (MaterialTextView) ViewFinder.findChildViewById(R.id.aspPhaseT, view);
            if (aspPhaseT == null) break findViews;
            missingId = R.id.aspPhaseT2;
            TextView aspPhaseT2 = (TextView) ViewFinder.findChildViewById(R.id.aspPhaseT2, view);
            if (aspPhaseT2 == null) break findViews;
            missingId = R.id.aspPhaseVolume;
            AppCompatSeekBar aspPhaseVolume = (AppCompatSeekBar) ViewFinder.findChildViewById(R.id.aspPhaseVolume, view);
            if (aspPhaseVolume == null) break findViews;
            missingId = R.id.aspPhaseVolumeLower;
            ImageView aspPhaseVolumeLower = (ImageView) ViewFinder.findChildViewById(R.id.aspPhaseVolumeLower, view);
            if (aspPhaseVolumeLower == null) break findViews;
            missingId = R.id.aspPhaseVolumeT;
            if ((TextView) ViewFinder.findChildViewById(R.id.aspPhaseVolumeT, view) == null) break findViews;
            missingId = R.id.aspPhaseVolumeUpper;
            ImageView aspPhaseVolumeUpper = (ImageView) ViewFinder.findChildViewById(R.id.aspPhaseVolumeUpper, view);
            if (aspPhaseVolumeUpper == null) break findViews;
            missingId = R.id.aspToolbar;
            MaterialToolbar aspToolbar = (MaterialToolbar) ViewFinder.findChildViewById(R.id.aspToolbar, view);
            if (aspToolbar == null) break findViews;
            missingId = R.id.aspToolbarL;
            if ((AppBarLayout) ViewFinder.findChildViewById(R.id.aspToolbarL, view) == null) break findViews;
            // This check sets missingId only after the lookup fails, which gives the same reported
            // id as the other checks.
            SwitchCompat aspVoice = (SwitchCompat) ViewFinder.findChildViewById(R.id.aspVoice, view);
            if (aspVoice == null) {
                missingId = R.id.aspVoice;
                break findViews;
            }

            // The inflated root must be a CoordinatorLayout, or this cast throws
            // ClassCastException.
            CoordinatorLayout root = (CoordinatorLayout) view;
            // The argument order must match the holder constructor exactly; swapping two views of
            // the same type would compile and silently bind the wrong view.
            this.binding = new AdSettingsViewHolder(root, aspBgAnim, aspBgCircle, aspBgGroup,
                    aspBgImage, aspBgMore, aspBgName, aspBgOn, aspBgT,
                    aspBgT2, aspBgVolume, aspBgVolumeLower, aspBgVolumeUpper, aspMetroAnim,
                    aspMetroCircle, aspMetronomeFrequency, aspMetronomeFrequencyT, aspMetronomeGroup, aspMetronomeImage,
                    aspMetronomeMore, aspMetronomeName, aspMetronomeOn, aspMetronomeT, aspMetronomeT2,
                    aspMetronomeVolume, aspMetronomeVolumeLower, aspMetronomeVolumeUpper, aspPhaseAnim, aspPhaseCircle,
                    aspPhaseGroup, aspPhaseImage, aspPhaseMore, aspPhaseName,
                    aspPhaseOn, aspPhaseT, aspPhaseT2, aspPhaseVolume, aspPhaseVolumeLower,
                    aspPhaseVolumeUpper, aspToolbar, aspVoice);
            setContentView(root);
            // The toolbar becomes the action bar, and its Up arrow is handled in
            // onOptionsItemSelected as android.R.id.home.
            setSupportActionBar(binding.aspToolbar);
            ProgressUtils actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            setTitle(getString(R.string.ateSounds));
            // The loader, animation, handler and player are all created before updateViews and
            // hideSoundViews, which rely on them being set.
            ViewGroupHolder assetCallback = new ViewGroupHolder(8, this);
            this.assetLoader = new AssetPackLoader(this, assetCallback);
            animation = AnimationHelper.create(this, R.drawable.animm);
            Looper mainLooper = Looper.getMainLooper();
            handler = new Handler(mainLooper);
            sounds = new SoundPlayer(this);
            Bundle extras = getIntent().getExtras();
            // Falls back to an empty string when there are no extras, the key is absent, or its
            // value is null. The result is passed to AdLayoutSpec as is.
            String profileConfig = "";
            if (extras != null) {
                String string = extras.getString("SOUNDS_PROFILE", "");
                if (string != null) {
                    profileConfig = string;
                }
            }
            this.soundsProfile = new AdLayoutSpec(this, profileConfig);
            // Runs before any listener is attached, so filling in the initial values does not
            // reach the toggle, seek or click listeners.
            updateViews();

            // The code passed to each shared listener class picks its action: each clickable view
            // gets its own click code from 0 to 17, and the four switches get toggle codes 0 to 3.
            binding.aspBgOn.setOnCheckedChangeListener(new SoundToggleListener(this, 3));
            binding.aspBgMore.setOnClickListener(new SoundsEditClickListener(this, 16));
            binding.aspBgImage.setOnClickListener(new SoundsEditClickListener(this, 17));
            binding.aspBgT.setOnClickListener(new SoundsEditClickListener(this, 0));
            binding.aspBgT2.setOnClickListener(new SoundsEditClickListener(this, 1));
            binding.aspBgVolumeLower.setOnClickListener(new SoundsEditClickListener(this, 2));
            binding.aspBgVolumeUpper.setOnClickListener(new SoundsEditClickListener(this, 3));
            // The first argument follows the same channel numbering as playSound: 0 background, 1
            // phase, 2 metronome.
            binding.aspBgVolume.setOnSeekBarChangeListener(new SoundsSeekListener(0, this));
            binding.aspPhaseOn.setOnCheckedChangeListener(new SoundToggleListener(this, 0));
            binding.aspPhaseMore.setOnClickListener(new SoundsEditClickListener(this, 8));
            binding.aspPhaseImage.setOnClickListener(new SoundsEditClickListener(this, 11));
            binding.aspPhaseT.setOnClickListener(new SoundsEditClickListener(this, 12));
            binding.aspPhaseT2.setOnClickListener(new SoundsEditClickListener(this, 13));
            binding.aspPhaseVolumeLower.setOnClickListener(new SoundsEditClickListener(this, 14));
            binding.aspPhaseVolumeUpper.setOnClickListener(new SoundsEditClickListener(this, 15));
            binding.aspPhaseVolume.setOnSeekBarChangeListener(new SoundsSeekListener(1, this));
            binding.aspMetronomeOn.setOnCheckedChangeListener(new SoundToggleListener(this, 2));
            binding.aspMetronomeMore.setOnClickListener(new SoundsEditClickListener(this, 4));
            binding.aspMetronomeImage.setOnClickListener(new SoundsEditClickListener(this, 5));
            binding.aspMetronomeT.setOnClickListener(new SoundsEditClickListener(this, 6));
            binding.aspMetronomeT2.setOnClickListener(new SoundsEditClickListener(this, 7));
            binding.aspMetronomeVolumeLower.setOnClickListener(new SoundsEditClickListener(this, 9));
            binding.aspMetronomeVolumeUpper.setOnClickListener(new SoundsEditClickListener(this, 10));
            binding.aspMetronomeVolume.setOnSeekBarChangeListener(new SoundsSeekListener(2, this));
            binding.aspMetronomeFrequency.setOnSeekChangeListener(new MultiCallbackHolder(13, this));
            binding.aspVoice.setOnCheckedChangeListener(new SoundToggleListener(this, 1));
            // Starts with every preview circle and animation hidden and empty, and nothing
            // playing.
            hideSoundViews();

            // Only runs when the pro_version_enabled preference is true. If assets were marked
            // loaded before and checkAssetsDownloaded confirms it, the loader goes straight to
            // LOADED at progress 100 without loading. Otherwise load starts. The &&
            // short-circuits, so checkAssetsDownloaded runs only when the flag is set. This path
            // does not call registerListener, unlike prepareAssets.
            if (getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false)) {
                AssetPackLoader loader = this.assetLoader;
                if (loader.context.getSharedPreferences("mypref", 0).getBoolean("setAssetsLoadedBefore", false)
                        && loader.checkAssetsDownloaded()) {
                    loader.toastClicked = true;
                    Integer progress = 100;
                    loader.updateState(LoadState.LOADED, progress);
                } else {
                    loader.load();
                }
            }

            View toolbarLayout = findViewById(R.id.aspToolbarL);
            CrashlyticsInsetsHelper insetsListener = new CrashlyticsInsetsHelper(23);
            WeakHashMap transitionNames = ViewCompatHelper.transitionNameMap;
            // Inset handling is attached to the app bar layout, looked up again by id.
            ViewInsetsHelper.setOnApplyInsets(toolbarLayout, insetsListener);
            BackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
            // Back presses go to a callback built with code 11 and registered with this activity
            // as its owner.
            BackPressedExtensions.addCallback(onBackPressedDispatcher, this, new MultiActionFunction(11, this));
            return;
        }
        // The message carries the full resource name, in package:type/entry form, of the first
        // missing view. No content view was set and the fields stay null.
        n0.g("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the menu, whose reset item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_sound_profile, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the loader below is null when onCreate stopped at a missing
        // view, hence the check.
        stopAnimations();
        AssetPackLoader loader = this.assetLoader;
        if (loader != null) {
            // Once released is set, prepareAssets skips registering and loading. The pending
            // progress runnable is removed so it does not run after destruction.
            loader.released = true;
            loader.handler.removeCallbacks(loader.progressRunnable);
            // Unregisters only what was registered, removing the listener from the registry and
            // from the service listeners, each under its own lock. The registry step throws
            // NullPointerException if the listener is null.
            if (loader.listenerRegistered) {
                PackManager packManager = loader.packManager;
                if (packManager != null) {
                    PackStateListener stateListener = loader.stateListener;
                    PackListenerRegistry registry = packManager.listenerRegistry;
                    synchronized (registry) {
                        PackListenerRegistry.LOGGER.log("unregisterListener");
                        if (stateListener == null) {
                            throw new NullPointerException("Unregistered Asset Pack listener should not be null.");
                        }
                        registry.listeners.remove(stateListener);
                    }
                    PackServiceListeners serviceListeners = packManager.serviceListeners;
                    synchronized (serviceListeners) {
                        serviceListeners.logger.log("unregisterListener");
                        serviceListeners.listeners.remove(stateListener);
                        // The binding is updated after removal so it reflects the shorter listener
                        // list.
                        serviceListeners.updateBinding();
                    }
                }
                // Clearing the flag makes a repeated teardown skip the unregister steps.
                loader.listenerRegistered = false;
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The result is set only when the caller passed NEED_RETURN. It uses -1, the value of
            // Activity.RESULT_OK, and the SOUNDS_PROFILE key that onCreate reads, so the caller
            // can hand the string back later.
            if (getIntent().hasExtra("NEED_RETURN")) {
                Intent i = new Intent();
                i.putExtra("SOUNDS_PROFILE", soundsProfile.toConfigString());
                setResult(-1, i);
            }
            ActivityNavigator.navigateBack(this);
            return true;
        }
        if (itemId == R.id.menu_sound_profile_reset) {
            // Previews are hidden before the profile changes. Defaults: every offset 0, every
            // scale 0.5 (bars at 50), background and phase on, metronome off with a count of 1,
            // voice on.
            hideSoundViews();
            AdLayoutSpec profile = this.soundsProfile;
            profile.shuffleOffset = 0;
            profile.shuffleScale = 0.5F;
            profile.shuffleEnabled = true;
            profile.cycleOffset = 0;
            profile.cycleScale = 0.5F;
            profile.cycleEnabled = true;
            profile.metroOffset = 0;
            profile.metroScale = 0.5F;
            profile.metroCount = 1;
            profile.metroEnabled = false;
            profile.defaultEnabled = true;
            // Listeners are attached by now, so the view updates made here reach them as well.
            updateViews();
            return true;
        }
        // Any other item, including ones this menu does not define, goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stops any preview sound and animation whenever the activity leaves the screen, so
        // nothing keeps playing in the background.
        hideSoundViews();
    }
}
