/*
 * Read-access type implemented by UserInfoBuilder, adding nothing to MessageOrBuilder.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public interface UserInfoOrBuilder extends MessageOrBuilder {
}
