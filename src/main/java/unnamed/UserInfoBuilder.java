/*
 * Collects the three fields of a Community$UserInfo (a user id, a nickname and a profile picture
 * URL) and produces the message through build, buildPartial or clone. Values come in through
 * mergeFrom, with another message or a wire stream, which overwrites each field the other message
 * has. The int bits field records which fields are present. No field builders are involved, so
 * buildPartial copies the plain values directly.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Community;
import com.unicom.game.remoting.protos.Community$UserInfo;

public final class UserInfoBuilder extends GeneratedMessage.Builder implements UserInfoOrBuilder {
   /**
    * Bit 1 marks userId as set, bit 2 marks nickName and bit 4 marks profilePictureUrl;
    * buildPartial copies the same bits into the message.
    */
   private int bits;
   /**
    * Typed Object so the value taken from another message's field is stored as it is, without
    * conversion.
    */
   private Object nickName;
   private Object profilePictureUrl;
   private long userId;

   private UserInfoBuilder() {
      this.nickName = "";
      this.profilePictureUrl = "";
      Community$UserInfo.isAlwaysUseFieldBuilders();
   }

   private UserInfoBuilder(Object parent) {
      super(ProtoParents.of(parent));
      this.nickName = "";
      this.profilePictureUrl = "";
      Community$UserInfo.isAlwaysUseFieldBuilders();
   }

   public UserInfoBuilder(Object parent, byte marker) {
      this(parent);
   }

   public static UserInfoBuilder create() {
      return new UserInfoBuilder();
   }

   @Override
   public final UserInfoBuilder clone() {
      // Clones from an unchecked snapshot, so a builder with missing fields can still be copied.
      return create().mergeFrom(this.buildPartial());
   }

   @Override
   public final Descriptor getDescriptorForType() {
      return Community.getUserInfoDescriptor();
   }

   @Override
   public final Community$UserInfo getDefaultInstanceForType() {
      return Community$UserInfo.getDefaultInstance();
   }

   private Community$UserInfo buildChecked() {
      Community$UserInfo result = this.buildPartial();
      // build fails here unless the message reports itself initialized; buildPartial skips the
      // check.
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final Community$UserInfo build() {
      return this.buildChecked();
   }

   @Override
   public final Community$UserInfo buildPartial() {
      Community$UserInfo result = new Community$UserInfo(this, (byte)0);
      int from_bitField0_ = this.bits;
      int to_bitField0_ = 0;
      // Values are copied whether set or not; only the bits tell the message which fields were
      // set.
      if((from_bitField0_ & 1) == 1) {
         to_bitField0_ |= 1;
      }

      Community$UserInfo.setUserId(result, this.userId);
      if((from_bitField0_ & 2) == 2) {
         to_bitField0_ |= 2;
      }

      Community$UserInfo.setNickNameField(result, this.nickName);
      if((from_bitField0_ & 4) == 4) {
         to_bitField0_ |= 4;
      }

      Community$UserInfo.setProfilePictureUrlField(result, this.profilePictureUrl);
      Community$UserInfo.setBitField0(result, to_bitField0_);
      this.onBuilt();
      return result;
   }

   private UserInfoBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         Community$UserInfo parsedMessage = null;

         try {
            // lets the checked exception be caught below
            if(false) {
               throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = Community$UserInfo.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // Keeps the partly parsed message so the finally block merges what was read before the
            // error, then rethrows it.
            parsedMessage = (Community$UserInfo)e.getUnfinishedMessage();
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
      return Community.getUserInfoFieldAccessorTable().ensureFieldAccessorsInitialized(Community$UserInfo.class, UserInfoBuilder.class);
   }

   @Override
   public final boolean isInitialized() {
      // Ready only when all three bits are set: bits 3 (id and nickname) lack the picture URL and
      // return false, while bits 7 return true.
      return ((this.bits & 1) == 1)?(!((this.bits & 2) == 2)?false:((this.bits & 4) == 4)):false;
   }


   private UserInfoBuilder mergeFromMessage(Message other) {
      // Other message types use the library's generic merge.
      if(other instanceof Community$UserInfo) {
         return this.mergeFrom((Community$UserInfo)other);
      }
      super.mergeFrom(other);
      return this;
   }
   @Override
   public final UserInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      return this.mergeFromStream(input, extensionRegistry);
   }

   @Override
   public final UserInfoBuilder mergeFrom(Message other) {
      return this.mergeFromMessage(other);
   }

   public final UserInfoBuilder mergeFrom(Community$UserInfo other) {
      // Merging the shared default instance changes nothing.
      if(other == Community$UserInfo.getDefaultInstance()) {
         return this;
      } else {
         if(other.hasUserId()) {
            long otherUserId = other.getUserId();
            // Each present field overwrites the builder's value, so the last merge wins.
            this.bits |= 1;
            this.userId = otherUserId;
            this.onChanged();
         }

         if(other.hasNickName()) {
            this.bits |= 2;
            this.nickName = Community$UserInfo.getNickNameField(other);
            this.onChanged();
         }

         if(other.hasProfilePictureUrl()) {
            this.bits |= 4;
            this.profilePictureUrl = Community$UserInfo.getProfilePictureUrlField(other);
            this.onChanged();
         }

         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
