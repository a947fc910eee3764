/*
 * Implemented by UserDynamicBuilder; declares nothing beyond MessageOrBuilder.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public interface UserDynamicOrBuilder
        extends MessageOrBuilder {
}
