/*
 * Runnable that captures a reward listener, an ad and an extras map, then passes all three to one
 * of three static t2 methods chosen by kind.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class RewardCallbackRunnable implements Runnable {
    public final AppLovinAd ad;
    public final AppLovinAdRewardListener listener;
    public final Map extras;
    public final int kind;

    public RewardCallbackRunnable(AppLovinAdRewardListener listener, AppLovinAd ad, Map extras, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.ad = ad;
        this.extras = extras;
    }

    @Override
    public final void run() {
        Map extras = this.extras;
        AppLovinAd ad = this.ad;
        AppLovinAdRewardListener listener = this.listener;
        // kind 0 calls u and kind 1 calls k. Every other value falls through to G. All inputs are
        // final fields, so the call sees the values captured at construction.
        switch (kind) {
            case 0:
                com.applovin.impl.t2.u(listener, ad, extras);
                return;
            case 1:
                com.applovin.impl.t2.k(listener, ad, extras);
                return;
            default:
                com.applovin.impl.t2.G(listener, ad, extras);
                return;
        }
    }
}
