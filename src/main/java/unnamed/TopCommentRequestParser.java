package unnamed;

import com.unicom.game.remoting.protos.Community$TopCommentRequest;

public final class TopCommentRequestParser extends MessageParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    // The message reads its own fields from input inside this constructor.
    return new Community$TopCommentRequest(input, extensionRegistry, (byte) 0);
  }
}
