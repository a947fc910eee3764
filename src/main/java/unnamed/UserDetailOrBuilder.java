/*
 * Implemented by UserDetailBuilder; declares nothing beyond MessageOrBuilder.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public interface UserDetailOrBuilder
        extends MessageOrBuilder {
}
