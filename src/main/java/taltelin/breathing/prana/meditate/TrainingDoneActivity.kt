/*
 * Shows the summary screen for a breathing session, either the session that just ended or a stored
 * one when opened with a positive TR_ID extra. initData picks the mode and loads two MTrainDone
 * records: the one shown and a baseline used to show gains. onCreate then fills the name and icon,
 * mood selectors, the four phase times with gains over the baseline, and comments. Fresh sessions
 * also trigger the achievement checks. Mood and comment edits only change mTrainingDone in memory;
 * finish() saves it.
 */
package taltelin.breathing.prana.meditate

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import taltelin.breathing.prana.meditate.classes.MTrainDone
import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.classes.money.FALogEvent
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.databinding.ActivityTrainingDoneBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MParameters
import taltelin.breathing.prana.meditate.helpers.MPermissions
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.rate.NativeReviewManager
import taltelin.breathing.prana.meditate.helpers.rate.PreRate
import taltelin.breathing.prana.meditate.ui.ate.DialogComments

class TrainingDoneActivity : AppCompatActivity() {
    private var adsShowWithNoDelay = false
    /**
     * The record being shown and edited; it is saved in finish(), so initData must assign it
     * before any UI setter or finish() runs.
     */
    internal lateinit var mTrainingDone: MTrainDone
    /**
     * Baseline for the "(+…)" gains; an id of -1 means there is no baseline and no gains are
     * shown.
     */
    private lateinit var mTrainingDoneBefore: MTrainDone
    /**
     * A value of -1 (start()'s default) means a just-finished session. Any value up to 0 takes the
     * after-train branch in initData, but the achievement check in onCreate runs only for exactly
     * -1.
     */
    var trainId: Int = -1
    private lateinit var binding: ActivityTrainingDoneBinding

    /**
     * The callback is registered disabled, so it does not intercept back presses unless it is
     * enabled; when enabled it routes back through finish().
     */
    private fun goBack() {
        onBackPressedDispatcher.addCallback(this, false) { finish() }
    }

