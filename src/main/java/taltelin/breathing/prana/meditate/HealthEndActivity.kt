/*
 * Shows the result of a breathing health test, with its four measured times and average cycle
 * length, and marks each gain over an earlier record with an accented "(+…)" suffix. The companion
 * start() opens it with a train id. A positive id loads that stored record and compares it with
 * MTrainDone(this, -1). Any other id builds the newest record, compares it with the record before
 * it in the same mode, logs a level-up legend and marks achievements. mTrainingDone.save() is
 * called only in finishMe(), which the finish button, back and every menu item reach.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import taltelin.breathing.prana.meditate.classes.MHealth
import taltelin.breathing.prana.meditate.classes.MTrainDone
import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.classes.money.FALogEvent
import taltelin.breathing.prana.meditate.databinding.ActivityHealthEndBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.rate.PreRate
import taltelin.breathing.prana.meditate.ui.ate.DialogComments
import taltelin.breathing.prana.meditate.ui.legend.MLegend

class HealthEndActivity : AppCompatActivity() {
    /**
     * Read from the TR_ID extra; a positive value means a stored record is being viewed, and -1
     * means a freshly completed test.
     */
    var trainId = -1
    private lateinit var binding: ActivityHealthEndBinding
    lateinit var mTrainingDone: MTrainDone
    /**
     * Baseline for the gain suffixes; while its id is -1 no suffix is added anywhere.
     */
    private lateinit var mTrainingDoneBefore: MTrainDone
    /**
     * Set to true only on the new-test path.
     */
    private var adsShowWithNoDelay = false


    companion object{
        private const val TR_ID = "TR_ID"


        /**
         * The default of -1 opens the screen for the latest result; overrideOpen runs after
         * startActivity so the transition applies to this launch.
         */
        fun start(activity: Activity, trainId: Int = -1){
            val i = Intent(activity, HealthEndActivity::class.java)
            i.putExtra(TR_ID, trainId)
            activity.startActivity(i)
            MUtils.overrideOpen(activity)
        }

    }


    /**
     * The base context is wrapped before super so that every resource lookup in the activity uses
     * the locale LocaleHelper supplies.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthEndBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MUtils.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.aheToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        PreRate.setRateTriggerEnabled(this)
        val extras = intent.extras
        // Null extras give -1; a Bundle without the key would give 0, which takes the new-test
        // branch but skips the achievement block, since that block tests for -1 exactly.
        trainId = extras?.getInt(TR_ID) ?: -1
        // Viewing an older record: the congratulation view is hidden and the baseline is built
        // with -1.
        if (trainId > 0) {
            mTrainingDone = MTrainDone(this, trainId)
            mTrainingDoneBefore = MTrainDone(this, -1)
            binding.aheCongrat.visibility = View.GONE
        } else {
            adsShowWithNoDelay = true
            mTrainingDone = MTrainDone(this)
            // The baseline is the top record before the current one that shares its mode.
            mTrainingDoneBefore = MTrainDone(this, mTrainingDone.getTopIdBefore(mTrainingDone.mode))
            val mHealthLast = MHealth(
                    this,
                    mTrainingDoneBefore.time[0],
                    mTrainingDoneBefore.time[1],
                    mTrainingDoneBefore.time[2],
                    mTrainingDoneBefore.time[3]
            )
            val mHealthNow = MHealth(
                    this,
                    mTrainingDone.time[0],
                    mTrainingDone.time[1],
                    mTrainingDone.time[2],
                    mTrainingDone.time[3]
            )
            // Only a strict rise counts: last level 2 and now 3 adds a legend entry carrying "3"
            // and calls setLevelSaver; an equal level adds nothing.
            if (mHealthNow.level > mHealthLast.level) {
                MLegend.addLegend(
                    this,
                        MLegend.LegendMode.HEALTH_TEST_LEVEL_UP,
                        -1,
                        mHealthNow.level.toString()
                )
                mHealthNow.setLevelSaver()
            }
            FALogEvent.logEventFirstHealthTestCompleted(this)
        }
        // The same pattern repeats for all four times: the value view gets the formatted time, and
        // the label view gets a styled suffix only when the time is strictly larger and a baseline
        // exists. For example, 95 against 80 appends " (+" plus the short form of 15 plus ")" to
        // the label in Body2_Accent.
        binding.aheTime1.text = MUtils.getTimeWriteNamedShort(this, mTrainingDone.time[0])
        if (mTrainingDone.time[0] > mTrainingDoneBefore.time[0]) {
            if (mTrainingDoneBefore.id != -1) {
                val addString = " (+" + MUtils.getTimeWriteShorter(
                        this,
                        mTrainingDone.time[0] - mTrainingDoneBefore.time[0]
                ) + ")"
                binding.aheTime1T.text = MUtils.setSpan(
                        this,
                        binding.aheTime1T.text.toString(),
                        R.style.Body2,
                        addString,
                        R.style.Body2_Accent
                )
            }
        }
        binding.aheTime2.text = MUtils.getTimeWriteNamedShort(this, mTrainingDone.time[1])
        if (mTrainingDone.time[1] > mTrainingDoneBefore.time[1]) {
            if (mTrainingDoneBefore.id != -1) {
                val addString = " (+" + MUtils.getTimeWriteShorter(
                        this,
                        mTrainingDone.time[1] - mTrainingDoneBefore.time[1]
                ) + ")"
                binding.aheTime2T.text = MUtils.setSpan(
                        this,
                        binding.aheTime2T.text.toString(),
                        R.style.Body2,
                        addString,
                        R.style.Body2_Accent
                )
            }
        }
        binding.aheTime3.text = MUtils.getTimeWriteNamedShort(this, mTrainingDone.time[2])
        if (mTrainingDone.time[2] > mTrainingDoneBefore.time[2]) {
            if (mTrainingDoneBefore.id != -1) {
                val addString = " (+" + MUtils.getTimeWriteShorter(
                        this,
                        mTrainingDone.time[2] - mTrainingDoneBefore.time[2]
                ) + ")"
                binding.aheTime3T.text = MUtils.setSpan(
                        this,
                        binding.aheTime3T.text.toString(),
                        R.style.Body2,
                        addString,
                        R.style.Body2_Accent
                )
            }
        }
        binding.aheTime4.text = MUtils.getTimeWriteNamedShort(this, mTrainingDone.time[3])
        if (mTrainingDone.time[3] > mTrainingDoneBefore.time[3]) {
            if (mTrainingDoneBefore.id != -1) {
                val addString = " (+" + MUtils.getTimeWriteShorter(
                        this,
                        mTrainingDone.time[3] - mTrainingDoneBefore.time[3]
                ) + ")"
                binding.aheTime4T.text = MUtils.setSpan(
                        this,
                        binding.aheTime4T.text.toString(),
                        R.style.Body2,
                        addString,
                        R.style.Body2_Accent
                )
            }
        }
        binding.aheTime.text =
                mTrainingDone.cycleLength.toString() + " " + getString(R.string.secAverage)
        // The checks run in the opposite order to the time blocks, with the same effect. With
        // cycle lengths 12 and 10 the view becomes "12 <secAverage>" followed by an accented " (+2
        // <secAverage>)", which replaces the plain text set above.
        if (mTrainingDoneBefore.id != -1) {
            if (mTrainingDone.cycleLength > mTrainingDoneBefore.cycleLength) {
                val addString =
                    " (+" + (mTrainingDone.cycleLength - mTrainingDoneBefore.cycleLength) + " " + getString(
                            R.string.secAverage
                        ) + ")"
                binding.aheTime.text =
                    MUtils.setSpan(
                            this,
                            binding.aheTime.text.toString(),
                            R.style.Body2,
                            addString,
                            R.style.Body2_Accent
                    )
            }
        }

        // Called once here so the initial state shows before any edit.
        setComments()
        binding.aheCommentL.setOnClickListener{
            DialogComments(
                    this,
                    object : DialogComments.UpdateDialogComments {
                        override fun update(text: String) {
                            // The text is stored only on the in-memory record and is persisted
                            // when finishMe() calls save().
                            mTrainingDone.comments = text
                            setComments()
                        }
                    },
                    mTrainingDone.comments,
                    getString(R.string.aheCommentv2),
                    getString(R.string.aheTitle3)
            )
        }
        // For a new test, achievement 20 is always marked, and 21, 22 and 23 are added by level.
        // The thresholds add up, so level 4 marks 20, 21 and 22, and level 1 marks only 20.
        if (trainId == -1) {
            MAchManager.setNeedCheckAch(this, true)
            MAchManager.setAchInited(this, 20)
            val mHealthAch = MHealth(
                    this,
                    mTrainingDone.time[0],
                    mTrainingDone.time[1],
                    mTrainingDone.time[2],
                    mTrainingDone.time[3]
            )
            if (mHealthAch.level >= 2) MAchManager.setAchInited(this, 21)
            if (mHealthAch.level >= 3) MAchManager.setAchInited(this, 22)
            if (mHealthAch.level >= 5) MAchManager.setAchInited(this, 23)
        }
        // Registered last, after the records exist, because finishMe() reads mTrainingDone.
        goBack()
    }

    /**
     * No menu is inflated; returning true keeps the options menu enabled with no items of its own.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Every item, including home-up, leaves through finishMe(), so the record is saved as with
     * back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            else -> finishMe()
        }
        // finishMe() has already finished the activity; the super call only completes default
        // handling.
        return super.onOptionsItemSelected(item)
    }

    private fun goBack() {
        binding.aheFinish.setOnClickListener { finishMe() }
        // The callback is bound to this activity's lifecycle, so system back also saves before
        // closing.
        onBackPressedDispatcher.addCallback(this) {
            finishMe()
        }
    }


    /**
     * Save comes first so that the record, including edited comments, is written before the
     * activity ends. The flag tells MainActivity to show an ad when it is resumed.
     */
    private fun finishMe() {
        mTrainingDone.save()
        MainActivity.needShowAdOnReturn = true
        super.finish()
        MUtils.overrideClose(this)
    }



    fun setComments() {
        // An empty comment shows the prompt string in the hint colour instead of a blank line; any
        // text is shown in the subtitle colour.
        if (mTrainingDone.comments == "") {
            binding.aheComment.text = getString(R.string.aheCommentv2)
            binding.aheComment.setTextColor(ContextCompat.getColor(this, R.color.colorHint))
        } else {
            binding.aheComment.text = mTrainingDone.comments
            binding.aheComment.setTextColor(ContextCompat.getColor(this, R.color.colorSubTitle))
        }
    }
}
