/*
 * Builds and at once shows a bottom-sheet dialog when the class is constructed, forcing the sheet
 * fully open. The save button closes the sheet and then calls the listener's update; the close
 * button only dismisses. Showing is skipped unless the hosting activity is neither finishing nor
 * destroyed and is at least started. A BadTokenException from show is caught, so construction does
 * not crash.
 */
package taltelin.breathing.prana.meditate.classes.money

import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.databinding.DialogProObtainedBinding
import taltelin.breathing.prana.meditate.helpers.MParameters

class DialogProObtained(val context: AppCompatActivity, listener: DialogProObtainedListener) {
    init {
        val binding = DialogProObtainedBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        // The picture is chosen by MParameters.getSex for this context, between nd_m and nd_w.
        Glide.with(binding.dpoI).load(if (MParameters.getSex(context)) R.drawable.nd_m else R.drawable.nd_w).into(binding.dpoI)
        binding.dpoClose.setOnClickListener { dialog.dismiss() }
        binding.dpoSave.setOnClickListener {
            dialog.dismiss()
            listener.update()
        }
        // skipCollapsed makes a downward drag dismiss the sheet instead of stopping at a collapsed
        // height. If the sheet container cannot be found, the default behavior is kept.
        dialog.setOnShowListener {
            val bottomSheet: FrameLayout =
                dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                    ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        if (!context.isFinishing && !context.isDestroyed && context.lifecycle.currentState.isAtLeast(
                Lifecycle.State.STARTED
            )
        )
            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
            }
    }

    interface DialogProObtainedListener {
        fun update()
    }

}
