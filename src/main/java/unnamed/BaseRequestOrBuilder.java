/*
 * Marker interface tying the request builder to MessageOrBuilder, adding no members.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public interface BaseRequestOrBuilder extends MessageOrBuilder {}
