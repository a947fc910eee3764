/*
 * Parses an Infomation$InfoAbstract by passing the coded stream and extension registry straight to
 * the message's stream constructor; AbstractParser's other parse methods rest on this one.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.unicom.game.remoting.protos.Infomation$InfoAbstract;

public final class InfoAbstractParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new Infomation$InfoAbstract(input, extensionRegistry, (byte)0);
   }
}
