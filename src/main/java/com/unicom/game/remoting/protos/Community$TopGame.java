/*
 * Holds an immutable message pairing a required game info (field 1) with a repeated list of event
 * sets (field 2), and converts it to and from protocol buffer wire format. Parsing goes through
 * PARSER into the stream constructor. That constructor fills the fields, sets bit 0x1 of
 * bitField0_ when game info is read and keeps unread tags as unknown fields. Builders produce
 * instances through the builder constructor and the static setters, which write the fields and the
 * presence mask directly. Size and completeness are computed once and cached, and writeTo emits
 * the same fields that getSerializedSize counted.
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

import unnamed.EventSetOrBuilder;
import unnamed.GameInfoBuilder;
import unnamed.GameInfoOrBuilder;
import unnamed.TopGameBuilder;
import unnamed.TopGameOrBuilder;
import unnamed.TopGameParser;

public final class Community$TopGame extends GeneratedMessage implements TopGameOrBuilder {
    public static final int GAME_INFO_FIELD_NUMBER = 1;

    public static final int EVENT_SET_FIELD_NUMBER = 2;

    private static final long serialVersionUID = 0L;

    public static Parser<Community$TopGame> PARSER = new TopGameParser();

    private static final Community$TopGame defaultInstance;

    static {
        // The default instance gets default game info and an empty event set list with no presence
        // bit. So hasGameInfo is false, and its isInitialized reports false.
        defaultInstance = new Community$TopGame(true);
        defaultInstance.initFields();
    }

    /**
     * Only bit 0x1 is used, marking that game info was set; the event set list is counted by its
     * size.
     */
    private int bitField0_;

    private Community$GameInfo gameInfo_;

    private List<Community$EventSet> eventSet_;

    /**
     * -1 until isInitialized first runs, then 0 for false or 1 for true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * -1 until getSerializedSize first runs, then the byte count.
     */
    private int memoizedSerializedSize = -1;

    private final UnknownFieldSet unknownFields;

    private Community$TopGame(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // Bit 0x2 records that eventSet_ was replaced by a fresh ArrayList in this parse. This is
        // needed because the list from initFields is the immutable empty list.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Tag 10 is field 1 with wire type 2 (10 = 1 * 8 + 2), and tag 18 is field 2 with
                // wire type 2 (18 = 2 * 8 + 2). Tag 0 marks the end.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // Tags for other fields go into unknownFields and are written back by
                        // writeTo; parsing stops when this returns false.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    case 10:
                        unnamed.GameInfoBuilder gameInfo_1 = null;
                        // A second game info in the stream is merged onto the first. The old value
                        // seeds a builder, the new one is merged over it, and buildPartial returns
                        // the result without requiring it to be complete.
                        if ((this.bitField0_ & 0x1) == 1) {
                            gameInfo_1 = this.gameInfo_.toBuilder();
                        }
                        this.gameInfo_ = input.readMessage(Community$GameInfo.PARSER, extensionRegistry);
                        if (gameInfo_1 != null) {
                            gameInfo_1.mergeFrom(this.gameInfo_);
                            this.gameInfo_ = gameInfo_1.buildPartial();
                        }
                        this.bitField0_ |= 0x1;
                        break;
                    case 18:
                        if ((mutable_bitField0_ & 0x2) != 2) {
                            this.eventSet_ = new ArrayList<Community$EventSet>();
                            mutable_bitField0_ |= 0x2;
                        }
                        // Event sets are appended in the order they appear; nothing removes
                        // repeated entries.
                        this.eventSet_.add(input.readMessage(Community$EventSet.PARSER, extensionRegistry));
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are rethrown as InvalidProtocolBufferException carrying the partly
            // filled message.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // The finally block wraps the list and builds unknownFields even when an exception is
            // thrown, so the unfinished message attached to the exception is read-only as well.
            if ((mutable_bitField0_ & 0x2) == 2)
                this.eventSet_ = Collections.unmodifiableList(this.eventSet_);
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    // Entry point for the parser; the byte argument only marks the overload.
    public Community$TopGame(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    private Community$TopGame(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    // Entry point for the builder; the byte argument only marks the overload.
    public Community$TopGame(GeneratedMessage.Builder builder, byte b) {
        this(builder);
    }

    /**
     * Skips field setup; the static block calls initFields afterwards.
     */
    private Community$TopGame(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    // Field accessors used by the builder.
    public static List getEventSetField(Community$TopGame game) {
        return game.eventSet_;
    }

    /**
     * Replaces the presence mask wholesale. Passing 0 clears hasGameInfo even if gameInfo_ holds a
     * value, and writeTo then skips field 1.
     */
    public static void setBitField0(Community$TopGame game, int bitField0_2) {
        game.bitField0_ = bitField0_2;
    }

    public static void setGameInfo(Community$TopGame game, Community$GameInfo builderForValue) {
        game.gameInfo_ = builderForValue;
    }

    /**
     * Installs the caller's list as the field itself, so later getters and serialization read from
     * that list.
     */
    public static void setEventSetList(Community$TopGame game, List builderList) {
        game.eventSet_ = builderList;
    }

    public static boolean isAlwaysUseFieldBuilders() {
        return GeneratedMessage.alwaysUseFieldBuilders;
    }

    public static Community$TopGame getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return Community.getTopGameDescriptor();
    }

    private void initFields() {
        this.gameInfo_ = Community$GameInfo.getDefaultInstance();
        this.eventSet_ = Collections.emptyList();
    }

    public static TopGameBuilder newBuilder() {
        return TopGameBuilder.newInstance();
    }

    public static TopGameBuilder newBuilder(Community$TopGame prototype) {
        // Returns a fresh builder with the prototype merged in, which is also what toBuilder
        // returns.
        return newBuilder().mergeGame(prototype);
    }

    public static Community$TopGame parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Community$TopGame parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Community$TopGame parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Community$TopGame parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Community$TopGame parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Community$TopGame parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Community$TopGame parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Community$TopGame parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Community$TopGame parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Community$TopGame parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public final Community$TopGame getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final Community$EventSet getEventSet(int index) {
        return this.eventSet_.get(index);
    }

    public final int getEventSetCount() {
        return this.eventSet_.size();
    }

    public final List<Community$EventSet> getEventSetList() {
        return this.eventSet_;
    }

    public final EventSetOrBuilder getEventSetOrBuilder(int index) {
        return this.eventSet_.get(index);
    }

    public final List<? extends EventSetOrBuilder> getEventSetOrBuilderList() {
        return this.eventSet_;
    }

    public final Community$GameInfo getGameInfo() {
        return this.gameInfo_;
    }

    public final GameInfoOrBuilder getGameInfoOrBuilder() {
        return this.gameInfo_;
    }

    public final Parser<Community$TopGame> getParserForType() {
        return PARSER;
    }

    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        // Example: a game info whose own size is 7 adds 1 tag byte, 1 length byte and 7 body
        // bytes, 9 in all. Each event set adds the same three parts.
        if ((this.bitField0_ & 0x1) == 1)
            size += CodedOutputStream.computeMessageSize(1, this.gameInfo_);
        for (int i = 0; i < this.eventSet_.size(); i++)
            size += CodedOutputStream.computeMessageSize(2, this.eventSet_.get(i));
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public final boolean hasGameInfo() {
        return ((this.bitField0_ & 0x1) == 1);
    }

    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // Prepares the reflection table for this class and its builder once; the generic accessors
        // of GeneratedMessage read fields through it.
        return Community.getTopGameFieldAccessorTable().ensureFieldAccessorsInitialized(Community$TopGame.class, TopGameBuilder.class);
    }

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1)
            return (isInitialized == 1);
        // Game info is required and must itself be complete, and so must each event set; an empty
        // event set list passes.
        if (!hasGameInfo()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!getGameInfo().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < getEventSetCount(); i++) {
            if (!getEventSet(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public final TopGameBuilder newBuilderForType() {
        return newBuilder();
    }

    protected final TopGameBuilder newBuilderForType(BuilderParent parent) {
        return new TopGameBuilder(parent, (byte) 0);
    }

    public final TopGameBuilder toBuilder() {
        return newBuilder(this);
    }

    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches sizes first, since writing each nested message needs its length
        // prefix.
        getSerializedSize();
        // Output order is game info, then event sets in list order, then unknown fields. Game info
        // is skipped when bit 0x1 is clear.
        if ((this.bitField0_ & 0x1) == 1)
            output.writeMessage(1, this.gameInfo_);
        for (int i = 0; i < this.eventSet_.size(); i++)
            output.writeMessage(2, this.eventSet_.get(i));
        getUnknownFields().writeTo(output);
    }
}
