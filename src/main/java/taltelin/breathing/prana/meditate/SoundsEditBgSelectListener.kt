/*
 * Writes a background-sound choice from the music selection dialog into the activity's sound
 * profile, then shows that sound's name and circle-cropped icon. Requests to load assets go
 * straight to the activity.
 */
package taltelin.breathing.prana.meditate

import com.bumptech.glide.Glide
import taltelin.breathing.prana.meditate.ui.music.DialogSelectMusic
import taltelin.breathing.prana.meditate.ui.music.MMusicBase

class SoundsEditBgSelectListener(private val activity: SoundsEditActivity) : DialogSelectMusic.UpdateDialogSelectMusic {
    override fun requestAssetsLoad() {
        activity.requestAssetsLoad()
    }

    override fun update(music: Int) {
        // The profile is set first, so the name and icon lookups below read the new id.
        activity.mSoundsProfile.musicBgId = music
        activity.binding.aspBgName.text = MMusicBase(activity, 0).getName(activity.mSoundsProfile.musicBgId)
        Glide.with(activity)
            .load(MMusicBase(activity, 0).getIcon(activity.mSoundsProfile.musicBgId))
            .circleCrop()
            .into(activity.binding.aspBgImage)
    }
}
