package unnamed;

import com.unicom.game.remoting.protos.Community$TopEventsResponse;

public final class TopEventsResponseParser extends MessageParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    // The message reads its own fields from input inside this constructor.
    return new Community$TopEventsResponse(input, extensionRegistry, (byte) 0);
  }
}
