/*
 * Handles Adapty results for a MoneyActivity, with the action code choosing how the value is read.
 * Code 0 treats it as a restored profile, code 1 as a purchase outcome, and any other code as a
 * loaded flow. When the premium access level is active, the pro flag and the vendor product ID are
 * saved in the mypref preferences and a ProVersionDialog is built. Errors become toasts chosen by
 * AdaptyErrorCode, and results that are neither Success nor Error go to ErrorReporter. The restore
 * and purchase branches do nothing once the activity is stopped or finishing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.adapty.Adapty;
import com.adapty.errors.AdaptyErrorCode;
import com.adapty.models.AdaptyFlow;
import com.adapty.models.AdaptyProfile;
import com.adapty.models.AdaptyPurchaseResult;
import com.adapty.utils.AdaptyResult;
import com.adapty.utils.ResultCallback;

import taltelin.breathing.prana.meditate.MoneyActivity;
import taltelin.breathing.prana.meditate.R;

public final class MoneyResultCallback implements ResultCallback {
  public final int action;
  public final MoneyActivity activity;
  
  public MoneyResultCallback(MoneyActivity paramMoneyActivity, int paramInt) {
    this.action = paramInt;
    this.activity = paramMoneyActivity;
  }
  
  @Override
  public final void onResult(Object paramObject) {
    // Value stored as the product ID when the premium level has no vendor product ID.
    String productId = "";
    MoneyActivity activity = this.activity;
    AdaptyResult adaptyResult = (AdaptyResult)paramObject;
    switch (this.action) {
      case 0:
        // Restore result
        if (!activity.stopped && !activity.isFinishing()) {
          if (adaptyResult instanceof AdaptyResult.Success) {
            AdaptyProfile profile = (AdaptyProfile)((AdaptyResult.Success)adaptyResult).getValue();
            AdaptyProfile.AccessLevel level = profile.getAccessLevels().get("premium");
            if (level != null && level.isActive()) {
              AdaptyProfile.AccessLevel premium = profile.getAccessLevels().get("premium");
              if (premium != null) {
                String vendorProductId = premium.getVendorProductId();
                if (vendorProductId != null)
                  productId = vendorProductId; 
              } 
              // Mode 0 is Context.MODE_PRIVATE; the flag and the product ID are written in two
              // separate apply calls.
              SharedPreferences sharedPreferences = activity.getSharedPreferences("mypref", 0);
              SharedPreferences.Editor editor = sharedPreferences.edit();
              editor.putBoolean("pro_version_enabled", true);
              editor.apply();
              activity.getSharedPreferences("mypref", 0).edit().putString("pro_version_product_id", productId).apply();
              if (!activity.isFinishing() && !activity.isDestroyed())
                new ProVersionDialog(activity, new MoneyAction(1, activity)); 
            } else {
              // A successful restore without an active premium level is reported as nothing to
              // restore; toast duration 1 is Toast.LENGTH_LONG.
              String str = activity.getString(R.string.am3RestoreNo);
              Toast.makeText(activity, str, 1).show();
            } 
          } else if (adaptyResult instanceof AdaptyResult.Error) {
            AdaptyErrorCode adaptyErrorCode = ((AdaptyResult.Error)adaptyResult).getError().getAdaptyErrorCode();
            String str;
            // Network, server, request and billing-service connection failures get the network
            // message, and every other code falls back to the generic no-restore message.
            switch (adaptyErrorCode) {
              case BILLING_NETWORK_ERROR:
              case SERVER_ERROR:
              case REQUEST_FAILED:
              case BILLING_SERVICE_TIMEOUT:
              case BILLING_SERVICE_DISCONNECTED:
              case BILLING_SERVICE_UNAVAILABLE:
                str = activity.getString(R.string.am3RestoreErrorNetwork);
                break;
              default:
                str = activity.getString(R.string.am3RestoreNo);
                break;
            } 
            Toast.makeText(activity, str, 1).show();
          } else {
            // A result that is neither Success nor Error is reported without any details.
            ErrorReporter.report();
          } 
        } 
        return;
      case 1:
        // Purchase result
        if (!activity.stopped && !activity.isFinishing()) {
          // Purchasing state is cleared and the button re-enabled before the outcome is inspected,
          // so every outcome below leaves the button usable again.
          activity.purchasing = false;
          MoneyBinding moneyBinding = activity.binding;
          if (moneyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          } 
          moneyBinding.purchaseButton.setEnabled(true);
          if (adaptyResult instanceof AdaptyResult.Success) {
            AdaptyPurchaseResult purchaseResult = (AdaptyPurchaseResult)((AdaptyResult.Success)adaptyResult).getValue();
            if (purchaseResult instanceof AdaptyPurchaseResult.Success) {
              AdaptyProfile profile = ((AdaptyPurchaseResult.Success)purchaseResult).getProfile();
              AdaptyProfile.AccessLevel level = profile.getAccessLevels().get("premium");
              if (level != null && level.isActive()) {
                AdaptyProfile.AccessLevel premium = profile.getAccessLevels().get("premium");
                if (premium != null) {
                  String vendorProductId = premium.getVendorProductId();
                  if (vendorProductId != null)
                    productId = vendorProductId; 
                } 
                SharedPreferences sharedPreferences = activity.getSharedPreferences("mypref", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("pro_version_enabled", true);
                editor.apply();
                activity.getSharedPreferences("mypref", 0).edit().putString("pro_version_product_id", productId).apply();
                if (!activity.isFinishing() && !activity.isDestroyed())
                  new ProVersionDialog(activity, new MoneyAction(1, activity)); 
              } else {
                // The purchase succeeded but premium is not active, so handling goes to
                // AppUtils.handleInactivePremium and nothing is stored.
                AppUtils.handleInactivePremium(activity);
              } 
            } else if (!(purchaseResult instanceof AdaptyPurchaseResult.UserCanceled)) {
              if (purchaseResult instanceof AdaptyPurchaseResult.Pending) {
                String str = activity.getString(R.string.am3PurchasePending);
                // A pending purchase is neither granted nor failed, so only a toast is shown and
                // nothing is stored.
                Toast.makeText(activity, str, 1).show();
              } else {
                ErrorReporter.report();
              } 
            } 
          } else if (adaptyResult instanceof AdaptyResult.Error) {
            AdaptyErrorCode adaptyErrorCode = ((AdaptyResult.Error)adaptyResult).getError().getAdaptyErrorCode();
            String str;
            // Same grouping of error codes as in the restore branch, mapped to the purchase
            // messages.
            switch (adaptyErrorCode) {
              case BILLING_NETWORK_ERROR:
              case SERVER_ERROR:
              case REQUEST_FAILED:
              case BILLING_SERVICE_TIMEOUT:
              case BILLING_SERVICE_DISCONNECTED:
              case BILLING_SERVICE_UNAVAILABLE:
                str = activity.getString(R.string.am3PurchaseErrorNetwork);
                break;
              default:
                str = activity.getString(R.string.am3PurchaseError);
                break;
            } 
            Toast.makeText(activity, str, 1).show();
          } else {
            ErrorReporter.report();
          } 
        } 
        return;
      default:
        // Flow loading result
        if (adaptyResult instanceof AdaptyResult.Success) {
          AdaptyFlow flow = (AdaptyFlow)((AdaptyResult.Success)adaptyResult).getValue();
          // Loading continues with Adapty.getPaywallProducts for this flow, and TaggedCallback
          // carries the activity and the flow to that result.
          Adapty.getPaywallProducts(flow, new TaggedCallback(activity, 17, flow));
        } else if (adaptyResult instanceof AdaptyResult.Error) {
          if (!activity.stopped && !activity.isFinishing())
            activity.showLoadError(); 
        } else {
          ErrorReporter.report();
        } 
        return;
    } 
  }
}
