/*
 * Resolves an enum wire number to its Community$EventType constant by delegating to valueOf, as
 * protobuf's EnumLiteMap contract expects.
 */
package unnamed;

import com.unicom.game.remoting.protos.Community$EventType;
import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.unicom.game.remoting.protos.Community;

public final class EventTypeLookup implements EnumLiteMap {
    @Override
    public EnumLite findValueByNumber(int number) {
        return Community$EventType.valueOf(number);
    }
}
