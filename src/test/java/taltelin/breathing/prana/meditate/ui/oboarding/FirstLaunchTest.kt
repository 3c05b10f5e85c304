/*
 * Drives the app through Robolectric from a fresh install's splash screen, across the onboarding
 * pages, to MainActivity, and then through a second launch. Screens are built by hand: a click
 * queues an Intent on the shadow application, and `launch` drains that queue to build the next
 * activity from the matching intent, so each launch must follow the step that started it. `idle`
 * runs the main looper's delayed work, such as the splash's one-second wait and page changes. The
 * run shares SharedPreferences "mypref", the PDBHelper database and Adapty's granted access
 * levels, which `setUp` clears before each test.
 */
package taltelin.breathing.prana.meditate.ui.oboarding

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.adapty.Adapty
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import taltelin.breathing.prana.meditate.MainActivity
import taltelin.breathing.prana.meditate.MainHomeFragment
import taltelin.breathing.prana.meditate.MainProgramsFragment
import taltelin.breathing.prana.meditate.MainProgressFragment
import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.SettingsFragment
import taltelin.breathing.prana.meditate.SpashActivity
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import java.time.Duration
import java.util.Calendar

/** A fresh install walks the onboarding to MainActivity; the next launch opens MainActivity directly. */
@RunWith(RobolectricTestRunner::class)
class FirstLaunchTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = app.getSharedPreferences("mypref", Context.MODE_PRIVATE)

    /**
     * Runs every main-looper task that falls due within that many seconds of Robolectric's clock,
     * moving the clock forward as it goes.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The last started activity of class [cls]; the others started meanwhile are dropped. */
    private fun started(cls: Class<out Activity>): Intent {
        // The sequence ends at the first null, so this empties the whole queue of started intents,
        // including the ones that are not returned.
        val intents = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // Returns the first queued intent for the class. If none is queued, `first` throws
        // NoSuchElementException.
        return intents.first { it.component?.className == cls.name }
    }

    /**
     * Builds the reminder text through the same MUtils formatter that the page uses, so the
     * expected string matches the page's format. For example, (7, 30) is compared with the text of
     * ob11Time1.
     */
    private fun time(hour: Int, minute: Int) = MUtils.getDateLine(
        Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }, MUtils.DateType.TIME
    )

    /**
     * Builds the activity from its queued intent, so the class must have been started since the
     * queue was last drained.
     */
    private fun <A : Activity> launch(cls: Class<A>): ActivityController<A> =
        Robolectric.buildActivity(cls, started(cls)).setup()

    private fun launchFromSplash(): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SpashActivity::class.java).setup()
        // One second is enough for the splash to finish and queue MainActivity.
        idle(1)
        assertTrue(splash.get().isFinishing)
        return launch(MainActivity::class.java)
    }

    /**
     * Adapty is an object, so its granted levels and listener outlive a single test unless they
     * are cleared here.
     */
    @Before
    fun setUp() = Adapty.testReset()

    @Test
    fun splashLeftDuringItsSecondMovesOnWhenShownAgain() {
        val splash = Robolectric.buildActivity(SpashActivity::class.java).setup()
        splash.pause().stop()
        // While the splash is stopped, a full second goes by without it finishing. Its move on is
        // expected only once it is shown again.
        idle(1)
        assertFalse(splash.get().isFinishing)
        splash.restart().resume()
        idle(1)
        assertTrue(splash.get().isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun freshInstallWalksOnboardingToMainAndNextLaunchOpensMain() {
        val main = launchFromSplash()
        // MainActivity queued the ObStartActivity intent while it set up, because the greetings
        // had not been shown yet.
        val obStart = launch(ObStartActivity::class.java)
        main.pause().stop()
        obStart.get().findViewById<View>(R.id.obStart)!!.performClick()
        assertTrue(obStart.get().isFinishing)

        val greet = launch(GreetingsActivity::class.java).get()
        // Pages are looked up by the "f" + position tags that the pager's fragment adapter gives
        // them.
        fun page(i: Int): View = greet.supportFragmentManager.findFragmentByTag("f$i")!!.requireView()
        fun next() { greet.findViewById<View>(R.id.agNext)!!.performClick(); idle(1) }
        // Goals 1 and 3 are chosen here, and the end screen's text is checked against listOf(1, 3)
        // below.
        page(0).findViewById<View>(R.id.fs2L1)!!.performClick()
        page(0).findViewById<View>(R.id.fs2L3)!!.performClick()
        next()
        page(1).findViewById<View>(R.id.ob2Female)!!.performClick(); idle(1)
        next()  // leaves page 2 (info)
        next()  // leaves page 3 (age, kept at its default)
        page(4).findViewById<TimePicker>(R.id.ob5Time)!!.apply { hour = 7; minute = 0 }
        next()
        page(5).findViewById<TimePicker>(R.id.ob6Time)!!.apply { hour = 23; minute = 0 }
        next()
        next()  // leaves page 6 (info)
        // No next() follows these three clicks. Each choice on pages 7 to 9 is expected to move
        // the pager on by itself within the idle second, which lands on page 10.
        page(7).findViewById<View>(R.id.ob8L2)!!.performClick(); idle(1)
        page(8).findViewById<View>(R.id.ob9L3)!!.performClick(); idle(1)
        page(9).findViewById<View>(R.id.ob10L2)!!.performClick(); idle(1)
        val reminders = page(10)
        // Reminder times follow the wake-up (+30 min) and bedtime (-30 min) chosen above.
        assertEquals(time(7, 30), reminders.findViewById<TextView>(R.id.ob11Time1)!!.text.toString())
        assertEquals(time(22, 30), reminders.findViewById<TextView>(R.id.ob11Time3)!!.text.toString())
        // This turns the middle reminder off. Only notif1 and notif3 are expected in tnotif
        // afterwards.
        reminders.findViewById<View>(R.id.ob11Time2Switch)!!.performClick()
        // The notification request: notifications are off, so the dialog's yes asks for POST_NOTIFICATIONS.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        greet.findViewById<View>(R.id.agNext)!!.performClick(); idle(1)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.drnYes)!!.performClick(); idle(1)
        val request = shadowOf(greet).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Robolectric records the permission request but does not answer it, so the grant is set
        // and the result is delivered by hand.
        greet.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        next()  // leaves page 11, the last
        assertTrue(greet.isFinishing)

        // What the user chose is kept.
        assertFalse(prefs.getBoolean("needShowGreetingsNew", true))
        // Choosing ob2Female leaves getSex stored as false.
        assertFalse(prefs.getBoolean("getSex", true))
        // The first home list follows the gender: 11 rather than 10 for a woman.
        assertEquals("1 2 3 4 11 8 15 6 14 5", prefs.getString("getHomeWorkoutsList", ""))
        val db = PDBHelper(app).readableDatabase
        // substr from character 12 drops the first 11 characters of mtime, leaving the time part
        // that is compared with "07:30" and "22:30".
        val rows = db.rawQuery("select name, substr(mtime, 12) from tnotif order by _id", null)
        val saved = generateSequence { if (rows.moveToNext()) rows.getString(0) to rows.getString(1) else null }.toList()
        rows.close()
        assertEquals(listOf(app.getString(R.string.notif1Name) to "07:30", app.getString(R.string.notif3Name) to "22:30"), saved)
        // Exactly one tlegend row with lMode 1 is expected after the onboarding.
        val legend = db.rawQuery("select count(*) from tlegend where lMode = 1", null)
        legend.moveToFirst()
        assertEquals(1, legend.getInt(0))
        legend.close()
        db.close()

        // The end screen shows the plan computed from the choices, then hands back to MainActivity.
        val end = launch(ObEndActivity::class.java).get()
        // Eleven seconds are idled so the end screen's delayed content is in place before its
        // texts are read.
        idle(11)
        assertEquals(ObFragment1.getGoalsText(app, listOf(1, 3)), end.findViewById<TextView>(R.id.obEndProsL13)!!.text.toString())
        assertEquals(app.getString(R.string.ob13Screen2Goal2V3), end.findViewById<TextView>(R.id.obEndProsL23)!!.text.toString())
        assertEquals(app.getString(R.string.ob13Screen2Goal3V2), end.findViewById<TextView>(R.id.obEndProsL33)!!.text.toString())
        end.findViewById<View>(R.id.obEndNext)!!.performClick()
        assertTrue(end.isFinishing)
        // MainActivity was stopped when the onboarding began, so it is resumed here to react to
        // the finished onboarding.
        main.restart().resume()
        // MoneyShower then shows the onboarding paywall over MainActivity.
        assertTrue(started(MoneyActivity::class.java).hasExtra("IS_ONBOARDING"))
        // Destroying the first MainActivity makes the second launch build a new one.
        main.pause().stop().destroy()

        // Second launch: the splash opens MainActivity, which starts neither onboarding nor paywall.
        val main2 = launchFromSplash().get()
        idle(1)
        // After a second of idling, the new MainActivity has started nothing, so neither the
        // onboarding nor the paywall opens again.
        assertNull(shadowOf(app).nextStartedActivity)
        // The toolbar's pro icon opens the paywall.
        assertTrue(shadowOf(main2).clickMenuItem(R.id.menu_pro_icon))
        assertEquals(MoneyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val navHost = main2.supportFragmentManager.findFragmentById(R.id.amFragments) as NavHostFragment
        fun tab(id: Int): Fragment {
            main2.findViewById<View>(id)!!.performClick(); idle(1)
            // The nav host's primary navigation fragment is the destination that the
            // bottom-navigation click just showed.
            return navHost.childFragmentManager.primaryNavigationFragment!!
        }
        assertTrue(tab(R.id.navigation_programs) is MainProgramsFragment)
        assertTrue(tab(R.id.navigation_progress) is MainProgressFragment)
        assertTrue(tab(R.id.navigation_settings) is SettingsFragment)
        assertTrue(tab(R.id.navigation_home) is MainHomeFragment)
        // Back on home goes through DialogExit; with no ad loaded it shows no dialog and exits.
        main2.onBackPressedDispatcher.onBackPressed()
        assertTrue(main2.isFinishing)
    }
}
