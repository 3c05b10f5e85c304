/*
 * Builds one info page from resource arrays: its titles, texts and icons, sliced by infoId, plus a
 * background and text color for each item. The constructor fills every list through setData, and
 * the public properties expose them as read-only lists. Read state is kept in shared preferences
 * as a space-separated string of seven flags, one per page. setRead and the companion functions
 * share that string under getReadKey.
 */
package taltelin.breathing.prana.meditate.classes.info

import android.content.Context

import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.R.color.ifoC1
import taltelin.breathing.prana.meditate.R.color.ifoC1t
import taltelin.breathing.prana.meditate.R.color.ifoC2
import taltelin.breathing.prana.meditate.R.color.ifoC2t
import taltelin.breathing.prana.meditate.R.color.ifoC3
import taltelin.breathing.prana.meditate.R.color.ifoC3t
import taltelin.breathing.prana.meditate.R.color.ifoC4
import taltelin.breathing.prana.meditate.R.color.ifoC4t
import taltelin.breathing.prana.meditate.R.color.ifoC5
import taltelin.breathing.prana.meditate.R.color.ifoC5t
import taltelin.breathing.prana.meditate.R.color.ifoC6
import taltelin.breathing.prana.meditate.R.color.ifoC6t
import taltelin.breathing.prana.meditate.classes.money.Money

class MInfo(val context: Context, val infoId: Int) {
    private val titleList: MutableList<String> = mutableListOf()
    private val textList: MutableList<String> = mutableListOf()
    private val iconList: MutableList<Int> = mutableListOf()
    private val colorList: MutableList<Int> = mutableListOf()
    private val bgList: MutableList<Int> = mutableListOf()

    private var isReadSetted = false

    val titles: List<String> get() = titleList
    val texts: List<String> get() = textList
    val icons: List<Int> get() = iconList
    val colors: List<Int> get() = colorList
    val bgs: List<Int> get() = bgList
    /**
     * Pages 4 and above are locked unless pro is enabled. A locked page gets 180000 ms of
     * animation instead of 7000.
     */
    val isLocked:Boolean = !Money.isProEnabled(context) && infoId >= 4
    val animateTime:Long = if (isLocked) 180000 else 7000

    init {
        setData()
    }

    private fun setData() {
        // start and end indexes of each info page within the FAQ arrays
        var data = arrayOf(intArrayOf(0, 6), intArrayOf(6, 11), intArrayOf(11, 18), intArrayOf(18, 23), intArrayOf(23, 28), intArrayOf(28, 33), intArrayOf(33, 38))
        var startEnd = data[infoId]

        // subList excludes the end index, so each array needs at least 38 entries.
        titleList.addAll(context.resources.getStringArray(R.array.infoFaqSubTitle).toList().subList(startEnd[0], startEnd[1]))
        textList.addAll(context.resources.getStringArray(R.array.infoFaqText).toList().subList(startEnd[0], startEnd[1]))
        when (infoId) {
            0 -> {
                bgList.addAll(listOf(ifoC1, ifoC2, ifoC3, ifoC4, ifoC5, ifoC6))
                colorList.addAll(listOf(ifoC1t, ifoC2t, ifoC3t, ifoC4t, ifoC5t, ifoC6t))
            }
            1 -> {
                bgList.addAll(listOf(ifoC4, ifoC1, ifoC2, ifoC3, ifoC5))
                colorList.addAll(listOf(ifoC4t, ifoC1t, ifoC2t, ifoC3t, ifoC5t))
            }
            2 -> {
                bgList.addAll(listOf(ifoC2, ifoC2, ifoC2, ifoC2, ifoC2, ifoC2, ifoC2))
                colorList.addAll(listOf(ifoC2t, ifoC2t, ifoC2t, ifoC2t, ifoC2t, ifoC2t, ifoC2t))
            }
            3 -> {
                bgList.addAll(listOf(ifoC4, ifoC4, ifoC5, ifoC5, ifoC5))
                colorList.addAll(listOf(ifoC4t, ifoC4t, ifoC5t, ifoC5t, ifoC5t))
            }
            4 -> {
                bgList.addAll(listOf(ifoC3, ifoC3, ifoC3, ifoC3, ifoC3))
                colorList.addAll(listOf(ifoC3t, ifoC3t, ifoC3t, ifoC3t, ifoC3t))
            }
            5 -> {
                bgList.addAll(listOf(ifoC1, ifoC2, ifoC1, ifoC2, ifoC1))
                colorList.addAll(listOf(ifoC1t, ifoC2t, ifoC1t, ifoC2t, ifoC1t))
            }
            6 -> {
                bgList.addAll(listOf(ifoC6, ifoC6, ifoC6, ifoC6, ifoC6))
                colorList.addAll(listOf(ifoC6t, ifoC6t, ifoC6t, ifoC6t, ifoC6t))
            }
        }
        // Each index uses the same range as the titles. An entry that is not a resource gives 0,
        // and the TypedArray is recycled after the loop.
        val icArray = context.resources.obtainTypedArray(R.array.infoFaqIcons)
        for (a in startEnd[0] until startEnd[1]) iconList.add(icArray.getResourceId(a, 0))
        icArray.recycle()
    }

    /**
     * Writes at most once per instance. If the stored string does not split into exactly seven
     * values, nothing is saved. For example, "0 1 0 0 0 0 0" with infoId 3 becomes "0 1 0 1 0 0
     * 0".
     */
    fun setRead() {
        if (!isReadSetted) {
            isReadSetted = true
            val data = getReadData(context)
            if (data.size == 7) {
                data[infoId] = 1
                var stringToSave = ""
                for (d in data) {
                    if (stringToSave != "") stringToSave += " "
                    stringToSave += d.toInt()
                }
                context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                        .edit()
                        .putString(getReadKey, stringToSave)
                        .apply()
            }
        }
    }

    val size: Int get() = titles.size

    companion object {
        const val getReadKey:String ="getInfoReadData"

        /**
         * True once the flags add up to 5 or more, for example when five of the seven pages are
         * marked read.
         */
        fun isInfoDataRead(context: Context) = getReadData(context).sum() >= 5

        fun getReadData(context: Context): MutableList<Int> {
            var res = mutableListOf<Int>()
            val data = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                    .getString(getReadKey, "0 0 0 0 0 0 0") ?: "0 0 0 0 0 0 0"
            // A string with no space yields an empty list, so setRead saves nothing. Tokens that
            // are not numbers count as 0.
            if (data.contains(" ")) {
                res = data.split(" ").map{ it.toIntOrNull() ?: 0}.toMutableList()
            }
            return res
        }
    }
}
