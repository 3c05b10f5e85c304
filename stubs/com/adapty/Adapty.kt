// Stand-in for the Adapty billing SDK (com.adapty), not the library. It answers "not paid": no access level is active,
// a purchase ends as UserCanceled, and nothing is ever bought. Only a test may grant access, with testGrantAccessLevel.
package com.adapty

import android.app.Activity
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyFlow
import com.adapty.models.AdaptyIntegrationIdentifier
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import java.math.BigDecimal

object Adapty {
    /** The product ids the app's code names; the paywall shows these. */
    private val catalogue = listOf(
        AdaptyPaywallProduct(
            "prana.meditate.pro.lifetime",
            AdaptyPaywallProduct.Price(BigDecimal("19.99"), "USD", "\$19.99"),
            null
        )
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
        callback(AdaptyResult.Success(AdaptyFlow()))
    }

    fun getPaywallProducts(flow: AdaptyFlow, callback: (AdaptyResult<List<AdaptyPaywallProduct>>) -> Unit) {
        callback(AdaptyResult.Success(catalogue))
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
