/*
 * Read-access type implemented by TopGamesResponseBuilder, adding nothing to MessageOrBuilder.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public interface TopGamesResponseOrBuilder extends MessageOrBuilder {
}
