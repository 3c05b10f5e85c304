// Stand-in for the Adapty billing SDK (com.adapty), not the library. It answers "not paid": no access level is active,
// a purchase ends as UserCanceled, and nothing is ever bought. Only a test may grant access, with testGrantAccessLevel.
package com.adapty

import android.app.Activity
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyFlow
import com.adapty.models.AdaptyIntegrationIdentifier
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProductDiscountPhase
import com.adapty.models.AdaptyProductSubscriptionDetails
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import java.math.BigDecimal

object Adapty {
    private fun price(amount: String) = AdaptyPaywallProduct.Price(BigDecimal(amount), "USD", "\$$amount")

    private fun plan(id: String, basePlanId: String, amount: String, trial: Boolean = false) = AdaptyPaywallProduct(
        id, price(amount), AdaptyProductSubscriptionDetails(
            basePlanId, if (trial) "trial" else null,
            if (trial) listOf(AdaptyProductDiscountPhase(AdaptyProductDiscountPhase.PaymentMode.FREE_TRIAL)) else emptyList()
        )
    )

    private fun oneTime(id: String, amount: String) = AdaptyPaywallProduct(id, price(amount), null)

    /** The products the app names (Money.getSKU order, then the plain lifetime); yearly plans have a free trial. */
    private val catalogue = listOf(
        plan("prana.meditate.pro.month", "m1", "4.99"),
        plan("prana.meditate.pro.month3", "m3", "9.99"),
        plan("prana.meditate.pro.year", "m12", "29.99", true),
        plan("prana.meditate.pro4", "m1", "4.99"),
        plan("prana.meditate.pro4", "m3", "9.99"),
        plan("prana.meditate.pro4", "m12", "29.99", true),
        plan("prana.meditate.pro5", "m1", "4.99"),
        plan("prana.meditate.pro5", "m12", "29.99", true),
        oneTime("prana.meditate.pro5.lt", "49.99"),
        plan("prana.meditate.pro7", "m3", "9.99"),
        plan("prana.meditate.pro7", "m12", "29.99", true),
        oneTime("prana.meditate.pro6.lt", "49.99"),
        oneTime("prana.meditate.pro.lifetime", "19.99")
    )

    /** The placements (paywalls) the app opens, each with its catalogue entries, card by card. */
    private val placements = mapOf(
        "main" to listOf(0, 1, 2), "pro4" to listOf(3, 4, 5), "pro5" to listOf(6, 7, 8), "pro6" to listOf(1, 2, 11),
        "pro7" to listOf(9, 10, 11), "testab" to listOf(1, 2, 12), "mainv4" to listOf(9, 10, 11), "mainv4ob" to listOf(9, 10, 11)
    )

    private val granted = LinkedHashMap<String, AdaptyProfile.AccessLevel>()
    private var profileListener: ((AdaptyProfile) -> Unit)? = null

    private fun profile() = AdaptyProfile(granted.toMap())

    fun getProfile(callback: (AdaptyResult<AdaptyProfile>) -> Unit) {
        callback(AdaptyResult.Success(profile()))
    }

    fun setOnProfileUpdatedListener(listener: ((AdaptyProfile) -> Unit)?) {
        profileListener = listener
    }

    fun getFlow(placementId: String, callback: (AdaptyResult<AdaptyFlow>) -> Unit) {
        callback(
            if (placementId in placements) AdaptyResult.Success(AdaptyFlow(placementId))
            else AdaptyResult.Error(AdaptyError(AdaptyErrorCode.UNKNOWN, "No placement $placementId"))
        )
    }

    fun getPaywallProducts(flow: AdaptyFlow, callback: (AdaptyResult<List<AdaptyPaywallProduct>>) -> Unit) {
        callback(AdaptyResult.Success(placements.getValue(flow.placementId).map { catalogue[it] }))
    }

    fun logShowFlow(flow: AdaptyFlow) {}

    fun restorePurchases(callback: (AdaptyResult<AdaptyProfile>) -> Unit) {
        callback(AdaptyResult.Success(profile()))
    }

    /** Never buys: UserCanceled, unless a test granted an access level. */
    fun makePurchase(activity: Activity, product: AdaptyPaywallProduct, callback: (AdaptyResult<AdaptyPurchaseResult>) -> Unit) {
        val result = if (granted.isEmpty()) AdaptyPurchaseResult.UserCanceled else AdaptyPurchaseResult.Success(profile())
        callback(AdaptyResult.Success(result))
    }

    fun setIntegrationIdentifier(identifier: AdaptyIntegrationIdentifier, callback: (AdaptyError?) -> Unit) {
        callback(null)
    }

    /** For tests only: makes the access level [id] active and tells the profile listener. */
    fun testGrantAccessLevel(id: String, vendorProductId: String) {
        granted[id] = AdaptyProfile.AccessLevel(true, vendorProductId)
        profileListener?.invoke(profile())
    }

    /** For tests only: back to "not paid", with no profile listener. */
    fun testReset() {
        granted.clear()
        profileListener = null
    }
}
