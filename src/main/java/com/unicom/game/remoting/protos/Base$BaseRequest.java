package com.unicom.game.remoting.protos;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

import unnamed.BaseRequestBuilder;
import unnamed.BaseRequestFactory;
import unnamed.BaseRequestOrBuilder;
import unnamed.fl;
import unnamed.fo;
import unnamed.id;
import unnamed.it;
import unnamed.ja;
import unnamed.jc;
import unnamed.jh;
import unnamed.kn;
import unnamed.lg;
import unnamed.lh;

/**
 * 轻量级请求
 */
public final class Base$BaseRequest extends GeneratedMessage implements BaseRequestOrBuilder {
    public static kn<Base$BaseRequest> PARSER = new BaseRequestFactory();
    private static final Base$BaseRequest defaultInstance = new Base$BaseRequest(true);
    private static final long serialVersionUID = 0;
    private final lg unknownFields;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private Base$BaseRequest(boolean noInit) {
        this.unknownFields = lg.a();
    }

    private Base$BaseRequest(fo input, it extensionRegistry) {
        final lh unknownFieldsBuilder =
                lg.a_2();
        boolean intDone = false;
        try {
            for (; ; ) {
                int tag = input.a_3();
                switch (tag) {
                    case 0:
                        intDone = true;
                        break;
                    default: {
                        if (!parseUnknownField(input, unknownFieldsBuilder,
                                extensionRegistry, tag)) {
                            intDone = true;
                        }
                        break;
                    }
                }

                if (intDone) {
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw rethrow(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            throw rethrow(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        } finally {
            this.unknownFields = unknownFieldsBuilder.a_5();
            makeExtensionsImmutable();
        }
    }

    public Base$BaseRequest(fo input, it extensionRegistry, byte b) {
        this(input, extensionRegistry);
    }

    private Base$BaseRequest(ja<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    public Base$BaseRequest(ja builder, byte b) {
        this(builder);
    }

    // Accessor used by the builder.
    public static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    public static final id getDescriptor() {
        return Base.getRequestDescriptor();
    }

    private void initFields() {}

    public static Base$BaseRequest getDefaultInstance() {
        return defaultInstance;
    }

    public static BaseRequestBuilder newBuilder() {
        return BaseRequestBuilder.newBuilder();
    }

    public static BaseRequestBuilder newBuilder(Base$BaseRequest prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static Base$BaseRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.a(data);
    }

    public static Base$BaseRequest parseFrom(byte[] data,
                                             it extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.a(data, extensionRegistry);
    }

    public static Base$BaseRequest parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.b(input);
    }

    public static Base$BaseRequest parseFrom(
            InputStream input,
            it extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.b(input, extensionRegistry);
    }

    public static Base$BaseRequest parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.a(input);
    }

    public static Base$BaseRequest parseDelimitedFrom(
            InputStream input,
            it extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.a(input, extensionRegistry);
    }

    public static Base$BaseRequest parseFrom(fl data)
            throws InvalidProtocolBufferException {
        return PARSER.a(data);
    }

    public static Base$BaseRequest parseFrom(
            fl data,
            it extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.b(data, extensionRegistry);
    }

    public static Base$BaseRequest parseFrom(fo input)
            throws InvalidProtocolBufferException {
        return PARSER.a(input);
    }

    public static Base$BaseRequest parseFrom(
            fo input,
            it extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.a(input, extensionRegistry);
    }

    @Override
    public final Base$BaseRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final kn<Base$BaseRequest> getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        memoizedSerializedSize = 0
                + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = memoizedSerializedSize;
        return memoizedSerializedSize;
    }

    @Override
    public final lg getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected final jh internalGetFieldAccessorTable() {
        return Base.getRequestAccessorTable().a(
                Base$BaseRequest.class, BaseRequestBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final BaseRequestBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public final BaseRequestBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final BaseRequestBuilder newBuilderForType(
            jc parent) {
        BaseRequestBuilder builder = new BaseRequestBuilder(parent, (byte) 0);
        return builder;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        getSerializedSize();
        getUnknownFields().writeTo(output);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
