/*
 * Builds UserCenter$UserDetail protobuf messages with thirteen fields, each tracked by a presence
 * bit in bitField0. mergeFrom copies only the fields the source reports as present and sets their
 * bits. buildPartial copies every field value into a new message and converts the bits into the
 * message's own bit field. build also rejects the result unless isInitialized finds all thirteen
 * bits set and the nested user info initialized. The nested user info is held either as a plain
 * message or, when field builders are forced, in a SingleFieldBuilder; once the builder exists the
 * plain field is null.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Community$UserInfo;
import com.unicom.game.remoting.protos.UserCenter;
import com.unicom.game.remoting.protos.UserCenter$Sex;
import com.unicom.game.remoting.protos.UserCenter$UserDetail;

/**
 * Builder for {@link UserCenter$UserDetail} messages.
 */
public final class UserDetailBuilder extends
        GeneratedMessage.Builder
        implements UserDetailOrBuilder {
    // One bit per field that has been set, in field order.
    private int bitField0;

    /**
     * Parentless builder returned by create().
     */
    private UserDetailBuilder() {
        maybeForceBuilderInitialization();
    }

    private UserDetailBuilder(
            Object parent) {
        super(ProtoParents.of(parent));
        // Runs after super() so that the parent is already set when getParentForChildren() is
        // called.
        maybeForceBuilderInitialization();
    }

    /**
     * Public entry point; the byte argument is ignored and only makes this signature different
     * from the private constructor's.
     */
    public UserDetailBuilder(Object parent, byte unused) {
        this(parent);
    }

    @Override
    protected final FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this message and builder class before it is used for
        // reflective field access.
        return UserCenter.getUserDetailAccessorTable()
                .ensureFieldAccessorsInitialized(
                        UserCenter$UserDetail.class, UserDetailBuilder.class);
    }

    public static UserDetailBuilder create() {
        return new UserDetailBuilder();
    }

    /**
     * Parses into a separate message and merges it, so fields already in the builder are kept. On
     * InvalidProtocolBufferException the partly parsed message is merged before the error is
     * rethrown; any other throwable is rethrown with nothing merged.
     */
    private UserDetailBuilder mergeFromStream(CodedInputStream input,
                                              ExtensionRegistryLite extensionRegistry) {
        UserCenter$UserDetail parsedMessage = null;
        try {
            parsedMessage = UserCenter$UserDetail.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (Throwable e) {
            // Keep whatever was read before the failure, then pass the error on.
            if (e instanceof InvalidProtocolBufferException) {
                parsedMessage = (UserCenter$UserDetail) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
            }
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
            // Lets checked exceptions such as IOException escape even though this method declares
            // none.
            throw rethrow(e);
        }
        if (parsedMessage != null) {
            mergeFrom(parsedMessage);
        }
        return this;
    }

    private UserDetailBuilder mergeFromMessage(Message other) {
        // Same-type messages use the field-by-field merge; any other Message goes through the base
        // class's reflective merge.
        if (other instanceof UserCenter$UserDetail) {
            return mergeFrom((UserCenter$UserDetail) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }
    private UserCenter$UserDetail buildChecked() {
        // Built first so that the error can describe the actual partial message.
        final UserCenter$UserDetail result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    private long createdAt;
    private SingleFieldBuilder<
            Community$UserInfo, UserInfoBuilder, UserInfoOrBuilder> userInfoBuilder;
    private long woLevel;
    private long empiric;
    private long score;
    private long lotteryChance;
    private long upgradePercent;
    /**
     * Default instance until a value is merged; set to null once userInfoBuilder takes over.
     */
    private Community$UserInfo userInfo = Community$UserInfo.getDefaultInstance();
    /**
     * Typed as Object so it can hold whatever getUsernameRef returns without converting it; the
     * same applies to mood, wobean, level and phone.
     */
    private Object username = "";
    /**
     * buildPartial copies this into the message even when bit 0x4 is clear, so an unset sex is
     * built as MALE.
     */
    private UserCenter$Sex sex = UserCenter$Sex.MALE;
    private Object mood = "";
    private Object wobean = "";
    private Object level = "";
    private Object phone = "";

    private void maybeForceBuilderInitialization() {
        // When forced, the nested message moves into a SingleFieldBuilder, so every later access
        // must check userInfoBuilder before userInfo.
        if (UserCenter$UserDetail.isAlwaysUseFieldBuilders()) {
            if (userInfoBuilder == null) {
                userInfoBuilder = new SingleFieldBuilder<>(userInfo, getParentForChildren(), isClean());
                userInfo = null;
            }
        }
    }

    public final UserDetailBuilder mergeFrom(
            UserCenter$UserDetail other) {
        // Reference check: merging the default instance changes nothing, so the work is skipped.
        if (other == UserCenter$UserDetail.getDefaultInstance()) return this;
        if (other.hasUserInfo()) {
            Community$UserInfo value = other.getUserInfo();
            if (userInfoBuilder == null) {
                // An already-set, non-default user info is merged field by field with the incoming
                // one; otherwise the incoming message replaces it whole.
                if ((bitField0 & 0x00000001) == 0x00000001
                        && userInfo != Community$UserInfo.getDefaultInstance()) {
                    userInfo = Community$UserInfo.newBuilder(userInfo).mergeFrom(value).buildPartial();
                } else {
                    userInfo = value;
                }
                onChanged();
            } else {
                userInfoBuilder.mergeFrom(value);
            }
            // The presence bit is set on both paths, builder and plain field.
            bitField0 |= 0x00000001;
        }
        if (other.hasUsername()) {
            bitField0 |= 0x00000002;
            // Scalar and string fields are overwritten, not merged, whenever the source has them;
            // the last merge wins.
            username = UserCenter$UserDetail.getUsernameRef(other);
            onChanged();
        }
        if (other.hasSex()) {
            UserCenter$Sex value = other.getSex();
            // An enum field the source reports as present must not be null.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000004;
            sex = value;
            onChanged();
        }
        if (other.hasMood()) {
            bitField0 |= 0x00000008;
            mood = UserCenter$UserDetail.getMoodRef(other);
            onChanged();
        }
        if (other.hasWobean()) {
            bitField0 |= 0x00000010;
            wobean = UserCenter$UserDetail.getWobeanRef(other);
            onChanged();
        }
        if (other.hasCreatedAt()) {
            long value = other.getCreatedAt();
            bitField0 |= 0x00000020;
            createdAt = value;
            onChanged();
        }
        if (other.hasLevel()) {
            bitField0 |= 0x00000040;
            level = UserCenter$UserDetail.getLevelRef(other);
            onChanged();
        }
        if (other.hasPhone()) {
            bitField0 |= 0x00000080;
            phone = UserCenter$UserDetail.getPhoneRef(other);
            onChanged();
        }
        if (other.hasWoLevel()) {
            long value = other.getWoLevel();
            bitField0 |= 0x00000100;
            woLevel = value;
            onChanged();
        }
        if (other.hasEmpiric()) {
            long value = other.getEmpiric();
            bitField0 |= 0x00000200;
            empiric = value;
            onChanged();
        }
        if (other.hasScore()) {
            long value = other.getScore();
            bitField0 |= 0x00000400;
            score = value;
            onChanged();
        }
        if (other.hasLotteryChance()) {
            long value = other.getLotteryChance();
            bitField0 |= 0x00000800;
            lotteryChance = value;
            onChanged();
        }
        if (other.hasUpgradePercent()) {
            long value = other.getUpgradePercent();
            bitField0 |= 0x00001000;
            upgradePercent = value;
            onChanged();
        }
        // Unknown fields from the source are kept as well.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final UserCenter$UserDetail buildPartial() {
        // The message reads nothing from the builder here; the field values are set one by one
        // below.
        final UserCenter$UserDetail requestEntity = new UserCenter$UserDetail(this, (byte) 0);
        int requestId = bitField0;
        // Each builder bit maps to the same bit in the message. For example, bitField0 = 0x5 (user
        // info and sex) gives from = 1 | 4 = 5. Values are copied whether or not their bit is set.
        int from = ((requestId & 0x00000001) == 0x00000001) ? 1 : 0;
        if (userInfoBuilder == null) {
            UserCenter$UserDetail.setUserInfo(requestEntity, userInfo);
        } else {
            // With a field builder active, the nested message is built from it instead of taken
            // from the null plain field.
            UserCenter$UserDetail.setUserInfo(requestEntity, userInfoBuilder.build());
        }
        if ((requestId & 0x00000002) == 0x00000002) {
            from |= 2;
        }
        UserCenter$UserDetail.setUsernameRef(requestEntity, username);
        if ((requestId & 0x00000004) == 0x00000004) {
            from |= 4;
        }
        UserCenter$UserDetail.setSex(requestEntity, sex);
        if ((requestId & 0x00000008) == 0x00000008) {
            from |= 8;
        }
        UserCenter$UserDetail.setMoodRef(requestEntity, mood);
        if ((requestId & 0x00000010) == 0x00000010) {
            from |= 16;
        }
        UserCenter$UserDetail.setWobeanRef(requestEntity, wobean);
        if ((requestId & 0x00000020) == 0x00000020) {
            from |= 32;
        }
        UserCenter$UserDetail.setCreatedAt(requestEntity, createdAt);
        if ((requestId & 0x00000040) == 0x00000040) {
            from |= 64;
        }
        UserCenter$UserDetail.setLevelRef(requestEntity, level);
        if ((requestId & 0x00000080) == 0x00000080) {
            from |= 128;
        }
        UserCenter$UserDetail.setPhoneRef(requestEntity, phone);
        if ((requestId & 0x00000100) == 0x00000100) {
            from |= 256;
        }
        UserCenter$UserDetail.setWoLevel(requestEntity, woLevel);
        if ((requestId & 0x00000200) == 0x00000200) {
            from |= 512;
        }
        UserCenter$UserDetail.setEmpiric(requestEntity, empiric);
        if ((requestId & 0x00000400) == 0x00000400) {
            from |= 1024;
        }
        UserCenter$UserDetail.setScore(requestEntity, score);
        if ((requestId & 0x00000800) == 0x00000800) {
            from |= 2048;
        }
        UserCenter$UserDetail.setLotteryChance(requestEntity, lotteryChance);
        if ((requestId & 0x00001000) == 0x00001000) {
            from |= 4096;
        }
        UserCenter$UserDetail.setUpgradePercent(requestEntity, upgradePercent);
        // The presence bits are written after every value so the message's has-checks match the
        // builder's bits.
        UserCenter$UserDetail.setBitField0(requestEntity, from);
        // Tells the base class that a message was built from the current state.
        onBuilt();
        return requestEntity;
    }

    @Override
    public final UserDetailBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final UserDetailBuilder clone() {
        // Takes a partial snapshot and merges it into a fresh builder; presence bits carry over
        // because mergeFrom checks each has-method.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public final UserDetailBuilder mergeFrom(Message other) {
        return mergeFromMessage(other);
    }

    @Override
    public final UserCenter$UserDetail build() {
        // Unlike buildPartial, this throws if any required field is missing.
        return buildChecked();
    }

    @Override
    public final UserCenter$UserDetail getDefaultInstanceForType() {
        return UserCenter$UserDetail.getDefaultInstance();
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return UserCenter.getUserDetailDescriptor();
    }

    @Override
    public final boolean isInitialized() {
        // Each of the thirteen presence bits is required. For example, bitField0 = 0x0FFF (no
        // upgradePercent) fails at the last bit check; 0x1FFF passes on to the nested check.
        if ((bitField0 & 0x00000001) != 0x00000001) {
            return false;
        }
        if ((bitField0 & 0x00000002) != 0x00000002) {
            return false;
        }
        if ((bitField0 & 0x00000004) != 0x00000004) {
            return false;
        }
        if ((bitField0 & 0x00000008) != 0x00000008) {
            return false;
        }
        if ((bitField0 & 0x00000010) != 0x00000010) {
            return false;
        }
        if ((bitField0 & 0x00000020) != 0x00000020) {
            return false;
        }
        if ((bitField0 & 0x00000040) != 0x00000040) {
            return false;
        }
        if ((bitField0 & 0x00000080) != 0x00000080) {
            return false;
        }
        if ((bitField0 & 0x00000100) != 0x00000100) {
            return false;
        }
        if ((bitField0 & 0x00000200) != 0x00000200) {
            return false;
        }
        if ((bitField0 & 0x00000400) != 0x00000400) {
            return false;
        }
        if ((bitField0 & 0x00000800) != 0x00000800) {
            return false;
        }
        if ((bitField0 & 0x00001000) != 0x00001000) {
            return false;
        }
        // Checks whichever form of the user info is active, the plain message or the builder's
        // current message.
        if (!(userInfoBuilder == null ? userInfo : userInfoBuilder.getMessage()).isInitialized()) {
            return false;
        }
        return true;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. At call sites T
        // is inferred as RuntimeException, and the return type lets callers write throw so the
        // compiler treats the path as ending.
        throw (T) thrown;
    }
}
