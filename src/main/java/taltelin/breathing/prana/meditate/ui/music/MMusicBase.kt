/*
 * Describes one sound category chosen by TYPE_BR: how many entries it has, which are locked, and
 * each entry's name, icon and sound. Positions 0 to 2 play bundled raw resources. Later positions
 * look up a file in the asset pack through MAssetManager.getMusicById and fall back to the
 * category's first bundled sound when the file is missing. Pro status is read once, in the
 * constructor.
 */
package taltelin.breathing.prana.meditate.ui.music

import android.content.Context
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.money.Money

class MMusicBase(val context: Context, private val TYPE_BR : Int) {
    /**
     * Read only at construction, so a later change in pro status needs a new instance.
     */
    private val hasPro = Money.isProEnabled(context)
    private val BG_CNT = 20
    private val CYCLE_CNT = 15
    private val METR_CNT = 15

    /**
     * Any TYPE_BR other than 0, 1 or 2 has a count of 0.
     */
    fun getCnt() =
        when (TYPE_BR){
            0 -> BG_CNT
            1 -> CYCLE_CNT
            2 -> METR_CNT
            else->0
    }

    /**
     * Position 0 always maps to a bundled raw resource, so this resId is always set.
     */
    val defaultResId get() = getSound(0).resId

    /**
     * Without pro, positions 3 and above are locked in every category. These are exactly the
     * positions that come from the asset pack.
     */
    fun isLocked(pos: Int): Boolean {
        return when (TYPE_BR) {
            0 -> !hasPro && pos >= 3
            1 -> !hasPro && pos >= 3
            2 -> !hasPro && pos >= 3
            else -> false
        }
    }
    /**
     * Any TYPE_BR other than 0 or 1 is served as metronome sounds, even though getCnt returns 0
     * for it.
     */
    fun getSound(pos: Int) =
        when (TYPE_BR){
            0 -> getBGSound(pos)
            1 -> getCycleSound(pos)
            else -> getMetroSound(pos)
        }
    fun getIcon(pos: Int) =
        when (TYPE_BR){
            0 -> getBGIcon(pos)
            1 -> getCycleIcon(pos)
            else -> getMetroIcon(pos)
        }
    /**
     * Indexes the string array directly, so pos must lie within the array.
     */
    fun getName(pos: Int) =
        when (TYPE_BR){
            0 -> context.resources.getStringArray(R.array.musicBgNames)[pos]
            1 -> context.resources.getStringArray(R.array.musicCycleNames)[pos]
            else -> context.resources.getStringArray(R.array.musicMetroNames)[pos]
        }
    /**
     * Metronome and cycle entries share one icon each, whatever the position.
     */
    private fun getMetroIcon(pos: Int) = R.drawable.metro_bg
    private fun getCycleIcon(pos: Int) = R.drawable.phase_bg
    /**
     * Positions 0 to 18 map to icons 01 to 19; any other position, including 19, gets icon 20.
     */
    private fun getBGIcon(pos: Int) =
        when (pos) {
            0 -> R.drawable.music_bg_01
            1 -> R.drawable.music_bg_02
            2 -> R.drawable.music_bg_03
            3 -> R.drawable.music_bg_04
            4 -> R.drawable.music_bg_05
            5 -> R.drawable.music_bg_06
            6 -> R.drawable.music_bg_07
            7 -> R.drawable.music_bg_08
            8 -> R.drawable.music_bg_09
            9 -> R.drawable.music_bg_10
            10 -> R.drawable.music_bg_11
            11 -> R.drawable.music_bg_12
            12 -> R.drawable.music_bg_13
            13 -> R.drawable.music_bg_14
            14 -> R.drawable.music_bg_15
            15 -> R.drawable.music_bg_16
            16 -> R.drawable.music_bg_17
            17 -> R.drawable.music_bg_18
            18 -> R.drawable.music_bg_19
            else -> R.drawable.music_bg_20
        }

    /**
     * Position 3 asks for file metro_04.aac. When that file is missing, the first bundled
     * metronome sound plays instead of an error.
     */
    private fun getMetroSound(pos: Int) =
        when (pos) {
            0 -> MMusicData(R.raw.metro_01)
            1 -> MMusicData(R.raw.metro_02)
            2 -> MMusicData(R.raw.metro_03)
            else -> {
                val byId =
                    MAssetManager.getMusicById(context, 2, pos)
                if (byId == ""){
                    MMusicData(R.raw.metro_01)
                } else {
                    MMusicData(byId)
                }
            }
        }

    private fun getCycleSound(pos: Int) =
        when (pos) {
            0 -> MMusicData(R.raw.phase_01)
            1 -> MMusicData(R.raw.phase_02)
            2 -> MMusicData(R.raw.phase_03)
            else -> {
                val byId =
                    MAssetManager.getMusicById(context, 1, pos)
                if (byId == ""){
                    MMusicData(R.raw.phase_01)
                } else {
                    MMusicData(byId)
                }
            }
        }

    /**
     * If the pack is absent, every position from 3 up plays bg_01, the same sound as position 0.
     */
    private fun getBGSound(pos: Int) =
        when (pos) {
            0 -> MMusicData(R.raw.bg_01)
            1 -> MMusicData(R.raw.bg_02)
            2 -> MMusicData(R.raw.bg_03)
            else -> {
                val byId =
                    MAssetManager.getMusicById(context, 0, pos)
                if (byId == ""){
                    MMusicData(R.raw.bg_01)
                } else {
                    MMusicData(byId)
                }
            }
        }

}
