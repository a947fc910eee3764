/*
 * Protocol-buffer message carrying a banner URL (field 1) and a 64-bit info id (field 2).
 * Instances come from the stream-parsing constructor, reached through the shared parser, or from a
 * builder, which fills private fields through the static accessors. The presence mask bitField0_
 * records which fields were set, and hasBannerUrl, hasInfoId, isInitialized, writeTo and
 * getSerializedSize all read it. The URL is held as either a String or a ByteString and is
 * converted lazily in whichever direction a getter needs.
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

import unnamed.InfoBannerBuilder;
import unnamed.InfoBannerOrBuilder;
import unnamed.InfoBannerParser;

public final class Infomation$InfoBanner extends GeneratedMessage
    implements InfoBannerOrBuilder {
  /**
   * Reads one tag at a time until tag 0 (end of input) or until parseUnknownField returns false. A
   * tag is the field number shifted left 3, ORed with the wire type: 10 = 1<<3|2 (field 1,
   * length-delimited) and 16 = 2<<3|0 (field 2, varint).
   */
  private Infomation$InfoBanner(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Defaults are set first, so a field missing from the input reads as "" or 0 while its
    // presence bit stays clear.
    initFields();
    final UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unrecognized tags are copied into unknownFields, so writeTo and getSerializedSize
            // carry them through unchanged.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            bitField0_ |= 0x00000001;
            // Raw bytes are stored undecoded; UTF-8 decoding is deferred until getBannerUrl is
            // called.
            bannerUrl_ = input.readBytes();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            infoId_ = input.readInt64();
            break;
          }
        }
      }
    } catch (final InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception so callers can see what was read
      // before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (final IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // The finally block runs before either exception propagates, so even a partial message gets
      // its unknown fields set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  // Entry point for the parser; the extra byte only tells this overload apart.
  public Infomation$InfoBanner(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry,
      final byte marker) throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }
  private Infomation$InfoBanner(final GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  // Entry point for the builder; the extra byte only tells this overload apart.
  public Infomation$InfoBanner(final GeneratedMessage.Builder builder, final byte marker) {
    this(builder);
  }
  /**
   * Used only for the default instance; it skips both parsing and the builder and starts with an
   * empty unknown-field set.
   */
  private Infomation$InfoBanner(final boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  // Field accessors used by the builder.
  public static Object getBannerUrlRef(final Infomation$InfoBanner banner) {
    return banner.bannerUrl_;
  }
  /**
   * Replaces the whole mask rather than ORing into it: bit 0x1 marks bannerUrl as set and bit 0x2
   * marks infoId.
   */
  public static void setBitField0(final Infomation$InfoBanner banner, final int bitField0) {
    banner.bitField0_ = bitField0;
  }
  public static void setInfoId(final Infomation$InfoBanner banner, final long infoId) {
    banner.infoId_ = infoId;
  }
  public static void setBannerUrlRef(final Infomation$InfoBanner banner, final Object bannerUrl) {
    banner.bannerUrl_ = bannerUrl;
  }
  public static boolean isAlwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  private static final Infomation$InfoBanner defaultInstance;
  public static Infomation$InfoBanner getDefaultInstance() {
    return defaultInstance;
  }

  public Infomation$InfoBanner getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  public static final Descriptor getDescriptor() {
    return Infomation.getInfoBannerDescriptor();
  }

  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return Infomation.getInfoBannerAccessorTable()
            .ensureFieldAccessorsInitialized(Infomation$InfoBanner.class, InfoBannerBuilder.class);
  }

  /**
   * All parseFrom and parseDelimitedFrom overloads and getParserForType go through this one parser
   * instance.
   */
  public static Parser<Infomation$InfoBanner> PARSER =
      new InfoBannerParser();

  static {
    // initFields gives the default instance "" and 0 while leaving bitField0_ at zero, so both has
    // methods return false on it.
    defaultInstance = new Infomation$InfoBanner(true);
    defaultInstance.initFields();
  }

  @Override
  public Parser<Infomation$InfoBanner> getParserForType() {
    return PARSER;
  }

  private int bitField0_;
  public static final int BANNER_URL_FIELD_NUMBER = 1;
  private Object bannerUrl_;
  public boolean hasBannerUrl() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * A cached String is returned directly. A ByteString is decoded, and the String replaces it only
   * when the bytes are valid UTF-8, so invalid bytes stay raw and getBannerUrlBytes still returns
   * them unchanged.
   */
  public String getBannerUrl() {
    final Object ref = bannerUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString bs = 
          (ByteString) ref;
      final String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        bannerUrl_ = s;
      }
      return s;
    }
  }
  /**
   * The reverse cache: a String is encoded once and the ByteString is stored, so later size and
   * write calls reuse it instead of encoding again.
   */
  public ByteString getBannerUrlBytes() {
    final Object ref = bannerUrl_;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      bannerUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int INFO_ID_FIELD_NUMBER = 2;
  private long infoId_;
  public boolean hasInfoId() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public long getInfoId() {
    return infoId_;
  }

  private void initFields() {
    bannerUrl_ = "";
    infoId_ = 0L;
  }
  /**
   * -1 means not yet computed, 0 means missing a required field, 1 means complete.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    final byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
  
    // Both fields are required; a message with only the URL set returns false and caches 0.
    if (!hasBannerUrl()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasInfoId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(final CodedOutputStream output)
                      throws IOException {
    // Computes and caches the size before writing.
    getSerializedSize();
    // Fields are written by presence bit, not by value, so infoId 0 with bit 0x2 set is still
    // written.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getBannerUrlBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt64(2, infoId_);
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Caching is sound because no method shown here changes fields after construction, apart from
    // the URL's form, which does not change its encoded bytes.
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Tag byte plus length prefix plus payload: "abc" costs 1 + 1 + 3 = 5 bytes.
      size += CodedOutputStream.computeBytesSize(1, getBannerUrlBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      // Tag byte plus varint: infoId 300 needs two varint bytes, so 1 + 2 = 3; any negative value
      // takes a 10-byte varint.
      size += CodedOutputStream.computeInt64Size(2, infoId_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static Infomation$InfoBanner parseFrom(
      final ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Infomation$InfoBanner parseFrom(
      final ByteString data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Infomation$InfoBanner parseFrom(final byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Infomation$InfoBanner parseFrom(
      final byte[] data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Infomation$InfoBanner parseFrom(final InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static Infomation$InfoBanner parseFrom(
      final InputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then exactly that many bytes, so several messages can
   * share one stream.
   */
  public static Infomation$InfoBanner parseDelimitedFrom(final InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Infomation$InfoBanner parseDelimitedFrom(
      final InputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static Infomation$InfoBanner parseFrom(final CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static Infomation$InfoBanner parseFrom(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static InfoBannerBuilder newBuilder() { return InfoBannerBuilder.create(); }
  public InfoBannerBuilder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from an empty builder and merges the prototype's set fields into it.
   */
  public static InfoBannerBuilder newBuilder(final Infomation$InfoBanner prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public InfoBannerBuilder toBuilder() { return newBuilder(this); }

  @Override
  protected InfoBannerBuilder newBuilderForType(
      final BuilderParent parent) {
    // Builder tied to a parent. The byte argument only selects the constructor overload.
    final InfoBannerBuilder builder = new InfoBannerBuilder(parent, (byte) 0);
    return builder;
  }

}
