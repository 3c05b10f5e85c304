/*
 * Adapts the implemented callback interface to an OverlayEventTarget. The boolean callback is
 * ignored, and the int callback is forwarded unchanged.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzaa;

import java.util.Objects;

public final class OverlayCallbackAdapter implements zzaa
{
    public final OverlayEventTarget delegate;
    
    public OverlayCallbackAdapter(final OverlayEventTarget delegate) {
        // A null delegate fails here with a NullPointerException rather than later, when a
        // callback arrives.
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }
    
    @Override
    public final void zza(final boolean flag) {
    }
    
    @Override
    public final void zzb(final int code) {
        this.delegate.handleOverlayEvent(code);
    }
}
