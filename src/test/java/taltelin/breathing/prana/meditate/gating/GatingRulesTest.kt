package taltelin.breathing.prana.meditate.gating

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.adapty.Adapty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taltelin.breathing.prana.meditate.MainActivity
import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.money.IsNewUserUseCase
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.classes.money.MoneyShower
import taltelin.breathing.prana.meditate.classes.notif.AutoNotify
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.MParameters
import taltelin.breathing.prana.meditate.helpers.MUtils
import java.time.Duration
import java.util.Calendar

/** Rules behind pro gating, the timed paywall, the day-after reminder and the home list. */
@RunWith(RobolectricTestRunner::class)
class GatingRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = app.getSharedPreferences("mypref", Context.MODE_PRIVATE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun dbTime(field: Int, amount: Int) =
        MUtils.getDateLine(Calendar.getInstance().apply { add(field, amount) }, MUtils.DateType.DB)

    @Before
    fun setUp() = Adapty.testReset()

    @After
    fun tearDown() = Adapty.testReset()

    @Test
    fun programLocksFollowProAndTheNewUserFlag() {
        val newUserOnly = listOf(8, 10, 11, 15)
        fun locked() = (1..MPrograms.PROGRAMS_COUNT).filter { MPrograms.isLocked(app, it) }
        // A user from before the new-user flag: 1-4 and the four "new user" programs are open.
        assertEquals((5..24) - newUserOnly, locked())
        // The onboarding marks a fresh install as a new user, who also finds those four locked.
        IsNewUserUseCase(app).setNewUser()
        assertEquals((5..24).toList(), locked())
        // Programs the user made (ids after the built-in ones) are never locked; pro unlocks all.
        assertFalse(MPrograms.isLocked(app, MPrograms.PROGRAMS_COUNT + 1))
        assertEquals(emptyList<Int>(), (1..30).filter { MPrograms.isLocked(it, true, true) })
    }

    @Test
    fun programIdsReadTheirOwnArrayEntryWithFallbacksOutsideTheRange() {
        val res = app.resources
        val names = res.getStringArray(R.array.pNames)
        val long = res.getStringArray(R.array.pLongDescr)
        val short = res.getStringArray(R.array.pShortDescr)
        val command = res.getStringArray(R.array.pCommand)
        // Ids start at 1, the arrays at 0.
        for (id in 1..MPrograms.PROGRAMS_COUNT) {
            assertEquals(names[id - 1], MPrograms.getPName(app, id))
            assertEquals(names[id - 1], MPrograms.getBackgroundName(app, id))
            assertEquals(long[id - 1], MPrograms.getDescr(app, id))
            assertEquals(short[id - 1], MPrograms.getShortDescr(app, id))
            assertEquals(command[id - 1] != "", MPrograms.hasPreWorkoutInfo(app, id))
        }
        for (id in listOf(0, MPrograms.PROGRAMS_COUNT + 1)) {
            assertEquals("", MPrograms.getPName(app, id))
            assertEquals(long[0], MPrograms.getDescr(app, id))
            assertEquals(app.getString(R.string.getShortDescrPersonal), MPrograms.getShortDescr(app, id))
            assertEquals(command[0], MPrograms.getPreWorkoutInfo(app, id))
            assertFalse(MPrograms.hasPreWorkoutInfo(app, id))
        }
        assertEquals(app.getString(R.string.getBackgroundNameNone), MPrograms.getBackgroundName(app, -1))
        assertEquals("", MPrograms.getBackgroundName(app, MPrograms.PROGRAMS_COUNT + 1))
    }

    @Test
    fun timedPaywallWaitsLongerAfterEachShowAndNeedsTheConditionAndAConnection() {
        fun shower() = MoneyShower(app)
        fun shownHoursAgo(h: Int) = prefs.edit().putString("needToShowBuyPro", dbTime(Calendar.HOUR_OF_DAY, -h)).commit()
        // Nothing earned yet: no paywall, even at the onboarding step.
        assertTrue(shower().willShowOnboarding())
        assertFalse(shower().willShow())
        // The onboarding's end earns it; MainActivity's clear keeps it while still at the onboarding step.
        shower().conditionToShowCompleted()
        shower().conditionToShowClear()
        assertTrue(shower().willShow())
        // Offline, nothing shows.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        assertFalse(shower().willShow())
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(true)
        // A show moves to FIRST and spends the condition; a finished training earns it again, with no wait.
        shower().showed()
        assertFalse(shower().willShowOnboarding())
        assertFalse(shower().willShow())
        shower().conditionToShowCompleted()
        assertTrue(shower().willShow())
        // From then on each show waits longer since the last one; the last wait repeats.
        for (hours in listOf(1, 3, 9, 12, 16, 24, 48, 72, 120, 120)) {
            shower().showed()
            shower().conditionToShowCompleted()
            shownHoursAgo(hours - 1)
            assertFalse("$hours h", shower().willShow())
            shownHoursAgo(hours)
            assertTrue("$hours h", shower().willShow())
        }
        // An unknown stored step starts over at the onboarding step.
        prefs.edit().putString("getNextShowState", "X").commit()
        assertTrue(shower().willShowOnboarding())
    }

    @Test
    fun proOwnerGetsNoTimedPaywallAndFindsOwnPlanActiveOnItsPaywall() {
        prefs.edit().putBoolean("needShowGreetingsNew", false).commit()
        MoneyShower(app).conditionToShowCompleted()
        // Pro through the billing stand-in's yearly plan of the "pro4" paywall, read by MainActivity.
        Adapty.testGrantAccessLevel("premium", Money.getSKU(5))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(Money.isProEnabled(app))
        // The onboarding offer would open now; pro holds it back.
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == MoneyActivity::class.java.name })

        // The paywall opened by hand lists that plan's paywall, with the owned (third) card selected and active.
        MoneyActivity.start(main, 0)
        val paywall = Robolectric.buildActivity(MoneyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        val titles = listOf(R.id.amL1Title, R.id.amL2Title, R.id.amL3Title).map { paywall.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf(R.string.proPeriod1, R.string.proPeriod3, R.string.proPeriod12).map { app.getString(it) }, titles)
        assertEquals(listOf(false, false, true), listOf(R.id.amL1, R.id.amL2, R.id.amL3).map { paywall.findViewById<View>(it).isSelected })
        assertEquals(app.getString(R.string.am3SubscribeActive), paywall.findViewById<TextView>(R.id.amSubscribe).text.toString())
        assertEquals(app.getString(R.string.am3PayCommentHasSubscription), paywall.findViewById<TextView>(R.id.amPayComment).text.toString())
        paywall.findViewById<View>(R.id.amL1).performClick()
        assertEquals(app.getString(R.string.am3SubscribeChange), paywall.findViewById<TextView>(R.id.amSubscribe).text.toString())
    }

    @Test
    fun dayAfterReminderComesTomorrowAtTheTrainingsStartAndStopsAfterThreeShown() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val am = app.getSystemService(AlarmManager::class.java)
        val alarms = shadowOf(am)
        fun plusDayAlarm() = alarms.scheduledAlarms.singleOrNull { shadowOf(it.operation).requestCode == AutoNotify.NOTIFY_PLuS_1 }
        repeat(3) {
            // A 30-minute training just ended: the reminder is set for tomorrow, 30 minutes before now.
            fun expected() = MUtils.getDateLine(Calendar.getInstance().apply { add(Calendar.MINUTE, -30); add(Calendar.DATE, 1) }, MUtils.DateType.DB)
            val before = expected()
            AutoNotify.setNotifyPlusDay(app, 1800, "Calm")
            val alarm = plusDayAlarm()!!
            val at = MUtils.getDateLine(Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }, MUtils.DateType.DB)
            assertTrue(at, at == before || at == expected())
            // It fires: the notification names the program, and the stored reminder is spent.
            am.cancel(alarm.operation!!)
            alarm.operation!!.send()
            idle()
            val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
            assertEquals(app.getString(R.string.aoutonotufy_plus).format("Calm"), posted.extras.getString(Notification.EXTRA_TEXT))
            assertEquals("", AutoNotify.getNotifyPlusDay(app))
            app.getSystemService(NotificationManager::class.java).cancelAll()
        }
        // After three shown, a further training sets none.
        AutoNotify.setNotifyPlusDay(app, 1800, "Calm")
        assertEquals("", AutoNotify.getNotifyPlusDay(app))
        assertNull(plusDayAlarm())
    }

    @Test
    fun homeListPutsMostDoneBuiltInProgramsFirstAndFiltersPickTheirChipEntry() {
        val db = PDBHelper(app).writableDatabase
        val custom = db.insert("ttrain", null, ContentValues().apply { put("mode", 0); put("isEditable", 1) }).toInt()
        fun done(id: Int, times: Int) = repeat(times) {
            db.insert("ttraindone", null, ContentValues().apply { put("trainId", id); put("mode", 0) })
        }
        done(custom, 5); done(2, 1); done(20, 2); done(7, 3)
        db.close()
        // After a training: most done first, then the earlier list (the first list for a man), no repeats, ten in all.
        MParameters.setHomeWorkoutsList(app)
        val home = listOf(7, 20, 2, 1, 3, 4, 10, 8, 15, 6)
        assertEquals(home.joinToString(" "), prefs.getString("getHomeWorkoutsList", ""))
        assertEquals(home, MParameters.getHomeWorkoutsList(app, 0))
        // Feel chips are 1.., wish chips 101..; a chip past its array falls back to the home list.
        fun ids(array: Int, i: Int) = app.resources.getStringArray(array)[i].split(" ").map { it.toInt() }
        assertEquals(ids(R.array.filterChipsProgramId, 2), MParameters.getHomeWorkoutsList(app, 3))
        assertEquals(ids(R.array.filterChipsWishProgramId, 1), MParameters.getHomeWorkoutsList(app, 102))
        val wishCount = app.resources.getStringArray(R.array.filterChipsWishProgramId).size
        assertEquals(home, MParameters.getHomeWorkoutsList(app, 101 + wishCount))
    }
}
