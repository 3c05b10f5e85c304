/*
 * Shows the summary screen for one meditation program before it is run. A manager built from the
 * program id passed in the intent supplies the data, and the screen fills in the header image,
 * name, type, length, completion count and a type-specific parameter row, with start, edit and
 * close actions. Opening the editor sets a flag, so the next onStart reloads the manager's data
 * and closes the screen if the program was deleted. onStart then redraws every field through
 * setData. Slide animations are paired: one set on opening, the reverse set on each exit path.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import taltelin.breathing.prana.meditate.classes.MTrainDone
import taltelin.breathing.prana.meditate.classes.meditation.MMeditationManager
import taltelin.breathing.prana.meditate.databinding.ActivityMeditationStartBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class MeditationStart : AppCompatActivity() {
    private lateinit var binding: ActivityMeditationStartBinding
    /**
     * Set just before opening the editor, then read and cleared in onStart, so data is reloaded
     * only after an edit and not on every return to the screen.
     */
    private var needUpdateData = false
    private lateinit var mTrainingManager: MMeditationManager
    companion object {
        private const val TRAINING_ID = "TRAINING_ID"
        /**
         * Opens this screen for the given program id with a slide-in animation. onCreate reads the
         * id back from the same extra key.
         */
        fun start(activity: Activity, trainId: Int) {
            Intent(activity, MeditationStart::class.java).apply {
                putExtra(TRAINING_ID, trainId)
            }.also { activity.startActivity(it); activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new) }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These window settings come before super.onCreate and inflation so the layout draws under
        // a transparent status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor =Color.TRANSPARENT

        super.onCreate(savedInstanceState)
        binding = ActivityMeditationStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = ""
        binding.amsClose.setOnClickListener { finish() }
        // Uses program id 1 when the intent carries no extra bundle.
        mTrainingManager = MMeditationManager(this, intent.extras?.getInt(TRAINING_ID) ?: 1)
        binding.amsStart.setOnClickListener {
            // Close without the back transition before opening the meditation
            super.finish()
            Meditation.start(this, mTrainingManager.id)
        }
        binding.amsEdit.setOnClickListener {
            needUpdateData = true
            // Passes the header and name views so the editor can run a shared-element transition
            // from them.
            MeditationEdit.startTransition(this, mTrainingManager.id, binding.amsHeader, binding.amsName)
        }
        binding.amsEdit2.setOnClickListener {
            needUpdateData = true
            MeditationEdit.startTransition(this, mTrainingManager.id, binding.amsHeader, binding.amsName)
        }
    }

    override fun onStart() {
        super.onStart()
        if (needUpdateData) {
            needUpdateData = false
            mTrainingManager.getData()
            // If the program was deleted in the editor, finish is requested, but setData below
            // still runs once in this call.
            if (mTrainingManager.deleted) {
                finish()
            }
        }
        setData()
    }

    private fun setData() {
        binding.amsName.text = mTrainingManager.name
        Glide.with(this).load(MPrograms.getIcon(this, mTrainingManager.imageId)).into(binding.amsHeader)
        binding.amsCircles.text = mTrainingManager.meditationTypeName
        binding.amsTime.text =  MUtils.getTimeWriteNamedShort(this, mTrainingManager.length)
        val completedCnt =  MTrainDone.getTrainCompletedCnt(this, mTrainingManager.id)
        // A count of 0 picks the "none" string. Any other count is formatted into the second
        // string, so 3 fills its placeholder with 3.
        binding.amsCompletedCnt.text = if (completedCnt == 0) getString(R.string.ammsCompletedCntNo) else String.format(getString(R.string.ammsCompletedCntYes), completedCnt)
        // Type 0 hides the parameter row. Type 1 shows the circle count, type 2 shows the interval
        // length as time, and type 3 shows how many personal intervals there are. Any other value
        // leaves the row as it was.
        when(mTrainingManager.meditationType) {
            0 -> binding.amsParamsL.visibility = View.GONE
            1 -> {
                binding.amsParamsL.visibility = View.VISIBLE
                binding.amsMedParamT.text = getString(R.string.amecType1L)
                binding.amsMedParam.text =  mTrainingManager.typeCircles.toString()
            }
            2 -> {
                binding.amsParamsL.visibility = View.VISIBLE
                binding.amsMedParamT.text = getString(R.string.amecType2L)
                binding.amsMedParam.text =  MUtils.getTimeWriteNamedShort(this, mTrainingManager.typeIntervals)
            }
            3 -> {
                binding.amsParamsL.visibility = View.VISIBLE
                binding.amsMedParamT.text = getString(R.string.amecType3L)
                binding.amsMedParam.text =  mTrainingManager.typePersonalIntervals.size.toString()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The toolbar home button goes through finish, so the reverse slide animation plays.
            item.itemId == android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
