/*
 * Marker interface tying the response builder to MessageOrBuilder, adding no members.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public interface BaseResponseOrBuilder extends MessageOrBuilder {}
