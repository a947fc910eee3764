/*
 * Parses UserDynamic messages by handing the stream to the message's stream-reading constructor;
 * AbstractParser builds its other parse methods on this one.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.unicom.game.remoting.protos.UserCenter$UserDynamic;

public final class UserDynamicParser
        extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream input,
                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Parsing errors propagate to the caller as InvalidProtocolBufferException.
        return new UserCenter$UserDynamic(input, extensionRegistry, (byte) 0);
    }
}
