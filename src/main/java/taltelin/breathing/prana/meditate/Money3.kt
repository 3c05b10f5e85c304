/*
 * Shows the premium purchase screen: a feature pager that advances itself, three selectable price
 * cards, a rules text that expands when tapped, and underlined restore, policy and terms texts.
 * Other screens open it through start, which passes the pager page to show; start, finish and back
 * each play a slide animation. onCreate styles the window, reads the intent extras, adds the
 * loading spinner and calls setData to wire the views, then reads the product and paywall name
 * from Money and creates the main-thread handler that the pager callbacks use. The auto-scroll is
 * a chain: each page selection posts the next advance, a drag clears queued messages, and onPause
 * removes the pending advance.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import taltelin.breathing.prana.meditate.classes.money.DialogProObtained
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.classes.money.MoneyShower
import taltelin.breathing.prana.meditate.classes.money.ProVPAdapter
import taltelin.breathing.prana.meditate.classes.money.SpinnerLoaderViewMoney
import taltelin.breathing.prana.meditate.databinding.ActivityMoney2Binding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class Money3 : AppCompatActivity() {
    /**
     * Pager page to open first, taken from the premiumFeatureCode extra; 0 leaves the pager on its
     * first page.
     */
    private var premiumFeature = 0
    /**
     * True whenever the intent carries the checkPurchases extra, whatever its value.
     */
    private var restoring = false
    private var isProEnabled: Boolean = false
    private var isDestroued: Boolean = false
    private lateinit var binding: ActivityMoney2Binding
    private var activeProductIdId: Int = -1
    /**
     * Card ids run 0 to 2 and map to am3L1, am3L2 and am3L3; the default of 1 is the middle card.
     */
    private var selectedCardId: Int = 1
    private var activeProductId: String = ""
    private var paywallName: String = ""
    private var hasLifetime: Boolean = false
    private var products: List<Any?>? = null
    private val mapOfPro: MutableMap<Any?, Any?> = mutableMapOf()
    lateinit var autoScrollRunnable: Runnable
    lateinit var autoScrollHandler: Handler

    /**
     * Picks the period text for a card: 0 gives am3PayComment1, 1 gives am3PayComment2, and any
     * other id, including out-of-range ones, falls through to am3PayComment3.
     */
    private fun getPeriodForCardPrice(id: Int): String {
        return (if (id == 0) {
            getString(R.string.am3PayComment1)
        } else {
            if (id == 1) {
                getString(R.string.am3PayComment2)
            } else {
                getString(R.string.am3PayComment3)
            }
        })
    }

    private fun setData() {
        binding.am3L1.setOnClickListener { setSelectedCard(0) }
        binding.am3L2.setOnClickListener { setSelectedCard(1) }
        binding.am3L3.setOnClickListener { setSelectedCard(2) }
        // Tapping either the rules text or its icon expands the text to 100 lines and hides the
        // icon; nothing in this class collapses it again.
        binding.am3Rules.setOnClickListener {
            binding.am3RulesIcon.visibility = View.GONE
            binding.am3Rules.maxLines = 100
        }
        binding.am3RulesIcon.setOnClickListener {
            binding.am3RulesIcon.visibility = View.GONE
            binding.am3Rules.maxLines = 100
        }
        binding.am3Back.setOnClickListener { finish() }
        binding.am3Info.setOnClickListener { Faq.start(this, 1) }
        binding.am3Restore.text =
            MUtils.setUnderlineSpan(getString(R.string.am3Restore))
        binding.am3Policy.text =
            MUtils.setUnderlineSpan(getString(R.string.prefPolicy))
        binding.am3Terms.text =
            MUtils.setUnderlineSpan(getString(R.string.prefTerms))
        binding.am3Policy.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://studio.example/en/privacy-policy")
                )
            )
        }
        binding.am3Terms.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://studio.example/en/terms")
                )
            )
        }
        binding.am3VP.adapter = ProVPAdapter(this)
        // Advance the feature pager, wrapping back to the first page
        autoScrollRunnable = Runnable {
            // Example: with 3 pages and page 2 showing, (2 + 1) % 3 gives 0. If the adapter is
            // null, the modulus is 1, so the pager is sent to page 0.
            binding.am3VP.setCurrentItem(
                (binding.am3VP.currentItem + 1) % (binding.am3VP.adapter?.itemCount ?: 1)
            )
        }
        // The tab configuration is empty; attaching keeps the tab indicators in step with the
        // pager pages.
        TabLayoutMediator(binding.am3VPTabs, binding.am3VP) { _, _ -> }.attach()
        // Set before the callback below is registered, so this jump does not schedule the first
        // auto-advance.
        if (premiumFeature > 0) {
            binding.am3VP.currentItem = premiumFeature
        }
        // These callbacks read autoScrollHandler only when they fire, so onCreate must assign it
        // before any page event arrives; setData runs before that assignment.
        binding.am3VP.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // Runnables posted with postDelayed are queued as messages with code 0, so
                    // this drops the pending advance when the user starts dragging.
                    autoScrollHandler.removeMessages(0)
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each selection posts one more advance 3 seconds later, and the advance itself
                // selects a page, so the pager keeps cycling until it is dragged or paused.
                autoScrollHandler.postDelayed(autoScrollRunnable, 3000)
            }
        })
        binding.am3Subscribe.setOnClickListener { }
    }

    /**
     * Exactly one card is marked selected at a time; then the price display for the chosen card is
     * refreshed.
     */
    private fun setSelectedCard(id: Int) {
        selectedCardId = id
        binding.am3L1.isSelected = id == 0
        binding.am3L2.isSelected = id == 1
        binding.am3L3.isSelected = id == 2
        setSelectedCardPrice()
    }

    private fun showPremiumDialog() {
        // When the dialog's listener calls update, this screen closes.
        DialogProObtained(this, object : DialogProObtained.DialogProObtainedListener {
            override fun update() {
                finish()
            }
        })
    }

    private fun setSelectedCardPrice() {}

    fun setPrices() {}

    /**
     * Every getString call in this activity resolves against the context that LocaleHelper
     * returns.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Layout extends behind the status bar, which is made transparent below.
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Window features must be requested before content is added, so this runs before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = (Color.TRANSPARENT)

        super.onCreate(savedInstanceState)
        binding = ActivityMoney2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // The default of 0 is used if the extras bundle is null.
        if (intent.hasExtra(premiumFeatureCode)) {
            val extras = intent.extras
            premiumFeature = extras?.getInt(premiumFeatureCode) ?: 0
        }
        title = ""
        restoring = intent.hasExtra(checkPurchases)
        isProEnabled = Money.isProEnabled(this)

        val spinnerLoaderViewMoney = SpinnerLoaderViewMoney(this)
        spinnerLoaderViewMoney.layoutParams =
            LinearLayout.LayoutParams(MUtils.dpToPx(48), MUtils.dpToPx(48))
        binding.am3LoadingL.addView(spinnerLoaderViewMoney)

        setData()
        activeProductId= Money.getProductId(this)
        paywallName = Money.getPaywallName(isProEnabled, activeProductId)
        // The subscribe button starts disabled.
        binding.am3Subscribe.isEnabled = false
        binding.am3Restore.setOnClickListener { }
        isDestroued = false
        autoScrollHandler = Handler(Looper.getMainLooper())
        // Called once for each onCreate, so it runs again whenever the activity is recreated.
        MoneyShower(this).showed()
    }

    /**
     * Returns true without inflating anything, so the options menu has no items.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        isDestroued = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // After a pause, cycling resumes only when another page selection posts the runnable
        // again.
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
    }

    companion object {
        private const val checkPurchases = "checkPurchases"
        private const val premiumFeatureCode = "premiumFeatureCode"

        /**
         * Only premiumFeatureCode is added, so a screen opened this way has restoring false. The
         * entry slide pairs with the exit animation in finish.
         */
        fun start(activity: Activity, premiumFeature: Int) {
            val intent = Intent(activity, Money3::class.java)
            intent.putExtra(premiumFeatureCode, premiumFeature)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
}
