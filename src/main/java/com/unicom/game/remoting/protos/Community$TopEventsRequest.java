/*
 * Represents a top-events request message that declares no fields, so everything read from the
 * wire is kept as unknown fields and written back out. The parsing constructor, reached through
 * PARSER and the static parseFrom methods, stores each tag in an unknown-field set until the input
 * ends. The builder-taking constructor takes over the builder's unknown fields. getSerializedSize
 * and writeTo therefore deal only with those unknown fields, and isInitialized is always true.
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

import unnamed.TopEventsRequestBuilder;
import unnamed.TopEventsRequestOrBuilder;
import unnamed.TopEventsRequestParser;

public final class Community$TopEventsRequest extends GeneratedMessage implements TopEventsRequestOrBuilder {
    private static final long serialVersionUID = 0;
    /**
     * Public and non-final; every parse overload and getParserForType use whatever parser object
     * this holds.
     */
    public static Parser<Community$TopEventsRequest> PARSER = new TopEventsRequestParser();
    /**
     * The boolean constructor gives the shared default instance an empty unknown-field set; with
     * no declared fields, nothing else needs setting.
     */
    private static final Community$TopEventsRequest defaultInstance = new Community$TopEventsRequest(true);
    /**
     * -1 until isInitialized runs, then 1; this message never caches 0.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs, then the cached byte count.
     */
    private int memoizedSerializedSize;
    private final UnknownFieldSet unknownFields;

    private Community$TopEventsRequest(final boolean b) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Takes over only the builder's unknown fields, which are the message's only content.
     */
    private Community$TopEventsRequest(final GeneratedMessage.Builder<?> generatedMessageBuilder) {
        super(generatedMessageBuilder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = generatedMessageBuilder.getUnknownFields();
    }

    private Community$TopEventsRequest(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at end of input; every other tag, whatever its field number,
                // goes to the default branch because no field is declared.
                final int tag = codedInputStream.readTag();
                switch (tag) {
                    default: {
                        // The skipped field's data is kept in unknownFieldsBuilder; a false
                        // return, from an end-group tag, ends the loop.
                        if (!this.parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                            done = true;
                        }
                        continue;
                    }
                    case 0: {
                        done = true;
                        continue;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException ex) {
            // Attaches the partly read message so the caller can see what was read before the
            // failure.
            throw ex.setUnfinishedMessage(this);
        }
        catch (IOException ex2) {
            // Rewraps plain I/O errors, so every failure surfaces as
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(ex2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and on failure, so even a message attached to an exception holds the
            // unknown fields read so far.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }

    // Entry points for the parser and the builder, which live in another package.
    public Community$TopEventsRequest(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite, final byte b) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    public Community$TopEventsRequest(final GeneratedMessage.Builder generatedMessageBuilder, final byte b) {
        this(generatedMessageBuilder);
    }

    /**
     * Exposes GeneratedMessage's protected alwaysUseFieldBuilders flag to code outside this class.
     */
    public static boolean usesFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    public static Community$TopEventsRequest getDefaultInstance() {
        return Community$TopEventsRequest.defaultInstance;
    }

    public static final Descriptor getDescriptor() {
        return Community.getTopEventsRequestDescriptor();
    }

    public static TopEventsRequestBuilder newBuilder() {
        return TopEventsRequestBuilder.create();
    }

    /**
     * Copies the given message's unknown fields into a fresh builder through mergeFrom.
     */
    public static TopEventsRequestBuilder newBuilder(final Community$TopEventsRequest community$TopEventsRequest) {
        return newBuilder().mergeFrom(community$TopEventsRequest);
    }

    public static Community$TopEventsRequest parseDelimitedFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
        return Community$TopEventsRequest.PARSER.parseDelimitedFrom(inputStream);
    }

    public static Community$TopEventsRequest parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return Community$TopEventsRequest.PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static Community$TopEventsRequest parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
        return Community$TopEventsRequest.PARSER.parseFrom(byteString);
    }

    public static Community$TopEventsRequest parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return Community$TopEventsRequest.PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static Community$TopEventsRequest parseFrom(final CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return Community$TopEventsRequest.PARSER.parseFrom(codedInputStream);
    }

    public static Community$TopEventsRequest parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return Community$TopEventsRequest.PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static Community$TopEventsRequest parseFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
        return Community$TopEventsRequest.PARSER.parseFrom(inputStream);
    }

    public static Community$TopEventsRequest parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return Community$TopEventsRequest.PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    public static Community$TopEventsRequest parseFrom(final byte[] array) throws InvalidProtocolBufferException {
        return Community$TopEventsRequest.PARSER.parseFrom(array);
    }

    public static Community$TopEventsRequest parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return Community$TopEventsRequest.PARSER.parseFrom(array, extensionRegistryLite);
    }

    /**
     * Has nothing to reset, because the message declares no fields.
     */
    private void initFields() {
    }

    @Override
    public final Community$TopEventsRequest getDefaultInstanceForType() {
        return Community$TopEventsRequest.defaultInstance;
    }

    @Override
    public final Parser<Community$TopEventsRequest> getParserForType() {
        return Community$TopEventsRequest.PARSER;
    }

    @Override
    public final int getSerializedSize() {
        int size;
        // The assignment inside the condition reads the cache; -1 means the size has not been
        // computed yet.
        if ((size = this.memoizedSerializedSize) != -1) {
            return size;
        }
        // The size equals the unknown fields' size, so a request with no unknown fields serializes
        // to 0 bytes.
        size = 0 + this.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective accessor table from Community to this class and its builder before
        // returning it.
        return Community.getTopEventsRequestFieldAccessorTable().ensureFieldAccessorsInitialized(Community$TopEventsRequest.class, TopEventsRequestBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        final byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        // With no required fields the check cannot fail, so it caches 1 and returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final TopEventsRequestBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected final TopEventsRequestBuilder newBuilderForType(final BuilderParent builderParent) {
        return new TopEventsRequestBuilder(builderParent, (byte)0);
    }

    @Override
    public final TopEventsRequestBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        // Fills the size cache before writing; the output is exactly the stored unknown fields.
        this.getSerializedSize();
        this.getUnknownFields().writeTo(codedOutputStream);
    }
}
