/*
 * Checks the entries of the settings tab under Robolectric: each opens its screen, changes its
 * stored setting or runs its action. settingsTab() builds MainActivity, switches the bottom
 * navigation to settings and returns the SettingsFragment the navigation host shows. Each click is
 * followed by half a second of looper time, and started activities are taken from Robolectric's
 * record of started intents, then built from them by open(). The reset after each test clears the
 * Adapty test state and the default night mode, both held for the whole process, so one test's
 * choice does not reach the next.
 */
package taltelin.breathing.prana.meditate.settings

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.adapty.Adapty
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import taltelin.breathing.prana.meditate.AboutActivity
import taltelin.breathing.prana.meditate.BackupActivity
import taltelin.breathing.prana.meditate.DisclaimerActivity
import taltelin.breathing.prana.meditate.FaqActivity
import taltelin.breathing.prana.meditate.MainActivity
import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.NotificationsActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.SettingsFragment
import taltelin.breathing.prana.meditate.SettingsTtsActivity
import taltelin.breathing.prana.meditate.SettingsTtsFragment
import taltelin.breathing.prana.meditate.SpashActivity
import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.classes.ads.MConcent
import taltelin.breathing.prana.meditate.classes.training.MTrainingManagerExtended
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.ui.legend.MLegend
import taltelin.breathing.prana.meditate.ui.oboarding.GreetingsActivity
import java.time.Duration
import java.util.Locale
import taltelin.breathing.prana.meditate.rows
import taltelin.breathing.prana.meditate.count

