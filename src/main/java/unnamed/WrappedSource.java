/*
 * ForwardingSource that delegates to the wrapped Source but reports its duration from the owning
 * MediaSourceHost.
 */
package unnamed;

public final class WrappedSource extends ForwardingSource {

    public final MediaSourceHost owner;

    public WrappedSource(MediaSourceHost mediaSourceHost, Source source) {
        super(source);
        owner = mediaSourceHost;
    }

    @Override
    public final long getDuration() {
        MediaSourceHost mediaSourceHost = owner;
        // Read from the host on every call, so a later change to the host's duration is reflected
        // at once.
        long duration = mediaSourceHost.duration;
        return duration;
    }
}
