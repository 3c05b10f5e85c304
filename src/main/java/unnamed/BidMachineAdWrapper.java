/*
 * Holds a loaded BidMachineAd so that it can be passed around as an AdWrapper.
 */
package unnamed;

import io.bidmachine.BidMachineAd;

public final class BidMachineAdWrapper implements AdWrapper {
    public final BidMachineAd ad;

    public BidMachineAdWrapper(BidMachineAd bidMachineAd) {
        this.ad = bidMachineAd;
    }
}
