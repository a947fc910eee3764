package unnamed;

import com.unicom.game.remoting.protos.Community;

public final class TopCommentParserFactory
        extends AbstractParser {

    @Override
    public Object parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            {
        // The byte argument only selects the parsing constructor. Required fields are not checked
        // here.
        return new Community.TopComment(input, extensionRegistry, (byte) 0);
    }
}
