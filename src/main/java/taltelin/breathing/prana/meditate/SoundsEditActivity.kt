/*
 * Edits a sound profile for background, phase and metronome sounds, plus a voice toggle, and can
 * hand the edited profile back to the screen that opened it. The profile is built from a string
 * extra, setData copies its values into the views, and the listeners write user changes back into
 * it. When the up button is pressed and NEEDRETURN is present, prepareMusicProfile serializes it
 * into the result. Previews of all three types go through one MSounds2 player and one shared
 * animated drawable, and stopAllSoundsView resets both. MAssetManager loads extra assets for pro
 * users only, and its events reach the open selection dialog and are shown as toasts.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.bumptech.glide.Glide
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.classes.training.MSounds2
import taltelin.breathing.prana.meditate.databinding.ActivitySoundsEditBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.music.DialogSelectMusic
import taltelin.breathing.prana.meditate.ui.music.MAssetManager
import taltelin.breathing.prana.meditate.ui.music.MMusicBase
import taltelin.breathing.prana.meditate.ui.music.MSoundsProfile

/**
 * Music types are passed as plain ints throughout: 0 is background, 1 is phase and 2 is metronome,
 * matching the MMusicBase, DialogSelectMusic and musicInit arguments below.
 */
class SoundsEditActivity : AppCompatActivity() {

    companion object {
        /**
         * The same key is read as an input extra in onCreate and written as the result extra in
         * finishMe.
         */
        const val SOUNDS_PROFILE = "SOUNDS_PROFILE"
        /**
         * Only the presence of this extra is checked; its value is never read.
         */
        const val NEED_RETURN = "NEED_RETURN"
    }

    /**
     * Assigned in onCreate, so setData and the listener setup must run after inflation.
     */
    lateinit var binding: ActivitySoundsEditBinding

    /**
     * One drawable is shared by the three preview rows; setPlaySound attaches it to the active row
     * and stopAllSoundsView detaches it by setting an empty image.
     */
    var animatedVector: AnimatedVectorDrawableCompat? = null

    /**
     * Single preview player for all three sound types, so starting one type has to stop any other.
     */
    private lateinit var mSounds: MSounds2
    /**
     * Edited state of the screen, mutated by the view listeners, the nested dialog callbacks and
     * reset.
     */
    lateinit var mSoundsProfile: MSoundsProfile
    private lateinit var mAssetManager: MAssetManager
    /**
     * Last status seen by showAssetLoadStateToast, used to suppress repeated toasts.
     */
    private var lastAssetLoadStatus: MAssetManager.AssetLoadStatus? = null

    /**
     * Most recently opened selection dialog; it is replaced on every More click and receives asset
     * load updates while it is set.
     */
    private var dialog: DialogSelectMusic? = null

    /**
     * Main-looper handler that restarts the preview animation; releaseResources clears its queue.
     */
    var mainHandler: Handler? = null

    /**
     * Wraps the base context with LocaleHelper before the activity uses it to resolve strings.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    // Applies the metronome sound chosen in the dialog
    private class SetClickersMetroMusicUpdate(private val activity: SoundsEditActivity) : DialogSelectMusic.UpdateDialogSelectMusic {
        /**
         * Stores the chosen id, then setData redraws every row so the new name and icon appear.
         */
        override fun update(musicId: Int) {
            activity.mSoundsProfile.musicMetroId = musicId
            activity.setData()
        }

