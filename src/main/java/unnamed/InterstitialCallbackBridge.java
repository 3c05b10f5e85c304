/*
 * Listens for ad events but acts only on impressions. When owner.countsImpressions is set,
 * countImpression raises the impression count in eventBridge.stats; every other callback does
 * nothing.
 */
package unnamed;

public final class InterstitialCallbackBridge implements AdEventListener {
    public final AdSignals owner;
    public final EventBridge eventBridge;

    public InterstitialCallbackBridge(AdSignals owner, EventBridge eventBridge){
        this.owner = owner;
        this.eventBridge = eventBridge;
    }

    @Override
    public final void onAdReady(){
    }

    @Override
    public final void onAdError(AdError error, String str, String str2){
    }

    @Override
    public final void onAdClicked(){
    }

    @Override
    public final void countImpression(){
        if(owner.countsImpressions){
            final EventBridge ctx = this.eventBridge;
            // The bridge's lock is taken before the stats lock. Keeping this order wherever both
            // are held avoids lock-order deadlocks.
            synchronized(ctx.lock){
                final EventStats api = ctx.stats;
                synchronized(api.lock){
                    ++api.impressions;
                }
            }
            return;
        }
    }

    @Override
    public final void onAdClosed(){
    }

    @Override
    public final void onAdShown(){
    }
}
