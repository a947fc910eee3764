package unnamed;

import com.unicom.game.remoting.protos.Community$TopGame;

/**
 * Creates each message through its stream constructor on Community$TopGame.
 */
public final class TopGameParser extends MessageParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    // Parsing happens inside the message constructor.
    return new Community$TopGame(input, extensionRegistry, (byte)0);
  }
}
