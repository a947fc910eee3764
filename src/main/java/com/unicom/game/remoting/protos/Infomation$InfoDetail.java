/*
 * Holds one immutable info record of nine protobuf fields (a numeric id, five text fields, two
 * time values and a nested product detail) and converts it to and from the protobuf wire format.
 * Parsing goes through the CodedInputStream constructors, which read tags until end of input and
 * set one presence bit per field in bitField0_. The builder instead fills a fresh instance through
 * the public static setters. The has methods, isInitialized, getSerializedSize and writeTo all
 * read those same bits, so a field counts as present only when its bit is set, even if its value
 * equals the default.
 */
package com.unicom.game.remoting.protos;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

import unnamed.InfoDetailBuilder;
import unnamed.InfoDetailOrBuilder;
import unnamed.InfoDetailParser;
import unnamed.ProductDetailBuilder;
import unnamed.ProductDetailOrBuilder;

/**
 * Protobuf type {@code Infomation.InfoDetail}
 */
public final class Infomation$InfoDetail extends
        GeneratedMessage implements InfoDetailOrBuilder {
    // Use Infomation$InfoDetail.newBuilder() to construct.
    private Infomation$InfoDetail(GeneratedMessage.Builder<?> builder) {
        // Only unknownFields is taken from the builder here; every other field keeps its Java
        // default (0 or null) until the builder assigns it through the static setters below.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    // The byte parameter only distinguishes this overload for callers outside the class.
    public Infomation$InfoDetail(GeneratedMessage.Builder<?> builder, byte unused) {
        this(builder);
    }

    /**
     * Used only for the shared default instance; it sets no field values and never reads noInit,
     * so the static block must call initFields right after it.
     */
    private Infomation$InfoDetail(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    // Field accessors used by the builder.
    public static Object getRawTitle(Infomation$InfoDetail detail) {
        // Returns the stored Object as is, either a String or a ByteString, whereas getTitle
        // always converts it to a String.
        return detail.title_;
    }

    /**
     * Replaces the whole presence mask rather than adding one bit; for example 0x3 marks infoId
     * and title present and every other field absent. None of these setters reset
     * memoizedIsInitialized or memoizedSerializedSize, so they must run before either cache is
     * filled.
     */
    public static void setBitField0(Infomation$InfoDetail detail, int bitField0) {
        detail.bitField0_ = bitField0;
    }

    public static void setInfoId(Infomation$InfoDetail detail, long infoId) {
        detail.infoId_ = infoId;
    }

    public static void setProductDetail(Infomation$InfoDetail detail, Infomation$ProductDetail productDetail) {
        detail.productDetail_ = productDetail;
    }

    /**
     * Accepts any Object, but getTitle and getTitleBytes cast anything that is not a String to
     * ByteString, so any other type fails there with a ClassCastException.
     */
    public static void setTitle(Infomation$InfoDetail detail, Object title) {
        detail.title_ = title;
    }

    public static boolean isAlwaysUseFieldBuilders() {
        // Returns the flag inherited from GeneratedMessage.
        return alwaysUseFieldBuilders;
    }

    public static Object getRawEditor(Infomation$InfoDetail detail) {
        return detail.editor_;
    }

    public static void setCreateTime(Infomation$InfoDetail detail, long createTime) {
        detail.createTime_ = createTime;
    }

    public static void setEditor(Infomation$InfoDetail detail, Object editor) {
        detail.editor_ = editor;
    }

    public static Object getRawContent(Infomation$InfoDetail detail) {
        return detail.content_;
    }

    public static void setUpdateTime(Infomation$InfoDetail detail, long updateTime) {
        detail.updateTime_ = updateTime;
    }

    public static void setContent(Infomation$InfoDetail detail, Object content) {
        detail.content_ = content;
    }

    public static Object getRawProductId(Infomation$InfoDetail detail) {
        return detail.productId_;
    }

    public static void setProductId(Infomation$InfoDetail detail, Object productId) {
        detail.productId_ = productId;
    }

    public static Object getRawDescription(Infomation$InfoDetail detail) {
        return detail.description_;
    }

    public static void setDescription(Infomation$InfoDetail detail, Object description) {
        detail.description_ = description;
    }

    private static final Infomation$InfoDetail defaultInstance;
    private final UnknownFieldSet unknownFields;

    static {
        // bitField0_ stays 0, so the default instance reports every field absent even though
        // initFields gives each one a value.
        defaultInstance = new Infomation$InfoDetail(true);
        // Gives text fields "", numeric fields 0 and productDetail the ProductDetail default, so
        // getters on the default instance never return null.
        defaultInstance.initFields();
    }

    public static final Descriptor
    getDescriptor() {
        return Infomation.getInfoDetailDescriptor();
    }

    public static InfoDetailBuilder newBuilder() {
        return InfoDetailBuilder.create();
    }

    public static InfoDetailBuilder newBuilder(Infomation$InfoDetail prototype) {
        // Starts from an empty builder and merges the prototype's fields into it, so the prototype
        // itself is left unchanged.
        return newBuilder().mergeFrom(prototype);
    }

    public static Infomation$InfoDetail parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        // Reads a varint length prefix first, then parses exactly that many bytes as one message.
        return PARSER.parseDelimitedFrom(input);
    }

    public static Infomation$InfoDetail parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Infomation$InfoDetail parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload hands its input, and the registry where one is given, straight
        // to PARSER.
        return PARSER.parseFrom(data);
    }

    public static Infomation$InfoDetail parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Infomation$InfoDetail parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Infomation$InfoDetail parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Infomation$InfoDetail parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Infomation$InfoDetail parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Infomation$InfoDetail parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Infomation$InfoDetail parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Infomation$InfoDetail getDefaultInstance() {
        return defaultInstance;
    }

    ;

    public static AbstractParser<Infomation$InfoDetail> PARSER =
            new InfoDetailParser();

    /**
     * Bit n-1 records field n: 0x1 infoId, 0x2 title, 0x4 createTime, 0x8 editor, 0x10 content,
     * 0x20 productId, 0x40 description, 0x80 updateTime, 0x100 productDetail.
     */
    private int bitField0_;
    public static final int INFO_ID_FIELD_NUMBER = 1;
    private long infoId_;

    public final boolean hasInfoId() {
        // Tests the bit rather than the value, so an infoId explicitly set to 0 still counts as
        // present.
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public final long getInfoId() {
        return infoId_;
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; the getters switch between the two forms and keep the
     * last form computed.
     */
    private Object title_;

    public final boolean hasTitle() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * For bytes read off the wire, decodes them as UTF-8 on the first call; for the bytes of "abc"
     * it returns "abc" and stores the String, so later calls skip decoding.
     */
    public final String getTitle() {
        Object ref = title_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // Invalid UTF-8 is not cached: the decoded String with replacement characters is
            // returned, but the original bytes stay stored, so getTitleBytes and writeTo still
            // emit them unchanged.
            if (bs.isValidUtf8()) {
                title_ = s;
            }
            return s;
        }
    }

    public final ByteString getTitleBytes() {
        Object ref = title_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            // Caches the encoded bytes, so getSerializedSize and writeTo, which both call this,
            // encode the String only once.
            title_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CREATE_TIME_FIELD_NUMBER = 3;
    private long createTime_;

    public final boolean hasCreateTime() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public final long getCreateTime() {
        return createTime_;
    }

    public static final int EDITOR_FIELD_NUMBER = 4;
    private Object editor_;

    public final boolean hasEditor() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * Uses the same String or ByteString caching as getTitle; content, productId and description
     * follow it too.
     */
    public final String getEditor() {
        Object ref = editor_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                editor_ = s;
            }
            return s;
        }
    }

    public final ByteString getEditorBytes() {
        Object ref = editor_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            editor_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CONTENT_FIELD_NUMBER = 5;
    private Object content_;

    public final boolean hasContent() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public final String getContent() {
        Object ref = content_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                content_ = s;
            }
            return s;
        }
    }

    public final ByteString getContentBytes() {
        Object ref = content_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            content_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PRODUCT_ID_FIELD_NUMBER = 6;
    private Object productId_;

    public final boolean hasProductId() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public final String getProductId() {
        Object ref = productId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                productId_ = s;
            }
            return s;
        }
    }

    public final ByteString getProductIdBytes() {
        Object ref = productId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            productId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 7;
    private Object description_;

    public final boolean hasDescription() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    public final String getDescription() {
        Object ref = description_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                description_ = s;
            }
            return s;
        }
    }

    public final ByteString getDescriptionBytes() {
        Object ref = description_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            description_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int UPDATE_TIME_FIELD_NUMBER = 8;
    private long updateTime_;

    public final boolean hasUpdateTime() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    public final long getUpdateTime() {
        return updateTime_;
    }

    public static final int PRODUCT_DETAIL_FIELD_NUMBER = 9;
    private Infomation$ProductDetail productDetail_;

    public final boolean hasProductDetail() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
    }

    public final Infomation$ProductDetail getProductDetail() {
        return productDetail_;
    }

    /**
     * Returns the message itself, since a built ProductDetail also serves as its own OrBuilder
     * view.
     */
    public final ProductDetailOrBuilder getProductDetailOrBuilder() {
        return productDetail_;
    }

    /**
     * Sets values only, never presence bits; the stream constructor calls it first so any field
     * missing from the input still has a non-null default.
     */
    private void initFields() {
        infoId_ = 0L;
        title_ = "";
        createTime_ = 0L;
        editor_ = "";
        content_ = "";
        productId_ = "";
        description_ = "";
        updateTime_ = 0L;
        productDetail_ = Infomation$ProductDetail.getDefaultInstance();
    }

    /**
     * -1 means not yet computed, 0 means missing a required field, 1 means complete; the result is
     * cached after the first call.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // Requires infoId, title, createTime, editor, content, description and updateTime to be
        // present; productId is not checked, and a missing productDetail does not fail the check.
        if (!hasInfoId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasTitle()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasCreateTime()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasEditor()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasContent()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasDescription()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasUpdateTime()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (hasProductDetail()) {
            // A present productDetail must itself be complete, so one missing field inside it
            // makes this whole message incomplete.
            if (!getProductDetail().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;

    /**
     * Adds tag plus encoded value for each present field and caches the total. For example, with
     * only infoId = 5 set the size is 2 bytes (one tag byte plus one varint byte); a negative
     * infoId takes a 10-byte varint, giving 11.
     */
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt64Size(1, infoId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // A length-delimited field costs tag, length varint and bytes: a title of "abc" adds 1
            // + 1 + 3 = 5.
            size += CodedOutputStream
                    .computeBytesSize(2, getTitleBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt64Size(3, createTime_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBytesSize(4, getEditorBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBytesSize(5, getContentBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeBytesSize(6, getProductIdBytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
                    .computeBytesSize(7, getDescriptionBytes());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            size += CodedOutputStream
                    .computeInt64Size(8, updateTime_);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            size += CodedOutputStream
                    .computeMessageSize(9, productDetail_);
        }
        // Unknown fields kept from parsing are counted, so a message read and written again keeps
        // fields this class does not define.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    protected final Object writeReplace() throws java.io.ObjectStreamException {
        // Delegates Java serialization to the replacement object from GeneratedMessage.
        return super.writeReplace();
    }

    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Computing the size first also makes the nested productDetail cache its own size, which
        // writeMessage needs for the length prefix it writes before the nested bytes.
        getSerializedSize();
        // Fields are written in field-number order and only when their presence bit is set,
        // matching getSerializedSize line for line so the cached size stays exact.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt64(1, infoId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getTitleBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt64(3, createTime_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getEditorBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, getContentBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeBytes(6, getProductIdBytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeBytes(7, getDescriptionBytes());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.writeInt64(8, updateTime_);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            output.writeMessage(9, productDetail_);
        }
        // Unknown fields go last, after all known fields.
        getUnknownFields().writeTo(output);
    }

    public final AbstractParser<Infomation$InfoDetail> getParserForType() {
        return PARSER;
    }

    public final InfoDetailBuilder newBuilderForType() {
        return newBuilder();
    }

    protected final InfoDetailBuilder newBuilderForType(BuilderParent parent) {
        // Builds a builder tied to a parent builder; the (byte) 0 argument only selects that
        // constructor overload.
        return new InfoDetailBuilder(parent, (byte) 0);
    }

    public final InfoDetailBuilder toBuilder() {
        // Copies this message into a new builder; changing the builder never changes this
        // instance.
        return newBuilder(this);
    }

    public final Infomation$InfoDetail getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields in whatever order they arrive; a field seen twice keeps its last value, except
     * productDetail, whose occurrences are merged.
     */
    private Infomation$InfoDetail(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        boolean done;
        initFields();
        UnknownFieldSet.Builder unknownFields;
        done = false;
        unknownFields = UnknownFieldSet.newBuilder();
        try {
            while (!done) {
                // readTag returns 0 at end of input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    // Java matches switch cases by value, so placing default first does not change
                    // which case runs. parseUnknownField keeps unrecognized fields in
                    // unknownFields and returns false on an end-group tag, which also stops the
                    // loop.
                    default: {
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // A tag is the field number shifted left by three, OR'd with the wire type: 8
                    // is field 1 with wire type 0 (varint).
                    case 8: {
                        bitField0_ |= 0x00000001;
                        infoId_ = input.readInt64();
                        break;
                    }
                    // 18 is field 2 with wire type 2 (length-delimited); the raw bytes are stored
                    // and decoded only when getTitle is first called.
                    case 18: {
                        bitField0_ |= 0x00000002;
                        title_ = input.readBytes();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        createTime_ = input.readInt64();
                        break;
                    }
                    case 34: {
                        bitField0_ |= 0x00000008;
                        editor_ = input.readBytes();
                        break;
                    }
                    case 42: {
                        bitField0_ |= 0x00000010;
                        content_ = input.readBytes();
                        break;
                    }
                    case 50: {
                        bitField0_ |= 0x00000020;
                        productId_ = input.readBytes();
                        break;
                    }
                    case 58: {
                        bitField0_ |= 0x00000040;
                        description_ = input.readBytes();
                        break;
                    }
                    case 64: {
                        bitField0_ |= 0x00000080;
                        updateTime_ = input.readInt64();
                        break;
                    }
                    // 74 is field 9, length-delimited, holding an embedded ProductDetail.
                    case 74: {
                        ProductDetailBuilder subBuilder = null;
                        // If productDetail already appeared earlier in the stream, the new
                        // occurrence is merged onto the earlier one: scalar fields set in the
                        // second replace those from the first, and fields set only in the first
                        // are kept.
                        if (((bitField0_ & 0x00000100) == 0x00000100)) {
                            subBuilder = productDetail_.toBuilder();
                        }
                        productDetail_ = input.readMessage(Infomation$ProductDetail.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(productDetail_);
                            productDetail_ = subBuilder.buildPartial();
                        }
                        // The bit is set after reading, so the check above sees only earlier
                        // occurrences.
                        bitField0_ |= 0x00000100;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so callers can inspect what was
            // read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O error is rethrown as InvalidProtocolBufferException, so parsing
            // callers only need to handle that one type.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even when parsing fails, so the unfinished message attached to the exception
            // still holds the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    // Entry point for the parser; the byte parameter only distinguishes this overload.
    public Infomation$InfoDetail(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its builder on first use; later
        // calls reuse the same table.
        return Infomation.getInfoDetailAccessorTable()
                .ensureFieldAccessorsInitialized(
                        Infomation$InfoDetail.class, InfoDetailBuilder.class);
    }
}
