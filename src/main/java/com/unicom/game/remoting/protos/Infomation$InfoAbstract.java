/*
 * An immutable protobuf message with six fields (infoId, title, iconUrl, createTime, abstract,
 * createTimeStr) is created in one of two ways: by decoding wire bytes in the private stream
 * constructor, or from a builder. It is written back out through getSerializedSize and writeTo.
 * Each field's presence is one bit in bitField0, and the parser, the has* methods, size
 * computation, writing and isInitialized all read that mask. String fields hold either a String or
 * a ByteString and are converted lazily in their getters, which cache the new form in the same
 * field. isInitialized requires all six fields to be present.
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

import unnamed.InfoAbstractBuilder;
import unnamed.InfoAbstractOrBuilder;
import unnamed.InfoAbstractParser;

public final class Infomation$InfoAbstract extends GeneratedMessage implements InfoAbstractOrBuilder {
    public static final int ABSTRACT_FIELD_NUMBER = 5;
    public static final int CREATE_TIME_FIELD_NUMBER = 4;
    public static final int ICON_URL_FIELD_NUMBER = 3;
    public static final int INFO_ID_FIELD_NUMBER = 1;
    /**
     * Shared by every static parseFrom and parseDelimitedFrom overload and by getParserForType.
     */
    public static Parser<Infomation$InfoAbstract> PARSER = new InfoAbstractParser();
    public static final int TITLE_FIELD_NUMBER = 2;
    public static final int CREATE_TIME_STR_FIELD_NUMBER = 6;
    private static final long serialVersionUID = 0L;
    /**
     * Built with the no-init constructor, so its fields stay null until the static block below
     * fills in defaults.
     */
    private static final Infomation$InfoAbstract defaultInstance = new Infomation$InfoAbstract(true);
    /**
     * Tri-state cache for isInitialized: -1 not computed yet, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until the first getSerializedSize call. Nothing here resets it, so fields must be set
     * through the static setters before the first size or write call.
     */
    private int memoizedSerializedSize = -1;
    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits: 1 infoId, 2 title, 4 iconUrl, 8 createTime, 16 abstract, 32 createTimeStr.
     */
    private int bitField0;
    private long infoId;
    /**
     * Each Object-typed field holds either a String or a ByteString, and the getters switch
     * between the two.
     */
    private Object titleField;
    private Object iconUrlField;
    private long createTime;
    private Object abstractField;
    private Object createTimeStrField;

    static {
        // Without this call the default instance's string fields would be null, not empty.
        defaultInstance.initFields();
    }

    /**
     * Reads tags until end of input or until parseUnknownField rejects a tag. initFields runs
     * first so absent fields read as 0 or the empty string.
     */
    private Infomation$InfoAbstract(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.initFields();
        boolean done = false;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

        try {
            while (!done) {
                // A tag is (fieldNumber << 3) | wireType. For example, 8 = 1<<3|0 (varint infoId),
                // 18 = 2<<3|2 (length-delimited title) and 50 = 6<<3|2 (createTimeStr).
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 when the input is exhausted.
                    case 0:
                        done = true;
                        continue;
                    case 8:
                        bitField0 = bitField0 | 1;
                        infoId = input.readInt64();
                        continue;
                    case 18:
                        bitField0 = bitField0 | 2;
                        // String fields are stored as raw ByteStrings here, and UTF-8 decoding is
                        // deferred to the getters.
                        titleField = input.readBytes();
                        continue;
                    case 26:
                        bitField0 = bitField0 | 4;
                        iconUrlField = input.readBytes();
                        continue;
                    case 32:
                        bitField0 = bitField0 | 8;
                        createTime = input.readInt64();
                        continue;
                    case 42:
                        bitField0 = bitField0 | 16;
                        abstractField = input.readBytes();
                        continue;
                    case 50:
                        bitField0 = bitField0 | 32;
                        createTimeStrField = input.readBytes();
                        continue;
                    default:
                        // Unrecognised tags are kept in unknownFields, so writeTo emits them
                        // again. A false return (such as an end-group tag) stops the loop.
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        continue;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so the caller can see what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Placed in finally so the final unknownFields is assigned even when an exception
            // propagates.
            unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Called only for defaultInstance. It skips initFields, so the field values keep Java defaults
     * here.
     */
    private Infomation$InfoAbstract(boolean noInit) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * The extra byte parameter gives a public signature distinct from the private decoding
     * constructor it forwards to.
     */
    public Infomation$InfoAbstract(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Copies only the builder's unknown fields. Field values and bitField0 keep Java defaults (0,
     * null) until written through the static setters.
     */
    private Infomation$InfoAbstract(GeneratedMessage.Builder<?> builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Public bridge to the private builder constructor, using the same dummy-byte pattern.
     */
    public Infomation$InfoAbstract(GeneratedMessage.Builder builder, byte unused) {
        this(builder);
    }

    // Raw field accessors used by the builder.
    public static Object getTitleField(Infomation$InfoAbstract infoAbstract) {
        return infoAbstract.titleField;
    }

    public static void setBitField0(Infomation$InfoAbstract infoAbstract, int bitField0) {
        infoAbstract.bitField0 = bitField0;
    }

    public static void setInfoId(Infomation$InfoAbstract infoAbstract, long infoId) {
        infoAbstract.infoId = infoId;
    }

    public static void setTitleField(Infomation$InfoAbstract infoAbstract, Object titleField) {
        infoAbstract.titleField = titleField;
    }

    /**
     * Exposes GeneratedMessage's protected alwaysUseFieldBuilders flag as a static method.
     */
    public static boolean shouldAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    public static Object getIconUrlField(Infomation$InfoAbstract infoAbstract) {
        return infoAbstract.iconUrlField;
    }

    public static void setCreateTime(Infomation$InfoAbstract infoAbstract, long createTime) {
        infoAbstract.createTime = createTime;
    }

    public static void setIconUrlField(Infomation$InfoAbstract infoAbstract, Object iconUrlField) {
        infoAbstract.iconUrlField = iconUrlField;
    }

    public static Object getAbstractField(Infomation$InfoAbstract infoAbstract) {
        return infoAbstract.abstractField;
    }

    public static void setAbstractField(Infomation$InfoAbstract infoAbstract, Object abstractField) {
        infoAbstract.abstractField = abstractField;
    }

    public static Object getCreateTimeStrField(Infomation$InfoAbstract infoAbstract) {
        return infoAbstract.createTimeStrField;
    }

    public static void setCreateTimeStrField(Infomation$InfoAbstract infoAbstract, Object createTimeStrField) {
        infoAbstract.createTimeStrField = createTimeStrField;
    }

    public static Infomation$InfoAbstract getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Read from Infomation's static state, which is null until
     * Infomation.setInfoAbstractDescriptor has been called.
     */
    public static final Descriptor getDescriptor() {
        return Infomation.getInfoAbstractDescriptor();
    }

    /**
     * Sets the default values returned when a field is absent. Presence bits are left untouched.
     */
    private void initFields() {
        infoId = 0L;
        titleField = "";
        iconUrlField = "";
        createTime = 0L;
        abstractField = "";
        createTimeStrField = "";
    }

    public static InfoAbstractBuilder newBuilder() {
        return InfoAbstractBuilder.create();
    }

    public static InfoAbstractBuilder newBuilder(Infomation$InfoAbstract prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static Infomation$InfoAbstract parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Infomation$InfoAbstract parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Infomation$InfoAbstract parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Infomation$InfoAbstract parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Infomation$InfoAbstract parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Infomation$InfoAbstract parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Infomation$InfoAbstract parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Infomation$InfoAbstract parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Infomation$InfoAbstract parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Infomation$InfoAbstract parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * If the bytes are valid UTF-8, the decoded String replaces the ByteString. Otherwise the
     * original bytes are kept and each call decodes them again, with replacement characters, while
     * writeTo still emits the exact bytes.
     */
    public final String getAbstract() {
        Object ref = abstractField;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                abstractField = s;
            }

            return s;
        }
    }

    /**
     * Reverse conversion: encodes the String once and caches the ByteString, so a later
     * getAbstract call decodes again.
     */
    public final ByteString getAbstractBytes() {
        Object ref = abstractField;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            abstractField = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public final long getCreateTime() {
        return createTime;
    }

    /**
     * Uses the same lazy conversion as getAbstract.
     */
    public final String getCreateTimeStr() {
        Object ref = createTimeStrField;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                createTimeStrField = s;
            }

            return s;
        }
    }

    public final ByteString getCreateTimeStrBytes() {
        Object ref = createTimeStrField;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            createTimeStrField = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public final Infomation$InfoAbstract getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Uses the same lazy conversion as getAbstract.
     */
    public final String getIconUrl() {
        Object ref = iconUrlField;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                iconUrlField = s;
            }

            return s;
        }
    }

    public final ByteString getIconUrlBytes() {
        Object ref = iconUrlField;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            iconUrlField = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public final long getInfoId() {
        return infoId;
    }

    @Override
    public final Parser<Infomation$InfoAbstract> getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size has not been computed yet.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((bitField0 & 1) == 1) {
                // One tag byte plus a varint. For example, infoId 300 costs 1 + 2 = 3 bytes, and
                // any negative value takes 10 varint bytes.
                size += CodedOutputStream.computeInt64Size(1, infoId);
            }

            if ((bitField0 & 2) == 2) {
                // Counts the tag, the length prefix and the bytes. getTitleBytes caches the
                // encoding so writeTo reuses it.
                size += CodedOutputStream.computeBytesSize(2, getTitleBytes());
            }

            if ((bitField0 & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, getIconUrlBytes());
            }

            if ((bitField0 & 8) == 8) {
                size += CodedOutputStream.computeInt64Size(4, createTime);
            }

            if ((bitField0 & 16) == 16) {
                size += CodedOutputStream.computeBytesSize(5, getAbstractBytes());
            }

            if ((bitField0 & 32) == 32) {
                size += CodedOutputStream.computeBytesSize(6, getCreateTimeStrBytes());
            }

            // Unknown fields preserved from parsing count toward the size because writeTo emits
            // them too.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }
    }

    public final String getTitle() {
        Object ref = titleField;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                titleField = s;
            }

            return s;
        }
    }

    public final ByteString getTitleBytes() {
        Object ref = titleField;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            titleField = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public final boolean hasAbstract() {
        return (bitField0 & 16) == 16;
    }

    public final boolean hasCreateTime() {
        return (bitField0 & 8) == 8;
    }

    public final boolean hasCreateTimeStr() {
        return (bitField0 & 32) == 32;
    }

    public final boolean hasIconUrl() {
        return (bitField0 & 4) == 4;
    }

    public final boolean hasInfoId() {
        return (bitField0 & 1) == 1;
    }

    public final boolean hasTitle() {
        return (bitField0 & 2) == 2;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Infomation.getInfoAbstractAccessorTable().ensureFieldAccessorsInitialized(Infomation$InfoAbstract.class, InfoAbstractBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else if (!hasInfoId()) {
            memoizedIsInitialized = 0;
            return false;
        } else if (!hasTitle()) {
            memoizedIsInitialized = 0;
            return false;
        } else if (!hasIconUrl()) {
            memoizedIsInitialized = 0;
            return false;
        } else if (!hasCreateTime()) {
            memoizedIsInitialized = 0;
            return false;
        } else if (!hasAbstract()) {
            memoizedIsInitialized = 0;
            return false;
        } else if (!hasCreateTimeStr()) {
            memoizedIsInitialized = 0;
            return false;
        } else {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final InfoAbstractBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected final InfoAbstractBuilder newBuilderForType(BuilderParent parent) {
        // Creates a builder tied to a parent, as used when this message is nested inside another
        // message's builder.
        return new InfoAbstractBuilder(parent, (byte) 0);
    }

    @Override
    public final InfoAbstractBuilder toBuilder() {
        // Returns a fresh builder seeded from this message through mergeFrom.
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        // Java serialization is delegated to the replacement object produced by GeneratedMessage.
        return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Runs size computation first, which also caches each string's ByteString form so the
        // writes below reuse it.
        getSerializedSize();
        // Fields are written in field-number order and only when their presence bit is set. These
        // are the same checks getSerializedSize uses, so the written length matches the computed
        // size.
        if ((bitField0 & 1) == 1) {
            output.writeInt64(1, infoId);
        }

        if ((bitField0 & 2) == 2) {
            output.writeBytes(2, getTitleBytes());
        }

        if ((bitField0 & 4) == 4) {
            output.writeBytes(3, getIconUrlBytes());
        }

        if ((bitField0 & 8) == 8) {
            output.writeInt64(4, createTime);
        }

        if ((bitField0 & 16) == 16) {
            output.writeBytes(5, getAbstractBytes());
        }

        if ((bitField0 & 32) == 32) {
            output.writeBytes(6, getCreateTimeStrBytes());
        }

        getUnknownFields().writeTo(output);
    }
}
