/*
 * Defines two protocol buffer messages and a status code enum: a request that declares no fields
 * and a response with a required status code and an optional error message. Descriptors and field
 * accessor tables live in static fields of the outer class, and the messages and the enum read
 * them back for reflection and descriptor lookups. The static initializer passes the file
 * descriptor data to a registrar. Each message parses from a CodedInputStream tag by tag, keeps
 * unrecognised tags in an UnknownFieldSet, and caches its serialized size and its initialization
 * check. The public parse methods all delegate to a static PARSER, and builders live in separate
 * classes.
 */
package com.unicom.game.remoting.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;
import unnamed.BaseRequestBuilder;
import unnamed.BaseRequestFactory;
import unnamed.BaseRequestOrBuilder;
import unnamed.BaseResponseBuilder;
import unnamed.BaseResponseFactory;
import unnamed.BaseResponseOrBuilder;
import unnamed.ProtoRegistrar;
import unnamed.StatusCodeMapper;
import java.io.IOException;
import java.io.InputStream;

/**
 * 协议的基类
 */
public final class Base {

    /**
     * Shared descriptor state for both messages and the enum; each field is assigned only through
     * its setter below and stays null until then, so internalGetFieldAccessorTable calls made
     * earlier fail with a NullPointerException.
     */
    private static Descriptor requestDescriptor;
    private static FileDescriptor fileDescriptor;
    private static FieldAccessorTable requestAccessorTable;
    private static Descriptor responseDescriptor;
    private static FieldAccessorTable responseAccessorTable;

