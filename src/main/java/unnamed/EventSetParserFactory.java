package unnamed;

import com.unicom.game.remoting.protos.Community;

public final class EventSetParserFactory extends AbstractParser {
    @Override
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)  {
        // The byte argument only selects the parsing constructor. Required fields are not checked
        // here.
        return new Community.EventSet(input, registry, (byte) 0);
    }
}
