/*
 * Parses an Infomation$InfomationList by handing the coded stream and extension registry directly
 * to the message's reading constructor. Any InvalidProtocolBufferException that constructor throws
 * propagates to the caller unchanged.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Infomation$InfomationList;

public final class InfomationListParser extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Infomation$InfomationList(input, extensionRegistry, (byte) 0);
    }
}
