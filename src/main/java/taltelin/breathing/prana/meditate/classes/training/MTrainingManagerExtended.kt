/*
 * Tracks a running breathing session on top of MTrainingManager: the active circle, which of its
 * four phases is running, elapsed time and pause state. Phases are indexed 0 inhale, 1 delay, 2
 * exhale and 3 delay, matching the labels chosen in currentStepName and stepToSpeak. The Intent
 * constructor rebuilds a session from extras, and putExtra writes it back under the same companion
 * keys, so progress can be handed between components. setNextStep moves through the phases,
 * skipping ones whose time is zero, and the getters derive display text, spoken text and durations
 * from the current position. save records the finished session and schedules the next reminder.
 */
package taltelin.breathing.prana.meditate.classes.training

import android.content.Context
import android.content.Intent
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.Enums
import taltelin.breathing.prana.meditate.classes.MTrainDone
import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.classes.notif.AutoNotify
import taltelin.breathing.prana.meditate.helpers.MUtils

class MTrainingManagerExtended : MTrainingManager {
    /**
     * Index into circles; each circle's breatheTime and breatheWay are indexed by currentStep.
     */
    var currentCircle = 0
    var currentStep = 0
    var isPaused = false
    /**
     * Wall-clock milliseconds set by setStartTime, on resume among other callers.
     */
    var startTime: Long = 0
    var timePassed = 0
    /**
     * Snapshot of timePassed taken when the session is restored or paused.
     */
    var timePassedBefore = 0
    /**
     * Set by goToNextCycle so isNeedCircleChangeTransition can tell that a circle has just
     * changed.
     */
    var inTransition = false
    private var dataPrepared = false


    constructor(context: Context, id: Int) : super(context, id)
    /**
     * Order matters: the extras must be read before difficulty and circles are built, and circles
     * must exist before the restored position can be clamped. uppendToTime runs only when the
     * sender had not already prepared the data, so it is not applied twice.
     */
    constructor(context: Context, intent: Intent) : super(context) {
        getExtra(intent)
        if (difficulty > 0) mDifficulty = MDifficulty(context, difficulty, difficultySettings)
        initCircles()
        if (!dataPrepared) uppendToTime()
        clampProgressToCircles()
    }

    /**
     * Keeps a restored position in range, for example a saved circle 7 with only 5 circles becomes
     * 4. Nothing is changed when there are no circles.
     */
    private fun clampProgressToCircles() {
        if (circles.isEmpty()) return
        currentCircle = currentCircle.coerceIn(0, circles.size - 1)
        currentStep = currentStep.coerceIn(0, circles[currentCircle].breatheTime.size - 1)
    }

    /**
     * Returns the position when it is a valid index and falls back to the first circle otherwise.
     */
    private fun getCircle(pos: Int): Int {
        return if (pos in circles.indices) pos else 0
    }

    /**
     * Every value falls back to a default when the extra or the whole bundle is missing, for
     * example a length of 120 and a proportion of 3. The keys must match those written by
     * putExtra.
     */
    private fun getExtra(intent: Intent) {
        id = intent.extras?.getInt(mtm_trainId, -1) ?: -1
        lineCircles = intent.extras?.getString(mtm_circles, "") ?: ""
        mantras = intent.extras?.getString(mtm_mantras, "") ?: ""
        soundsSettings = intent.extras?.getString(mtm_sound_profile, "") ?: ""
        breatheTypeDefault = intent.extras?.getInt(mtm_breathe_type_default, 0) ?: 0
        setBreatheWay(intent.extras?.getString(mtm_breathe_way_default, "") ?: "")
        timeInProportionDefault = intent.extras?.getFloat(mtm_time_proportion_default, 3f) ?: 3f
        difficulty = intent.extras?.getInt(mtm_difficulty, 0) ?: 0
        difficultySettings = intent.extras?.getString(mtm_difficulty_settings, "") ?: ""
        length = intent.extras?.getInt(mtm_length, 120) ?: 120
        imageId = intent.extras?.getInt(mtm_bg, -1) ?: -1
        name = intent.extras?.getString(mtm_name, "") ?: ""
        currentCircle = intent.extras?.getInt(mtm_current_circle, 0) ?: 0
        currentStep = intent.extras?.getInt(mtm_current_step, 0) ?: 0
        timePassed = intent.extras?.getInt(mtm_time_passed, 0) ?: 0
        timePassedBefore = timePassed
        dataPrepared = intent.extras?.getBoolean(mtm_data_prepared, false) ?: false
        // The user's chosen length is remembered from the value received, before anything else can
        // change length.
        lengthFromUser = length
    }

