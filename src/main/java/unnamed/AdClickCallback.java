package unnamed;

import io.bidmachine.AdProcessCallback;

/**
 * The interface that provides methods for notification, that the user clicks the ad
 *
 */
public interface AdClickCallback {

    /**
     * Should be called when the ad was clicked
     */
    default void onAdClicked() {
        ((AdProcessCallback) ((AdCallbackHolder) this).callback).processClicked(null);
    }
}
