/*
 * A protocol-buffer parser for ProtoMessage that merges the coded input stream into a new builder
 * and returns the built message.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProtoMessageParser extends MessageParser {
    private static ProtoMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        ProtoMessageBuilder builder = ProtoMessage.newBuilder();
        try {
            builder.mergeFrom(input);
        } catch (InvalidProtocolBufferException e) {
            // On failure, the partly filled message is attached to the exception so callers can
            // see what was read. Plain I/O errors are wrapped the same way.
            throw e.setUnfinishedMessage(builder.build());
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(builder.build());
        }
        return builder.build();
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(input);
    }
}
