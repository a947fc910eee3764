/*
 * Accumulates the fields of a Community$TopGamesResponse (a base response, a total count and a
 * list of top games) and turns them into an immutable message. Values arrive through the mergeFrom
 * overloads, from another message or from a wire stream. They leave through build, buildPartial or
 * clone, all of which run buildInternal. The int bits field records which fields are present and
 * whether this builder owns the game list. Each message-typed field is held either as a plain
 * value or, once a field builder exists, inside that builder, and every reader picks the source by
 * checking the builder for null.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Base;
import com.unicom.game.remoting.protos.Community;
import com.unicom.game.remoting.protos.Community$TopGame;
import com.unicom.game.remoting.protos.Community$TopGamesResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TopGamesResponseBuilder extends GeneratedMessage.Builder implements TopGamesResponseOrBuilder {
   /**
    * Bit 1 marks baseResponse as set, bit 2 marks totalNum, and bit 4 means topGames is a private
    * ArrayList this builder may append to; only bits 1 and 2 are copied into built messages.
    */
   private int bits;
   private Base.BaseResponse baseResponse;
   /**
    * When non-null, this builder holds the current base response and the plain baseResponse field
    * is null.
    */
   private SingleFieldBuilder<Base.BaseResponse, BaseResponseBuilder, BaseResponseOrBuilder> baseResponseBuilder;
   private int totalNum;
   private List<Community$TopGame> topGames;
   /**
    * When non-null, this builder holds the current games and the plain topGames list is null.
    */
   private RepeatedFieldBuilder<Community$TopGame, TopGameBuilder, TopGameOrBuilder> topGamesBuilder;

   private TopGamesResponseBuilder() {
      this.baseResponse = Base.BaseResponse.getDefaultInstance();
      this.topGames = Collections.emptyList();
      this.maybeForceBuilderInitialization();
   }

   private TopGamesResponseBuilder(Object parent) {
      super(ProtoParents.of(parent));
      this.baseResponse = Base.BaseResponse.getDefaultInstance();
      this.topGames = Collections.emptyList();
      this.maybeForceBuilderInitialization();
   }

   public TopGamesResponseBuilder(Object parent, byte marker) {
      this(parent);
   }

   public static TopGamesResponseBuilder create() {
      return new TopGamesResponseBuilder();
   }

   @Override
   public final TopGamesResponseBuilder clone() {
      // Snapshots the current state without the initialization check, so an incomplete builder can
      // still be cloned; the snapshot also freezes topGames, as any buildInternal call does.
      return create().mergeFrom(this.buildInternal());
   }

   @Override
   public final Descriptor getDescriptorForType() {
      return Community.getTopGamesResponseDescriptor();
   }

   @Override
   public final Community$TopGamesResponse getDefaultInstanceForType() {
      return Community$TopGamesResponse.getDefaultInstance();
   }

   private Community$TopGamesResponse buildChecked() {
      Community$TopGamesResponse result = this.buildInternal();
      // Only build goes through this check; buildPartial returns an incomplete message as it
      // stands.
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final Community$TopGamesResponse build() {
      return this.buildChecked();
   }

   @Override
   public final Community$TopGamesResponse buildPartial() {
      return this.buildInternal();
   }

   private Community$TopGamesResponse buildInternal() {
      Community$TopGamesResponse result = new Community$TopGamesResponse(this, (byte)0);
      int from_bitField0_ = this.bits;
      int to_bitField0_ = 0;
      // Presence bits are translated one by one into the message's bit layout, while the values
      // themselves are copied whether set or not.
      if((from_bitField0_ & 1) == 1) {
         to_bitField0_ |= 1;
      }

      if(this.baseResponseBuilder == null) {
         Community$TopGamesResponse.setBaseResponseField(result, this.baseResponse);
      } else {
         Community$TopGamesResponse.setBaseResponseField(result, this.baseResponseBuilder.build());
      }

      if((from_bitField0_ & 2) == 2) {
         to_bitField0_ |= 2;
      }

      Community$TopGamesResponse.setTotalNumField(result, this.totalNum);
      if(this.topGamesBuilder == null) {
         // Hands the list to the message as an unmodifiable view and clears bit 4, so a later
         // merge must copy it into a new ArrayList before appending and cannot change the built
         // message.
         if((this.bits & 4) == 4) {
            this.topGames = Collections.unmodifiableList(this.topGames);
            this.bits &= -5;
         }

         Community$TopGamesResponse.setTopGameField(result, this.topGames);
      } else {
         Community$TopGamesResponse.setTopGameField(result, this.topGamesBuilder.build());
      }

      Community$TopGamesResponse.setBitField0(result, to_bitField0_);
      this.onBuilt();
      return result;
   }

   private TopGamesResponseBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         Community$TopGamesResponse parsedMessage = null;

         try {
            // lets the checked exception be caught below
            if(false) {
               throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = Community$TopGamesResponse.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // On a parse error the partly read message is kept, so the finally block still merges
            // the fields read before the failure; the error is then rethrown.
            parsedMessage = (Community$TopGamesResponse)e.getUnfinishedMessage();
            throw e;
         } finally {
            if(parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      } catch (Throwable undeclared) {
         // Rethrows the caught exception unchanged, including the checked
         // InvalidProtocolBufferException, without declaring it.
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return Community.getTopGamesResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Community$TopGamesResponse.class, TopGamesResponseBuilder.class);
   }

   @Override
   public final boolean isInitialized() {
      // Ready only when baseResponse is present and itself initialized and every top game is
      // initialized; totalNum is not required, and an empty game list passes the loop.
      if(((this.bits & 1) == 1)?(this.baseResponseBuilder == null?this.baseResponse:this.baseResponseBuilder.getMessage()).isInitialized():false) {
         for (int i = 0; i < (this.topGamesBuilder == null?this.topGames.size():this.topGamesBuilder.getCount()); ++i) {
            if(!(this.topGamesBuilder == null?this.topGames.get(i):this.topGamesBuilder.getMessage(i)).isInitialized()) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }


   private TopGamesResponseBuilder mergeFromMessage(Message other) {
      // Messages of another type fall back to the library's generic field-by-field merge.
      if(other instanceof Community$TopGamesResponse) {
         return this.mergeFrom((Community$TopGamesResponse)other);
      }
      super.mergeFrom(other);
      return this;
   }
   @Override
   public final TopGamesResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      return this.mergeFromStream(input, extensionRegistry);
   }

   @Override
   public final TopGamesResponseBuilder mergeFrom(Message other) {
      return this.mergeFromMessage(other);
   }

   public final TopGamesResponseBuilder mergeFrom(Community$TopGamesResponse other) {
      // Merging the shared default instance is a no-op, checked by identity.
      if(other == Community$TopGamesResponse.getDefaultInstance()) {
         return this;
      } else {
         if(other.hasBaseResponse()) {
            Base.BaseResponse otherBaseResponse = other.getBaseResponse();
            if(this.baseResponseBuilder == null) {
               // A base response that is already set and not the default is merged field by field
               // with the incoming one; otherwise the incoming message simply replaces it.
               if(((this.bits & 1) == 1) && this.baseResponse != Base.BaseResponse.getDefaultInstance()) {
                  this.baseResponse = Base.BaseResponse.newBuilder(this.baseResponse).mergeFrom(otherBaseResponse).buildPartial();
               } else {
                  this.baseResponse = otherBaseResponse;
               }

               this.onChanged();
            } else {
               this.baseResponseBuilder.mergeFrom(otherBaseResponse);
            }

            this.bits |= 1;
         }

         if(other.hasTotalNum()) {
            int otherTotalNum = other.getTotalNum();
            // Scalars are overwritten, so the last merged totalNum wins.
            this.bits |= 2;
            this.totalNum = otherTotalNum;
            this.onChanged();
         }

         if(this.topGamesBuilder == null) {
            if(!Community$TopGamesResponse.getTopGameField(other).isEmpty()) {
               // With no games of its own, the builder shares the other message's list and clears
               // bit 4 so it never appends to it. Otherwise it copies once into an ArrayList and
               // appends, e.g. 2 own games plus 3 incoming give 5, in that order.
               if(this.topGames.isEmpty()) {
                  this.topGames = Community$TopGamesResponse.getTopGameField(other);
                  this.bits &= -5;
               } else {
                  if((this.bits & 4) != 4) {
                     this.topGames = new ArrayList<>(this.topGames);
                     this.bits |= 4;
                  }

                  this.topGames.addAll(Community$TopGamesResponse.getTopGameField(other));
               }

               this.onChanged();
            }
         } else if(!Community$TopGamesResponse.getTopGameField(other).isEmpty()) {
            // An empty field builder is dropped so the incoming list can be shared without
            // copying; a new field builder is made only when isAlwaysUseFieldBuilders requires
            // one.
            if(this.topGamesBuilder.isEmpty()) {
               this.topGamesBuilder.dispose();
               this.topGamesBuilder = null;
               this.topGames = Community$TopGamesResponse.getTopGameField(other);
               this.bits &= -5;
               this.topGamesBuilder = Community$TopGamesResponse.isAlwaysUseFieldBuilders()?this.getTopGamesFieldBuilder():null;
            } else {
               this.topGamesBuilder.addAllMessages(Community$TopGamesResponse.getTopGameField(other));
            }
         }

         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   private void maybeForceBuilderInitialization() {
      // When the message class asks for builders always, the plain values move into field builders
      // up front, and the plain fields stay null from then on.
      if(Community$TopGamesResponse.isAlwaysUseFieldBuilders()) {
         if(this.baseResponseBuilder == null) {
            this.baseResponseBuilder = new SingleFieldBuilder<>(this.baseResponse, this.getParentForChildren(), isClean());
            this.baseResponse = null;
         }

         this.getTopGamesFieldBuilder();
      }

   }

   private RepeatedFieldBuilder<Community$TopGame, TopGameBuilder, TopGameOrBuilder> getTopGamesFieldBuilder() {
      if(this.topGamesBuilder == null) {
         // Passing bit 4 tells the field builder whether the list is already a private mutable
         // copy; the plain list is nulled because the builder now owns the games.
         this.topGamesBuilder = new RepeatedFieldBuilder<>(this.topGames, (this.bits & 4) == 4, this.getParentForChildren(), isClean());
         this.topGames = null;
      }

      return this.topGamesBuilder;
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
