/*
 * Shows a paywall: it loads a named Adapty flow and its products, puts up to three of them on
 * three selectable cards, and buys or restores the "premium" access level. In onCreate, setData
 * wires the click handlers, initPayWall picks the flow name, and initAdapty fetches the flow and
 * then its products, fills mapOfPro and calls setPrices. setPrices writes the card texts and fills
 * productsGot, keyed by card index 0 to 2. The subscribe button buys productsGot[selectedCardId],
 * or reruns initAdapty when loading failed. The purchase and restore callbacks return early once
 * the activity is finishing or destroyed.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.adapty.Adapty
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProductDiscountPhase
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import kotlinx.coroutines.Job
import taltelin.breathing.prana.meditate.classes.money.DialogProObtained
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.classes.money.Money.SubscriptionPeriod
import taltelin.breathing.prana.meditate.classes.money.MoneyHelper
import taltelin.breathing.prana.meditate.classes.money.MoneyShower
import taltelin.breathing.prana.meditate.classes.money.SpinnerLoaderViewMoney
import taltelin.breathing.prana.meditate.databinding.ActivityMoneyBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

/**
 * Card indexes 0, 1 and 2 map to the views amL1, amL2 and amL3, and to the same keys in
 * productsGot.
 */
class MoneyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMoneyBinding

    /**
     * Computed in initAdapty before setPrices runs. When true, setPrices moves the three-month
     * product to card 0 and the getSKU(2) product to card 1.
     */
    private var hasLifetime = false
    /**
     * Set true in onDestroy and false in onCreate; the Adapty callbacks check it together with
     * isFinishing before touching views.
     */
    private var isDestroued = false
    /**
     * Read once in onCreate. It chooses the flow name, makes setPrices preselect the active card,
     * and stops logShowFlow from being sent.
     */
    private var isProEnabled = false
    /**
     * Value of the PREMIUM_CODE extra, or 0 when the extra is absent.
     */
    private var premiumFeature = 0
    /**
     * True only when the intent carries the IS_CHECK extra.
     */
    private var restoring = false
    /**
     * While true, the subscribe button acts as a retry that reruns initAdapty instead of buying.
     */
    private var paywallLoadFailed = false
    /**
     * Set before makePurchase and cleared in its callback, so repeated taps start only one
     * purchase.
     */
    private var purchaseInProgress = false
    private var products: List<AdaptyPaywallProduct>? = null
    /**
     * Insertion order follows the product list, so setPrices fills the cards in that order. When
     * two keys land on the same card, the later one overwrites the texts and the productsGot
     * entry.
     */
    private val mapOfPro = LinkedHashMap<String, AdaptyPaywallProduct>()
    /**
     * A missing index means that card has no product, and tapping subscribe on it shows the
     * purchase error toast.
     */
    private val productsGot = LinkedHashMap<Int, Money.SubscriptionData>()
    private var shineJob: Job? = null
    /**
     * Stays -1 unless the user is pro; setPrices then sets it to the card of the active product,
     * and setSelectedCardPrice uses it to show the active or change labels.
     */
    private var activeProductIdId = -1
    /**
     * The middle card is the default selection when the user is not pro.
     */
    private var selectedCardId = 1
    /**
     * The stored active product id, read in initPayWall and compared against lifetime ids when
     * labelling the active card.
     */
    private var activeProductId = ""
    /**
     * Lazy, so the helper is created on first price formatting, after the activity exists.
     */
    private val moneyHelper: MoneyHelper by lazy { MoneyHelper(this) }
    /**
     * Must be set before initAdapty, which passes it to Adapty.getFlow.
     */
    private var paywallName = ""
    /**
     * The callback is bound to this activity as lifecycle owner, so the dispatcher drops it when
     * the activity is destroyed.
     */
    private fun goBack() {
        onBackPressedDispatcher.addCallback(this, false) {
            finish()
        }
    }

    /**
     * Clears the previous state, then makes two chained async calls: the flow by name, then that
     * flow's products. Any error at either step, or an empty product list, ends in
     * showPaywallLoadError, which makes the button a retry.
     */
    private fun initAdapty() {
        showLoadingState()
        Adapty.getFlow(paywallName){

            when(it){
                is AdaptyResult.Success -> {
                    val flow = it.value
                    Adapty.getPaywallProducts(flow){resultProduct->
                        when(resultProduct){
                            is AdaptyResult.Success->{
                                products = resultProduct.value
                                // An empty list is treated the same as a failed load.
                                if (!products.isNullOrEmpty()) {
                                    binding.amLoadingL.removeAllViews()
                                    binding.amLoadingL.visibility = View.GONE

                                    // Products with several base plans get a composite key.
                                    // Because && binds tighter than ||, any id containing "pro7"
                                    // is composite even if it contains "lt". An id containing
                                    // "pro4" and "lt" stays plain.
                                    for (i in products!!) {
                                        val productId = i.vendorProductId
                                        // Subscriptions with several base plans are keyed by "productId:basePlanId"
                                        if ((productId.contains("pro4") || productId.contains("pro5"))
                                            && !productId.contains("lt")
                                            || productId.contains("pro7")){
                                            // Example: vendorProductId "a.pro5" with basePlanId
                                            // "y" gives the key "a.pro5:y". When
                                            // subscriptionDetails is null, the template inserts
                                            // the text "null".
                                            mapOfPro["$productId:${i.subscriptionDetails?.basePlanId}"] = i
                                        } else {
                                            mapOfPro[productId] = i
                                        }
                                        Log.d(
                                            "sosMoney", "$productId: ${i.subscriptionDetails?.basePlanId}, " +
                                                    "offer: ${i.subscriptionDetails?.offerId} ${i.subscriptionDetails?.introductoryOfferPhases}"
                                        )
                                    }
                                    // Computed before setPrices, because the card layout in
                                    // setPrices depends on it.
                                    hasLifetime = mapOfPro.containsKey("prana.meditate.pro.lifetime") || mapOfPro.containsKey(Money.getSKU(11))
                                    setPrices()
                                    // The button is enabled only after prices and productsGot are
                                    // filled, so a tap always finds the loaded products.
                                    binding.amSubscribe.isEnabled = true
                                } else if (!isDestroued && !isFinishing) {
                                    showPaywallLoadError()
                                }
                                // Logged after both a filled and an empty product list, but only
                                // for users who are not pro.
                                if(!isProEnabled){
                                    Adapty.logShowFlow(flow)
                                }
                            } is AdaptyResult.Error ->{
                                if (!isDestroued && !isFinishing) {
                                    showPaywallLoadError()
                                }
                            }
                        }
                    }
                }
                is AdaptyResult.Error -> {
                    if (!isDestroued && !isFinishing) {
                        showPaywallLoadError()
                    }
                }
            }
        }
    }
    /**
     * Runs after Money.getPaywallName, so the onboarding flow name replaces whatever name that
     * call chose.
     */
    private fun initObPw(){
        if (intent.hasExtra(IS_ONBOARDING)) {
            paywallName = "mainv4ob"
        }
    }

    /**
     * activeProductId must be read first, because getPaywallName takes it as input.
     */
    private fun initPayWall(){
        activeProductId = Money.getProductId(this)
        paywallName = Money.getPaywallName(isProEnabled,activeProductId)
        initObPw()
    }
    /**
     * On restore, an active "premium" access level marks the user pro and shows the dialog. An
     * inactive one gives a "nothing restored" toast.
     */
    private fun initRestorePurchases() {
        binding.amRestore.setOnClickListener {
            Adapty.restorePurchases { result ->
                if (isDestroued || isFinishing) {
                    return@restorePurchases
                }
                when (result) {
                    is AdaptyResult.Success -> {
                        val profile = result.value
                        val premiumAccessLevel = profile.accessLevels["premium"]
                        if (premiumAccessLevel?.isActive == true) {
                            val activeProductVendorId = premiumAccessLevel.vendorProductId
                            // Stores the product that grants access, which later becomes
                            // activeProductId through Money.getProductId.
                            Money.setProEnabled(this, activeProductVendorId)
                            showPremiumDialog()
                        } else {
                            MUtils.toast(this, getString(R.string.am3RestoreNo))
                        }
                    }

                    is AdaptyResult.Error -> {
                        // Network and billing-service errors get their own message; all other
                        // errors reuse the "nothing restored" text.
                        val message = if (result.error.adaptyErrorCode.isNetworkOrServiceError()) {
                            getString(R.string.am3RestoreErrorNetwork)
                        } else {
                            getString(R.string.am3RestoreNo)
                        }
                        MUtils.toast(this, message)
                    }
                }
            }
        }
    }

    /**
     * Groups the error codes that count as connectivity or store-service problems. Both the
     * purchase and restore handlers use it to pick a toast.
     */
    private fun AdaptyErrorCode.isNetworkOrServiceError(): Boolean {
        return when (this) {
            AdaptyErrorCode.BILLING_NETWORK_ERROR,
            AdaptyErrorCode.SERVER_ERROR,
            AdaptyErrorCode.REQUEST_FAILED,
            AdaptyErrorCode.BILLING_SERVICE_TIMEOUT,
            AdaptyErrorCode.BILLING_SERVICE_DISCONNECTED,
            AdaptyErrorCode.BILLING_SERVICE_UNAVAILABLE -> true
            else -> false
        }
    }

    /**
     * Only the first introductory phase is checked. Example: a paid first phase followed by a free
     * trial returns false.
     */
    private fun isProductHasTrial(product: AdaptyPaywallProduct):Boolean{
        if(product.subscriptionDetails?.introductoryOfferPhases.isNullOrEmpty()){
            Log.d("sosMoney","${product.vendorProductId} has no trial")
            return false
        }
        if(product.subscriptionDetails?.introductoryOfferPhases?.first()?.paymentMode == AdaptyProductDiscountPhase.PaymentMode.FREE_TRIAL){
            Log.d("sosMoney","${product.vendorProductId} has trial")
            return true
        }
        Log.d("sosMoney","${product.vendorProductId} has no trial")
        return false
    }
    /**
     * Run from onCreate before any products load, so each handler must cope with an empty
     * productsGot.
     */
    private fun setData(){
        binding.amL1.setOnClickListener { setSelectedCard(0) }
        binding.amL2.setOnClickListener { setSelectedCard(1) }
        binding.amL3.setOnClickListener { setSelectedCard(2) }

        binding.amRestore.text = MUtils.setUnderlineSpan(getString(R.string.am3Restore))
        binding.amPolicy.text = MUtils.setUnderlineSpan(getString(R.string.prefPolicy))
        binding.amTerms.text = MUtils.setUnderlineSpan(getString(R.string.prefTermsv2))
        binding.amPolicy.setOnClickListener {
            MUtils.openUrl(this, "https://vendor.example/en/privacy-policy")
        }
        binding.amTerms.setOnClickListener {
            MUtils.openUrl(this, "https://vendor.example/en/terms")
        }
        // The order of checks matters: retry comes first, so a failed load never reaches the
        // purchase path; the in-progress guard comes next; the product lookup is last.
        binding.amSubscribe.setOnClickListener {
            if (paywallLoadFailed) {
                initAdapty()
                return@setOnClickListener
            }
            if (purchaseInProgress) {
                return@setOnClickListener
            }
            val productData = productsGot[selectedCardId]
            val product = productData?.product
            if(product == null){
                MUtils.toast(this, getString(R.string.am3PurchaseError))
                return@setOnClickListener
            }

            // The flag and the disabled button are restored only in the callback. If the activity
            // is already finishing, the callback returns before restoring them.
            purchaseInProgress = true
            binding.amSubscribe.isEnabled = false
            Log.d("sosme1", ">>${product.vendorProductId}")
            Adapty.makePurchase(this, product) { result ->
                if (isDestroued || isFinishing) {
                    return@makePurchase
                }
                // Reset before any result branch, so cancelled, pending and error outcomes all
                // re-enable the button.
                purchaseInProgress = false
                binding.amSubscribe.isEnabled = true

                when (result) {
                    is AdaptyResult.Success -> {
                        when (val purchaseResult = result.value) {
                            is AdaptyPurchaseResult.Success -> {
                                val profile = purchaseResult.profile
                                val premiumAccessLevel = profile.accessLevels["premium"]
                                // Only the "premium" access level unlocks pro; a successful
                                // purchase without it calls setProDisabled.
                                if (premiumAccessLevel?.isActive == true) {
                                    val activeProductVendorId = premiumAccessLevel.vendorProductId
                                    Money.setProEnabled(this, activeProductVendorId)
                                    showPremiumDialog()
                                } else {
                                    Money.setProDisabled(this)
                                }
                            }
                            is AdaptyPurchaseResult.Pending ->
                                MUtils.toast(this, getString(R.string.am3PurchasePending))
                            is AdaptyPurchaseResult.UserCanceled -> {}
                        }
                    }
                    is AdaptyResult.Error -> {
                        val message = if (result.error.adaptyErrorCode.isNetworkOrServiceError()) {
                            getString(R.string.am3PurchaseErrorNetwork)
                        } else {
                            getString(R.string.am3PurchaseError)
                        }
                        MUtils.toast(this, message)
                    }
                }
            }
        }
    }

    /**
     * Builds the note under the button. The trial prefix is added only for the monthly periods,
     * and LT ignores addTrialInfo.
     */
    private fun setPayComment(payComment: SubscriptionPeriod, addTrialInfo:Boolean = false){
        val trialText = if (addTrialInfo) "${getString(R.string.amTrialInfo)} " else ""
        val text = when(payComment){

            SubscriptionPeriod.MONTH -> trialText + getString(R.string.am3PayCommentMon1)
            SubscriptionPeriod.MONTH3 -> trialText + getString(R.string.am3PayCommentMon3)
            SubscriptionPeriod.MONTH12 -> trialText + getString(R.string.am3PayCommentMon12)
            SubscriptionPeriod.LT -> "\uD83C\uDF81 ${getString(R.string.am3PayCommentGift)}\n\n${getString(R.string.am3PayCommentLt)}"
        }
        binding.amPayComment.text = text
    }

    /**
     * Only ids 0 to 2 mark a card; any other id leaves all three unselected and makes the
     * productsGot lookup find nothing.
     */
    private fun setSelectedCard(selectedCardId:Int){
        this.selectedCardId = selectedCardId
        binding.amL1.isSelected = selectedCardId == 0
        binding.amL2.isSelected = selectedCardId == 1
        binding.amL3.isSelected = selectedCardId == 2

        setSelectedCardPrice()
    }

    /**
     * Writes the button and note for the selected card from productsGot, and does nothing when
     * that card has no data. When the card is the user's active one, its text overrides what the
     * earlier branches wrote.
     */
    private fun setSelectedCardPrice(){
        val productData = productsGot[selectedCardId]
        if(productData !=null){
            if(productData.period == SubscriptionPeriod.LT){
                binding.amSubscribe.text = getString(R.string.continueMe)
                setPayComment(SubscriptionPeriod.LT)
            } else if(productData.hasTrial){
                if(productData.product!=null){
                    setPayComment(productData.period,true)

                    binding.amSubscribe.text = getString(R.string.am3Subscribe)
                }
            } else {
                if(productData.product!=null) {
                    setPayComment(productData.period)
                    binding.amSubscribe.text = getString(R.string.continueMe)
                }
            }
            // activeProductIdId is 0 or more only for pro users, so non-pro users never see the
            // active or change labels.
            if(activeProductIdId>=0){
                if(activeProductIdId == selectedCardId){
                    // Two ids count as lifetime here and get the lifetime note instead of the
                    // subscription note.
                    if(activeProductId == "prana.meditate.pro.lifetime" || activeProductId == Money.getSKU(8)) {
                        binding.amPayComment.text = getString(R.string.am3PayCommentHasLifetimePremium)
                    }
                    else {
                        binding.amPayComment.text =
                            getString(R.string.am3PayCommentHasSubscription)
                    }
                    binding.amSubscribe.text = getString(R.string.am3SubscribeActive)

                } else {
                    binding.amSubscribe.text = getString(R.string.am3SubscribeChange)
                }
            }
        }
    }

    /**
     * Clears the product maps and hides the cards, so a retry after a failure starts from empty
     * data rather than mixing in old products.
     */
    private fun showLoadingState() {
        paywallLoadFailed = false
        products = null
        mapOfPro.clear()
        productsGot.clear()
        binding.amSubscribe.isEnabled = false
        binding.amSubs.visibility = View.GONE
        binding.amOff.visibility = View.GONE
        binding.amLoadingL.removeAllViews()
        binding.amLoadingL.visibility = View.VISIBLE
        binding.amLoadingL.addView(
            SpinnerLoaderViewMoney(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    MUtils.dpToPx(48),
                    MUtils.dpToPx(48)
                )
            }
        )
    }

    /**
     * Leaves the products cleared and turns the subscribe button into an enabled retry button. The
     * next tap reaches initAdapty through the paywallLoadFailed check.
     */
    private fun showPaywallLoadError() {
        paywallLoadFailed = true
        binding.amLoadingL.removeAllViews()
        binding.amLoadingL.visibility = View.VISIBLE
        binding.amLoadingL.addView(
            TextView(this).apply {
                text = getString(R.string.am3LoadError)
                gravity = Gravity.CENTER
                setPadding(MUtils.dpToPx(24), 0, MUtils.dpToPx(24), 0)
            }
        )
        binding.amSubs.visibility = View.GONE
        binding.amSubscribe.text = getString(R.string.am3Retry)
        binding.amSubscribe.isEnabled = true
    }

    /**
     * Checks the platform's isDestroyed, not the isDestroued field. The dialog's update callback
     * finishes this activity.
     */
    private fun showPremiumDialog() {
        if (isFinishing || isDestroyed) {
            return
        }
        DialogProObtained(this, object : DialogProObtained.DialogProObtainedListener {
            override fun update() {
                finish()
            }
        })
    }

    /**
     * Wraps the base context with LocaleHelper before the activity uses it, so strings resolve
     * through the wrapped context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * Every exit through finish, including the home button and the dialog callback, applies the
     * closing transition.
     */
    override fun finish() {
        super.finish()
        MUtils.overrideClose(this)
    }

    /**
     * Order matters: the binding must exist before setData, isProEnabled must be read before
     * initPayWall, and initPayWall must set paywallName before initAdapty reads it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoneyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MUtils.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.aMoneyToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        if (intent.hasExtra(PREMIUM_CODE)) {
            premiumFeature = intent.extras?.getInt(PREMIUM_CODE) ?: 0
        }
        restoring = intent.hasExtra(IS_CHECK)
        isProEnabled = Money.isProEnabled(this)
        setData()
        initPayWall()
        initAdapty()
        initRestorePurchases()
        isDestroued = false
        MoneyShower(this).showed()
        goBack()
        with(MUtils) {
            binding.aMoneyToolbarL.applyInsetMargin(MUtils.InsetEdge.TOP)
            binding.amSubscribe.applyInsetMargin(MUtils.InsetEdge.BOTTOM, 16)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
// Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_money, menu)
        return true
    }

    /**
     * The flag is set after super.onDestroy. Adapty callbacks arriving later see it and skip the
     * UI work guarded by it.
     */
    override fun onDestroy() {
        super.onDestroy()
        isDestroued = true
        with(MUtils) { binding.amOff.stopPulseAnimation() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }
        if(id == R.id.menu_money_question){
            FaqActivity.start(this,1)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stops the pulse and the shine together; onResume starts the shine again.
     */
    override fun onPause() {
        super.onPause()
        with(MUtils) { binding.amOff.stopPulseAnimation() }
        shineJob?.cancel()
    }

    public override fun onResume() {
        super.onResume()
        // Runs in lifecycleScope, so the job belongs to this activity's lifecycle; onPause also
        // cancels it explicitly.
        shineJob = with(MUtils) { binding.amSubscribe.startAutoShine(scope = lifecycleScope) }
    }

    /**
     * Called only after products load. The first setSelectedCard call finds productsGot empty,
     * because showLoadingState cleared it, so the final setSelectedCardPrice call fills in the
     * button and note.
     */
    fun setPrices() {
        binding.amOff.text = getString(R.string.am3OfferDiscount)
        binding.amOff.visibility = View.VISIBLE
        with(MUtils) { binding.amOff.startPulseAnimation() }
        binding.amSubs.visibility = View.VISIBLE


        if (isProEnabled) {
            // For pro users, the card holding the current product is both selected and remembered
            // as the active card.
            selectedCardId = Money.getCardPositionBy(paywallName,activeProductId)
            activeProductIdId = selectedCardId
        } else {
            selectedCardId = 1
        }
        setSelectedCard(selectedCardId)
        // Keys that match no branch, such as composite keys that equal no getSKU value, are
        // skipped and fill no card.
        for ((k, v) in mapOfPro) {
            when (k) {
                Money.getSKU(0), Money.getSKU(3), Money.getSKU(6) -> {
                    binding.amL1Title.text = getString(R.string.proPeriod1)
                    binding.amL1P.text = moneyHelper.getFormattedPrice(v.price)
                    binding.amL1PM.text = moneyHelper.getPricePerPeriod(v.price, MoneyHelper.PricePeriod.M1)

                    productsGot[0] = Money.SubscriptionData(v,SubscriptionPeriod.MONTH, isProductHasTrial(v))
                }
                Money.getSKU(1), Money.getSKU(4), Money.getSKU(9) -> {
                    if (!hasLifetime) {
                        binding.amL2Title.text = getString(R.string.proPeriod3)
                        binding.amL2P.text = moneyHelper.getFormattedPrice(v.price)
                        binding.amL2PM.text = moneyHelper.getPricePerPeriod(v.price, MoneyHelper.PricePeriod.M3)
                        productsGot[1] = Money.SubscriptionData(v,SubscriptionPeriod.MONTH3, isProductHasTrial(v))
                    } else {
                        binding.amL1Title.text = getString(R.string.proPeriod3)
                        binding.amL1P.text = moneyHelper.getFormattedPrice(v.price)
                        binding.amL1PM.text = moneyHelper.getPricePerPeriod(v.price, MoneyHelper.PricePeriod.M3)
                        productsGot[0] = Money.SubscriptionData(v,SubscriptionPeriod.MONTH3,isProductHasTrial(v))

                    }
                }
                Money.getSKU(5) -> {
                    binding.amL3Title.text = getString(R.string.proPeriod12)
                    binding.amL3P.text = moneyHelper.getFormattedPrice(v.price)
                    binding.amL3PM.text = moneyHelper.getPricePerPeriod(v.price, MoneyHelper.PricePeriod.M12)
                    productsGot[2] = Money.SubscriptionData(v,SubscriptionPeriod.MONTH12,isProductHasTrial(v))
                }
                Money.getSKU(7), Money.getSKU(10) -> {
                    binding.amL2Title.text = getString(R.string.proPeriod12)
                    binding.amL2P.text = moneyHelper.getFormattedPrice(v.price)
                    binding.amL2PM.text = moneyHelper.getPricePerPeriod(v.price, MoneyHelper.PricePeriod.M12)
                    productsGot[1] = Money.SubscriptionData(v,SubscriptionPeriod.MONTH12,isProductHasTrial(v))
                }
                Money.getSKU(2) -> {
                    if (!hasLifetime) {
                        binding.amL3Title.text = getString(R.string.lifetime)
                        binding.amL3P.text = moneyHelper.getFormattedPrice(v.price)
                        binding.amL3PM.text = MUtils.setStrikeOutSpan(MoneyHelper(this).increaseForPriceOff(v.price))
                        productsGot[2] = Money.SubscriptionData(v,SubscriptionPeriod.MONTH12,isProductHasTrial(v))
                    } else {
                        binding.amL2Title.text = getString(R.string.proPeriod12)
                        binding.amL2P.text = moneyHelper.getFormattedPrice(v.price)
                        binding.amL2PM.text = moneyHelper.getPricePerPeriod(v.price, MoneyHelper.PricePeriod.M12)
                        productsGot[1] = Money.SubscriptionData(v,SubscriptionPeriod.MONTH12,isProductHasTrial(v))
                    }
                }
                "prana.meditate.pro.lifetime", Money.getSKU(8), Money.getSKU(11) -> {
                    binding.amL3Title.text = getString(R.string.lifetime)
                    binding.amL3P.text = moneyHelper.getFormattedPrice(v.price)
                    binding.amL3PM.text = MUtils.setStrikeOutSpan(MoneyHelper(this).increaseForPriceOff(v.price))
                    productsGot[2]  = Money.SubscriptionData(v,SubscriptionPeriod.LT,false)
                }
            }
        }
        setSelectedCardPrice()
    }

    /**
     * The intent extra keys, plus two launchers that add the same opening transition.
     */
    companion object {
        private const val PREMIUM_CODE = "premiumFeatureCode"
        private const val IS_CHECK = "checkPurchases"
        private const val IS_ONBOARDING = "IS_ONBOARDING"

        /**
         * Opens the paywall with a feature code; no onboarding extra, so initPayWall keeps the
         * name chosen by Money.getPaywallName.
         */
        fun start(activity: Activity, premiumFeature: Int) {
            val intent = Intent(activity, MoneyActivity::class.java)
            intent.putExtra(PREMIUM_CODE, premiumFeature)
            activity.startActivity(intent)
            MUtils.overrideOpen(activity)
        }

        /**
         * Sets IS_ONBOARDING, which makes initObPw replace the flow name.
         */
        fun startOb(activity: Activity){
            val intent = Intent(activity, MoneyActivity::class.java)
            intent.putExtra(IS_ONBOARDING, true)
            activity.startActivity(intent)
            MUtils.overrideOpen(activity)
        }
    }
}
