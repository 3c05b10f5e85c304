/*
 * Shows the result screen for a breathing health test, either for a result just produced (no
 * positive id passed) or for a stored record opened by id. Two MTrainDone records are loaded: the
 * one shown and a previous one to compare against. Four time values, cycle length and breaths per
 * minute are shown, and an accented "(+diff)" is appended wherever the current value beats the
 * previous one. Mood choice and comments are written into the shown record, which finishMe saves
 * before showing an ad and closing. Fresh results also drive level-up legends, achievements, an
 * analytics event and a ripple animation tied to onStart/onStop.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import taltelin.breathing.prana.meditate.classes.MHealth
import taltelin.breathing.prana.meditate.classes.MTrainDone
import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.classes.ads.Ads
import taltelin.breathing.prana.meditate.classes.money.FALogEvent
import taltelin.breathing.prana.meditate.databinding.ActivityHealthEndBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.ate.DialogComments
import taltelin.breathing.prana.meditate.ui.legend.MLegend

/**
 * Activity for one test result; every exit path (system back and the back button) goes through
 * finishMe.
 */
class HealthEnd : AppCompatActivity() {
    private lateinit var binding: ActivityHealthEndBinding
    lateinit var ads: Ads
    /**
     * Record being displayed and edited; mood and comments are written into it, and it is
     * persisted only by save() in finishMe.
     */
    internal lateinit var mTrainingDone: MTrainDone
    /**
     * Comparison record; while its id is -1 all the "(+diff)" annotations are skipped.
     */
    private lateinit var mTrainingDoneBefore: MTrainDone
    /**
     * Read from the intent; onCreate branches on > 0, while the achievement and ripple code tests
     * == -1, so 0 takes the fresh branch in onCreate but skips those parts.
     */
    var trainId = -1
    /**
     * Set to true only on the fresh-result branch and passed to ads.show in finishMe.
     */
    private var adsShowWithNoDelay = false


