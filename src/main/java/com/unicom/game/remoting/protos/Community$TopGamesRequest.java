/*
 * Holds a protobuf request message that declares no fields, so everything it carries is whatever
 * unknown fields arrive on the wire. Bytes enter through the static parseFrom and
 * parseDelimitedFrom methods, which hand off to PARSER; PARSER reaches the private stream
 * constructor, which keeps every tag in an unknown field set. Serialization writes that set back
 * out unchanged, and the size is computed once and then cached. Builders come from
 * TopGamesRequestBuilder, and reflection goes through the descriptor and accessor table that
 * Community holds.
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

import unnamed.TopGamesRequestBuilder;
import unnamed.TopGamesRequestOrBuilder;
import unnamed.TopGamesRequestParser;

public final class Community$TopGamesRequest extends GeneratedMessage
    implements TopGamesRequestOrBuilder {
  /**
   * Takes the unknown fields collected by the builder; the base class takes the rest of the
   * builder state.
   */
  private Community$TopGamesRequest(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Public entry point for the builder, which sits in another class and cannot call the private
   * constructor; the byte argument only keeps the signature distinct.
   */
  public Community$TopGamesRequest(GeneratedMessage.Builder<?> builder, byte unused) {
    this(builder);
  }
  private Community$TopGamesRequest(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final Community$TopGamesRequest defaultInstance;
  public static Community$TopGamesRequest getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Community$TopGamesRequest getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until input ends (tag 0) or parseUnknownField returns false, as it does on an
   * end-group tag. No field numbers are declared here, so every tag, field 1 included, is kept as
   * unknown.
   */
  private Community$TopGamesRequest(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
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
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches this partly read message to the error, so callers can see what was read before
      // the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on failure as well as success, so the message handed out with an exception still has
      // a non-null unknown field set.
      this.unknownFields = unknownFieldsBuilder.build();
      makeExtensionsImmutable();
    }
  }
  public Community$TopGamesRequest(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry,
      byte unused)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  public static Parser<Community$TopGamesRequest> PARSER =
      new TopGamesRequestParser();

  @Override
  public Parser<Community$TopGamesRequest> getParserForType() {
    return PARSER;
  }


  private void initFields() {
  }
  /**
   * Caches the isInitialized answer: -1 means not yet computed, 1 means true and 0 means false.
   * With no required fields the answer is always true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    getSerializedSize();
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 means the size has not been computed yet. The first call stores the size and later calls
   * return it. For example, a request parsed from empty bytes has no unknown fields, so its size
   * is 0.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  /**
   * Each overload delegates to PARSER. The ExtensionRegistryLite variants pass the registry down,
   * and parseDelimitedFrom first reads a varint length prefix.
   */
  public static Community$TopGamesRequest parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Community$TopGamesRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Community$TopGamesRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Community$TopGamesRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Community$TopGamesRequest parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static Community$TopGamesRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Community$TopGamesRequest parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Community$TopGamesRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static Community$TopGamesRequest parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static Community$TopGamesRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static TopGamesRequestBuilder newBuilder() { return TopGamesRequestBuilder.newInstance(); }
  @Override
  public TopGamesRequestBuilder newBuilderForType() { return newBuilder(); }
  /**
   * Starts a fresh builder and copies the prototype into it through mergeRequest; toBuilder uses
   * this with the current message.
   */
  public static TopGamesRequestBuilder newBuilder(Community$TopGamesRequest prototype) {
    return newBuilder().mergeRequest(prototype);
  }
  @Override
  public TopGamesRequestBuilder toBuilder() { return newBuilder(this); }

  @Override
  protected TopGamesRequestBuilder newBuilderForType(
      BuilderParent parent) {
    return new TopGamesRequestBuilder(parent, (byte) 0);
  }

  static {
    defaultInstance = new Community$TopGamesRequest(true);
  }


  public static final Descriptor getDescriptor() {
    return Community.getTopGamesRequestDescriptor();
  }

  public static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
  }

  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return Community.getTopGamesRequestFieldAccessorTable() .ensureFieldAccessorsInitialized(
        Community$TopGamesRequest.class, TopGamesRequestBuilder.class);
  }

}
