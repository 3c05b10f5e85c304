/*
 * Writes a cycle-sound choice from the music selection dialog into the activity's sound profile,
 * then shows that sound's name and circle-cropped icon in the phase views. Requests to load assets
 * go straight to the activity.
 */
package taltelin.breathing.prana.meditate

import com.bumptech.glide.Glide
import taltelin.breathing.prana.meditate.ui.music.DialogSelectMusic
import taltelin.breathing.prana.meditate.ui.music.MMusicBase

class SoundsEditCycleSelectListener(private val activity: SoundsEditActivity) : DialogSelectMusic.UpdateDialogSelectMusic {
    override fun requestAssetsLoad() {
        activity.requestAssetsLoad()
    }

    override fun update(music: Int) {
        // The profile is set first, so both lookups below read the new id.
        activity.mSoundsProfile.musicCycleId = music
        activity.binding.aspPhaseName.text = MMusicBase(activity, 1).getName(activity.mSoundsProfile.musicCycleId)
        Glide.with(activity)
            .load(MMusicBase(activity, 1).getIcon(activity.mSoundsProfile.musicCycleId))
            .circleCrop()
            .into(activity.binding.aspPhaseImage)
    }
}
