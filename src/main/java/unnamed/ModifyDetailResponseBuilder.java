/*
 * Builds, merges and parses the modify-detail response message, whose only field is a required
 * base response tracked by has-bit 0x1. Input arrives through mergeModifyDetailResponse, either
 * directly, through mergeFrom(Message) for a matching type, or after parsing from a
 * CodedInputStream. buildPartial copies the field and its has-bit into a new message, and build
 * rejects a result that reports missing data. The base response sits either in a plain field or,
 * when field builders are forced at construction, in a SingleFieldBuilder, and each reader checks
 * the builder first.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Base;
import com.unicom.game.remoting.protos.UserCenter;
import com.unicom.game.remoting.protos.UserCenter$ModifyDetailResponse;

public final class ModifyDetailResponseBuilder extends GeneratedMessage.Builder implements ModifyDetailResponseOrBuilder {

	/**
	 * Bit 0x1 records whether a base response has been merged in; isInitialized requires it.
	 */
	private int bitField0;
	/**
	 * Used only while baseResponseBuilder is null; it becomes null once the builder is created.
	 */
	private Base.BaseResponse baseResponse = Base.BaseResponse.getDefaultInstance();
	private SingleFieldBuilder<Base.BaseResponse, BaseResponseBuilder, BaseResponseOrBuilder> baseResponseBuilder;
	
	private ModifyDetailResponseBuilder() {
		maybeForceBuilderInitialization();
	}

	private ModifyDetailResponseBuilder(Object parent) {
		super(ProtoParents.of(parent));
		maybeForceBuilderInitialization();
	}

	/**
	 * Public constructor for a builder with a parent; the unused byte only distinguishes it from
	 * the private overload.
	 */
	public ModifyDetailResponseBuilder(Object parent, byte unused) {
		this(parent);
	}

	public static ModifyDetailResponseBuilder create() {
		return new ModifyDetailResponseBuilder();
	}

	/**
	 * Parses from the stream, then merges the result. A failed parse still merges its unfinished
	 * message in the finally block before the error is rethrown.
	 */
	private ModifyDetailResponseBuilder parseFromStream(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)  {
		try {
			UserCenter$ModifyDetailResponse parsedMessage = null;
			try {
				if (false) {
					// lets the checked exception be caught, the parser declares none
					throw (InvalidProtocolBufferException) null;
				}
				parsedMessage = UserCenter$ModifyDetailResponse.PARSER.parsePartialFrom(input,
						extensionRegistry);
			} catch (InvalidProtocolBufferException err) {
				// Keep whatever was decoded before the failure so it is not lost.
				parsedMessage = (UserCenter$ModifyDetailResponse) err.getUnfinishedMessage();
				throw err;
			} finally {
				if (parsedMessage != null) {
					mergeModifyDetailResponse(parsedMessage);
				}
			}
			return this;
		} catch (Throwable e) {
			// rethrow never returns; the throw here only satisfies the compiler while the original
			// exception passes through undeclared.
			throw rethrow(e);
		}
	}


	/**
	 * Dispatches a same-type message to the typed merge; any other Message goes through the
	 * superclass's generic merge.
	 */
	private ModifyDetailResponseBuilder mergeFromMessage(Message other) {
		if ((other instanceof UserCenter$ModifyDetailResponse)) {
			return mergeModifyDetailResponse((UserCenter$ModifyDetailResponse) other);
		}
		super.mergeFrom(other);
		return this;
	}
	/**
	 * Calls buildPartial and throws if the built message is not initialized.
	 */
	public final UserCenter$ModifyDetailResponse build() {
		UserCenter$ModifyDetailResponse result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}
/**
 * Copies bit 0x1 into the result's bit field and always sets the base response, using the default
 * instance when nothing was merged. onBuilt is called last.
 */
