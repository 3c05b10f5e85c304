/*
 * Writes a metronome-sound choice from the music selection dialog into the activity's sound
 * profile, then shows that sound's name and circle-cropped icon in the metronome views. Requests
 * to load assets go straight to the activity.
 */
package taltelin.breathing.prana.meditate

import com.bumptech.glide.Glide
import taltelin.breathing.prana.meditate.ui.music.DialogSelectMusic
import taltelin.breathing.prana.meditate.ui.music.MMusicBase

class SoundsEditMetroSelectListener(private val activity: SoundsEditActivity) : DialogSelectMusic.UpdateDialogSelectMusic {
    override fun requestAssetsLoad() {
        activity.requestAssetsLoad()
    }

    override fun update(music: Int) {
        // The profile is set first, so both lookups below read the new id.
        activity.mSoundsProfile.musicMetroId = music
        activity.binding.aspMetronomeName.text = MMusicBase(activity, 2).getName(activity.mSoundsProfile.musicMetroId)
        Glide.with(activity)
            .load(MMusicBase(activity, 2).getIcon(activity.mSoundsProfile.musicMetroId))
            .circleCrop()
            .into(activity.binding.aspMetronomeImage)
    }
}
