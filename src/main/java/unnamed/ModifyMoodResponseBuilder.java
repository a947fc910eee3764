/*
 * Builds, merges and parses the modify-mood response message, which carries one required base
 * response tracked by has-bit 0x1. Every input path, whether a direct message, a generic Message
 * of the same type, or bytes parsed from a CodedInputStream, ends in mergeModifyMoodResponse.
 * buildPartial hands the field and its has-bit to a new message, and build throws if the result is
 * not initialized. The base response is stored either plainly or in a SingleFieldBuilder forced at
 * construction, and readers test the builder field before the plain one.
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
import com.unicom.game.remoting.protos.UserCenter$ModifyMoodResponse;

public final class ModifyMoodResponseBuilder extends GeneratedMessage.Builder implements ModifyMoodResponseOrBuilder {

	/**
	 * Bit 0x1 set means a base response was merged; isInitialized fails without it.
	 */
	private int bitField0;
	/**
	 * Read only while baseResponseBuilder is null; it is cleared to null when the builder is
	 * created.
	 */
	private Base.BaseResponse baseResponse = Base.BaseResponse.getDefaultInstance();
	private SingleFieldBuilder<Base.BaseResponse, BaseResponseBuilder, BaseResponseOrBuilder> baseResponseBuilder;
	
	private ModifyMoodResponseBuilder() {
		maybeForceBuilderInitialization();
	}

	private ModifyMoodResponseBuilder(Object parent) {
		super(ProtoParents.of(parent));
		maybeForceBuilderInitialization();
	}

	/**
	 * Public constructor taking a parent; the byte argument is ignored and only picks this
	 * overload.
	 */
	public ModifyMoodResponseBuilder(Object parent, byte unused) {
		this(parent);
	}

	public static ModifyMoodResponseBuilder create() {
		return new ModifyMoodResponseBuilder();
	}

	/**
	 * Decodes a message and merges it into this builder. On a parse error, the partly decoded
	 * message is merged in the finally block and the error is rethrown.
	 */
	private ModifyMoodResponseBuilder parseFromStream(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) {
		try {
			UserCenter$ModifyMoodResponse parsedMessage = null;
			try {
				if (false) {
					// lets the checked exception be caught, the parser declares none
					throw (InvalidProtocolBufferException) null;
				}
				parsedMessage = UserCenter$ModifyMoodResponse.PARSER.parsePartialFrom(input,
						extensionRegistry);
			} catch (InvalidProtocolBufferException err) {
				// Recover the fields read so far so they still reach the builder.
				parsedMessage = (UserCenter$ModifyMoodResponse) err.getUnfinishedMessage();
				throw err;
			} finally {
				if (parsedMessage != null) {
					mergeModifyMoodResponse(parsedMessage);
				}
			}
			return this;
		} catch (Throwable e) {
			// rethrow always throws; this throw only ends the path for the compiler, and the
			// original exception propagates undeclared.
			throw rethrow(e);
		}
	}


	/**
	 * Typed merge for a matching message, generic superclass merge for any other kind.
	 */
	private ModifyMoodResponseBuilder mergeFromMessage(Message other) {
		if ((other instanceof UserCenter$ModifyMoodResponse)) {
			return mergeModifyMoodResponse((UserCenter$ModifyMoodResponse) other);
		}
		super.mergeFrom(other);
		return this;
	}
	/**
	 * buildPartial plus a check that throws when the built message reports missing required data.
	 */
	public final UserCenter$ModifyMoodResponse build() {
		UserCenter$ModifyMoodResponse result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}
/**
 * Copies has-bit 0x1 into the result and always supplies a base response, which is the default
 * instance if none was merged. Calls onBuilt before returning.
 */
public final UserCenter$ModifyMoodResponse buildPartial() {
		UserCenter$ModifyMoodResponse result = new UserCenter$ModifyMoodResponse(this, (byte) 0);
		int i = 0;
		int k = this.bitField0;
		if ((k & 0x1) == 1) {
			i |= 1;
		}
		if (this.baseResponseBuilder == null) {
			UserCenter$ModifyMoodResponse.setBaseResponse(result, this.baseResponse);
		} else {
			UserCenter$ModifyMoodResponse.setBaseResponse(result,
					this.baseResponseBuilder.build());
		}
		UserCenter$ModifyMoodResponse.setBitField0(result, i);
		onBuilt();
		return result;
	}

	/**
	 * Identity comparison makes merging the default instance a no-op. An incoming base response is
	 * combined field by field with a set, non-default current value, or otherwise replaces it;
	 * unknown fields follow.
	 */
	public final ModifyMoodResponseBuilder mergeModifyMoodResponse(
			UserCenter$ModifyMoodResponse modifyMoodResponse) {
		if (modifyMoodResponse != UserCenter$ModifyMoodResponse.getDefaultInstance()) {
			if (modifyMoodResponse.hasBaseResponse()) {
				Base.BaseResponse incomingBaseResponse = modifyMoodResponse
						.getBaseResponse();
				if (this.baseResponseBuilder == null) {
					if (((this.bitField0 & 0x1) == 1)
							&& (this.baseResponse != Base.BaseResponse
									.getDefaultInstance())) {
						// Merge through a temporary builder so fields held only by the current
						// value remain.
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
				// Set regardless of whether the merged value equals the default.
				this.bitField0 |= 0x1;
			}
			mergeUnknownFields(modifyMoodResponse.getUnknownFields());
			return this;
		}
		return this;
	}
	
	/**
	 * Requires bit 0x1 and an initialized base response, checked on the builder's message when a
	 * builder exists.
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
	public final ModifyMoodResponseBuilder mergeFrom(Message input) {
		return mergeFromMessage(input);
	}

	@Override
	public final UserCenter$ModifyMoodResponse getDefaultInstanceForType() {
		return UserCenter$ModifyMoodResponse.getDefaultInstance();
	}

	@Override
	public final Descriptor getDescriptorForType() {
		return UserCenter.getModifyMoodResponseDescriptor();
	}

	@Override
	public final ModifyMoodResponseBuilder clone() {
		// Clones by merging a partial snapshot into a fresh builder that has no parent.
		return new ModifyMoodResponseBuilder().mergeModifyMoodResponse(buildPartial());
	}

	@Override
	protected final FieldAccessorTable internalGetFieldAccessorTable() {
		return UserCenter.getModifyMoodResponseAccessorTable().ensureFieldAccessorsInitialized(
				UserCenter$ModifyMoodResponse.class, ModifyMoodResponseBuilder.class);
	}

	/**
	 * Called by both constructors: when field builders are forced, the base response is moved into
	 * a new SingleFieldBuilder and the plain field is set to null.
	 */
	private void maybeForceBuilderInitialization() {
		if (UserCenter$ModifyMoodResponse.isAlwaysUseFieldBuilders()) {
			if (this.baseResponseBuilder == null) {
				this.baseResponseBuilder = new SingleFieldBuilder<Base.BaseResponse, BaseResponseBuilder, BaseResponseOrBuilder>(
						this.baseResponse, getParentForChildren(), isClean());

				this.baseResponse = null;
			}
		}
	}

	@Override
	public final ModifyMoodResponseBuilder mergeFrom(CodedInputStream input,
			ExtensionRegistryLite registry) {
		// Delegates to parseFromStream, whose rethrow lets checked parse errors leave this method.
		return parseFromStream(input, registry);
	}

	// throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
