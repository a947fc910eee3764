/*
 * Collects the two message fields of a Community$UserEvent, a user info and an event flow, and
 * produces the message through build, buildPartial or clone, which all run buildInternal. Input
 * comes from mergeFrom, with another message or a wire stream. The int bits field marks which of
 * the two fields has been set. Each field lives either in its plain field or, when its
 * SingleFieldBuilder exists, in that builder, and every reader checks the builder for null first.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Community;
import com.unicom.game.remoting.protos.Community$EventFlow;
import com.unicom.game.remoting.protos.Community$UserEvent;
import com.unicom.game.remoting.protos.Community$UserInfo;

public final class UserEventBuilder extends GeneratedMessage.Builder implements UserEventOrBuilder {
   /**
    * Bit 1 marks userInfo as set and bit 2 marks eventFlow; buildInternal copies both bits into
    * the message.
    */
   private int bits;
   /**
    * A non-null field builder holds the current value, and the matching plain field below is then
    * null.
    */
   private SingleFieldBuilder<Community$UserInfo, UserInfoBuilder, UserInfoOrBuilder> userInfoBuilder;
   private SingleFieldBuilder<Community$EventFlow, EventFlowBuilder, EventFlowOrBuilder> eventFlowBuilder;
   private Community$UserInfo userInfo;
   private Community$EventFlow eventFlow;

   private UserEventBuilder() {
      this.userInfo = Community$UserInfo.getDefaultInstance();
      this.eventFlow = Community$EventFlow.getDefaultInstance();
      this.maybeForceBuilderInitialization();
   }

   private UserEventBuilder(Object parent) {
      super(ProtoParents.of(parent));
      this.userInfo = Community$UserInfo.getDefaultInstance();
      this.eventFlow = Community$EventFlow.getDefaultInstance();
      this.maybeForceBuilderInitialization();
   }

   public UserEventBuilder(Object parent, byte marker) {
      this(parent);
   }

   public static UserEventBuilder create() {
      return new UserEventBuilder();
   }

   @Override
   public final UserEventBuilder clone() {
      // Clones from an unchecked snapshot, so an incomplete builder can still be copied.
      return create().mergeFrom(this.buildInternal());
   }

   @Override
   public final Descriptor getDescriptorForType() {
      return Community.getUserEventDescriptor();
   }

   @Override
   public final Community$UserEvent getDefaultInstanceForType() {
      return Community$UserEvent.getDefaultInstance();
   }

   private Community$UserEvent buildChecked() {
      Community$UserEvent result = this.buildInternal();
      // Only build goes through this check; buildPartial returns the message as it stands.
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final Community$UserEvent build() {
      return this.buildChecked();
   }

   @Override
   public final Community$UserEvent buildPartial() {
      return this.buildInternal();
   }

   private UserEventBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         Community$UserEvent parsedMessage = null;

         try {
            // lets the checked exception be caught below
            if(false) {
               throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = Community$UserEvent.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // Keeps the partly parsed message so the finally block merges what was read before the
            // error, then rethrows it.
            parsedMessage = (Community$UserEvent)e.getUnfinishedMessage();
            throw e;
         } finally {
            if(parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      } catch (Throwable undeclared) {
         // Passes the caught exception on unchanged, checked ones included.
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return Community.getUserEventFieldAccessorTable().ensureFieldAccessorsInitialized(Community$UserEvent.class, UserEventBuilder.class);
   }

   @Override
   public final boolean isInitialized() {
      // Ready only when both fields are present and both are initialized. The checks run in that
      // order and stop at the first failure; for example, a set but uninitialized user info
      // returns false before the event flow is looked at.
      return !((this.bits & 1) == 1)?false:(!((this.bits & 2) == 2)?false:((this.userInfoBuilder == null?this.userInfo:this.userInfoBuilder.getMessage()).isInitialized()?(this.eventFlowBuilder == null?this.eventFlow:this.eventFlowBuilder.getMessage()).isInitialized():false));
   }

   @Override
   public final UserEventBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      return this.mergeFromStream(input, extensionRegistry);
   }

   @Override
   public final UserEventBuilder mergeFrom(Message other) {
      return this.mergeFromMessage(other);
   }

   private UserEventBuilder mergeFromMessage(Message other) {
      // Other message types go through the library's generic merge.
      if(other instanceof Community$UserEvent) {
         return this.mergeFrom((Community$UserEvent)other);
      }
      super.mergeFrom(other);
      return this;
   }

   private Community$UserEvent buildInternal() {
      Community$UserEvent result = new Community$UserEvent(this, (byte)0);
      int from_bitField0_ = this.bits;
      int to_bitField0_ = 0;
      // Presence bits are copied one by one, while the values are copied whether set or not, so
      // unset fields carry their defaults.
      if((from_bitField0_ & 1) == 1) {
         to_bitField0_ |= 1;
      }

      if(this.userInfoBuilder == null) {
         Community$UserEvent.setUserInfo(result, this.userInfo);
      } else {
         Community$UserEvent.setUserInfo(result, this.userInfoBuilder.build());
      }

      if((from_bitField0_ & 2) == 2) {
         to_bitField0_ |= 2;
      }

      if(this.eventFlowBuilder == null) {
         Community$UserEvent.setEventFlow(result, this.eventFlow);
      } else {
         Community$UserEvent.setEventFlow(result, this.eventFlowBuilder.build());
      }

      Community$UserEvent.setBitField0(result, to_bitField0_);
      this.onBuilt();
      return result;
   }

   public final UserEventBuilder mergeFrom(Community$UserEvent other) {
      // The shared default instance adds nothing, so it is skipped by identity.
      if(other == Community$UserEvent.getDefaultInstance()) {
         return this;
      } else {
         if(other.hasUserInfo()) {
            Community$UserInfo otherUserInfo = other.getUserInfo();
            if(this.userInfoBuilder == null) {
               // An existing non-default user info is merged field by field with the incoming one;
               // otherwise the incoming value replaces it.
               if(((this.bits & 1) == 1) && this.userInfo != Community$UserInfo.getDefaultInstance()) {
                  this.userInfo = Community$UserInfo.newBuilder(this.userInfo).mergeFrom(otherUserInfo).buildPartial();
               } else {
                  this.userInfo = otherUserInfo;
               }

               this.onChanged();
            } else {
               this.userInfoBuilder.mergeFrom(otherUserInfo);
            }

            this.bits |= 1;
         }

         if(other.hasEventFlow()) {
            Community$EventFlow otherEventFlow = other.getEventFlow();
            if(this.eventFlowBuilder == null) {
               // The event flow follows the same rule: merge into a set, non-default value, else
               // replace it.
               if(((this.bits & 2) == 2) && this.eventFlow != Community$EventFlow.getDefaultInstance()) {
                  this.eventFlow = Community$EventFlow.newBuilder(this.eventFlow).mergeFrom(otherEventFlow).buildPartial();
               } else {
                  this.eventFlow = otherEventFlow;
               }

               this.onChanged();
            } else {
               this.eventFlowBuilder.mergeFrom(otherEventFlow);
            }

            this.bits |= 2;
         }

         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   private void maybeForceBuilderInitialization() {
      // When the message class asks for builders always, both values move into field builders and
      // the plain fields become null.
      if(Community$UserEvent.isAlwaysUseFieldBuilders()) {
         if(this.userInfoBuilder == null) {
            this.userInfoBuilder = new SingleFieldBuilder<>(this.userInfo, this.getParentForChildren(), isClean());
            this.userInfo = null;
         }

         if(this.eventFlowBuilder == null) {
            this.eventFlowBuilder = new SingleFieldBuilder<>(this.eventFlow, this.getParentForChildren(), isClean());
            this.eventFlow = null;
         }
      }

   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
