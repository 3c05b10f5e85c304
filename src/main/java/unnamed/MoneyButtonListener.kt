/*
 * Handles the clicks of several MoneyActivity buttons, with the action chosen by the id given at
 * construction. Id 0 restores purchases through Adapty, ids 1 to 3 select a plan, and ids 4 and 5
 * open legal pages. Any other id acts as the purchase button: it finishes when already purchased,
 * otherwise it starts a purchase of the selected plan's product.
 */
package unnamed

import android.util.Log
import android.view.View
import android.widget.Toast
import com.adapty.Adapty
import taltelin.breathing.prana.meditate.MoneyActivity
import taltelin.breathing.prana.meditate.R

class MoneyButtonListener(
    private val activity: MoneyActivity,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> Adapty.restorePurchases(PurchaseResultCallback(activity, 0))

            // Ids 1 to 3 map to plan indexes 0 to 2.
            1 -> activity.selectPlan(0)

            2 -> activity.selectPlan(1)

            3 -> activity.selectPlan(2)

            4 -> UiActions.openLink(activity, "https://studio.example/en/privacy-policy", null)

            5 -> UiActions.openLink(activity, "https://studio.example/en/terms", null)

            else -> {
                when {
                    activity.isPurchased -> activity.finishPurchase()

                    // While a purchase is in progress, further taps do nothing.
                    !activity.isPurchasing -> {
                        // Null when the selected plan has no entry or the entry has no product,
                        // and the user then sees an error toast.
                        val product = activity.products[activity.selectedPlan]?.product
                        if (product == null) {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.am3PurchaseError),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            // The flag and the disabled button are set before makePurchase, so a
                            // second tap cannot start another purchase.
                            activity.isPurchasing = true
                            activity.binding.purchaseButton.isEnabled=false
                            Log.d("sosme1",">>"+product.vendorProductId)
                            Adapty.makePurchase(
                                activity,
                                product,
                                null,
                                PurchaseResultCallback(activity, 1)
                            )
                        }
                    }
                }
            }
        }
    }
}