    companion object {
        private const val TR_ID = "TR_ID"

        /**
         * A default trainId of -1 opens the screen in fresh-result mode.
         */
        fun start(activity: Activity, trainId: Int = -1) {
            val intent = Intent(activity, HealthEnd::class.java)
            intent.putExtra(TR_ID, trainId)
            activity.startActivity(intent)
        }

        /**
         * Same as start plus a slide-in transition; finishMe plays the mirrored animations when
         * trainId > 0.
         */
        fun startSlide(activity: Activity, trainId: Int = -1) {
            val intent = Intent(activity, HealthEnd::class.java)
            intent.putExtra(TR_ID, trainId)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)

        }
    }

    /**
     * Wraps the base context so resources resolve in the app's chosen locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * Back goes through finishMe so the edited mood and comments are saved and the ad is shown.
     */
    override fun onBackPressed() {
        finishMe()
    }

    /**
     * Window flags are set before super.onCreate; below API 30, deprecated UI flags let the layout
     * draw behind a transparent status bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //Transparent status bar
        if (Build.VERSION.SDK_INT < 30) {
            @Suppress("DEPRECATION") window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        binding = ActivityHealthEndBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On API 30+ the same edge-to-edge effect comes from setDecorFitsSystemWindows, done after
        // setContentView so the root view's insets controller exists.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            binding.root.windowInsetsController?.apply {
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
        supportActionBar?.hide()
        title = ""
        val ex = intent.extras
        // Bundle.getInt gives 0 when the key is missing; the -1 fallback applies only when there
        // are no extras at all.
        trainId = ex?.getInt(TR_ID) ?: -1

        // Stored record: it is compared against a record built with id -1, and the congratulation
        // view is hidden.
        if (trainId > 0) {
            mTrainingDone = MTrainDone(this, trainId)
            mTrainingDoneBefore = MTrainDone(this, -1)
            binding.aheCongrat.visibility = View.GONE
        } else {
            // Fresh result: the no-argument MTrainDone is the current one, and the comparison is
            // the top record before it in the same mode.
            adsShowWithNoDelay = true
            mTrainingDone = MTrainDone(this)

            val idBefore = mTrainingDone.getTopIdBefore(mTrainingDone.mode)
            mTrainingDoneBefore = MTrainDone(this, idBefore)
            // Health levels are computed from the four time values of each record so the old and
            // new levels can be compared.
            val oldH = MHealth(
                this,
                mTrainingDoneBefore.time[0],
                mTrainingDoneBefore.time[1],
                mTrainingDoneBefore.time[2],
                mTrainingDoneBefore.time[3]
            );
            val newH = MHealth(
                this,
                mTrainingDone.time[0],
                mTrainingDone.time[1],
                mTrainingDone.time[2],
                mTrainingDone.time[3]
            );

            // The legend is added and the level stored only on a strict rise, e.g. old level 2 and
            // new level 3; an equal level adds nothing.
            if (newH.level > oldH.level) {
                MLegend.addLegend(
                    this,
                    MLegend.LegendMode.HEALTH_TEST_LEVEL_UP,
                    -1,
                    newH.level.toString()
                )
                newH.setLevelSaver()
            }
        }
        binding.aheMood1.setOnClickListener { setHardClicker(1) }
        binding.aheMood2.setOnClickListener { setHardClicker(2) }
        binding.aheMood3.setOnClickListener { setHardClicker(3) }
        // Restores the stored mood; setHardClicker also writes the value back into the record.
        setHardClicker(mTrainingDone.mood)

        binding.aheDate.text =
            MUtils.getDateLine(mTrainingDone.mdate, MUtils.DateType.SHOW_TIME).toString()


        binding.aheBack.setOnClickListener { finishMe() }

        // Each of the four time rows follows one pattern: for example a current 90 against a
        // previous 60 gives diff 30, shown as " (+…)" in the accent style after the label's
        // existing text.
        binding.aheTime1.text = MUtils.getTimeWriteNamedShort(this, mTrainingDone.time[0])
        // A gain is shown only when the value is strictly higher and a previous record exists;
        // equal or lower values leave the label unchanged.
        if (mTrainingDone.time[0] > mTrainingDoneBefore.time[0]) {
            if (mTrainingDoneBefore.id != -1) {
                val oldText = binding.aheTime1T.text.toString()
                val diff = mTrainingDone.time[0] - mTrainingDoneBefore.time[0]
                val newText = " (+${MUtils.getTimeWriteShorter(this, diff)})"
                binding.aheTime1T.text =
                    MUtils.setSpan(this, oldText, R.style.Body2, newText, R.style.Body2_Accent)
            }
        }

        binding.aheTime2.text = MUtils.getTimeWriteNamedShort(this, mTrainingDone.time[1])
        if (mTrainingDone.time[1] > mTrainingDoneBefore.time[1]) {
            if (mTrainingDoneBefore.id != -1) {
                val oldText = binding.aheTime2T.text.toString()
                val diff = mTrainingDone.time[1] - mTrainingDoneBefore.time[1]
                val newText = " (+${MUtils.getTimeWriteShorter(this, diff)})"
                binding.aheTime2T.text =
                    MUtils.setSpan(this, oldText, R.style.Body2, newText, R.style.Body2_Accent)
            }
        }

        binding.aheTime3.text = MUtils.getTimeWriteNamedShort(this, mTrainingDone.time[2])
        if (mTrainingDone.time[2] > mTrainingDoneBefore.time[2]) {
            if (mTrainingDoneBefore.id != -1) {
                val oldText = binding.aheTime3T.text.toString()
                val diff = mTrainingDone.time[2] - mTrainingDoneBefore.time[2]
                val newText = " (+${MUtils.getTimeWriteShorter(this, diff)})"
                binding.aheTime3T.text =
                    MUtils.setSpan(this, oldText, R.style.Body2, newText, R.style.Body2_Accent)
            }
        }

        binding.aheTime4.text = MUtils.getTimeWriteNamedShort(this, mTrainingDone.time[3])
        if (mTrainingDone.time[3] > mTrainingDoneBefore.time[3]) {
            if (mTrainingDoneBefore.id != -1) {
                val oldText = binding.aheTime4T.text.toString()
                val diff = mTrainingDone.time[3] - mTrainingDoneBefore.time[3]
                val newText = " (+${MUtils.getTimeWriteShorter(this, diff)})"
                binding.aheTime4T.text =
                    MUtils.setSpan(this, oldText, R.style.Body2, newText, R.style.Body2_Accent)
            }
        }

        binding.aheCycleLength.text = mTrainingDone.cycleLength.toString()
        // The checks are nested in the reverse order here, with the same outcome.
        if (mTrainingDoneBefore.id != -1) {
            if (mTrainingDone.cycleLength > mTrainingDoneBefore.cycleLength) {
                val oldText = binding.aheCycleLengthT.text.toString()
                val diff = mTrainingDone.cycleLength - mTrainingDoneBefore.cycleLength
                val newText = " (+${diff})"
                binding.aheCycleLengthT.text =
                    MUtils.setSpan(this, oldText, R.style.Body2, newText, R.style.Body2_Accent)
            }
        }
        // Example with floats: 6.5 against 5.0 gives a diff of 1.5, formatted through
        // getFloatValue.
        binding.aheBrMin.text = MUtils.getFloatValue(mTrainingDone.breathePerMinute)
        if (mTrainingDoneBefore.id != -1) {
            if (mTrainingDone.breathePerMinute > mTrainingDoneBefore.breathePerMinute) {
                val oldText = binding.aheBrMinT.text.toString()
                val diff = mTrainingDone.breathePerMinute - mTrainingDoneBefore.breathePerMinute
                val newText = " (+${MUtils.getFloatValue(diff)})"
                binding.aheBrMinT.text =
                    MUtils.setSpan(this, oldText, R.style.Body2, newText, R.style.Body2_Accent)
            }
        }

        //Comment
        setComments()
        // The dialog callback only updates the record in memory and refreshes the label; nothing
        // is persisted until finishMe.
        binding.aheCommentL.setOnClickListener {
            DialogComments(
                this,
                object : DialogComments.UpdateDialogComments {
                    override fun update(text: String) {
                        mTrainingDone.comments = text
                        setComments()
                    }
                },
                mTrainingDone.comments,
                getString(R.string.amdComment),
                getString(R.string.aheTitle3)
            )
        }
        // Fresh results only: achievement 20 is always marked; levels 2, 3 and 5 add 21, 22 and
        // 23, so level 4 marks 20, 21 and 22.
        if (this.trainId == -1) {
            MAchManager.setNeedCheckAch(this, true)
            MAchManager.setAchInited(this, 20)
            val health =
                MHealth(
                    this,
                    mTrainingDone.time[0],
                    mTrainingDone.time[1],
                    mTrainingDone.time[2],
                    mTrainingDone.time[3]
                )
            if (health.level >= 2) MAchManager.setAchInited(this, 21)
            if (health.level >= 3) MAchManager.setAchInited(this, 22)
            if (health.level >= 5) MAchManager.setAchInited(this, 23)
            FALogEvent.logEventHealthTestCompleted(this, health.level)
        }
        // Created last in onCreate; finishMe relies on this field being initialised.
        ads = Ads(this)
    }

    /**
     * Order matters: save first, then the ad, then closing, with the reverse slide for records
     * opened by id and a transition-aware finish for fresh results.
     */
    private fun finishMe() {
        mTrainingDone.save()
        ads.show(adsShowWithNoDelay)
        if (trainId > 0) {
            finish()
            overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
        } else {
            supportFinishAfterTransition()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ripple runs only in fresh-result mode, so it is stopped only there.
        if (trainId == -1) binding.aheRBG.stopRippleAnimation()
    }

    override fun onStart() {
        super.onStart()
        if (trainId == -1) binding.aheRBG.startRippleAnimation()
    }

    override fun onStop() {
        super.onStop()
        if (trainId == -1) binding.aheRBG.stopRippleAnimation()
    }

    /**
     * An empty comment shows the hint string in the hint color; any other text is shown in the
     * subtitle color.
     */
    fun setComments() {
        if (mTrainingDone.comments == "") {
            binding.aheComment.text = getString(R.string.amdComment)
            binding.aheComment.setTextColor(ContextCompat.getColor(this, R.color.colorHint))
        } else {
            binding.aheComment.text = mTrainingDone.comments
            binding.aheComment.setTextColor(ContextCompat.getColor(this, R.color.colorSubTitle))
        }
    }

    /**
     * Stores the value as the mood and highlights the matching icon and label; any value other
     * than 1 to 3 leaves all three shown unselected.
     */
    private fun setHardClicker(type: Int) {
        mTrainingDone.mood = type
        binding.aheMood1.setImageResource(if (type == 1) R.drawable.mood1 else R.drawable.mood1o)
        binding.aheMood2.setImageResource(if (type == 2) R.drawable.mood2 else R.drawable.mood2o)
        binding.aheMood3.setImageResource(if (type == 3) R.drawable.mood3 else R.drawable.mood3o)
        binding.aheMood1T.setTextColor(
            ContextCompat.getColor(
                this, if (type == 1) R.color.colorBody else R.color.colorBody2
            )
        )
        binding.aheMood2T.setTextColor(
            ContextCompat.getColor(
                this, if (type == 2) R.color.colorBody else R.color.colorBody2
            )
        )
        binding.aheMood3T.setTextColor(
            ContextCompat.getColor(
                this, if (type == 3) R.color.colorBody else R.color.colorBody2
            )
        )
        binding.aheMood1T.setTypeface(null, if (type == 1) Typeface.BOLD else Typeface.NORMAL)
        binding.aheMood2T.setTypeface(null, if (type == 2) Typeface.BOLD else Typeface.NORMAL)
        binding.aheMood3T.setTypeface(null, if (type == 3) Typeface.BOLD else Typeface.NORMAL)
    }
}