@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun reset() {
        Adapty.testReset()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * Half a second of main looper time covers the work posted after a click, such as dialogs and
     * fragment changes.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun settingsTab(): SettingsFragment {
        // The greetings flag is set before MainActivity is built, so the test starts from the
        // state after the greetings.
        GreetingsActivity.setShowedGreetings(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.amNav).selectedItemId = R.id.navigation_settings
        idle()
        // The fragment in amFragments hosts navigation, and the destination it shows is its child
        // manager's primary navigation fragment.
        val host = main.supportFragmentManager.findFragmentById(R.id.amFragments)!!
        return host.childFragmentManager.primaryNavigationFragment as SettingsFragment
    }

    private fun click(f: PreferenceFragmentCompat, key: String) {
        // performClick runs the preference's own click handling, as a tap on its row would.
        f.findPreference<Preference>(key)!!.performClick()
        idle()
    }

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Takes the next started intent, checks its target class and builds that activity from it, so
     * the screen runs with the extras it was given.
     */
    private fun <T : Activity> open(cls: Class<T>): T {
        val intent = started()
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }



    @Test
    fun eachEntryDoesItsJob() {
        val f = settingsTab()
        // With nothing chosen yet the gender summary is the first of the prefSex names.
        assertEquals(app.resources.getStringArray(R.array.prefSex)[0], f.findPreference<Preference>("prefGender")!!.summary)
        click(f, "prefMoney"); open(MoneyActivity::class.java)
        click(f, "prefNotif"); open(NotificationsActivity::class.java)
        click(f, "prefBackup"); open(BackupActivity::class.java)
        click(f, "prefDisclaimer"); open(DisclaimerActivity::class.java)
        click(f, "prefAbout")
        assertTrue(open(AboutActivity::class.java).findViewById<RecyclerView>(R.id.aboRV).adapter!!.itemCount > 0)
        click(f, "prefFaq")
        // The first FAQ row starts collapsed; tapping its parent view shows the answer text.
        val question = rows(open(FaqActivity::class.java).findViewById(R.id.afqRv))[0]
        assertFalse(question.findViewById<View>(R.id.flText).isShown)
        question.findViewById<View>(R.id.flParent).performClick()
        assertTrue(question.findViewById<View>(R.id.flText).isShown)
        click(f, "prefOther")
        // prefOther opens the store's developer page through a market link.
        assertTrue(started().dataString!!.startsWith("market://developer"))
        click(f, "prefRate") // a fresh install: the rating's time has not come, so the store page opens
        assertEquals("market://details?id=${app.packageName}", started().dataString)
        click(f, "prefConnect")
        // prefConnect shows a dialog instead of a screen, and its send button must be visible.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.drvSend).isShown)
    }

    @Test
    fun premiumSaysHasProWithPro() {
        Adapty.testGrantAccessLevel("premium", "prana.meditate.pro.year")
        val f = settingsTab() // MainActivity reads the profile on start
        // With the premium level granted, the money entry's title switches to the has-pro text.
        assertEquals(app.getString(R.string.money2HasPro), f.findPreference<Preference>("prefMoney")!!.title)
    }

    @Test
    fun genderRowOpensItsDialogAndShowsTheChoice() {
        val f = settingsTab()
        click(f, "prefGender")
        // Choosing female stores getSex as false and moves the summary to the second prefSex name.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dgeFemale).performClick()
        idle()
        assertFalse(app.getSharedPreferences("mypref", 0).getBoolean("getSex", true))
        assertEquals(app.resources.getStringArray(R.array.prefSex)[1], f.findPreference<Preference>("prefGender")!!.summary)
    }

    @Test
    fun personalisedAdsEntryRevokesAndHidesItself() {
        MConcent.setAdsPersonal(app, true) // what the consent form stores
        val f = settingsTab()
        val ads = f.findPreference<Preference>("pref_ads")!!
        // The entry shows only while personalised ads are on.
        assertTrue(ads.isVisible)
        // One click turns them off, hides the entry and reports it by toast.
        click(f, "pref_ads")
        assertFalse(ads.isVisible)
        assertFalse(MConcent.isAdsPersonal(app))
        assertEquals(app.getString(R.string.personalized_ads_will_not_be_shown), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nightModeChosenIsStoredAndApplied() {
        val f = settingsTab()
        click(f, "prefMode")
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dseRV)
        rows(list)[1].performClick() // night
        // no idle here: the recreate this queues fails under Robolectric when other tests left activities alive
        assertEquals(2, app.getSharedPreferences("mypref", 0).getInt("DNTheme", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // the next launch applies the stored choice again
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // create() alone is enough, since the stored choice is applied while the splash screen is
        // created.
        Robolectric.buildActivity(SpashActivity::class.java).create()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    @Config(qualifiers = "fr")
    fun languageChosenRestartsInIt() {
        // The fr qualifier starts the app in French, so the change to German is visible.
        val f = settingsTab()
        assertEquals("fr", f.requireActivity().resources.configuration.locales[0].language)
        click(f, "prefLanguages")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The German entry is found by its stored value 4 and checked by its shown name, so the
        // test does not rely on the list order.
        val german = app.resources.getStringArray(R.array.prefLangValues).indexOf("4")
        assertEquals("Deutsch", app.resources.getStringArray(R.array.prefLangNames)[german])
        // performItemClick runs the dialog's item listener as a tap on that row would.
        dialog.listView.performItemClick(null, german, german.toLong())
        idle()
        // MUtils.restart starts the launcher again, which opens MainActivity in the new language
        val splash = started()
        assertEquals(SpashActivity::class.java.name, splash.component!!.className)
        // CLEAR_TASK ends the old activities, so the restart begins from the splash screen.
        assertTrue(splash.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The splash screen is run with that intent, and the second of looper time after it lets
        // it start MainActivity.
        Robolectric.buildActivity(SpashActivity::class.java, splash).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // open() checks that the next started activity is MainActivity; its resources are now
        // German.
        assertEquals("de", open(MainActivity::class.java).resources.configuration.locales[0].language)
    }

    @Test
    fun deleteDataEmptiesProgressAndKeepsPrograms() {
        MLegend.addLegend(app, MLegend.LegendMode.WELCOME, -1, "")
        val f = settingsTab()
        MTrainingManagerExtended(app, 1).save(true)
        MAchManager(f.requireActivity(), null, true) // the check after a session
        // Programs are counted after the session is saved, to compare with the count after the
        // delete.
        val programs = count("select count(*) from ttrain")
        assertEquals(3, count("select count(*) from tlegend")) // welcome, the session, its achievement
        click(f, "prefDelete")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Sessions are gone, one achievement stays happened and the only journal row left is the
        // one with lMode 1.
        assertEquals(0, count("select count(*) from ttraindone"))
        assertEquals(1, count("select count(*) from tach where isHappened = 1")) // the install one stays
        assertEquals(1, count("select count(*) from tlegend where lMode = 1"))
        assertEquals(1, count("select count(*) from tlegend"))
        assertEquals(programs, count("select count(*) from ttrain"))
        // The program count is above 0, so the equality above is not met trivially.
        assertTrue(programs > 0)
        // After the delete the app restarts from the splash screen.
        assertEquals(SpashActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun ttsScreenVoiceTestSpeaks() {
        // Robolectric's text-to-speech reports the default locale as available, so the voice test
        // can run in it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault())
        val f = settingsTab()
        click(f, "prefTts")
        val tts = open(SettingsTtsActivity::class.java)
        val ttsFragment = tts.supportFragmentManager.fragments.first() as SettingsTtsFragment
        // prefTTSVoice starts an engine; the test phrase is spoken only after the engine's init
        // listener gets SUCCESS, called here by hand.
        click(ttsFragment, "prefTTSVoice")
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        engine.onInitListener.onInit(TextToSpeech.SUCCESS) // the engine reports it is ready
        assertEquals(app.getString(R.string.doTtsTest), engine.lastSpokenText)
        // A dialog with the doTtsTestS message follows the spoken test.
        val question = ShadowDialog.getLatestDialog() as Dialog
        assertEquals(app.getString(R.string.doTtsTestS), question.findViewById<TextView>(android.R.id.message).text.toString())
        // prefTTSSettings opens the system text-to-speech settings by their intent action.
        click(ttsFragment, "prefTTSSettings")
        assertEquals("com.android.settings.TTS_SETTINGS", started().action)
    }
}
