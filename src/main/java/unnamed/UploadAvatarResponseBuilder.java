/*
 * Builds, merges and parses the upload-avatar response, which holds a required base response
 * (has-bit 0x1) and an avatar URL (has-bit 0x2). All inputs, whether direct messages, matching
 * generic messages, or bytes parsed from a CodedInputStream, go through mergeUploadAvatarResponse.
 * buildPartial copies the fields and bits into a new message, and build adds the initialization
 * check. The base response is kept plainly or in a SingleFieldBuilder forced at construction. The
 * URL is stored in whatever raw form the message exposes and is passed back the same way.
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
import com.unicom.game.remoting.protos.UserCenter$UploadAvatarResponse;

public final class UploadAvatarResponseBuilder extends GeneratedMessage.Builder implements UploadAvatarResponseOrBuilder {

	/**
	 * Bit 0x1 marks the base response as merged, and bit 0x2 marks the avatar URL.
	 */
	private int bitField0;
	/**
	 * Read only while baseResponseBuilder is null; it becomes null when
	 * maybeForceBuilderInitialization creates the builder.
	 */
	private Base.BaseResponse baseResponse = Base.BaseResponse.getDefaultInstance();
	private SingleFieldBuilder<Base.BaseResponse, BaseResponseBuilder, BaseResponseOrBuilder> baseResponseBuilder;
	/**
	 * Typed as Object so the raw value from getRawAvatarUrl is stored and returned through
	 * setRawAvatarUrl without conversion. It starts as the empty string.
	 */
	private Object avatarUrl = "";
	
	private UploadAvatarResponseBuilder() {
		maybeForceBuilderInitialization();
	}

	private UploadAvatarResponseBuilder(Object parent) {
		super(ProtoParents.of(parent));
		maybeForceBuilderInitialization();
	}

	/**
	 * Public constructor with a parent; the byte argument only distinguishes this overload.
	 */
	public UploadAvatarResponseBuilder(Object parent, byte unused) {
		this(parent);
	}

	public static UploadAvatarResponseBuilder create() {
		return new UploadAvatarResponseBuilder();
	}

	/**
	 * Parses from the stream and merges the result. When parsing throws, the finally block merges
	 * the unfinished message first, so partial data is kept.
	 */
	private UploadAvatarResponseBuilder parseFromStream(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) {
		try {
			UserCenter$UploadAvatarResponse parsedMessage = null;
			try {
				if (false) {
					// lets the checked exception be caught, the parser declares none
					throw (InvalidProtocolBufferException) null;
				}
				parsedMessage = UserCenter$UploadAvatarResponse.PARSER.parsePartialFrom(input,
						extensionRegistry);
			} catch (InvalidProtocolBufferException err) {
				// Take the fields decoded before the error so they can still be merged.
				parsedMessage = (UserCenter$UploadAvatarResponse) err.getUnfinishedMessage();
				throw err;
			} finally {
				if (parsedMessage != null) {
					mergeUploadAvatarResponse(parsedMessage);
				}
			}
			return this;
		} catch (Throwable e) {
			// rethrow never returns; this throw ends the path for the compiler while the exception
			// passes through undeclared.
			throw rethrow(e);
		}
	}


	/**
	 * Same-type messages use the typed merge; anything else uses the superclass's generic merge.
	 */
	private UploadAvatarResponseBuilder mergeFromMessage(Message other) {
		if ((other instanceof UserCenter$UploadAvatarResponse)) {
			return mergeUploadAvatarResponse((UserCenter$UploadAvatarResponse) other);
		}
		super.mergeFrom(other);
		return this;
	}
	/**
	 * Builds partially and throws if the result is not initialized.
	 */
	public final UserCenter$UploadAvatarResponse build() {
		UserCenter$UploadAvatarResponse result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}
/**
 * Maps both has-bits into the result; for example, bitField0 = 0x2 gives i = 2 when only the URL
 * was merged. Both fields are always passed, so an unset URL is the empty string and an unset base
 * response is its default instance.
 */
