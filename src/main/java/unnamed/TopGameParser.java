/*
 * Parses a TopGame by calling its stream-reading constructor, which reads the message from the
 * input; a failure there is passed on as InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.unicom.game.remoting.protos.Community$TopGame;

public final class TopGameParser extends AbstractParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
  {
    // The byte argument only picks the constructor overload that reads from a stream.
    return new Community$TopGame(input, extensionRegistry, (byte)0);
  }
}
