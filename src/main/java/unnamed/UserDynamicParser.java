package unnamed;

import com.unicom.game.remoting.protos.UserCenter$UserDynamic;

public final class UserDynamicParser
        extends MessageParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream input,
                                         ExtensionRegistryLite extensionRegistry) {
        // Builds the message straight from the stream; the byte argument only picks that
        // constructor.
        return new UserCenter$UserDynamic(input, extensionRegistry, (byte) 0);
    }
}
