/*
 * Builds TopEventsRequest messages that have no declared fields, so a builder holds nothing but
 * the unknown-field set of its base class. Merges from a TopEventsRequest, any other Message or a
 * coded stream all lead to mergeFrom(Community$TopEventsRequest), which copies only unknown
 * fields. Building wraps the builder in a new message.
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
import com.unicom.game.remoting.protos.Community$TopEventsRequest;

public final class TopEventsRequestBuilder extends GeneratedMessage.Builder
  implements TopEventsRequestOrBuilder
{
  @Override
  protected final FieldAccessorTable internalGetFieldAccessorTable() {
    return Community.getTopEventsRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Community$TopEventsRequest.class, TopEventsRequestBuilder.class);
  }

  private TopEventsRequestBuilder()
  {
    // The field-builder flag is read but changes nothing, because there are no nested fields.
    Community$TopEventsRequest.usesFieldBuilders();
  }

  private TopEventsRequestBuilder(Object parent) {
    super(ProtoParents.of(parent));
    Community$TopEventsRequest.usesFieldBuilders();
  }

  public TopEventsRequestBuilder(Object parent, byte marker) {
    // The marker byte is unused; this constructor only forwards the parent.
    this(parent);
  }

  public static TopEventsRequestBuilder create()
  {
    return new TopEventsRequestBuilder();
  }

  @Override
  public final TopEventsRequestBuilder clone() {
    // A clone is made by merging a partial build into a new builder, which moves the unknown
    // fields over.
    return new TopEventsRequestBuilder().mergeFrom(buildPartialMessage());
  }

  @Override
  public final Descriptor getDescriptorForType()
  {
    return Community.getTopEventsRequestDescriptor();
  }

  @Override
  public final Community$TopEventsRequest getDefaultInstanceForType()
  {
    return Community$TopEventsRequest.getDefaultInstance();
  }


  private Community$TopEventsRequest buildMessage()
  {
    Community$TopEventsRequest result = buildPartialMessage();
    // Whether build throws rests on the message's own check, since this builder has nothing
    // required.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
  @Override
  public final Community$TopEventsRequest build()
  {
    return buildMessage();
  }


  private Community$TopEventsRequest buildPartialMessage()
  {
    // Nothing is copied into the message beyond what its constructor takes from this builder.
    Community$TopEventsRequest result = new Community$TopEventsRequest(this, (byte) 0);
    onBuilt();
    return result;
  }
  @Override
  public final Community$TopEventsRequest buildPartial()
  {
    return buildPartialMessage();
  }

  private TopEventsRequestBuilder doMergeFrom(Message other)
  {
    if ((other instanceof Community$TopEventsRequest)) {
      return mergeFrom((Community$TopEventsRequest)other);
    }
    // Any other message type goes to the base class's generic merge.
    super.mergeFrom(other);
    return this;
  }

  @Override
  public final TopEventsRequestBuilder mergeFrom(Message other)
  {
    return doMergeFrom(other);
  }

  public final TopEventsRequestBuilder mergeFrom(Community$TopEventsRequest other)
  {
    // The default instance, recognised by identity, adds nothing and is skipped.
    if (other == Community$TopEventsRequest.getDefaultInstance()) return this;
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  @Override
  public final boolean isInitialized()
  {
    // Always complete, because there are no required fields to check.
    return true;
  }

  private TopEventsRequestBuilder doMergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    try {
      Community$TopEventsRequest unfinished = null;
      Community$TopEventsRequest parsed;
      try {
        try {
          // Keeps the catch below legal when the parser declares no checked exception.
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
          parsed = Community$TopEventsRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Captures the partly read request from the exception, so its unknown fields join this
          // builder before the error is rethrown.
          unfinished = (Community$TopEventsRequest) e.getUnfinishedMessage();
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
      // sneakyThrow passes the parse exception on untouched although this method declares none.
      throw sneakyThrow(t);
    }
  }

  @Override
  public final TopEventsRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return doMergeFrom(input, extensionRegistry);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