    static {
        // Builds the file descriptor and hands it to the registrar.
        String[] descriptorData = {""};
        ProtoRegistrar assigner = new ProtoRegistrar();
        // The empty dependency array means this file descriptor is built without importing any
        // other proto file.
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[]{}, assigner);
    }

    /**
     * Read by BaseRequest.getDescriptor, so it returns whatever the last setRequestDescriptor call
     * stored.
     */
    public static Descriptor getRequestDescriptor() {
        return requestDescriptor;
    }

    public static FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * Read by BaseRequest.internalGetFieldAccessorTable, which dereferences the result
     * immediately.
     */
    public static FieldAccessorTable getRequestAccessorTable() {
        return requestAccessorTable;
    }

    public static void setRequestDescriptor(Descriptor requestDescriptor) {
        Base.requestDescriptor = requestDescriptor;
    }

    /**
     * StatusCode.getDescriptor and getValueDescriptor both read the enum descriptor through this
     * file descriptor.
     */
    public static void setFileDescriptor(FileDescriptor fileDescriptor) {
        Base.fileDescriptor = fileDescriptor;
    }

    public static void setRequestAccessorTable(FieldAccessorTable requestAccessorTable) {
        Base.requestAccessorTable = requestAccessorTable;
    }

    public static Descriptor getResponseDescriptor() {
        return responseDescriptor;
    }

    public static FieldAccessorTable getResponseAccessorTable() {
        return responseAccessorTable;
    }

    public static void setResponseDescriptor(Descriptor responseDescriptor) {
        Base.responseDescriptor = responseDescriptor;
    }

    /**
     * Read by BaseResponse.internalGetFieldAccessorTable, which dereferences the result
     * immediately.
     */
    public static void setResponseAccessorTable(FieldAccessorTable responseAccessorTable) {
        Base.responseAccessorTable = responseAccessorTable;
    }

    /**
     * 轻量级请求
     */
    public static final class BaseRequest extends GeneratedMessage implements BaseRequestOrBuilder {
        /**
         * Every static parseFrom and parseDelimitedFrom overload of BaseRequest routes through
         * this parser.
         */
        public static Parser<BaseRequest> PARSER = new BaseRequestFactory();
        /**
         * Built with the noInit constructor, so the shared default instance carries an empty
         * unknown field set and never reads a stream.
         */
        private static final BaseRequest defaultInstance = new BaseRequest(true);
        private static final long serialVersionUID = 0;
        private final UnknownFieldSet unknownFields;
        /**
         * Tri-state cache for isInitialized: -1 means not yet computed, 1 true, 0 false.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means not yet computed; the message is immutable after construction, so the first
         * computed size is reused on every later call.
         */
        private int memoizedSerializedSize = -1;

        private BaseRequest(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Parsing constructor: the request declares no fields, so every tag read goes to the
         * unknown field set until the loop stops.
         */
        private BaseRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            final UnknownFieldSet.Builder unknownFieldsBuilder =
                    UnknownFieldSet.newBuilder();
            boolean intDone = false;
            try {
                for (; ; ) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the message.
                        case 0:
                            intDone = true;
                            break;
                        default: {
                            // parseUnknownField returns false when it meets an end-group tag,
                            // which also ends this message.
                            if (!parseUnknownField(input, unknownFieldsBuilder,
                                    extensionRegistry, tag)) {
                                intDone = true;
                            }
                            break;
                        }
                    }

                    // A break inside the switch only leaves the switch, so this flag is what ends
                    // the for loop.
                    if (intDone) {
                        break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly built message is attached to the exception so callers can see what
                // was read before the failure.
                throw rethrow(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                // Plain I/O errors are wrapped so callers only ever see
                // InvalidProtocolBufferException.
                throw rethrow(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
                // Runs on success and on failure, so the final unknownFields field is assigned
                // even on the partial message attached to a thrown exception.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Public counterpart of the private parsing constructor, reachable from classes outside
         * this one.
         */
        public BaseRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b) {
            this(input, extensionRegistry);
        }

        /**
         * Takes the unknown fields accumulated by the builder; the request has no declared fields
         * to copy.
         */
        private BaseRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        public BaseRequest(GeneratedMessage.Builder builder, byte b) {
            this(builder);
        }

        // Accessor used by the builder.
        public static boolean isAlwaysUseFieldBuilders() {
            return alwaysUseFieldBuilders;
        }

        public static final Descriptor getDescriptor() {
            return Base.getRequestDescriptor();
        }

        /**
         * Empty because the request declares no fields that need default values.
         */
        private void initFields() {}

        public static BaseRequest getDefaultInstance() {
            return defaultInstance;
        }

        public static BaseRequestBuilder newBuilder() {
            return BaseRequestBuilder.newBuilder();
        }

        public static BaseRequestBuilder newBuilder(BaseRequest prototype) {
            // Starts from a fresh builder and merges the prototype into it; toBuilder uses this to
            // produce an editable builder seeded with this message.
            return newBuilder().mergeFrom(prototype);
        }

        public static BaseRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BaseRequest parseFrom(byte[] data,
                                                 ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BaseRequest parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static BaseRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix before the message bytes, so several messages can be read
         * one after another from the same stream.
         */
        public static BaseRequest parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static BaseRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static BaseRequest parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BaseRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BaseRequest parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static BaseRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public final BaseRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final Parser<BaseRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public final int getSerializedSize() {
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            // Only unknown fields add to the size, so a request parsed from empty input serializes
            // to 0 bytes.
            memoizedSerializedSize = 0
                    + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = memoizedSerializedSize;
            return memoizedSerializedSize;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected final FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the reflection accessors to the message and builder classes the first time the
            // table is used.
            return Base.getRequestAccessorTable().ensureFieldAccessorsInitialized(
                    BaseRequest.class, BaseRequestBuilder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // With no required fields, the request is always initialized and the cache is set to 1
            // on the first call.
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
                BuilderParent parent) {
            // The builder is tied to the given parent so a nested builder can report changes to
            // the enclosing one.
            BaseRequestBuilder builder = new BaseRequestBuilder(parent, (byte) 0);
            return builder;
        }

        @Override
        protected final Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and memoizes the size before writing, so any length prefixes needed during
            // the write are already cached.
            getSerializedSize();
            getUnknownFields().writeTo(output);
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to the type variable is erased at run time, so a checked exception passes
            // out of the constructor without a throws clause; the RuntimeException return type
            // lets callers write throw rethrow(...) so the compiler sees that branch end.
            throw (T) thrown;
        }
    }

    /**
     * 统一响应基类
     */
    public static final class BaseResponse extends GeneratedMessage implements BaseResponseOrBuilder {
        // Use BaseResponse.newBuilder() to construct.
        private final UnknownFieldSet unknownFields;
        private static final long serialVersionUID = 0L;

        public static Parser<BaseResponse> PARSER = new BaseResponseFactory();

        /**
         * Presence mask: bit 0x1 means statusCode was set and bit 0x2 means errorMsg was set,
         * tracked apart from the values because absent fields still hold defaults.
         */
        private int bitField0_;

        /**
         * Field 1 is varint-encoded, so its tag on the wire is (1 << 3) | 0 = 8, the case handled
         * in the parsing constructor.
         */
        public static final int STATUSCODE_FIELD_NUMBER = 1;

        /**
         * Created before the static block below runs, so until that block calls initFields its
         * statusCode_ and errorMsg_ are null.
         */
        private static final BaseResponse defaultInstance = new BaseResponse(true);

        private StatusCode statusCode_;

        /**
         * Field 2 is length-delimited, giving the tag (2 << 3) | 2 = 18.
         */
        public static final int ERRORMSG_FIELD_NUMBER = 2;

        /**
         * Holds either a String or a ByteString; getErrorMsg and getErrorMsgBytes convert between
         * the two forms lazily and store the result here.
         */
        private Object errorMsg_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // Static initializers run in textual order, so this runs after defaultInstance exists
            // and gives it the SUCCESS and empty-string defaults.
            defaultInstance.initFields();
        }

        private BaseResponse(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private BaseResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            // Sets defaults first, so fields missing from the input read back as SUCCESS and the
            // empty string.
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
                        // Tag 8 is field 1. An enum number with no matching constant, for example
                        // 3, makes valueOf return null, so the raw 3 is kept as an unknown varint
                        // field 1, bit 0x1 stays clear, and the number is written back out with
                        // the unknown fields.
                        case 8: {
                            int rawVaule = input.readEnum();
                            StatusCode value = StatusCode.valueOf(rawVaule);
                            if (value == null) {
                                unknownFieldsBuilder.mergeVarintField(1, rawVaule);
                            } else {
                                this.bitField0_ |= 0x1;
                                this.statusCode_ = value;
                            }
                            break;
                        }
                        // Tag 18 is field 2; the bytes are kept raw and UTF-8 decoding waits until
                        // getErrorMsg is called.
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

        /**
         * Public counterpart of the private parsing constructor, reachable from classes outside
         * this one.
         */
        public BaseResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte b) {
            this(input, extensionRegistry);
        }

        private BaseResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        public BaseResponse(GeneratedMessage.Builder builder, byte b) {
            this(builder);
        }

        // Accessors used by the builder.
        public static Object getRawErrorMsg(BaseResponse response) {
            return response.errorMsg_;
        }

        /**
         * Replaces the whole presence mask rather than OR-ing into it, so a caller that sets one
         * field must pass the bits for every field it wants present.
         */
        public static void setBitField0(BaseResponse response, int bitField0) {
            response.bitField0_ = bitField0;
        }

        /**
         * Sets only the value; the field is counted by getSerializedSize and written by writeTo
         * only when bit 0x1 is also set through setBitField0.
         */
        public static void setStatusCode(BaseResponse response, StatusCode statusCode) {
            response.statusCode_ = statusCode;
        }

        /**
         * Accepts a String or a ByteString, matching the two forms the error message getters
         * handle; presence still depends on bit 0x2.
         */
        public static void setRawErrorMsg(BaseResponse response, Object errorMsg) {
            response.errorMsg_ = errorMsg;
        }

        public static boolean isAlwaysUseFieldBuilders() {
            return alwaysUseFieldBuilders;
        }

        public static final Descriptor getDescriptor() {
            return Base.getResponseDescriptor();
        }

        private void initFields() {
            // Defaults used for absent fields: statusCode reads as SUCCESS and errorMsg as the
            // empty string.
            this.statusCode_ = StatusCode.SUCCESS;
            this.errorMsg_ = "";
        }

        public static BaseResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static BaseResponseBuilder newBuilder() {
            return BaseResponseBuilder.newBuilder();
        }

        public static BaseResponseBuilder newBuilder(BaseResponse prototype) {
            // Starts from a fresh builder and merges the prototype into it; toBuilder uses this to
            // seed an editable builder.
            return newBuilder().mergeFrom(prototype);
        }

        public static BaseResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BaseResponse parseFrom(byte[] data,
                                                  ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BaseResponse parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static BaseResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static BaseResponse parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static BaseResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static BaseResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BaseResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BaseResponse parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static BaseResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public final BaseResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final Parser<BaseResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public final int getSerializedSize() {
            int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }

            // Example: with ERROR (number 2) and errorMsg "ab" both present, the enum adds 1 tag
            // byte plus 1 varint byte = 2, the bytes field adds 1 tag byte, 1 length byte and 2
            // data bytes = 4, so the total is 6 plus the unknown fields.
            memoizedSerializedSize = 0;
            if ((this.bitField0_ & 0x1) == 1) {
                memoizedSerializedSize += CodedOutputStream
                        .computeEnumSize(1, this.statusCode_.getNumber());
            }
            if ((this.bitField0_ & 0x2) == 2) {
                // getErrorMsgBytes may swap a stored String for its encoded ByteString, so writeTo
                // reuses those bytes instead of encoding again.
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
            // Binds the reflection accessors to the message and builder classes the first time the
            // table is used.
            return Base.getResponseAccessorTable().ensureFieldAccessorsInitialized(
                    BaseResponse.class, BaseResponseBuilder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // statusCode is the required field: a response whose bit 0x1 is clear fails the check,
            // and the false result is cached as 0.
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
            // Computes and memoizes the size before any bytes are written.
            getSerializedSize();
            // Fields are written in field-number order, 1 then 2, followed by the unknown fields.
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

        /**
         * On parsed messages and the default instance an absent status reads as SUCCESS, so
         * hasStatusCode is what tells absence apart from an explicit SUCCESS.
         */
        public final StatusCode getStatusCode() {
            return this.statusCode_;
        }

        public final boolean hasErrorMsg() {
            return (this.bitField0_ & 0x2) == 2;
        }

        public final String getErrorMsg() {
            // The String form is stored only when the bytes are valid UTF-8; otherwise the raw
            // ByteString stays in place, getErrorMsgBytes keeps returning the exact bytes
            // received, and every call here decodes them again.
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
            // Encodes a String once and stores the ByteString; a later getErrorMsg call decodes it
            // and stores the String again, so the stored form can switch back and forth.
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

    /**
     * Each constant carries two numbers: index is its position in the enum descriptor's value list
     * and value is its wire number, for example ERROR has index 1 and number 2.
     */
    public enum StatusCode implements ProtocolMessageEnum {
        SUCCESS(0, 1), ERROR(1, 2), ;

        private final int index;

        private final int value;

        StatusCode(int index, int value) {
            this.index = index;
            this.value = value;
        }

        /**
         * Lookup object from wire numbers to constants, returned by internalGetValueMap.
         */
        private static EnumLiteMap<StatusCode> internalValueMap =
                new StatusCodeMapper();
        public static final int SUCCESS_VALUE = 1;
        public static final int ERROR_VALUE = 2;
        /**
         * Cached once so valueOf(EnumValueDescriptor) avoids copying the array on each call;
         * positions match the descriptor indexes because the constants are declared in index
         * order.
         */
        private static final StatusCode[] VALUES = values();

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Maps wire numbers only: 1 gives SUCCESS, 2 gives ERROR, and anything else, including 0,
         * gives null, which the response parser uses to send the value to the unknown fields.
         */
        public static StatusCode valueOf(int value) {
            switch (value) {
                case 1:
                    return SUCCESS;
                case 2:
                    return ERROR;
                default:
                    return null;
            }
        }

        public static EnumLiteMap<StatusCode>
        internalGetValueMap() {
            return internalValueMap;
        }

        public final EnumValueDescriptor
        getValueDescriptor() {
            // Looks up by index, not wire number: SUCCESS resolves to position 0 of the
            // descriptor's values even though its number is 1.
            return getDescriptor().getValues().get(index);
        }


        public final EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final EnumDescriptor
        getDescriptor() {
            // Takes the first enum type declared in the shared file descriptor, so it works only
            // after setFileDescriptor has run.
            return Base.getFileDescriptor().getEnumTypes().get(0);
        }

        public static StatusCode valueOf(
                EnumValueDescriptor desc) {
            // Compared by identity, so a value descriptor from any other enum type is rejected.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // The descriptor's index selects the constant, for example index 1 yields ERROR.
            return VALUES[desc.getIndex()];
        }

    }
}
