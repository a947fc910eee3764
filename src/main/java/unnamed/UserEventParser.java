package unnamed;

import com.unicom.game.remoting.protos.Community$UserEvent;

/**
 * Reads a UserEvent from the stream without checking required fields.
 */
public final class UserEventParser extends MessageParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      return new Community$UserEvent(input, extensionRegistry, (byte)0);
   }
}
