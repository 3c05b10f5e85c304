/*
 * Takes a music id picked in the music selection dialog and saves it as the profile's cycle id. It
 * then shows that entry's name and circle-cropped icon in the profiler's phase name and image
 * views, with both looked up through MMusicBase using argument 1.
 */
package taltelin.breathing.prana.meditate

import com.bumptech.glide.Glide
import taltelin.breathing.prana.meditate.ui.music.DialogSelectMusic
import taltelin.breathing.prana.meditate.ui.music.MMusicBase

class SoundsProfilerCycleUpdater(private val profiler: SoundsProfiler): DialogSelectMusic.UpdateDialogSelectMusic{
    override fun update(value: Int) {
        profiler.mSoundsProfile.musicCycleId = value
        profiler.binding.aspPhaseName.text = MMusicBase(profiler, 1)
            .getName(profiler.mSoundsProfile.musicCycleId)
        Glide.with(profiler).load(
            MMusicBase(profiler, 1)
                .getIcon(profiler.mSoundsProfile.musicCycleId)
        )
            .circleCrop()
            .into(profiler.binding.aspPhaseImage)
    }
}
