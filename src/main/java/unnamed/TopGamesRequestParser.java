/*
 * Parses a TopGamesRequest through its stream constructor; any decoding failure comes out as
 * InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.unicom.game.remoting.protos.Community$TopGamesRequest;

public final class TopGamesRequestParser extends AbstractParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
  {
    // The byte argument only picks the message constructor overload that reads from a stream.
    return new Community$TopGamesRequest(input, extensionRegistry, (byte)0);
  }
}
