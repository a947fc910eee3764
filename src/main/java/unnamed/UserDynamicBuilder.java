/*
 * Builds UserCenter$UserDynamic messages, which hold a nested user detail, an int total count and
 * a repeated list of event flows. It follows the merge and build pattern of UserDetailBuilder. The
 * event list is shared with source messages and copied only before the builder changes it; bit 0x4
 * marks that the builder owns a mutable copy. build requires the detail and total bits to be set,
 * the detail to be initialized and every event to be initialized.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Community$EventFlow;
import com.unicom.game.remoting.protos.UserCenter;
import com.unicom.game.remoting.protos.UserCenter$UserDetail;
import com.unicom.game.remoting.protos.UserCenter$UserDynamic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link UserCenter$UserDynamic} messages.
 */
public final class UserDynamicBuilder extends
        GeneratedMessage.Builder
        implements UserDynamicOrBuilder {
    // One bit per field that has been set; bit 0x4 marks a mutable event list.
    private int bitField0;

    /**
     * Parentless builder returned by create().
     */
    private UserDynamicBuilder() {
        maybeForceBuilderInitialization();
    }

    private UserDynamicBuilder(
            Object parent) {
        super(ProtoParents.of(parent));
        maybeForceBuilderInitialization();
    }

    /**
     * The byte argument is ignored and only makes this signature different from the private
     * constructor's.
     */
    public UserDynamicBuilder(Object parent, byte unused) {
        this(parent);
    }

    @Override
    protected final FieldAccessorTable
    internalGetFieldAccessorTable() {
        return UserCenter.getUserDynamicAccessorTable()
                .ensureFieldAccessorsInitialized(
                        UserCenter$UserDynamic.class, UserDynamicBuilder.class);
    }

    public static UserDynamicBuilder create() {
        return new UserDynamicBuilder();
    }

    /**
     * Merges a separately parsed message. On InvalidProtocolBufferException the partly read
     * message is merged before the error is rethrown; other throwables are rethrown with nothing
     * merged.
     */
    private UserDynamicBuilder mergeFromStream(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry) {
        UserCenter$UserDynamic parsedMessage = null;
        try {
            parsedMessage = UserCenter$UserDynamic.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (Throwable e) {
            // Keep whatever was read before the failure, then pass the error on.
            if (e instanceof InvalidProtocolBufferException) {
                parsedMessage = (UserCenter$UserDynamic) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
            }
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
            throw rethrow(e);
        }
        if (parsedMessage != null) {
            mergeFrom(parsedMessage);
        }
        return this;
    }

    private UserDynamicBuilder mergeFromMessage(Message other) {
        // Same-type messages use the field-wise merge; other types go through the base class's
        // reflective merge.
        if (other instanceof UserCenter$UserDynamic) {
            return mergeFrom((UserCenter$UserDynamic) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    private UserCenter$UserDynamic buildChecked() {
        final UserCenter$UserDynamic result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    private SingleFieldBuilder<
            UserCenter$UserDetail, UserDetailBuilder, UserDetailOrBuilder> userDetailBuilder;
    private int totalNum;
    /**
     * Set to null once userDetailBuilder takes over.
     */
    private UserCenter$UserDetail userDetail = UserCenter$UserDetail.getDefaultInstance();

    public final UserDynamicBuilder mergeFrom(
            UserCenter$UserDynamic other) {
        if (other == UserCenter$UserDynamic.getDefaultInstance()) return this;
        if (other.hasUserDetail()) {
            UserCenter$UserDetail value = other.getUserDetail();
            if (userDetailBuilder == null) {
                // An existing non-default detail is merged with the incoming one through a fresh
                // detail builder; otherwise the incoming detail replaces it.
                if ((bitField0 & 0x00000001) == 0x00000001
                        && userDetail != UserCenter$UserDetail.getDefaultInstance()) {
                    userDetail = UserCenter$UserDetail.newBuilder(userDetail).mergeFrom(value).buildPartial();
                } else {
                    userDetail = value;
                }
                onChanged();
            } else {
                userDetailBuilder.mergeFrom(value);
            }
            bitField0 |= 0x00000001;
        }
        if (other.hasTotalNum()) {
            int value = other.getTotalNum();
            bitField0 |= 0x00000002;
            totalNum = value;
            onChanged();
        }
        // Without a list builder, an empty own list adopts the source's list by reference and
        // clears 0x4, so the list is copied before any write. Otherwise the list is copied once
        // and then appended to. Example: own list [a] (shared) and source [b, c] copy to a new
        // ArrayList [a], set 0x4, then become [a, b, c].
        if (eventFlowBuilder == null) {
            if (!UserCenter$UserDynamic.getEventFlowOf(
                    other).isEmpty()) {
                if (eventFlow.isEmpty()) {
                    eventFlow = UserCenter$UserDynamic.getEventFlowOf(other);
                    bitField0 = (bitField0 & ~0x00000004);
                } else {
                    if ((bitField0 & 0x00000004) != 0x00000004) {
                        eventFlow = new ArrayList<>(eventFlow);
                        bitField0 |= 0x00000004;
                    }
                    eventFlow.addAll(UserCenter$UserDynamic.getEventFlowOf(other));
                }
                onChanged();
            }
        } else {
            if (!UserCenter$UserDynamic.getEventFlowOf(
                    other).isEmpty()) {
                // An empty list builder is dropped, so the source's list can be adopted by
                // reference instead of being copied element by element.
                if (eventFlowBuilder.isEmpty()) {
                    eventFlowBuilder.dispose();
                    eventFlowBuilder = null;
                    eventFlow = UserCenter$UserDynamic.getEventFlowOf(other);
                    bitField0 = (bitField0 & ~0x00000004);
                    // The builder is recreated only when field builders are in use; it wraps the
                    // adopted list with 0x4 clear, so it copies before any change.
                    eventFlowBuilder =
                            UserCenter$UserDynamic.useFieldBuilders() ?
                                    getEventFlowFieldBuilder() : null;
                } else {
                    // A non-empty builder appends the source's events after its own.
                    eventFlowBuilder.addAllMessages(UserCenter$UserDynamic.getEventFlowOf(other));
                }
            }
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    private RepeatedFieldBuilder<
            Community$EventFlow, EventFlowBuilder, EventFlowOrBuilder> eventFlowBuilder;

    @Override
    public final UserCenter$UserDynamic buildPartial() {
        final UserCenter$UserDynamic requestEntity = new UserCenter$UserDynamic(this, (byte) 0);
        int requestId = bitField0;
        // Only bits 0x1 and 0x2 reach the message; 0x4 is a builder-only flag. For example,
        // bitField0 = 0x7 gives from = 3.
        int from = ((requestId & 0x00000001) == 0x00000001) ? 1 : 0;
        if (userDetailBuilder == null) {
            UserCenter$UserDynamic.setUserDetail(requestEntity, userDetail);
        } else {
            UserCenter$UserDynamic.setUserDetail(requestEntity, userDetailBuilder.build());
        }
        if ((requestId & 0x00000002) == 0x00000002) {
            from |= 2;
        }
        UserCenter$UserDynamic.setTotalNum(requestEntity, totalNum);
        if (eventFlowBuilder == null) {
            if ((bitField0 & 0x00000004) ==
                    0x00000004) {
                // The owned list is frozen and 0x4 is cleared, so the message and the builder
                // share one read-only list and the next builder write makes a new copy.
                eventFlow =
                        java.util.Collections.unmodifiableList(eventFlow);
                bitField0 = (bitField0 & ~0x00000004);
            }
            UserCenter$UserDynamic.setEventFlow(
                    requestEntity, eventFlow);
        } else {
            UserCenter$UserDynamic.setEventFlow(requestEntity, eventFlowBuilder.build());
        }
        UserCenter$UserDynamic.setBitField0(requestEntity, from);
        onBuilt();
        return requestEntity;
    }

    @Override
    public final UserDynamicBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final UserDynamicBuilder mergeFrom(Message other) {
        return mergeFromMessage(other);
    }

    /**
     * Starts as the shared empty list; null while eventFlowBuilder exists.
     */
    private List<Community$EventFlow> eventFlow =
            java.util.Collections.emptyList();

    private RepeatedFieldBuilder<
            Community$EventFlow, EventFlowBuilder, EventFlowOrBuilder>
    getEventFlowFieldBuilder() {
        // Created lazily; it moves the current list into the builder and tells it whether the
        // builder already owns a mutable copy.
        if (eventFlowBuilder == null) {
            eventFlowBuilder = new RepeatedFieldBuilder<Community$EventFlow, EventFlowBuilder,
                    EventFlowOrBuilder>(eventFlow, ((bitField0 & 0x00000004) == 0x00000004), getParentForChildren(), isClean());
            // Set to null so that all later access goes through the builder.
            eventFlow = null;
        }
        return eventFlowBuilder;
    }

    private void maybeForceBuilderInitialization() {
        // When forced, both the nested detail and the event list move into field builders.
        if (UserCenter$UserDynamic.useFieldBuilders()) {
            if (userDetailBuilder == null) {
                userDetailBuilder = new SingleFieldBuilder<
                        UserCenter$UserDetail, UserDetailBuilder, UserDetailOrBuilder> (
                        userDetail,
                        getParentForChildren(),
                        isClean());
                userDetail  = null;
            }
            getEventFlowFieldBuilder();
        }
    }

    @Override
    public final UserDynamicBuilder clone() {
        // Snapshot merged into a fresh builder; because buildPartial freezes the list, the copy
        // shares it until either side writes.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public final UserCenter$UserDynamic getDefaultInstanceForType() {
        return UserCenter$UserDynamic.getDefaultInstance();
    }

    @Override
    public final Descriptor getDescriptorForType() {
        return UserCenter.getUserDynamicDescriptor();
    }

    @Override
    public final UserCenter$UserDynamic build() {
        return buildChecked();
    }

    @Override
    public final boolean isInitialized() {
        // For example, bitField0 = 0x5 (detail plus owned list, no totalNum) fails at the second
        // check.
        if ((bitField0 & 0x00000001) != 0x00000001) {
            return false;
        }
        if ((bitField0 & 0x00000002) != 0x00000002) {
            return false;
        }
        if (!(userDetailBuilder == null ?
                userDetail :
                userDetailBuilder.getMessage()).isInitialized()) {
            return false;
        }
        // The loop bound is read from whichever form of the list is active, and each event must be
        // initialized.
        for (int i = 0; i < (eventFlowBuilder == null ?
                eventFlow.size() :
                eventFlowBuilder.getCount()); i++) {
            if (!(eventFlowBuilder == null ?
                    eventFlow.get(i) :
                    eventFlowBuilder.getMessage(
                            i)).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable; callers write throw so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
