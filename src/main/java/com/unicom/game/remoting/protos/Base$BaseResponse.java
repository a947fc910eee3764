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

import unnamed.BaseResponseBuilder;
import unnamed.BaseResponseFactory;
import unnamed.BaseResponseOrBuilder;

/**
 * 统一响应基类
 */
public final class Base$BaseResponse extends GeneratedMessage implements BaseResponseOrBuilder {
    // Use Base$BaseResponse.newBuilder() to construct.
    private final UnknownFieldSet unknownFields;
    private static final long serialVersionUID = 0L;

    public static Parser<Base$BaseResponse> PARSER = new BaseResponseFactory();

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
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private Base$BaseResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        initFields();
        final UnknownFieldSet.Builder unknownFieldsBuilder =
                UnknownFieldSet.newBuilder();
        boolean intDone = false;

        try {
            for (; ; ) {
                int tag = input.readTag();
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
                        int rawVaule = input.readEnum();
                        Base$StatusCode value = Base$StatusCode.valueOf(rawVaule);
                        if (value == null) {
                            unknownFieldsBuilder.mergeVarintField(1, rawVaule);
                        } else {
                            this.bitField0_ |= 0x1;
                            this.statusCode_ = value;
                        }
                        break;
                    }
                    case 18: {
                        this.bitField0_ |= 0x2;
                        this.errorMsg_ = input.readBytes();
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
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public Base$BaseResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b) {
        this(input, extensionRegistry);
    }

    private Base$BaseResponse(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    public Base$BaseResponse(GeneratedMessage.Builder builder, byte b) {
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

    public static final Descriptor getDescriptor() {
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
        return PARSER.parseFrom(data);
    }

    public static Base$BaseResponse parseFrom(byte[] data,
                                              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Base$BaseResponse parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Base$BaseResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Base$BaseResponse parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Base$BaseResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Base$BaseResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Base$BaseResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Base$BaseResponse parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Base$BaseResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    @Override
    public final Base$BaseResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Parser<Base$BaseResponse> getParserForType() {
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
                    .computeEnumSize(1, this.statusCode_.getNumber());
        }
        if ((this.bitField0_ & 0x2) == 2) {
            memoizedSerializedSize += CodedOutputStream
                    .computeBytesSize(2, getErrorMsgBytes());
        }
        memoizedSerializedSize += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = memoizedSerializedSize;
        return memoizedSerializedSize;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Base.getResponseAccessorTable().ensureFieldAccessorsInitialized(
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
            BuilderParent parent) {
        BaseResponseBuilder builder = new BaseResponseBuilder(parent, (byte) 0);
        return builder;
    }


    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        getSerializedSize();
        if ((this.bitField0_ & 0x1) == 1) {
            output.writeEnum(1, this.statusCode_.getNumber());
        }
        if ((this.bitField0_ & 0x2) == 2) {
            output.writeBytes(2, getErrorMsgBytes());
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
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.errorMsg_ = s;
            }
            return s;
        }
    }

    public final ByteString getErrorMsgBytes() {
        Object ref = this.errorMsg_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.errorMsg_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
