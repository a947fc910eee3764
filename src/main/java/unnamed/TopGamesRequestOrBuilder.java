/*
 * Marker interface for the TopGamesRequest builder; it adds nothing to MessageOrBuilder.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public abstract interface TopGamesRequestOrBuilder
  extends MessageOrBuilder
{
}
