/*
 * Protobuf builder for Base.BaseRequest, a message registered with no fields, so the builder keeps
 * no field state of its own. Input arrives through the mergeFrom overloads: the stream overload
 * parses a message and hands it to the typed overload, which copies only unknown fields. build and
 * buildPartial turn the builder into a message. Descriptor and accessor lookups go through Base,
 * whose descriptors must be assigned before either is used.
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

public final class BaseRequestBuilder extends GeneratedMessage.Builder implements BaseRequestOrBuilder {
	
	@Override
	public final Descriptor getDescriptorForType(){return Base.getRequestDescriptor();}
	public final BaseRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		Base.BaseRequest parsedMessage = null;
	    try {
		    parsedMessage = Base.BaseRequest.PARSER.parsePartialFrom(input, registry);
	    } catch (InvalidProtocolBufferException e) {
	        // keep whatever was parsed before the failure
	        parsedMessage = (Base.BaseRequest) e.getUnfinishedMessage();
	        throw e;
	    } finally {
	        // Runs on both success and failure, so a partly parsed message is merged into this
	        // builder before the exception leaves the method.
	        if (parsedMessage != null) {mergeFrom(parsedMessage);}
	    }
	    return this;
	}
	public final BaseRequestBuilder mergeFrom(Message message) {
		// Typed requests take the specific overload; any other message falls back to the
		// superclass's descriptor-driven merge.
		if ((message instanceof Base.BaseRequest)) {
			return mergeFrom((Base.BaseRequest)message);
		}
		super.mergeFrom(message);
		return this;
	}
	/**
	 * Throws newUninitializedMessageException when the built message reports that it is not initialized.
	 */
	public final Base.BaseRequest build() {
		Base.BaseRequest result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}
	public final Base.BaseRequest buildPartial() {
		Base.BaseRequest result = new Base.BaseRequest(this, (byte)0);
		onBuilt();
		return result;
	}
	public final BaseRequestBuilder mergeFrom(Base.BaseRequest request) {
		// Compared by identity: the shared default instance has nothing to merge.
		if (request == Base.BaseRequest.getDefaultInstance()) {
			return this;
		}
		mergeUnknownFields(request.getUnknownFields());
		return this;
	};
	@Override
	public final boolean isInitialized(){return true;}
	/**
	 * The private constructors serve newBuilder, while the public two-argument one passes its
	 * parent through ProtoParents.of to the superclass.
	 */
	private BaseRequestBuilder() {
		Base.BaseRequest.isAlwaysUseFieldBuilders();
	}
	private BaseRequestBuilder(Object parent) {
		super(ProtoParents.of(parent));
		Base.BaseRequest.isAlwaysUseFieldBuilders();
	}

	public BaseRequestBuilder(Object parent, byte ignored) {
		this(parent);
	}

	public static BaseRequestBuilder newBuilder() {
		return new BaseRequestBuilder();
	}

	@Override
	public final BaseRequestBuilder clone() {
		// Copies state by building a partial message and merging it into a fresh builder.
		return  newBuilder().mergeFrom(this.buildPartial());
	}

	@Override
	public final Base.BaseRequest getDefaultInstanceForType() {
		return Base.BaseRequest.getDefaultInstance();
	}

	@Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return Base.getRequestAccessorTable().ensureFieldAccessorsInitialized(Base.BaseRequest.class, BaseRequestBuilder.class);
    }
}
