/*
 * Formats waterfall messages as readable text; for example, an ad unit "u1" at price 0.5 becomes
 * "u1, price - 0.5".
 */
package unnamed;

import io.bidmachine.protobuf.Waterfall;

public abstract class WaterfallFormatter {

    public static String describeAdUnit(Waterfall.Configuration.AdUnit adUnit) {
        return adUnit.getAdUnitId() + ", " + "price - " + adUnit.getPrice();
    }

    public static String describeEstimatedPrice(Waterfall.Result.EstimatedPrice estimatedPrice) {
        // A null price yields a fixed text instead of throwing; otherwise the value, currency and
        // precision are unwrapped and joined.
        if (estimatedPrice == null) {
            return "estimated price - null";
        }
        return "estimated price - " + estimatedPrice.getValue().getValue() + " " + estimatedPrice.getCurrency().getValue() +
                ", precision - " + estimatedPrice.getPrecision().getValue();
    }
}
