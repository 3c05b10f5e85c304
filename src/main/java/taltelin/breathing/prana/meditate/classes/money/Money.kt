package taltelin.breathing.prana.meditate.classes.money

import android.content.Context
import android.content.SharedPreferences
import com.adapty.models.AdaptyPaywallProduct

/**
 * Pro state, kept in "mypref" and written only from a purchase, restore, profile or promo result,
 * and the paywalls' product ids. A plan with a base plan is named "productId:basePlanId", the key
 * the paywall files it under and the id the access level reports.
 */
object Money {
    private const val KEY_PRO = "pro_version_enabled"
    private const val KEY_PRODUCT_ID = "pro_version_product_id"
    private const val PAYWALL_MAIN = "mainv4"

    private val skus = listOf(
        "prana.meditate.pro.month", "prana.meditate.pro.month3", "prana.meditate.pro.year",
        "prana.meditate.pro4:m1", "prana.meditate.pro4:m3", "prana.meditate.pro4:m12",
        "prana.meditate.pro5:m1", "prana.meditate.pro5:m12", "prana.meditate.pro5.lt",
        "prana.meditate.pro7:m3", "prana.meditate.pro7:m12", "prana.meditate.pro6.lt"
    )

    /** Each paywall's products, card by card (0..2). */
    private val paywalls = linkedMapOf(
        "main" to listOf(skus[0], skus[1], skus[2]),
        "pro4" to listOf(skus[3], skus[4], skus[5]),
        "pro5" to listOf(skus[6], skus[7], skus[8]),
        "pro6" to listOf(skus[1], skus[2], skus[11]),
        "pro7" to listOf(skus[9], skus[10], skus[11]),
        "testab" to listOf(skus[1], skus[2], "prana.meditate.pro.lifetime"),
        PAYWALL_MAIN to listOf(skus[9], skus[10], skus[11]),
        "mainv4ob" to listOf(skus[9], skus[10], skus[11])
    )

    enum class SubscriptionPeriod { MONTH, MONTH3, MONTH12, LT }

    class SubscriptionData(val product: AdaptyPaywallProduct?, val period: SubscriptionPeriod, val hasTrial: Boolean)

    private fun prefs(context: Context): SharedPreferences = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)

    fun isProEnabled(context: Context): Boolean = prefs(context).getBoolean(KEY_PRO, false)

    fun setProEnabled(context: Context, productId: String) {
        prefs(context).edit().putBoolean(KEY_PRO, true).putString(KEY_PRODUCT_ID, productId).apply()
    }

    fun setProDisabled(context: Context) {
        prefs(context).edit().putBoolean(KEY_PRO, false).remove(KEY_PRODUCT_ID).apply()
    }

    /** The product the active access level reported, or "" when not pro. */
    fun getProductId(context: Context): String = prefs(context).getString(KEY_PRODUCT_ID, "") ?: ""

    fun getSKU(index: Int): String = skus[index]

    /** Pro users see the first paywall holding their product, so its card shows as active. */
    fun getPaywallName(isProEnabled: Boolean, productId: String): String =
        (if (isProEnabled) paywalls.entries.firstOrNull { productId in it.value }?.key else null) ?: PAYWALL_MAIN

    /** The card of [productId] on [paywallName]; the middle card when it is not there. */
    fun getCardPositionBy(paywallName: String, productId: String): Int =
        paywalls[paywallName]?.indexOf(productId)?.takeIf { it >= 0 } ?: 1
}
