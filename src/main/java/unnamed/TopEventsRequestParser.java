package unnamed;

import com.unicom.game.remoting.protos.Community$TopEventsRequest;

public final class TopEventsRequestParser extends MessageParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    // The message reads its own fields from input inside this constructor.
    return new Community$TopEventsRequest(input, extensionRegistry, (byte) 0);
  }
}
