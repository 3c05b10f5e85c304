/*
 * Opens a bottom sheet of five switches that edit the sound settings held in an MSounds instance,
 * and shows it as soon as the class is constructed. Each switch writes straight into mSounds when
 * it toggles. Each row label toggles its switch, so the same listener runs. However the sheet
 * closes, the dismiss listener calls update, so the caller can react to values that are already
 * changed.
 */
package taltelin.breathing.prana.meditate.classes.training

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.DialogTrainSoundsBinding

class DialogTrainSounds(val context: Context, mSounds: MSounds, listener: DialogTrainSoundsListener) {
    public interface DialogTrainSoundsListener {
        fun update()
    }

    init {
        val binding = DialogTrainSoundsBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        // Switches get their starting state before any change listener is attached, so this setup
        // writes nothing back into mSounds.
        binding.dtsBGS.isChecked = mSounds.mSoundsProfile.musicBgOn
        binding.dtsBGPhS.isChecked = mSounds.mSoundsProfile.musicCycleOn
        binding.dtsBGMS.isChecked = mSounds.mSoundsProfile.musicMetroOn
        binding.dtsTTSS.isChecked = mSounds.mSoundsProfile.musicTtsOn
        binding.dtsOtherS.isChecked = mSounds.useOtherSounds
        binding.dtsBGS.setOnCheckedChangeListener { _, isChecked ->
            mSounds.mSoundsProfile.musicBgOn = isChecked
        }
        // Tapping the row flips the switch, which fires the switch's own listener; the row itself
        // never writes to mSounds.
        binding.dtsBGT.setOnClickListener {
            binding.dtsBGS.isChecked = !binding.dtsBGS.isChecked
        }
        binding.dtsBGPhS.setOnCheckedChangeListener { _, isChecked ->
            mSounds.mSoundsProfile.musicCycleOn = isChecked
        }
        binding.dtsBGPh.setOnClickListener {
            binding.dtsBGPhS.isChecked = !binding.dtsBGPhS.isChecked
        }
        binding.dtsBGMS.setOnCheckedChangeListener { _, isChecked ->
            mSounds.mSoundsProfile.musicMetroOn = isChecked
        }
        binding.dtsBGM.setOnClickListener {
            binding.dtsBGMS.isChecked = !binding.dtsBGMS.isChecked
        }
        binding.dtsTTSS.setOnCheckedChangeListener { _, isChecked ->
            mSounds.mSoundsProfile.musicTtsOn = isChecked
        }
        binding.dtsTTS.setOnClickListener {
            binding.dtsTTSS.isChecked = !binding.dtsTTSS.isChecked
        }
        binding.dtsOtherS.setOnCheckedChangeListener { _, isChecked ->
            mSounds.useOtherSounds = isChecked
        }
        binding.dtsOther.setOnClickListener {
            binding.dtsOtherS.isChecked = !binding.dtsOtherS.isChecked
        }
        // Save and Close both only dismiss. Edits were applied as the switches moved, so Close
        // does not undo them.
        binding.dtsSave.setOnClickListener {
            dialog.dismiss()
        }
        binding.dtsClose.setOnClickListener { dialog.dismiss() }
        // Runs on every dismissal, whichever button or gesture caused it.
        dialog.setOnDismissListener {
            listener.update()
        }
        // Opens the sheet fully when it is shown and skips the collapsed state, so a downward drag
        // hides it rather than stopping halfway.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from<View>(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
