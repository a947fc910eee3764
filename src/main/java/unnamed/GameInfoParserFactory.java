/*
 * Parser for GameInfo: parsePartialFrom constructs a new Community$GameInfo straight from the
 * stream and extension registry. AbstractParser builds its other parse entry points on this
 * method.
 */
package unnamed;

import com.unicom.game.remoting.protos.Community$GameInfo;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.unicom.game.remoting.protos.Community;

public final class GameInfoParserFactory
        extends AbstractParser {
    @Override
    public Object parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
            {
        return new Community$GameInfo(input, extensionRegistry, (byte) 0);
    }
}
