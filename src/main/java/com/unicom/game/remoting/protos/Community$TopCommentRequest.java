/*
 * Represents a request message that declares no fields of its own, so every field received is kept
 * only as an unknown field and written back unchanged. Parsing, sizing and writing therefore
 * reduce to handling the UnknownFieldSet, and isInitialized has nothing to check. Instances come
 * from PARSER through the stream constructor, from builders through the builder constructor, or as
 * the shared default instance.
 */
package com.unicom.game.remoting.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

import unnamed.TopCommentRequestBuilder;
import unnamed.TopCommentRequestOrBuilder;
import unnamed.TopCommentRequestParser;

public final class Community$TopCommentRequest extends GeneratedMessage implements TopCommentRequestOrBuilder {
    /**
     * Every static parseFrom and parseDelimitedFrom overload below delegates to this parser.
     */
    public static Parser<Community$TopCommentRequest> PARSER = new TopCommentRequestParser();
    private static final long serialVersionUID = 0L;
    /**
     * A shared empty instance returned by getDefaultInstance and getDefaultInstanceForType.
     */
    private static final Community$TopCommentRequest defaultInstance = new Community$TopCommentRequest(true);
    /**
     * -1 means not yet computed for both caches; isInitialized stores 1 and getSerializedSize
     * stores the byte count.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private final UnknownFieldSet unknownFields;

    private Community$TopCommentRequest(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Collects every field the stream contains, since no tag is recognized.
        UnknownFieldSet.Builder $unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                try {
                    // readTag returns 0 at end of input, which is the only tag handled explicitly.
                    final int tag = codedInputStream.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        // Any nonzero tag lands here; for example tag 8 (field 1, varint) is read
                        // and stored among the unknown fields.
                        default: {
                            // parseUnknownField returns false on an end-group tag, which stops the
                            // loop.
                            if (!this.parseUnknownField(codedInputStream, $unknownFields, extensionRegistryLite, tag)) {
                                done = true;
                                break;
                            }
                            break;
                        }
                    }
                }
                catch (InvalidProtocolBufferException e) {
                    // The partly parsed message is attached to the exception for the caller.
                    throw sneakyThrow(e.setUnfinishedMessage(this));
                }
                catch (IOException e2) {
                    // Other I/O errors are rewrapped as a protocol error carrying the same
                    // unfinished message.
                    throw sneakyThrow(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                }
            }
        }
        finally {
            // Runs on failure too, so the final unknownFields is always assigned.
            this.unknownFields = $unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    // The trailing byte only distinguishes this constructor for the parser.
    public Community$TopCommentRequest(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, byte marker) {
        this(codedInputStream, extensionRegistryLite);
    }

    private Community$TopCommentRequest(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // With no declared fields, the builder's unknown fields are the whole content.
        this.unknownFields = builder.getUnknownFields();
    }

    // The trailing byte only distinguishes this constructor for the builder.
    public Community$TopCommentRequest(GeneratedMessage.Builder builder, byte marker) {
        this(builder);
    }

    private Community$TopCommentRequest(boolean b) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // The default instance carries no unknown fields.
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    public static Community$TopCommentRequest getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return Community.getTopCommentRequestDescriptor();
    }

    /**
     * Empty because the message has no declared fields to default.
     */
    private void initFields() {
    }

    public static TopCommentRequestBuilder newBuilder() {
        return TopCommentRequestBuilder.create();
    }

    public static TopCommentRequestBuilder newBuilder(final Community$TopCommentRequest message) {
        // Copies the given message into a fresh builder via mergeFrom.
        return newBuilder().mergeFrom(message);
    }

    public static Community$TopCommentRequest parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
        return Community$TopCommentRequest.PARSER.parseDelimitedFrom(input);
    }

    public static Community$TopCommentRequest parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Community$TopCommentRequest.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Community$TopCommentRequest parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return Community$TopCommentRequest.PARSER.parseFrom(data);
    }

    public static Community$TopCommentRequest parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Community$TopCommentRequest.PARSER.parseFrom(data, extensionRegistry);
    }

    public static Community$TopCommentRequest parseFrom(final CodedInputStream input) throws InvalidProtocolBufferException {
        return Community$TopCommentRequest.PARSER.parseFrom(input);
    }

    public static Community$TopCommentRequest parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Community$TopCommentRequest.PARSER.parseFrom(input, extensionRegistry);
    }

    public static Community$TopCommentRequest parseFrom(final InputStream input) throws InvalidProtocolBufferException {
        return Community$TopCommentRequest.PARSER.parseFrom(input);
    }

    public static Community$TopCommentRequest parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Community$TopCommentRequest.PARSER.parseFrom(input, extensionRegistry);
    }

    public static Community$TopCommentRequest parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return Community$TopCommentRequest.PARSER.parseFrom(data);
    }

    public static Community$TopCommentRequest parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Community$TopCommentRequest.PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public final Community$TopCommentRequest getDefaultInstanceForType() {
        return Community$TopCommentRequest.defaultInstance;
    }

    @Override
    public final Parser<Community$TopCommentRequest> getParserForType() {
        return Community$TopCommentRequest.PARSER;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // The size is just that of the unknown fields, so a request parsed from empty input
        // serializes to 0 bytes.
        this.memoizedSerializedSize = (size = 0 + this.getUnknownFields().getSerializedSize());
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its builder the first time they
        // are needed.
        return Community.getTopCommentRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Community$TopCommentRequest.class, TopCommentRequestBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // With no required fields, the check always succeeds and caches 1.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final TopCommentRequestBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected final TopCommentRequestBuilder newBuilderForType(final BuilderParent builderParent) {
        // Creates a builder tied to a parent builder, for editing inside an enclosing message.
        return new TopCommentRequestBuilder(builderParent, (byte) 0);
    }

    @Override
    public final TopCommentRequestBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        // Java serialization goes through whatever replacement object the GeneratedMessage
        // superclass returns.
        return super.writeReplace();
    }

    @Override
    public final void writeTo(final CodedOutputStream output) throws IOException {
        // Fills the size cache before writing, then emits only the unknown fields kept from
        // parsing or from the builder.
        this.getSerializedSize();
        this.getUnknownFields().writeTo(output);
    }

    // Throws a checked exception from a constructor that declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
