/*
 * A protocol buffer message carrying one user detail as field 1, an integer total as field 2 and a
 * repeated list of event flow messages as field 3. The static parse methods all delegate to
 * PARSER, while the stream constructors read the wire form tag by tag and the builder constructor
 * takes values from a builder. The presence of fields 1 and 2 is tracked in bitField0, and the
 * list has no presence bit. The serialized size and the initialized check are each computed once
 * and cached in fields. writeTo computes the size before writing, and it writes fields in the same
 * order that the size is summed.
 */
package com.unicom.game.remoting.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.EventFlowOrBuilder;
import unnamed.UserDetailBuilder;
import unnamed.UserDetailOrBuilder;
import unnamed.UserDynamicBuilder;
import unnamed.UserDynamicOrBuilder;
import unnamed.UserDynamicParser;

public final class UserCenter$UserDynamic extends GeneratedMessage implements UserDynamicOrBuilder {
    /**
     * Wire tags are the field number shifted left by three and ORed with the wire type, so field 1
     * as a message reads as 10, field 2 as a varint reads as 16 and field 3 as a message reads as
     * 26, which are the switch cases in the parsing constructor.
     */
    public static final int EVENT_FLOW_FIELD_NUMBER = 3;
    public static final int TOTAL_NUM_FIELD_NUMBER = 2;
    public static final int USER_DETAIL_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Shared parser that every static parseFrom and parseDelimitedFrom overload hands off to;
     * getParserForType returns it too.
     */
    public static Parser<com.unicom.game.remoting.protos.UserCenter$UserDynamic> PARSER = new UserDynamicParser();
    /**
     * Built through the boolean constructor, which leaves the field values unset until the static
     * block below calls initFields.
     */
    private static final com.unicom.game.remoting.protos.UserCenter$UserDynamic defaultInstance = new com.unicom.game.remoting.protos.UserCenter$UserDynamic(true);
    /**
     * Cache for isInitialized, where -1 means not yet checked, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize; -1 means the size has not been computed yet.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Holds the shared empty list after initFields, a fresh ArrayList while parsing adds elements,
     * and an unmodifiable wrapper once parsing ends.
     */
    private List<com.unicom.game.remoting.protos.Community$EventFlow> eventFlow;
    private final UnknownFieldSet unknownFields;
    private com.unicom.game.remoting.protos.UserCenter$UserDetail userDetail;
    /**
     * Bit 1 marks userDetail as present and bit 2 marks totalNum as present, so a message with
     * both set holds 3.
     */
    private int bitField0;
    private int totalNum;

    static {
        // Runs after defaultInstance is constructed, because the field initializer for
        // defaultInstance executes before this block.
        defaultInstance.initFields();
    }

    // Reads fields until the end of the input or until an unknown field stops the parse.
    private UserCenter$UserDynamic(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // Starts from default values, so any field absent from the input reads as its default.
            initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            int done = 0;
            // Bit 4 records that eventFlow was swapped for a fresh ArrayList during this parse, so
            // only that list gets frozen at the end.
            int mutableFlags = 0;
            while (true) {
                if (done != 0) {
                    // If no event was read, eventFlow is still the shared empty list and is left
                    // as it is.
                    if ((mutableFlags & 4) == 4) {
                        eventFlow = Collections.unmodifiableList(eventFlow);
                    }
                    unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    return;
                }
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // A tag of 0 means the input has ended.
                            case 0:
                                done = 1;
                                continue;
                            case 10:
                                {
                                    UserDetailBuilder userDetailBuilder;
                                    // A second occurrence of field 1 is merged into the earlier
                                    // value instead of replacing it: the old value becomes a
                                    // builder, the new message is merged in, and buildPartial
                                    // keeps the result even if required fields are missing.
                                    if ((bitField0 & 1) == 1) {
                                        userDetailBuilder = userDetail.toBuilder();
                                    } else {
                                        userDetailBuilder = null;
                                    }
                                    userDetail = input.readMessage(com.unicom.game.remoting.protos.UserCenter$UserDetail.PARSER, extensionRegistry);
                                    if (userDetailBuilder != null) {
                                        userDetailBuilder.mergeFrom(userDetail);
                                        userDetail = userDetailBuilder.buildPartial();
                                    }
                                    bitField0 |= 1;
                                    continue;
                                }
                            case 16:
                                // Repeated occurrences of field 2 overwrite one another, so the
                                // last value read wins.
                                bitField0 |= 2;
                                totalNum = input.readInt32();
                                continue;
                            case 26:
                                {
                                    // The list is allocated on the first event only, so a message
                                    // with no events keeps the empty list.
                                    if ((mutableFlags & 4) != 4) {
                                        eventFlow = new ArrayList<>();
                                        mutableFlags |= 4;
                                    }
                                    eventFlow.add(input.readMessage(com.unicom.game.remoting.protos.Community$EventFlow.PARSER, extensionRegistry));
                                    continue;
                                }
                            default:
                                // Unrecognised fields are stored in the unknown-field builder so
                                // they are written back out by writeTo; a false return stops the
                                // loop like end of input.
                                if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = 1;
                                }
                                continue;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly built message to the exception so a caller can
                        // inspect what was read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Wraps plain I/O failures in the protocol exception type so callers
                        // handle a single kind of error.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    if ((mutableFlags & 4) == 4) {
                        eventFlow = Collections.unmodifiableList(eventFlow);
                    }
                    unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a constructor that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Public entry to the parsing constructor; the extra byte only gives it a distinct signature.
     */
    public UserCenter$UserDynamic(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused) {
        this(input, extensionRegistry);
    }

