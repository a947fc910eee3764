/*
 * Builds a protobuf TopGamesRequest, a message with no declared fields, so the builder keeps no
 * field state of its own. isInitialized is always true, and merging another request carries over
 * only its unknown fields. Input from a coded stream is parsed into a whole message and then
 * merged. If parsing fails, the part read before the failure is merged before the exception is
 * passed on. build and buildPartial differ only in the initialized check, which this message
 * always passes.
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
import com.unicom.game.remoting.protos.Community$TopGamesRequest;

public final class TopGamesRequestBuilder extends GeneratedMessage.Builder
    implements TopGamesRequestOrBuilder
{
  /**
   * The marker byte is ignored; the constructor just forwards the parent.
   */
  public TopGamesRequestBuilder(
      Object parent, byte marker)
  {
    this(parent);
  }

  public static TopGamesRequestBuilder newInstance()
  {
    return new TopGamesRequestBuilder();
  }

  private TopGamesRequestBuilder(
      Object parent) {
    super(ProtoParents.of(parent));
    Community$TopGamesRequest.isAlwaysUseFieldBuilders();
  }

  private TopGamesRequestBuilder()
  {
    Community$TopGamesRequest.isAlwaysUseFieldBuilders();
  }

  @Override
  public final TopGamesRequestBuilder clone()
  {
    return new TopGamesRequestBuilder().mergeRequest(buildPartial());
  }

  @Override
  protected final FieldAccessorTable internalGetFieldAccessorTable()
  {
    return Community.getTopGamesRequestFieldAccessorTable().ensureFieldAccessorsInitialized(
        Community$TopGamesRequest.class, TopGamesRequestBuilder.class);
  }

  @Override
  public final boolean isInitialized()
  {
    // The message has no fields at all, so it has no required fields that could be missing.
    return true;
  }
public final Community$TopGamesRequest buildPartial() {
    // The result is made from the builder alone, since there are no fields to copy.
    Community$TopGamesRequest result = new Community$TopGamesRequest(this, (byte)0);
    onBuilt();
    return result;
  }

  private Community$TopGamesRequest buildChecked() {
    Community$TopGamesRequest result = buildPartial();
    // isInitialized on a message with no required fields should pass, so this throw is not
    // expected to fire.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public final TopGamesRequestBuilder mergeRequest(Community$TopGamesRequest request) {
    // Identity with the default instance means nothing to merge.
    if (request == Community$TopGamesRequest.getDefaultInstance()) return this;
    // Unknown fields are the only data such a message can carry, so they are all that a merge
    // copies.
    mergeUnknownFields(request.getUnknownFields());
    return this;
  }

  private TopGamesRequestBuilder mergeFromInternal(Message other) {
    if ((other instanceof Community$TopGamesRequest))
      return mergeRequest((Community$TopGamesRequest)other);
    // Messages of other types go to the base class's reflective merge.
    super.mergeFrom(other);
    return this;
  }

  @Override
  public final Community$TopGamesRequest getDefaultInstanceForType()
  {
    return Community$TopGamesRequest.getDefaultInstance();
  }

  @Override
  public final Descriptor getDescriptorForType()
  {
    return Community.getTopGamesRequestDescriptor();
  }

  /**
   * The stream is parsed into a request and merged. When parsing fails, the unfinished request is
   * merged and the failure is rethrown unchanged through sneakyThrow.
   */
  private TopGamesRequestBuilder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    try {
      Community$TopGamesRequest partial = null;
      Community$TopGamesRequest parsed;
      try {
        try {
          // keeps the catch below legal whatever the parser declares
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
          parsed = Community$TopGamesRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          partial = (Community$TopGamesRequest)e.getUnfinishedMessage();
          throw e;
        }
      } catch (Throwable e) {
        // merge what was read before the failure, then pass the failure on
        if (partial != null) {
          mergeRequest(partial);
        }
        throw e;
      }
      if (parsed != null) {
        mergeRequest(parsed);
      }
      return this;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final TopGamesRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return parsePartialFrom(input, extensionRegistry);
  }

  @Override
  public final TopGamesRequestBuilder mergeFrom(Message message) {
    return mergeFromInternal(message);
  }

  @Override
  public final Community$TopGamesRequest build() {
    return buildChecked();
  }

  /** Rethrows any throwable without the compiler demanding a declaration for it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The method never returns normally; the declared return type serves only the throw
    // sneakyThrow(...) idiom.
    throw (T) thrown;
  }
}
