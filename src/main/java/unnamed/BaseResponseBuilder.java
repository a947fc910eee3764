package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Base;

/**
 * bitField0 records which fields were set: 0x1 for statusCode and 0x2 for errorMsg.
 */
public final class BaseResponseBuilder extends ja implements BaseResponseOrBuilder {
	private int bitField0;
	private Base.StatusCode statusCode = Base.StatusCode.SUCCESS;
	private Object errorMsg = "";
	@Override
	public final boolean isInitialized(){return (bitField0 & 0x1) == 1;}
	@Override
	public final id getDescriptorForType(){return Base.getResponseDescriptor();}
	private BaseResponseBuilder mergeFrom(kh message){
        if ((message instanceof Base.BaseResponse)) {return mergeFrom((Base.BaseResponse)message);}
        super.a_15(message);
        return this;
    }

	/**
	 * On a parse error the partially parsed message is still merged in finally, before the
	 * exception propagates.
	 */
	private BaseResponseBuilder mergeFrom(fo input, it registry) throws InvalidProtocolBufferException {
		Base.BaseResponse localBaseResponse = null;
		try {
			localBaseResponse = (Base.BaseResponse)Base.BaseResponse.PARSER.b(input, registry);
		} catch (InvalidProtocolBufferException e) {
			// keep whatever was parsed before the failure
			localBaseResponse = (Base.BaseResponse) e.getUnfinishedMessage();
			throw e;
		} finally {
			if (localBaseResponse != null) {mergeFrom(localBaseResponse);}
		}
		return this;
	}

	/**
	 * Only fields present in the source overwrite values here and set their bits. A null status
	 * code throws NullPointerException, and errorMsg is copied in its raw form.
	 */
	public final BaseResponseBuilder mergeFrom(Base.BaseResponse response){
		  if (response == Base.BaseResponse.getDefaultInstance()) {return this;}
		    if (response.hasStatusCode()){
		      Base.StatusCode code = response.getStatusCode();
		      if (code == null) {throw new NullPointerException();}
		      this.bitField0 |= 1;
		      this.statusCode = code;
		      c();
		    }
		    if (response.hasErrorMsg()){
		      this.bitField0 |= 2;
		      this.errorMsg = Base.BaseResponse.getErrorMsgRaw(response);
		      c();
		    }
		    a_11(response.getUnknownFields());
		    return this;
	};
	/**
	 * Throws via a_4 when the built message reports that it is not initialized.
	 */
	private Base.BaseResponse build(){
		Base.BaseResponse localBaseResponse = a();
		if (!localBaseResponse.isInitialized()) {throw a_4(localBaseResponse);}
		return localBaseResponse;
	}
	@Override
	public final Base.BaseResponse a(){
		Base.BaseResponse localBaseResponse = new Base.BaseResponse(this, (byte)0);
	    // Only bits set on this builder go into the message's mask, while both values are always
	    // copied. For example, bitField0 = 0x2 yields mask 0x2, and statusCode still holds
	    // SUCCESS.
	    int i = bitField0;
	    int j = (i & 0x1) == 1 ? 0x0 | 0x1 : 0;
	    Base.BaseResponse.setStatusCode(localBaseResponse, statusCode);
	    if ((i & 0x2) == 2){j |= 0x2;}
	    Base.BaseResponse.setErrorMsg(localBaseResponse, errorMsg);
	    Base.BaseResponse.setBitField0(localBaseResponse, j);
	    a_16();
	    return localBaseResponse;
	}

	private BaseResponseBuilder() {
		Base.BaseResponse.alwaysUsesFieldBuilders();
	}

	private BaseResponseBuilder(jc parent) {
		super(parent);
		Base.BaseResponse.alwaysUsesFieldBuilders();
	}

	public BaseResponseBuilder(jc parent, byte ignored) {
		this(parent);
	}

	public static BaseResponseBuilder newBuilder(){return new BaseResponseBuilder();}

	@Override
	public final fg a(fo input, it registry)
			throws InvalidProtocolBufferException {
		return mergeFrom(input, registry);
	}

	@Override
	public final fg a_15(kh message) {
		return mergeFrom(message);
	}

	@Override
	public final ki a(kh message) {
		return mergeFrom(message);
	}

	@Override
	public final kj a_5() {
		return a();
	}

	@Override
	public final ja a_10() {
		// Copies this builder by building its current state and merging that into a new builder.
		return BaseResponseBuilder.newBuilder().mergeFrom(this.a());
	}

	@Override
	public final kh b() {
		return build();
	}

	@Override
	public final kj b_2() {
		return build();
	}

	@Override
	public final kh getDefaultInstanceForType() {
		return Base.BaseResponse.getDefaultInstance();
	}

	@Override
	public final kj getDefaultInstanceForType_2() {
		return Base.BaseResponse.getDefaultInstance();
	}

	@Override
    protected final jh a_14() {
        return Base.getResponseAccessorTable().a(Base.BaseResponse.class, BaseResponseBuilder.class);
    }
}
