/*
 * Marker interface adding nothing to protobuf's MessageOrBuilder contract.
 */
package unnamed;

import com.explorestack.protobuf.MessageOrBuilder;

public interface ProtoOrBuilder extends MessageOrBuilder {
}
