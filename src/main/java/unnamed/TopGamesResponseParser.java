/*
 * Parses a TopGamesResponse through its stream constructor; decoding failures come out as
 * InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.unicom.game.remoting.protos.Community$TopGamesResponse;

public final class TopGamesResponseParser extends AbstractParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
  {
    // The byte argument only selects the message constructor that reads from a stream.
    return new Community$TopGamesResponse(input, extensionRegistry, (byte)0);
  }
}
