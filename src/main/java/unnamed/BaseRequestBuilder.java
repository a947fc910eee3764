package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Base;

/**
 * Builder for BaseRequest. No fields are declared, so merging carries only unknown fields.
 */
public final class BaseRequestBuilder extends ja implements BaseRequestOrBuilder {
	
	@Override
	public final id getDescriptorForType(){return Base.getRequestDescriptor();}
	/**
	 * On a parse error the partially parsed message is still merged in finally, before the
	 * exception propagates.
	 */
	private BaseRequestBuilder mergeFrom(fo input, it registry) throws InvalidProtocolBufferException {
		Base.BaseRequest localBaseRequest = null;
	    try {
		    localBaseRequest = ((Base.BaseRequest)Base.BaseRequest.PARSER.b(input, registry));
	    } catch (InvalidProtocolBufferException e) {
	        // keep whatever was parsed before the failure
	        localBaseRequest = (Base.BaseRequest) e.getUnfinishedMessage();
	        throw e;
	    } finally {
	        if (localBaseRequest != null) {mergeFrom(localBaseRequest);}
	    }
	    return this;
	}
	/**
	 * Messages of any other type go to the superclass merge.
	 */
	private BaseRequestBuilder mergeFrom(kh message) {
		if ((message instanceof Base.BaseRequest)) {
			return mergeFrom((Base.BaseRequest)message);
		}
		super.a_15(message);
		return this;
	}
	/**
	 * Throws via a_4 when the built message reports that it is not initialized.
	 */
	private Base.BaseRequest build() {
		Base.BaseRequest localBaseRequest = buildPartial();
		if (!localBaseRequest.isInitialized()) {
			throw a_4(localBaseRequest);
		}
		return localBaseRequest;
	}
	private Base.BaseRequest buildPartial() {
		Base.BaseRequest localBaseRequest = new Base.BaseRequest(this, (byte)0);
		a_16();
		return localBaseRequest;
	}
	public final BaseRequestBuilder mergeFrom(Base.BaseRequest request) {
		// Merging the default instance changes nothing.
		if (request == Base.BaseRequest.getDefaultInstance()) {
			return this;
		}
		a_11(request.getUnknownFields());
		return this;
	};
	@Override
	public final boolean isInitialized(){return true;}
	private BaseRequestBuilder() {
		Base.BaseRequest.alwaysUsesFieldBuilders();
	}
	private BaseRequestBuilder(jc parent) {
		super(parent);
		Base.BaseRequest.alwaysUsesFieldBuilders();
	}

	public BaseRequestBuilder(jc parent, byte ignored) {
		this(parent);
	}

	public static BaseRequestBuilder newBuilder() {
		return new BaseRequestBuilder();
	}

	@Override
	public final fg a(fo input, it registry) throws InvalidProtocolBufferException {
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
	public final kh a() {
		return this.buildPartial();
	}

	@Override
	public final kj a_5() {
		return this.buildPartial();
	}

	/**
	 * Copies this builder by building its current state and merging that into a new builder.
	 */
	@Override
	public final ja a_10() {
		return  newBuilder().mergeFrom(this.buildPartial());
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
		return Base.BaseRequest.getDefaultInstance();
	}

	@Override
	public final kj getDefaultInstanceForType_2() {
		return Base.BaseRequest.getDefaultInstance();
	}

	@Override
    protected final jh a_14() {
        return Base.getRequestAccessorTable().a(Base.BaseRequest.class, BaseRequestBuilder.class);
    }
}
