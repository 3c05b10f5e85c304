/*
 * Holds a training as a list of MCycle built from a space-separated line, one token per cycle, all
 * sharing the same defaults. getCircleLine joins each cycle's getLine with single spaces, which
 * gives a line in the same format. Copies are made by writing a cycle out and parsing the text
 * again, so a copy shares no lists with its source.
 */
package taltelin.breathing.prana.meditate.classes.training

import android.content.Context

class MCycleManager(
    val context: Context,
    private val timeInProportionDefault: Float,
    private val lineCircles: String
) {
    private var breatheTypeDefault = 0
    private var breatheWayDefault = mutableListOf(0,0,0,0)
    var circles = mutableListOf<MCycle>()

    init {
        initCircles()
    }

    private fun initCircles() {
        circles.clear()
        // An empty lineCircles still yields one default cycle, because splitting it gives one
        // empty token.
        lineCircles.split(" ").forEach { circles.add(MCycle(it, timeInProportionDefault, breatheTypeDefault, breatheWayDefault))}
    }

    fun addCircle(){
        // Copies the last cycle, so the list must not be empty.
        circles.add(getCopy(circles.size - 1))
    }
    fun delete(pos: Int){
        if (circles.size > pos) circles.removeAt(pos)
    }

    fun getCircleLine(): String {
        var r = ""
        (0 until circles.size).iterator().forEach {
            r += if (r != "") " " else ""
            r += circles[it].getLine()
        }
        return r
    }
    fun getCopy(pos: Int): MCycle{
        val line = circles[pos].getLine()
        return MCycle(line, timeInProportionDefault, breatheTypeDefault, breatheWayDefault)
    }
    /**
     * The copy is inserted at pos, and the source moves to pos + 1.
     */
    fun makeCopy(pos: Int){
        if (circles.size > pos){
            val c = getCopy(pos)
            circles.add(pos, c)
        }
    }
    fun print(){
    }
}
