/*
 * Holds an immutable top-comments response message with three fields: a base response (field 1),
 * an int32 total count (field 2) and a repeated list of top comments (field 3), plus any fields it
 * does not recognise. Instances come from the stream-parsing constructor, which is reached through
 * PARSER and the static parseFrom methods, or from a builder that assigns the private fields
 * through the static setters and calls the builder-taking constructor. The has-bits in bitField0_
 * decide which singular fields getSerializedSize and writeTo emit, and both walk the fields in the
 * same order: 1, 2, 3, then unknown fields. Size and initialization results are computed once and
 * cached, so fields should not change after either is first asked for.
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
import unnamed.TopCommentOrBuilder;
import unnamed.TopCommentsResponseBuilder;
import unnamed.TopCommentsResponseOrBuilder;
import unnamed.TopCommentsResponseParser;

public final class Community$TopCommentsResponse extends GeneratedMessage implements TopCommentsResponseOrBuilder {
    public static final int BASE_RESPONSE_FIELD_NUMBER = 1;
    public static final int TOP_COMMENT_FIELD_NUMBER = 3;
    public static final int TOTAL_NUM_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    /**
     * Public and non-final; every parseFrom and parseDelimitedFrom overload and getParserForType
     * use whatever parser object this holds.
     */
    public static Parser<Community$TopCommentsResponse> PARSER = new TopCommentsResponseParser();
    /**
     * The boolean constructor leaves baseResponse_ and topComment_ null. The static block then
     * calls initFields, so the shared default instance holds the default base response, 0 and an
     * empty list.
     */
    private static final Community$TopCommentsResponse defaultInstance = new Community$TopCommentsResponse(true);
    private Base.BaseResponse baseResponse_;
    /**
     * Cache for isInitialized: -1 means not computed yet, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * Has-bits: 0x1 marks the base response as present and 0x2 marks the total count; the repeated
     * list needs no bit because its size tells whether it is present.
     */
    private int bitField0_;
    /**
     * Cached byte count from getSerializedSize; -1 until it is first computed.
     */
    private int memoizedSerializedSize;
    private List<Community$TopComment> topComment_;
    private int totalNum_;
    private final UnknownFieldSet unknownFields;

    static {
        Community$TopCommentsResponse.defaultInstance.initFields();
    }

    /**
     * Called only for the default instance; the flag's value is not read.
     */
    private Community$TopCommentsResponse(final boolean b) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Sets no field values, so baseResponse_, totalNum_, topComment_ and bitField0_ keep their
     * Java defaults until they are assigned through the static setters below.
     */
    private Community$TopCommentsResponse(final GeneratedMessage.Builder<?> generatedMessageBuilder) {
        super(generatedMessageBuilder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = generatedMessageBuilder.getUnknownFields();
    }

    private Community$TopCommentsResponse(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Starts from defaults, so fields missing from the input read as the default base
        // response, 0 and an empty list.
        this.initFields();
        final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        // bit 0x4 is set once topComment_ holds a list owned by this message
        int mutableBits = 0;
        try {
            while (!done) {
                // A tag is the field number shifted left three bits, ORed with the wire type. So
                // 10 = 1<<3|2 (length-delimited field 1), 16 = 2<<3|0 (varint field 2) and 26 =
                // 3<<3|2 (length-delimited field 3), and readTag returns 0 at end of input.
                final int tag = codedInputStream.readTag();
                switch (tag) {
                    default: {
                        // Unrecognised tags are kept in the unknown-field builder; a false return,
                        // which comes from an end-group tag, stops the loop.
                        if (!this.parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                            done = true;
                        }
                        continue;
                    }
                    case 0: {
                        done = true;
                        continue;
                    }
                    case 10: {
                        BaseResponseBuilder toBuilder = null;
                        // If field 1 already appeared, the new occurrence is merged into the
                        // earlier one instead of replacing it. This is the protobuf rule for a
                        // singular message field that is repeated on the wire.
                        if ((this.bitField0_ & 0x1) == 0x1) {
                            toBuilder = this.baseResponse_.toBuilder();
                        }
                        this.baseResponse_ = codedInputStream.readMessage(Base.BaseResponse.PARSER, extensionRegistryLite);
                        if (toBuilder != null) {
                            toBuilder.mergeFrom(this.baseResponse_);
                            this.baseResponse_ = toBuilder.build();
                        }
                        this.bitField0_ |= 0x1;
                        continue;
                    }
                    case 16: {
                        this.bitField0_ |= 0x2;
                        this.totalNum_ = codedInputStream.readInt32();
                        continue;
                    }
                    case 26: {
                        // The first element replaces the shared empty list from initFields with a
                        // fresh ArrayList, because that empty list cannot be appended to.
                        if ((mutableBits & 0x4) != 0x4) {
                            this.topComment_ = new ArrayList<Community$TopComment>();
                            mutableBits |= 0x4;
                        }
                        this.topComment_.add(codedInputStream.readMessage(Community$TopComment.PARSER, extensionRegistryLite));
                        continue;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException ex) {
            // Attaches the partly filled message so the caller can see what was read before the
            // failure.
            throw ex.setUnfinishedMessage(this);
        }
        catch (IOException ex2) {
            // Rewraps plain I/O errors, so every failure surfaces as
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(ex2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs even when parsing fails, so the unfinished message attached to the exception
            // also has a read-only list and its unknown fields set.
            if ((mutableBits & 0x4) == 0x4) {
                this.topComment_ = Collections.unmodifiableList(this.topComment_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }

    // Entry points for the parser and the builder, which live in another package.
    public Community$TopCommentsResponse(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite, final byte b) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    public Community$TopCommentsResponse(final GeneratedMessage.Builder generatedMessageBuilder, final byte b) {
        this(generatedMessageBuilder);
    }

    // Field access for the builder.
    public static List topCommentOf(final Community$TopCommentsResponse response) {
        return response.topComment_;
    }

    public static void setTotalNum(final Community$TopCommentsResponse response, final int totalNum) {
        response.totalNum_ = totalNum;
    }

    public static void setBaseResponse(final Community$TopCommentsResponse response, final Base.BaseResponse baseResponse) {
        response.baseResponse_ = baseResponse;
    }

    /**
     * Stores the given list as it is; getTopCommentList, getSerializedSize and writeTo then all
     * work on exactly this list.
     */
    public static void setTopComment(final Community$TopCommentsResponse response, final List topComment) {
        response.topComment_ = topComment;
    }

    /**
     * Exposes GeneratedMessage's protected alwaysUseFieldBuilders flag to code outside this class.
     */
    public static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Bits 0x1 and 0x2 must match the fields that were assigned, because hasBaseResponse,
     * hasTotalNum, getSerializedSize and writeTo consult only these bits.
     */
    public static void setBitField0(final Community$TopCommentsResponse response, final int bitField0) {
        response.bitField0_ = bitField0;
    }

    public static Community$TopCommentsResponse getDefaultInstance() {
        return Community$TopCommentsResponse.defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return Community.getTopCommentsResponseDescriptor();
    }

    public static TopCommentsResponseBuilder newBuilder() {
        return TopCommentsResponseBuilder.create();
    }

    /**
     * Copies every field of the given message into a fresh builder through mergeFrom.
     */
    public static TopCommentsResponseBuilder newBuilder(final Community$TopCommentsResponse community$TopCommentsResponse) {
        return newBuilder().mergeFrom(community$TopCommentsResponse);
    }

    public static Community$TopCommentsResponse parseDelimitedFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
        return Community$TopCommentsResponse.PARSER.parseDelimitedFrom(inputStream);
    }

    public static Community$TopCommentsResponse parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return Community$TopCommentsResponse.PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static Community$TopCommentsResponse parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
        return Community$TopCommentsResponse.PARSER.parseFrom(byteString);
    }

    public static Community$TopCommentsResponse parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return Community$TopCommentsResponse.PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static Community$TopCommentsResponse parseFrom(final CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return Community$TopCommentsResponse.PARSER.parseFrom(codedInputStream);
    }

    public static Community$TopCommentsResponse parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return Community$TopCommentsResponse.PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static Community$TopCommentsResponse parseFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
        return Community$TopCommentsResponse.PARSER.parseFrom(inputStream);
    }

    public static Community$TopCommentsResponse parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return Community$TopCommentsResponse.PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static Community$TopCommentsResponse parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return Community$TopCommentsResponse.PARSER.parseFrom(array);
    }

    public static Community$TopCommentsResponse parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return Community$TopCommentsResponse.PARSER.parseFrom(array, extensionRegistryLite);
    }

    private void initFields() {
        this.baseResponse_ = Base.BaseResponse.getDefaultInstance();
        this.totalNum_ = 0;
        this.topComment_ = Collections.emptyList();
    }

    public final Base.BaseResponse getBaseResponse() {
        return this.baseResponse_;
    }

    public final BaseResponseOrBuilder getBaseResponseOrBuilder() {
        return this.baseResponse_;
    }

    @Override
    public final Community$TopCommentsResponse getDefaultInstanceForType() {
        return Community$TopCommentsResponse.defaultInstance;
    }

    @Override
    public final Parser<Community$TopCommentsResponse> getParserForType() {
        return Community$TopCommentsResponse.PARSER;
    }

    @Override
    public final int getSerializedSize() {
        // Returns the cached value when there is one; since the size is computed only once, it
        // goes stale if the setters change fields afterwards.
        int computeMessageSize = this.memoizedSerializedSize;
        if (computeMessageSize != -1) {
            return computeMessageSize;
        }
        int n = 0;
        if ((0x1 & this.bitField0_) == 0x1) {
            n = (0 + CodedOutputStream.computeMessageSize(1, this.baseResponse_));
        }
        int computeInt32Size = n;
        if ((0x2 & this.bitField0_) == 0x2) {
            // Example: totalNum_ = 5 costs computeInt32Size(2, 5) = 1 tag byte + 1 varint byte = 2
            // bytes, while any negative value takes 10 varint bytes.
            computeInt32Size = n + CodedOutputStream.computeInt32Size(2, this.totalNum_);
        }
        for (int i = 0; i < this.topComment_.size(); ++i) {
            // Each comment adds its tag, its length prefix and its own serialized size; an empty
            // list adds nothing.
            computeInt32Size += CodedOutputStream.computeMessageSize(3, this.topComment_.get(i));
        }
        computeMessageSize = computeInt32Size + this.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = computeMessageSize;
        return computeMessageSize;
    }

    public final Community$TopComment getTopComment(final int n) {
        return this.topComment_.get(n);
    }

    public final int getTopCommentCount() {
        return this.topComment_.size();
    }

    /**
     * Returns the stored list itself; when the message came from the parsing constructor, that
     * list is unmodifiable.
     */
    public final List<Community$TopComment> getTopCommentList() {
        return this.topComment_;
    }

    public final TopCommentOrBuilder getTopCommentOrBuilder(final int n) {
        return this.topComment_.get(n);
    }

    public final List<? extends TopCommentOrBuilder> getTopCommentOrBuilderList() {
        return this.topComment_;
    }

    public final int getTotalNum() {
        return this.totalNum_;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public final boolean hasBaseResponse() {
        return (0x1 & this.bitField0_) == 0x1;
    }

    public final boolean hasTotalNum() {
        return (0x2 & this.bitField0_) == 0x2;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective accessor table from Community to this class and its builder before
        // returning it.
        return Community.getTopCommentsResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Community$TopCommentsResponse.class, TopCommentsResponseBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        final byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        // Field 1 is required. A message whose 0x1 bit is clear, including the default instance,
        // is never initialized, while totalNum_ is optional and is not checked.
        if (!this.hasBaseResponse()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.getBaseResponse().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        // Every top comment must be initialized as well; one failing comment caches 0 for the
        // whole message.
        for (int i = 0; i < this.getTopCommentCount(); ++i) {
            if (!this.getTopComment(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return this.memoizedIsInitialized == 1;
    }

    @Override
    public final TopCommentsResponseBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected final TopCommentsResponseBuilder newBuilderForType(final BuilderParent builderParent) {
        return new TopCommentsResponseBuilder(builderParent, (byte)0);
    }

    @Override
    public final TopCommentsResponseBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        // Computing the size first fills the cached sizes, including those of nested messages
        // through computeMessageSize, and writeMessage reuses them for the length prefixes.
        this.getSerializedSize();
        // Fields are written in the same order and under the same has-bits that getSerializedSize
        // counts, so the bytes written match the computed size.
        if ((0x1 & this.bitField0_) == 0x1) {
            codedOutputStream.writeMessage(1, this.baseResponse_);
        }
        if ((0x2 & this.bitField0_) == 0x2) {
            codedOutputStream.writeInt32(2, this.totalNum_);
        }
        for (int i = 0; i < this.topComment_.size(); ++i) {
            codedOutputStream.writeMessage(3, this.topComment_.get(i));
        }
        this.getUnknownFields().writeTo(codedOutputStream);
    }
}
