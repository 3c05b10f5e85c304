/*
 * Shows the screen after a meditation session, where the user picks one of three moods and writes
 * two comments for an MTrainDone record, which is saved and followed by an ad on leaving. A
 * positive train id opens an existing record and hides the congratulation view. Any other id
 * creates a new record, shows the ad with no delay and runs a ripple animation from onStart to
 * onStop. onCreate unpacks the stored comments into the two fields, and finishMe must run last
 * because it packs them back and saves.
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
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import taltelin.breathing.prana.meditate.classes.MTrainDone
import taltelin.breathing.prana.meditate.classes.ads.Ads
import taltelin.breathing.prana.meditate.databinding.ActivityMeditationEndBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.ate.DialogComments

class MeditationEnd : AppCompatActivity() {
    private lateinit var binding: ActivityMeditationEndBinding
    /**
     * A value of -1 marks a new session; only values above 0 load an existing record.
     */
    var trainId = -1
    var comment1 = ""
    var comment2 = ""
    private lateinit var mTrainingDone: MTrainDone
    private var adsShowWithNoDelay = false
    lateinit var ads : Ads

    companion object {
        private const val TR_ID = "TR_ID"

        fun start(activity: Activity, trainId: Int = -1) {
            val intent = Intent(activity, MeditationEnd::class.java)
            intent.putExtra(TR_ID, trainId)
            activity.startActivity(intent)
        }

        /**
         * Same as start, but also replaces the default transition with a slide-in from the right.
         */
        fun startSlide(activity: Activity, trainId: Int = -1) {
            val intent = Intent(activity, MeditationEnd::class.java)
            intent.putExtra(TR_ID, trainId)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    private fun finishMe() {
        // Both comments are stored as "first|second"; a blank pair is saved as empty
        var comment1: String = comment1.replace("|", " ")
        // Pipes typed by the user become spaces, so the split in onCreate always yields exactly
        // two parts.
        var comment2: String = comment2.replace("|", " ")
        // An empty side becomes " ", so comment1 "" and comment2 "calm" are saved as " |calm".
        if (comment1 == "") comment1 = " "
        if (comment2 == "") comment2 = " "
        mTrainingDone.comments = "$comment1|$comment2"
        if (mTrainingDone.comments == " | ") mTrainingDone.comments = ""
        mTrainingDone.save()
        // The ad is shown before this activity closes.
        ads.show(adsShowWithNoDelay)

        // An existing record closes with a slide-back animation, and a new one closes through the
        // shared-element transition.
        if (trainId > 0) {
            finish()
            overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
        }
        else supportFinishAfterTransition()

    }

    /**
     * The back button goes through finishMe, so mood and comments are saved on every exit path.
     */
    override fun onBackPressed() {
        finishMe()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Before Android R, the legacy flags let the layout draw behind the status bar. From R on,
        // WindowCompat below does this instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) @Suppress("DEPRECATION") window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        binding = ActivityMeditationEndBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(this.window, false)
            binding.root.windowInsetsController?.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        }
        supportActionBar?.hide()
        title = ""
        // If the extras exist but lack TR_ID, getInt returns 0, which also takes the new-record
        // branch.
        trainId = intent.extras?.getInt(TR_ID) ?: -1
        if (trainId > 0) {
            mTrainingDone = MTrainDone(this, trainId)
            binding.ameCongrat.visibility = View.GONE
        }
        else {
            adsShowWithNoDelay = true
            mTrainingDone = MTrainDone(this)

        }

        binding.ameMood1.setOnClickListener { setHardClicker(1) }
        binding.ameMood2.setOnClickListener { setHardClicker(2) }
        binding.ameMood3.setOnClickListener { setHardClicker(3) }
        // Applies the stored mood to the icons. A mood outside 1 to 3 leaves all three shown as
        // unselected.
        setHardClicker(mTrainingDone.mood)

        binding.ameDate.text = MUtils.getDateLine(mTrainingDone.mdate, MUtils.DateType.SHOW_TIME)
        binding.ameBack.setOnClickListener { finishMe() }
        // This reverses the packing in finishMe, and a side stored as " " maps back to "". Without
        // a pipe, both fields keep "" and show the hint text.
        if (mTrainingDone.comments.contains("|")) {
            val comms = mTrainingDone.comments.split("|")
            comment1 = if (comms[0] == " ") "" else comms[0]
            comment2 = if (comms[1] == " ") "" else comms[1]
            setCommentText(binding.ameComment1, comment1, getString(R.string.amdComment))
            setCommentText(binding.ameComment2, comment2, getString(R.string.amdComment))
        } else {
            setCommentText(binding.ameComment1, comment1, getString(R.string.amdComment))
            setCommentText(binding.ameComment2, comment2, getString(R.string.amdComment))
        }
        // The dialog callback only updates the field and its label. Nothing is saved until
        // finishMe.
        binding.ameCommentL1.setOnClickListener {
            DialogComments(this, object : DialogComments.UpdateDialogComments {
                override fun update(text: String) {
                    comment1 = text
                    setCommentText(binding.ameComment1, comment1, getString(R.string.amdComment))
                }

            }, comment1, getString(R.string.amdComment), getString(R.string.ameComment1T))
        }
        binding.ameCommentL2.setOnClickListener {
            DialogComments(this, object : DialogComments.UpdateDialogComments {
                override fun update(text: String) {
                    comment2 = text
                    setCommentText(binding.ameComment2, comment2, getString(R.string.amdComment))
                }

            }, comment2, getString(R.string.amdComment), getString(R.string.ameCommentT))
        }

        // Ads is created last. finishMe needs it, so it must be initialised before any exit.
        ads = Ads(this)
    }

    /**
     * Stores the mood, then highlights the chosen entry with its full icon, colorBody and bold
     * text. The other entries get the outlined icon, colorBody2 and normal weight.
     */
    private fun setHardClicker(v: Int) {
        mTrainingDone.mood = v
        binding.ameMood1.setImageResource(if (v == 1) R.drawable.mood1 else R.drawable.mood1o)
        binding.ameMood2.setImageResource(if (v == 2) R.drawable.mood2 else R.drawable.mood2o)
        binding.ameMood3.setImageResource(if (v == 3) R.drawable.mood3 else R.drawable.mood3o)
        binding.ameMood1T.setTextColor(
            ContextCompat.getColor(
                this,
                if (v == 1) R.color.colorBody else R.color.colorBody2
            )
        )
        binding.ameMood2T.setTextColor(
            ContextCompat.getColor(
                this,
                if (v == 2) R.color.colorBody else R.color.colorBody2
            )
        )
        binding.ameMood3T.setTextColor(
            ContextCompat.getColor(
                this,
                if (v == 3) R.color.colorBody else R.color.colorBody2
            )
        )
        binding.ameMood1T.setTypeface(null, if (v == 1) Typeface.BOLD else 0)
        binding.ameMood2T.setTypeface(null, if (v == 2) Typeface.BOLD else 0)
        binding.ameMood3T.setTypeface(null, if (v == 3) Typeface.BOLD else 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ripple runs only for a new session, matching onStart.
        if (trainId == -1) binding.ameRBG.stopRippleAnimation()
    }

    override fun onStart() {
        super.onStart()
        if (trainId == -1) binding.ameRBG.startRippleAnimation()
    }
    override fun onStop() {
        super.onStop()
        if (trainId == -1) binding.ameRBG.stopRippleAnimation()
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context through LocaleHelper before the activity uses it.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * Empty text shows the given placeholder in colorHint. Any other text is shown in
     * colorSubTitle.
     */
    fun setCommentText(view: TextView, text: String, textEmpty: String) {
        if (text == "") {
            view.text = textEmpty
            view.setTextColor(ContextCompat.getColor(this, R.color.colorHint))
        } else {
            view.text = text
            view.setTextColor(ContextCompat.getColor(this, R.color.colorSubTitle))
        }

    }

}
