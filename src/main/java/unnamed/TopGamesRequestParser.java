package unnamed;

import com.unicom.game.remoting.protos.Community$TopGamesRequest;

/**
 * Creates each request through its stream constructor.
 */
public final class TopGamesRequestParser extends MessageParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    // Parsing happens inside the message constructor.
    return new Community$TopGamesRequest(input, extensionRegistry, (byte)0);
  }
}