    private UserCenter$UserDynamic(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Unknown fields come from the builder; the other field values are not set in this
        // constructor.
        unknownFields = builder.getUnknownFields();
    }

    public UserCenter$UserDynamic(GeneratedMessage.Builder builder, byte unused) {
        this(builder);
    }

    private UserCenter$UserDynamic(boolean unused) {
        // The default instance starts with an empty unknown-field set.
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * These static accessors read or write private fields directly and leave
     * memoizedSerializedSize and memoizedIsInitialized unchanged.
     */
    public static List getEventFlowOf(com.unicom.game.remoting.protos.UserCenter$UserDynamic dynamic) {
        return dynamic.eventFlow;
    }

    public static void setTotalNum(com.unicom.game.remoting.protos.UserCenter$UserDynamic dynamic, int totalNum) {
        dynamic.totalNum = totalNum;
    }

    public static void setUserDetail(com.unicom.game.remoting.protos.UserCenter$UserDynamic dynamic, com.unicom.game.remoting.protos.UserCenter$UserDetail userDetail) {
        dynamic.userDetail = userDetail;
    }

    public static void setEventFlow(com.unicom.game.remoting.protos.UserCenter$UserDynamic dynamic, List eventFlow) {
        dynamic.eventFlow = eventFlow;
    }

    /**
     * Exposes the inherited alwaysUseFieldBuilders flag.
     */
    public static boolean useFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    public static void setBitField0(com.unicom.game.remoting.protos.UserCenter$UserDynamic dynamic, int bitField0) {
        dynamic.bitField0 = bitField0;
    }

    public static com.unicom.game.remoting.protos.UserCenter$UserDynamic getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return UserCenter.getUserDynamicDescriptor();
    }

    /**
     * Called from the static block and from the parsing constructor, but not from the builder
     * constructor.
     */
    private void initFields() {
        userDetail = com.unicom.game.remoting.protos.UserCenter$UserDetail.getDefaultInstance();
        totalNum = 0;
        eventFlow = Collections.emptyList();
    }

    public static UserDynamicBuilder newBuilder() {
        return UserDynamicBuilder.create();
    }

    public static UserDynamicBuilder newBuilder(com.unicom.game.remoting.protos.UserCenter$UserDynamic dynamic) {
        // A fresh builder with every field of the given message merged in.
        return newBuilder().mergeFrom(dynamic);
    }

