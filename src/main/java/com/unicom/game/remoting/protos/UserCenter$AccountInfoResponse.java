/*
 * Holds an immutable protobuf response and converts it to and from the wire format. Field 1 is a
 * nested base response and field 2 is a nested user dynamic. The stream constructor reads tags
 * until the input ends, merges a repeated field into its earlier value and keeps unrecognized
 * fields. Presence of each field is kept in bitField0_, which the has methods, getSerializedSize,
 * writeTo and isInitialized all read. Each static parse method delegates to PARSER. The descriptor
 * and accessor table are read from UserCenter, so they must be stored there before reflection is
 * used.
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

import unnamed.AccountInfoResponseBuilder;
import unnamed.AccountInfoResponseOrBuilder;
import unnamed.AccountInfoResponseParser;
import unnamed.BaseResponseBuilder;
import unnamed.BaseResponseOrBuilder;
import unnamed.UserDynamicBuilder;
import unnamed.UserDynamicOrBuilder;

public final class UserCenter$AccountInfoResponse extends GeneratedMessage implements AccountInfoResponseOrBuilder {
    public static final int BASE_RESPONSE_FIELD_NUMBER = 1;
    public static final int USER_DYNAMIC_FIELD_NUMBER = 2;
    /**
     * Shared empty message. Its bitField0_ stays 0, so both has methods return false; the static
     * block gives it default nested messages.
     */
    private static final UserCenter$AccountInfoResponse defaultInstance = new UserCenter$AccountInfoResponse(true);
    private static final long serialVersionUID = 0;
    /**
     * Every static parse and parseDelimitedFrom method delegates here, and getParserForType
     * returns it.
     */
    public static Parser<UserCenter$AccountInfoResponse> PARSER = new AccountInfoResponseParser();
    private Base.BaseResponse baseResponse_;
    /**
     * Presence bits: 1 means baseResponse_ was set and 2 means userDynamic_ was. For example, 3
     * means both are present and 2 means only the user dynamic is.
     */
    private int bitField0_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Fields whose tags this class does not recognize, kept so that writeTo emits them again
     * unchanged.
     */
    private final UnknownFieldSet unknownFields;
    private UserCenter$UserDynamic userDynamic_;

    static {
        // Static initializers run in textual order, so this runs after PARSER is assigned. Without
        // it the default instance's getters would return null, because the noInit constructor sets
        // neither field.
        defaultInstance.initFields();
    }

    private UserCenter$AccountInfoResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Start from the nested defaults so that a field absent from the input reads as an empty
        // message rather than null.
        initFields();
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
                    // Tag 10 is field 1 with wire type 2, since 1 << 3 | 2 = 10: a
                    // length-delimited base response.
                    case 10:
                        BaseResponseBuilder subBuilder;
                        // If field 1 was already read, the new occurrence is merged into the
                        // earlier value instead of replacing it, as protobuf specifies for
                        // singular message fields.
                        if ((this.bitField0_ & 1) == 1) {
                            subBuilder = this.baseResponse_.toBuilder();
                        } else {
                            subBuilder = null;
                        }
                        this.baseResponse_ = input.readMessage(Base.BaseResponse.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.baseResponse_);
                            this.baseResponse_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 1;
                        break;
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18). It follows the same
                    // merge-on-repeat rule.
                    case 18:
                        UserDynamicBuilder subBuilder2;
                        if ((this.bitField0_ & 2) == 2) {
                            subBuilder2 = this.userDynamic_.toBuilder();
                        } else {
                            subBuilder2 = null;
                        }
                        this.userDynamic_ = input.readMessage(UserCenter$UserDynamic.PARSER, extensionRegistry);
                        if (subBuilder2 != null) {
                            subBuilder2.mergeFrom(this.userDynamic_);
                            this.userDynamic_ = subBuilder2.buildPartial();
                        }
                        this.bitField0_ |= 2;
                        break;
                    default:
                        // Unrecognized tags are stored in unknownFields. parseUnknownField returns
                        // false on an end-group tag, which stops parsing this message.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            break;
                        } else {
                            done = true;
                            continue;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers can see what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Plain I/O errors are rewrapped so that every parse failure surfaces as
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so the final unknownFields is assigned even on an
            // unfinished message attached to an exception.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public UserCenter$AccountInfoResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * The superclass takes the builder's state, and the builder's unknown fields become this
     * message's unknown fields.
     */
    private UserCenter$AccountInfoResponse(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    public UserCenter$AccountInfoResponse(GeneratedMessage.Builder builder, byte unused) {
        this(builder);
    }

    /**
     * Called only for the default instance. It leaves both message fields null until the static
     * block fills them.
     */
    private UserCenter$AccountInfoResponse(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * These static setters write private fields directly, with no checks. Call them before
     * getSerializedSize or isInitialized, because those cache their results and do not recompute
     * them.
     */
    public static void setBitField0(UserCenter$AccountInfoResponse message, int bitField0) {
        message.bitField0_ = bitField0;
    }

    public static void setBaseResponse(UserCenter$AccountInfoResponse message, Base.BaseResponse value) {
        message.baseResponse_ = value;
    }

    public static void setUserDynamic(UserCenter$AccountInfoResponse message, UserCenter$UserDynamic value) {
        message.userDynamic_ = value;
    }

    public static boolean isAlwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    public static UserCenter$AccountInfoResponse getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns null until UserCenter's setAccountInfoResponseDescriptor has run.
     */
    public static final Descriptor getDescriptor() {
        return UserCenter.getAccountInfoResponseDescriptor();
    }

    private void initFields() {
        this.baseResponse_ = Base.BaseResponse.getDefaultInstance();
        this.userDynamic_ = UserCenter$UserDynamic.getDefaultInstance();
    }

    public static AccountInfoResponseBuilder newBuilder() {
        return AccountInfoResponseBuilder.create();
    }

    /**
     * The builder starts empty and then merges in the prototype's set fields.
     */
    public static AccountInfoResponseBuilder newBuilder(UserCenter$AccountInfoResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static UserCenter$AccountInfoResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static UserCenter$AccountInfoResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static UserCenter$AccountInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserCenter$AccountInfoResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserCenter$AccountInfoResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static UserCenter$AccountInfoResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static UserCenter$AccountInfoResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static UserCenter$AccountInfoResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static UserCenter$AccountInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserCenter$AccountInfoResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
    public final UserCenter$AccountInfoResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Parser<UserCenter$AccountInfoResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        // Returns the cached size when there is one; a built message does not change, so the first
        // result stays valid.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // Only present fields are counted, each adding its tag, length prefix and body. With
        // neither field set and no unknown fields, the size is 0.
        if ((this.bitField0_ & 1) == 1) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, this.baseResponse_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size2 += CodedOutputStream.computeMessageSize(2, this.userDynamic_);
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public final UserCenter$UserDynamic getUserDynamic() {
        return this.userDynamic_;
    }

    public final UserDynamicOrBuilder getUserDynamicOrBuilder() {
        return this.userDynamic_;
    }

    public final boolean hasBaseResponse() {
        return (this.bitField0_ & 1) == 1;
    }

    public final boolean hasUserDynamic() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective accessors to this class and its builder on first use. The table must
        // already be stored in UserCenter, or this dereferences null.
        return UserCenter.getAccountInfoResponseAccessorTable().ensureFieldAccessorsInitialized(UserCenter$AccountInfoResponse.class, AccountInfoResponseBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // Field 1 is required, so a missing or uninitialized base response fails. Field 2 is
        // optional but must be initialized when present. The outcome is cached as 0 or 1.
        if (!hasBaseResponse()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!getBaseResponse().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (hasUserDynamic() && !getUserDynamic().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final AccountInfoResponseBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected final AccountInfoResponseBuilder newBuilderForType(BuilderParent parent) {
        // Creates a builder attached to a parent builder, as used when this message is edited
        // inside an enclosing builder.
        return new AccountInfoResponseBuilder(parent, (byte) 0);
    }

    @Override
    public final AccountInfoResponseBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Called for its side effect of caching the sizes of this message and its nested messages,
        // which writeMessage reuses for the length prefixes.
        getSerializedSize();
        // Writes fields in field-number order, then the unknown fields, matching what
        // getSerializedSize counted.
        if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(1, this.baseResponse_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeMessage(2, this.userDynamic_);
        }
        getUnknownFields().writeTo(output);
    }
}
