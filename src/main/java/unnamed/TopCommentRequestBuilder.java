/*
 * Builds TopCommentRequest messages, which carry no fields this builder knows about, so the only
 * state is the unknown-field set held by the base builder. Merges from another request, a generic
 * Message or a coded stream all arrive at mergeFrom(Community$TopCommentRequest), which copies
 * unknown fields. Building just creates a new message from this builder.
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
import com.unicom.game.remoting.protos.Community$TopCommentRequest;

public final class TopCommentRequestBuilder extends GeneratedMessage.Builder
  implements TopCommentRequestOrBuilder
{
  @Override
  protected final FieldAccessorTable internalGetFieldAccessorTable() {
    return Community.getTopCommentRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Community$TopCommentRequest.class, TopCommentRequestBuilder.class);
  }

  private TopCommentRequestBuilder()
  {
    // The field builder flag is queried but its answer is not used, since there are no nested
    // fields to move into builders.
    Community$TopCommentRequest.usesFieldBuilders();
  }

  private TopCommentRequestBuilder(Object parent) {
    super(ProtoParents.of(parent));
    Community$TopCommentRequest.usesFieldBuilders();
  }

  public TopCommentRequestBuilder(Object parent, byte marker) {
    // The byte argument is not read; only the parent is passed on.
    this(parent);
  }

  public static TopCommentRequestBuilder create()
  {
    return new TopCommentRequestBuilder();
  }

  @Override
  public final TopCommentRequestBuilder clone() {
    // Clones by building a partial message and merging it into a fresh builder, which carries the
    // unknown fields across.
    return new TopCommentRequestBuilder().mergeFrom(buildPartialMessage());
  }

  @Override
  public final Descriptor getDescriptorForType()
  {
    return Community.getTopCommentRequestDescriptor();
  }

  @Override
  public final Community$TopCommentRequest getDefaultInstanceForType()
  {
    return Community$TopCommentRequest.getDefaultInstance();
  }


  private Community$TopCommentRequest buildMessage()
  {
    Community$TopCommentRequest result = buildPartialMessage();
    // Whether build throws is decided by the message's own initialization check; this builder's
    // isInitialized always answers true.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  @Override
  public final Community$TopCommentRequest build()
  {
    return buildMessage();
  }


  private Community$TopCommentRequest buildPartialMessage()
  {
    // No field values are copied; the message is made straight from this builder.
    Community$TopCommentRequest result = new Community$TopCommentRequest(this, (byte) 0);
    onBuilt();
    return result;
  }
  @Override
  public final Community$TopCommentRequest buildPartial()
  {
    return buildPartialMessage();
  }

  private TopCommentRequestBuilder doMergeFrom(Message other)
  {
    if ((other instanceof Community$TopCommentRequest)) {
      return mergeFrom((Community$TopCommentRequest)other);
    }
    // Messages of any other type are handed to the base class's generic merge.
    super.mergeFrom(other);
    return this;
  }

  @Override
  public final TopCommentRequestBuilder mergeFrom(Message other)
  {
    return doMergeFrom(other);
  }

  public final TopCommentRequestBuilder mergeFrom(Community$TopCommentRequest other)
  {
    // Merging the shared default instance, found by reference comparison, changes nothing.
    if (other == Community$TopCommentRequest.getDefaultInstance()) return this;
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  @Override
  public final boolean isInitialized()
  {
    // With no required fields, a request is complete in any state, including a freshly created
    // builder.
    return true;
  }

  private TopCommentRequestBuilder doMergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    try {
      Community$TopCommentRequest unfinished = null;
      Community$TopCommentRequest parsed;
      try {
        try {
          // Keeps the catch below legal when the parser declares no checked exception.
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
          parsed = Community$TopCommentRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The partially read request is taken from the exception, so its unknown fields can be
          // merged before the exception continues.
          unfinished = (Community$TopCommentRequest) e.getUnfinishedMessage();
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
      // Rethrows the checked parse exception unchanged even though this method declares no
      // exceptions.
      throw sneakyThrow(t);
    }
  }

  @Override
  public final TopCommentRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return doMergeFrom(input, extensionRegistry);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
