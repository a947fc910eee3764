/*
 * Fills in the static descriptor state held by Community once its file descriptor is available.
 * The root descriptor is stored first. Then each of the thirteen message types, taken by its
 * position in the file, gets its descriptor and a FieldAccessorTable built from that type's field
 * names. Every later step reads the root back through Community.getDescriptor(), so the first call
 * must stay first.
 */
package unnamed;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.unicom.game.remoting.protos.Community;

/**
 * 为 Community 中的各消息类型设置描述符及字段访问表
 */
public final class CommunityRegistrar implements InternalDescriptorAssigner
{

    /**
     * 不注册任何扩展，始终返回 null
     */
    @Override
    public ExtensionRegistry assignDescriptors(FileDescriptor root) {
        // Stores the root before anything reads it; moving this line down would make the
        // getDescriptor() calls below run before the root is stored.
        Community.setDescriptor(root);

        // getMessageTypes() lists messages in declaration order, so index 0 is the first message
        // in the file; adding or reordering messages in the schema shifts every index from 0 to 12
        // used here.
        Community.setUserInfoDescriptor(Community.getDescriptor().getMessageTypes().get(0));
        // The name array is matched to the descriptor's fields by position, so it must list one
        // name per field, in the order the fields are declared in the message.
        Community.setUserInfoFieldAccessorTable(new FieldAccessorTable(Community.getUserInfoDescriptor(),
                new String[]{"UserId", "NickName", "ProfilePictureUrl"}));

        Community.setEventFlowDescriptor(Community.getDescriptor().getMessageTypes().get(1));
        Community.setEventFlowFieldAccessorTable(new FieldAccessorTable(Community.getEventFlowDescriptor(),
                new String[]{"EventId", "EventType", "GameInfo", "Operation", "EventTime", "Model", "EventTimeStr", "Description"}));

        Community.setUserEventDescriptor(Community.getDescriptor().getMessageTypes().get(2));
        Community.setUserEventFieldAccessorTable(new FieldAccessorTable(Community.getUserEventDescriptor(),
                new String[]{"UserInfo", "EventFlow"}));

        Community.setEventSetDescriptor(Community.getDescriptor().getMessageTypes().get(3));
        Community.setEventSetFieldAccessorTable(new FieldAccessorTable(Community.getEventSetDescriptor(),
                new String[]{"EventType", "EventCount", "UserInfo"}));

        Community.setGameInfoDescriptor(Community.getDescriptor().getMessageTypes().get(4));
        Community.setGameInfoFieldAccessorTable(new FieldAccessorTable(Community.getGameInfoDescriptor(),
                new String[]{"ProductId", "Name", "IconUrl", "Rate", "Description"}));

        Community.setTopGameDescriptor(Community.getDescriptor().getMessageTypes().get(5));
        Community.setTopGameFieldAccessorTable(new FieldAccessorTable(Community.getTopGameDescriptor(),
                new String[]{"GameInfo", "EventSet"}));

        Community.setTopCommentDescriptor(Community.getDescriptor().getMessageTypes().get(6));
        Community.setTopCommentFieldAccessorTable(new FieldAccessorTable(Community.getTopCommentDescriptor(),
                new String[]{"UserInfo", "Content", "GameInfo", "CommentTime", "Rate", "Model", "CommentTimeStr"}));

        Community.setTopEventsRequestDescriptor(Community.getDescriptor().getMessageTypes().get(7));
        // The three request types at indices 7 to 9 each get an empty name array, so their tables
        // carry no field accessors.
        Community.setTopEventsRequestFieldAccessorTable(new FieldAccessorTable(Community.getTopEventsRequestDescriptor(),
                new String[]{}));

        Community.setTopGamesRequestDescriptor(Community.getDescriptor().getMessageTypes().get(8));
        Community.setTopGamesRequestFieldAccessorTable(new FieldAccessorTable(Community.getTopGamesRequestDescriptor(),
                new String[]{}));

        Community.setTopCommentRequestDescriptor(Community.getDescriptor().getMessageTypes().get(9));
        Community.setTopCommentRequestFieldAccessorTable(new FieldAccessorTable(Community.getTopCommentRequestDescriptor(),
                new String[]{}));

        Community.setTopEventsResponseDescriptor(Community.getDescriptor().getMessageTypes().get(10));
        // The three response types at indices 10 to 12 share the first two names, BaseResponse and
        // TotalNum, and differ only in the third.
        Community.setTopEventsResponseFieldAccessorTable(new FieldAccessorTable(Community.getTopEventsResponseDescriptor(),
                new String[]{"BaseResponse", "TotalNum", "UserEvent"}));

        Community.setTopGamesResponseDescriptor(Community.getDescriptor().getMessageTypes().get(11));
        Community.setTopGamesResponseFieldAccessorTable(new FieldAccessorTable(Community.getTopGamesResponseDescriptor(),
                new String[]{"BaseResponse", "TotalNum", "TopGame"}));

        Community.setTopCommentsResponseDescriptor(Community.getDescriptor().getMessageTypes().get(12));
        Community.setTopCommentsResponseFieldAccessorTable(new FieldAccessorTable(Community.getTopCommentsResponseDescriptor(),
                new String[]{"BaseResponse", "TotalNum", "TopComment"}));

        return null;
    }
}