    /**
     * The delimited forms first read a varint length prefix and then parse exactly that many
     * bytes.
     */
    public static com.unicom.game.remoting.protos.UserCenter$UserDynamic parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(stream);
    }

    public static com.unicom.game.remoting.protos.UserCenter$UserDynamic parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(stream, extensionRegistry);
    }

    public static com.unicom.game.remoting.protos.UserCenter$UserDynamic parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static com.unicom.game.remoting.protos.UserCenter$UserDynamic parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistry);
    }

    public static com.unicom.game.remoting.protos.UserCenter$UserDynamic parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static com.unicom.game.remoting.protos.UserCenter$UserDynamic parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static com.unicom.game.remoting.protos.UserCenter$UserDynamic parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(stream);
    }

    public static com.unicom.game.remoting.protos.UserCenter$UserDynamic parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(stream, extensionRegistry);
    }

    public static com.unicom.game.remoting.protos.UserCenter$UserDynamic parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static com.unicom.game.remoting.protos.UserCenter$UserDynamic parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistry);
    }

    @Override
    public final com.unicom.game.remoting.protos.UserCenter$UserDynamic getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final com.unicom.game.remoting.protos.Community$EventFlow getEventFlow(int index) {
        // An index outside 0 to getEventFlowCount() minus 1 throws from the underlying list.
        return eventFlow.get(index);
    }

    public final int getEventFlowCount() {
        return eventFlow.size();
    }

    public final List<com.unicom.game.remoting.protos.Community$EventFlow> getEventFlowList() {
        return eventFlow;
    }

    public final EventFlowOrBuilder getEventFlowOrBuilder(int index) {
        // Each stored EventFlow is returned as its own read-only view.
        return eventFlow.get(index);
    }

    public final List<? extends EventFlowOrBuilder> getEventFlowOrBuilderList() {
        return eventFlow;
    }

    @Override
    public final Parser<com.unicom.game.remoting.protos.UserCenter$UserDynamic> getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        // Only present fields are counted, every list element is counted, and unknown fields are
        // added last; for example, an empty message with no unknown fields sizes to 0.
        int index = 0;
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize == -1) {
            int userDetailSize;
            if ((bitField0 & 1) == 1) {
                userDetailSize = CodedOutputStream.computeMessageSize(1, userDetail) + 0;
            } else {
                userDetailSize = 0;
            }
            int size = (bitField0 & 2) == 2 ? userDetailSize + CodedOutputStream.computeInt32Size(2, totalNum) : userDetailSize;
            // Each element adds its tag, its length prefix and its encoded bytes.
            for (; index < eventFlow.size(); index++) {
                size = CodedOutputStream.computeMessageSize(3, eventFlow.get(index)) + size;
            }
            memoizedSerializedSize = getUnknownFields().getSerializedSize() + size;
            // Cached so that later calls, including the one inside writeTo, skip the recount.
            this.memoizedSerializedSize = memoizedSerializedSize;
            return memoizedSerializedSize;
        }
        return memoizedSerializedSize;
    }

    public final int getTotalNum() {
        return totalNum;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public final com.unicom.game.remoting.protos.UserCenter$UserDetail getUserDetail() {
        return userDetail;
    }

    public final UserDetailOrBuilder getUserDetailOrBuilder() {
        return userDetail;
    }

    public final boolean hasTotalNum() {
        return (bitField0 & 2) == 2;
    }

    public final boolean hasUserDetail() {
        return (bitField0 & 1) == 1;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return UserCenter.getUserDynamicAccessorTable().ensureFieldAccessorsInitialized(com.unicom.game.remoting.protos.UserCenter$UserDynamic.class, UserDynamicBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // Fields 1 and 2 are both required, and userDetail plus every event must themselves be
        // initialized. For example, a message that has userDetail but no totalNum caches 0 and
        // returns false.
        boolean initialized = false;
        byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            if (memoizedIsInitialized == 1) {
                initialized = true;
            }
        } else if (!hasUserDetail()) {
            this.memoizedIsInitialized = 0;
        } else if (!hasTotalNum()) {
            this.memoizedIsInitialized = 0;
        } else {
            if (getUserDetail().isInitialized()) {
                for (int i = 0; i < getEventFlowCount(); i++) {
                    if (!getEventFlow(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        // initialized is still false at this point, so one uninitialized event
                        // makes the whole message false.
                        return initialized;
                    }
                }
                this.memoizedIsInitialized = 1;
                return true;
            }
            this.memoizedIsInitialized = 0;
        }
        return initialized;
    }

    @Override
    public final UserDynamicBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected final UserDynamicBuilder newBuilderForType(BuilderParent parent) {
        // Creates a builder tied to a parent builder; the byte argument only selects the
        // constructor.
        return new UserDynamicBuilder(parent, (byte) 0);
    }

    @Override
    public final UserDynamicBuilder toBuilder() {
        // Copies this message into a new builder through newBuilder(this).
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        // Uses GeneratedMessage's Java serialization replacement.
        return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream stream) throws IOException {
        // Computing the size first fills the nested size caches that writeMessage uses for the
        // length prefixes.
        getSerializedSize();
        if ((bitField0 & 1) == 1) {
            stream.writeMessage(1, userDetail);
        }
        if ((bitField0 & 2) == 2) {
            stream.writeInt32(2, totalNum);
        }
        // Writes in the same order the size was summed, which is fields 1, 2 and 3 followed by
        // unknown fields.
        for (int i = 0; i < eventFlow.size(); i++) {
            stream.writeMessage(3, eventFlow.get(i));
        }
        getUnknownFields().writeTo(stream);
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat the throw as unchecked, and callers write
        // throw rethrow(...) even though this method never returns.
        throw (T) thrown;
    }
}
