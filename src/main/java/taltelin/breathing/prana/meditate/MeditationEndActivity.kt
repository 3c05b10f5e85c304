/*
 * Shows the post-session screen where the user picks a mood and writes two comments for a
 * meditation record, then saves them on leaving. The record is an MTrainDone, loaded by id when a
 * positive id arrives in the intent extras, otherwise created new; onCreate must build it before
 * any mood click or finishMe can run. Both comments stay in comment1 and comment2 while the screen
 * is open and are joined into one "|"-separated string only on exit. The back button and the
 * system back action both end in finishMe.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import taltelin.breathing.prana.meditate.classes.MTrainDone
import taltelin.breathing.prana.meditate.databinding.ActivityMeditationEndBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.rate.PreRate
import taltelin.breathing.prana.meditate.ui.ate.DialogComments

class MeditationEndActivity : AppCompatActivity() {
    internal lateinit var binding: ActivityMeditationEndBinding
    /**
     * Holds -1 unless start passed an id; the ripple calls below run only while it is exactly -1.
     */
    var trainId = -1
    var comment1 = ""
    var comment2 = ""
    private lateinit var mTrainingDone: MTrainDone
    private var adsShowWithNoDelay = false
    companion object{
        private const val TR_ID = "TR_ID"

        fun start(activity: Activity, trainId:Int = -1){
            val t = Intent(activity, MeditationEndActivity::class.java)
            t.putExtra(TR_ID, trainId)
            activity.startActivity(t)
            MUtils.overrideOpen(activity)
        }
    }
    /**
     * Pipes in user text become spaces so they cannot add a separator, and an empty comment
     * becomes " " so both slots survive a later split. Example: "calm" and "" give "calm| "; two
     * empty comments give " | ", which is stored as "". Only after saving does it flag
     * MainActivity to show an ad and close with the exit transition.
     */
    private fun finishMe() {
        var f1 = comment1.replace("|", " ")
        var f2 = comment2.replace("|", " ")
        if (f1 == "") f1 = " "
        if (f2 == "") f2 = " "
        mTrainingDone.comments = "$f1|$f2"
        if (mTrainingDone.comments == " | ") mTrainingDone.comments = ""
        mTrainingDone.save()
        MainActivity.needShowAdOnReturn = true
        super.finish()
        MUtils.overrideClose(this)
    }

    private fun goBack() {
        // The callback is tied to this activity's lifecycle and is registered once, from onCreate.
        onBackPressedDispatcher.addCallback(this) { finishMe() }
    }

    /**
     * Writes the mood to the record and highlights only the matching icon and label. Any value
     * outside 1 to 3 leaves all three unselected.
     */
    private fun setHardClicker(type: Int) {
        mTrainingDone.mood = type
        binding.ameMood1.setImageResource(if (type == 1) R.drawable.mood1 else R.drawable.mood1o)
        binding.ameMood2.setImageResource(if (type == 2) R.drawable.mood2 else R.drawable.mood2o)
        binding.ameMood3.setImageResource(if (type == 3) R.drawable.mood3 else R.drawable.mood3o)
        binding.ameMood1T.setTextColor(ContextCompat.getColor(this, if (type == 1) R.color.colorBody else R.color.colorBody2))
        binding.ameMood2T.setTextColor(ContextCompat.getColor(this, if (type == 2) R.color.colorBody else R.color.colorBody2))
        binding.ameMood3T.setTextColor(ContextCompat.getColor(this, if (type == 3) R.color.colorBody else R.color.colorBody2))
        binding.ameMood1T.setTypeface(null, if (type == 1) Typeface.BOLD else Typeface.NORMAL)
        binding.ameMood2T.setTypeface(null, if (type == 2) Typeface.BOLD else Typeface.NORMAL)
        binding.ameMood3T.setTypeface(null, if (type == 3) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeditationEndBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MUtils.enableTransparentEdgeToEdge(this)
        supportActionBar?.hide()
        title = ""
        PreRate.setRateTriggerEnabled(this)
        val bundle = intent.extras
        trainId = bundle?.getInt(TR_ID) ?: -1
        // A positive id edits an existing record, so the congratulation view is hidden.
        if (trainId > 0) {
            mTrainingDone = MTrainDone(this, trainId)
            binding.ameCongrat.visibility = View.GONE
        } else {
            adsShowWithNoDelay = true
            mTrainingDone = MTrainDone(this)
        }

        binding.ameMood1.setOnClickListener { setHardClicker(1) }
        binding.ameMood2.setOnClickListener { setHardClicker(2) }
        binding.ameMood3.setOnClickListener { setHardClicker(3) }
        setHardClicker(mTrainingDone.mood)
        binding.ameDate.text = MUtils.getDateLine(mTrainingDone.mdate, MUtils.DateType.SHOW_TIME)
        binding.ameBack.setOnClickListener { finishMe() }
        val comments = mTrainingDone.comments
        // Example: stored "calm| " splits into ["calm", " "], giving comment1 "calm" and comment2
        // "". Without a "|" the stored text is not read, and both fields show the hint.
        if ((comments ?: "").contains("|")) {
            val f = (comments ?: "").split("|")
            comment1 = if (f[0] == " ") "" else f[0]
            comment2 = if (f.size < 2 || f[1] == " ") "" else f[1]
            setCommentText(binding.ameComment1, comment1, getString(R.string.amdComment))
            setCommentText(binding.ameComment2, comment2, getString(R.string.amdComment))
        } else {
            setCommentText(binding.ameComment1, comment1, getString(R.string.amdComment))
            setCommentText(binding.ameComment2, comment2, getString(R.string.amdComment))
        }
        // The dialog receives the current comment, the hint and a title. Its update callback
        // writes the new text back so finishMe saves it.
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
        goBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ripple runs only for a new record: it starts in onStart and stops in onStop and
        // onDestroy.
        if(trainId == -1)binding.ameRBG.stopRippleAnimation()
    }

    override fun onStart() {
        super.onStart()
        if(trainId == -1)binding.ameRBG.startRippleAnimation()
    }

    override fun onStop() {
        super.onStop()
        if(trainId == -1)binding.ameRBG.stopRippleAnimation()
    }

    /**
     * An empty text shows the placeholder in the hint color. Any other text is shown in the
     * subtitle color.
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
