/*
 * Lets the user set a difficulty level and choose whether, and how often, it rises automatically,
 * then writes those choices into the shared MTrainingManager on Save. The constructor reads
 * mDifficulty, which must be non-null, to fill in the switch, the period field and the level seek
 * bar. It then shows the sheet and keeps the labels in step as the switch and the bar change. The
 * bar position is always one above the stored level, so position 1 means level 0. Without the pro
 * state, the period field is hidden, a premium prompt appears in its place, and the saved period
 * is forced to 1.
 */
package taltelin.breathing.prana.meditate.ui.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.classes.training.MTrainingManager
import taltelin.breathing.prana.meditate.databinding.DialogDifficultyBinding

class DialogDifficulty(
    val context: Activity,
    mTrainingManager: MTrainingManager,
    listener: UpdateDialogDifficulty
) {

    init {
        val binding = DialogDifficultyBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)

        binding.ddlAutoS.isChecked = mTrainingManager.mDifficulty!!.improveDifficulty
        val proEnabled = Money.isProEnabled(context)
        // This visibility branch repeats the one in the switch listener, so change both together
        // or the first layout and the toggled layout will differ. For non-pro users the field is
        // INVISIBLE rather than GONE, so it keeps its space while the premium view shows.
        if (mTrainingManager.mDifficulty!!.improveDifficulty){
            if (proEnabled) {
                binding.ddlTimeE.visibility = View.VISIBLE
                binding.ddlPremium.visibility = View.GONE
            } else {
                binding.ddlTimeE.visibility = View.INVISIBLE
                binding.ddlPremium.visibility = View.VISIBLE
            }
            binding.ddlTime.visibility = View.VISIBLE
        } else {
            binding.ddlPremium.visibility = View.GONE
            binding.ddlTimeE.visibility = View.GONE
            binding.ddlTime.visibility = View.GONE
        }
        binding.ddlTimeE.setText(mTrainingManager.mDifficulty!!.improveDifficultyPeriod.toString())

        // With levels of 5 the bar runs from 1 to 6, which covers stored levels 0 to 5.
        binding.ddlLevels.max = mTrainingManager.mDifficulty!!.levels + 1f
        binding.ddlLevels.min = 1F

        binding.ddlAutoS.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                if (proEnabled) {
                    binding.ddlTimeE.visibility = View.VISIBLE
                    binding.ddlPremium.visibility = View.GONE
                } else {
                    binding.ddlTimeE.visibility = View.INVISIBLE
                    binding.ddlPremium.visibility = View.VISIBLE
                }
                binding.ddlTime.visibility = View.VISIBLE
            }
            else{
                binding.ddlPremium.visibility = View.GONE
                binding.ddlTimeE.visibility = View.GONE
                binding.ddlTime.visibility = View.GONE
            }
        }

        // For non-pro users the label gains a premium suffix in parentheses, and both the label
        // and the premium view open MoneyActivity.
        if (!proEnabled) {
            binding.ddlTime.text =  context.getString(R.string.ddlTime) + " (" +  context.getString(R.string.ddlTimePremium) + ")"
            binding.ddlTime.setOnClickListener { MoneyActivity.start(context, 7); }
            binding.ddlPremium.setOnClickListener { MoneyActivity.start(context, 7); }
        }

        binding.ddlLevels.customTickTexts(context.resources.getStringArray(R.array.difficultyTicks))
        binding.ddlLevels.setProgress(if (mTrainingManager.difficulty==0) 0f else (mTrainingManager.difficulty+1).toFloat()/(binding.ddlLevels.max))
        // A stored difficulty of 2 puts the thumb at 3; if that position would exceed max, the
        // progress set just above is left in place.
        val dl = (mTrainingManager.difficulty+1).toFloat()
        if (dl<=binding.ddlLevels.max)
            binding.ddlLevels.setProgress(dl)
        // Position 1 shows the level0 text with no increase note. A higher position shows the
        // position number and the manager's difficultyIncrease as a whole percentage, so 0.25
        // becomes 25.
        if (binding.ddlLevels.progress > 1) {
            binding.ddlStatusComment.text =
                String.format(context.getString(R.string.levelIncrease),  (mTrainingManager.difficultyIncrease*100).toInt())
            binding.ddlStatus.text = context.getString(R.string.level) + " " + binding.ddlLevels.progress
            binding.ddlStatusComment.visibility = View.VISIBLE
        }
        else{
            binding.ddlStatus.text = context.getString(R.string.level0)
            binding.ddlStatusComment.visibility = View.GONE
        }

        binding.ddlLevels.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.progress==1){
                    binding.ddlStatus.text = context.getString(R.string.level0)
                    binding.ddlStatusComment.visibility = View.GONE
                }
                else{
                    binding.ddlStatusComment.visibility = View.VISIBLE
                    binding.ddlStatus.text = context.getString(R.string.level) + " " + seekParams.progress
                    // While dragging, the percentage comes from element 4 of getCurrentDifficulty
                    // for the level under the thumb (position minus 1), not from
                    // difficultyIncrease, so the note previews the level being chosen.
                    val dif = mTrainingManager.mDifficulty!!.getCurrentDifficulty(seekParams.progress-1)[4]
                    binding.ddlStatusComment.text = String.format(context.getString(R.string.levelIncrease), (dif*100).toInt())
                }
            }
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
            }
        }

        binding.ddlClose.setOnClickListener { dialog.dismiss() }
        // The flag and the period go into mDifficulty before setDifficultyLevel and
        // setNewDifficulty, so those calls see the new values. The typed period is parsed only for
        // pro users. The listener runs after the manager is updated and before the sheet closes.
        binding.ddlSave.setOnClickListener {
            mTrainingManager.mDifficulty!!.improveDifficulty = binding.ddlAutoS.isChecked
            mTrainingManager.mDifficulty!!.improveDifficultyPeriod =  if (proEnabled) mTrainingManager.mDifficulty!!.getRepeatCountFromET(binding.ddlTimeE.text.toString()) else 1
            mTrainingManager.setDifficultyLevel(binding.ddlLevels.progress.toInt()-1)
            mTrainingManager.setNewDifficulty()
            listener.update()
            dialog.dismiss()
        }
        // The sheet opens fully expanded, and skipCollapsed lets a downward drag hide it without
        // stopping at the peek height.
        dialog.setOnShowListener { dialog1: DialogInterface? ->
            val bottomSheetDialog: BottomSheetDialog = dialog1 as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }


    /**
     * This is a plain interface rather than a fun interface, so Kotlin callers must pass an object
     * expression instead of a lambda.
     */
    interface UpdateDialogDifficulty {
        fun update()
    }
}
