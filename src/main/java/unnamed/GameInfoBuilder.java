/*
 * Assembles Community$GameInfo messages from five flat fields, with presence bits productId 0x01,
 * name 0x02, iconUrl 0x04, rate 0x08 and description 0x10. All input goes through
 * mergeFrom(Community$GameInfo), which simply overwrites each field the source has set, since
 * there is no nested message to merge into. buildPartial copies values and bits into a new
 * message, and build also demands the first three fields.
 */
package unnamed;

import com.unicom.game.remoting.protos.Community$GameInfo;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Community;

public final class GameInfoBuilder
        extends GeneratedMessage.Builder
        implements GameInfoOrBuilder {

    public static GameInfoBuilder newBuilder() {
        return new GameInfoBuilder();
    }

    /**
     * Text fields are Object so the source's raw values pass through merges and into the message
     * unchanged.
     */
    private Object productId = "";
    private Object name = "";
    private Object iconUrl = "";
    /**
     * 0.0f until a merge sets bit 0x08.
     */
    private float rate;
    private Object description = "";
    /**
     * Presence bits, one per field in declaration order from 0x01 to 0x10.
     */
    private int bitField0;

    // Construct using GameInfoBuilder.newBuilder()
    private GameInfoBuilder() {
        maybeForceBuilderInitialization();
    }

    /**
     * Child-builder form; the parent goes through ProtoParents.of before reaching the superclass.
     */
    private GameInfoBuilder(Object parent) {
        super(ProtoParents.of(parent));
        maybeForceBuilderInitialization();
    }

    // byte 参数只用于区分构造器
    public GameInfoBuilder(Object parent, byte marker) {
        this(parent);
    }

    @Override
    public Descriptor getDescriptorForType() {
        return Community.getGameInfoDescriptor();
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Community.getGameInfoFieldAccessorTable().ensureFieldAccessorsInitialized(
                Community$GameInfo.class, GameInfoBuilder.class);
    }

    // GameInfo 没有消息类型的字段，这里无需创建字段 builder
    private void maybeForceBuilderInitialization() {
        if (Community$GameInfo.shouldAlwaysUseFieldBuilders()) {
        }
    }

    /**
     * 从输入流解析并合并；解析失败时先合并已读到的部分再抛出异常
     */
    private GameInfoBuilder mergeFromStream(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
        try {
            Community$GameInfo unfinishedMessage = null;
            Community$GameInfo parsedMessage;
            try {
                try {
                    // 仅用于让下面的 catch 子句通过编译
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsedMessage = Community$GameInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps the partially read message so the outer catch can merge what was read
                    // before rethrowing.
                    unfinishedMessage = (Community$GameInfo) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable e) {
                if (unfinishedMessage != null) {
                    mergeFrom(unfinishedMessage);
                }
                throw e;
            }
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
            return this;
        } catch (Throwable e) {
            // Rethrows any throwable with its original type, checked or not.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final GameInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    /**
     * Only a GameInfo takes the typed merge; other messages use the superclass's generic merge.
     */
    private GameInfoBuilder mergeMessage(Message unknownMessage) {
        if (unknownMessage instanceof Community$GameInfo) {
            return mergeFrom((Community$GameInfo) unknownMessage);
        } else {
            super.mergeFrom(unknownMessage);
            return this;
        }
    }

    @Override
    public final GameInfoBuilder mergeFrom(Message other) {
        return mergeMessage(other);
    }

    /**
     * Skips the default instance, then overwrites each field other has set and leaves the rest.
     * E.g. a builder holding name A, merged with a message setting name B and rate 4.5, ends with
     * name B, rate 4.5 and bits 0x02 | 0x08 = 0x0A if nothing else was set.
     */
    public GameInfoBuilder mergeFrom(Community$GameInfo other) {
        if (other == Community$GameInfo.getDefaultInstance()) {
            return this;
        }
        if (other.hasProductId()) {
            bitField0 |= 0x00000001;
            productId = Community$GameInfo.getRawProductId(other);
            onChanged();
        }
        if (other.hasName()) {
            bitField0 |= 0x00000002;
            name = Community$GameInfo.getRawName(other);
            onChanged();
        }
        if (other.hasIconUrl()) {
            bitField0 |= 0x00000004;
            iconUrl = Community$GameInfo.getRawIconUrl(other);
            onChanged();
        }
        if (other.hasRate()) {
            float rate = other.getRate();
            bitField0 |= 0x00000008;
            this.rate = rate;
            onChanged();
        }
        if (other.hasDescription()) {
            bitField0 |= 0x00000010;
            description = Community$GameInfo.getRawDescription(other);
            onChanged();
        }
        // Unknown fields from other are merged in as well, so data this schema does not define is
        // carried along.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Copies state by building a partial message and merging it into a fresh parentless builder.
     */
    @Override
    public final GameInfoBuilder clone() {
        return new GameInfoBuilder()
                .mergeFrom(buildPartial());
    }

    @Override
    public final Community$GameInfo build() {
        return buildChecked();
    }

    /**
     * Throws the uninitialized-message exception when the built result lacks a required field.
     */
    private Community$GameInfo buildChecked() {
        Community$GameInfo result =
                buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(
                    result);
        }
        return result;
    }

    @Override
    public final Community$GameInfo getDefaultInstanceForType() {
        return Community$GameInfo.getDefaultInstance();
    }

    /**
     * Each bit is copied to the same position in the message, and every value is set regardless of
     * its bit, so unset fields carry their starting values, such as 0.0f for rate.
     */
    @Override
    public final Community$GameInfo buildPartial() {
        Community$GameInfo result =
                new Community$GameInfo(this, (byte) 0);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if (((from_bitField0 & 0x00000001) == 0x00000001)) {
            to_bitField0 |= 0x00000001;
        }
        Community$GameInfo.setProductId(result, productId);
        if (((from_bitField0 & 0x00000002) == 0x00000002)) {
            to_bitField0 |= 0x00000002;
        }
        Community$GameInfo.setName(result, name);
        if (((from_bitField0 & 0x00000004) == 0x00000004)) {
            to_bitField0 |= 0x00000004;
        }
        Community$GameInfo.setIconUrl(result, iconUrl);
        if (((from_bitField0 & 0x00000008) == 0x00000008)) {
            to_bitField0 |= 0x00000008;
        }
        Community$GameInfo.setRate(result, rate);
        if (((from_bitField0 & 0x00000010) == 0x00000010)) {
            to_bitField0 |= 0x00000010;
        }
        Community$GameInfo.setDescription(result, description);
        Community$GameInfo.setBitField0(result, to_bitField0);
        onBuilt();
        return result;
    }

    /**
     * Requires productId, name and iconUrl, while rate and description are optional. E.g.
     * bitField0 0x07 returns true, while 0x1B lacks bit 0x04 and fails the third check.
     */
    @Override
    public boolean isInitialized() {
        if (!((bitField0 & 0x00000001) == 0x00000001)) {
            return false;
        }
        if (!((bitField0 & 0x00000002) == 0x00000002)) {
            return false;
        }
        if (!((bitField0 & 0x00000004) == 0x00000004)) {
            return false;
        }
        return true;
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
