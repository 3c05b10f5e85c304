// Stand-in for Adapty's models (com.adapty.models), not the library.
package com.adapty.models

import java.math.BigDecimal

class AdaptyProfile(val accessLevels: Map<String, AccessLevel>) {
    class AccessLevel(val isActive: Boolean, val vendorProductId: String)
}

class AdaptyFlow(val placementId: String)

class AdaptyPaywallProduct(
    val vendorProductId: String,
    val price: Price,
    val subscriptionDetails: AdaptyProductSubscriptionDetails?
) {
    class Price(val amount: BigDecimal, val currencyCode: String, val localizedString: String)
}

class AdaptyProductSubscriptionDetails(
    val basePlanId: String,
    val offerId: String?,
    val introductoryOfferPhases: List<AdaptyProductDiscountPhase>
)

class AdaptyProductDiscountPhase(val paymentMode: PaymentMode) {
    enum class PaymentMode { FREE_TRIAL }
}

sealed class AdaptyPurchaseResult {
    class Success(val profile: AdaptyProfile) : AdaptyPurchaseResult()
    object Pending : AdaptyPurchaseResult()
    object UserCanceled : AdaptyPurchaseResult()
}

class AdaptyIntegrationIdentifier private constructor() {
    companion object {
        /**
         * The value is ignored in this stub, unlike Adapty, where the identifier carries it as the
         * Firebase app instance ID.
         */
        fun firebaseAppInstanceId(value: String) = AdaptyIntegrationIdentifier()
    }
}
