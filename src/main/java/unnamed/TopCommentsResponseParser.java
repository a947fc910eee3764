/*
 * Reads a TopCommentsResponse by handing the coded stream and extension registry to the message's
 * parsing constructor; any InvalidProtocolBufferException it raises reaches the caller unchanged.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.unicom.game.remoting.protos.Community$TopCommentsResponse;

public final class TopCommentsResponseParser extends AbstractParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
  {
    return new Community$TopCommentsResponse(input, extensionRegistry, (byte) 0);
  }
}