    /**
     * Wraps the base context so locale-specific resources apply before any getString call in this
     * screen.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }


    /**
     * Set only in initData's after-train branch; it decides whether setMoodStatus shows the status
     * line.
     */
    var isAfterTrain = false
    override fun finish() {
        // Saved before super.finish() so edits to mood and comments persist on every exit that
        // goes through finish().
        mTrainingDone.save()
        FALogEvent.activationFlow4(this)
        MainActivity.needShowAdOnReturn = true
        super.finish()
        MUtils.overrideClose(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating a menu, so the toolbar gets no extra items.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            else -> {
                // Any selected item, including the home or up button, closes the screen.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Example: start(activity, 12) gives trainId 12, which loads record 12 with an empty baseline
     * (id -1). start(activity) gives -1, which builds the record from the session just completed.
     */
    private fun initData() {
        val extras = intent.extras
        trainId = extras?.getInt(TR_ID) ?: -1
        if (trainId > 0) {
            mTrainingDone = MTrainDone(this, trainId)
            mTrainingDoneBefore = MTrainDone(this, -1)
            return
        }
        isAfterTrain = true
        adsShowWithNoDelay = true
        mTrainingDone = MTrainDone(this)
        MParameters.setHomeWorkoutsList(this)
        // The baseline is the earlier record that getTopIdBefore picks for the same mode, so gains
        // compare like with like.
        mTrainingDoneBefore = MTrainDone(this, mTrainingDone.getTopIdBefore(mTrainingDone.mode))
        FALogEvent.logEventFirstWorkoutCompleted(this, mTrainingDone.trainId)
        FALogEvent.logEventProgramCompleted(this, mTrainingDone.trainId)
    }

    private fun requestReview() {
        NativeReviewManager(this)
    }

    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the activity reaches STARTED. The grant result is ignored.
     */
    private val notificationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
    }

    fun requestPermission() {
        notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * DIALOG hides the inline banner and asks through a dialog. BLOCK shows a tappable banner.
     * NONE hides it. The review prompt runs only in the BLOCK and NONE branches, so it never
     * competes with the permission dialog.
     */
    private fun runPermissionsFlow() {
        val permissions = MPermissions(this)
        when (permissions.getRequestType()) {
            MPermissions.ShowNotifType.DIALOG -> {
                binding.atdNotifL.visibility = View.GONE
                MPermissions.showRequestNotifPermissionDialog(this,
                    object : MPermissions.RequestPermissionResultant {
                        override fun request() {
                            requestPermission()
                        }
                    }
                )
            }
            MPermissions.ShowNotifType.BLOCK -> {
                binding.atdNotifL.visibility = View.VISIBLE
                binding.atdNotifL.setOnClickListener { requestPermission() }
                requestReview()
            }
            MPermissions.ShowNotifType.NONE -> {
                binding.atdNotifL.visibility = View.GONE
                requestReview()

            }
        }

    }

    private fun setCommentsClicker() {
        binding.atdCommentL.setOnClickListener {
            // The dialog is prefilled with the current comment; its callback stores the new text
            // on the record and redraws the label.
            DialogComments(this, object : DialogComments.UpdateDialogComments {
                override fun update(text: String) {
                    mTrainingDone.comments = text
                    setComments()
                }
            }, mTrainingDone.comments, getString(R.string.amdComment), getString(R.string.amdTitle3))
        }
    }

    fun setComments() {
        // An empty comment shows the hint text in the hint color as a placeholder; any other text
        // is shown in the subtitle color.
        if (mTrainingDone.comments == "") {
            binding.atdComment.text = getString(R.string.amdComment)
            binding.atdComment.setTextColor(ContextCompat.getColor(this, R.color.colorHint))
        } else {
            binding.atdComment.text = mTrainingDone.comments
            binding.atdComment.setTextColor(ContextCompat.getColor(this, R.color.colorSubTitle))
        }
    }

    private fun setFinishButton() {
        binding.atdFinish.setOnClickListener { view: View? -> finish() }
    }

    /**
     * Exactly one of the three moods is drawn filled and bold; for example, hard = 2 fills mood2
     * and bolds its label while 1 and 3 stay outlined. A value outside 1..3 leaves all three
     * unselected.
     */
    private fun setHardClicker(hard: Int) {
        mTrainingDone.mood = hard
        binding.atdMood1.setImageResource(if (hard == 1) R.drawable.mood1 else R.drawable.mood1o)
        binding.atdMood2.setImageResource(if (hard == 2) R.drawable.mood2 else R.drawable.mood2o)
        binding.atdMood3.setImageResource(if (hard == 3) R.drawable.mood3 else R.drawable.mood3o)
        binding.atdMood1T.setTextColor(ContextCompat.getColor(this, if (hard == 1) R.color.colorBody else R.color.colorBody2))
        binding.atdMood2T.setTextColor(ContextCompat.getColor(this, if (hard == 2) R.color.colorBody else R.color.colorBody2))
        binding.atdMood3T.setTextColor(ContextCompat.getColor(this, if (hard == 3) R.color.colorBody else R.color.colorBody2))
        val boldStyle: Int = Typeface.BOLD
        binding.atdMood1T.setTypeface(null, if (hard == 1) boldStyle else Typeface.NORMAL)
        binding.atdMood2T.setTypeface(null, if (hard == 2) boldStyle else Typeface.NORMAL)
        binding.atdMood3T.setTypeface(null, if (hard == 3) boldStyle else Typeface.NORMAL)
    }

    private fun setMood() {
        binding.atdMood1.setOnClickListener {
            setHardClicker(1); setMoodStatus(1)
        }
        binding.atdMood2.setOnClickListener {
            setHardClicker(2); setMoodStatus(2)
        }
        binding.atdMood3.setOnClickListener {
            setHardClicker(3); setMoodStatus(3)
        }
        // Restores the stored mood's highlight without calling setMoodStatus, so the status line
        // changes only after a tap.
        setHardClicker(mTrainingDone.mood)
    }

    private fun setMoodStatus(mood: Int) {
        if (isAfterTrain) {
            binding.atdMoodStatus.visibility = View.VISIBLE
            // Only 1 and 3 have their own text; 2 and any other value fall to the else branch.
            binding.atdMoodStatus.text = when (mood) {
                1 -> getString(R.string.atdMoodStatus1v2)
                3 -> getString(R.string.atdMoodStatus3v2)
                else -> getString(R.string.atdMoodStatus2v2)
            }
        } else {
            binding.atdMoodStatus.visibility = View.GONE
        }
    }

    /**
     * Shows the total length, then four per-phase times from time[0..3]. A phase label gets an
     * accented " (+delta)" suffix only when a baseline exists and the current time is strictly
     * greater. For example, 90 against a baseline of 60 appends the shorter form of 30; equal or
     * lower values leave the label unchanged.
     */
    private fun setStatistics() {
        binding.atdTime.text = MUtils.getTimeWriteNamedShort(this, mTrainingDone.length)

        binding.atdTime1.text = MUtils.getTimeWriteNamedShort(this, mTrainingDone.time[0].toInt())
        if (mTrainingDone.time[0].toInt() > mTrainingDoneBefore.time[0].toInt() && mTrainingDoneBefore.id != -1)
            binding.atdTime1T.text = MUtils.setSpan(
                    this,
                    binding.atdTime1T.text.toString(),
                    R.style.Body2,
                    " (+${MUtils.getTimeWriteShorter(this, mTrainingDone.time[0].toInt() - mTrainingDoneBefore.time[0].toInt())})",
                    R.style.Body2_Accent
                )
        binding.atdTime2.text = MUtils.getTimeWriteNamedShort(this, mTrainingDone.time[1].toInt())
        if (mTrainingDone.time[1].toInt() > mTrainingDoneBefore.time[1].toInt() && mTrainingDoneBefore.id != -1)
            binding.atdTime2T.text = MUtils.setSpan(
                    this,
                    binding.atdTime2T.text.toString(),
                    R.style.Body2,
                    " (+${MUtils.getTimeWriteShorter(this, mTrainingDone.time[1].toInt() - mTrainingDoneBefore.time[1].toInt())})",
                    R.style.Body2_Accent
                )
        binding.atdTime3.text = MUtils.getTimeWriteNamedShort(this, mTrainingDone.time[2].toInt())
        if (mTrainingDone.time[2].toInt() > mTrainingDoneBefore.time[2].toInt() && mTrainingDoneBefore.id != -1)
            binding.atdTime3T.text = MUtils.setSpan(
                    this,
                    binding.atdTime3T.text.toString(),
                    R.style.Body2,
                    " (+${MUtils.getTimeWriteShorter(this, mTrainingDone.time[2].toInt() - mTrainingDoneBefore.time[2].toInt())})",
                    R.style.Body2_Accent
                )
        binding.atdTime4.text = MUtils.getTimeWriteNamedShort(this, mTrainingDone.time[3].toInt())
        if (mTrainingDone.time[3].toInt() > mTrainingDoneBefore.time[3].toInt() && mTrainingDoneBefore.id != -1)
            binding.atdTime4T.text = MUtils.setSpan(
                    this,
                    binding.atdTime4T.text.toString(),
                    R.style.Body2,
                    " (+${MUtils.getTimeWriteShorter(this, mTrainingDone.time[3].toInt() - mTrainingDoneBefore.time[3].toInt())})",
                    R.style.Body2_Accent
                )
    }

    private fun setTopData() {
        binding.atdName2.text = mTrainingDone.name
        // The icon is looked up by trainId and loaded asynchronously by Glide into the header
        // image.
        Glide.with(this).load(MPrograms.getIcon(this, mTrainingDone.trainId)).into(binding.atdImage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingDoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MUtils.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.aTdToolbar)
        // The toolbar layout is hidden and the title cleared, so the action bar only anchors the
        // activity without showing content.
        binding.aTdToolbarL.visibility = View.INVISIBLE
        title = ""
        // Must run before the setters below, because they all read the lateinit records it
        // assigns.
        initData()
        setTopData()
        setFinishButton()
        setMood()
        setStatistics()
        setComments()
        setCommentsClicker()
        // Achievement checks run only for a just-finished session, not when reopening a stored
        // one.
        if (trainId == -1) {
            MAchManager.setNeedCheckAch(this, true)
            MAchManager.checkAchTime(this)
        }
        PreRate.setRateTriggerEnabled(this)
        runPermissionsFlow()
        setProView()
        goBack()
    }

    companion object {
        const val TR_ID = "TR_ID"

        /**
         * Callers that omit trainId open the after-train mode; the transition override is applied
         * after startActivity.
         */
        fun start(activity: Activity, trainId: Int = -1) {
            val starter = Intent(activity, TrainingDoneActivity::class.java)
            starter.putExtra(TR_ID, trainId)
            activity.startActivity(starter)
            MUtils.overrideOpen(activity)
        }
    }

    fun setProView() {
        // Pro users see no upsell; everyone else gets a banner that opens MoneyActivity with
        // argument 0.
        if (Money.isProEnabled(this)) binding.atdProL.visibility = View.GONE
        else {
            binding.atdProL.visibility = View.VISIBLE
            binding.atdProGo.setOnClickListener {
                MoneyActivity.start(this, 0)
            }
        }
    }
}
