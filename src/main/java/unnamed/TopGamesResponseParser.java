package unnamed;

import com.unicom.game.remoting.protos.Community$TopGamesResponse;

/**
 * Creates each response through its stream constructor.
 */
public final class TopGamesResponseParser extends MessageParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    // Parsing happens inside the message constructor.
    return new Community$TopGamesResponse(input, extensionRegistry, (byte)0);
  }
}
