/*
 * Holds one top-comment protobuf message with seven fields: a nested user record, content text, a
 * nested game record, a 64-bit time, a float rate, model text and a time string. Bytes enter
 * through the private stream constructor, which reads tag after tag until end of input and sets
 * one bit in bitField0_ for each field it sees. Builders fill an instance through the builder
 * constructor and the public static raw setters. The same presence bits drive the has methods,
 * getSerializedSize, writeTo and isInitialized, which needs all seven bits set. Text fields hold
 * either a String or a ByteString and convert lazily, caching the converted form back into the
 * field.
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

import unnamed.GameInfoBuilder;
import unnamed.GameInfoOrBuilder;
import unnamed.TopCommentBuilder;
import unnamed.TopCommentOrBuilder;
import unnamed.TopCommentParserFactory;
import unnamed.UserInfoBuilder;
import unnamed.UserInfoOrBuilder;

public final class Community$TopComment extends GeneratedMessage implements TopCommentOrBuilder {
    public static final int COMMENT_TIME_FIELD_NUMBER = 4;
    public static final int COMMENT_TIME_STR_FIELD_NUMBER = 7;
    public static final int CONTENT_FIELD_NUMBER = 2;
    public static final int GAME_INFO_FIELD_NUMBER = 3;
    /**
     * Every static parseFrom and parseDelimitedFrom overload below delegates to this parser.
     */
    public static Parser<Community$TopComment> PARSER = new TopCommentParserFactory();
    public static final int MODEL_FIELD_NUMBER = 6;
    public static final int RATE_FIELD_NUMBER = 5;
    public static final int USER_INFO_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Built with the no-parse constructor, so its fields stay null or zero until the static block
     * below calls initFields; that block must run after this line.
     */
    private static final Community$TopComment defaultInstance = new Community$TopComment(true);
    /**
     * Tri-state cache: -1 means not yet checked, 0 means a required field is missing, 1 means
     * fully initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; any other value is the cached byte count that writeTo relies on.
     */
    private int memoizedSerializedSize;
    private final UnknownFieldSet unknownFields;
    private Community$UserInfo userInfo_;
    /**
     * Presence mask, one bit per field: 1 userInfo, 2 content, 4 gameInfo, 8 commentTime, 16 rate,
     * 32 model, 64 commentTimeStr.
     */
    private int bitField0_;
    /**
     * content_, model_ and commentTimeStr_ each hold either a String or a ByteString, never both
     * at once.
     */
    private Object content_;
    private Community$GameInfo gameInfo_;
    private long commentTime_;
    private float rate_;
    private Object model_;
    private Object commentTimeStr_;

    static {
        defaultInstance.initFields();
    }

    private Community$TopComment(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults are set first so that fields absent from the input read as empty strings, zeros
        // or default instances instead of null.
        this.initFields();
        UnknownFieldSet.Builder $unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                try {
                    // A tag is the field number shifted left three bits, OR the wire type; readTag
                    // returns 0 at end of input, which ends the loop.
                    int tag = codedInputStream.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        // 10 = field 1 << 3 | 2, a length-delimited embedded message.
                        case 10: {
                            UserInfoBuilder subBuilder = null;
                            // If field 1 already appeared earlier in the input, the new occurrence
                            // is merged into the earlier value rather than replacing it.
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder = this.userInfo_.toBuilder();
                            }
                            this.userInfo_ = codedInputStream.readMessage(Community$UserInfo.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.userInfo_);
                                this.userInfo_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        }
                        // 18 = field 2, length-delimited; the raw bytes are stored and only
                        // decoded to UTF-8 when getContent is called.
                        case 18: {
                            this.bitField0_ |= 2;
                            this.content_ = codedInputStream.readBytes();
                            break;
                        }
                        // 26 = field 3, length-delimited; a repeated occurrence merges the same
                        // way as field 1.
                        case 26: {
                            GameInfoBuilder subBuilder2 = null;
                            if ((this.bitField0_ & 4) == 4) {
                                subBuilder2 = this.gameInfo_.toBuilder();
                            }
                            this.gameInfo_ = codedInputStream.readMessage(Community$GameInfo.PARSER, extensionRegistryLite);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom(this.gameInfo_);
                                this.gameInfo_ = subBuilder2.buildPartial();
                            }
                            this.bitField0_ |= 4;
                            break;
                        }
                        // 32 = field 4 << 3 | 0, a varint.
                        case 32: {
                            this.bitField0_ |= 8;
                            this.commentTime_ = codedInputStream.readInt64();
                            break;
                        }
                        // 45 = field 5 << 3 | 5, a fixed 32-bit value; its four little-endian
                        // bytes are reinterpreted as float bits.
                        case 45: {
                            this.bitField0_ |= 16;
                            this.rate_ = Float.intBitsToFloat(codedInputStream.readRawLittleEndian32());
                            break;
                        }
                        // 50 = field 6 and 58 = field 7, both length-delimited text kept as raw
                        // bytes.
                        case 50: {
                            this.bitField0_ |= 32;
                            this.model_ = codedInputStream.readBytes();
                            break;
                        }
                        case 58: {
                            this.bitField0_ |= 64;
                            this.commentTimeStr_ = codedInputStream.readBytes();
                            break;
                        }
                        default: {
                            // Unrecognized fields are kept in $unknownFields so writeTo emits them
                            // again; a false return, as on an end-group tag, stops parsing.
                            if (!this.parseUnknownField(codedInputStream, $unknownFields, extensionRegistryLite, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
                catch (InvalidProtocolBufferException e) {
                    // The partly parsed message is attached so a caller can inspect what was read
                    // before the failure.
                    throw sneakyThrow(e.setUnfinishedMessage(this));
                }
                catch (IOException e2) {
                    // Other I/O errors are rewrapped as a protocol error that carries the same
                    // unfinished message.
                    throw sneakyThrow(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                }
            }
        }
        finally {
            // The finally block also runs on failure, so the final unknownFields is always
            // assigned before the exception leaves the constructor.
            this.unknownFields = $unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    // The trailing byte only distinguishes this constructor for the parser.
    public Community$TopComment(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, byte marker) {
        this(codedInputStream, extensionRegistryLite);
    }

    private Community$TopComment(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Only unknown fields come from the builder here; the field values and bitField0_ are set
        // through the static setters below.
        this.unknownFields = builder.getUnknownFields();
    }

    // The trailing byte only distinguishes this constructor for the builder.
    public Community$TopComment(GeneratedMessage.Builder builder, byte marker) {
        this(builder);
    }

    private Community$TopComment(boolean b) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // The shared default instance carries no unknown fields.
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    // Raw field access used by the builder.
    public static Object getRawContent(Community$TopComment comment) {
        return comment.content_;
    }

    public static void setRate(Community$TopComment comment, float rate) {
        comment.rate_ = rate;
    }

    /**
     * Replaces the whole mask, so the presence of all seven fields is set in a single call.
     */
    public static void setBitField(Community$TopComment comment, int bitField) {
        comment.bitField0_ = bitField;
    }

    public static void setCommentTime(Community$TopComment comment, long commentTime) {
        comment.commentTime_ = commentTime;
    }

    public static void setGameInfo(Community$TopComment comment, Community$GameInfo gameInfo) {
        comment.gameInfo_ = gameInfo;
    }

    public static void setUserInfo(Community$TopComment comment, Community$UserInfo userInfo) {
        comment.userInfo_ = userInfo;
    }

    public static void setRawContent(Community$TopComment comment, Object content) {
        comment.content_ = content;
    }

    /**
     * Exposes the inherited alwaysUseFieldBuilders flag to the builder.
     */
    public static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    public static Object getRawModel(Community$TopComment comment) {
        return comment.model_;
    }

    public static void setRawModel(Community$TopComment comment, Object model) {
        comment.model_ = model;
    }

    public static Object getRawCommentTimeStr(Community$TopComment comment) {
        return comment.commentTimeStr_;
    }

    public static void setRawCommentTimeStr(Community$TopComment comment, Object commentTimeStr) {
        comment.commentTimeStr_ = commentTimeStr;
    }

    public static Community$TopComment getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return Community.getTopCommentDescriptor();
    }

    /**
     * Defaults: empty strings for the three text fields, zero for the time and rate, and the
     * default instances for the two nested records.
     */
    private void initFields() {
        this.userInfo_ = Community$UserInfo.getDefaultInstance();
        this.content_ = "";
        this.gameInfo_ = Community$GameInfo.getDefaultInstance();
        this.commentTime_ = 0L;
        this.rate_ = 0.0f;
        this.model_ = "";
        this.commentTimeStr_ = "";
    }

    public static TopCommentBuilder newBuilder() {
        return TopCommentBuilder.create();
    }

    public static TopCommentBuilder newBuilder(final Community$TopComment message) {
        // Copies the given message into a fresh builder via mergeFrom.
        return newBuilder().mergeFrom(message);
    }

    public static Community$TopComment parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
        return Community$TopComment.PARSER.parseDelimitedFrom(input);
    }

    public static Community$TopComment parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Community$TopComment.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Community$TopComment parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return Community$TopComment.PARSER.parseFrom(data);
    }

    public static Community$TopComment parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Community$TopComment.PARSER.parseFrom(data, extensionRegistry);
    }

    public static Community$TopComment parseFrom(final CodedInputStream input) throws InvalidProtocolBufferException {
        return Community$TopComment.PARSER.parseFrom(input);
    }

    public static Community$TopComment parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Community$TopComment.PARSER.parseFrom(input, extensionRegistry);
    }

    public static Community$TopComment parseFrom(final InputStream input) throws InvalidProtocolBufferException {
        return Community$TopComment.PARSER.parseFrom(input);
    }

    public static Community$TopComment parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Community$TopComment.PARSER.parseFrom(input, extensionRegistry);
    }

    public static Community$TopComment parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return Community$TopComment.PARSER.parseFrom(data);
    }

    public static Community$TopComment parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Community$TopComment.PARSER.parseFrom(data, extensionRegistry);
    }

    public final long getCommentTime() {
        return this.commentTime_;
    }

    /**
     * The field holds either a String or a ByteString. A parsed ByteString is decoded on each call
     * and cached as a String only when bs.isValidUtf8() returns true.
     */
    public final String getCommentTimeStr() {
        final Object ref = this.commentTimeStr_;
        if (ref instanceof String) {
            return (String)ref;
        }
        final ByteString bs = (ByteString)ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.commentTimeStr_ = s;
        }
        return s;
    }

    /**
     * A String value is encoded once and the ByteString replaces it, so repeated sizing and
     * writing reuse the same bytes.
     */
    public final ByteString getCommentTimeStrBytes() {
        final Object ref = this.commentTimeStr_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String)ref);
            this.commentTimeStr_ = b;
            return b;
        }
        return (ByteString)ref;
    }

    /**
     * Same lazy decode as getCommentTimeStr: malformed UTF-8 is decoded on each call and never
     * cached, so the original bytes survive re-serialization.
     */
    public final String getContent() {
        final Object ref = this.content_;
        if (ref instanceof String) {
            return (String)ref;
        }
        final ByteString bs = (ByteString)ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.content_ = s;
        }
        return s;
    }

    public final ByteString getContentBytes() {
        final Object ref = this.content_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String)ref);
            this.content_ = b;
            return b;
        }
        return (ByteString)ref;
    }

    @Override
    public final Community$TopComment getDefaultInstanceForType() {
        return Community$TopComment.defaultInstance;
    }

    public final Community$GameInfo getGameInfo() {
        return this.gameInfo_;
    }

    public final GameInfoOrBuilder getGameInfoOrBuilder() {
        return this.gameInfo_;
    }

    public final String getModel() {
        final Object ref = this.model_;
        if (ref instanceof String) {
            return (String)ref;
        }
        final ByteString bs = (ByteString)ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.model_ = s;
        }
        return s;
    }

    public final ByteString getModelBytes() {
        final Object ref = this.model_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String)ref);
            this.model_ = b;
            return b;
        }
        return (ByteString)ref;
    }

    @Override
    public final Parser<Community$TopComment> getParserForType() {
        return Community$TopComment.PARSER;
    }

    public final float getRate() {
        return this.rate_;
    }

    @Override
    public final int getSerializedSize() {
        // Sizes are summed only for fields whose presence bit is set; unset fields add nothing.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // serialized size.
            size += CodedOutputStream.computeMessageSize(1, this.userInfo_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, this.getContentBytes());
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            size += CodedOutputStream.computeMessageSize(3, this.gameInfo_);
        }
        if ((this.bitField0_ & 0x8) == 0x8) {
            // A varint grows with the value: commentTime 300 takes 1 tag byte plus 2 varint bytes,
            // 3 in total, while any negative value takes 10 varint bytes, 11 in total.
            size += CodedOutputStream.computeInt64Size(4, this.commentTime_);
        }
        if ((this.bitField0_ & 0x10) == 0x10) {
            // tag plus a fixed 4-byte float
            size += CodedOutputStream.computeTagSize(5) + 4;
        }
        if ((this.bitField0_ & 0x20) == 0x20) {
            size += CodedOutputStream.computeBytesSize(6, this.getModelBytes());
        }
        if ((this.bitField0_ & 0x40) == 0x40) {
            size += CodedOutputStream.computeBytesSize(7, this.getCommentTimeStrBytes());
        }
        // Unknown fields are included, so the cached total matches what writeTo emits.
        this.memoizedSerializedSize = (size += this.getUnknownFields().getSerializedSize());
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public final Community$UserInfo getUserInfo() {
        return this.userInfo_;
    }

    public final UserInfoOrBuilder getUserInfoOrBuilder() {
        return this.userInfo_;
    }

    public final boolean hasCommentTime() {
        return (this.bitField0_ & 0x8) == 0x8;
    }

    public final boolean hasCommentTimeStr() {
        return (this.bitField0_ & 0x40) == 0x40;
    }

    public final boolean hasContent() {
        return (this.bitField0_ & 0x2) == 0x2;
    }

    public final boolean hasGameInfo() {
        return (this.bitField0_ & 0x4) == 0x4;
    }

    public final boolean hasModel() {
        return (this.bitField0_ & 0x20) == 0x20;
    }

    public final boolean hasRate() {
        return (this.bitField0_ & 0x10) == 0x10;
    }

    public final boolean hasUserInfo() {
        return (this.bitField0_ & 0x1) == 0x1;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its builder the first time they
        // are needed.
        return Community.getTopCommentFieldAccessorTable().ensureFieldAccessorsInitialized(Community$TopComment.class, TopCommentBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        // Answers from the cache when a previous call already decided.
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // All seven fields are required, and the first one found missing caches 0.
        if (!this.hasUserInfo()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasContent()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasGameInfo()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasCommentTime()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasRate()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasModel()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasCommentTimeStr()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        // The two nested records must themselves pass their own required-field checks.
        if (!this.getUserInfo().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.getGameInfo().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final TopCommentBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected final TopCommentBuilder newBuilderForType(final BuilderParent builderParent) {
        // Creates a builder tied to a parent builder, used when this message is edited as part of
        // an enclosing message.
        return new TopCommentBuilder(builderParent, (byte) 0);
    }

    @Override
    public final TopCommentBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        // Java serialization goes through whatever replacement object the GeneratedMessage
        // superclass returns.
        return super.writeReplace();
    }

    @Override
    public final void writeTo(final CodedOutputStream output) throws IOException {
        // Fills the size cache before writing, so sizes are already computed when the bytes go
        // out.
        this.getSerializedSize();
        // Fields are written in field-number order, 1 through 7, followed by the unknown fields.
        if ((this.bitField0_ & 0x1) == 0x1) {
            output.writeMessage(1, this.userInfo_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            output.writeBytes(2, this.getContentBytes());
        }
        if ((this.bitField0_ & 0x4) == 0x4) {
            output.writeMessage(3, this.gameInfo_);
        }
        if ((this.bitField0_ & 0x8) == 0x8) {
            output.writeInt64(4, this.commentTime_);
        }
        if ((this.bitField0_ & 0x10) == 0x10) {
            // writeFloat emits tag 45 and then four bytes, the form that case 45 in the parser
            // reads back.
            output.writeFloat(5, this.rate_);
        }
        if ((this.bitField0_ & 0x20) == 0x20) {
            output.writeBytes(6, this.getModelBytes());
        }
        if ((this.bitField0_ & 0x40) == 0x40) {
            output.writeBytes(7, this.getCommentTimeStrBytes());
        }
        this.getUnknownFields().writeTo(output);
    }

    // Throws a checked exception from a constructor that declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
