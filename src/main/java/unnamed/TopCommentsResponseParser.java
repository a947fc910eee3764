package unnamed;

import com.unicom.game.remoting.protos.Community$TopCommentsResponse;

public final class TopCommentsResponseParser extends MessageParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    // The message reads its own fields from input inside this constructor.
    return new Community$TopCommentsResponse(input, extensionRegistry, (byte) 0);
  }
}
