/*
 * Holds an immutable response message with a required base response (field 1), an optional total
 * count (field 2) and a repeated list of user events (field 3), and reads and writes it in
 * protocol buffer wire format. The stream constructor decodes tags into the fields and records
 * presence bits in bitField0_. Every static parse method reaches that constructor through PARSER.
 * A builder creates instances through the builder constructor and the static setters.
 * getSerializedSize caches its total and writeTo relies on that cache, while isInitialized caches
 * whether the base response and each user event are complete.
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

import unnamed.BaseResponseBuilder;
import unnamed.BaseResponseOrBuilder;
import unnamed.TopEventsResponseBuilder;
import unnamed.TopEventsResponseOrBuilder;
import unnamed.TopEventsResponseParser;
import unnamed.UserEventOrBuilder;

public final class Community$TopEventsResponse extends GeneratedMessage implements TopEventsResponseOrBuilder {
    public static final int BASE_RESPONSE_FIELD_NUMBER = 1;

    public static final int TOTAL_NUM_FIELD_NUMBER = 2;

    public static final int USER_EVENT_FIELD_NUMBER = 3;

    private static final long serialVersionUID = 0L;

    /**
     * Shared decoder behind every static parseFrom and parseDelimitedFrom overload and
     * getParserForType.
     */
    public static Parser<Community$TopEventsResponse> PARSER = new TopEventsResponseParser();

    private static final Community$TopEventsResponse defaultInstance;

    static {
        // Built with the no-init constructor and then filled by initFields, so the default
        // instance has every field at its default and no presence bits; hasBaseResponse is false,
        // and isInitialized therefore returns false for it.
        defaultInstance = new Community$TopEventsResponse(true);
        defaultInstance.initFields();
    }

    /**
     * Presence mask: bit 0x1 means the base response was set and bit 0x2 means the total count was
     * set. The repeated list has no bit here and is judged by its size.
     */
    private int bitField0_;

    private Base.BaseResponse baseResponse_;

    private int totalNum_;

    private List<Community$UserEvent> userEvent_;

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Cache for getSerializedSize; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;

    private final UnknownFieldSet unknownFields;

    private Community$TopEventsResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // Local mask of repeated fields that already got a fresh ArrayList during this parse. Bit
        // 0x4 stands for the user event list, which starts as the immutable empty list from
        // initFields and so must be replaced before the first add.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as number * 8 + type. So 10 is field
                // 1 length-delimited, 16 is field 2 varint and 26 is field 3 length-delimited,
                // while 0 means end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // Unrecognized tags are kept in unknownFields so they survive
                        // re-serialization. A false return, such as for an end-group tag, stops
                        // the loop.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    case 10:
                        unnamed.BaseResponseBuilder baseResponse_1 = null;
                        // When field 1 appears more than once, the earlier value is copied into a
                        // builder and the newly read one is merged over it. Set sub-fields of the
                        // later occurrence win, and the others from the earlier one remain.
                        if ((this.bitField0_ & 0x1) == 1) {
                            baseResponse_1 = this.baseResponse_.toBuilder();
                        }
                        this.baseResponse_ = input.readMessage(Base.BaseResponse.PARSER, extensionRegistry);
                        if (baseResponse_1 != null) {
                            baseResponse_1.mergeFrom(this.baseResponse_);
                            this.baseResponse_ = baseResponse_1.build();
                        }
                        this.bitField0_ |= 0x1;
                        break;
                    case 16:
                        // A repeated total count keeps only the last value read.
                        this.bitField0_ |= 0x2;
                        this.totalNum_ = input.readInt32();
                        break;
                    case 26:
                        if ((mutable_bitField0_ & 0x4) != 4) {
                            this.userEvent_ = new ArrayList<Community$UserEvent>();
                            mutable_bitField0_ |= 0x4;
                        }
                        // User events are appended in the order they appear on the wire.
                        this.userEvent_.add(input.readMessage(Community$UserEvent.PARSER, extensionRegistry));
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built message, so a caller can see what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // Runs even when parsing fails, so the partial message attached to the thrown
            // exception also holds a read-only list and built unknown fields.
            if ((mutable_bitField0_ & 0x4) == 4)
                this.userEvent_ = Collections.unmodifiableList(this.userEvent_);
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    // Entry point for the parser; the byte argument only marks the overload.
    public Community$TopEventsResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    private Community$TopEventsResponse(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    // Entry point for the builder; the byte argument only marks the overload.
    public Community$TopEventsResponse(GeneratedMessage.Builder builder, byte b) {
        this(builder);
    }

    /**
     * Leaves every field null. Only the static initializer uses this constructor, and it calls
     * initFields right after.
     */
    private Community$TopEventsResponse(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    // Field accessors used by the builder.
    public static List getUserEventField(Community$TopEventsResponse response) {
        return response.userEvent_;
    }

    public static void setTotalNum(Community$TopEventsResponse response, int value) {
        response.totalNum_ = value;
    }

    /**
     * Stores the value as given. Without the matching 0x1 bit from setBitField0, the value is
     * neither reported by hasBaseResponse nor serialized.
     */
    public static void setBaseResponse(Community$TopEventsResponse response, Base.BaseResponse builderForValue) {
        response.baseResponse_ = builderForValue;
    }

    public static void setUserEventList(Community$TopEventsResponse response, List builderList) {
        response.userEvent_ = builderList;
    }

    public static boolean isAlwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    /**
     * Overwrites the whole presence mask rather than OR-ing bits in, so the caller must pass 0x1
     * and 0x2 as needed. hasBaseResponse, hasTotalNum and both serialization methods follow this
     * mask.
     */
    public static void setBitField0(Community$TopEventsResponse response, int bitField0_2) {
        response.bitField0_ = bitField0_2;
    }

    public static Community$TopEventsResponse getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return Community.getTopEventsResponseDescriptor();
    }

    private void initFields() {
        this.baseResponse_ = Base.BaseResponse.getDefaultInstance();
        this.totalNum_ = 0;
        this.userEvent_ = Collections.emptyList();
    }

    public static TopEventsResponseBuilder newBuilder() {
        return TopEventsResponseBuilder.newInstance();
    }

    public static TopEventsResponseBuilder newBuilder(Community$TopEventsResponse prototype) {
        // Starts from an empty builder and merges the prototype in, so the builder begins with the
        // prototype's fields.
        return newBuilder().mergeResponse(prototype);
    }

    public static Community$TopEventsResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Community$TopEventsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Community$TopEventsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Community$TopEventsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Community$TopEventsResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Community$TopEventsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Community$TopEventsResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Community$TopEventsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Community$TopEventsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Community$TopEventsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public final Base.BaseResponse getBaseResponse() {
        return this.baseResponse_;
    }

    public final BaseResponseOrBuilder getBaseResponseOrBuilder() {
        return this.baseResponse_;
    }

    public final Community$TopEventsResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final Parser<Community$TopEventsResponse> getParserForType() {
        return PARSER;
    }

    public final int getSerializedSize() {
        // Example: with only a total count of 5 set, computeInt32Size(2, 5) gives 1 tag byte plus
        // 1 value byte, so the size is 2 plus any unknown fields. A negative count takes a 10-byte
        // varint.
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        if ((this.bitField0_ & 0x1) == 1)
            size += CodedOutputStream.computeMessageSize(1, this.baseResponse_);
        if ((this.bitField0_ & 0x2) == 2)
            size += CodedOutputStream.computeInt32Size(2, this.totalNum_);
        // Each user event adds its own tag, length prefix and body; an empty list adds nothing.
        for (int i = 0; i < this.userEvent_.size(); i++)
            size += CodedOutputStream.computeMessageSize(3, this.userEvent_.get(i));
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public final int getTotalNum() {
        return this.totalNum_;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public final Community$UserEvent getUserEvent(int index) {
        return this.userEvent_.get(index);
    }

    public final int getUserEventCount() {
        return this.userEvent_.size();
    }

    public final List<Community$UserEvent> getUserEventList() {
        return this.userEvent_;
    }

    public final UserEventOrBuilder getUserEventOrBuilder(int index) {
        return this.userEvent_.get(index);
    }

    public final List<? extends UserEventOrBuilder> getUserEventOrBuilderList() {
        return this.userEvent_;
    }

    public final boolean hasBaseResponse() {
        return ((this.bitField0_ & 0x1) == 1);
    }

    public final boolean hasTotalNum() {
        return ((this.bitField0_ & 0x2) == 2);
    }

    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection table to this class and its builder class on first use; the generic
        // GeneratedMessage accessors rely on it.
        return Community.getTopEventsResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Community$TopEventsResponse.class, TopEventsResponseBuilder.class);
    }

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1)
            return (isInitialized == 1);
        // The base response must be present and complete. The total count is not checked, so a
        // message without it still passes.
        if (!hasBaseResponse()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!getBaseResponse().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < getUserEventCount(); i++) {
            if (!getUserEvent(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public final TopEventsResponseBuilder newBuilderForType() {
        return newBuilder();
    }

    protected final TopEventsResponseBuilder newBuilderForType(BuilderParent parent) {
        return new TopEventsResponseBuilder(parent, (byte) 0);
    }

    public final TopEventsResponseBuilder toBuilder() {
        return newBuilder(this);
    }

    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size caches first, so the length prefixes written for nested messages come
        // from cached sizes.
        getSerializedSize();
        // Fields go out in field-number order, and only those whose presence bit is set. User
        // events follow in list order, and the unknown fields kept from parsing come last.
        if ((this.bitField0_ & 0x1) == 1)
            output.writeMessage(1, this.baseResponse_);
        if ((this.bitField0_ & 0x2) == 2)
            output.writeInt32(2, this.totalNum_);
        for (int i = 0; i < this.userEvent_.size(); i++)
            output.writeMessage(3, this.userEvent_.get(i));
        getUnknownFields().writeTo(output);
    }
}