        /**
         * Lets the dialog trigger an asset retry through the activity, which owns the asset
         * manager.
         */
        override fun requestAssetsLoad() {
            activity.requestAssetsLoad()
        }
    }

    // Applies the background sound chosen in the dialog
    private class SetClickersBgMusicUpdate(private val activity: SoundsEditActivity) : DialogSelectMusic.UpdateDialogSelectMusic {
        override fun update(musicId: Int) {
            activity.mSoundsProfile.musicBgId = musicId
            activity.setData()
        }

        override fun requestAssetsLoad() {
            activity.requestAssetsLoad()
        }
    }

    // Applies the phase sound chosen in the dialog
    private class SetClickersCcycleMusicUpdate(private val activity: SoundsEditActivity) : DialogSelectMusic.UpdateDialogSelectMusic {
        override fun update(musicId: Int) {
            activity.mSoundsProfile.musicCycleId = musicId
            activity.setData()
        }

        override fun requestAssetsLoad() {
            activity.requestAssetsLoad()
        }
    }

    /**
     * Transitions are set on the window before super.onCreate, and mSoundsProfile is built before
     * setData, which reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Names the content root so the container transforms below can use it as their shared
        // element.
        findViewById<View>(android.R.id.content).transitionName = "SoundsProfiler"
        setEnterSharedElementCallback(
            MaterialContainerTransformSharedElementCallback()
        )

        // The enter, exit and return transforms all target the same content root.
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
        }

        window.sharedElementExitTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
        }

        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
        }
        super.onCreate(savedInstanceState)
        binding = ActivitySoundsEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aspToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        title = getString(R.string.ateSounds)
        // Both callbacks check isFinishing and isDestroyed, because loading can report after the
        // screen has closed.
        mAssetManager = MAssetManager(this, object: MAssetManager.OnLoadedListener{
            override fun onLoaded() {
                if (!isFinishing && !isDestroyed) {
                    MUtils.toast(this@SoundsEditActivity, getString(R.string.assetsLoaded))
                    // Lets an open dialog show the newly loaded entries.
                    dialog?.updateDataToShowAll()
                }
            }

            override fun onStateChanged(state: MAssetManager.AssetLoadState) {
                if (!isFinishing && !isDestroyed) {
                    dialog?.updateAssetLoadState(state)
                    showAssetLoadStateToast(state)
                }
            }
        })

        // create can return null, so every later use of animatedVector is null-safe.
        animatedVector = AnimatedVectorDrawableCompat.create(this, R.drawable.animm)
        mainHandler = Handler(Looper.getMainLooper())
        mSounds = MSounds2(this@SoundsEditActivity, "")
        // With no extra, the profile is built from an empty string.
        mSoundsProfile = MSoundsProfile(
            this@SoundsEditActivity,
            intent.extras?.getString(SOUNDS_PROFILE, "") ?: ""
        )
        // The first setData runs before any checked-change listener is attached, so filling the
        // switches does not trigger their stop-and-hide logic.
        setData()
        setClickersBg()
        setClickersCcycle()
        setClickersMetro()
        setClickersTts()
        // Starts with every playing indicator hidden and no drawable attached.
        stopAllSoundsView()
        val context = this
        // Assets load only when pro is enabled; otherwise the manager stays idle until a dialog
        // asks for a retry.
        if (Money.isProEnabled(context)) {
            mAssetManager.initAssetsLoad()
        }
        // goBack sets up the toolbar insets and the back-press handler.
        goBack()
    }

    override fun onStop() {
        super.onStop()
        stopAllSoundsView()
    }

    /**
     * Pushes the toolbar container down by the system bar top inset so it sits below the status
     * bar.
     */
    private fun goBack(){
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.aspToolbarL)) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                topMargin = insets.top
            }
            windowInsets
        }
        // The system back gesture only closes with the transition and sets no result, unlike the
        // up button, which goes through finishMe.
        onBackPressedDispatcher.addCallback(this) {
            supportFinishAfterTransition()
        }
    }

    /**
     * Without NEEDRETURN no result is set, so the caller receives the default canceled result.
     */
    private fun finishMe() {
        if (intent.hasExtra(NEED_RETURN)) {
            val resultIntent = Intent()
            resultIntent.putExtra(SOUNDS_PROFILE, mSoundsProfile.prepareMusicProfile())
            setResult(Activity.RESULT_OK, resultIntent)
        }
        supportFinishAfterTransition()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_sound_profile, menu)
        return true
    }

    /**
     * Reset stops previews first, then restores the profile and redraws it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finishMe()
            return true
        }
        if (id == R.id.menu_sound_profile_reset) {
            stopAllSoundsView()
            mSoundsProfile.reset()
            setData()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The isInitialized check covers onDestroy running before mSounds was created. Removing all
     * handler messages drops any pending animation restart.
     */
    private fun releaseResources() {
        if (::mSounds.isInitialized) {
            mSounds.stopAll()
        }
        animatedVector?.clearAnimationCallbacks()
        animatedVector?.stop()
        mainHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Releases playback first, then cleans the asset manager if it was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
        if (::mAssetManager.isInitialized) {
            mAssetManager.clean()
        }
    }

    /**
     * Volumes are stored as fractions from 0 to 1 and shown on 0 to 100 bars, so 0.35 becomes
     * progress 35. Later calls can fire the switch listeners, which only write the same value back
     * and stop previews.
     */
    fun setData() {
        binding.aspBgOn.isChecked = mSoundsProfile.musicBgOn
        binding.aspBgGroup.visibility = if (mSoundsProfile.musicBgOn) View.VISIBLE else View.GONE
        // The slider minimum of 5 matches the 0.05 floor used by the lower buttons; setMin exists
        // only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.aspBgVolume.min = 5
        }
        // A new MMusicBase is built per lookup, with the type number selecting the sound category.
        binding.aspBgName.text = MMusicBase(this, 0).getName(mSoundsProfile.musicBgId)
        Glide.with(this)
            .load(MMusicBase(this, 0).getIcon(mSoundsProfile.musicBgId))
            .circleCrop()
            .into(binding.aspBgImage)
        binding.aspBgVolume.setProgress(((mSoundsProfile.musicBgVolume) * 100).toInt())

        binding.aspPhaseOn.isChecked = mSoundsProfile.musicCycleOn
        binding.aspPhaseGroup.visibility = if (mSoundsProfile.musicCycleOn) View.VISIBLE else View.GONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.aspPhaseVolume.min = 5
        }
        binding.aspPhaseName.text = MMusicBase(this, 1).getName(mSoundsProfile.musicCycleId)
        Glide.with(this)
            .load(MMusicBase(this, 1).getIcon(mSoundsProfile.musicCycleId))
            .circleCrop()
            .into(binding.aspPhaseImage)
        binding.aspPhaseVolume.setProgress(((mSoundsProfile.musicCycleVolume) * 100).toInt())

        binding.aspMetronomeOn.isChecked = mSoundsProfile.musicMetroOn
        binding.aspMetronomeGroup.visibility = if (mSoundsProfile.musicMetroOn) View.VISIBLE else View.GONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.aspMetronomeVolume.min = 5
        }
        binding.aspMetronomeName.text = MMusicBase(this, 2).getName(mSoundsProfile.musicMetroId)
        Glide.with(this)
            .load(MMusicBase(this, 2).getIcon(mSoundsProfile.musicMetroId))
            .circleCrop()
            .into(binding.aspMetronomeImage)
        binding.aspMetronomeVolume.setProgress(((mSoundsProfile.musicMetroVolume) * 100).toInt())
        // The metronome interval is an int stored in the profile and passed to the indicator bar
        // as a float.
        binding.aspMetronomeFrequency.setProgress((mSoundsProfile.musicMetroFreq).toFloat())
        binding.aspMetronomeFrequencyT.text = "${getString(R.string.frequency)}: ${mSoundsProfile.musicMetroFreq} ${getString(R.string.secAverage)}"
        // Only the voice switch is set here, with no group to show or hide.
        binding.aspVoice.isChecked = mSoundsProfile.musicTtsOn
    }

    /**
     * Both switch branches stop previews, so a sound never keeps playing after its row is turned
     * on or off.
     */
    private fun setClickersBg() {
        binding.aspBgOn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mSoundsProfile.musicBgOn = true
                binding.aspBgGroup.visibility = View.VISIBLE
                stopAllSoundsView()
            } else {
                mSoundsProfile.musicBgOn = false
                binding.aspBgGroup.visibility = View.GONE
                stopAllSoundsView()
            }
        }
        binding.aspBgMore.setOnClickListener {
            stopAllSoundsView()
            // The dialog receives the current asset load state when it opens; later changes arrive
            // through the activity's listener.
            dialog = DialogSelectMusic(
                this@SoundsEditActivity,
                getString(R.string.aspBg),
                0,
                mSounds,
                mAssetManager.assetLoadState,
                SetClickersBgMusicUpdate(this)
            )
        }
        // The image and both labels call setPlaySound with needStopPlay true, so a tap while
        // something is playing stops it instead of restarting.
        binding.aspBgImage.setOnClickListener {
            setPlaySound(0, true)
        }
        binding.aspBgT.setOnClickListener {
            setPlaySound(0, true)
        }
        binding.aspBgT2.setOnClickListener {
            setPlaySound(0, true)
        }
        // Steps down 0.1 while above 0.2, otherwise drops to the 0.05 floor: 0.25 becomes 0.15,
        // then 0.05.
        binding.aspBgVolumeLower.setOnClickListener {
            if (mSoundsProfile.musicBgVolume > 0.2f) {
                mSoundsProfile.musicBgVolume -= 0.1f
            } else {
                mSoundsProfile.musicBgVolume = 0.05f
            }
            // The volume is updated first, then the preview is started with needStopPlay false. If
            // the background is already playing, setPlaySound returns early and only the new
            // volume takes effect.
            mSounds.musicVolumeUpdate(mSoundsProfile.musicBgVolume)
            setPlaySound(0, false)
            binding.aspBgVolume.setProgress((mSoundsProfile.musicBgVolume * 100).toInt())
        }
        // Steps up 0.1 while below 0.9, otherwise caps at 1: 0.85 becomes 0.95, then 1.
        binding.aspBgVolumeUpper.setOnClickListener {
            if (mSoundsProfile.musicBgVolume < 0.9f) {
                mSoundsProfile.musicBgVolume += 0.1f
            } else {
                mSoundsProfile.musicBgVolume = 1f
            }
            mSounds.musicVolumeUpdate(mSoundsProfile.musicBgVolume)
            setPlaySound(0, false)
            binding.aspBgVolume.setProgress((mSoundsProfile.musicBgVolume * 100).toInt())
        }
        binding.aspBgVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Volume is committed only when the drag ends, as progress over 100; 40 becomes 0.4.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mSoundsProfile.musicBgVolume = seekBar.progress/100f
                mSounds.musicVolumeUpdate(mSoundsProfile.musicBgVolume)
                setPlaySound(0, false)
            }
        })
    }

    /**
     * Same pattern as setClickersBg, but it drives the phase row and music type 1.
     */
    private fun setClickersCcycle() {
        binding.aspPhaseOn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mSoundsProfile.musicCycleOn = true
                binding.aspPhaseGroup.visibility = View.VISIBLE
                stopAllSoundsView()
            } else {
                mSoundsProfile.musicCycleOn = false
                binding.aspPhaseGroup.visibility = View.GONE
                stopAllSoundsView()
            }
        }
        binding.aspPhaseMore.setOnClickListener {
            stopAllSoundsView()
            dialog = DialogSelectMusic(
                this@SoundsEditActivity,
                getString(R.string.aspPhase),
                1,
                mSounds,
                mAssetManager.assetLoadState,
                SetClickersCcycleMusicUpdate(this)
            )
        }
        binding.aspPhaseImage.setOnClickListener {
            setPlaySound(1, true)
        }
        binding.aspPhaseT.setOnClickListener {
            setPlaySound(1, true)
        }
        binding.aspPhaseT2.setOnClickListener {
            setPlaySound(1, true)
        }
        // Same stepping rule as the background buttons: down by 0.1 above 0.2, then a floor of
        // 0.05.
        binding.aspPhaseVolumeLower.setOnClickListener {
            if (mSoundsProfile.musicCycleVolume > 0.2f) {
                mSoundsProfile.musicCycleVolume -= 0.1f
            } else {
                mSoundsProfile.musicCycleVolume = 0.05f
            }
            mSounds.musicVolumeUpdate(mSoundsProfile.musicCycleVolume)
            setPlaySound(1, false)
            binding.aspPhaseVolume.setProgress((mSoundsProfile.musicCycleVolume * 100).toInt())
        }
        // Up by 0.1 below 0.9, otherwise capped at 1.
        binding.aspPhaseVolumeUpper.setOnClickListener {
            if (mSoundsProfile.musicCycleVolume < 0.9f) {
                mSoundsProfile.musicCycleVolume += 0.1f
            } else {
                mSoundsProfile.musicCycleVolume = 1f
            }
            mSounds.musicVolumeUpdate(mSoundsProfile.musicCycleVolume)
            setPlaySound(1, false)
            binding.aspPhaseVolume.setProgress((mSoundsProfile.musicCycleVolume * 100).toInt())
        }
        binding.aspPhaseVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Progress 60 stores 0.6, then the running phase preview picks up the new volume.
                mSoundsProfile.musicCycleVolume = seekBar.progress/100f
                mSounds.musicVolumeUpdate(mSoundsProfile.musicCycleVolume)
                setPlaySound(1, false)
            }
        })
    }

    /**
     * Like the other rows, but previews of type 2 always restart in setPlaySound, so interval and
     * volume changes reach the metronome.
     */
    private fun setClickersMetro() {
        binding.aspMetronomeOn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mSoundsProfile.musicMetroOn = true
                binding.aspMetronomeGroup.visibility = View.VISIBLE
                stopAllSoundsView()
            } else {
                mSoundsProfile.musicMetroOn = false
                binding.aspMetronomeGroup.visibility = View.GONE
                stopAllSoundsView()
            }
        }
        binding.aspMetronomeMore.setOnClickListener {
            stopAllSoundsView()
            dialog = DialogSelectMusic(
                this@SoundsEditActivity,
                getString(R.string.aspMetronome),
                2,
                mSounds,
                mAssetManager.assetLoadState,
                SetClickersMetroMusicUpdate(this)
            )
        }
        // Whether to stop is decided by the circle's visibility, not by mSounds.isPlaying: a
        // visible circle stops, otherwise playback starts.
        binding.aspMetronomeImage.setOnClickListener {
            if (binding.aspMetroCircle.visibility == View.VISIBLE) {
                stopAllSoundsView()
            } else {
                setPlaySound(2, true)
            }
        }
        binding.aspMetronomeT.setOnClickListener {
            if (binding.aspMetroCircle.visibility == View.VISIBLE) {
                stopAllSoundsView()
            } else {
                setPlaySound(2, true)
            }
        }
        binding.aspMetronomeT2.setOnClickListener {
            if (binding.aspMetroCircle.visibility == View.VISIBLE) {
                stopAllSoundsView()
            } else {
                setPlaySound(2, true)
            }
        }
        // Same stepping rule as the other lower buttons, ending at 0.05.
        binding.aspMetronomeVolumeLower.setOnClickListener {
            if (mSoundsProfile.musicMetroVolume > 0.2f) {
                mSoundsProfile.musicMetroVolume -= 0.1f
            } else {
                mSoundsProfile.musicMetroVolume = 0.05f
            }
            mSounds.musicVolumeUpdate(mSoundsProfile.musicMetroVolume)
            // Type 2 is never skipped in setPlaySound, so this restarts the metronome at the new
            // volume.
            setPlaySound(2, false)
            binding.aspMetronomeVolume.setProgress((mSoundsProfile.musicMetroVolume * 100).toInt())
        }
        binding.aspMetronomeVolumeUpper.setOnClickListener {
            if (mSoundsProfile.musicMetroVolume < 0.9f) {
                mSoundsProfile.musicMetroVolume += 0.1f
            } else {
                mSoundsProfile.musicMetroVolume = 1f
            }
            mSounds.musicVolumeUpdate(mSoundsProfile.musicMetroVolume)
            setPlaySound(2, false)
            binding.aspMetronomeVolume.setProgress((mSoundsProfile.musicMetroVolume * 100).toInt())
        }
        binding.aspMetronomeVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mSoundsProfile.musicMetroVolume = seekBar.progress/100f
                mSounds.musicVolumeUpdate(mSoundsProfile.musicMetroVolume)
                setPlaySound(2, false)
            }
        })
        // Each seek step stores the interval, updates the label and restarts the metronome, so the
        // new interval is heard while dragging.
        binding.aspMetronomeFrequency.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                mSoundsProfile.musicMetroFreq = seekParams.progress
                binding.aspMetronomeFrequencyT.text = "${getString(R.string.frequency)}: ${mSoundsProfile.musicMetroFreq} ${getString(R.string.secAverage)}"
                setPlaySound(2, false)
            }
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
        })
    }

    private fun setClickersTts() {
        // The voice flag is only stored in the profile; there is no preview for it.
        binding.aspVoice.setOnCheckedChangeListener { _, isChecked ->
            mSoundsProfile.musicTtsOn = isChecked
        }
    }

    /**
     * If another type is playing, everything stops first. If something is playing and needStopPlay
     * is true, it stops and returns. A type 0 or 1 preview that is already playing is left
     * running. Otherwise the row's indicator is shown and playback starts; type 2 always restarts.
     */
    fun setPlaySound(musicType: Int, needStopPlay: Boolean) {
        if (mSounds.isPlaying) {
            if (mSounds.spMusicType != musicType) {
                stopAllSoundsView()
            }
        }
        if (mSounds.isPlaying && needStopPlay) {
            stopAllSoundsView()
            return
        }
        if (mSounds.isPlaying) {
            if (mSounds.spMusicType == musicType && musicType != 2) {
                return
            }
        }

        // Clears the old callbacks so only one restart loop is ever registered on the shared
        // drawable.
        animatedVector?.clearAnimationCallbacks()

        when (musicType) {
            0 -> {
                binding.aspBgCircle.visibility = View.VISIBLE
                binding.aspBgAnim.visibility = View.VISIBLE
                mSounds.musicInit(
                    mSoundsProfile.bgSound,
                    mSoundsProfile.musicBgVolume,
                    0
                )
                binding.aspBgAnim.setImageDrawable(animatedVector)
                // Loops the animation by posting a restart to the main handler each time it ends.
                animatedVector?.registerAnimationCallback(object :
                    Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        mainHandler?.post { animatedVector?.start() }
                    }
                })
                animatedVector?.start()
            }
            1 -> {
                binding.aspPhaseCircle.visibility = View.VISIBLE
                binding.aspPhaseAnim.visibility = View.VISIBLE
                mSounds.musicInit(
                    mSoundsProfile.circleSound,
                    mSoundsProfile.musicCycleVolume,
                    1
                )
                binding.aspPhaseAnim.setImageDrawable(animatedVector)
                animatedVector?.registerAnimationCallback(object :
                    Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        mainHandler?.post { animatedVector?.start() }
                    }
                })
                animatedVector?.start()
            }
            2 -> {
                binding.aspMetroCircle.visibility = View.VISIBLE
                binding.aspMetroAnim.visibility = View.VISIBLE
                // The interval is multiplied by 1000 and converted to Long, so 3 becomes 3000L.
                mSounds.musicInit(
                    mSoundsProfile.metronomeSound,
                    mSoundsProfile.musicMetroVolume,
                    2,
                    (mSoundsProfile.musicMetroFreq * 1000).toLong()
                )
                binding.aspMetroAnim.setImageDrawable(animatedVector)
                animatedVector?.registerAnimationCallback(object :
                    Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        mainHandler?.post { animatedVector?.start() }
                    }
                })
                animatedVector?.start()
            }
        }
    }

    /**
     * Stops playback and the animation loop, then hides every indicator and replaces the shared
     * drawable with an empty image in all three rows.
     */
    private fun stopAllSoundsView() {
        releaseResources()
        binding.aspBgCircle.visibility = View.GONE
        binding.aspBgAnim.visibility = View.GONE
        binding.aspBgAnim.setImageResource(R.drawable.empty)
        binding.aspPhaseCircle.visibility = View.GONE
        binding.aspPhaseAnim.visibility = View.GONE
        binding.aspPhaseAnim.setImageResource(R.drawable.empty)
        binding.aspMetroCircle.visibility = View.GONE
        binding.aspMetroAnim.visibility = View.GONE
        binding.aspMetroAnim.setImageResource(R.drawable.empty)
    }

    /**
     * Retries loading and passes the resulting state to an open dialog at once, without waiting
     * for a callback.
     */
    fun requestAssetsLoad() {
        mAssetManager.retryLoading()
        dialog?.updateAssetLoadState(mAssetManager.assetLoadState)
    }

    /**
     * LOADING is recorded without a toast, so a repeat status shows again after a reload: FAILED,
     * FAILED gives one toast, but FAILED, LOADING, FAILED gives two. Statuses without a message
     * are recorded and then return silently.
     */
    private fun showAssetLoadStateToast(state: MAssetManager.AssetLoadState) {
        if (state.status == MAssetManager.AssetLoadStatus.LOADING) {
            lastAssetLoadStatus = state.status
            return
        }
        val previousStatus = lastAssetLoadStatus
        if (state.status == previousStatus) {
            return
        }
        lastAssetLoadStatus = state.status
        val message = when (state.status) {
            MAssetManager.AssetLoadStatus.WAITING_FOR_WIFI -> getString(R.string.assetsWaitingForWifi)
            MAssetManager.AssetLoadStatus.REQUIRES_USER_CONFIRMATION -> getString(R.string.assetsRequiresConfirmation)
            MAssetManager.AssetLoadStatus.FAILED -> getString(R.string.assetsLoadFailed)
            MAssetManager.AssetLoadStatus.CANCELED -> getString(R.string.assetsLoadCanceled)
            else -> return
        }
        MUtils.toast(this, message)
    }
}
