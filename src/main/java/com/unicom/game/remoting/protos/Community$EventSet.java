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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.EventSetBuilder;
import unnamed.EventSetOrBuilder;
import unnamed.EventSetParserFactory;
import unnamed.UserInfoOrBuilder;

/**
 * The users behind one kind of event on a game: event type (1, enum, required), event count (2,
 * int64, required) and the users (3, repeated UserInfo). Presence bits: 1 event type, 2 count.
 */
public final class Community$EventSet extends GeneratedMessage implements EventSetOrBuilder {
    public static final int EVENT_TYPE_FIELD_NUMBER = 1;
    public static final int EVENT_COUNT_FIELD_NUMBER = 2;
    public static final int USER_INFO_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    public static Parser<Community$EventSet> PARSER = new EventSetParserFactory();
    private static final Community$EventSet defaultInstance = new Community$EventSet(true);
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    private final UnknownFieldSet unknownFields;
    private int bitField0_;
    private Community$EventType eventType_;
    private long eventCount_;
    private List<Community$UserInfo> userInfo_;

    static {
        defaultInstance.initFields();
    }

    private Community$EventSet(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // Bit 0x4 records that userInfo_ has been replaced by a growable list during this parse.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8: {
                        int rawValue = input.readEnum();
                        Community$EventType value = Community$EventType.valueOf(rawValue);
                        // An unknown number is kept as an unknown varint field.
                        if (value == null) {
                            unknownFields.mergeVarintField(1, rawValue);
                        } else {
                            this.bitField0_ |= 1;
                            this.eventType_ = value;
                        }
                        break;
                    }
                    case 16:
                        this.bitField0_ |= 2;
                        this.eventCount_ = input.readInt64();
                        break;
                    case 26:
                        if ((mutable_bitField0_ & 0x4) != 0x4) {
                            this.userInfo_ = new ArrayList<Community$UserInfo>();
                            mutable_bitField0_ |= 0x4;
                        }
                        this.userInfo_.add(input.readMessage(Community$UserInfo.PARSER, extensionRegistry));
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
            if ((mutable_bitField0_ & 0x4) == 0x4) {
                this.userInfo_ = Collections.unmodifiableList(this.userInfo_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    // Entry point for the parser; the byte argument only marks the overload.
    public Community$EventSet(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    private Community$EventSet(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    // Entry point for the builder; the byte argument only marks the overload.
    public Community$EventSet(GeneratedMessage.Builder builder, byte b) {
        this(builder);
    }

    private Community$EventSet(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    // Raw field access for the builder.
    public static List<Community$UserInfo> getRawUserInfoList(Community$EventSet set) {
        return set.userInfo_;
    }

    public static void setUserInfoList(Community$EventSet set, List<Community$UserInfo> userInfo) {
        set.userInfo_ = userInfo;
    }

    public static void setEventType(Community$EventSet set, Community$EventType eventType) {
        set.eventType_ = eventType;
    }

    public static void setEventCount(Community$EventSet set, long eventCount) {
        set.eventCount_ = eventCount;
    }

    public static void setBitField0(Community$EventSet set, int bitField0) {
        set.bitField0_ = bitField0;
    }

    public static boolean isAlwaysUsingFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    public static Community$EventSet getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return Community.getEventSetDescriptor();
    }

    private void initFields() {
        this.eventType_ = Community$EventType.SIGN;
        this.eventCount_ = 0L;
        this.userInfo_ = Collections.emptyList();
    }

    public static EventSetBuilder newBuilder() {
        return EventSetBuilder.newBuilder();
    }

    public static EventSetBuilder newBuilder(Community$EventSet prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static Community$EventSet parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Community$EventSet parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Community$EventSet parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    @Override
    public final Community$EventSet getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Parser<Community$EventSet> getParserForType() {
        return PARSER;
    }

    public final boolean hasEventType() {
        return (this.bitField0_ & 1) == 1;
    }

    public final Community$EventType getEventType() {
        return this.eventType_;
    }

    public final boolean hasEventCount() {
        return (this.bitField0_ & 2) == 2;
    }

    public final long getEventCount() {
        return this.eventCount_;
    }

    public final List<Community$UserInfo> getUserInfoList() {
        return this.userInfo_;
    }

    public final List<? extends UserInfoOrBuilder> getUserInfoOrBuilderList() {
        return this.userInfo_;
    }

    public final int getUserInfoCount() {
        return this.userInfo_.size();
    }

    public final Community$UserInfo getUserInfo(int index) {
        return this.userInfo_.get(index);
    }

    public final UserInfoOrBuilder getUserInfoOrBuilder(int index) {
        return this.userInfo_.get(index);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeEnumSize(1, this.eventType_.getNumber());
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt64Size(2, this.eventCount_);
        }
        for (int i = 0; i < this.userInfo_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3, this.userInfo_.get(i));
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
        return Community.getEventSetFieldAccessorTable().ensureFieldAccessorsInitialized(
                Community$EventSet.class, EventSetBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        if (!hasEventType() || !hasEventCount()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < getUserInfoCount(); i++) {
            if (!getUserInfo(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final EventSetBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected final EventSetBuilder newBuilderForType(BuilderParent parent) {
        return new EventSetBuilder(parent, (byte) 0);
    }

    @Override
    public final EventSetBuilder toBuilder() {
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
            output.writeEnum(1, this.eventType_.getNumber());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeInt64(2, this.eventCount_);
        }
        for (int i = 0; i < this.userInfo_.size(); i++) {
            output.writeMessage(3, this.userInfo_.get(i));
        }
        getUnknownFields().writeTo(output);
    }
}
