/*
 * Takes a music id picked in the music selection dialog and saves it as the profile's background
 * id. It then shows that entry's name and circle-cropped icon in the profiler's background row,
 * with both looked up through MMusicBase using argument 0.
 */
package taltelin.breathing.prana.meditate

import com.bumptech.glide.Glide
import taltelin.breathing.prana.meditate.ui.music.DialogSelectMusic
import taltelin.breathing.prana.meditate.ui.music.MMusicBase

class SoundsProfilerBgUpdater(private val profiler: SoundsProfiler): DialogSelectMusic.UpdateDialogSelectMusic{
    override fun update(value: Int) {
        profiler.mSoundsProfile.musicBgId = value
        profiler.binding.aspBgName.text = MMusicBase(profiler, 0)
            .getName(profiler.mSoundsProfile.musicBgId)
        Glide.with(profiler).load(
            MMusicBase(profiler, 0)
                .getIcon(profiler.mSoundsProfile.musicBgId)
        )
            .circleCrop()
            .into(profiler.binding.aspBgImage)
    }
}