    val bDataL: List<Float>
        get() = circles[currentCircle].breatheTime

    /**
     * Returns two strings: the current phase label, with the breathe-way name appended after an
     * arrow when there is one, and a "next step" hint. For breatheTime [4, 0, 6, 0] at step 0, the
     * delay is zero, so the hint names the exhale with its 6-second time.
     */
    val currentStepName: List<String>
        get() {
            var basic =
                when (currentStep) {
                    0 -> context.getString(R.string.bretheInhale)
                    2 -> context.getString(R.string.breatheExhale)
                    else -> context.getString(R.string.breatheDelay).uppercase()
                }
            val main = basic
            basic = Enums.getBreatheWayName(context, circles[currentCircle].breatheWay[currentStep])
            val mainWay: String = if (basic != "") "$main ➔ $basic" else main
            basic =
                if ((currentStep == 0) && (circles[currentCircle].breatheTime[1] > 0f)) {
                    context.getString(R.string.breatheDelay) + " " +
                            MUtils.getTimeWriteNamed(context, circles[currentCircle].breatheTime[1].toInt())
                } else if ((currentStep == 0) && (circles[currentCircle].breatheTime[1] == 0f)) {
                    val cycleText = Enums.getBreatheWayName(context, circles[currentCircle].breatheWay[2])
                    (if (cycleText == "") context.getString(R.string.breatheExhale)
                    else cycleText) + " " +
                            MUtils.getTimeWriteNamed(context, circles[currentCircle].breatheTime[2].toInt())
                } else if (currentStep == 1) {
                    val cycleText = Enums.getBreatheWayName(context, circles[currentCircle].breatheWay[2])
                    (if (cycleText == "") context.getString(R.string.breatheExhale)
                    else cycleText) + " " +
                            MUtils.getTimeWriteNamed(context, circles[currentCircle].breatheTime[2].toInt())
                } else if ((currentStep == 2) && (circles[currentCircle].breatheTime[3] == 0f) && hasNextCycle()) {
                    val secondCyclerBWay = Enums.getBreatheWayName(context, circles[currentCircle + 1].breatheWay[0])
                    var zeroTime = (
                            (if (secondCyclerBWay == "") context.getString(R.string.bretheInhale)
                            else secondCyclerBWay) + " " +
                                    MUtils.getTimeWriteNamed(
                                        context,
                                        circles[currentCircle + 1].breatheTime[0].toInt()
                                    ))
                    // Mirrors goToNextCycle, which jumps to the exhale when the next circle's
                    // inhale and delay are both zero.
                    if (circles[currentCircle + 1].breatheTime[0] == 0f && (circles[currentCircle + 1].breatheTime[1] == 0f)) {
                        // next cycle starts straight from exhale
                        val exhaleWay = Enums.getBreatheWayName(context, circles[currentCircle + 1].breatheWay[2])
                        zeroTime = context.getString(R.string.breatheExhale) + " " +
                                (if (exhaleWay == "") "" else exhaleWay) + " " +
                                MUtils.getTimeWriteNamed(
                                    context,
                                    circles[currentCircle + 1].breatheTime[2].toInt()
                                )
                    }
                    zeroTime
                } else if (currentStep == 2 && (circles[currentCircle].breatheTime[3] > 0f)) {
                    context.getString(R.string.breatheDelay) + " " +
                            MUtils.getTimeWriteNamed(context, circles[currentCircle].breatheTime[3].toInt())
                } else if (currentStep == 3 && hasNextCycle()) {
                    val secondCyclerBWay = Enums.getBreatheWayName(context, circles[currentCircle + 1].breatheWay[0])
                    (if (secondCyclerBWay == "") context.getString(R.string.bretheInhale)
                    else secondCyclerBWay) + " " +
                            MUtils.getTimeWriteNamed(
                                context,
                                circles[currentCircle + 1].breatheTime[0].toInt()
                            )
                } else ""
            // The second element is always present, and empty when there is no hint, so callers
            // can index it directly.
            return if (basic != "") listOf(
                mainWay,
                context.getString(R.string.nextStep) + ": " + basic
            ) else listOf(mainWay, "")
        }

