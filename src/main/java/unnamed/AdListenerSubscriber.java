/*
 * Wraps each error callback in a ResponseHolder tagged 5 and passes it to the base class's
 * listener notification.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

import java.util.Set;

public final class AdListenerSubscriber extends BaseSubscriber implements AdEventListener {
    @Override
    public final void onAdMetadata(zze error) {
        notifyListeners(new ResponseHolder(5, error));
    }

    public AdListenerSubscriber(Set set) {
        super(set);
    }
}
