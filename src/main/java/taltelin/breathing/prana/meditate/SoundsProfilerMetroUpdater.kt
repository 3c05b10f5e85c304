/*
 * Takes a music id picked in the music selection dialog and saves it as the profile's metronome
 * id. It then shows that entry's name and circle-cropped icon in the profiler's metronome row,
 * with both looked up through MMusicBase using argument 2.
 */
package taltelin.breathing.prana.meditate

import com.bumptech.glide.Glide
import taltelin.breathing.prana.meditate.ui.music.DialogSelectMusic
import taltelin.breathing.prana.meditate.ui.music.MMusicBase

class SoundsProfilerMetroUpdater(private val profiler: SoundsProfiler): DialogSelectMusic.UpdateDialogSelectMusic{
    override fun update(value: Int) {
        profiler.mSoundsProfile.musicMetroId = value
        profiler.binding.aspMetronomeName.text = MMusicBase(profiler, 2)
            .getName(profiler.mSoundsProfile.musicMetroId)
        Glide.with(profiler).load(
            MMusicBase(profiler, 2)
                .getIcon(profiler.mSoundsProfile.musicMetroId)
        )
            .circleCrop()
            .into(profiler.binding.aspMetronomeImage)
    }
}