    val currentStepTime: Float
        get() = if ((currentCircle < circles.size) && (currentStep < circles[currentCircle].breatheTime.size)) {
            circles[currentCircle].breatheTime[currentStep]
        } else 3f

    val breatheWayStyle: Int
        get() = circles[currentCircle].breatheWay[currentStep]

    /**
     * Text for speech: the upper-cased phase word, followed by ". " and the breathe-way name when
     * one exists. Bounds are checked, so an out-of-range position yields only the phase word.
     */
    val stepToSpeak: String
        get() {
            val basic =
                when (currentStep) {
                    0 -> context.getString(R.string.bretheInhale).uppercase()
                    2 -> context.getString(R.string.breatheExhale).uppercase()
                    else -> context.getString(R.string.breatheDelay).uppercase()
                }
            var phaseName = ""
            if ((currentCircle >= 0) && (currentCircle < circles.size)) {
                if ((currentStep >= 0) && (currentStep < circles[currentCircle].breatheWay.size)) {
                    phaseName = Enums.getBreatheWayName(context, circles[currentCircle].breatheWay[currentStep])
                    if (phaseName != "") {
                        phaseName = ". $phaseName"
                    }
                }
            }
            return "$basic$phaseName"
        }

    /**
     * True only just after a circle change, when the position is that circle's first phase: the
     * inhale if it has time, or the exhale when inhale plus delay is zero.
     */
    val isNeedCircleChangeTransition: Boolean
        get() {
            if (circles[currentCircle].breatheTime[0] > 0 && currentStep == 0 && inTransition) return true
            if (circles[currentCircle].breatheTime[0] + circles[currentCircle].breatheTime[1] == 0f && currentStep == 2 && inTransition) return true
            return false
        }

    val isTrainingDataOk: Boolean get() {
        return circles.isNotEmpty()
    }

    /**
     * Moves to the next circle and starts at its first phase with time. It starts at step 1 when
     * the inhale is zero, and at step 2 when both inhale and delay are zero. On the last circle it
     * changes nothing and returns false.
     */
    private fun goToNextCycle(): Boolean {
        return if (hasNextCycle()) {
            currentCircle++
            inTransition = true
            currentStep = if (circles[currentCircle].breatheTime[0] == 0f) 1 else 0
            if ((circles[currentCircle].breatheTime[0] == 0f) && (circles[currentCircle].breatheTime[1] == 0f)
            ) {
                currentStep = 2
            }
            true
        } else {
            false
        }
    }

    private fun hasNextCycle(): Boolean {
        return currentCircle < circles.size - 1
    }

