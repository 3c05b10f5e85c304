/*
 * Bridges internal rewarded-ad events to public callbacks: show-lifecycle events go to
 * fullScreenCallback and the reward event goes to rewardListener. Both fields are public and may
 * be set or replaced at any time. Each method reads its field into a local once, so the null check
 * and the call use the same object. An unset callback silently drops the event.
 */
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.client.zze;

public final class RewardedAdCallbackAdapter extends RewardedCallbackStub {
    public FullScreenContentCallback fullScreenCallback;
    public OnUserEarnedRewardListener rewardListener;

    /**
     * The public callback receives the value of adError.zza() rather than the internal error
     * object itself.
     */
    @Override
    public final void onAdFailedToShow(zze adError) {
        FullScreenContentCallback fullScreenContentCallback = this.fullScreenCallback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(adError.zza());
        }
    }

    @Override
    public final void onAdShowed() {
        FullScreenContentCallback fullScreenContentCallback = this.fullScreenCallback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
    }

    @Override
    public final void onAdDismissed() {
        FullScreenContentCallback fullScreenContentCallback = this.fullScreenCallback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public final void onAdImpression() {
        FullScreenContentCallback fullScreenContentCallback = this.fullScreenCallback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdImpression();
        }
    }

    @Override
    public final void onAdClicked() {
        FullScreenContentCallback fullScreenContentCallback = this.fullScreenCallback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdClicked();
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        OnUserEarnedRewardListener onUserEarnedRewardListener = this.rewardListener;
        if (onUserEarnedRewardListener != null) {
            // The reward item reaches the public listener wrapped in a ResponseHolder built with
            // the constant 2.
            onUserEarnedRewardListener.onUserEarnedReward(new ResponseHolder(2, rewardItem));
        }
    }

    /**
     * Error codes are dropped here. Only onAdFailedToShow, which carries an error object, reaches
     * the public callback.
     */
    @Override
    public final void onAdFailedToShowWithErrorCode(int i) {
    }
}
