/*
 * Builds a protobuf TopEventsResponse holding a base response, a total count and a repeated list
 * of user events. It can also merge another message or a coded input stream into the builder. Each
 * message field lives either in a plain value or in a field builder, never both, and each method
 * tests the builder for null to choose which one to read. bitField records what is set and whether
 * the list belongs to this builder. buildPartial copies that state into a new message and freezes
 * the list. build does the same but throws when the required parts are not initialized.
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
import com.unicom.game.remoting.protos.Community$TopEventsResponse;
import com.unicom.game.remoting.protos.Community$UserEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TopEventsResponseBuilder extends GeneratedMessage.Builder
    implements TopEventsResponseOrBuilder {
  /**
   * Bit 0x1 means the base response is set, and 0x2 means the total is set. Bit 0x4 means
   * userEvent_ is a mutable ArrayList owned by this builder, so it may be appended to in place.
   */
  private int bitField;
  private Base.BaseResponse baseResponse_ =
    Base.BaseResponse.getDefaultInstance();
  /**
   * Once created, this builder holds the base response, and baseResponse_ is set to null.
   */
  private SingleFieldBuilder<Base.BaseResponse, BaseResponseBuilder, BaseResponseOrBuilder> baseResponseBuilder;
  private int totalNum_ ;
  private List<Community$UserEvent> userEvent_ =
    Collections.emptyList();
  /**
   * Once created, this builder holds the user events, and userEvent_ is set to null, so list reads
   * must go through it.
   */
  private RepeatedFieldBuilder<Community$UserEvent, UserEventBuilder, UserEventOrBuilder> userEventsBuilder;

  /**
   * The marker byte is ignored; it only gives this public constructor a signature distinct from
   * the private one.
   */
  public TopEventsResponseBuilder(
      Object parent, byte marker)
  {
    this(parent);
  }

  public static TopEventsResponseBuilder newInstance()
  {
    return new TopEventsResponseBuilder();
  }

  private TopEventsResponseBuilder(
      Object parent) {
    super(ProtoParents.of(parent));
    maybeForceBuilderInitialization();
  }

  /**
   * When the message class asks for field builders always, both builders are made up front and the
   * plain fields are dropped, so every later method takes its builder branch.
   */
  private void maybeForceBuilderInitialization() {
    if (Community$TopEventsResponse.isAlwaysUseFieldBuilders()) {
      if (this.baseResponseBuilder == null) {
        this.baseResponseBuilder = new SingleFieldBuilder<Base.BaseResponse, BaseResponseBuilder, BaseResponseOrBuilder>(baseResponse_, getParentForChildren(), isClean());
        this.baseResponse_ = null;
      }
      getUserEventsFieldBuilder();
    }
  }

  private TopEventsResponseBuilder() {
    maybeForceBuilderInitialization();
  }

  @Override
  public final TopEventsResponseBuilder clone()
  {
    // buildPartial freezes the list, so the clone and this builder may share one immutable list;
    // whichever adds to it first makes its own copy.
    return new TopEventsResponseBuilder().mergeResponse(buildPartial());
  }

  @Override
  protected final FieldAccessorTable internalGetFieldAccessorTable()
  {
    return Community.getTopEventsResponseFieldAccessorTable().ensureFieldAccessorsInitialized(
        Community$TopEventsResponse.class, TopEventsResponseBuilder.class);
  }

  @Override
  public final boolean isInitialized()
  {
    // The result is true only if bit 0x1 is set and the base response and every user event report
    // themselves initialized; totalNum is not checked. For example, with the base response set and
    // three events of which the second is uninitialized, the loop returns false at i = 1.
    boolean bool = false;

    if ((this.bitField & 0x1) == 1) {
      SingleFieldBuilder<Base.BaseResponse, BaseResponseBuilder, BaseResponseOrBuilder> fieldBuilder = this.baseResponseBuilder;
      Base.BaseResponse baseResponse = (fieldBuilder == null) ?
        this.baseResponse_ : fieldBuilder.getMessage();

      if (baseResponse.isInitialized()) {
        for (int i = 0; i < (this.userEventsBuilder == null ? this.userEvent_.size() : this.userEventsBuilder.getCount()); i++)
        {
          Community$UserEvent userEvent;
          if (this.userEventsBuilder == null)
            userEvent = this.userEvent_.get(i);
          else {
            userEvent = this.userEventsBuilder.getMessage(i);
          }
          if (!userEvent.isInitialized())
            return bool;
        }
        bool = true;
      }
    }
    return bool;
  }
