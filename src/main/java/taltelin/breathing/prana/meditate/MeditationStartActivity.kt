/*
 * Shows a summary screen for one meditation program and lets the user start it, edit it or close
 * it. The program is loaded by the id passed in the launching intent. onCreate builds the manager
 * and wires the buttons. onStart fills the views every time the screen becomes visible, and first
 * reloads the manager only if an editor was opened, closing the screen if the program was deleted
 * there.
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
import com.bumptech.glide.Glide
import taltelin.breathing.prana.meditate.classes.MTrainDone
import taltelin.breathing.prana.meditate.classes.meditation.MMeditationManager
import taltelin.breathing.prana.meditate.databinding.ActivityMeditationStartBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class MeditationStartActivity : AppCompatActivity() {
    /**
     * Set by either edit button and cleared in onStart, so the reload happens once per edit visit.
     */
    private var needUpdateData: Boolean = false //do we need to reupdate data on return ?
    private lateinit var mTrainingManager: MMeditationManager
    private lateinit var binding: ActivityMeditationStartBinding

    /**
     * Routes back presses through the overridden finish, so they get the same close transition as
     * the close button.
     */
    private fun goBack() {
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }


    private fun setData() {
        binding.amsName.text = mTrainingManager.name
        Glide.with(this)
            .load(MPrograms.getIcon(this, mTrainingManager.imageId))
            .into(binding.amsHeader)
        binding.amsCircles.text = mTrainingManager.meditationTypeName
        binding.amsTime.text =
            MUtils.getTimeWriteNamedShort(this, mTrainingManager.length)

        // A count of zero uses its own string instead of formatting the number into the
        // "completed" text.
        val trainCompletedCnt = MTrainDone.getTrainCompletedCnt(this, mTrainingManager.id)
        binding.amsCompletedCnt.text =
            if (trainCompletedCnt == 0) getString(R.string.ammsCompletedCntNo)
            else String.format(
                getString(R.string.ammsCompletedCntYes),
                trainCompletedCnt
            )
        // The type picks the extra parameter row: 0 hides it, 1 shows the circle count, 2 shows
        // the interval as a time, and 3 shows how many personal intervals there are.
        when(mTrainingManager.meditationType){
            0 -> binding.amsParamsL.visibility = View.GONE
            1->{
                binding.amsParamsL.visibility = View.VISIBLE
                binding.amsMedParamT.text = getString(R.string.amecType1L)
                binding.amsMedParam.text = mTrainingManager.typeCircles.toString()
            }
            2->{
                binding.amsParamsL.visibility = View.VISIBLE
                binding.amsMedParamT.text = getString(R.string.amecType2L)
                binding.amsMedParam.text = MUtils.getTimeWriteNamedShort(this, mTrainingManager.typeIntervals)
            }
            3->{
                binding.amsParamsL.visibility = View.VISIBLE
                binding.amsMedParamT.text = getString(R.string.amecType3L)
                binding.amsMedParam.text = mTrainingManager.typePersonalIntervals.size.toString()
            }
        }
    }

    /**
     * Wraps the base context before it is attached, so every resource lookup uses the context that
     * LocaleHelper returns.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * Every close made through this method, from the back press, the close button or home, runs
     * the close transition after finishing.
     */
    override fun finish() {
        super.finish()
        MUtils.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeditationStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MUtils.enableTransparentEdgeToEdge(this)
        title = ""
        binding.amsClose.setOnClickListener {
            finish()
        }
        // Without a TRAINING_ID extra the manager is built for id 1.
        mTrainingManager =
            MMeditationManager(this, intent?.extras?.getInt(TRAINING_ID) ?: 1)
        binding.amsStart.setOnClickListener {
            // Calling super.finish bypasses the override above, so this screen closes without
            // overrideClose before the meditation opens.
            super.finish()
            MeditationActivity.start(this, mTrainingManager.id)
        }
        binding.amsEdit.setOnClickListener {
            // Set before the editor opens so that onStart, on return, reloads the program instead
            // of showing stale values.
            needUpdateData = true
            MeditationEditActivity.startTransition(
                this,
                mTrainingManager.id,
                binding.amsHeader,
                binding.amsName
            )
        }
        binding.amsEdit2.setOnClickListener {
            needUpdateData = true
            MeditationEditActivity.startTransition(
                this,
                mTrainingManager.id,
                binding.amsHeader,
                binding.amsName
            )
        }
        goBack()
    }

    /**
     * Returns true without inflating any items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        if (needUpdateData) {
            needUpdateData = false
            // The reload must come before the deleted check. finish only schedules closing, so
            // setData below still runs on the reloaded data.
            mTrainingManager.getData()
            if(mTrainingManager.deleted)
                finish()
        }
        setData()
    }

    companion object {
        private const val TRAINING_ID = "TRAINING_ID"
        /**
         * Passes the program id as the extra that onCreate reads, then applies the opening
         * transition on the calling activity.
         */
        fun start(activity: Activity, trainId: Int) {
            val intent = Intent(activity, MeditationStartActivity::class.java)
            intent.putExtra(TRAINING_ID, trainId)
            activity.startActivity(intent)
            MUtils.overrideOpen(activity)
        }
    }
}
