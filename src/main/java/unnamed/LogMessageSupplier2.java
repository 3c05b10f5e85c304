/*
 * Defers building a log message until get is called. Kind 0 yields "onPaidEvent (adUnit, price)"
 * and any other kind yields "onAdLoaded (adUnit, price)", with WaterfallFormatter rendering both
 * values.
 */
package unnamed;

import io.bidmachine.protobuf.Waterfall;

public final class LogMessageSupplier2 implements MessageSupplier {
    public final AdContext adContext;
    public final Waterfall.Result.EstimatedPrice price;
    public final int kind;

    public LogMessageSupplier2(AdContext adContext, Waterfall.Result.EstimatedPrice price, int kind) {
        this.kind = kind;
        this.adContext = adContext;
        this.price = price;
    }

    @Override
    public final Object get() {
        String adUnit;
        // Only kind 0 is special-cased; every other value, including negatives, produces the
        // onAdLoaded text.
        switch (this.kind) {
            case 0:
                adUnit = WaterfallFormatter.describeAdUnit(this.adContext.adUnit);
                Waterfall.Result.EstimatedPrice price = this.price;
                return "onPaidEvent (" + adUnit + ", " + WaterfallFormatter.describeEstimatedPrice(price) + ")";
            default:
                adUnit = WaterfallFormatter.describeAdUnit(this.adContext.adUnit);
                Waterfall.Result.EstimatedPrice price2 = this.price;
                return "onAdLoaded (" + adUnit + ", " + WaterfallFormatter.describeEstimatedPrice(price2) + ")";
        }
    }
}
