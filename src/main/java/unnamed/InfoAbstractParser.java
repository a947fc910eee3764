package unnamed;

import com.unicom.game.remoting.protos.Infomation$InfoAbstract;

/**
 * Reads an InfoAbstract from the stream without checking required fields.
 */
public final class InfoAbstractParser extends MessageParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      return new Infomation$InfoAbstract(input, extensionRegistry, (byte)0);
   }
}
