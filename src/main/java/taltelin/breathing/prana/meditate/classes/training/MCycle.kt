/*
 * Parses one breathing-cycle line into four phase durations and its options, keeps them editable
 * and writes them back. The constructor runs fillData. It turns each of the four proportions into
 * seconds (difficultyIncreaser applied, then scaled by timeInProportion, unless the phase is
 * fixed) and reads the trailing options. time is the phase sum multiplied by repeat, and timeOnly
 * is the sum for a single pass. updateTimeInProportions recomputes the seconds from
 * proportionText. getLine serializes the current state in the same format, and getData expands the
 * cycle into one MCycleData per repeat.
 */
package taltelin.breathing.prana.meditate.classes.training

import android.content.Context

import taltelin.breathing.prana.meditate.helpers.MUtils

class MCycle(
    private var line: String,
    private val timeInProportionDefault: Float,
    private val breatheTypeDefault: Int,
    private val breatheWayDefault: MutableList<Int>,
    private val difficultyIncreaser: List<Float> = mutableListOf(0F, 0F, 0F, 0F, 0F, 0F)
)  {
    /**
     * Set by an "s" option; getData then swaps breatheWay slots 0 and 2 before adding each repeat,
     * so the first entry is already swapped and later entries alternate.
     */
    private var needSwapBreatheMethods = false
    var time = 0F
    var timeOnly = 0F
    /**
     * Whole-number proportion per phase, so a written 2.5 is stored as 2.
     */
    var breatheProportions = MutableList(4) { 1 }
    /**
     * Marks phases whose breatheTime is the written number of seconds rather than a scaled
     * proportion.
     */
    var breatheProportionsFixed = MutableList(4) { false }
    var breatheTime = MutableList(4) { 1F }
    var breatheType = breatheTypeDefault
    var breatheWay = mutableListOf<Int>()
    var timeInProportion = timeInProportionDefault
    var repeat = 1
    /**
     * The four proportion tokens as written, "!" included; proportionText reads them back.
     */
    private var proportionsLine = ""
    init {
        // Copies the defaults into a fresh list, so options parsed for this cycle never change the
        // shared default list; slots 0 and 2 must exist.
        breatheWay.addAll(breatheWayDefault)
        fillData()
    }

    // Line format: four ":"-separated proportions ("!" marks a fixed time), then optional w/t/p/r/s options
    private fun fillData() {
        // An empty token, such as one from splitting an empty string, becomes the default cycle
        // 1:0:2.5:0.
        if (line == "") line = "1:0:2.5:0"
        val splitted = line.split(":")
        // Tests run in the order w, t, p, r, s, so a token holding both w and t counts as w, and a
        // token matching none is ignored.
        if (splitted.size > 4) {
            for (i in 4 until splitted.size)
                if (splitted[i].contains("w")) {
                    val bwsplit = splitted[i].replace("w", "").split("-")
                    // A w token without exactly one "-" changes nothing, and unparsable numbers
                    // become 0.
                    if (bwsplit.size == 2) {
                        breatheWay[0] = bwsplit[0].toIntOrNull() ?: 0
                        breatheWay[2] = bwsplit[1].toIntOrNull() ?: 0
                    }
                } else if (splitted[i].contains("t"))
                    breatheType = splitted[i].replace("t", "").toIntOrNull() ?: 0
                else if (splitted[i].contains("p"))
                    timeInProportion = splitted[i].replace("p", "").toFloatOrNull() ?: timeInProportionDefault
                else if (splitted[i].contains("r"))
                    repeat = splitted[i].replace("r", "").toIntOrNull() ?: 1
                else if (splitted[i].contains("s"))
                    needSwapBreatheMethods = true
        }
        // Needs at least four tokens, and a non-fixed token that is not a number makes toFloat
        // throw.
        for (i in 0 until 4)
            if (splitted[i].contains("!")) {
                breatheTime[i] = splitted[i].replace("!", "").toFloatOrNull() ?: 1F
                breatheProportions[i] = breatheTime[i].toInt()
                breatheProportionsFixed[i] = true
            } else {
                // Example: "1:0:2.5:0" with timeInProportion 4 and zero increases gives 4, 0, 10
                // and 0 seconds and time 14, or 42 with r3; a fixed "2!" stays at 2 seconds.
                breatheTime[i] = if (isDiffMultiply())
                        splitted[i].toFloat() * difficultyIncreaser[i]
                    else
                        splitted[i].toFloat() + difficultyIncreaser[i]
                breatheTime[i] *= timeInProportion
                breatheProportions[i] = splitted[i].toFloat().toInt()
                breatheProportionsFixed[i] = false
            }
        proportionsLine = "${splitted[0]}:${splitted[1]}:${splitted[2]}:${splitted[3]}"
        time = breatheTime.sum() * repeat
        timeOnly = breatheTime.sum()
    }

    /**
     * Multiplication applies only with six entries whose sixth is exactly 1; otherwise the first
     * four entries are added, so the zero-filled default leaves proportions unchanged.
     */
    private fun isDiffMultiply(): Boolean {
        if (difficultyIncreaser.size < 5) return false
        return (difficultyIncreaser.size == 6 && difficultyIncreaser[5] == 1F)
    }

    /**
     * Calling without an argument keeps the factor and recomputes after the proportions were
     * edited; for example, written 2.5 with factor 4 gives 10 seconds.
     */
    fun updateTimeInProportions(newTipd: Float = timeInProportion) {
        timeInProportion = newTipd
        for (i in 0 until 4)
            // This rebuilds from the written proportions, so difficulty offsets are not reapplied
            // and fixed phases keep their seconds.
            breatheTime[i] = proportionText(i).toFloat() * if (breatheProportionsFixed[i]) 1F else timeInProportion
        time = breatheTime.sum() * repeat
        timeOnly = breatheTime.sum()
    }

    // The written proportion, such as 2.5, while the whole-number one still matches it, else the
    // whole number that the proportions dialog set.
    private fun proportionText(i: Int): String {
        val written = proportionsLine.split(":")[i].replace("!", "")
        return if (written.toFloatOrNull()?.toInt() == breatheProportions[i]) written else breatheProportions[i].toString()
    }

    fun getBreatheTimeS(context: Context, i: Int): String {
        return if (breatheProportionsFixed[i]) MUtils.getSecondsWrite(context, breatheTime[i]) else MUtils.getFloatValue(breatheTime[i])
    }

    /**
     * Each entry gets its own copy of breatheWay, taken after any swap, so later swaps leave
     * earlier entries unchanged.
     */
    fun getData() : List<MCycleData>{
        val r = ArrayList<MCycleData>()
        val mData = MCycleData(breatheTime, breatheType, breatheWay.toMutableList())
        while (repeat > 0) {
            if (needSwapBreatheMethods){
                val temp = mData.breatheWay[0]
                mData.breatheWay[0] = mData.breatheWay[2]
                mData.breatheWay[2] = temp
            }
            r.add(MCycleData(mData.breatheTime, breatheType, mData.breatheWay.toMutableList()))
            repeat -= 1
        }
        return r
    }
    /**
     * Options are written only when they differ from the defaults or repeat exceeds 1, so a
     * default cycle writes just its four proportions, such as 1:0:2.5:0.
     */
    fun getLine() : String{
        var r = "${proportionText(0)}${if (breatheProportionsFixed[0]) "!" else ""}" +
            ":${proportionText(1)}${if (breatheProportionsFixed[1]) "!" else ""}" +
            ":${proportionText(2)}${if (breatheProportionsFixed[2]) "!" else ""}" +
            ":${proportionText(3)}${if (breatheProportionsFixed[3]) "!" else ""}"
        if (timeInProportion != timeInProportionDefault)
            // Rounded to one decimal, so a factor of 3.14 is written as p3.1.
            r += ":p${String.format("%.1f", timeInProportion)}"
        if (breatheType != breatheTypeDefault) r += ":t${breatheType}"
        // The w option is written when either slot differs from its default.
        if (breatheWay[0] != breatheWayDefault[0] || breatheWay[2] != breatheWayDefault[2]) r += ":w${breatheWay[0]}-${breatheWay[2]}"
        if (repeat > 1) r += ":r$repeat"
        // String.format follows the default locale, which may use a comma as the decimal
        // separator; turning commas into dots keeps the line readable by toFloatOrNull.
        return r.replace(",", ".")
    }
    /**
     * getData writes the seconds followed by t and w options, and w takes only breatheWay slots 0
     * and 2.
     */
    inner class MCycleData(val breatheTime: MutableList<Float>, private val breatheType: Int, val breatheWay: MutableList<Int>){
        fun getData() = "${breatheTime[0]}:${breatheTime[1]}:${breatheTime[2]}:${breatheTime[3]}:t${breatheType}:w${breatheWay[0]}-${breatheWay[2]}"
    }
}
