/*
 * Holds an immutable user record with three required fields, a 64-bit id (field 1), a nickname
 * (field 2) and a profile picture URL (field 3), and converts it to and from the protocol buffer
 * wire format. The static parse methods delegate to PARSER, and the builder side fills an instance
 * through the builder constructor and the static raw accessors. bitField0_ marks which fields are
 * set and steers the has-checks, sizing and writing. Each text field holds either a String or a
 * ByteString and switches form lazily when it is read in the other form, while the size and the
 * initialization result are cached after first use.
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

import unnamed.UserInfoBuilder;
import unnamed.UserInfoOrBuilder;
import unnamed.UserInfoParser;

public final class Community$UserInfo extends GeneratedMessage implements UserInfoOrBuilder {
   public static final int NICK_NAME_FIELD_NUMBER = 2;
   public static final int PROFILE_PICTURE_URL_FIELD_NUMBER = 3;
   public static final int USER_ID_FIELD_NUMBER = 1;
   private static final long serialVersionUID = 0L;
   /**
    * Shared parser behind every static parse method and getParserForType.
    */
   public static Parser<Community$UserInfo> PARSER = new UserInfoParser();
   /**
    * Fields stay unset until the static block below runs initFields, so this line must stay above
    * that block.
    */
   private static final Community$UserInfo defaultInstance = new Community$UserInfo(true);
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;
   private final UnknownFieldSet unknownFields;
   /**
    * Presence mask: value 1 marks userId_, 2 marks nickName_ and 4 marks profilePictureUrl_.
    */
   private int bitField0_;
   private long userId_;
   /**
    * Holds either a String or a ByteString; getNickName and getNickNameBytes may each replace it
    * with the form they return.
    */
   private Object nickName_;
   private Object profilePictureUrl_;

   static {
      defaultInstance.initFields();
   }

   private Community$UserInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         // Defaults of zero and empty text apply to any field missing from the input.
         this.initFields();
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               // Tag 8 is field 1 as a varint (1 shifted left by 3, type 0); 18 and 26 are fields
               // 2 and 3 as length-delimited bytes (type 2); 0 means the input has ended.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  // A repeated scalar field overwrites the earlier value, so the last one read
                  // wins.
                  this.bitField0_ |= 1;
                  this.userId_ = input.readInt64();
                  break;
               case 18:
                  this.bitField0_ |= 2;
                  // Kept as raw bytes; decoding to a String waits until getNickName is called.
                  this.nickName_ = input.readBytes();
                  break;
               case 26:
                  this.bitField0_ |= 4;
                  this.profilePictureUrl_ = input.readBytes();
                  break;
               default:
                  // Any other tag is kept in unknownFields for re-serialization; a false result,
                  // as for an end-group tag, ends the loop.
                  if(!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far, so a caller can inspect the partial message.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
         } finally {
            // Runs on both success and failure, so unknownFields is always assigned.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      } catch (Throwable thrown) {
         // Passes checked exceptions out undeclared, through rethrow.
         throw rethrow(thrown);
      }
   }

   /**
    * Public wrapper over the private parsing constructor; the byte argument is ignored.
    */
   public Community$UserInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused) {
      this(input, extensionRegistry);
   }

   private Community$UserInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   public Community$UserInfo(GeneratedMessage.Builder builder, byte unused) {
      this(builder);
   }

   /**
    * Leaves every field unset; used only for defaultInstance.
    */
   private Community$UserInfo(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   // Raw field accessors used by the builder.
   public static Object getNickNameField(Community$UserInfo info) {
      return info.nickName_;
   }

   public static void setBitField0(Community$UserInfo info, int bitField0_) {
      info.bitField0_ = bitField0_;
   }

   /**
    * Sets only the value; the builder must also call setBitField0 with bit 1 for hasUserId, sizing
    * and writeTo to notice the field.
    */
   public static void setUserId(Community$UserInfo info, long userId_) {
      info.userId_ = userId_;
   }

   public static void setNickNameField(Community$UserInfo info, Object nickName_) {
      info.nickName_ = nickName_;
   }

   public static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   public static Object getProfilePictureUrlField(Community$UserInfo info) {
      return info.profilePictureUrl_;
   }

   public static void setProfilePictureUrlField(Community$UserInfo info, Object profilePictureUrl_) {
      info.profilePictureUrl_ = profilePictureUrl_;
   }

   public static Community$UserInfo getDefaultInstance() {
      return defaultInstance;
   }

   public static final Descriptor getDescriptor() {
      return Community.getUserInfoDescriptor();
   }

   private void initFields() {
      this.userId_ = 0L;
      this.nickName_ = "";
      this.profilePictureUrl_ = "";
   }

   public static UserInfoBuilder newBuilder() {
      return UserInfoBuilder.create();
   }

   public static UserInfoBuilder newBuilder(Community$UserInfo prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public static Community$UserInfo parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(inputStream);
   }

   public static Community$UserInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(inputStream, extensionRegistry);
   }

   public static Community$UserInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static Community$UserInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static Community$UserInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static Community$UserInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static Community$UserInfo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(inputStream);
   }

   public static Community$UserInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(inputStream, extensionRegistry);
   }

   public static Community$UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static Community$UserInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   @Override
   public final Community$UserInfo getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final String getNickName() {
      Object ref = this.nickName_;
      // A cached String is returned at once; otherwise the bytes are decoded as UTF-8.
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         // The decoded String is cached only when the bytes are valid UTF-8, so invalid input
         // keeps its original bytes and is decoded again on every call.
         if(bs.isValidUtf8()) {
            this.nickName_ = s;
         }

         return s;
      }
   }

   public final ByteString getNickNameBytes() {
      Object ref = this.nickName_;
      if(ref instanceof String) {
         // Encodes once and caches the ByteString, so later sizing and writing reuse the same
         // bytes.
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.nickName_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public final Parser<Community$UserInfo> getParserForType() {
      return PARSER;
   }

   public final String getProfilePictureUrl() {
      // Same lazy decoding as getNickName: the String is cached only for valid UTF-8.
      Object ref = this.profilePictureUrl_;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if(bs.isValidUtf8()) {
            this.profilePictureUrl_ = s;
         }

         return s;
      }
   }

   public final ByteString getProfilePictureUrlBytes() {
      // Same caching as getNickNameBytes.
      Object ref = this.profilePictureUrl_;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.profilePictureUrl_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public final int getSerializedSize() {
      // Example: userId_ 5 with nickName_ "ab" and no URL costs 1 tag byte plus 1 varint byte for
      // field 1, and 1 tag, 1 length and 2 content bytes for field 2, so the size is 6 plus
      // unknown fields; a negative id takes a 10-byte varint, so field 1 alone costs 11.
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if((this.bitField0_ & 1) == 1) {
            size = CodedOutputStream.computeInt64Size(1, this.userId_) + 0;
         }

         if((this.bitField0_ & 2) == 2) {
            // Uses the byte form, which also caches it for the later writeTo.
            size += CodedOutputStream.computeBytesSize(2, this.getNickNameBytes());
         }

         if((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, this.getProfilePictureUrlBytes());
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   public final long getUserId() {
      return this.userId_;
   }

   public final boolean hasNickName() {
      return (this.bitField0_ & 2) == 2;
   }

   public final boolean hasProfilePictureUrl() {
      return (this.bitField0_ & 4) == 4;
   }

   public final boolean hasUserId() {
      return (this.bitField0_ & 1) == 1;
   }

   @Override
   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return Community.getUserInfoFieldAccessorTable().ensureFieldAccessorsInitialized(Community$UserInfo.class, UserInfoBuilder.class);
   }

   @Override
   public final boolean isInitialized() {
      // All three fields are required, but only their presence bits are checked, so an empty
      // nickname that was set still passes; the first failure stores 0, otherwise 1 is stored.
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else if(!this.hasUserId()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if(!this.hasNickName()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if(!this.hasProfilePictureUrl()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final UserInfoBuilder newBuilderForType() {
      return newBuilder();
   }

   @Override
   protected final UserInfoBuilder newBuilderForType(BuilderParent parent) {
      return new UserInfoBuilder(parent, (byte) 0);
   }

   @Override
   public final UserInfoBuilder toBuilder() {
      return newBuilder(this);
   }

   @Override
   protected final Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      // Computes and caches the size first; the text fields end up cached as bytes for the writes
      // below.
      this.getSerializedSize();
      // Writes set fields in field-number order, then the retained unknown fields.
      if((this.bitField0_ & 1) == 1) {
         output.writeInt64(1, this.userId_);
      }

      if((this.bitField0_ & 2) == 2) {
         output.writeBytes(2, this.getNickNameBytes());
      }

      if((this.bitField0_ & 4) == 4) {
         output.writeBytes(3, this.getProfilePictureUrlBytes());
      }

      this.getUnknownFields().writeTo(output);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Type erasure makes this cast unchecked, so any Throwable is thrown unchanged without a
      // throws clause.
      throw (T) thrown;
   }
}
