/*
 * BaseWrapper around a WrappedMessage that adds nothing beyond the base constructor.
 */
package unnamed;

public final class OwnedRequestWrapper extends BaseWrapper {
    public OwnedRequestWrapper(WrappedMessage protobuf) {
        super(protobuf);
    }
}
