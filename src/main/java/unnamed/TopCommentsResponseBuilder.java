/*
 * Assembles a TopCommentsResponse from a base response, a total count and a list of TopComment
 * messages. bitField0 records whether the first two are present and, in bit 0x4, whether comments_
 * is a private mutable copy. Lists taken from other messages are shared until the first append
 * copies them. When the message type uses field builders, the base response moves into a
 * SingleFieldBuilder and the list into a RepeatedFieldBuilder, after which the plain fields are
 * null. All merges end in mergeFrom(Community$TopCommentsResponse), and buildPartialMessage
 * freezes the list before handing it to the message.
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
import com.unicom.game.remoting.protos.Community$TopComment;
import com.unicom.game.remoting.protos.Community$TopCommentsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TopCommentsResponseBuilder extends GeneratedMessage.Builder
  implements TopCommentsResponseOrBuilder
{
  /**
   * Bit 0x1 marks the base response present and 0x2 the total count; 0x4 is not a presence bit but
   * means comments_ is an ArrayList this builder owns and may change.
   */
  private int bitField0;
  private Base.BaseResponse baseResponse_ = Base.BaseResponse.getDefaultInstance();
  private SingleFieldBuilder<Base.BaseResponse, BaseResponseBuilder, BaseResponseOrBuilder> baseResponseBuilder_;
  private int totalNum_;
  /**
   * Starts as the shared immutable empty list and may alias another message's list, so it must be
   * copied before any add.
   */
  private List<Community$TopComment> comments_ = Collections.emptyList();
  /**
   * Once created it holds the list and comments_ is null; every read checks this builder first.
   */
  private RepeatedFieldBuilder<Community$TopComment, TopCommentBuilder, TopCommentOrBuilder> commentsBuilder_;

  @Override
  protected final FieldAccessorTable internalGetFieldAccessorTable() {
    return Community.getTopCommentsResponseFieldAccessorTable().ensureFieldAccessorsInitialized(Community$TopCommentsResponse.class, TopCommentsResponseBuilder.class);
  }

  private TopCommentsResponseBuilder()
  {
    maybeForceBuilderInitialization();
  }

  private TopCommentsResponseBuilder(Object parent) {
    super(ProtoParents.of(parent));
    maybeForceBuilderInitialization();
  }

  public TopCommentsResponseBuilder(Object parent, byte marker) {
    this(parent);
  }

  private void maybeForceBuilderInitialization() {
    if (Community$TopCommentsResponse.usesFieldBuilders()) {
      if (this.baseResponseBuilder_ == null) {
        this.baseResponseBuilder_ = new SingleFieldBuilder<>(this.baseResponse_, getParentForChildren(), isClean());
        this.baseResponse_ = null;
      }
      // Unlike the base response, the list builder is created through getCommentsFieldBuilder,
      // which also applies the ownership flag.
      getCommentsFieldBuilder();
    }
  }
  public static TopCommentsResponseBuilder create() {
    return new TopCommentsResponseBuilder();
  }

  @Override
  public final TopCommentsResponseBuilder clone()
  {
    // Cloning goes through a partial build, which freezes the list, so the clone and this builder
    // share one unmodifiable list until either of them appends.
    return new TopCommentsResponseBuilder().mergeFrom(buildPartialMessage());
  }

  @Override
  public final Descriptor getDescriptorForType()
  {
    return Community.getTopCommentsResponseDescriptor();
  }

  @Override
  public final Community$TopCommentsResponse getDefaultInstanceForType()
  {
    return Community$TopCommentsResponse.getDefaultInstance();
  }


  private Community$TopCommentsResponse buildMessage()
  {
    Community$TopCommentsResponse result = buildPartialMessage();
    if (!result.isInitialized()) {
      // build throws when the message reports itself uninitialized; buildPartial returns it
      // regardless.
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  @Override
  public final Community$TopCommentsResponse build()
  {
    return buildMessage();
  }


  private Community$TopCommentsResponse buildPartialMessage()
  {
    int to_bitField0_ = 0;
    Community$TopCommentsResponse result = new Community$TopCommentsResponse(this, (byte) 0);
    int from_bitField0_ = this.bitField0;
    if ((from_bitField0_ & 0x1) == 1) {
      to_bitField0_ |= 1;
    }
    if (this.baseResponseBuilder_ == null) {
      Community$TopCommentsResponse.setBaseResponse(result, this.baseResponse_);
    }
    else {
      Community$TopCommentsResponse.setBaseResponse(result, this.baseResponseBuilder_.build());
    }
    if ((from_bitField0_ & 0x2) == 2) {
      to_bitField0_ |= 2;
    }
    Community$TopCommentsResponse.setTotalNum(result, this.totalNum_);
    if (this.commentsBuilder_ == null) {
      // If this builder owns a mutable list, the list is wrapped as unmodifiable and the ownership
      // bit cleared, so the built message never sees later changes and the next append makes a
      // fresh copy.
      if ((this.bitField0 & 0x4) == 4) {
        this.comments_ = Collections.unmodifiableList(this.comments_);
        this.bitField0 &= -5;
      }
      Community$TopCommentsResponse.setTopComment(result, this.comments_);
    } else {
      Community$TopCommentsResponse.setTopComment(result, this.commentsBuilder_.build());
    }
    // Only bits 0x1 and 0x2 reach the message; the list ownership bit belongs to the builder
    // alone.
    Community$TopCommentsResponse.setBitField0(result, to_bitField0_);
    onBuilt();
    return result;
  }
  @Override
  public final Community$TopCommentsResponse buildPartial()
  {
    return buildPartialMessage();
  }

  private TopCommentsResponseBuilder doMergeFrom(Message other)
  {
    if ((other instanceof Community$TopCommentsResponse)) {
      return mergeFrom((Community$TopCommentsResponse)other);
    }
    super.mergeFrom(other);
    return this;
  }

  @Override
  public final TopCommentsResponseBuilder mergeFrom(Message other)
  {
    return doMergeFrom(other);
  }

  public final TopCommentsResponseBuilder mergeFrom(Community$TopCommentsResponse other)
  {
    // The shared default instance is recognised by reference and merges to nothing.
    if (other == Community$TopCommentsResponse.getDefaultInstance()) return this;
    if (other.hasBaseResponse()) {
      Base.BaseResponse baseResponse = other.getBaseResponse();
      if (this.baseResponseBuilder_ == null) {
        // The base response is merged field by field only when it is already present and not the
        // default; otherwise the incoming one replaces it.
        if (((this.bitField0 & 0x1) == 1) && (this.baseResponse_ != Base.BaseResponse.getDefaultInstance()))
        {
          this.baseResponse_ = Base.BaseResponse.newBuilder(this.baseResponse_).mergeFrom(baseResponse).buildPartial();
        }
        else
          this.baseResponse_ = baseResponse;
        onChanged();
      }
      else {
        this.baseResponseBuilder_.mergeFrom(baseResponse);
      }
      this.bitField0 |= 1;
    }
    if (other.hasTotalNum()) {
      int totalNum = other.getTotalNum();
      this.bitField0 |= 2;
      // The total count is overwritten, not added, so the last merged value wins.
      this.totalNum_ = totalNum;
      onChanged();
    }
    if (this.commentsBuilder_ == null) {
      // An empty source list leaves the comments untouched. When ours is empty the source list is
      // aliased and the bit stays clear; otherwise ours is copied once into an ArrayList and
      // appended to. For example, two aliased comments merged with three give a new owned list of
      // five.
      if (!Community$TopCommentsResponse.topCommentOf(other).isEmpty()) {
        if (this.comments_.isEmpty()) {
          this.comments_ = Community$TopCommentsResponse.topCommentOf(other);
          this.bitField0 &= -5;
        } else {
          if ((this.bitField0 & 0x4) != 4) {
            this.comments_ = new ArrayList<>(this.comments_);
            this.bitField0 |= 4;
          }
          this.comments_.addAll(Community$TopCommentsResponse.topCommentOf(other));
        }
        onChanged();
      }
    }
    else if (!Community$TopCommentsResponse.topCommentOf(other).isEmpty()) {
      // With a list builder present, an empty builder is dropped and the source list aliased
      // instead, which avoids copying each element.
      if (this.commentsBuilder_.isEmpty()) {
        // Detach the empty builder and take the other list directly.
        this.commentsBuilder_.dispose();
        this.commentsBuilder_ = null;
        this.comments_ = Community$TopCommentsResponse.topCommentOf(other);
        this.bitField0 &= -5;
        // The list builder is recreated from the aliased list only when the message type still
        // uses field builders; otherwise the plain list stays active.
        this.commentsBuilder_ = (Community$TopCommentsResponse.usesFieldBuilders() ? getCommentsFieldBuilder() : null);
      }
      else {
        this.commentsBuilder_.addAllMessages(Community$TopCommentsResponse.topCommentOf(other));
      }
    }

    // Unknown fields from the source are kept here as well.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  @Override
  public final boolean isInitialized()
  {
    // Only the base response is required: the total count may be absent, and an empty comment list
    // passes the loop below.
    if ((this.bitField0 & 0x1) != 1) {
      return false;
    }
    if (!(this.baseResponseBuilder_ == null ? this.baseResponse_ : this.baseResponseBuilder_.getMessage()).isInitialized()) {
      return false;
    }
    // Each comment must be initialized and is read from whichever storage is active; one
    // incomplete TopComment makes the whole response incomplete.
    for (int i = 0; i < (this.commentsBuilder_ == null ? this.comments_.size() : this.commentsBuilder_.getCount()); i++) {
      if (!(this.commentsBuilder_ == null ? this.comments_.get(i) : this.commentsBuilder_.getMessage(i)).isInitialized()) {
        return false;
      }
    }
    return true;
  }

  private TopCommentsResponseBuilder doMergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    try {
      Community$TopCommentsResponse unfinished = null;
      Community$TopCommentsResponse parsed;
      try {
        try {
          // Keeps the catch below legal when the parser declares no checked exception.
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
          parsed = Community$TopCommentsResponse.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The parser's partial result is taken from the exception, so the comments read so far
          // are merged before the failure propagates.
          unfinished = (Community$TopCommentsResponse) e.getUnfinishedMessage();
          throw e;
        }
      } catch (Throwable e) {
        // Keep whatever was read before the failure.
        if (unfinished != null) {
          mergeFrom(unfinished);
        }
        throw e;
      }
      if (parsed != null) {
        mergeFrom(parsed);
      }
      return this;
    } catch (Throwable t) {
      // Rethrows the original throwable unchanged although the method declares no exceptions.
      throw sneakyThrow(t);
    }
  }

  @Override
  public final TopCommentsResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return doMergeFrom(input, extensionRegistry);
  }

  private RepeatedFieldBuilder<Community$TopComment, TopCommentBuilder, TopCommentOrBuilder> getCommentsFieldBuilder()
  {
    if (this.commentsBuilder_ == null) {
      // The ownership bit tells the repeated builder whether it may change comments_ in place or
      // must copy it first; comments_ is then nulled so the builder is the only storage.
      this.commentsBuilder_ = new RepeatedFieldBuilder<>(this.comments_, (this.bitField0 & 0x4) == 4, getParentForChildren(), isClean());

      this.comments_ = null;
    }
    return this.commentsBuilder_;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
