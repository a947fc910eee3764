package unnamed;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.unicom.game.remoting.protos.UserCenter;

/**
 * Fills the UserCenter descriptors and accessor tables, in the order of the message types in the
 * file descriptor. Registers no extensions.
 */
public final class DescriptorAssigner implements InternalDescriptorAssigner {
    @Override
    public final ExtensionRegistry assignDescriptors(FileDescriptor root) {
        UserCenter.setDescriptor(root);
        UserCenter.setUserDetailDescriptor(root.getMessageTypes().get(0));
        UserCenter.setUserDetailAccessorTable(new FieldAccessorTable(UserCenter.getUserDetailDescriptor(),
                new String[]{"UserInfo", "Username", "Sex", "Mood", "Wobean", "CreatedAt", "Level", "Phone",
                        "WoLevel", "Empiric", "Score", "LotteryChance", "UpgradePercent"}));
        UserCenter.setUserDynamicDescriptor(root.getMessageTypes().get(1));
        UserCenter.setUserDynamicAccessorTable(new FieldAccessorTable(UserCenter.getUserDynamicDescriptor(),
                new String[]{"UserDetail", "TotalNum", "EventFlow"}));
        UserCenter.setAccountInfoResponseDescriptor(root.getMessageTypes().get(2));
        UserCenter.setAccountInfoResponseAccessorTable(new FieldAccessorTable(UserCenter.getAccountInfoResponseDescriptor(),
                new String[]{"BaseResponse", "UserDynamic"}));
        UserCenter.setModifyMoodResponseDescriptor(root.getMessageTypes().get(3));
        UserCenter.setModifyMoodResponseAccessorTable(new FieldAccessorTable(UserCenter.getModifyMoodResponseDescriptor(),
                new String[]{"BaseResponse"}));
        UserCenter.setUploadAvatarResponseDescriptor(root.getMessageTypes().get(4));
        UserCenter.setUploadAvatarResponseAccessorTable(new FieldAccessorTable(UserCenter.getUploadAvatarResponseDescriptor(),
                new String[]{"BaseResponse", "AvatarUrl"}));
        UserCenter.setModifyDetailResponseDescriptor(root.getMessageTypes().get(5));
        UserCenter.setModifyDetailResponseAccessorTable(new FieldAccessorTable(UserCenter.getModifyDetailResponseDescriptor(),
                new String[]{"BaseResponse"}));
        return null;
    }
}
