/*
 * Holds one profile's sound settings: background, cycle and metronome each have an id, a volume
 * and an on flag, the metronome also has a frequency, and there is a tts flag. Construction first
 * takes every default from MSoundsProfileBase, then parses the space-separated profile string over
 * them. prepareMusicProfile writes the fields back in the same format, or returns an empty string
 * when nothing differs from the defaults.
 */
package taltelin.breathing.prana.meditate.ui.music

import android.content.Context

class MSoundsProfile(val context: Context, private val profile: String) {
    var musicBgId = MSoundsProfileBase.musicBgId
    var musicBgVolume = MSoundsProfileBase.musicBgVolume
    var musicBgOn = MSoundsProfileBase.musicBgOn
    var musicCycleId = MSoundsProfileBase.musicCycleId
    var musicCycleVolume = MSoundsProfileBase.musicCycleVolume
    var musicCycleOn = MSoundsProfileBase.musicCycleOn
    var musicMetroId = MSoundsProfileBase.musicMetroId
    var musicMetroVolume = MSoundsProfileBase.musicMetroVolume
    var musicMetroFreq = MSoundsProfileBase.musicMetroFreq
    var musicMetroOn = MSoundsProfileBase.musicMetroOn
    var musicTtsOn = MSoundsProfileBase.musicTtsOn

    /**
     * This runs after the property initializers above, so parsing overwrites defaults that are
     * already set, and any field the string omits keeps its default.
     */
    init {
        getMusicProfile()
    }

    private fun checkIfMatchesGeneralProfile(): Boolean {
        return musicBgId == MSoundsProfileBase.musicBgId &&
                musicBgVolume == MSoundsProfileBase.musicBgVolume &&
                musicBgOn == MSoundsProfileBase.musicBgOn &&
                musicCycleId == MSoundsProfileBase.musicCycleId &&
                musicCycleVolume == MSoundsProfileBase.musicCycleVolume &&
                musicCycleOn == MSoundsProfileBase.musicCycleOn &&
                musicMetroId == MSoundsProfileBase.musicMetroId &&
                musicMetroVolume == MSoundsProfileBase.musicMetroVolume &&
                musicMetroFreq == MSoundsProfileBase.musicMetroFreq &&
                musicMetroOn == MSoundsProfileBase.musicMetroOn &&
                musicTtsOn == MSoundsProfileBase.musicTtsOn
    }

    /**
     * Each read builds a new MMusicBase with type 0, 1 or 2 (background, cycle, metronome) and
     * looks up the current id, so an id change shows on the next read.
     */
    val bgSound: MMusicData
        get() = MMusicBase(context, 0).getSound(musicBgId)

    val circleSound: MMusicData
        get() = MMusicBase(context, 1).getSound(musicCycleId)

    val metronomeSound: MMusicData
        get() = MMusicBase(context, 2).getSound(musicMetroId)

    private fun getMusicProfile() {
        // An empty string keeps all defaults. Tokens are matched by substring in this order, so
        // one containing both "bg" and "cycle" goes to setBg, and a token matching none is
        // ignored.
        if (profile != "") {
            profile.split(" ").forEach {
                when {
                    it.contains("bg") -> setBg(it)
                    it.contains("cycle") -> setCycle(it)
                    it.contains("metro") -> setMetro(it)
                    it.contains("tts") -> setTts(it)
                }
            }
        }

    }

    private fun setBg(item: String) {
        // The token needs exactly four colon parts, for example "bg:3:0.7:1" gives id 3, volume
        // 0.7, on, and any other count changes nothing. A bad id falls back to 0 and a bad volume
        // to 0.5. The flag is on when the part is 1 or unreadable, because ?: binds tighter than
        // ==.
        if (item.contains(":")) {
            val arr = item.split(":")
            if (arr.size == 4) {
                musicBgId = arr[1].toIntOrNull() ?: 0
                musicBgVolume = arr[2].toFloatOrNull() ?: 0.5f
                musicBgOn = (arr[3].toIntOrNull() ?: 1 == 1)
            }
        }
    }

    private fun setCycle(item: String) {
        if (item.contains(":")) {
            val arr = item.split(":")
            if (arr.size == 4) {
                musicCycleId = arr[1].toIntOrNull() ?: 0
                musicCycleVolume = arr[2].toFloatOrNull() ?: 0.5f
                musicCycleOn = (arr[3].toIntOrNull() ?: 1 == 1)
            }
        }
    }

    private fun setMetro(item: String) {
        if (item.contains(":")) {
            val arr = item.split(":")
            // The token needs five parts, with frequency fourth: "metro:2:0.5:4:0" gives id 2,
            // volume 0.5, frequency 4, off. Here an unreadable flag means off, unlike bg and
            // cycle.
            if (arr.size == 5) {
                musicMetroId = arr[1].toIntOrNull() ?: 0
                musicMetroVolume = arr[2].toFloatOrNull() ?: 0.5f
                musicMetroFreq = arr[3].toIntOrNull() ?: 1
                musicMetroOn = (arr[4].toIntOrNull() ?: 0 == 1)
            }
        }
    }

    private fun setTts(item: String) {
        if (item.contains(":")) {
            val arr = item.split(":")
            // "tts:0" turns it off, and an unreadable value counts as on.
            if (arr.size == 2) musicTtsOn = arr[1].toIntOrNull() ?: 1 == 1
        }
    }

    fun prepareMusicProfile(): String {
        if (checkIfMatchesGeneralProfile()) return ""
        // Volumes are rounded to one decimal in the default locale, which may write "0,5". The
        // final replace makes that "0.5" so toFloatOrNull can read it back, for example
        // "bg:0:0.5:1 cycle:0:0.5:1 metro:0:0.5:1:1 tts:1".
        return ("bg:${musicBgId}:${
            String.format("%.1f", musicBgVolume)
        }:${(if (musicBgOn) 1 else 0)} ")
            .plus("cycle:${musicCycleId}:${
                String.format("%.1f", musicCycleVolume)
            }:${(if (musicCycleOn) 1 else 0)} ")
            .plus(
                "metro:${musicMetroId}:${
                    String.format("%.1f", musicMetroVolume)
                }:${musicMetroFreq}:${(if (musicMetroOn) 1 else 0)} "
            )
            .plus("tts:${(if (!musicTtsOn) 0 else 1)}").replace(",", ".")
    }

    /**
     * After this, prepareMusicProfile returns an empty string.
     */
    fun reset() {
        musicBgId = MSoundsProfileBase.musicBgId
        musicBgVolume = MSoundsProfileBase.musicBgVolume
        musicBgOn = MSoundsProfileBase.musicBgOn
        musicCycleId = MSoundsProfileBase.musicCycleId
        musicCycleVolume = MSoundsProfileBase.musicCycleVolume
        musicCycleOn = MSoundsProfileBase.musicCycleOn
        musicMetroId = MSoundsProfileBase.musicMetroId
        musicMetroVolume = MSoundsProfileBase.musicMetroVolume
        musicMetroFreq = MSoundsProfileBase.musicMetroFreq
        musicMetroOn = MSoundsProfileBase.musicMetroOn
        musicTtsOn = MSoundsProfileBase.musicTtsOn
    }
}
