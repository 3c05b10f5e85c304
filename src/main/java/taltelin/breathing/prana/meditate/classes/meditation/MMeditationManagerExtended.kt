/*
 * Extends the meditation manager for a running session, where state moves between screens as
 * intent extras under the companion's keys. The intent constructor restores the fields from the
 * extras, decodes meditationData and builds timeData, the list of progress marks at which a time
 * signal is due. putExtra writes the state back out for the next screen. The timing fields carry
 * elapsed progress across pauses, and save records the finished session through MTrainDone.
 */
package taltelin.breathing.prana.meditate.classes.meditation

import android.app.Activity
import android.content.Context
import android.content.Intent

import taltelin.breathing.prana.meditate.TrainingActivity
import taltelin.breathing.prana.meditate.classes.MTrainDone
import taltelin.breathing.prana.meditate.helpers.MUtils

class MMeditationManagerExtended : MMeditationManager {
    companion object {
        const val mtm_trainId = "mtm_trainId"
        const val mtm_sound_profile = "mtm_sound_profile"
        const val mtm_length = "mtm_length"
        const val mtm_bg = "mtm_bg"
        const val mtm_name = "mtm_name"
        const val mtm_meditationData = "mtm_meditationData"
        const val mtm_time_passed = "mtm_time_passed"
        const val mtm_data_prepared = "mtm_data_prepared"
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, TrainingActivity::class.java))
            MUtils.overrideOpen(activity)
        }
    }

    var isPaused = false
    var startTime = 0L

    var timePassed = 0
    var timePassedPrev = 0
    var timePassedBefore = 0
    private var dataPrepared = false

    private val timeData = mutableListOf<Int>()

    constructor(context: Context, trainId: Int) : super(context, trainId)

    /**
     * This path does not read the database. The order matters because prepareSteps relies on the
     * meditationType that prepareData sets from the restored meditationData.
     */
    constructor(context: Context, intent: Intent) : super(context) {
        getExtra(intent)
        prepareData()
        prepareSteps()
    }

    private fun getExtra(intent: Intent) {
        id = intent.extras?.getInt(mtm_trainId, -1) ?: -1
        soundsSettings = intent.extras?.getString(mtm_sound_profile, "") ?: ""
        // A missing length extra defaults to 120 here, not to the base class's 420.
        length = intent.extras?.getInt(mtm_length, 120)
            ?: 120
        imageId = intent.extras?.getInt(mtm_bg, 1) ?: 1
        name = intent.extras?.getString(mtm_name, "") ?: ""
        meditationData = intent.extras?.getString(mtm_meditationData, "") ?: ""
        timePassed = intent.extras?.getInt(mtm_time_passed, 0) ?: 0
        timePassedBefore = timePassed
        dataPrepared = intent.extras?.getBoolean(mtm_data_prepared, false) ?: false
        lengthFromUser = length
    }

    /**
     * Builds the signal marks in the same units as length, always below length. Type 1 with length
     * 425 and 4 circles gives a circle length of 106, trims length to 424 and yields [0, 106, 212,
     * 318]. Type 2 with length 100 and interval 30 yields [0, 30, 60, 90]. Type 3 with [60, 90]
     * and length 120 yields [0, 60], and stops at the first cumulative mark that reaches length.
     */
    private fun prepareSteps() {
        when (meditationType) {
            0 -> timeData.add(0)
            1 -> {
                val circles = if (typeCircles > 0) typeCircles else 1
                var step = 0
                val circleLength = length / circles
                length = circleLength * circles
                timeData.add(0)
                for (i in 0 until circles) {
                    step += circleLength
                    if (step < length) {
                        timeData.add(step)
                    }
                }
            }
            2 -> {
                var intervalPassed = 0
                while (intervalPassed < length) {
                    timeData.add(intervalPassed)
                    intervalPassed += typeIntervals
                }
            }
            3 -> {
                var intervalPassed = 0
                timeData.add(0)
                for (i in typePersonalIntervals) {
                    intervalPassed += i
                    if (intervalPassed < length) {
                        timeData.add(intervalPassed)
                    } else return
                }
            }
        }
    }

    val dataForBar get() = timeData

    /**
     * Only an exact match with a mark triggers a signal, so progress values that skip past a mark
     * miss it.
     */
    fun needTimeSignal(curProgress: Int) = timeData.contains(curProgress)

    fun putExtra(i: Intent) {
        i.putExtra(mtm_trainId, id)
        i.putExtra(mtm_sound_profile, soundsSettings)
        i.putExtra(mtm_length, length)
        i.putExtra(mtm_name, name)
        i.putExtra(mtm_bg, imageId)
        i.putExtra(mtm_meditationData, meditationData)
        i.putExtra(mtm_time_passed, timePassed)
        // The elapsed timePassed is passed on so the receiver resumes from it, while the prepared
        // flag is always sent as false.
        i.putExtra(mtm_data_prepared, false)
    }

    fun save() {
        val mtd = MTrainDone(context, this)
        mtd.save()
    }

    /**
     * The JvmName avoids a clash with the JVM setter that the isPaused property already generates
     * under the name setPaused(Boolean).
     */
    @JvmName("setPausedState")
    fun setPaused(paused: Boolean = !isPaused) {
        // Toggles pause unless a state is given. On pause, the progress so far is saved. On resume,
        // timing restarts from now.
        isPaused = paused
        if (isPaused) {
            timePassedBefore = timePassed
        } else {
            setStartTime()
        }
    }

    /**
     * Uses wall-clock milliseconds, so startTime is only meaningful as a difference from another
     * currentTimeMillis reading.
     */
    fun setStartTime() {
        startTime = System.currentTimeMillis()
    }
}
