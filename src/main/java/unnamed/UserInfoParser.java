package unnamed;

import com.unicom.game.remoting.protos.Community$UserInfo;

/**
 * Reads a UserInfo from the stream without checking required fields.
 */
public final class UserInfoParser extends MessageParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      return new Community$UserInfo(input, extensionRegistry, (byte)0);
   }
}
