/*
 * Defines a protocol buffer message for one event record: an id, an event type, a nested game
 * info, an operation, a numeric time, a model, a time string and a description. The parsing
 * constructor reads wire tags from a CodedInputStream and sets one presence bit in bitField0_ for
 * each field it stores, and it keeps unrecognized data in unknownFields. writeTo and
 * getSerializedSize emit only fields whose bit is set, followed by the unknown fields. String
 * fields are held as either a String or a ByteString and are converted lazily by their getters.
 * Public static setters let EventFlowBuilder fill the private fields, and a static block builds
 * the shared default instance.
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

import unnamed.EventFlowBuilder;
import unnamed.EventFlowOrBuilder;
import unnamed.EventFlowParserFactory;
import unnamed.GameInfoBuilder;
import unnamed.GameInfoOrBuilder;

public  final class Community$EventFlow extends
        GeneratedMessage implements
        EventFlowOrBuilder {
  private static final long serialVersionUID = 0L;

  // Use Community$EventFlow.newBuilder() to construct.
  private Community$EventFlow(GeneratedMessage.Builder<?> mb) {
    // Only the unknown fields come from the builder here. Field values and bitField0_ stay at Java
    // defaults until the static setters below store them.
    super(mb);
    this.unknownFields = mb.getUnknownFields();
  }
  /**
   * The byte parameter is ignored. It only gives this public overload a different signature from
   * the private builder constructor.
   */
  public Community$EventFlow(GeneratedMessage.Builder mb, byte b) {
    this(mb);
  }
  /**
   * Used only by the static block for the default instance. Field values are filled afterwards by
   * initFields, so they are not null.
   */
  private Community$EventFlow(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final Community$EventFlow defaultInstance;
  public static Community$EventFlow getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final Community$EventFlow getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  private Community$EventFlow(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Absent fields must read as their defaults (empty strings, SIGN, default GameInfo) rather
    // than null, so defaults are set before any tag is read.
    initFields();
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is (field number << 3) | wire type. For example, 8 = 1<<3|0 is a varint for
        // eventId, and 26 = 3<<3|2 is the length-delimited gameInfo. A tag of 0 means end of
        // input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unmatched tags are copied into unknownFields so they survive a re-serialization. A
            // false return, such as for an end-group tag, stops the loop.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            eventId_ = input.readInt64();
            break;
          }
          case 16: {
            // An enum number with no matching constant is kept as varint field 2 in unknownFields.
            // It is written back out later, but hasEventType stays false and eventType_ keeps its
            // default.
            int rawValue = input.readEnum();
            Community$EventType value = Community$EventType.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(2, rawValue);
            } else {
              bitField0_ |= 0x00000002;
              eventType_ = value;
            }
            break;
          }
          case 26: {
            GameInfoBuilder subBuilder = null;
            // If gameInfo occurs more than once in the input, each later occurrence is merged into
            // the earlier value instead of replacing it. The merge works by copying the current
            // value to a builder, merging the new one and rebuilding.
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
              subBuilder = gameInfo_.toBuilder();
            }
            gameInfo_ = input.readMessage(Community$GameInfo.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(gameInfo_);
              gameInfo_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            // The raw ByteString is stored without UTF-8 checking. Decoding is deferred to
            // getOperation, and model, eventTimeStr and description are handled the same way.
            operation_ = input.readBytes();
            break;
          }
          case 40: {
            bitField0_ |= 0x00000010;
            eventTime_ = input.readInt64();
            break;
          }
          case 50: {
            bitField0_ |= 0x00000020;
            model_ = input.readBytes();
            break;
          }
          case 58: {
            bitField0_ |= 0x00000040;
            eventTimeStr_ = input.readBytes();
            break;
          }
          case 66: {
            bitField0_ |= 0x00000080;
            description_ = input.readBytes();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception, so callers can inspect what was
      // read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are rewrapped as InvalidProtocolBufferException, carrying the same
      // partial message.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // This runs on success and on failure alike, so even a partial message has an immutable
      // unknown-field set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public Community$EventFlow(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry,
      byte b)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  // Field access for EventFlowBuilder, which lives outside this class.
  public static Object getOperationValue(Community$EventFlow flow) {
    return flow.operation_;
  }
  /**
   * Replaces every presence bit at once. Bits left out of the given value make the matching
   * has-methods return false and drop those fields from writeTo.
   */
  public static void setBitField0(Community$EventFlow flow, int bitField0_) {
    flow.bitField0_ = bitField0_;
  }
  public static void setEventId(Community$EventFlow flow, long eventId_) {
    flow.eventId_ = eventId_;
  }
  public static void setEventType(Community$EventFlow flow, Community$EventType eventType_) {
    flow.eventType_ = eventType_;
  }
  public static void setGameInfo(Community$EventFlow flow, Community$GameInfo gameInfo_) {
    flow.gameInfo_ = gameInfo_;
  }
  public static void setOperation(Community$EventFlow flow, Object operation_) {
    flow.operation_ = operation_;
  }
  public static boolean usesFieldBuilders() {
    // Returns the flag inherited from GeneratedMessage.
    return alwaysUseFieldBuilders;
  }
  public static Object getModelValue(Community$EventFlow flow) {
    return flow.model_;
  }
  public static void setEventTime(Community$EventFlow flow, long eventTime_) {
    flow.eventTime_ = eventTime_;
  }
  public static void setModel(Community$EventFlow flow, Object model_) {
    flow.model_ = model_;
  }
  public static Object getEventTimeStrValue(Community$EventFlow flow) {
    return flow.eventTimeStr_;
  }
  public static void setEventTimeStr(Community$EventFlow flow, Object eventTimeStr_) {
    flow.eventTimeStr_ = eventTimeStr_;
  }
  public static Object getDescriptionValue(Community$EventFlow flow) {
    return flow.description_;
  }
  public static void setDescription(Community$EventFlow flow, Object description_) {
    flow.description_ = description_;
  }

  public static final Descriptor
  getDescriptor() {
    return Community.getEventFlowDescriptor();
  }

  @Override
  protected final FieldAccessorTable internalGetFieldAccessorTable() {
    // The reflective accessor table is keyed by this class and its builder class and is
    // initialized on first use.
    return Community.getEventFlowFieldAccessorTable().ensureFieldAccessorsInitialized(Community$EventFlow.class, EventFlowBuilder.class);
  }

  /**
   * Every static parseFrom and parseDelimitedFrom below delegates to this field. So does
   * getParserForType.
   */
  public static Parser<Community$EventFlow> PARSER =
      new EventFlowParserFactory();

  @Override
  public final Parser<Community$EventFlow> getParserForType() {
    return PARSER;
  }

  /**
   * Bit k-1 marks field number k as present: 0x01 is eventId, 0x02 eventType, 0x04 gameInfo, 0x08
   * operation, 0x10 eventTime, 0x20 model, 0x40 eventTimeStr and 0x80 description.
   */
  private int bitField0_;
  public static final int EVENT_ID_FIELD_NUMBER = 1;
  private long eventId_;
  public final boolean hasEventId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public final long getEventId() {
    // Returns 0 when the field is absent. Use hasEventId to tell an absent value from an explicit
    // 0.
    return eventId_;
  }

  public static final int EVENT_TYPE_FIELD_NUMBER = 2;
  private Community$EventType eventType_;
  public final boolean hasEventType() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public final Community$EventType getEventType() {
    // When no valid value was parsed, this returns the initFields default SIGN, not null.
    return eventType_;
  }

  public static final int GAME_INFO_FIELD_NUMBER = 3;
  private Community$GameInfo gameInfo_;
  public final boolean hasGameInfo() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public final Community$GameInfo getGameInfo() {
    return gameInfo_;
  }
  public final GameInfoOrBuilder getGameInfoOrBuilder() {
    // A built message is its own read-only view, so the stored message is returned directly.
    return gameInfo_;
  }

  public static final int OPERATION_FIELD_NUMBER = 4;
  private Object operation_;
  public final boolean hasOperation() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * The field holds either a String or a ByteString. The decoded String is stored back only when
   * isValidUtf8 holds; otherwise every call decodes again. The model, eventTimeStr and description getters
   * follow the same pattern.
   */
  public final String getOperation() {
    Object ref = operation_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        operation_ = s;
      }
      return s;
    }
  }
  public final ByteString
  getOperationBytes() {
    // This is the reverse of getOperation. A String is encoded once, and the ByteString replaces
    // it in the field, so the field's runtime type depends on which getter ran last.
    Object ref = operation_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      operation_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int EVENT_TIME_FIELD_NUMBER = 5;
  private long eventTime_;
  public final boolean hasEventTime() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  /**
   * <pre>
   ** 事件时间 
   * </pre>
   */
  public final long getEventTime() {
    // Like the other numeric fields, this reads 0 when hasEventTime is false.
    return eventTime_;
  }

  public static final int MODEL_FIELD_NUMBER = 6;
  private Object model_;
  public final boolean hasModel() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  /**
   * <pre>
   ** 型号 
   * </pre>
   */
  public final String getModel() {
    Object ref = model_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        model_ = s;
      }
      return s;
    }
  }
  /**
   * <pre>
   ** 型号 
   * </pre>
   */
  public final ByteString
  getModelBytes() {
    Object ref = model_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      model_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int EVENT_TIME_STR_FIELD_NUMBER = 7;
  private Object eventTimeStr_;
  public final boolean hasEventTimeStr() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public final String getEventTimeStr() {
    Object ref = eventTimeStr_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        eventTimeStr_ = s;
      }
      return s;
    }
  }
  public final ByteString
  getEventTimeStrBytes() {
    Object ref = eventTimeStr_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      eventTimeStr_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 8;
  private Object description_;
  public final boolean hasDescription() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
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
  public final ByteString
  getDescriptionBytes() {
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

  /**
   * Called by the parsing constructor and by the static block. It resets values but not
   * bitField0_, so presence bits are unaffected.
   */
  private void initFields() {
    eventId_ = 0L;
    eventType_ = Community$EventType.SIGN;
    gameInfo_ = Community$GameInfo.getDefaultInstance();
    operation_ = "";
    eventTime_ = 0L;
    model_ = "";
    eventTimeStr_ = "";
    description_ = "";
  }
  /**
   * Caches the isInitialized result: -1 means not yet checked, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // eventId, eventType, eventTime, model and eventTimeStr must be present. operation and
    // description may be missing. gameInfo is optional, but when present it must itself be
    // initialized.
    if (!hasEventId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasEventType()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasEventTime()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasModel()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasEventTimeStr()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (hasGameInfo()) {
      if (!getGameInfo().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output)
      throws IOException {
    // Sizes are computed and memoized first. This includes the nested gameInfo size, which
    // writeMessage writes as that field's length prefix.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Fields are written in ascending field-number order, each only when its presence bit is
      // set.
      output.writeInt64(1, eventId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeEnum(2, eventType_.getNumber());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, gameInfo_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getOperationBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeInt64(5, eventTime_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBytes(6, getModelBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeBytes(7, getEventTimeStrBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeBytes(8, getDescriptionBytes());
    }
    // Unknown fields go last, including unrecognized eventType numbers kept during parsing.
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 means not yet computed. The first call to getSerializedSize stores the total, and later
   * calls return it unchanged.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // This adds the tag size plus the varint length of the value. For example, eventId 300 costs
      // 1 tag byte plus 2 value bytes, 3 in total, and any negative value takes 10 value bytes.
      size += CodedOutputStream
        .computeInt64Size(1, eventId_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeEnumSize(2, eventType_.getNumber());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeMessageSize(3, gameInfo_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      // Going through the bytes getter encodes a String field once and caches the result, so
      // writeTo reuses the same ByteString.
      size += CodedOutputStream
        .computeBytesSize(4, getOperationBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
        .computeInt64Size(5, eventTime_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream
        .computeBytesSize(6, getModelBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += CodedOutputStream
        .computeBytesSize(7, getEventTimeStrBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += CodedOutputStream
        .computeBytesSize(8, getDescriptionBytes());
    }
    // Unknown fields count toward the total, so the memoized size matches exactly what writeTo
    // emits.
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    // Java serialization goes through the replacement object supplied by GeneratedMessage.
    return super.writeReplace();
  }

  public static Community$EventFlow parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Community$EventFlow parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Community$EventFlow parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Community$EventFlow parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Community$EventFlow parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static Community$EventFlow parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Community$EventFlow parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    // Reads a varint length prefix first, then exactly that many bytes, so several messages can
    // share one stream.
    return PARSER.parseDelimitedFrom(input);
  }
  public static Community$EventFlow parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static Community$EventFlow parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static Community$EventFlow parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static EventFlowBuilder newBuilder() { return EventFlowBuilder.newBuilder(); }
  public static EventFlowBuilder newBuilder(Community$EventFlow prototype) {
    // Copies a prototype by merging it into a fresh builder. Only fields present in the prototype
    // are carried over.
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public final EventFlowBuilder newBuilderForType() { return newBuilder(); }

  @Override
  protected final EventFlowBuilder newBuilderForType(BuilderParent parent) {
    // The parent is passed along so the new builder can be nested inside another builder.
    return new EventFlowBuilder(parent, (byte) 0);
  }

  @Override
  public final EventFlowBuilder toBuilder() { return newBuilder(this); }

  static {
    // The default instance has no presence bits set, so every has-method returns false on it. Its
    // getters return the initFields values.
    defaultInstance = new Community$EventFlow(true);
    defaultInstance.initFields();
  }
}
