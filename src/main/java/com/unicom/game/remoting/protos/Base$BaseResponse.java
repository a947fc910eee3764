package com.unicom.game.remoting.protos;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

import unnamed.BaseResponseBuilder;
import unnamed.BaseResponseFactory;
import unnamed.BaseResponseOrBuilder;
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
 * 统一响应基类
 */
public final class Base$BaseResponse extends GeneratedMessage implements BaseResponseOrBuilder {
    // Use Base$BaseResponse.newBuilder() to construct.
    private final lg unknownFields;
    private static final long serialVersionUID = 0L;

    public static kn<Base$BaseResponse> PARSER = new BaseResponseFactory();

    private int bitField0_;

    public static final int STATUSCODE_FIELD_NUMBER = 1;

    private static final Base$BaseResponse defaultInstance = new Base$BaseResponse(true);

    private Base$StatusCode statusCode_;

    public static final int ERRORMSG_FIELD_NUMBER = 2;

    private Object errorMsg_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.initFields();
    }

    private Base$BaseResponse(boolean noInit) {
        this.unknownFields = lg.a();
    }

    private Base$BaseResponse(fo input, it extensionRegistry) {
        initFields();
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
                    case 8: {
                        int rawVaule = input.f();
                        Base$StatusCode value = Base$StatusCode.valueOf(rawVaule);
                        if (value == null) {
                            unknownFieldsBuilder.a(1, rawVaule);
                        } else {
                            this.bitField0_ |= 0x1;
                            this.statusCode_ = value;
                        }
                        break;
                    }
                    case 18: {
                        this.bitField0_ |= 0x2;
                        this.errorMsg_ = input.a_5();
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

    public Base$BaseResponse(fo input, it extensionRegistry, byte b) {
        this(input, extensionRegistry);
    }

    private Base$BaseResponse(ja<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    public Base$BaseResponse(ja builder, byte b) {
        this(builder);
    }

    // Accessors used by the builder.
    public static Object getRawErrorMsg(Base$BaseResponse response) {
        return response.errorMsg_;
    }

    public static void setBitField0(Base$BaseResponse response, int bitField0) {
        response.bitField0_ = bitField0;
    }

    public static void setStatusCode(Base$BaseResponse response, Base$StatusCode statusCode) {
        response.statusCode_ = statusCode;
    }

    public static void setRawErrorMsg(Base$BaseResponse response, Object errorMsg) {
        response.errorMsg_ = errorMsg;
    }

    public static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    public static final id getDescriptor() {
        return Base.getResponseDescriptor();
    }

    private void initFields() {
        this.statusCode_ = Base$StatusCode.SUCCESS;
        this.errorMsg_ = "";
    }

    public static Base$BaseResponse getDefaultInstance() {
        return defaultInstance;
    }

    public static BaseResponseBuilder newBuilder() {
        return BaseResponseBuilder.newBuilder();
    }

    public static BaseResponseBuilder newBuilder(Base$BaseResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static Base$BaseResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.a(data);
    }

    public static Base$BaseResponse parseFrom(byte[] data,
                                              it extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.a(data, extensionRegistry);
    }

    public static Base$BaseResponse parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.b(input);
    }

    public static Base$BaseResponse parseFrom(
            InputStream input,
            it extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.b(input, extensionRegistry);
    }

    public static Base$BaseResponse parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.a(input);
    }

    public static Base$BaseResponse parseDelimitedFrom(
            InputStream input,
            it extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.a(input, extensionRegistry);
    }

    public static Base$BaseResponse parseFrom(fl data)
            throws InvalidProtocolBufferException {
        return PARSER.a(data);
    }

    public static Base$BaseResponse parseFrom(
            fl data,
            it extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.b(data, extensionRegistry);
    }

    public static Base$BaseResponse parseFrom(fo input)
            throws InvalidProtocolBufferException {
        return PARSER.a(input);
    }

    public static Base$BaseResponse parseFrom(
            fo input,
            it extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.a(input, extensionRegistry);
    }

    @Override
    public final Base$BaseResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final kn<Base$BaseResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }

        memoizedSerializedSize = 0;
        if ((this.bitField0_ & 0x1) == 1) {
            memoizedSerializedSize += CodedOutputStream
                    .b(1, this.statusCode_.getNumber());
        }
        if ((this.bitField0_ & 0x2) == 2) {
            memoizedSerializedSize += CodedOutputStream
                    .a(2, getErrorMsgBytes());
        }
        memoizedSerializedSize += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = memoizedSerializedSize;
        return memoizedSerializedSize;
    }

    @Override
    public final lg getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected final jh internalGetFieldAccessorTable() {
        return Base.getResponseAccessorTable().a(
                Base$BaseResponse.class, BaseResponseBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        if (!hasStatusCode()) {
            this.memoizedIsInitialized = 0;
            return false;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final BaseResponseBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public final BaseResponseBuilder toBuilder() {
        return newBuilder(this);
    }


    @Override
    protected final BaseResponseBuilder newBuilderForType(
            jc parent) {
        BaseResponseBuilder builder = new BaseResponseBuilder(parent, (byte) 0);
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
        if ((this.bitField0_ & 0x1) == 1) {
            output.b_3(1, this.statusCode_.getNumber());
        }
        if ((this.bitField0_ & 0x2) == 2) {
            output.a_6(2, getErrorMsgBytes());
        }
        getUnknownFields().writeTo(output);
    }

    public final boolean hasStatusCode() {
        return (this.bitField0_ & 0x1) == 1;
    }

    public final Base$StatusCode getStatusCode() {
        return this.statusCode_;
    }

    public final boolean hasErrorMsg() {
        return (this.bitField0_ & 0x2) == 2;
    }

    public final String getErrorMsg() {
        Object ref = this.errorMsg_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            fl bs = (fl) ref;
            String s = bs.a_6();
            if (bs.b_2()) {
                this.errorMsg_ = s;
            }
            return s;
        }
    }

    public final fl getErrorMsgBytes() {
        Object ref = this.errorMsg_;
        if (ref instanceof String) {
            fl b =
                    fl.a((String) ref);
            this.errorMsg_ = b;
            return b;
        } else {
            return (fl) ref;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
