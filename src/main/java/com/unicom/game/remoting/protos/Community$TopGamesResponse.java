/*
 * Holds the reply to a top-games request: a BaseResponse, a total count, a list of TopGame entries
 * and any unknown fields. Parsing goes from the static parseFrom methods through PARSER into the
 * private stream constructor, which fills the fields and records presence bits in bitField0_.
 * writeTo and getSerializedSize read those bits to decide what to emit, and both the size and the
 * isInitialized answer are cached once computed. The builder fills the private fields through the
 * static setters at the end, and it must keep bitField0_ in step with them.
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
import unnamed.TopGameOrBuilder;
import unnamed.TopGamesResponseBuilder;
import unnamed.TopGamesResponseOrBuilder;
import unnamed.TopGamesResponseParser;

public final class Community$TopGamesResponse extends GeneratedMessage
    implements TopGamesResponseOrBuilder {
  private Community$TopGamesResponse(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  public Community$TopGamesResponse(GeneratedMessage.Builder<?> builder, byte unused) {
    this(builder);
  }
  private Community$TopGamesResponse(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final Community$TopGamesResponse defaultInstance;
  public static Community$TopGamesResponse getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Community$TopGamesResponse getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * The order of cases in the switch does not matter: each listed tag matches its own case, and
   * only unlisted tags reach default.
   */
  private Community$TopGamesResponse(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    // Records, for this parse only, whether topGame_ has been replaced by a fresh mutable list
    // (bit 0x4). It is separate from bitField0_, which records field presence.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFieldsBuilder =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!parseUnknownField(input, unknownFieldsBuilder,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited BaseResponse. If
          // the field has already been seen, the new copy is merged over the old one, so repeated
          // occurrences combine.
          case 10: {
            BaseResponseBuilder subBuilder = null;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
              subBuilder = baseResponse_.toBuilder();
            }
            baseResponse_ = input.readMessage(Base.BaseResponse.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(baseResponse_);
              baseResponse_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000001;
            break;
          }
          // Tag 16 is field 2 as a varint (2 << 3 | 0); a later occurrence overwrites an earlier
          // one.
          case 16: {
            bitField0_ |= 0x00000002;
            totalNum_ = input.readInt32();
            break;
          }
          // Tag 26 is field 3, length-delimited (3 << 3 | 2). The list starts as the shared empty
          // list from initFields, so the first element swaps in an ArrayList before it is added.
          case 26: {
            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
              topGame_ = new ArrayList<Community$TopGame>();
              mutable_bitField0_ |= 0x00000004;
            }
            topGame_.add(input.readMessage(Community$TopGame.PARSER, extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Wraps the list read-only only if this parse replaced it. Because this runs on failure too,
      // the unfinished message stays consistent.
      if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
        topGame_ = Collections.unmodifiableList(topGame_);
      }
      this.unknownFields = unknownFieldsBuilder.build();
      makeExtensionsImmutable();
    }
  }
  public Community$TopGamesResponse(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry,
      byte unused)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  public static Parser<Community$TopGamesResponse> PARSER =
      new TopGamesResponseParser();

  @Override
  public Parser<Community$TopGamesResponse> getParserForType() {
    return PARSER;
  }

  /**
   * Bit 0x1 marks baseResponse_ as set and bit 0x2 marks totalNum_. The repeated topGame_ has no
   * bit; its size alone decides what gets written.
   */
  private int bitField0_;
  public static final int BASE_RESPONSE_FIELD_NUMBER = 1;
  private Base.BaseResponse baseResponse_;
  public boolean hasBaseResponse() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  /**
   * When hasBaseResponse is false, this returns the default instance set by initFields rather than
   * null.
   */
  public Base.BaseResponse getBaseResponse() {
    return baseResponse_;
  }

  public BaseResponseOrBuilder getBaseResponseOrBuilder() {
    return baseResponse_;
  }

  public static final int TOTAL_NUM_FIELD_NUMBER = 2;
  private int totalNum_;
  public boolean hasTotalNum() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  /**
   * Returns 0 when the field is absent; hasTotalNum tells an explicit 0 apart from a missing
   * value.
   */
  public int getTotalNum() {
    return totalNum_;
  }

  public static final int TOP_GAME_FIELD_NUMBER = 3;
  private List<Community$TopGame> topGame_;
  public List<Community$TopGame> getTopGameList() {
    return topGame_;
  }

  public List<? extends TopGameOrBuilder>
      getTopGameOrBuilderList() {
    return topGame_;
  }

  public int getTopGameCount() {
    return topGame_.size();
  }

  /**
   * The index must be in 0..getTopGameCount()-1, otherwise List.get throws
   * IndexOutOfBoundsException.
   */
  public Community$TopGame getTopGame(int index) {
    return topGame_.get(index);
  }

  public TopGameOrBuilder getTopGameOrBuilder(
      int index) {
    return topGame_.get(index);
  }

  /**
   * Gives every field a non-null default before parsing, so getters work for fields the input
   * never contains.
   */
  private void initFields() {
    baseResponse_ = Base.BaseResponse.getDefaultInstance();
    totalNum_ = 0;
    topGame_ = Collections.emptyList();
  }
  private byte memoizedIsInitialized = -1;
  /**
   * Fails if the base response is missing or not itself initialized, or if any TopGame is not
   * initialized. The result is stored, so later calls skip the walk.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasBaseResponse()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!getBaseResponse().isInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }
    for (int i = 0; i < getTopGameCount(); i++) {
      if (!getTopGame(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Sizes are computed and cached first, because writeMessage prefixes each nested message with
    // its length. Fields then go out in the order 1, 2, 3, followed by the unknown fields.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, baseResponse_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, totalNum_);
    }
    for (int i = 0; i < topGame_.size(); i++) {
      output.writeMessage(3, topGame_.get(i));
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * For example, with only totalNum set to 5, computeInt32Size(2, 5) is one tag byte plus one
   * varint byte, so the cached size is 2. A negative totalNum needs a ten-byte varint, giving 11.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeMessageSize(1, baseResponse_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeInt32Size(2, totalNum_);
    }
    for (int i = 0; i < topGame_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(3, topGame_.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static Community$TopGamesResponse parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Community$TopGamesResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Community$TopGamesResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Community$TopGamesResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Community$TopGamesResponse parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static Community$TopGamesResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Community$TopGamesResponse parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Community$TopGamesResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static Community$TopGamesResponse parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static Community$TopGamesResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static TopGamesResponseBuilder newBuilder() { return TopGamesResponseBuilder.create(); }
  @Override
  public TopGamesResponseBuilder newBuilderForType() { return newBuilder(); }
  /**
   * Merges the prototype into an empty builder, copying the fields that are set and appending its
   * TopGame entries.
   */
  public static TopGamesResponseBuilder newBuilder(Community$TopGamesResponse prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  @Override
  public TopGamesResponseBuilder toBuilder() { return newBuilder(this); }

  @Override
  protected TopGamesResponseBuilder newBuilderForType(
      BuilderParent parent) {
    return new TopGamesResponseBuilder(parent, (byte) 0);
  }

  static {
    // The boolean constructor skips initFields, so the default instance gets its field defaults
    // here.
    defaultInstance = new Community$TopGamesResponse(true);
    defaultInstance.initFields();
  }


  public static final Descriptor getDescriptor() {
    return Community.getTopGamesResponseDescriptor();
  }

  public static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
  }

  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return Community.getTopGamesResponseFieldAccessorTable() .ensureFieldAccessorsInitialized(
        Community$TopGamesResponse.class, TopGamesResponseBuilder.class);
  }

  // Field access for TopGamesResponseBuilder, which is a separate class.
  public static void setBaseResponseField(Community$TopGamesResponse response, Base.BaseResponse baseResponse) {
      // Writes the field directly without resetting the cached size or isInitialized answer, so
      // these calls belong before the message is first serialized or checked.
      response.baseResponse_ = baseResponse;
  }

  public static void setTopGameField(Community$TopGamesResponse response, List topGame) {
      // Stores the list as given; getTopGameList and getTopGameField return this same object.
      response.topGame_ = topGame;
  }

  public static void setBitField0(Community$TopGamesResponse response, int bitField0) {
      // Must match the fields actually set (0x1 for baseResponse_, 0x2 for totalNum_), or the has
      // methods and writeTo will disagree with the stored values.
      response.bitField0_ = bitField0;
  }

  public static List getTopGameField(Community$TopGamesResponse response) {
      return response.topGame_;
  }

  public static void setTotalNumField(Community$TopGamesResponse response, int totalNum) {
      // Sets only the value; bit 0x2 must also be set through setBitField0 for the field to count
      // as present and be written.
      response.totalNum_ = totalNum;
  }

}
