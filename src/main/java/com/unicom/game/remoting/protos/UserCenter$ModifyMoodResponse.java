/*
 * Holds the reply to a mood change as an immutable protobuf message with a single nested
 * BaseResponse under field 1. Bytes reach it through the static parse methods, which all go
 * through PARSER; the stream constructor reads tags until input ends, merges repeated copies of
 * field 1, and keeps unknown fields so writeTo can emit them again. Builders come from newBuilder
 * or toBuilder and write state back through the static setters, where bit 0x1 of bitField0_ must
 * track whether baseResponse_ was set. isInitialized and getSerializedSize cache their first
 * answer in fields that start at -1.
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

import java.io.InputStream;
import java.io.ObjectStreamException;

import unnamed.BaseResponseBuilder;
import unnamed.BaseResponseOrBuilder;
import unnamed.ModifyMoodResponseParser;
import unnamed.ModifyMoodResponseBuilder;
import unnamed.ModifyMoodResponseOrBuilder;

public final class UserCenter$ModifyMoodResponse extends GeneratedMessage
        implements ModifyMoodResponseOrBuilder {
    // Use ModifyMoodResponse.newBuilder() to construct.

    private static final UserCenter$ModifyMoodResponse defaultInstance;
    /**
     * Field number 1 with wire type 2 (length-delimited) gives the tag handled in the parsing
     * constructor: (1 << 3) | 2 = 10.
     */
    public static final int BASE_RESPONSE_FIELD_NUMBER = 1;
    /**
     * Public and not final, but assigned once in the static block, before defaultInstance is
     * built.
     */
    public static Parser<UserCenter$ModifyMoodResponse> PARSER;
    private static final long serialVersionUID = 0L;
    private final UnknownFieldSet unknownFields;
    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Presence bits. hasBaseResponse, writeTo and getSerializedSize test only bit 0x1, not whether
     * baseResponse_ differs from the default.
     */
    private int bitField0_;
    private Base.BaseResponse baseResponse_;
    /**
     * Cached byte count, -1 until getSerializedSize first runs; nothing in this class clears it,
     * so the static setters must run before any size is taken.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Starts from the default BaseResponse, so getBaseResponse returns a usable value even when
     * field 1 never appears in the input.
     */
    private UserCenter$ModifyMoodResponse(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.baseResponse_ = Base.BaseResponse.getDefaultInstance();

        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag yields 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised tags are copied into unknownFields; a false result means an
                        // end-group tag was reached, which also stops reading.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // If field 1 already appeared, the new copy is merged into the earlier one
                    // rather than replacing it: two fragments that set different BaseResponse
                    // fields yield one value holding both.
                    case 10: {
                        BaseResponseBuilder subBuilder = null;
                        if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                            subBuilder = this.baseResponse_.toBuilder();
                        }
                        this.baseResponse_ = input.readMessage(
                                Base.BaseResponse.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.baseResponse_);
                            this.baseResponse_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message so the caller can see what was parsed before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are wrapped in the protobuf exception type, carrying the same
            // partial message.
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // Runs in finally so the final unknownFields field is assigned even when parsing
            // throws, keeping the attached partial message consistent.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    static {
        PARSER = new ModifyMoodResponseParser();
        // Uses the no-init constructor and then sets only the default BaseResponse, so bitField0_
        // stays 0 and hasBaseResponse is false on the default instance.
        defaultInstance = new UserCenter$ModifyMoodResponse(true);
        defaultInstance.baseResponse_ = Base.BaseResponse.getDefaultInstance();
    }

    private UserCenter$ModifyMoodResponse(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Unknown fields are taken from the builder as is; the superclass constructor handles the
        // rest of the builder state.
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Public route to the private builder constructor; the byte argument only selects this
     * overload and is ignored.
     */
    public UserCenter$ModifyMoodResponse(GeneratedMessage.Builder builder, byte unused) {
        this(builder);
    }

    /**
     * Public route to the private parsing constructor; the byte argument only selects this
     * overload.
     */
    public UserCenter$ModifyMoodResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Used only for defaultInstance; baseResponse_ stays null until the static block fills it.
     */
    private UserCenter$ModifyMoodResponse(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    // Accessors used by the builder.
    public static void setBitField0(UserCenter$ModifyMoodResponse response, int bitField0_) {
        // Callers must set bit 0x1 together with setBaseResponse; otherwise the value is held but
        // neither reported by hasBaseResponse nor written.
        response.bitField0_ = bitField0_;
    }

    public static void setBaseResponse(UserCenter$ModifyMoodResponse response, Base.BaseResponse baseResponse_) {
        response.baseResponse_ = baseResponse_;
    }

    public static boolean isAlwaysUseFieldBuilders() {
        // Exposes the inherited GeneratedMessage flag to code outside this class.
        return alwaysUseFieldBuilders;
    }

    public static UserCenter$ModifyMoodResponse getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return UserCenter.getModifyMoodResponseDescriptor();
    }

    private void initFields() {
        this.baseResponse_ = Base.BaseResponse.getDefaultInstance();
    }

    @Override
    public final UserCenter$ModifyMoodResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final boolean hasBaseResponse() {
        return ((this.bitField0_ & 0x00000001) == 0x00000001);
    }

    public final Base.BaseResponse getBaseResponse() {
        return baseResponse_;
    }

    public final BaseResponseOrBuilder getBaseResponseOrBuilder() {
        // The immutable BaseResponse also serves as its own read-only OrBuilder view.
        return baseResponse_;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and its builder on first use; later calls
        // reuse the initialized table.
        return UserCenter.getModifyMoodResponseAccessorTable()
                .ensureFieldAccessorsInitialized(UserCenter$ModifyMoodResponse.class, ModifyMoodResponseBuilder.class);
    }

    public static ModifyMoodResponseBuilder newBuilder() {
        return ModifyMoodResponseBuilder.create();
    }

    public static ModifyMoodResponseBuilder newBuilder(UserCenter$ModifyMoodResponse prototype) {
        // Copies prototype's fields into a fresh builder; toBuilder relies on this.
        return newBuilder().mergeModifyMoodResponse(prototype);
    }

    public static UserCenter$ModifyMoodResponse parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        // The delimited forms read a varint length prefix first and then that many bytes; the
        // plain parseFrom variants consume the whole input.
        return PARSER.parseDelimitedFrom(input);
    }

    public static UserCenter$ModifyMoodResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static UserCenter$ModifyMoodResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserCenter$ModifyMoodResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserCenter$ModifyMoodResponse parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static UserCenter$ModifyMoodResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static UserCenter$ModifyMoodResponse parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static UserCenter$ModifyMoodResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static UserCenter$ModifyMoodResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserCenter$ModifyMoodResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Initialized only when field 1 is present and the nested BaseResponse is itself initialized;
     * the first answer is cached, so later changes through the static setters are not seen.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else if (!this.hasBaseResponse()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.getBaseResponse().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    protected final ModifyMoodResponseBuilder newBuilderForType(
            BuilderParent parent) {
        // Builder tied to a parent builder; the byte argument only picks the constructor overload.
        return new ModifyMoodResponseBuilder(parent, (byte) 0);
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Computes and caches the size before writing; the returned value is not needed here.
        getSerializedSize();
        // A default BaseResponse with bit 0x1 clear produces no bytes at all.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, baseResponse_);
        }
        // Unknown fields captured during parsing follow field 1, so data this class does not know
        // survives a round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Example: a 5-byte BaseResponse costs 1 tag byte + 1 length byte + 5 = 7 bytes.
            size += CodedOutputStream.computeMessageSize(1, baseResponse_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final ModifyMoodResponseBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        // Java serialization is handed to the superclass's replacement object.
        return super.writeReplace();
    }

    @Override
    public final ModifyMoodResponseBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public final Parser<UserCenter$ModifyMoodResponse> getParserForType() {
        return PARSER;
    }
}
