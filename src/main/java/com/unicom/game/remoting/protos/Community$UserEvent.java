/*
 * Holds an immutable message that pairs a user record (field 1) with an event flow (field 2), and
 * converts it to and from the protocol buffer wire format. The static parse methods all delegate
 * to PARSER, and the builder side fills a new instance through the builder constructor and the
 * static setters. Presence of each field is tracked in bitField0_, which drives the has-checks,
 * sizing and writing. The results of the required-field check and the size computation are each
 * computed once and cached.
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
import unnamed.UserEventBuilder;
import unnamed.UserEventOrBuilder;
import unnamed.UserEventParser;
import unnamed.UserInfoBuilder;
import unnamed.UserInfoOrBuilder;

public final class Community$UserEvent extends GeneratedMessage implements UserEventOrBuilder {
   public static final int EVENT_FLOW_FIELD_NUMBER = 2;
   public static final int USER_INFO_FIELD_NUMBER = 1;
   private static final long serialVersionUID = 0L;
   /**
    * Shared parser behind every static parse method and getParserForType.
    */
   public static Parser<Community$UserEvent> PARSER = new UserEventParser();
   /**
    * Built with the no-init constructor, so its submessages stay null until the static block below
    * calls initFields; this declaration must stay above that block so the instance exists when the
    * block runs.
    */
   private static final Community$UserEvent defaultInstance = new Community$UserEvent(true);
   /**
    * -1 means not yet checked, 0 means false and 1 means true; only isInitialized writes it.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 means not yet computed; getSerializedSize fills it on first call and returns the stored
    * value afterwards.
    */
   private int memoizedSerializedSize = -1;
   private final UnknownFieldSet unknownFields;
   private Community$UserInfo userInfo_;
   /**
    * Presence mask: value 1 marks userInfo_ as set and value 2 marks eventFlow_; an unset field
    * still holds its default instance, not null.
    */
   private int bitField0_;
   private Community$EventFlow eventFlow_;

   static {
      defaultInstance.initFields();
   }

   private Community$UserEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         // Start from the default submessages, so a field missing from the input reads as an empty
         // default rather than null.
         this.initFields();
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               // A tag is the field number shifted left by 3 plus the wire type: 10 is field 1 and
               // 18 is field 2, both length-delimited (type 2), and 0 means the input has ended.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10: {
                  UserInfoBuilder subBuilder = null;
                  // If field 1 appears more than once, the later copy is merged into the earlier
                  // one instead of replacing it, so subfields set in either copy survive.
                  if((this.bitField0_ & 1) == 1) {
                     subBuilder = this.userInfo_.toBuilder();
                  }

                  this.userInfo_ = input.readMessage(Community$UserInfo.PARSER, extensionRegistry);
                  if(subBuilder != null) {
                     subBuilder.mergeFrom(this.userInfo_);
                     this.userInfo_ = subBuilder.buildPartial();
                  }

                  this.bitField0_ |= 1;
                  break;
               }
               case 18: {
                  EventFlowBuilder subBuilder = null;
                  if((this.bitField0_ & 2) == 2) {
                     subBuilder = this.eventFlow_.toBuilder();
                  }

                  this.eventFlow_ = input.readMessage(Community$EventFlow.PARSER, extensionRegistry);
                  if(subBuilder != null) {
                     subBuilder.mergeFrom(this.eventFlow_);
                     this.eventFlow_ = subBuilder.buildPartial();
                  }

                  this.bitField0_ |= 2;
                  break;
               }
               default:
                  // Any other tag is kept in unknownFields so it is written back out unchanged; a
                  // false result, as for an end-group tag, stops the loop.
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
            // Runs on success and failure alike, so the final field unknownFields is assigned even
            // when an exception escapes.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      } catch (Throwable thrown) {
         // Passes checked exceptions out without declaring them, through rethrow.
         throw rethrow(thrown);
      }
   }

   /**
    * Public wrapper over the private parsing constructor; the byte argument only gives it a
    * separate signature and is ignored.
    */
   public Community$UserEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused) {
      this(input, extensionRegistry);
   }

   private Community$UserEvent(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
   }

   public Community$UserEvent(GeneratedMessage.Builder builder, byte unused) {
      this(builder);
   }

   /**
    * Leaves both submessages null; used only for defaultInstance, whose fields the static block
    * fills.
    */
   private Community$UserEvent(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   // Field setters used by the builder.
   public static void setBitField0(Community$UserEvent event, int bitField0_) {
      event.bitField0_ = bitField0_;
   }

   public static void setEventFlow(Community$UserEvent event, Community$EventFlow eventFlow_) {
      event.eventFlow_ = eventFlow_;
   }

   public static void setUserInfo(Community$UserEvent event, Community$UserInfo userInfo_) {
      event.userInfo_ = userInfo_;
   }

   public static boolean isAlwaysUseFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   public static Community$UserEvent getDefaultInstance() {
      return defaultInstance;
   }

   public static final Descriptor getDescriptor() {
      return Community.getUserEventDescriptor();
   }

   private void initFields() {
      this.userInfo_ = Community$UserInfo.getDefaultInstance();
      this.eventFlow_ = Community$EventFlow.getDefaultInstance();
   }

   public static UserEventBuilder newBuilder() {
      return UserEventBuilder.create();
   }

   /**
    * Copies every set field of the prototype into a fresh builder; toBuilder relies on this.
    */
   public static UserEventBuilder newBuilder(Community$UserEvent prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public static Community$UserEvent parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(inputStream);
   }

   public static Community$UserEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(inputStream, extensionRegistry);
   }

   public static Community$UserEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static Community$UserEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static Community$UserEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static Community$UserEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static Community$UserEvent parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(inputStream);
   }

   public static Community$UserEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(inputStream, extensionRegistry);
   }

   public static Community$UserEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static Community$UserEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   @Override
   public final Community$UserEvent getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final Community$EventFlow getEventFlow() {
      return this.eventFlow_;
   }

   /**
    * Returns the stored message itself, which serves as its own read-only view.
    */
   public final EventFlowOrBuilder getEventFlowOrBuilder() {
      return this.eventFlow_;
   }

   @Override
   public final Parser<Community$UserEvent> getParserForType() {
      return PARSER;
   }

   @Override
   public final int getSerializedSize() {
      // Example: if userInfo_ serializes to 6 bytes and eventFlow_ is unset, field 1 costs 1 tag
      // byte, 1 length byte and 6 content bytes, so the size is 8 plus the bytes of any unknown
      // fields.
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if((this.bitField0_ & 1) == 1) {
            size = CodedOutputStream.computeMessageSize(1, this.userInfo_) + 0;
         }

         if((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, this.eventFlow_);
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

   public final Community$UserInfo getUserInfo() {
      return this.userInfo_;
   }

   public final UserInfoOrBuilder getUserInfoOrBuilder() {
      return this.userInfo_;
   }

   public final boolean hasEventFlow() {
      return (this.bitField0_ & 2) == 2;
   }

   public final boolean hasUserInfo() {
      return (this.bitField0_ & 1) == 1;
   }

   @Override
   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return Community.getUserEventFieldAccessorTable().ensureFieldAccessorsInitialized(Community$UserEvent.class, UserEventBuilder.class);
   }

   @Override
   public final boolean isInitialized() {
      // Both fields are required and each submessage must itself pass its own check; the first
      // failing test stores 0 and returns false, otherwise 1 is stored.
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else if(!this.hasUserInfo()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if(!this.hasEventFlow()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if(!this.getUserInfo().isInitialized()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if(!this.getEventFlow().isInitialized()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final UserEventBuilder newBuilderForType() {
      return newBuilder();
   }

   @Override
   protected final UserEventBuilder newBuilderForType(BuilderParent parent) {
      return new UserEventBuilder(parent, (byte) 0);
   }

   @Override
   public final UserEventBuilder toBuilder() {
      return newBuilder(this);
   }

   @Override
   protected final Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      // Computes and caches the size before writing; the returned value is not used here.
      this.getSerializedSize();
      // Fields are written in field-number order and only when their presence bit is set, followed
      // by the retained unknown fields.
      if((this.bitField0_ & 1) == 1) {
         output.writeMessage(1, this.userInfo_);
      }

      if((this.bitField0_ & 2) == 2) {
         output.writeMessage(2, this.eventFlow_);
      }

      this.getUnknownFields().writeTo(output);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because of type erasure the cast is unchecked, so any Throwable, checked or not, is thrown
      // as it is; the RuntimeException return type lets callers write throw rethrow(...) to
      // satisfy flow analysis.
      throw (T) thrown;
   }
}