public final Community$TopEventsResponse buildPartial() {
    Community$TopEventsResponse result = new Community$TopEventsResponse(this, (byte)0);
    // j holds the presence bits for the message; only bits 0x1 and 0x2 carry over, and 0x4 belongs
    // to the builder alone.
    int i = this.bitField;
    int j = 0;
    if ((i & 0x1) == 1) {
      j = 0x0 | 0x1;
    }
    // The base response is copied even when bit 0x1 is clear, in which case it is the default
    // instance; the presence bit alone says whether it counts as set.
    if (this.baseResponseBuilder == null)
      Community$TopEventsResponse.setBaseResponse(result, this.baseResponse_);
    else {
      Community$TopEventsResponse.setBaseResponse(result, this.baseResponseBuilder.build());
    }
    if ((i & 0x2) == 2) {
      j |= 2;
    }
    Community$TopEventsResponse.setTotalNum(result, this.totalNum_);
    if (this.userEventsBuilder == null) {
      // Freezing the owned list and clearing 0x4 lets the result share the list safely: the next
      // append in this builder copies it first instead of changing the built message.
      if ((this.bitField & 0x4) == 4) {
        this.userEvent_ = Collections.unmodifiableList(this.userEvent_);
        this.bitField &= -5;
      }
      Community$TopEventsResponse.setUserEventList(result, this.userEvent_);
    } else {
      Community$TopEventsResponse.setUserEventList(result, this.userEventsBuilder.build());
    }
    Community$TopEventsResponse.setBitField0(result, j);
    onBuilt();
    return result;
  }

  private Community$TopEventsResponse buildChecked() {
    Community$TopEventsResponse result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public final TopEventsResponseBuilder mergeResponse(Community$TopEventsResponse response) {
    // Merging the default instance changes nothing, so it returns at once by identity.
    if (response == Community$TopEventsResponse.getDefaultInstance()) return this;
    if (response.hasBaseResponse()) {
      Base.BaseResponse baseResponse = response.getBaseResponse();
      if (this.baseResponseBuilder == null) {
        // A merge field by field happens only when a non-default base response is already present;
        // otherwise the incoming one simply replaces it.
        if (((this.bitField & 0x1) == 1) && (this.baseResponse_ != Base.BaseResponse.getDefaultInstance()))
        {
          this.baseResponse_ = 
            Base.BaseResponse.newBuilder(
            this.baseResponse_).mergeFrom(baseResponse).buildPartial();
        }
        else this.baseResponse_ = baseResponse;

        onChanged();
      } else {
        this.baseResponseBuilder.mergeFrom(baseResponse);
      }
      this.bitField |= 1;
    }
    if (response.hasTotalNum()) {
      int totalNum = response.getTotalNum();
      // The total is overwritten, not added: merging 5 and then 7 leaves 7.
      this.bitField |= 2;
      this.totalNum_ = totalNum;
      onChanged();
    }
    if (this.userEventsBuilder == null) {
      if (!Community$TopEventsResponse.getUserEventField(response).isEmpty())
      {
        // An empty list adopts the incoming list by reference and clears 0x4, because that list is
        // not owned. For example, merging 2 events shares the source list, and merging 3 more then
        // copies it into a new ArrayList and appends, giving 5.
        if (this.userEvent_.isEmpty()) {
          this.userEvent_ = Community$TopEventsResponse.getUserEventField(response);
          this.bitField &= -5;
        } else {
          if ((this.bitField & 0x4) != 4) {
            this.userEvent_ = new ArrayList<>(this.userEvent_);
            this.bitField |= 4;
          }
          this.userEvent_.addAll(Community$TopEventsResponse.getUserEventField(response));
        }
        onChanged();
      }
    } else if (!Community$TopEventsResponse.getUserEventField(response).isEmpty()) {
      // An empty field builder is thrown away so the incoming list can be adopted without copying.
      // It is rebuilt over that list only when field builders are always in use.
      if (this.userEventsBuilder.isEmpty()) {
        this.userEventsBuilder.dispose();
        this.userEventsBuilder = null;
        this.userEvent_ = Community$TopEventsResponse.getUserEventField(response);
        this.bitField &= -5;
        this.userEventsBuilder = (Community$TopEventsResponse.isAlwaysUseFieldBuilders() ? getUserEventsFieldBuilder() : null);
      } else {
        this.userEventsBuilder.addAllMessages(Community$TopEventsResponse.getUserEventField(response));
      }
    }
    // Unknown fields from the source are kept, so data this schema does not know survives the
    // merge.
    mergeUnknownFields(response.getUnknownFields());
    return this;
  }

  /**
   * Messages of any other type go to the base class's generic, descriptor-driven merge.
   */
  private TopEventsResponseBuilder mergeFromInternal(Message other) {
    if ((other instanceof Community$TopEventsResponse))
      return mergeResponse((Community$TopEventsResponse)other);
    super.mergeFrom(other);
    return this;
  }

  private RepeatedFieldBuilder<Community$UserEvent, UserEventBuilder, UserEventOrBuilder>
    getUserEventsFieldBuilder()
  {
    if (this.userEventsBuilder == null) {
      // The builder starts from the current list, and the 0x4 bit tells it whether that list is
      // already a private mutable copy.
      this.userEventsBuilder = new RepeatedFieldBuilder<Community$UserEvent, UserEventBuilder, UserEventOrBuilder>(
        this.userEvent_, (this.bitField & 0x4) == 4, getParentForChildren(), isClean());

      this.userEvent_ = null;
    }
    return this.userEventsBuilder;
  }

  @Override
  public final Community$TopEventsResponse getDefaultInstanceForType()
  {
    return Community$TopEventsResponse.getDefaultInstance();
  }

  @Override
  public final Descriptor getDescriptorForType()
  {
    return Community.getTopEventsResponseDescriptor();
  }

  /**
   * The whole message is parsed, then merged. If parsing fails with
   * InvalidProtocolBufferException, the part read before the failure is merged and the exception
   * goes on to the caller. sneakyThrow lets the checked exception escape although the method
   * declares none.
   */
  private TopEventsResponseBuilder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    try {
      Community$TopEventsResponse partial = null;
      Community$TopEventsResponse parsed;
      try {
        try {
          // keeps the catch below legal whatever the parser declares
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
          parsed = Community$TopEventsResponse.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          partial = (Community$TopEventsResponse)e.getUnfinishedMessage();
          throw e;
        }
      } catch (Throwable e) {
        // merge what was read before the failure, then pass the failure on
        if (partial != null) {
          mergeResponse(partial);
        }
        throw e;
      }
      if (parsed != null) {
        mergeResponse(parsed);
      }
      return this;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final TopEventsResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return parsePartialFrom(input, extensionRegistry);
  }

  @Override
  public final TopEventsResponseBuilder mergeFrom(Message message) {
    return mergeFromInternal(message);
  }

  @Override
  public final Community$TopEventsResponse build() {
    return buildChecked();
  }

  /** Rethrows any throwable without the compiler demanding a declaration for it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The method always throws; its return type only lets callers write throw sneakyThrow(...) so
    // the compiler sees the branch end.
    throw (T) thrown;
  }
}