public final UserCenter$UploadAvatarResponse buildPartial() {
		UserCenter$UploadAvatarResponse result = new UserCenter$UploadAvatarResponse(this, (byte) 0);
		int i = 0;
		int k = this.bitField0;
		if ((k & 0x1) == 1) {
			i |= 1;
		}
		if (this.baseResponseBuilder == null) {
			UserCenter$UploadAvatarResponse.setBaseResponse(result, this.baseResponse);
		} else {
			UserCenter$UploadAvatarResponse.setBaseResponse(result,
					this.baseResponseBuilder.build());
		}
		if ((k & 0x2) == 2) {
			i |= 2;
		}
		UserCenter$UploadAvatarResponse.setRawAvatarUrl(result, this.avatarUrl);
		UserCenter$UploadAvatarResponse.setBitField0(result, i);
		onBuilt();
		return result;
	}

	/**
	 * Merging the default instance does nothing, tested by identity. A present base response is
	 * merged into, or replaces, the current one. A present URL always replaces the stored URL
	 * outright, with no field merge. Unknown fields are merged last.
	 */
	public final UploadAvatarResponseBuilder mergeUploadAvatarResponse(UserCenter$UploadAvatarResponse uploadAvatarResponse) {
		if (uploadAvatarResponse != UserCenter$UploadAvatarResponse.getDefaultInstance()) {
			if (uploadAvatarResponse.hasBaseResponse()) {
				Base.BaseResponse incomingBaseResponse = uploadAvatarResponse
						.getBaseResponse();
				if (this.baseResponseBuilder == null) {
					if (((this.bitField0 & 0x1) == 1)
							&& (this.baseResponse != Base.BaseResponse
									.getDefaultInstance())) {
						// Both values carry data, so they are combined field by field through a
						// temporary builder.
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
				this.bitField0 |= 0x1;
			}
			// The URL is a single value, so the incoming raw form simply overwrites the old one.
			if (uploadAvatarResponse.hasAvatarUrl()) {
				this.bitField0 |= 2;
				this.avatarUrl = UserCenter$UploadAvatarResponse
						.getRawAvatarUrl(uploadAvatarResponse);

				onChanged();
			}
			mergeUnknownFields(uploadAvatarResponse.getUnknownFields());
			return this;
		}
		return this;
	}
	
	/**
	 * Only the base response is required: bit 0x1 must be set and the value must be initialized.
	 * The avatar URL is never checked.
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
	public final UploadAvatarResponseBuilder mergeFrom(Message input) {
		return mergeFromMessage(input);
	}

	@Override
	public final UserCenter$UploadAvatarResponse getDefaultInstanceForType() {
		return UserCenter$UploadAvatarResponse.getDefaultInstance();
	}

	@Override
	public final Descriptor getDescriptorForType() {
		return UserCenter.getUploadAvatarResponseDescriptor();
	}

	@Override
	public final UploadAvatarResponseBuilder clone() {
		// Copies by merging a partial snapshot into a new builder that has no parent.
		return new UploadAvatarResponseBuilder()
				.mergeUploadAvatarResponse(buildPartial());
	}

	@Override
	protected final FieldAccessorTable internalGetFieldAccessorTable() {
		return UserCenter.getUploadAvatarResponseAccessorTable().ensureFieldAccessorsInitialized(
				UserCenter$UploadAvatarResponse.class, UploadAvatarResponseBuilder.class);
	}

	/**
	 * Runs from both constructors: with field builders forced, the base response moves into a new
	 * SingleFieldBuilder and the plain field is set to null. The URL has no builder.
	 */
	private void maybeForceBuilderInitialization() {
		if (UserCenter$UploadAvatarResponse.isAlwaysUseFieldBuilders()) {
			if (this.baseResponseBuilder == null) {
				this.baseResponseBuilder = new SingleFieldBuilder<Base.BaseResponse, BaseResponseBuilder, BaseResponseOrBuilder>(
						this.baseResponse, getParentForChildren(), isClean());

				this.baseResponse = null;
			}
		}
	}

	@Override
	public final UploadAvatarResponseBuilder mergeFrom(CodedInputStream input,
			ExtensionRegistryLite registry) {
		// Forwards to parseFromStream, so parse errors can leave this override undeclared.
		return parseFromStream(input, registry);
	}

	// throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
