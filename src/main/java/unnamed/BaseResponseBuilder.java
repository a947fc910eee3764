/*
 * Protobuf builder for Base.BaseResponse, which carries a status code and an error message.
 * bitField0 records which fields have been set. The mergeFrom overloads set fields and bits from
 * parsed or given messages, and buildPartial copies the fields and the set bits into a new
 * message. The builder counts as initialized only after a status code has been merged.
 */
package unnamed;

import com.unicom.game.remoting.protos.Base;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;
import com.google.protobuf.InvalidProtocolBufferException;

public final class BaseResponseBuilder extends GeneratedMessage.Builder implements BaseResponseOrBuilder {
	/**
	 * Bit 0x1 marks statusCode as set and bit 0x2 marks errorMsg; no other bits are set here.
	 */
	private int bitField0;
	private Base.StatusCode statusCode = Base.StatusCode.SUCCESS;
	/**
	 * Held as Object because it stores the raw form returned by getRawErrorMsg, which is copied
	 * without conversion.
	 */
	private Object errorMsg = "";
	@Override
	public final boolean isInitialized(){return (bitField0 & 0x1) == 1;}
	@Override
	public final Descriptor getDescriptorForType(){return Base.getResponseDescriptor();}
	public final BaseResponseBuilder mergeFrom(Message message){
        if ((message instanceof Base.BaseResponse)) {return mergeFrom((Base.BaseResponse)message);}
        super.mergeFrom(message);
        return this;
    }

	public final BaseResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		Base.BaseResponse parsedMessage = null;
		try {
			parsedMessage = Base.BaseResponse.PARSER.parsePartialFrom(input, registry);
		} catch (InvalidProtocolBufferException e) {
			// keep whatever was parsed before the failure
			parsedMessage = (Base.BaseResponse) e.getUnfinishedMessage();
			throw e;
		} finally {
			// Merges even when parsing failed, so partial data lands in the builder before the
			// exception propagates.
			if (parsedMessage != null) {mergeFrom(parsedMessage);}
		}
		return this;
	}

	public final BaseResponseBuilder mergeFrom(Base.BaseResponse response){
		  if (response == Base.BaseResponse.getDefaultInstance()) {return this;}
		    if (response.hasStatusCode()){
		      Base.StatusCode code = response.getStatusCode();
		      // A null status code is rejected before any builder state changes.
		      if (code == null) {throw new NullPointerException();}
		      this.bitField0 |= 1;
		      this.statusCode = code;
		      onChanged();
		    }
		    if (response.hasErrorMsg()){
		      this.bitField0 |= 2;
		      this.errorMsg = Base.BaseResponse.getRawErrorMsg(response);
		      onChanged();
		    }
		    mergeUnknownFields(response.getUnknownFields());
		    return this;
	};
	/**
	 * Throws newUninitializedMessageException when the built message reports that it is not initialized.
	 */
	public final Base.BaseResponse build(){
		Base.BaseResponse result = buildPartial();
		if (!result.isInitialized()) {throw newUninitializedMessageException(result);}
		return result;
	}
	@Override
	public final Base.BaseResponse buildPartial(){
		Base.BaseResponse result = new Base.BaseResponse(this, (byte)0);
	    int i = bitField0;
	    // Translates the builder's bits into the message's. For example, a bitField0 of 2 (only
	    // the error message merged) gives j of 2, and 3 gives 3. Both fields are copied
	    // regardless, so an unset status code leaves SUCCESS in the message with its bit clear.
	    int j = (i & 0x1) == 1 ? 0x0 | 0x1 : 0;
	    Base.BaseResponse.setStatusCode(result, statusCode);
	    if ((i & 0x2) == 2){j |= 0x2;}
	    Base.BaseResponse.setRawErrorMsg(result, errorMsg);
	    Base.BaseResponse.setBitField0(result, j);
	    onBuilt();
	    return result;
	}

	private BaseResponseBuilder() {
		Base.BaseResponse.isAlwaysUseFieldBuilders();
	}

	private BaseResponseBuilder(Object parent) {
		super(ProtoParents.of(parent));
		Base.BaseResponse.isAlwaysUseFieldBuilders();
	}

	public BaseResponseBuilder(Object parent, byte ignored) {
		this(parent);
	}

	public static BaseResponseBuilder newBuilder(){return new BaseResponseBuilder();}

	@Override
	public final BaseResponseBuilder clone() {
		// Copies state by building a partial message and merging it into a fresh builder.
		return BaseResponseBuilder.newBuilder().mergeFrom(this.buildPartial());
	}

	@Override
	public final Base.BaseResponse getDefaultInstanceForType() {
		return Base.BaseResponse.getDefaultInstance();
	}

	@Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Base.getResponseAccessorTable().ensureFieldAccessorsInitialized(Base.BaseResponse.class, BaseResponseBuilder.class);
    }
}
