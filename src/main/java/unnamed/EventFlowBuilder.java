/*
 * Assembles Community$EventFlow messages field by field. Values live in private fields, and
 * bitField0 records which are set, one bit per field: eventId 0x01, eventType 0x02, gameInfo 0x04,
 * operation 0x08, eventTime 0x10, model 0x20, eventTimeStr 0x40, description 0x80. Input arrives
 * through the mergeFrom overloads, which all funnel into the typed mergeFrom(Community$EventFlow).
 * Output leaves through buildPartial, and build adds the required-field check of isInitialized.
 * gameInfo is held either in the plain field or, once created, in gameInfoBuilder, and the plain
 * field is then null.
 */
package unnamed;

import com.unicom.game.remoting.protos.Community$EventFlow;
import com.unicom.game.remoting.protos.Community$EventType;
import com.unicom.game.remoting.protos.Community$GameInfo;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Community;

/**
 * Builder for protobuf type {@code Community.EventFlow}
 */
public final class EventFlowBuilder extends GeneratedMessage.Builder
        implements EventFlowOrBuilder {
    public static EventFlowBuilder newBuilder() {
        return new EventFlowBuilder();
    }

    /**
     * Presence bits; e.g. after merging a message that set only eventId and eventTime, bitField0
     * is 0x01 | 0x10 = 0x11.
     */
    private int bitField0;

    private long eventId;

    /**
     * Holds SIGN until a merge supplies a type; bit 0x02, not this value, tells whether it was
     * set.
     */
    private Community$EventType eventType = Community$EventType.SIGN;

    /**
     * Set to null when gameInfoBuilder takes over, so only one of the two holds the value at a
     * time.
     */
    private Community$GameInfo gameInfo = Community$GameInfo.getDefaultInstance();
    private SingleFieldBuilder<
            Community$GameInfo, GameInfoBuilder, GameInfoOrBuilder> gameInfoBuilder;

    /**
     * Text fields are typed Object because merges copy the source message's raw value as-is and
     * buildPartial hands it on unchanged.
     */
    private Object operation = "";

    private long eventTime;

    private Object model = "";

    private Object eventTimeStr = "";

    private Object description = "";

    // Construct using EventFlowBuilder.newBuilder()
    private EventFlowBuilder() {
        maybeForceBuilderInitialization();
    }

    /**
     * Child-builder form: the given parent is passed through ProtoParents.of before reaching the
     * superclass.
     */
    private EventFlowBuilder(Object parent) {
        super(ProtoParents.of(parent));
        maybeForceBuilderInitialization();
    }

    // byte 参数只用于区分构造器
    public EventFlowBuilder(Object parent, byte marker) {
        this(parent);
    }

    @Override
    public Descriptor getDescriptorForType() {
        return Community.getEventFlowDescriptor();
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Community.getEventFlowFieldAccessorTable().ensureFieldAccessorsInitialized(
                Community$EventFlow.class, EventFlowBuilder.class);
    }

    /**
     * When Community$EventFlow.usesFieldBuilders() is true, moves gameInfo into a
     * SingleFieldBuilder seeded with the current value and nulls the plain field; the null check
     * makes repeat calls no-ops.
     */
    private void maybeForceBuilderInitialization() {
        if (Community$EventFlow.usesFieldBuilders()) {
            if (this.gameInfoBuilder == null) {
                this.gameInfoBuilder = new SingleFieldBuilder<>(gameInfo, getParentForChildren(), isClean());
                gameInfo = null;
            }
            SingleFieldBuilder<Community$GameInfo, GameInfoBuilder, GameInfoOrBuilder> fieldBuilder = this.gameInfoBuilder;
        }
    }

    /**
     * 从输入流解析并合并；解析失败时先合并已读到的部分再抛出异常
     */
    private EventFlowBuilder mergeFromStream(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
        try {
            Community$EventFlow unfinishedMessage = null;
            Community$EventFlow parsedMessage;
            try {
                try {
                    // 仅用于让下面的 catch 子句通过编译
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsedMessage = Community$EventFlow.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps whatever the parser had read before failing, so the outer catch can
                    // merge it.
                    unfinishedMessage = (Community$EventFlow) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable e) {
                // Merging the partial message before rethrowing means fields read ahead of the
                // error stay in this builder even though the call fails.
                if (unfinishedMessage != null) {
                    mergeFrom(unfinishedMessage);
                }
                throw e;
            }
            // On success the whole parsed message goes through the typed merge, the same path
            // other messages take.
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
            return this;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final EventFlowBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    /**
     * A Message that is an EventFlow takes the typed merge; any other type falls back to the
     * superclass's generic merge.
     */
    private EventFlowBuilder mergeMessage(Message unknownMessage) {
        if (unknownMessage instanceof Community$EventFlow) {
            return mergeFrom((Community$EventFlow) unknownMessage);
        } else {
            super.mergeFrom(unknownMessage);
            return this;
        }
    }

    @Override
    public final EventFlowBuilder mergeFrom(Message other) {
        return mergeMessage(other);
    }

    /**
     * Unlike buildPartial, refuses to return a message missing required fields and throws the
     * library's uninitialized-message exception instead.
     */
    private Community$EventFlow buildChecked() {
        Community$EventFlow result =
                buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(
                    result);
        }
        return result;
    }

    /**
     * Copies every field that other has set, overwriting scalars and text and merging gameInfo;
     * fields other lacks keep their current values, and the default instance is skipped entirely
     * since it sets nothing.
     */
    public EventFlowBuilder mergeFrom(Community$EventFlow other) {
        if (other == Community$EventFlow.getDefaultInstance()) {
            return this;
        }
        if (other.hasEventId()) {
            long eventId = other.getEventId();
            bitField0 |= 0x00000001;
            this.eventId = eventId;
            onChanged();
        }
        if (other.hasEventType()) {
            Community$EventType eventType = other.getEventType();
            // Rejects a null enum before touching bitField0, so this field of the builder is
            // unchanged if it throws.
            if (eventType == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000002;
            this.eventType = eventType;
            onChanged();
        }
        if (other.hasGameInfo()) {
            Community$GameInfo value = other.getGameInfo();
            if (gameInfoBuilder == null) {
                // Merges into the existing gameInfo only when it is set and not the default;
                // otherwise the incoming value replaces it. E.g. a stored name A merged with an
                // incoming rate 4.5 gives a GameInfo with both.
                if (((bitField0 & 0x00000004) == 0x00000004) &&
                        gameInfo != Community$GameInfo.getDefaultInstance()) {
                    gameInfo =
                            Community$GameInfo.newBuilder(gameInfo).mergeFrom(value).buildPartial();
                } else {
                    gameInfo = value;
                }
                onChanged();
            } else {
                gameInfoBuilder.mergeFrom(value);
            }
            // Set after either branch, so gameInfo counts as present whether it lives in the field
            // or in the builder.
            bitField0 |= 0x00000004;
        }
        if (other.hasOperation()) {
            bitField0 |= 0x00000008;
            operation = Community$EventFlow.getOperationValue(other);
            onChanged();
        }
        if (other.hasEventTime()) {
            long eventTime = other.getEventTime();
            bitField0 |= 0x00000010;
            this.eventTime = eventTime;
            onChanged();
        }
        if (other.hasModel()) {
            bitField0 |= 0x00000020;
            model = Community$EventFlow.getModelValue(other);
            onChanged();
        }
        if (other.hasEventTimeStr()) {
            bitField0 |= 0x00000040;
            eventTimeStr = Community$EventFlow.getEventTimeStrValue(other);
            onChanged();
        }
        if (other.hasDescription()) {
            bitField0 |= 0x00000080;
            description = Community$EventFlow.getDescriptionValue(other);
            onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Snapshots the current state with buildPartial and merges it into a fresh builder with no
     * parent.
     */
    @Override
    public final EventFlowBuilder clone() {
        return new EventFlowBuilder()
                .mergeFrom(buildPartial());
    }

    @Override
    public final Community$EventFlow build() {
        return buildChecked();
    }

    @Override
    public final Community$EventFlow getDefaultInstanceForType() {
        return Community$EventFlow.getDefaultInstance();
    }

    /**
     * Copies each presence bit to the same position in the message and sets every value whether or
     * not its bit is on, so unset fields carry their defaults; for example a builder with bits
     * 0x11 yields a message with bits 0x11 and eventType SIGN.
     */
    @Override
    public final Community$EventFlow buildPartial() {
        Community$EventFlow result =
                new Community$EventFlow(this, (byte) 0);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if (((from_bitField0 & 0x00000001) == 0x00000001)) {
            to_bitField0 |= 0x00000001;
        }
        Community$EventFlow.setEventId(result, eventId);
        if (((from_bitField0 & 0x00000002) == 0x00000002)) {
            to_bitField0 |= 0x00000002;
        }
        Community$EventFlow.setEventType(result, eventType);
        if (((from_bitField0 & 0x00000004) == 0x00000004)) {
            to_bitField0 |= 0x00000004;
        }
        if (gameInfoBuilder == null) {
            Community$EventFlow.setGameInfo(result, gameInfo);
        } else {
            // With a field builder active, the nested value is built from it rather than read from
            // the null plain field.
            Community$EventFlow.setGameInfo(result, gameInfoBuilder.build());
        }
        if (((from_bitField0 & 0x00000008) == 0x00000008)) {
            to_bitField0 |= 0x00000008;
        }
        Community$EventFlow.setOperation(result, operation);
        if (((from_bitField0 & 0x00000010) == 0x00000010)) {
            to_bitField0 |= 0x00000010;
        }
        Community$EventFlow.setEventTime(result, eventTime);
        if (((from_bitField0 & 0x00000020) == 0x00000020)) {
            to_bitField0 |= 0x00000020;
        }
        Community$EventFlow.setModel(result, model);
        if (((from_bitField0 & 0x00000040) == 0x00000040)) {
            to_bitField0 |= 0x00000040;
        }
        Community$EventFlow.setEventTimeStr(result, eventTimeStr);
        if (((from_bitField0 & 0x00000080) == 0x00000080)) {
            to_bitField0 |= 0x00000080;
        }
        Community$EventFlow.setDescription(result, description);
        Community$EventFlow.setBitField0(result, to_bitField0);
        onBuilt();
        return result;
    }

    /**
     * Requires eventId, eventType, eventTime, model and eventTimeStr, while operation and
     * description are never checked. E.g. bitField0 0x73 passes all five checks and, with bit 0x04
     * clear, returns true.
     */
    @Override
    public boolean isInitialized() {
        if (!((bitField0 & 0x00000001) == 0x00000001)) {
            return false;
        }
        if (!((bitField0 & 0x00000002) == 0x00000002)) {
            return false;
        }
        if (!((bitField0 & 0x00000010) == 0x00000010)) {
            return false;
        }
        if (!((bitField0 & 0x00000020) == 0x00000020)) {
            return false;
        }
        if (!((bitField0 & 0x00000040) == 0x00000040)) {
            return false;
        }
        // GameInfo 只有在已设置时才需要检查
        if (!((bitField0 & 0x00000004) == 0x00000004)) {
            return true;
        }
        // Reads the nested value from whichever holder is active.
        return (gameInfoBuilder == null ? gameInfo : gameInfoBuilder.getMessage()).isInitialized();
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
