/*
 * These are the defaults MSoundsProfile starts from and resets to, and the values it compares
 * against when deciding to save an empty profile string.
 */
package taltelin.breathing.prana.meditate.ui.music

object MSoundsProfileBase {
    const val musicBgId = 0
    const val musicBgVolume = 0.5f
    const val musicBgOn = true
    const val musicCycleId = 0
    const val musicCycleVolume = 0.5f
    const val musicCycleOn = true
    const val musicMetroId = 0
    const val musicMetroVolume = 0.5f
    const val musicMetroFreq = 1
    const val musicMetroOn = false
    const val musicTtsOn = true
}
