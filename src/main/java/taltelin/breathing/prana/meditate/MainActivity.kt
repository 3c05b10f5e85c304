/*
 * Hosts the app's bottom-navigation screens and runs start-up work. onCreate inflates the layout,
 * updates the database, checks onboarding, and sets up navigation, ads, notifications and the
 * premium status. onStart then decides whether to open the paywall, show a return ad or show
 * achievements. Adapty profile results are written through Money, guarded by isDestroyedStatus so
 * a destroyed activity ignores late callbacks. The companion flag needShowAdOnReturn is shared by
 * all instances. Changes to prefLanguages hand off to MUtils.restart while the listener is
 * registered.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.addCallback
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import com.adapty.Adapty
import com.adapty.utils.AdaptyResult
import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeAd
import com.appodeal.ads.NativeCallbacks
import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.classes.ads.AdsMain
import taltelin.breathing.prana.meditate.classes.ads.DateAppStartManager
import taltelin.breathing.prana.meditate.classes.ads.DialogExit
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.classes.money.MoneyShower
import taltelin.breathing.prana.meditate.classes.notif.AutoNotify
import taltelin.breathing.prana.meditate.classes.notif.NorificationsSetter
import taltelin.breathing.prana.meditate.databinding.ActivityMainBinding
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.oboarding.GreetingsActivity
import taltelin.breathing.prana.meditate.ui.oboarding.ObStartActivity

class MainActivity : AppCompatActivity(), SharedPreferences.OnSharedPreferenceChangeListener {
    private lateinit var binding: ActivityMainBinding
    /**
     * Set true in onDestroy and false in onResume; both Adapty callbacks check it before touching
     * Money.
     */
    private var isDestroyedStatus = false
    lateinit var ads: AdsMain
    /**
     * Starts at -1. setNavBars sets 0 when the intent has the viewStat extra, and setTab2 sets 2,
     * each just before switching to the progress tab.
     */
    var progressSelectorState = -1
    private var navController: NavController? = null

    companion object {
        /**
         * Shared by every instance. onCreate and the paywall branch of onStart clear it, and
         * onStart tries a main-screen ad while it is still set.
         */
        var needShowAdOnReturn = false
        /**
         * Remembers which instance installed the Adapty profile listener. onDestroy uses it to
         * remove the listener only if no newer MainActivity has replaced it.
         */
        private var profileListenerOwner: MainActivity? = null
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.amToolbar)
        PDBHelper.update(this)
        initOnBoarding()
        setLanguages()
        setNavBars()
        // ads must exist before setNativeCallbacks, which reads ads.hasPro.
        ads = AdsMain(this)
        NorificationsSetter.setAllNotificationsUpdated(this)
        AutoNotify.setNotify(this)
        checkForPro()
        MoneyShower(this@MainActivity).conditionToShowClear()
        setNativeCallbacks()
        goBack()

        // Cleared after setup so the onStart that follows a fresh launch doesn't show the return
        // ad.
        needShowAdOnReturn = false
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    private fun checkMeditationRunningService() {
    }

    private fun checkTrainingRunningService() {
    }

    private fun goBack() {

        // Pushes the app bar below the top system-bar inset and lifts the fragment container above
        // the bottom inset. Both views must sit in a CoordinatorLayout or the cast throws. The
        // insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.amAppbar)
        ) { view, windowInsets ->
            val bars =
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            var mlp = view.layoutParams as CoordinatorLayout.LayoutParams
            mlp.topMargin = bars.top
            view.layoutParams = mlp
            windowInsets
        }
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.amFragments)
        ) { view, windowInsets ->
            val bars =
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            var mlp = view.layoutParams as CoordinatorLayout.LayoutParams
            mlp.bottomMargin = bars.bottom
            view.layoutParams = mlp
            windowInsets
        }
        // On the home tab, back asks through DialogExit and finishes only when it reports true. On
        // any other tab, back finishes directly rather than returning to home.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.amNav.selectedItemId == R.id.navigation_home)
                DialogExit(this@MainActivity, object : DialogExit.DialogExitResult {
                    override fun result(exeExit: Boolean) {
                        if (exeExit) finish()
                    }
                })
            else
                finish()
        }

    }

    private fun initOnBoarding() {
        if (GreetingsActivity.needShowGreetings(this)) {
            // Records the first start and the new-user state before launching onboarding.
            DateAppStartManager(this).setFirstAppStart()
            DateAppStartManager(this).setNewUserNoMed()

            ObStartActivity.start(this)
        }
    }

    private fun checkForPro() {
        // The one-shot query sets the current state and the listener below keeps it in sync. On
        // error, the saved Money state is left as it was.
        Adapty.getProfile { result ->
            when (result) {
                is AdaptyResult.Success -> {
                    if (!isDestroyedStatus) {
                        val profile = result.value
                        // An active premium level stores its vendor product id, or "" when that id
                        // is null. Anything else, including a missing level, turns pro off.
                        if (profile.accessLevels["premium"]?.isActive == true)
                            Money.setProEnabled(
                                this,
                                profile.accessLevels["premium"]?.vendorProductId ?: ""
                            )
                        else
                            Money.setProDisabled(this)
                    }
                }
                is AdaptyResult.Error -> {
                }
            }
        }
        profileListenerOwner = this
        Adapty.setOnProfileUpdatedListener { profile ->
            if (!isDestroyedStatus) {
                if (profile.accessLevels["premium"]?.isActive == true)
                    Money.setProEnabled(
                        this,
                        profile.accessLevels["premium"]?.vendorProductId ?: ""
                    )
                else
                    Money.setProDisabled(this)
            }
        }
    }

    private fun setLanguages() {
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        // A missing value reads as "1", so the default gets stored explicitly. This write happens
        // before the listener is registered, so it can't trigger the restart in
        // onSharedPreferenceChanged.
        val str = pref.getString("prefLanguages", "1")
        if (str == "1") {
            val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
            editor.putString("prefLanguages", "1")
            editor.apply()
        }
        PreferenceManager.getDefaultSharedPreferences(this)
            .registerOnSharedPreferenceChangeListener(this)
    }

    private fun setNativeCallbacks() {
        // Pro users get no native callbacks; hasPro is read only once, at creation.
        if (!ads.hasPro)
            Appodeal.setNativeCallbacks(object : NativeCallbacks {
                override fun onNativeLoaded() {
                    // Only the first native load after ads requests it refreshes the home list.
                    // The flag is cleared so later loads do nothing here.
                    if (ads.needUpdateNativeOnstart) {
                        ads.needUpdateNativeOnstart = false
                        // Walks from the NavHostFragment to its current child and updates it only
                        // if it is an attached MainHomeFragment. Loads that arrive while another
                        // tab is shown are ignored.
                        supportFragmentManager.primaryNavigationFragment?.let {
                            (it as NavHostFragment).let { navHost ->
                                if (navHost.isAdded)
                                    navHost.childFragmentManager.primaryNavigationFragment?.let { f ->
                                        if (f is MainHomeFragment && f.isAdded) {
                                            f.showAdsUpdate()
                                        }
                                    }
                            }
                        }
                    }
                }

                override fun onNativeFailedToLoad() {
                }

                override fun onNativeShown(p0: NativeAd) {
                }

                override fun onNativeShowFailed(p0: NativeAd) {
                }

                override fun onNativeClicked(p0: NativeAd) {
                }

                override fun onNativeExpired() {
                }
            })
    }

    private fun setNavBars() {
        // All four tabs are top-level destinations, so the action bar shows no up arrow on any of
        // them.
        val appBarConfiguration = AppBarConfiguration.Builder(
            R.id.navigation_home,
            R.id.navigation_programs,
            R.id.navigation_progress,
            R.id.navigation_settings
        ).build()
        navController = findNavController(R.id.amFragments)
        setupActionBarWithNavController(navController!!, appBarConfiguration)
        // A null tint keeps each icon's own colors.
        binding.amNav.itemIconTintList = null
        binding.amNav.setupWithNavController(navController!!)
        if (intent.hasExtra("viewStat")) {
            progressSelectorState = 0
            binding.amNav.selectedItemId = R.id.navigation_progress
        }
        // The background group is visible only on the home tab.
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.navigation_home)
                with(MUtils) { binding.amBgGroup.show() }
            else
                with(MUtils) { binding.amBgGroup.hide() }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        menu?.let {
            val item = menu.findItem(R.id.menu_pro_icon)
            if (item != null)
                // The pro icon is hidden once pro is enabled, using the state read when the menu
                // is created.
                item.isVisible = !Money.isProEnabled(this@MainActivity)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button closes the activity rather than navigating up.
                finish(); return true
            }
            R.id.menu_pro_icon -> {
                // Passes 0, the same argument the automatic paywall in onStart uses.
                MoneyActivity.start(this@MainActivity, 0); return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        isDestroyedStatus = true
        // Clears the global Adapty listener only if this instance still owns it. Otherwise an
        // older activity destroyed after a new one started would remove the new listener.
        if (profileListenerOwner === this) {
            Adapty.setOnProfileUpdatedListener(null)
            profileListenerOwner = null
        }
    }

    override fun onPause() {
        super.onPause()
        // The listener is active only between onResume and onPause.
        PreferenceManager.getDefaultSharedPreferences(this)
            .unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        PreferenceManager.getDefaultSharedPreferences(this)
            .registerOnSharedPreferenceChangeListener(this)
        isDestroyedStatus = false
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "prefLanguages") {
            MUtils.restart(this)
        }
    }

    override fun onStart() {
        super.onStart()
        checkTrainingRunningService()
        checkMeditationRunningService()
        val moneyShower = MoneyShower(this)
        // The paywall takes priority. When it will show, the return ad is dropped and the paywall
        // is marked shown before opening either the onboarding variant or the regular one.
        if (moneyShower.willShow()) {
            needShowAdOnReturn = false
            if (moneyShower.willShowOnboarding()) {
                moneyShower.showed()
                MoneyActivity.startOb(this)
            } else {
                moneyShower.showed()
                MoneyActivity.start(this, 0)
            }
        } else {
            if (needShowAdOnReturn) {
                // If showAdsOnMain reports true, the flag is cleared and achievements are skipped
                // for this start. If it reports false, the flag stays set for the next start.
                if (ads.showAdsOnMain()) {
                    needShowAdOnReturn = false
                    return
                }
            }
            MAchManager(this, binding.root, true)// show achievement
        }
    }

    /**
     * Selects the progress tab with selector state 2.
     */
    fun setTab2() {
        progressSelectorState = 2
        binding.amNav.selectedItemId = R.id.navigation_progress
    }

    /**
     * Selects the programs tab and leaves progressSelectorState unchanged.
     */
    fun setTab3() {
        binding.amNav.selectedItemId = R.id.navigation_programs
    }
}
