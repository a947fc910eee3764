package com.unicom.game.remoting.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

import unnamed.GameInfoBuilder;
import unnamed.GameInfoOrBuilder;
import unnamed.GameInfoParserFactory;

/**
 * A game as the community lists show it: product id (1), name (2) and icon URL (3) are required,
 * rate (4, float) and description (5) optional. Field N uses presence bit 1 << (N - 1); strings
 * are held as a String or a ByteString, as in the other messages.
 */
public final class Community$GameInfo extends GeneratedMessage implements GameInfoOrBuilder {
    public static final int PRODUCT_ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int ICON_URL_FIELD_NUMBER = 3;
    public static final int RATE_FIELD_NUMBER = 4;
    public static final int DESCRIPTION_FIELD_NUMBER = 5;
    private static final long serialVersionUID = 0L;
    public static Parser<Community$GameInfo> PARSER = new GameInfoParserFactory();
    private static final Community$GameInfo defaultInstance = new Community$GameInfo(true);
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    private final UnknownFieldSet unknownFields;
    private int bitField0_;
    private Object productId_;
    private Object name_;
    private Object iconUrl_;
    private float rate_;
    private Object description_;

    static {
        defaultInstance.initFields();
    }

    private Community$GameInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        this.bitField0_ |= 1;
                        this.productId_ = input.readBytes();
                        break;
                    case 18:
                        this.bitField0_ |= 2;
                        this.name_ = input.readBytes();
                        break;
                    case 26:
                        this.bitField0_ |= 4;
                        this.iconUrl_ = input.readBytes();
                        break;
                    case 37:
                        this.bitField0_ |= 8;
                        this.rate_ = Float.intBitsToFloat(input.readRawLittleEndian32());
                        break;
                    case 42:
                        this.bitField0_ |= 16;
                        this.description_ = input.readBytes();
                        break;
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    // Entry point for the parser; the byte argument only marks the overload.
    public Community$GameInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    private Community$GameInfo(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    // Entry point for the builder; the byte argument only marks the overload.
    public Community$GameInfo(GeneratedMessage.Builder builder, byte b) {
        this(builder);
    }

    private Community$GameInfo(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    // Raw field access for the builder.
    public static Object getRawProductId(Community$GameInfo info) {
        return info.productId_;
    }

    public static void setProductId(Community$GameInfo info, Object productId) {
        info.productId_ = productId;
    }

    public static Object getRawName(Community$GameInfo info) {
        return info.name_;
    }

    public static void setName(Community$GameInfo info, Object name) {
        info.name_ = name;
    }

    public static Object getRawIconUrl(Community$GameInfo info) {
        return info.iconUrl_;
    }

    public static void setIconUrl(Community$GameInfo info, Object iconUrl) {
        info.iconUrl_ = iconUrl;
    }

    public static Object getRawDescription(Community$GameInfo info) {
        return info.description_;
    }

    public static void setDescription(Community$GameInfo info, Object description) {
        info.description_ = description;
    }

    public static void setRate(Community$GameInfo info, float rate) {
        info.rate_ = rate;
    }

    public static void setBitField0(Community$GameInfo info, int bitField0) {
        info.bitField0_ = bitField0;
    }

    public static boolean shouldAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    public static Community$GameInfo getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return Community.getGameInfoDescriptor();
    }

    private void initFields() {
        this.productId_ = "";
        this.name_ = "";
        this.iconUrl_ = "";
        this.rate_ = 0.0f;
        this.description_ = "";
    }

    public static GameInfoBuilder newBuilder() {
        return GameInfoBuilder.newBuilder();
    }

    public static GameInfoBuilder newBuilder(Community$GameInfo prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static Community$GameInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Community$GameInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Community$GameInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Community$GameInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    @Override
    public final Community$GameInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Parser<Community$GameInfo> getParserForType() {
        return PARSER;
    }

    public final boolean hasProductId() {
        return (this.bitField0_ & 1) == 1;
    }

    public final String getProductId() {
        Object ref = this.productId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.productId_ = s;
        }
        return s;
    }

    public final ByteString getProductIdBytes() {
        Object ref = this.productId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.productId_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 2) == 2;
    }

    public final String getName() {
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.name_ = s;
        }
        return s;
    }

    public final ByteString getNameBytes() {
        Object ref = this.name_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public final boolean hasIconUrl() {
        return (this.bitField0_ & 4) == 4;
    }

    public final String getIconUrl() {
        Object ref = this.iconUrl_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.iconUrl_ = s;
        }
        return s;
    }

    public final ByteString getIconUrlBytes() {
        Object ref = this.iconUrl_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.iconUrl_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public final boolean hasDescription() {
        return (this.bitField0_ & 16) == 16;
    }

    public final String getDescription() {
        Object ref = this.description_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.description_ = s;
        }
        return s;
    }

    public final ByteString getDescriptionBytes() {
        Object ref = this.description_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.description_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public final boolean hasRate() {
        return (this.bitField0_ & 8) == 8;
    }

    public final float getRate() {
        return this.rate_;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, getProductIdBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getNameBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, getIconUrlBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeTagSize(4) + 4;
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(5, getDescriptionBytes());
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Community.getGameInfoFieldAccessorTable().ensureFieldAccessorsInitialized(
                Community$GameInfo.class, GameInfoBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        if (!hasProductId() || !hasName() || !hasIconUrl()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final GameInfoBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected final GameInfoBuilder newBuilderForType(BuilderParent parent) {
        return new GameInfoBuilder(parent, (byte) 0);
    }

    @Override
    public final GameInfoBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, getProductIdBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, getNameBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeBytes(3, getIconUrlBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeFloat(4, this.rate_);
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeBytes(5, getDescriptionBytes());
        }
        getUnknownFields().writeTo(output);
    }
}
