/*
 * Holds the reply to an avatar upload as an immutable protobuf message: a required nested
 * BaseResponse under field 1 and an avatar URL string under field 2. The stream constructor fills
 * the fields from tags 10 and 18, keeping the URL as raw bytes; getAvatarUrl and getAvatarUrlBytes
 * later convert it and cache the converted form in the same field. Builders write back through the
 * static setters, which must keep bits 0x1 and 0x2 of bitField0_ in step with the fields they set.
 * isInitialized and getSerializedSize cache their first answer in fields that start at -1.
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
import unnamed.UploadAvatarResponseParser;
import unnamed.UploadAvatarResponseBuilder;
import unnamed.UploadAvatarResponseOrBuilder;

public final class UserCenter$UploadAvatarResponse extends GeneratedMessage
        implements UploadAvatarResponseOrBuilder {
    // Use UploadAvatarResponse.newBuilder() to construct.

    private static final UserCenter$UploadAvatarResponse defaultInstance;
    /**
     * Field 2 with wire type 2 gives the tag read in the parsing constructor: (2 << 3) | 2 = 18.
     */
    public static final int AVATAR_URL_FIELD_NUMBER = 2;
    public static final int BASE_RESPONSE_FIELD_NUMBER = 1;
    public static Parser<UserCenter$UploadAvatarResponse> PARSER;
    private static final long serialVersionUID = 0L;
    private final UnknownFieldSet unknownFields;
    /**
     * Bit 0x1 marks base_response present, bit 0x2 marks avatar_url present; has, writeTo and
     * getSerializedSize test only these bits.
     */
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    private Base.BaseResponse baseResponse_;
    /**
     * Holds either a ByteString (as read from the wire) or a String (decoded or set); the getters
     * convert between the two and store the result here.
     */
    private java.lang.Object avatarUrl_;
    /**
     * Cached byte count, -1 until getSerializedSize first runs, and not cleared by the static
     * setters.
     */
    private int memoizedSerializedSize = -1;

    private UserCenter$UploadAvatarResponse(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Sets the default BaseResponse and an empty URL, so both getters return usable values
        // when a field is absent.
        initFields();

        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Tag 0 means input is exhausted and ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised tags go into unknownFields; false means an end-group tag,
                        // which stops reading.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // A second field 1 is merged into the first instead of replacing it, so fields
                    // from both copies survive.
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
                    // Keeps the raw bytes without UTF-8 decoding, so invalid text does not fail
                    // the parse; a second tag 18 simply replaces the earlier value.
                    case 18: {
                        this.bitField0_ |= 0x00000002;
                        this.avatarUrl_ = input.readBytes();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Carries the partly parsed message with the exception.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // In finally so the final unknownFields field is set even when parsing fails.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    static {
        PARSER = new UploadAvatarResponseParser();
        // The no-init instance gets its defaults from initFields, leaving bitField0_ at 0 so both
        // has methods return false.
        defaultInstance = new UserCenter$UploadAvatarResponse(true);
        defaultInstance.initFields();
    }

    private UserCenter$UploadAvatarResponse(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Public route to the private builder constructor; the byte only selects this overload.
     */
    public UserCenter$UploadAvatarResponse(GeneratedMessage.Builder builder, byte unused) {
        this(builder);
    }

    /**
     * Public route to the private parsing constructor; the byte only selects this overload.
     */
    public UserCenter$UploadAvatarResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    private UserCenter$UploadAvatarResponse(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    // Accessors used by the builder.
    public static Object getRawAvatarUrl(UserCenter$UploadAvatarResponse response) {
        // Returns the field without conversion, so the caller may get either a String or a
        // ByteString.
        return response.avatarUrl_;
    }

    public static void setBitField0(UserCenter$UploadAvatarResponse response, int bitField0_) {
        response.bitField0_ = bitField0_;
    }

    public static void setBaseResponse(UserCenter$UploadAvatarResponse response, Base.BaseResponse baseResponse_) {
        response.baseResponse_ = baseResponse_;
    }

    /**
     * The value must be a String or a ByteString, since the getters cast to one or the other; bit
     * 0x2 has to be set separately through setBitField0.
     */
    public static void setRawAvatarUrl(UserCenter$UploadAvatarResponse response, Object avatarUrl_) {
        response.avatarUrl_ = avatarUrl_;
    }

    public static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    public static UserCenter$UploadAvatarResponse getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return UserCenter.getUploadAvatarResponseDescriptor();
    }

    public final boolean hasBaseResponse() {
        return ((this.bitField0_ & 0x00000001) == 0x00000001);
    }

    public final Base.BaseResponse getBaseResponse() {
        return baseResponse_;
    }

    public final BaseResponseOrBuilder getBaseResponseOrBuilder() {
        return baseResponse_;
    }

    public final boolean hasAvatarUrl() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public final String getAvatarUrl() {
        java.lang.Object ref = avatarUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // The decoded String replaces the stored bytes only when bs.isValidUtf8() is true; otherwise
            // the bytes stay and every call decodes them again.
            ByteString bs = (ByteString) ref;
            // Malformed byte sequences decode to replacement characters, so the returned text may
            // not match the stored bytes.
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                avatarUrl_ = s;
            }
            return s;
        }
    }

    /**
     * Encodes a stored String once and keeps the ByteString in its place, so repeated size and
     * write calls reuse the same bytes; for example "a.png" becomes 5 bytes.
     */
    public final ByteString getAvatarUrlBytes() {
        java.lang.Object ref = avatarUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            avatarUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private void initFields() {
        this.baseResponse_ = Base.BaseResponse.getDefaultInstance();
        this.avatarUrl_ = "";
    }

    public static UploadAvatarResponseBuilder newBuilder() {
        return UploadAvatarResponseBuilder.create();
    }

    public static UploadAvatarResponseBuilder newBuilder(UserCenter$UploadAvatarResponse prototype) {
        return newBuilder().mergeUploadAvatarResponse(prototype);
    }

    public static UserCenter$UploadAvatarResponse parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static UserCenter$UploadAvatarResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static UserCenter$UploadAvatarResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserCenter$UploadAvatarResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserCenter$UploadAvatarResponse parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static UserCenter$UploadAvatarResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static UserCenter$UploadAvatarResponse parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static UserCenter$UploadAvatarResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static UserCenter$UploadAvatarResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserCenter$UploadAvatarResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public final UserCenter$UploadAvatarResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Parser<UserCenter$UploadAvatarResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Example: a 5-byte BaseResponse costs 1 tag + 1 length + 5 = 7 bytes.
            size += CodedOutputStream.computeMessageSize(1, baseResponse_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // getAvatarUrlBytes may swap a cached String back to a ByteString here; with "a.png"
            // this adds 1 + 1 + 5 = 7, for 14 bytes in total before unknown fields.
            size += CodedOutputStream.computeBytesSize(2, getAvatarUrlBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and its builder on first use.
        return UserCenter.getUploadAvatarResponseAccessorTable()
                .ensureFieldAccessorsInitialized(UserCenter$UploadAvatarResponse.class, UploadAvatarResponseBuilder.class);
    }

    /**
     * Only field 1 and its own initialization are checked; a missing avatar URL does not make the
     * message uninitialized, and the cached answer is not recomputed.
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
    public final UploadAvatarResponseBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected final UploadAvatarResponseBuilder newBuilderForType(
            BuilderParent parent) {
        // Builder tied to a parent builder; the byte only selects the constructor overload.
        return new UploadAvatarResponseBuilder(parent, (byte) 0);
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fills the cached size before writing; the value itself is discarded.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, baseResponse_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // Written as raw bytes, so a ByteString kept from parsing is emitted unchanged.
            output.writeBytes(2, getAvatarUrlBytes());
        }
        // Unknown fields from parsing come last, so data this class does not know survives a round
        // trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public final UploadAvatarResponseBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        // Java serialization is handed to the superclass's replacement object.
        return super.writeReplace();
    }
}
