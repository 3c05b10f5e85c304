/*
 * Hosts an editor for a sounds profile with three preview channels (background, cycle and
 * metronome) and a voice on/off switch. The profile string arrives in the SOUNDS_PROFILE extra and
 * is parsed into MSoundsProfile. setData copies the profile into the views, and each listener
 * writes user changes back to the profile and previews them through the one MSounds2 player. A
 * single AnimatedVectorDrawableCompat is shared by all three preview indicators, so
 * stopAllSoundsView must run before another channel takes it. On exit, finishMe serializes the
 * profile back into the result, but only when the caller asked for it.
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

import androidx.appcompat.app.AppCompatActivity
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
import taltelin.breathing.prana.meditate.databinding.ActivitySoundsProfilerBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.music.DialogSelectMusic
import taltelin.breathing.prana.meditate.ui.music.MAssetManager
import taltelin.breathing.prana.meditate.ui.music.MMusicBase
import taltelin.breathing.prana.meditate.ui.music.MSoundsProfile

class SoundsProfiler : AppCompatActivity() {
    private lateinit var mSoundsProfile: MSoundsProfile
    private lateinit var mSounds: MSounds2
    private lateinit var mAssetManager: MAssetManager
    /**
     * Null until a picker has been opened; kept so the asset-loaded callback can refresh whichever
     * picker was opened last.
     */
    private var dialog: DialogSelectMusic? = null
    /**
     * Main-looper handler used to restart the preview animation from its end callback.
     */
    var mainHandler: Handler? = null
    /**
     * One drawable shared by the background, cycle and metronome indicators; only one channel can
     * show it at a time.
     */
    var animatedVector: AnimatedVectorDrawableCompat? = null
    private lateinit var binding: ActivitySoundsProfilerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition name, callback and container transforms are set before super.onCreate and
        // setContentView, so the window already has them when it is built.
        findViewById<View>(android.R.id.content).transitionName = "SoundsProfiler"
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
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
        binding = ActivitySoundsProfilerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.aspToolbar.let { setSupportActionBar(it) }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.ateSounds)
        // When assets finish loading, a toast is shown and any picker that is open is refreshed so
        // it lists every item.
        mAssetManager = MAssetManager(this, object : MAssetManager.OnLoadedListener {
            override fun onLoaded() {
                MUtils.toast(
                        this@SoundsProfiler,
                        getString(R.string.assetsLoaded)
                )
                dialog?.updateDataToShowAll()
            }
        })
        animatedVector = AnimatedVectorDrawableCompat.create(this, R.drawable.animm)
        mainHandler = Handler(Looper.getMainLooper())
        mSounds = MSounds2(this, "")
        // Uses an empty string when there are no extras or the key is absent.
        mSoundsProfile = MSoundsProfile(
            this,
            intent.extras?.getString(SOUNDS_PROFILE, "") ?: ""
        )
        // setData runs before the checked-change listeners are attached, so filling the switches
        // here does not trigger them; stopAllSoundsView then resets every preview indicator.
        setData()
        setClickersBg()
        setClickersCcycle()
        setClickersMetro()
        setClickersTts()
        stopAllSoundsView()

        // Assets are loaded only in the pro case; otherwise the pickers receive whatever
        // isLoadedAlready reports.
        if (Money.isProEnabled(this)) mAssetManager.initAssetsLoad()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finishMe()
                true
            }
            // Stops any preview, resets the profile and redraws. setData now runs with listeners
            // attached, so each switch listener fires and writes the same value back.
            R.id.menu_sound_profile_reset -> {
                stopAllSoundsView()
                mSoundsProfile.reset()
                setData()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sound_profile, menu)
        return true
    }

    /**
     * NEED_RETURN is checked only for presence; its value is never read. Without it no result is
     * set, and the activity still finishes with its transition.
     */
    private fun finishMe() {
        if (intent.hasExtra(NEED_RETURN)) {
            val intent = Intent()
            intent.putExtra(
                SOUNDS_PROFILE,
                mSoundsProfile.prepareMusicProfile()
            )
            setResult(Activity.RESULT_OK, intent)
        }
        supportFinishAfterTransition()
    }

    /**
     * Stops previews so they do not keep playing while the activity is hidden.
     */
    override fun onStop() {
        super.onStop()
        stopAllSoundsView()
    }

    /**
     * Unlike the home button, back skips finishMe, so no result is set on this path.
     */
    override fun onBackPressed() {
        supportFinishAfterTransition()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /**
     * Both branches of the switch store the flag, show or hide the channel's controls and stop any
     * preview.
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
            // Opens the picker for type 0. When an item is chosen, the picker has already stored
            // it in mSounds.spMusicBgId; it is copied into the profile, the views are redrawn and
            // a preview starts.
            dialog = DialogSelectMusic(
                this,
                getString(R.string.aspBg),
                0,
                mSounds,
                mAssetManager.isLoadedAlready(),
                object : DialogSelectMusic.UpdateDialogSelectMusic {
                    override fun onUpdateItem() {
                        mSoundsProfile.musicBgId = mSounds.spMusicBgId
                        setData()
                        setPlaySound(0, true)
                    }
                }
            )
        }
        // The icon and both labels toggle the preview: with needStopPlay set, a second tap stops
        // playback instead of restarting it.
        binding.aspBgImage.setOnClickListener {
            setPlaySound(0, true)
        }
        binding.aspBgT.setOnClickListener {
            setPlaySound(0, true)
        }
        binding.aspBgT2.setOnClickListener {
            setPlaySound(0, true)
        }
        // Steps down by 0.1 while above 0.2, otherwise clamps to 0.05; e.g. 0.5 becomes 0.4
        // (progress 40), and 0.15 becomes 0.05 (progress 5, the bar's minimum on API 26+). The
        // preview then plays at the new level.
        binding.aspBgVolumeLower.setOnClickListener {
            if (mSoundsProfile.musicBgVolume > 0.2f) mSoundsProfile.musicBgVolume -= 0.1f
            else mSoundsProfile.musicBgVolume = 0.05f
            mSounds.musicVolumeUpdate(mSoundsProfile.musicBgVolume)
            setPlaySound(0, false)
            binding.aspBgVolume.progress = (mSoundsProfile.musicBgVolume * 100).toInt()
        }
        // Steps up by 0.1 while below 0.9, otherwise clamps to 1; e.g. 0.85 becomes 0.95 (progress
        // 95), and 0.9 becomes 1 (progress 100).
        binding.aspBgVolumeUpper.setOnClickListener {
            if (mSoundsProfile.musicBgVolume < 0.9f) mSoundsProfile.musicBgVolume += 0.1f
            else mSoundsProfile.musicBgVolume = 1f
            mSounds.musicVolumeUpdate(mSoundsProfile.musicBgVolume)
            setPlaySound(0, false)
            binding.aspBgVolume.progress = (mSoundsProfile.musicBgVolume * 100).toInt()
        }
        // The volume is applied only when the thumb is released, not while dragging; a progress of
        // 70 becomes 0.7.
        binding.aspBgVolume.setOnSeekBarChangeListener(object :
                android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: android.widget.SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar) {}

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar) {
                mSoundsProfile.musicBgVolume = seekBar.progress / 100f
                mSounds.musicVolumeUpdate(mSoundsProfile.musicBgVolume)
                setPlaySound(0, false)
            }
        })
    }

    /**
     * Same flow as the background channel, using type 1 and the cycle fields of the profile.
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
            // After a pick, the new id is read from mSounds.spMusicCycleId.
            dialog = DialogSelectMusic(
                this,
                getString(R.string.aspPhase),
                1,
                mSounds,
                mAssetManager.isLoadedAlready(),
                object : DialogSelectMusic.UpdateDialogSelectMusic {
                    override fun onUpdateItem() {
                        mSoundsProfile.musicCycleId = mSounds.spMusicCycleId
                        setData()
                        setPlaySound(1, true)
                    }
                }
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
        // Same clamping as the background buttons: above 0.2 steps down by 0.1, otherwise 0.05;
        // below 0.9 steps up by 0.1, otherwise 1.
        binding.aspPhaseVolumeLower.setOnClickListener {
            if (mSoundsProfile.musicCycleVolume > 0.2f) mSoundsProfile.musicCycleVolume -= 0.1f
            else mSoundsProfile.musicCycleVolume = 0.05f
            mSounds.musicVolumeUpdate(mSoundsProfile.musicCycleVolume)
            setPlaySound(1, false)
            binding.aspPhaseVolume.progress = (mSoundsProfile.musicCycleVolume * 100).toInt()
        }
        binding.aspPhaseVolumeUpper.setOnClickListener {
            if (mSoundsProfile.musicCycleVolume < 0.9f) mSoundsProfile.musicCycleVolume += 0.1f
            else mSoundsProfile.musicCycleVolume = 1f
            mSounds.musicVolumeUpdate(mSoundsProfile.musicCycleVolume)
            setPlaySound(1, false)
            binding.aspPhaseVolume.progress = (mSoundsProfile.musicCycleVolume * 100).toInt()
        }
        binding.aspPhaseVolume.setOnSeekBarChangeListener(object :
                android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: android.widget.SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar) {}

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar) {
                mSoundsProfile.musicCycleVolume = seekBar.progress / 100f
                mSounds.musicVolumeUpdate(mSoundsProfile.musicCycleVolume)
                setPlaySound(1, false)
            }
        })
    }

    /**
     * Same flow again, using type 2 and the metronome fields.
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
                this,
                getString(R.string.aspMetronome),
                2,
                mSounds,
                mAssetManager.isLoadedAlready(),
                object : DialogSelectMusic.UpdateDialogSelectMusic {
                    override fun onUpdateItem() {
                        mSoundsProfile.musicMetroId = mSounds.spMusicMetroId
                        setData()
                        setPlaySound(2, true)
                    }
                }
            )
        }
        // This toggle checks whether the metronome indicator is visible rather than whether the
        // player is busy; it stops all previews if the indicator is shown and starts this one if
        // not.
        binding.aspMetronomeImage.setOnClickListener {
            if (binding.aspMetroCircle.visibility == View.VISIBLE) stopAllSoundsView()
            else setPlaySound(2, true)
        }
        binding.aspMetronomeT.setOnClickListener {
            if (binding.aspMetroCircle.visibility == View.VISIBLE) stopAllSoundsView()
            else setPlaySound(2, true)
        }
        binding.aspMetronomeT2.setOnClickListener {
            if (binding.aspMetroCircle.visibility == View.VISIBLE) stopAllSoundsView()
            else setPlaySound(2, true)
        }
        // Same clamping rules as the other channels' volume buttons.
        binding.aspMetronomeVolumeLower.setOnClickListener {
            if (mSoundsProfile.musicMetroVolume > 0.2f) mSoundsProfile.musicMetroVolume -= 0.1f
            else mSoundsProfile.musicMetroVolume = 0.05f
            mSounds.musicVolumeUpdate(mSoundsProfile.musicMetroVolume)
            setPlaySound(2, false)
            binding.aspMetronomeVolume.progress = (mSoundsProfile.musicMetroVolume * 100).toInt()
        }
        binding.aspMetronomeVolumeUpper.setOnClickListener {
            if (mSoundsProfile.musicMetroVolume < 0.9f) mSoundsProfile.musicMetroVolume += 0.1f
            else mSoundsProfile.musicMetroVolume = 1f
            mSounds.musicVolumeUpdate(mSoundsProfile.musicMetroVolume)
            setPlaySound(2, false)
            binding.aspMetronomeVolume.progress = (mSoundsProfile.musicMetroVolume * 100).toInt()
        }
        binding.aspMetronomeVolume.setOnSeekBarChangeListener(object :
                android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: android.widget.SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar) {}

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar) {
                mSoundsProfile.musicMetroVolume = seekBar.progress / 100f
                mSounds.musicVolumeUpdate(mSoundsProfile.musicMetroVolume)
                setPlaySound(2, false)
            }
        })
        // Unlike the volume bars, the frequency is applied on every seeking step: the label is
        // rebuilt and the preview restarts with the new period.
        binding.aspMetronomeFrequency.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                mSoundsProfile.musicMetroFreq = seekParams.progress
                binding.aspMetronomeFrequencyT.text =
                    getString(R.string.frequency) + ": " + mSoundsProfile.musicMetroFreq + " " + getString(
                        R.string.secAverage
                    )
                setPlaySound(2, false)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
            }
        })
    }

    /**
     * Only stores the flag; this channel has no preview.
     */
    private fun setClickersTts() {
        binding.aspVoice.setOnCheckedChangeListener { _, isChecked ->
            mSoundsProfile.musicTtsOn = isChecked
        }
    }

    /**
     * Stops the player, hides all three indicator pairs and blanks their images. The callbacks are
     * cleared because setPlaySound registers a new restart callback on each call; without
     * clearing, callbacks would pile up and the animation would keep restarting after a stop.
     */
    private fun stopAllSoundsView() {
        mSounds.stopAll()

        binding.aspBgCircle.visibility = View.GONE
        binding.aspBgAnim.visibility = View.GONE
        binding.aspBgAnim.setImageResource(R.drawable.empty)

        binding.aspPhaseCircle.visibility = View.GONE
        binding.aspPhaseAnim.visibility = View.GONE
        binding.aspPhaseAnim.setImageResource(R.drawable.empty)

        binding.aspMetroCircle.visibility = View.GONE
        binding.aspMetroAnim.visibility = View.GONE
        binding.aspMetroAnim.setImageResource(R.drawable.empty)
        animatedVector?.clearAnimationCallbacks()
        animatedVector?.stop()
    }

    /**
     * Copies every profile field into its view. The channel type (0, 1 or 2) given to MMusicBase
     * selects the list used to look up each id's name and icon. Volumes are shown as percentages,
     * e.g. 0.35 becomes 35.
     */
    fun setData() {
        binding.aspBgOn.isChecked = mSoundsProfile.musicBgOn
        binding.aspBgGroup.visibility = if (mSoundsProfile.musicBgOn) View.VISIBLE else View.GONE
        // SeekBar.setMin exists only from API 26, so on older devices the lower bound stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.aspBgVolume.min = 5
        }
        binding.aspBgName.text = MMusicBase(this, 0).getName(mSoundsProfile.musicBgId)
        Glide.with(this).load(MMusicBase(this, 0).getIcon(mSoundsProfile.musicBgId))
                .circleCrop().into(binding.aspBgImage)
        binding.aspBgVolume.progress = (mSoundsProfile.musicBgVolume * 100).toInt()

        binding.aspPhaseOn.isChecked = mSoundsProfile.musicCycleOn
        binding.aspPhaseGroup.visibility =
                if (mSoundsProfile.musicCycleOn) View.VISIBLE else View.GONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.aspPhaseVolume.min = 5
        }
        binding.aspPhaseName.text = MMusicBase(this, 1).getName(mSoundsProfile.musicCycleId)
        Glide.with(this).load(MMusicBase(this, 1).getIcon(mSoundsProfile.musicCycleId))
                .circleCrop().into(binding.aspPhaseImage)
        binding.aspPhaseVolume.progress = (mSoundsProfile.musicCycleVolume * 100).toInt()

        binding.aspMetronomeOn.isChecked = mSoundsProfile.musicMetroOn
        binding.aspMetronomeGroup.visibility =
                if (mSoundsProfile.musicMetroOn) View.VISIBLE else View.GONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.aspMetronomeVolume.min = 5
        }
        binding.aspMetronomeName.text = MMusicBase(this, 2).getName(mSoundsProfile.musicMetroId)
        Glide.with(this).load(MMusicBase(this, 2).getIcon(mSoundsProfile.musicMetroId)).circleCrop()
                .into(binding.aspMetronomeImage)
        binding.aspMetronomeVolume.progress = (mSoundsProfile.musicMetroVolume * 100).toInt()
        // The frequency is stored in seconds; setPlaySound converts it to milliseconds.
        binding.aspMetronomeFrequency.progress = mSoundsProfile.musicMetroFreq
        binding.aspMetronomeFrequencyT.text =
                getString(R.string.frequency) + ": " + mSoundsProfile.musicMetroFreq + " " + getString(
                    R.string.secAverage
                )

        binding.aspVoice.isChecked = mSoundsProfile.musicTtsOn
    }

    /**
     * If a different channel is playing, all previews stop first. If the player is busy and
     * needStopPlay is set, the call just stops playback and returns, which gives the tap-to-toggle
     * behaviour. Otherwise the chosen channel's indicator is shown, the player starts with that
     * channel's sound and volume, and the shared drawable loops. For example, tapping the
     * background icon while it plays stops it, while a volume change (needStopPlay false) restarts
     * it at the new level.
     */
    fun setPlaySound(musicType: Int, needStopPlay: Boolean) {
        if (mSounds.isPlaying && mSounds.spMusicType != musicType) stopAllSoundsView()

        if (mSounds.isPlaying && needStopPlay) {
            stopAllSoundsView()
            return
        }

        when (musicType) {
            0 -> {
                binding.aspBgCircle.visibility = View.VISIBLE
                binding.aspBgAnim.visibility = View.VISIBLE
                mSounds.musicInit(
                    mSoundsProfile.bgSound,
                    mSoundsProfile.musicBgVolume,
                    musicType
                )
                binding.aspBgAnim.setImageDrawable(animatedVector)
                // The end callback posts a fresh start to the main handler, so the animation
                // repeats until stopAllSoundsView clears the callbacks.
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
                    musicType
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
                // The metronome also gets a period in milliseconds, e.g. a frequency of 4 gives
                // 4000L.
                mSounds.musicInit(
                    mSoundsProfile.metronomeSound,
                    mSoundsProfile.musicMetroVolume,
                    musicType,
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
     * Releases the asset manager that onCreate created.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAssetManager.clean()
    }

    /**
     * SOUNDS_PROFILE carries the serialized profile both into the activity and back in the result.
     * NEED_RETURN only needs to be present to request that result.
     */
    companion object {
        const val SOUNDS_PROFILE = "SOUNDS_PROFILE"
        const val NEED_RETURN = "NEED_RETURN"
    }
}
