/*
 * Shows the results of one breathing training and lets the user rate and annotate it. onCreate
 * builds the displayed MTrainDone from the id in the launching intent, or from the no-argument
 * constructor when that id is not positive. It also loads a second MTrainDone as a baseline and
 * appends an accented "(+n)" to each metric title that grew. Mood taps and the comment dialog
 * write into the displayed record, and finishMe saves it when the screen closes. Only when the id
 * is exactly -1 does the screen run achievement checks and the ripple animation.
 */
package taltelin.breathing.prana.meditate

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import taltelin.breathing.prana.meditate.classes.MTrainDone
import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.classes.ads.Ads
import taltelin.breathing.prana.meditate.classes.money.MoneyShower
import taltelin.breathing.prana.meditate.databinding.ActivityTrainingDoneBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MParameters
import taltelin.breathing.prana.meditate.helpers.MPermissions
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.ate.DialogComments

class TrainingDone : AppCompatActivity() {
    private lateinit var binding: ActivityTrainingDoneBinding
    /**
     * Set to true only in the branch where trainId is not positive, and passed to ads.show at the
     * end of onCreate.
     */
    private var adsShowWithNoDelay = false
    /**
     * Mood and comments are written into this record by setHardClicker and the comment dialog;
     * nothing persists until finishMe calls save().
     */
    lateinit var mTrainingDone: MTrainDone
    lateinit var ads: Ads
    /**
     * Baseline for the "(+n)" gains; every comparison is skipped when its id is -1.
     */
    private lateinit var mTrainingDoneBefore: MTrainDone
    /**
     * Read from the TR_ID extra. A positive value selects the stored-record path, while the
     * lifecycle methods and the achievement step test for exactly -1. So 0 takes the non-stored
     * branch in onCreate but gets no ripple or achievement check.
     */
    var trainId = -1
    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. The empty callback means a grant or a denial is ignored here.
     */
    val notificationPermission: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }

    companion object {
        const val TR_ID = "TR_ID"
        /**
         * Both launchers always put TR_ID, so the receiving activity sees either the given id or
         * the default -1.
         */
        fun start(activity: Activity, trainId: Int = -1) {
            activity.startActivity(Intent(activity, TrainingDone::class.java).apply {
                putExtra(TR_ID, trainId)
            })
        }
        fun startSlide(activity: Activity, trainId: Int = -1) {
            activity.startActivity(Intent(activity, TrainingDone::class.java).apply {
                putExtra(TR_ID, trainId)
            })
            // Slide-in pair; finishMe plays the mirrored slide-out only when trainId is positive.
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    /**
     * Saves before finishing, so back and the back button both keep mood and comment edits.
     */
    private fun finishMe() {
        mTrainingDone.save()
        if (trainId>0){
            finish()
            overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
        }
        else supportFinishAfterTransition()
    }

    /**
     * Stores the mood and highlights the matching one of three icons with filled art, body colour
     * and bold text. Type 2 fills mood2 and leaves 1 and 3 outlined. Any value other than 1–3,
     * such as 0, leaves all three outlined.
     */
    private fun setHardClicker(type: Int) {
        mTrainingDone.mood = type
        binding.atdMood1.setImageResource(if (type == 1) R.drawable.mood1 else R.drawable.mood1o)
        binding.atdMood2.setImageResource(if (type == 2) R.drawable.mood2 else R.drawable.mood2o)
        binding.atdMood3.setImageResource(if (type == 3) R.drawable.mood3 else R.drawable.mood3o)
        binding.atdMood1T.setTextColor(ContextCompat.getColor(this, if (type == 1) R.color.colorBody else R.color.colorBody2))
        binding.atdMood2T.setTextColor(ContextCompat.getColor(this, if (type == 2) R.color.colorBody else R.color.colorBody2))
        binding.atdMood3T.setTextColor(ContextCompat.getColor(this, if (type == 3) R.color.colorBody else R.color.colorBody2))
        binding.atdMood1T.setTypeface(null, if (type == 1) Typeface.BOLD else Typeface.NORMAL)
        binding.atdMood2T.setTypeface(null, if (type == 2) Typeface.BOLD else Typeface.NORMAL)
        binding.atdMood3T.setTypeface(null, if (type == 3) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context through LocaleHelper before any resource lookup in this activity.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
    override fun onBackPressed() {
        finishMe()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags are set before super.onCreate; below R the legacy flags let content draw
        // behind a transparent status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        val w: Window = this.window
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        w.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingDoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // From R on, edge-to-edge layout uses WindowCompat, and the system bars reappear
        // transiently on swipe.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            @Suppress("DEPRECATION") binding.root.windowInsetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        supportActionBar?.hide()
        this.title = ""
        val context = this
        // Bundle.getInt returns 0 when extras exist without TR_ID; only null extras give -1.
        trainId = intent.extras?.getInt(TR_ID) ?: -1
        // A positive id opens a stored training; otherwise the one just finished is shown
        if (trainId > 0) {
            mTrainingDone = MTrainDone(context, trainId)
            mTrainingDoneBefore = MTrainDone(context, -1)
            binding.atdImage.visibility = View.GONE
        } else {
            adsShowWithNoDelay = true
            mTrainingDone = MTrainDone(context)
            MParameters.setHomeWorkoutsList(context)
            // The baseline is the record getTopIdBefore returns for the same mode as the displayed
            // one.
            val id = mTrainingDone.getTopIdBefore(mTrainingDone.mode)
            mTrainingDoneBefore = MTrainDone(context, id)
        }
        binding.atdMood1.setOnClickListener { setHardClicker(1) }
        binding.atdMood2.setOnClickListener { setHardClicker(2) }
        binding.atdMood3.setOnClickListener { setHardClicker(3) }
        // Restores the saved mood highlight before any tap.
        setHardClicker(mTrainingDone.mood)
        binding.atdDate.text = MUtils.getDateLine(mTrainingDone.mdate, MUtils.DateType.SHOW_TIME)
        binding.atdName2.text = mTrainingDone.name
        binding.atdCircles.text = mTrainingDone.cycles.toString()
        // Each metric follows this pattern. The value always shows, and the title gains an
        // accented suffix only when the value rose and a baseline exists. For example, 12 cycles
        // against 9 appends " (+3)". Equal or lower values leave the title plain.
        if (mTrainingDone.cycles > mTrainingDoneBefore.cycles && mTrainingDoneBefore.id != -1) {
            val text = binding.atdCirclesT.text.toString()
            val cyc = " (+" + (mTrainingDone.cycles - mTrainingDoneBefore.cycles) + ")"
            binding.atdCirclesT.text = MUtils.setSpan(context, text, R.style.Body2, cyc,  R.style.Body2_Accent)
        }
        binding.atdTime.text = MUtils.getTimeWriteNamedShort(context, mTrainingDone.length)
        if (mTrainingDone.length > mTrainingDoneBefore.length && mTrainingDoneBefore.id != -1) {
            val text = binding.atdTimeT.text.toString()
            // Duration gains are formatted with the shorter time writer, while the value itself
            // uses the named short form.
            val cyc = " (+" + MUtils.getTimeWriteShorter(context, (mTrainingDone.length - mTrainingDoneBefore.length)) + ")"
            binding.atdTimeT.text = MUtils.setSpan(context, text, R.style.Body2, cyc,  R.style.Body2_Accent)
        }
        // time must hold at least four entries; indices 0 to 3 each feed one row with the same
        // gain rule.
        binding.atdTime1.text = MUtils.getTimeWriteNamedShort(context, mTrainingDone.time[0])
        if (mTrainingDone.time[0] > mTrainingDoneBefore.time[0] && mTrainingDoneBefore.id != -1) {
            val text = binding.atdTime1T.text.toString()
            val cyc = " (+" + MUtils.getTimeWriteShorter(context, (mTrainingDone.time[0] - mTrainingDoneBefore.time[0])) + ")"
            binding.atdTime1T.text = MUtils.setSpan(context, text, R.style.Body2, cyc,  R.style.Body2_Accent)
        }
        binding.atdTime2.text = MUtils.getTimeWriteNamedShort(context, mTrainingDone.time[1])
        if (mTrainingDone.time[1] > mTrainingDoneBefore.time[1] && mTrainingDoneBefore.id != -1) {
            val text = binding.atdTime2T.text.toString()
            val cyc = " (+" + MUtils.getTimeWriteShorter(context, (mTrainingDone.time[1] - mTrainingDoneBefore.time[1])) + ")"
            binding.atdTime2T.text = MUtils.setSpan(context, text, R.style.Body2, cyc,  R.style.Body2_Accent)
        }
        binding.atdTime3.text = MUtils.getTimeWriteNamedShort(context, mTrainingDone.time[2])
        if (mTrainingDone.time[2] > mTrainingDoneBefore.time[2] && mTrainingDoneBefore.id != -1) {
            val text = binding.atdTime3T.text.toString()
            val cyc = " (+" + MUtils.getTimeWriteShorter(context, (mTrainingDone.time[2] - mTrainingDoneBefore.time[2])) + ")"
            binding.atdTime3T.text = MUtils.setSpan(context, text, R.style.Body2, cyc,  R.style.Body2_Accent)
        }
        binding.atdTime4.text = MUtils.getTimeWriteNamedShort(context, mTrainingDone.time[3])
        if (mTrainingDone.time[3] > mTrainingDoneBefore.time[3]&& mTrainingDoneBefore.id != -1) {
            val text = binding.atdTime4T.text.toString()
            val cyc = " (+" + MUtils.getTimeWriteShorter(context, (mTrainingDone.time[3] - mTrainingDoneBefore.time[3])) + ")"
            binding.atdTime4T.text = MUtils.setSpan(context, text, R.style.Body2, cyc,  R.style.Body2_Accent)
        }
        binding.atdCycleLength.text = mTrainingDone.cycleLength.toString()
        if (mTrainingDone.cycleLength > mTrainingDoneBefore.cycleLength  && mTrainingDoneBefore.id != -1) {
            val text = binding.atdCycleLengthT.text.toString()
            val cyc = " (+" + (mTrainingDone.cycleLength - mTrainingDoneBefore.cycleLength) + ")"
            binding.atdCycleLengthT.text = MUtils.setSpan(context, text, R.style.Body2, cyc,  R.style.Body2_Accent)
        }
        binding.atdBrMin.text = MUtils.getFloatValue(mTrainingDone.breathePerMinute)
        if (mTrainingDone.breathePerMinute > mTrainingDoneBefore.breathePerMinute && mTrainingDoneBefore.id != -1) {
            val text = binding.atdBrMinT.text.toString()
            // The float difference goes through the same getFloatValue formatter as the value.
            val cyc = " (+" + MUtils.getFloatValue(mTrainingDone.breathePerMinute - mTrainingDoneBefore.breathePerMinute) + ")"
            binding.atdBrMinT.text = MUtils.setSpan(context, text, R.style.Body2, cyc,  R.style.Body2_Accent)
        }
        setComments()
        // The dialog callback stores the text in the record and refreshes the label; it is saved
        // only later by finishMe.
        binding.atdCommentL.setOnClickListener {
            DialogComments(this, object : DialogComments.UpdateDialogComments {
                override fun update(text: String) {
                    mTrainingDone.comments = text
                    setComments()
                }
            }, mTrainingDone.comments, this.getString(R.string.amdComment), this.getString(R.string.amdTitle3))
        }
        // Runs only for trainId exactly -1, so reopening a stored record does not re-trigger
        // achievement checks.
        if (trainId == -1) {
            MAchManager.setNeedCheckAch(context, true)
            MAchManager.checkAchTime(context)
        }
        binding.atdBack.setOnClickListener {  finishMe()  }
        ads = Ads(this)
        // The helper decides whether to ask; if it calls request(), the POST_NOTIFICATIONS prompt
        // goes through the launcher registered above.
        MPermissions.isNeedRequestNotifPermission(this, object : MPermissions.RequestPermissionResultant {
            override fun request() {
                notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        })
        val moneyShower = MoneyShower(context)
        // Ads appear only when MoneyShower reports it will not show anything, so at most one of
        // the two appears.
        if (!moneyShower.willShow()) {
            ads.show(adsShowWithNoDelay)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopped here as well as in onStop, under the same trainId == -1 test used in onStart.
        if (trainId == -1)  binding.atdRBG.stopRippleAnimation()
    }

    override fun onStart() {
        super.onStart()
        // The ripple runs only while the activity is visible and only for trainId -1.
        if (trainId == -1) binding.atdRBG.startRippleAnimation()
    }

    override fun onStop() {
        super.onStop()
        if (trainId == -1) binding.atdRBG.stopRippleAnimation()
    }

    /**
     * An empty comment shows the prompt string in hint colour; any other text is shown in subtitle
     * colour.
     */
    fun setComments(){
        if (mTrainingDone.comments == "") {
            binding.atdComment.text = getString(R.string.amdComment)
            binding.atdComment.setTextColor(ContextCompat.getColor(this, R.color.colorHint))
        } else {
            binding.atdComment.text = mTrainingDone.comments
            binding.atdComment.setTextColor(ContextCompat.getColor(this, R.color.colorSubTitle))
        }
    }
}
