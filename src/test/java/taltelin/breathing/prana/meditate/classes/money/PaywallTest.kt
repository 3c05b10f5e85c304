package taltelin.breathing.prana.meditate.classes.money

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.utils.AdaptyResult
import com.appodeal.ads.Appodeal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import taltelin.breathing.prana.meditate.FaqActivity
import taltelin.breathing.prana.meditate.MainActivity
import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.TrainingEditActivity
import taltelin.breathing.prana.meditate.classes.ads.DateAppStartManager
import taltelin.breathing.prana.meditate.helpers.MUtils
import java.time.Duration
import java.util.Calendar

/** A gated feature opens the paywall; the billing stand-in stays unpaid until a test grants access. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = app.getSharedPreferences("mypref", Context.MODE_PRIVATE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Before
    fun setUp() {
        Adapty.testReset()
        // Onboarding was done 13 hours ago (ads start 12 hours after the first start), so MainActivity opens directly.
        val firstStart = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -13) }
        prefs.edit().putBoolean("needShowGreetingsNew", false)
            .putString(DateAppStartManager.KEY_APP_START_DATE, MUtils.getDateLine(firstStart, MUtils.DateType.DB)).commit()
    }

    @After
    fun tearDown() = Adapty.testReset()

    @Test
    fun lockedFeatureOpensPaywallWhichStaysUnpaidUntilTheTestGrantsPro() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // Ads: the stand-in is initialised, no native ad loads, so the home ad row stays empty.
        assertTrue(Appodeal.isInitialized(Appodeal.NATIVE))
        val home = main.get().findViewById<RecyclerView>(R.id.fhRV)!!
        (home.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(3, 0); idle()
        assertEquals(View.GONE, home.findViewHolderForAdapterPosition(3)!!.itemView.visibility)

        // The programs tab's "create program" tile is locked and opens the paywall.
        fun createTile(): View {
            main.get().findViewById<View>(R.id.navigation_home)!!.performClick(); idle()
            main.get().findViewById<View>(R.id.navigation_programs)!!.performClick(); idle()
            val grid = main.get().findViewById<RecyclerView>(R.id.fspRV)!!
            val last = grid.adapter!!.itemCount - 1
            grid.scrollToPosition(last); idle()
            return grid.findViewHolderForAdapterPosition(last)!!.itemView
        }
        var tile = createTile()
        assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.ltv2Locked)!!.visibility)
        tile.performClick()
        var paywallIntent = started()
        assertEquals(MoneyActivity::class.java.name, paywallIntent.component!!.className)

        // The paywall lists the stand-in's products of its placement, card by card.
        val paywall = Robolectric.buildActivity(MoneyActivity::class.java, paywallIntent).setup().get()
        idle()
        var products = emptyList<AdaptyPaywallProduct>()
        Adapty.getFlow(Money.getPaywallName(false, "")) { flow ->
            Adapty.getPaywallProducts((flow as AdaptyResult.Success).value) { products = (it as AdaptyResult.Success).value }
        }
        val helper = MoneyHelper(app)
        val cards = listOf(R.id.amL1P, R.id.amL2P, R.id.amL3P).map { paywall.findViewById<TextView>(it)!!.text.toString() }
        assertEquals(products.map { helper.getFormattedPrice(it.price) }, cards)
        assertEquals(View.GONE, paywall.findViewById<View>(R.id.amLoadingL)!!.visibility)
        val titles = listOf(R.id.amL1Title, R.id.amL2Title, R.id.amL3Title).map { paywall.findViewById<TextView>(it)!!.text.toString() }
        assertEquals(listOf(R.string.proPeriod3, R.string.proPeriod12, R.string.lifetime).map { app.getString(it) }, titles)
        // Its menu opens the FAQ.
        assertTrue(shadowOf(paywall).clickMenuItem(R.id.menu_money_question))
        assertEquals(FaqActivity::class.java.name, started().component!!.className)

        // A purchase through the stand-in does not make the user pro; restore finds nothing.
        paywall.findViewById<View>(R.id.amSubscribe)!!.performClick(); idle()
        assertFalse(Money.isProEnabled(app))
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        paywall.findViewById<View>(R.id.amRestore)!!.performClick(); idle()
        assertEquals(app.getString(R.string.am3RestoreNo), ShadowToast.getTextOfLatestToast())
        assertFalse(Money.isProEnabled(app))
        paywall.onBackPressedDispatcher.onBackPressed()
        assertTrue(paywall.isFinishing)

        // Back on MainActivity, over five minutes after the last ad, the return ad is asked for; none loads,
        // so none is shown and the request stays pending. The feature is still gated.
        val lastAd = Calendar.getInstance().apply { add(Calendar.MINUTE, -6) }
        prefs.edit().putString("canShowInTime", MUtils.getDateLine(lastAd, MUtils.DateType.DB)).commit()
        MainActivity.needShowAdOnReturn = true
        main.pause().stop().restart().resume(); idle()
        assertTrue(MainActivity.needShowAdOnReturn)
        tile = createTile()
        assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.ltv2Locked)!!.visibility)
        tile.performClick()
        paywallIntent = started()
        assertEquals(MoneyActivity::class.java.name, paywallIntent.component!!.className)

        // The test-only purchase: access granted in the stand-in, then bought through the paywall.
        val paywall2 = Robolectric.buildActivity(MoneyActivity::class.java, paywallIntent).setup().get()
        idle()
        Adapty.testGrantAccessLevel("premium", Money.getSKU(10))
        paywall2.findViewById<View>(R.id.amSubscribe)!!.performClick(); idle()
        assertTrue(Money.isProEnabled(app))
        val obtained = ShadowDialog.getLatestDialog()
        assertTrue(obtained.isShowing)
        obtained.findViewById<View>(R.id.dpoSave)!!.performClick(); idle()
        assertTrue(paywall2.isFinishing)

        // Now the tile is unlocked and opens the program editor instead of the paywall.
        tile = createTile()
        assertEquals(View.GONE, tile.findViewById<View>(R.id.ltv2Locked)!!.visibility)
        tile.performClick()
        assertEquals(TrainingEditActivity::class.java.name, started().component!!.className)
    }
}
