/*
 * Read-access type implemented by UserEventBuilder, adding nothing to MessageOrBuilder.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public interface UserEventOrBuilder extends MessageOrBuilder {
}
