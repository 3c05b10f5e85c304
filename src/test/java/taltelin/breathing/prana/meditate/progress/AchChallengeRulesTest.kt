package taltelin.breathing.prana.meditate.progress

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taltelin.breathing.prana.meditate.classes.MTrainDone
import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.classes.challenge.MChallenge
import taltelin.breathing.prana.meditate.classes.challenge.MChallenge.ChallengeStatus.ACTIVE
import taltelin.breathing.prana.meditate.classes.challenge.MChallenge.ChallengeStatus.COMPLETED
import taltelin.breathing.prana.meditate.classes.challenge.MChallenge.ChallengeStatus.LOCKED
import taltelin.breathing.prana.meditate.classes.challenge.MChallenge.ChallengeStatus.NOT_COMPLETED
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.legend.MLegend
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AchChallengeRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun day(offset: Int, from: Calendar = MUtils.getCalendarDate("")) =
        (from.clone() as Calendar).apply { add(Calendar.DATE, offset); set(Calendar.HOUR_OF_DAY, 12) }

    private fun done(trainId: Int, date: Calendar) = MTrainDone(app, -1).apply {
        this.trainId = trainId
        length = 300
        mdate = date
    }.save()

    private fun ints(sql: String) = PDBHelper(app).readableDatabase.use { db ->
        db.rawQuery(sql, null).use { c -> generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList() }
    }

    private fun happened() = ints("select achId from tach where isHappened = 1 order by achId")

    @Test
    fun streakCountsBackFromTheLatestDayAndEachAchievementFiresOnce() {
        // Days 11 and 10 ago: a run of two days.
        done(2, day(-11)); done(2, day(-10))
        assertEquals("2 / 3", MAchManager(host, null, true).getAchData(15))
        // Day 13 ago as well: the run back from the latest day is still two days; two programs.
        done(1, day(-13))
        MAchManager(host, null, true)
        assertEquals(listOf(1), happened())
        // Day 9 makes a three-day run (9, 10, 11) and a third program.
        done(3, day(-9))
        MAchManager(host, null, true)
        assertEquals(listOf(1, 15, 25), happened())
        assertEquals(3, MAchManager.getAchCompletedCount(app))
        // Checking again at the same counts adds no second journal entry.
        MAchManager(host, null, true)
        assertEquals(listOf(15, 25), ints("select lText from tlegend where lMode = ${MLegend.LegendMode.ACH.value} order by _id"))
    }

    @Test
    fun flaggedAchievementsWaitForACheckAndTimeOfDayOnesForAWorkout() {
        MAchManager.setAchInited(app, 28)
        MAchManager.setAchInited(app, 29)
        MAchManager.setAchInited(app, 30)
        MAchManager(host)
        assertEquals(listOf(1, 28), happened()) // 29 and 30 need a breathing workout first
        done(1, day(0))
        MAchManager(host) // nothing is pending, so nothing is checked
        assertEquals(listOf(1, 28), happened())
        MAchManager.setAchInited(app, 31)
        MAchManager(host)
        assertEquals(listOf(1, 2, 28, 29, 30, 31), happened())
        MAchManager.setAchInited(app, 32) // all four times of day: 33 as well
        MAchManager(host)
        assertEquals(listOf(1, 2, 28, 29, 30, 31, 32, 33), happened())
    }

    @Test
    fun challengesCountTheirProgramInTheirPeriodAndCompleteAtTheTarget() {
        // Targets as the challenge list names them: 3 a week, then 7, 14, 30, 60 and 90 days.
        assertEquals(listOf(3, 7, 14, 30, 60, 90), (0..5).map { MChallenge.getMaxChallProgress(it) })

        // A 7-day challenge on program 1 counts its sessions from the start day on.
        done(1, day(-1))
        MChallenge(app, 1).setActiveChall(1)
        done(1, day(0))
        done(3, day(0))
        val long = MChallenge(app, 1)
        assertEquals(listOf(NOT_COMPLETED, ACTIVE, LOCKED, LOCKED, LOCKED, LOCKED), long.status)
        assertEquals(100 / 7, long.progress)

        // The weekly challenge on program 2 counts the seven days of this week.
        val weekStart = MUtils.getCalendarDate("").apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }
        for (d in listOf(-1, 0, 2, 7)) done(2, day(d, weekStart))
        MChallenge(app, 2).setActiveChall(0)
        fun home() = PDBHelper(app).writableDatabase.use { db -> MChallenge.getActiveChall(app, db) }
        assertEquals(listOf(1 to 1, 2 to 2), home().map { it.trainId to it.progress1 })
        assertEquals(ACTIVE, MChallenge(app, 2).status[0])
        done(2, day(6, weekStart))
        assertEquals(3, home().single { it.trainId == 2 }.progress1)
        // Reaching the target completes it and opens the next level; ending it keeps that.
        val weekly = MChallenge(app, 2)
        assertEquals(listOf(COMPLETED, NOT_COMPLETED, LOCKED, LOCKED, LOCKED, LOCKED), weekly.status)
        weekly.finishChallenge()
        weekly.prepareData()
        assertEquals(listOf(COMPLETED, NOT_COMPLETED, LOCKED, LOCKED, LOCKED, LOCKED), weekly.status)
        assertEquals(listOf(1), MChallenge.getActiveChallTrainIds(app))
    }
}
