/*
 * Assembles Community$EventSet messages from eventType (bit 0x01), eventCount (bit 0x02) and a
 * repeated list of Community$UserInfo. The list lives in events until getUserInfoFieldBuilder
 * moves it into userInfoBuilder, after which events is null. Bit 0x04 marks events as a private
 * ArrayList this builder may mutate. When that bit is clear, events may be a list shared with
 * another message or a built result, so any write copies it first. Merges funnel into
 * mergeFrom(Community$EventSet), and buildPartialEventSet serves both build and buildPartial.
 */
package unnamed;

import com.unicom.game.remoting.protos.Community$EventSet;
import com.unicom.game.remoting.protos.Community$EventType;
import com.unicom.game.remoting.protos.Community$UserInfo;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Community;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventSetBuilder
        extends GeneratedMessage.Builder
        implements EventSetOrBuilder {

    public static EventSetBuilder newBuilder() {
        return new EventSetBuilder();
    }

    /**
     * SIGN until a merge sets bit 0x01.
     */
    private Community$EventType eventType = Community$EventType.SIGN;
    private long eventCount;
    /**
     * Starts as the shared empty list and may be adopted by reference from another message; only a
     * write makes a private copy.
     */
    private List<Community$UserInfo> events = Collections.emptyList();
    private RepeatedFieldBuilder<
            Community$UserInfo, UserInfoBuilder, UserInfoOrBuilder> userInfoBuilder;
    /**
     * Presence and ownership bits: 0x01 and 0x02 for the scalars, 0x04 for ownership of events.
     */
    private int bitField0;

    // Construct using EventSetBuilder.newBuilder()
    private EventSetBuilder() {
        maybeForceBuilderInitialization();
    }

    private EventSetBuilder(Object parent) {
        super(ProtoParents.of(parent));
        maybeForceBuilderInitialization();
    }

    // byte 参数只用于区分构造器
    public EventSetBuilder(Object parent, byte marker) {
        this(parent);
    }

    @Override
    public Descriptor getDescriptorForType() {
        return Community.getEventSetDescriptor();
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Community.getEventSetFieldAccessorTable().ensureFieldAccessorsInitialized(
                Community$EventSet.class, EventSetBuilder.class);
    }

    private void maybeForceBuilderInitialization() {
        if (Community$EventSet.isAlwaysUsingFieldBuilders()) {
            getUserInfoFieldBuilder();
        }
    }

    /**
     * Creates the repeated builder on first use and nulls events, so the builder becomes the sole
     * holder; later calls return the same instance. It passes bit 0x04 so the builder knows
     * whether events may be mutated in place.
     */
    private RepeatedFieldBuilder<
            Community$UserInfo, UserInfoBuilder, UserInfoOrBuilder>
    getUserInfoFieldBuilder() {
        if (userInfoBuilder == null) {
            userInfoBuilder = new RepeatedFieldBuilder<>(
                    events,
                    ((bitField0 & 0x00000004) == 0x00000004),
                    getParentForChildren(),
                    isClean());
            events = null;
        }
        return userInfoBuilder;
    }

    /**
     * 从输入流解析并合并；解析失败时先合并已读到的部分再抛出异常
     */
    private EventSetBuilder mergeFromStream(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
        try {
            Community$EventSet unfinishedMessage = null;
            Community$EventSet parsedMessage;
            try {
                try {
                    // 仅用于让下面的 catch 子句通过编译
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsedMessage = Community$EventSet.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps the partially read message so the outer catch can merge it before
                    // rethrowing.
                    unfinishedMessage = (Community$EventSet) e.getUnfinishedMessage();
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
            // Any throwable, including the parser's checked exception, leaves with its original
            // type.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final EventSetBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    /**
     * Non-EventSet messages fall back to the superclass's generic merge.
     */
    private EventSetBuilder mergeMessage(Message unknownMessage) {
        if (unknownMessage instanceof Community$EventSet) {
            return mergeFrom((Community$EventSet) unknownMessage);
        } else {
            super.mergeFrom(unknownMessage);
            return this;
        }
    }

    @Override
    public final EventSetBuilder mergeFrom(Message other) {
        return mergeMessage(other);
    }

    /**
     * Throws the uninitialized-message exception when isInitialized would fail on the result.
     */
    private Community$EventSet buildChecked() {
        Community$EventSet result =
                buildPartialEventSet();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(
                    result);
        }
        return result;
    }

    private Community$EventSet buildPartialEventSet() {
        Community$EventSet result =
                new Community$EventSet(this, (byte) 0);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if (((from_bitField0 & 0x00000001) == 0x00000001)) {
            to_bitField0 |= 0x00000001;
        }
        Community$EventSet.setEventType(result, eventType);
        if (((from_bitField0 & 0x00000002) == 0x00000002)) {
            to_bitField0 |= 0x00000002;
        }
        Community$EventSet.setEventCount(result, eventCount);
        if (userInfoBuilder == null) {
            // When the builder owns events, wraps it unmodifiable and clears bit 0x04, so the
            // message and builder share one list and the next write copies. E.g. owned [a, b] is
            // built into the message; a later merge of [c] copies to a new ArrayList [a, b, c],
            // leaving the message untouched.
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                events = Collections.unmodifiableList(events);
                bitField0 = (bitField0 & ~0x00000004);
            }
            Community$EventSet.setUserInfoList(result, events);
        } else {
            // With a field builder active, the list comes from it instead.
            Community$EventSet.setUserInfoList(result, userInfoBuilder.build());
        }
        Community$EventSet.setBitField0(result, to_bitField0);
        onBuilt();
        return result;
    }

    /**
     * Overwrites eventType and eventCount when other has them and appends other's users after the
     * existing ones; an empty incoming list changes nothing.
     */
    public EventSetBuilder mergeFrom(Community$EventSet other) {
        if (other == Community$EventSet.getDefaultInstance()) {
            return this;
        }
        if (other.hasEventType()) {
            Community$EventType eventType = other.getEventType();
            if (eventType == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000001;
            this.eventType = eventType;
            onChanged();
        }
        if (other.hasEventCount()) {
            long eventCount = other.getEventCount();
            bitField0 |= 0x00000002;
            this.eventCount = eventCount;
            onChanged();
        }
        if (userInfoBuilder == null) {
            if (!Community$EventSet.getRawUserInfoList(other).isEmpty()) {
                // An empty local list adopts other's list by reference, with no copy, marked as
                // not owned.
                if (events.isEmpty()) {
                    events = Community$EventSet.getRawUserInfoList(other);
                    bitField0 = (bitField0 & ~0x00000004);
                } else {
                    // Otherwise the list is copied into an owned ArrayList once, before appending;
                    // e.g. 2 local users plus 3 incoming gives 5.
                    if ((bitField0 & 0x00000004) != 0x00000004) {
                        events = new ArrayList<>(events);
                        bitField0 |= 0x00000004;
                    }
                    events.addAll(Community$EventSet.getRawUserInfoList(other));
                }
                onChanged();
            }
        } else {
            if (!Community$EventSet.getRawUserInfoList(other).isEmpty()) {
                // An empty field builder is disposed and the incoming list adopted directly,
                // avoiding a copy; a builder is recreated only when isAlwaysUsingFieldBuilders()
                // demands one.
                if (userInfoBuilder.isEmpty()) {
                    userInfoBuilder.dispose();
                    userInfoBuilder = null;
                    events = Community$EventSet.getRawUserInfoList(other);
                    bitField0 = (bitField0 & ~0x00000004);
                    userInfoBuilder =
                            Community$EventSet.isAlwaysUsingFieldBuilders() ?
                                    getUserInfoFieldBuilder() : null;
                } else {
                    userInfoBuilder.addAllMessages(Community$EventSet.getRawUserInfoList(other));
                }
            }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Snapshots via buildPartialEventSet, which may freeze the owned list, then merges into a
     * fresh builder.
     */
    @Override
    public final EventSetBuilder clone() {
        return new EventSetBuilder()
                .mergeFrom(buildPartialEventSet());
    }

    @Override
    public final Community$EventSet build() {
        return buildChecked();
    }

    @Override
    public final Community$EventSet buildPartial() {
        return buildPartialEventSet();
    }

    @Override
    public final Community$EventSet getDefaultInstanceForType() {
        return Community$EventSet.getDefaultInstance();
    }

    /**
     * Requires eventType and eventCount, then every user in the list must itself be initialized;
     * an empty list passes. E.g. bits 0x03 with two users, where the second fails its own check,
     * returns false.
     */
    @Override
    public boolean isInitialized() {
        if (!((bitField0 & 0x00000001) == 0x00000001)) {
            return false;
        }
        if (!((bitField0 & 0x00000002) == 0x00000002)) {
            return false;
        }
        // The loop bound and each element come from whichever holder is active.
        for (int i = 0; i < (userInfoBuilder == null ? events.size() : userInfoBuilder.getCount()); i++) {
            if (!(userInfoBuilder == null ? events.get(i) : userInfoBuilder.getMessage(i)).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