    /**
     * Writes every field that getExtra reads, including the position, the elapsed time and
     * dataPrepared, so a session rebuilt from this intent continues where it stopped.
     */
    fun putExtra(intent: Intent) {
        intent.putExtra(mtm_trainId, id)
        intent.putExtra(mtm_circles, lineCircles)
        intent.putExtra(mtm_mantras, mantras)
        intent.putExtra(mtm_sound_profile, soundsSettings)
        intent.putExtra(mtm_breathe_type_default, breatheTypeDefault)
        // Only the ways at indexes 0 and 2 are sent, as one colon-joined string that getExtra
        // hands to setBreatheWay.
        intent.putExtra(mtm_breathe_way_default, "${breatheWayDefault[0]}:${breatheWayDefault[2]}")
        intent.putExtra(mtm_time_proportion_default, timeInProportionDefault)
        intent.putExtra(mtm_difficulty, difficulty)
        intent.putExtra(mtm_difficulty_settings, difficultySettings)
        intent.putExtra(mtm_length, length)
        intent.putExtra(mtm_name, name)
        intent.putExtra(mtm_bg, imageId)
        intent.putExtra(mtm_current_circle, currentCircle)
        intent.putExtra(mtm_current_step, currentStep)
        intent.putExtra(mtm_time_passed, timePassed)
        intent.putExtra(mtm_data_prepared, dataPrepared)
    }

    /**
     * Unlocks achievement 24 when the session's difficulty equals the number of levels in
     * mDifficulty.newBData. It then saves the session through MTrainDone and schedules a reminder
     * using length and name.
     */
    fun save(isFull: Boolean) {
        val lastLvl = mDifficulty?.newBData?.size ?: 0
        if (lastLvl > 0 && difficulty == lastLvl) MAchManager.setAchInited(context, 24)
        val done = MTrainDone(context, this)
        done.save(isFull)
        AutoNotify.setNotifyPlusDay(context, length, name)
    }

    /**
     * @return true if did next step
     */
    fun setNextStep(): Boolean {
        // Caps the index at the last circle, so a position past the end cannot cause an
        // out-of-range read.
        val currentCircleLocal = Math.min(currentCircle, circles.size - 1)
        // Returns false once the last circle has finished, which callers can treat as the end of
        // the training. It also returns false for any step outside 0 to 3.
        when (currentStep) {
            0 -> {
                // The delay after the inhale is skipped when its time is zero.
                currentStep = if (circles[currentCircleLocal].breatheTime[1] == 0f) 2 else 1
                if (circles[currentCircleLocal].breatheTime[0] == 0f && (circles[currentCircleLocal].breatheTime[1] == 0f)) {
                    currentStep = 2
                }
                return true
            }

            1 -> {
                currentStep = 2
                return true
            }

            // Without a delay after the exhale, the circle ends here.
            2 -> if (circles[currentCircleLocal].breatheTime[3] == 0f) {
                return goToNextCycle()
            } else {
                currentStep = 3
                return true
            }

            3 -> return goToNextCycle()
        }
        return false
    }

    /**
     * Toggles pause. Pausing rewinds the circle to its inhale and saves the elapsed time. Resuming
     * resets startTime, so time is counted again from that moment.
     */
    fun setPaused() {
        isPaused = !isPaused
        if (isPaused) {
            currentStep = 0
            timePassedBefore = timePassed
        } else {
            setStartTime()
        }
    }

    fun setStartTime() {
        startTime = System.currentTimeMillis()
    }

    /**
     * Keys for the Intent extras. putExtra and getExtra both rely on them, so renaming one breaks
     * the restore of a passed session.
     */
    companion object {
        const val mtm_trainId = "mtm_trainId"
        const val mtm_circles = "mtm_circles"
        const val mtm_mantras = "mtm_mantras"
        const val mtm_sound_profile = "mtm_sound_profile"
        const val mtm_breathe_type_default = "mtm_breathe_type_default"
        const val mtm_breathe_way_default = "mtm_breathe_way_default"
        const val mtm_time_proportion_default = "mtm_time_proportion_default"
        const val mtm_difficulty = "mtm_difficulty"
        const val mtm_difficulty_settings = "mtm_difficulty_settings"
        const val mtm_length = "mtm_length"
        const val mtm_bg = "mtm_bg"
        const val mtm_name = "mtm_name"
        const val mtm_current_circle = "mtm_current_circle"
        const val mtm_current_step = "mtm_current_step"
        const val mtm_time_passed = "mtm_time_passed"
        const val mtm_data_prepared = "mtm_data_prepared"
    }
}
