/*
 * Holds an immutable protobuf response whose only field, number 1, is a nested base response, and
 * converts it to and from the wire format. The stream constructor reads tags until the input ends,
 * merges a repeated field 1 into its earlier value and keeps any other fields as unknown fields.
 * bitField0_ records whether field 1 was read, and hasBaseResponse, getSerializedSize, writeTo and
 * isInitialized read it. Each static parse method delegates to PARSER. The descriptor and accessor
 * table are read from UserCenter and must be stored there first.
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

import unnamed.BaseResponseBuilder;
import unnamed.BaseResponseOrBuilder;
import unnamed.ModifyDetailResponseBuilder;
import unnamed.ModifyDetailResponseOrBuilder;
import unnamed.ModifyDetailResponseParser;

public final class UserCenter$ModifyDetailResponse extends GeneratedMessage implements ModifyDetailResponseOrBuilder {
    public static final int BASE_RESPONSE_FIELD_NUMBER = 1;
    /**
     * Shared empty message. Its bitField0_ stays 0, so hasBaseResponse returns false.
     */
    private static final UserCenter$ModifyDetailResponse defaultInstance = new UserCenter$ModifyDetailResponse(true);
    private static final long serialVersionUID = 0;
    /**
     * Every static parse and parseDelimitedFrom method delegates here, and getParserForType
     * returns it.
     */
    public static Parser<UserCenter$ModifyDetailResponse> PARSER = new ModifyDetailResponseParser();
    private Base.BaseResponse baseResponse_;
    /**
     * Bit 1 set means baseResponse_ was read or assigned. A value of 0 means the field is absent.
     */
    private int bitField0_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    private final UnknownFieldSet unknownFields;

    static {
        // The noInit constructor leaves this field null, so the default instance gets the nested
        // default here instead.
        defaultInstance.baseResponse_ = Base.BaseResponse.getDefaultInstance();
    }

    private UserCenter$ModifyDetailResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Start from the nested default so that an absent field 1 reads as an empty message rather
        // than null.
        this.baseResponse_ = Base.BaseResponse.getDefaultInstance();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done;
        try {
            done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        continue;
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10): a length-delimited
                    // base response.
                    case 10:
                        BaseResponseBuilder subBuilder2;
                        // A second occurrence of field 1 is merged into the first rather than
                        // replacing it. For example, a later occurrence that sets only some
                        // subfields keeps the earlier values of the others.
                        if ((this.bitField0_ & 1) == 1) {
                            subBuilder2 = this.baseResponse_.toBuilder();
                        } else {
                            subBuilder2 = null;
                        }
                        this.baseResponse_ = input.readMessage(Base.BaseResponse.PARSER, extensionRegistry);
                        if (subBuilder2 != null) {
                            subBuilder2.mergeFrom(this.baseResponse_);
                            this.baseResponse_ = subBuilder2.buildPartial();
                        }
                        this.bitField0_ |= 1;
                        break;
                    default:
                        // Unrecognized tags go into unknownFields. An end-group tag makes
                        // parseUnknownField return false and stops parsing.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            break;
                        } else {
                            done = true;
                            continue;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message to the exception for callers.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Rewraps I/O errors so that every parse failure is an InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so the final unknownFields is assigned even on an
            // unfinished message.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Public form of the private parsing constructor; the byte argument is ignored.
     */
    public UserCenter$ModifyDetailResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Takes the builder's state through the superclass, and the builder's unknown fields become
     * this message's.
     */
    private UserCenter$ModifyDetailResponse(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    public UserCenter$ModifyDetailResponse(GeneratedMessage.Builder builder, byte unused) {
        this(builder);
    }

    /**
     * Called only for the default instance, and leaves baseResponse_ null until the static block
     * sets it.
     */
    private UserCenter$ModifyDetailResponse(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * These static setters write private fields with no checks. Use them before getSerializedSize
     * or isInitialized, because those results are cached.
     */
    public static void setBitField0(UserCenter$ModifyDetailResponse message, int bitField0) {
        message.bitField0_ = bitField0;
    }

    public static void setBaseResponse(UserCenter$ModifyDetailResponse message, Base.BaseResponse value) {
        message.baseResponse_ = value;
    }

    public static boolean isAlwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    public static UserCenter$ModifyDetailResponse getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns null until UserCenter's setModifyDetailResponseDescriptor has run.
     */
    public static final Descriptor getDescriptor() {
        return UserCenter.getModifyDetailResponseDescriptor();
    }

    private void initFields() {
        this.baseResponse_ = Base.BaseResponse.getDefaultInstance();
    }

    public static ModifyDetailResponseBuilder newBuilder() {
        return ModifyDetailResponseBuilder.create();
    }

    /**
     * The builder starts empty and then merges in the prototype's set fields.
     */
    public static ModifyDetailResponseBuilder newBuilder(UserCenter$ModifyDetailResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static UserCenter$ModifyDetailResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static UserCenter$ModifyDetailResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static UserCenter$ModifyDetailResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserCenter$ModifyDetailResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserCenter$ModifyDetailResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static UserCenter$ModifyDetailResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static UserCenter$ModifyDetailResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static UserCenter$ModifyDetailResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static UserCenter$ModifyDetailResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserCenter$ModifyDetailResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public final Base.BaseResponse getBaseResponse() {
        return this.baseResponse_;
    }

    /**
     * The built nested message itself serves as the OrBuilder view.
     */
    public final BaseResponseOrBuilder getBaseResponseOrBuilder() {
        return this.baseResponse_;
    }

    @Override
    public final UserCenter$ModifyDetailResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Parser<UserCenter$ModifyDetailResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        // Returns the cached size when there is one; a built message does not change.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // Counts field 1 only when its presence bit is set. With no field and no unknown fields
        // the size is 0.
        if ((this.bitField0_ & 1) == 1) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, this.baseResponse_);
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public final boolean hasBaseResponse() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective accessors on first use. The table must already be stored in UserCenter,
        // or this dereferences null.
        return UserCenter.getModifyDetailResponseAccessorTable().ensureFieldAccessorsInitialized(UserCenter$ModifyDetailResponse.class, ModifyDetailResponseBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // Field 1 is required: absent gives false, and present gives the nested message's own
        // result. Either outcome is cached.
        if (!hasBaseResponse()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (getBaseResponse().isInitialized()) {
            this.memoizedIsInitialized = 1;
            return true;
        } else {
            this.memoizedIsInitialized = 0;
            return false;
        }
    }

    @Override
    public final ModifyDetailResponseBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected final ModifyDetailResponseBuilder newBuilderForType(BuilderParent parent) {
        // Creates a builder attached to a parent builder, for editing this message inside an
        // enclosing builder.
        return new ModifyDetailResponseBuilder(parent, (byte) 0);
    }

    @Override
    public final ModifyDetailResponseBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        // Java serialization is delegated to the superclass's replacement object.
        return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Called for its side effect of caching this message's and the nested message's sizes,
        // which writeMessage reuses for the length prefix.
        getSerializedSize();
        // Writes field 1 if present, then the unknown fields, matching what getSerializedSize
        // counted.
        if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(1, this.baseResponse_);
        }
        getUnknownFields().writeTo(output);
    }
}
