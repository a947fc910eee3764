/*
 * Accumulates the seven fields of a TopComment message and turns them into a message on build.
 * Each set field raises one bit in bitField0. The two nested messages, user info and game info,
 * live either in plain fields or, when the message type uses field builders, in
 * SingleFieldBuilders that then become their only source. Every merge path, whether from a generic
 * Message, a TopComment or a coded stream, ends in mergeFrom(Community$TopComment), which merges
 * nested fields and overwrites the rest. buildPartialMessage copies the state and bits into a new
 * message, and build adds the message's own initialization check.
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
import com.unicom.game.remoting.protos.Community$GameInfo;
import com.unicom.game.remoting.protos.Community$TopComment;
import com.unicom.game.remoting.protos.Community$UserInfo;

public final class TopCommentBuilder extends GeneratedMessage.Builder
  implements TopCommentOrBuilder
{
  /**
   * Presence bits set by mergeFrom: 0x1 user info, 0x2 content, 0x4 game info, 0x8 comment time,
   * 0x10 rate, 0x20 model, 0x40 comment time string.
   */
  private int bitField0;
  /**
   * Holds the user info while userInfoBuilder_ is null; once that builder exists this field is set
   * to null and every read goes through the builder instead.
   */
  private Community$UserInfo userInfo_ = Community$UserInfo.getDefaultInstance();
  private SingleFieldBuilder<Community$UserInfo, UserInfoBuilder, UserInfoOrBuilder> userInfoBuilder_;
  /**
   * Kept as the raw object taken from another message's content, so merging copies it without
   * conversion; model_ and commentTimeStr_ follow the same rule.
   */
  private Object content_ = "";

  private Community$GameInfo gameInfo_ = Community$GameInfo.getDefaultInstance();
  private SingleFieldBuilder<Community$GameInfo, GameInfoBuilder, GameInfoOrBuilder> gameInfoBuilder_;
  private long commentTime_;
  private float rate_;
  private Object model_ = "";

  private Object commentTimeStr_ = "";

  @Override
  protected final FieldAccessorTable internalGetFieldAccessorTable() {
    // Makes sure the reflection accessor table is bound to this message and builder pair before it
    // is returned, so reflective field access works on first use.
    return Community.getTopCommentFieldAccessorTable().ensureFieldAccessorsInitialized(Community$TopComment.class, TopCommentBuilder.class);
  }

  private TopCommentBuilder()
  {
    maybeForceBuilderInitialization();
  }

  private TopCommentBuilder(Object parent) {
    super(ProtoParents.of(parent));
    maybeForceBuilderInitialization();
  }

  /**
   * The byte argument is not read; the call only forwards the parent to the private constructor.
   */
  public TopCommentBuilder(Object parent, byte marker) {
    this(parent);
  }

  /**
   * When the message type reports field builder use, each nested value moves into a
   * SingleFieldBuilder seeded with the current value, and the plain field becomes null; the null
   * checks keep a second call from replacing builders already made.
   */
  private void maybeForceBuilderInitialization() {
    if (Community$TopComment.usesFieldBuilders()) {
      if (this.userInfoBuilder_ == null) {
        this.userInfoBuilder_ = new SingleFieldBuilder<>(this.userInfo_, getParentForChildren(), isClean());
        this.userInfo_ = null;
      }
      if (this.gameInfoBuilder_ == null) {
        this.gameInfoBuilder_ = new SingleFieldBuilder<>(this.gameInfo_, getParentForChildren(), isClean());
        this.gameInfo_ = null;
      }
    }
  }
  public static TopCommentBuilder create() {
    return new TopCommentBuilder();
  }

  @Override
  public final TopCommentBuilder clone()
  {
    // Copies through a partial build, so a builder that is still missing fields can be cloned
    // without an exception.
    return new TopCommentBuilder().mergeFrom(buildPartialMessage());
  }

  @Override
  public final Descriptor getDescriptorForType()
  {
    return Community.getTopCommentDescriptor();
  }

  @Override
  public final Community$TopComment getDefaultInstanceForType()
  {
    return Community$TopComment.getDefaultInstance();
  }


  private Community$TopComment buildMessage()
  {
    Community$TopComment result = buildPartialMessage();
    // build fails here with an uninitialized-message exception when the result reports missing
    // required data; buildPartial skips this check.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  @Override
  public final Community$TopComment build()
  {
    return buildMessage();
  }


  private Community$TopComment buildPartialMessage()
  {
    int to_bitField0_ = 0;
    Community$TopComment result = new Community$TopComment(this, (byte) 0);
    // Each presence bit carries over to the same position in the message; for example bitField0
    // 0x5, with user info and game info set, gives the message 0x5.
    int from_bitField0_ = this.bitField0;
    if ((from_bitField0_ & 0x1) == 1) {
      to_bitField0_ |= 1;
    }
    if (this.userInfoBuilder_ == null) {
      // The nested value is set even when its bit is clear, so an unset field carries the default
      // instance it started with.
      Community$TopComment.setUserInfo(result, this.userInfo_);
    }
    else {
      Community$TopComment.setUserInfo(result, this.userInfoBuilder_.build());
    }
    if ((from_bitField0_ & 0x2) == 2) {
      to_bitField0_ |= 2;
    }
    Community$TopComment.setRawContent(result, this.content_);
    if ((from_bitField0_ & 0x4) == 4) {
      to_bitField0_ |= 4;
    }
    if (this.gameInfoBuilder_ == null) {
      Community$TopComment.setGameInfo(result, this.gameInfo_);
    }
    else {
      Community$TopComment.setGameInfo(result, this.gameInfoBuilder_.build());
    }
    if ((from_bitField0_ & 0x8) == 8) {
      to_bitField0_ |= 8;
    }
    Community$TopComment.setCommentTime(result, this.commentTime_);
    if ((from_bitField0_ & 0x10) == 16) {
      to_bitField0_ |= 16;
    }
    Community$TopComment.setRate(result, this.rate_);
    if ((from_bitField0_ & 0x20) == 32) {
      to_bitField0_ |= 32;
    }
    Community$TopComment.setRawModel(result, this.model_);
    if ((from_bitField0_ & 0x40) == 64) {
      to_bitField0_ |= 64;
    }
    Community$TopComment.setRawCommentTimeStr(result, this.commentTimeStr_);
    Community$TopComment.setBitField(result, to_bitField0_);
    // Marks the builder clean in the base class, so the next change notifies any parent again.
    onBuilt();
    return result;
  }
  @Override
  public final Community$TopComment buildPartial()
  {
    return buildPartialMessage();
  }

  private TopCommentBuilder doMergeFrom(Message other)
  {
    if ((other instanceof Community$TopComment)) {
      return mergeFrom((Community$TopComment)other);
    }
    super.mergeFrom(other);
    return this;
  }

  @Override
  public final TopCommentBuilder mergeFrom(Message other)
  {
    return doMergeFrom(other);
  }

  public final TopCommentBuilder mergeFrom(Community$TopComment other)
  {
    // Reference comparison: merging the shared default instance does nothing, which also skips its
    // unknown fields.
    if (other == Community$TopComment.getDefaultInstance()) return this;
    if (other.hasUserInfo()) {
      Community$UserInfo userInfo = other.getUserInfo();
      if (this.userInfoBuilder_ == null) {
        // Merges field by field only when user info is already present and is not the default
        // instance; otherwise the incoming value simply replaces it, which gives the same result
        // without a copy.
        if (((this.bitField0 & 0x1) == 1) && (this.userInfo_ != Community$UserInfo.getDefaultInstance()))
        {
          this.userInfo_ = Community$UserInfo.newBuilder(this.userInfo_).mergeFrom(userInfo).buildPartial();
        }
        else
          this.userInfo_ = userInfo;
        onChanged();
      }
      else {
        this.userInfoBuilder_.mergeFrom(userInfo);
      }
      this.bitField0 |= 1;
    }
    if (other.hasContent()) {
      this.bitField0 |= 2;
      // Strings are replaced, not combined, so the last merged message wins.
      this.content_ = Community$TopComment.getRawContent(other);
      onChanged();
    }
    if (other.hasGameInfo()) {
      Community$GameInfo gameInfo = other.getGameInfo();
      if (this.gameInfoBuilder_ == null) {
        if (((this.bitField0 & 0x4) == 4) && (this.gameInfo_ != Community$GameInfo.getDefaultInstance()))
        {
          this.gameInfo_ = Community$GameInfo.newBuilder(this.gameInfo_).mergeFrom(gameInfo).buildPartial();
        }
        else
          this.gameInfo_ = gameInfo;
        onChanged();
      }
      else {
        this.gameInfoBuilder_.mergeFrom(gameInfo);
      }
      this.bitField0 |= 4;
    }
    if (other.hasCommentTime()) {
      long commentTime = other.getCommentTime();
      this.bitField0 |= 8;
      this.commentTime_ = commentTime;
      onChanged();
    }
    // Scalars overwrite in the same way; a rate of 0.0 from the source still counts as set,
    // because only hasRate decides.
    if (other.hasRate()) {
      float rate = other.getRate();
      this.bitField0 |= 16;
      this.rate_ = rate;
      onChanged();
    }
    if (other.hasModel()) {
      this.bitField0 |= 32;
      this.model_ = Community$TopComment.getRawModel(other);
      onChanged();
    }
    if (other.hasCommentTimeStr()) {
      this.bitField0 |= 64;
      this.commentTimeStr_ = Community$TopComment.getRawCommentTimeStr(other);
      onChanged();
    }
    // Unknown fields from the source are kept, so data outside this schema survives a merge.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  @Override
  public final boolean isInitialized()
  {
    // All seven fields are required: bitField0 must be 0x7F to pass these checks, and 0x3F fails
    // at the comment time string check.
    if ((this.bitField0 & 0x1) != 1) {
      return false;
    }
    if ((this.bitField0 & 0x2) != 2) {
      return false;
    }
    if ((this.bitField0 & 0x4) != 4) {
      return false;
    }
    if ((this.bitField0 & 0x8) != 8) {
      return false;
    }
    if ((this.bitField0 & 0x10) != 16) {
      return false;
    }
    if ((this.bitField0 & 0x20) != 32) {
      return false;
    }
    if ((this.bitField0 & 0x40) != 64) {
      return false;
    }
    // Nested messages must be initialized themselves; each is read from its builder when one
    // exists and from the plain field otherwise.
    if (!(this.userInfoBuilder_ == null ? this.userInfo_ : this.userInfoBuilder_.getMessage()).isInitialized()) {
      return false;
    }
    return (this.gameInfoBuilder_ == null ? this.gameInfo_ : this.gameInfoBuilder_.getMessage()).isInitialized();
  }

  private TopCommentBuilder doMergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    try {
      Community$TopComment unfinished = null;
      Community$TopComment parsed;
      try {
        try {
          // Keeps the catch below legal when the parser declares no checked exception.
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
          // The parser builds a complete message first; its fields are merged into this builder
          // only after it returns.
          parsed = Community$TopComment.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          unfinished = (Community$TopComment) e.getUnfinishedMessage();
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
      // sneakyThrow lets the checked parse exception escape a method that declares none, so
      // callers still receive the original InvalidProtocolBufferException.
      throw sneakyThrow(t);
    }
  }

  @Override
  public final TopCommentBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return doMergeFrom(input, extensionRegistry);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