public final UserCenter$ModifyDetailResponse buildPartial() {
		UserCenter$ModifyDetailResponse result = new UserCenter$ModifyDetailResponse(this, (byte) 0);
		int i = 0;
		int k = this.bitField0;
		if ((k & 0x1) == 1) {
			i |= 1;
		}
		if (this.baseResponseBuilder == null) {
			UserCenter$ModifyDetailResponse.setBaseResponse(result, this.baseResponse);
		} else {
			UserCenter$ModifyDetailResponse.setBaseResponse(result,
					this.baseResponseBuilder.build());
		}
		UserCenter$ModifyDetailResponse.setBitField0(result, i);
		onBuilt();
		return result;
	}

	/**
	 * Returns unchanged for the default instance, compared by identity. A present base response is
	 * merged into a set, non-default current value, or replaces it otherwise; then unknown fields
	 * are merged.
	 */
	public final ModifyDetailResponseBuilder mergeModifyDetailResponse(
			UserCenter$ModifyDetailResponse modifyDetailResponse) {
		if (modifyDetailResponse != UserCenter$ModifyDetailResponse.getDefaultInstance()) {
			if (modifyDetailResponse.hasBaseResponse()) {
				Base.BaseResponse incomingBaseResponse = modifyDetailResponse
						.getBaseResponse();
				if (this.baseResponseBuilder == null) {
					if (((this.bitField0 & 0x1) == 1)
							&& (this.baseResponse != Base.BaseResponse
									.getDefaultInstance())) {
						// Field-wise merge through a temporary builder so data already held is
						// kept where the incoming value leaves it unset.
						this.baseResponse = Base.BaseResponse
								.newBuilder(
										this.baseResponse)
								.mergeFrom(incomingBaseResponse)
								.buildPartial();
					} else {
						this.baseResponse = incomingBaseResponse;
					}
					onChanged();
				} else {
					this.baseResponseBuilder.mergeFrom(incomingBaseResponse);
				}
				// Marks the field present even if the merged value is the default.
				this.bitField0 |= 0x1;
			}
			mergeUnknownFields(modifyDetailResponse.getUnknownFields());
			return this;
		}
		return this;
	}
	
	/**
	 * False until a base response has been merged in and that value, plain or built, is itself
	 * initialized.
	 */
	@Override
	public final boolean isInitialized() {
		if ((this.bitField0 & 0x1) != 1) {
			return false;
		}
		if (this.baseResponseBuilder == null) {
			if (!this.baseResponse.isInitialized()) {
				return false;
			}
		} else if (!this.baseResponseBuilder
				.getMessage().isInitialized()) {
			return false;
		}
		return true;
	}

	@Override
	public final ModifyDetailResponseBuilder mergeFrom(Message input) {
		return mergeFromMessage(input);
	}

	@Override
	public final UserCenter$ModifyDetailResponse getDefaultInstanceForType() {
		return UserCenter$ModifyDetailResponse.getDefaultInstance();
	}

	@Override
	public final Descriptor getDescriptorForType() {
		return UserCenter.getModifyDetailResponseDescriptor();
	}

	@Override
	public final ModifyDetailResponseBuilder clone() {
		// Copies through a partial build merged into a new builder without a parent.
		return new ModifyDetailResponseBuilder().mergeModifyDetailResponse(buildPartial());
	}

	@Override
	protected final FieldAccessorTable internalGetFieldAccessorTable() {
		return UserCenter.getModifyDetailResponseAccessorTable().ensureFieldAccessorsInitialized(
				UserCenter$ModifyDetailResponse.class, ModifyDetailResponseBuilder.class);
	}

	/**
	 * Called from both constructors: when field builders are forced, the plain base response seeds
	 * a new SingleFieldBuilder and is then cleared.
	 */
	private void maybeForceBuilderInitialization() {
		if (UserCenter$ModifyDetailResponse.isAlwaysUseFieldBuilders()) {
			if (this.baseResponseBuilder == null) {
				this.baseResponseBuilder = new SingleFieldBuilder<Base.BaseResponse, BaseResponseBuilder, BaseResponseOrBuilder>(
						this.baseResponse, getParentForChildren(), isClean());

				this.baseResponse = null;
			}
		}
	}

	@Override
	public final ModifyDetailResponseBuilder mergeFrom(CodedInputStream input,
			ExtensionRegistryLite registry) {
		// Forwards to parseFromStream, so parse errors escape this override undeclared.
		return parseFromStream(input, registry);
	}

	// throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
