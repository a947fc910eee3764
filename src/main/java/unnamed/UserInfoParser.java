/*
 * Parses a Community$UserInfo by passing the coded stream and extension registry straight to the
 * message's stream constructor; AbstractParser's other parse methods rest on this one.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.unicom.game.remoting.protos.Community$UserInfo;

public final class UserInfoParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new Community$UserInfo(input, extensionRegistry, (byte)0);
   }
}
