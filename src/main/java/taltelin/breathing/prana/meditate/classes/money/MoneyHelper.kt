/*
 * Turns Adapty paywall prices into display strings. Each public method formats through
 * formatCurrency, which takes a currency instance for the device's default locale and applies the
 * product's currency code to it. getPricePerPeriod picks a divisor from the bought period and the
 * wanted display unit. It then divides in getPricePeriodData and appends a localized per-week or
 * per-month suffix, or it returns the store's localizedString instead. increaseForPriceOff doubles
 * the amount to give a crossed-out price.
 */
package taltelin.breathing.prana.meditate.classes.money

import android.content.Context
import com.adapty.models.AdaptyPaywallProduct
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import taltelin.breathing.prana.meditate.R

class MoneyHelper(val context: Context) {
    /**
     * A non-null minFd pins both the minimum and the maximum fraction digits to that value. With
     * null, the locale's currency defaults stay.
     */
    private fun formatCurrency(amount: BigDecimal, currencyCode: String, minFd: Int? = null): String {
        val format: NumberFormat = NumberFormat.getCurrencyInstance()
        // An unknown currency code keeps the locale's default currency
        runCatching {
            format.setCurrency(Currency.getInstance(currencyCode))
        }
        minFd?.let {
            format.minimumFractionDigits = it
            format.maximumFractionDigits = it
        }
        return format.format(amount)
    }
    private fun AdaptyPaywallProduct.Price.getPricePeriodData(period: Int, postfix: String) : String{
        // Truncates rather than rounds to two decimals: 59.99 over 52 is 1.1536, which is shown as
        // 1.15.
        return (this.amount.divide(period.toBigDecimal(), 2, RoundingMode.DOWN))
            .run {
                formatCurrency(
                    this,
                    currencyCode,
                    2
                ) + postfix
            }
    }

    fun getFormattedPrice(price: AdaptyPaywallProduct.Price) : String {
        // Whole amounts drop their decimals. 10.00 strips to scale -1, so minFd is 0 and it shows
        // without cents, while 9.99 keeps scale 2 and the locale default.
        val minFd = if (price.amount.stripTrailingZeros().scale() <= 0) 0 else null
        return formatCurrency(price.amount, price.currencyCode, minFd)
    }
    fun getPricePerPeriod(price: AdaptyPaywallProduct.Price, currentPeriod: PricePeriod, requieredPeriod: PricePeriodRequiered = PricePeriodRequiered.W) : String{
        return when (currentPeriod) {
            PricePeriod.LT -> price.localizedString
            PricePeriod.M12 -> {
                when (requieredPeriod) {
                    // A twelve-month price is shown per week, spread over 52 weeks.
                    PricePeriodRequiered.W -> price.getPricePeriodData(52, context.getString(R.string.proPerWeek))
                    PricePeriodRequiered.M1 -> price.getPricePeriodData(12, context.getString(R.string.proPerMonth))
                    PricePeriodRequiered.NONE -> price.localizedString!!
                }
            }
            PricePeriod.M3 -> {
                when (requieredPeriod) {
                    // A three-month price is spread over 12 weeks here.
                    PricePeriodRequiered.W -> price.getPricePeriodData(12, context.getString(R.string.proPerWeek))
                    PricePeriodRequiered.M1 -> price.getPricePeriodData(3, context.getString(R.string.proPerMonth))
                    PricePeriodRequiered.NONE -> price.localizedString!!
                }
            }
            PricePeriod.M1 -> {
                when (requieredPeriod) {
                    PricePeriodRequiered.W -> price.getPricePeriodData(4, context.getString(R.string.proPerWeek))
                    PricePeriodRequiered.M1 -> price.localizedString!!
                    PricePeriodRequiered.NONE -> price.localizedString!!
                }
            }
            PricePeriod.W -> price.localizedString
        }
    }
    /**
     * Doubles the amount, so 4.99 is shown as 9.98 with the locale's default fraction digits.
     */
    fun increaseForPriceOff(price: AdaptyPaywallProduct.Price) : String {
        return price.amount
                .multiply(BigDecimal(2))
            .run {
                formatCurrency(this, price.currencyCode)
            }
    }

    enum class PricePeriod{
        LT, M12, M3, M1, W
    }
    enum class PricePeriodRequiered{
        NONE, M1, W
    }
}
