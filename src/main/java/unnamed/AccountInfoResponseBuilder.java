/*
 * Builds, merges and parses the account-info response message. The message holds a base response,
 * tracked by has-bit 0x1 and required by isInitialized, and a user-dynamic record, tracked by
 * has-bit 0x2 and optional. Data enters through mergeAccountInfo in three ways: directly, through
 * mergeFrom(Message) when the argument has the matching type, or through
 * mergeFrom(CodedInputStream), which parses a message and then merges it. buildPartial copies the
 * fields and has-bits into a new message, and build adds the initialization check. Each
 * sub-message lives either in a plain field or, once maybeForceBuilderInitialization has enabled
 * field builders, inside a SingleFieldBuilder, and each method that reads one tests the builder
 * field first.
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
import com.unicom.game.remoting.protos.UserCenter$AccountInfoResponse;
import com.unicom.game.remoting.protos.UserCenter$UserDynamic;

public final class AccountInfoResponseBuilder extends
		GeneratedMessage.Builder implements
		AccountInfoResponseOrBuilder {

	/**
	 * Has-bits: 0x1 marks baseResponse as set and 0x2 marks userDynamic. A bit records that a
	 * value was merged in, not that the value differs from its default.
	 */
	private int bitField0;
	/**
	 * Plain value, used only while baseResponseBuilder is null. maybeForceBuilderInitialization
	 * sets it to null when the builder takes over.
	 */
	private Base.BaseResponse baseResponse = Base.BaseResponse.getDefaultInstance();
	private SingleFieldBuilder<Base.BaseResponse, BaseResponseBuilder, BaseResponseOrBuilder> baseResponseBuilder;
	/**
	 * Same split as baseResponse: this plain value is read only while userDynamicBuilder is null.
	 */
	private UserCenter$UserDynamic userDynamic = UserCenter$UserDynamic.getDefaultInstance();
	private SingleFieldBuilder<UserCenter$UserDynamic, UserDynamicBuilder, UserDynamicOrBuilder> userDynamicBuilder;

	public static AccountInfoResponseBuilder create() {
		return new AccountInfoResponseBuilder();
	}

	private AccountInfoResponseBuilder() {
		maybeForceBuilderInitialization();
	}

	private AccountInfoResponseBuilder(Object parent) {
		super(ProtoParents.of(parent));
		maybeForceBuilderInitialization();
	}

	/**
	 * Public way to create a builder tied to a parent. The byte argument is ignored and only tells
	 * this overload apart from the private one-argument constructor.
	 */
	public AccountInfoResponseBuilder(Object parent, byte unused) {
		this(parent);
	}

	/**
	 * Parses a message from the stream and merges it into this builder. If parsing fails partway,
	 * the finally block still merges whatever was read before the exception is rethrown, so the
	 * builder keeps the partial fields.
	 */
	private AccountInfoResponseBuilder parseFromStream(CodedInputStream input,
			ExtensionRegistryLite registry) {
		try {
			UserCenter$AccountInfoResponse parsedMessage = null;
			try {
				if (false) {
					// lets the checked exception be caught, the parser declares none
					throw (InvalidProtocolBufferException) null;
				}
				parsedMessage = UserCenter$AccountInfoResponse.PARSER.parsePartialFrom(
						input, registry);
			} catch (InvalidProtocolBufferException err) {
				// Recover the part read before the error so the finally block can merge it.
				parsedMessage = (UserCenter$AccountInfoResponse) err.getUnfinishedMessage();
				throw err;
			} finally {
				if (parsedMessage != null) {
					mergeAccountInfo(parsedMessage);
				}
			}
			return this;
		} catch (Throwable e) {
			// rethrow always throws; the outer throw only tells the compiler that this path ends.
			// Checked parse errors escape unchanged even though this method does not declare them.
			throw rethrow(e);
		}
	}

	/**
	 * Uses the typed merge for a message of this exact type and falls back to the superclass's
	 * generic merge for any other Message.
	 */
	private AccountInfoResponseBuilder mergeFromMessage(Message other) {
		if ((other instanceof UserCenter$AccountInfoResponse)) {
			return mergeAccountInfo((UserCenter$AccountInfoResponse) other);
		}
		super.mergeFrom(other);
		return this;
	}
	/**
	 * Works like buildPartial, but throws an uninitialized-message exception when the result
	 * reports missing required data.
	 */
	public final UserCenter$AccountInfoResponse build() {
		UserCenter$AccountInfoResponse result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}
/**
 * Copies the has-bits into the result's own bit field; for example, bitField0 = 0x3 gives i = 3.
 * Both sub-messages are always passed, so an unset field hands over its default instance, or
 * whatever its builder builds. onBuilt runs before the result is returned.
 */
public final UserCenter$AccountInfoResponse buildPartial() {
		UserCenter$AccountInfoResponse result = new UserCenter$AccountInfoResponse(this, (byte) 0);
		int i = 0;
		int k = this.bitField0;
		if ((k & 0x1) == 1) {
			i |= 1;
		}
		if (this.baseResponseBuilder == null) {
			UserCenter$AccountInfoResponse.setBaseResponse(
					result,
					this.baseResponse);
		} else {
			UserCenter$AccountInfoResponse.setBaseResponse(result,
					this.baseResponseBuilder.build());
		}
		if ((k & 0x2) == 2) {
			i |= 2;
		}
		if (this.userDynamicBuilder == null) {
			UserCenter$AccountInfoResponse.setUserDynamic(result,
					this.userDynamic);
		} else {
			UserCenter$AccountInfoResponse.setUserDynamic(result,
					this.userDynamicBuilder
							.build());
		}
		UserCenter$AccountInfoResponse.setBitField0(result, i);
		onBuilt();
		return result;
	}

	/**
	 * Merging the default instance changes nothing; this is tested by identity. Otherwise each
	 * sub-message present in the argument is either merged field by field into a set, non-default
	 * current value, or simply replaces an unset or default one. Unknown fields are merged last.
	 */
	public final AccountInfoResponseBuilder mergeAccountInfo(UserCenter$AccountInfoResponse accountInfoResponse) {
		if (accountInfoResponse != UserCenter$AccountInfoResponse.getDefaultInstance()) {
			if (accountInfoResponse.hasBaseResponse()) {
				Base.BaseResponse incomingBaseResponse = accountInfoResponse
						.getBaseResponse();
				if (this.baseResponseBuilder == null) {
					if (((this.bitField0 & 0x1) == 1)
							&& (this.baseResponse != Base.BaseResponse
									.getDefaultInstance())) {
						// Both sides hold data, so they are combined through a temporary builder;
						// fields set only on the current value survive.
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
				// The bit is set even when the merged value equals the default, so buildPartial
				// and isInitialized treat the field as present.
				this.bitField0 |= 0x1;
			}
			if (accountInfoResponse.hasUserDynamic()) {
				UserCenter$UserDynamic incomingUserDynamic = accountInfoResponse
						.getUserDynamic();
				if (this.userDynamicBuilder == null) {
					if (((this.bitField0 & 0x2) == 2)
							&& (this.userDynamic != UserCenter$UserDynamic
									.getDefaultInstance())) {
						this.userDynamic = UserCenter$UserDynamic.newBuilder(
								this.userDynamic).mergeFrom(
								incomingUserDynamic).buildPartial();
					} else {
						this.userDynamic = incomingUserDynamic;
					}
					onChanged();
				} else {
					this.userDynamicBuilder.mergeFrom(incomingUserDynamic);
				}
				this.bitField0 |= 0x2;
			}
			mergeUnknownFields(accountInfoResponse.getUnknownFields());
			return this;
		}
		return this;
	}
	
	/**
	 * Requires baseResponse to be set (bit 0x1) and initialized. userDynamic is checked only when
	 * bit 0x2 is set, so an absent userDynamic never fails the check.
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
		if ((this.bitField0 & 0x2) == 2) {
			if (this.userDynamicBuilder == null) {
				if (!this.userDynamic
						.isInitialized()) {
					return false;
				}
			} else if (!userDynamicBuilder
					.getMessage()
					.isInitialized()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final AccountInfoResponseBuilder mergeFrom(Message input) {
		return mergeFromMessage(input);
	}

	@Override
	public final UserCenter$AccountInfoResponse getDefaultInstanceForType() {
		return UserCenter$AccountInfoResponse.getDefaultInstance();
	}

	@Override
	public final Descriptor getDescriptorForType() {
		return UserCenter.getAccountInfoResponseDescriptor();
	}

	@Override
	public final AccountInfoResponseBuilder clone() {
		// Takes a partial snapshot and merges it into a fresh builder with no parent, so the copy
		// shares no SingleFieldBuilder instances with this one.
		return new AccountInfoResponseBuilder().mergeAccountInfo(buildPartial());
	}

	@Override
	protected final FieldAccessorTable internalGetFieldAccessorTable() {
		// Lazily links reflective field access between the message class and this builder class;
		// the superclass's generic reflective operations rely on it.
		return UserCenter.getAccountInfoResponseAccessorTable().ensureFieldAccessorsInitialized(
				UserCenter$AccountInfoResponse.class, AccountInfoResponseBuilder.class);
	}

	/**
	 * Runs from both constructors. When the message class asks for field builders, each plain
	 * sub-message is wrapped in a SingleFieldBuilder seeded with its current value, and the plain
	 * field is set to null so later code takes the builder branch.
	 */
	private void maybeForceBuilderInitialization() {
		if (UserCenter$AccountInfoResponse.isAlwaysUseFieldBuilders()) {
			if (this.baseResponseBuilder == null) {
				this.baseResponseBuilder = new SingleFieldBuilder<Base.BaseResponse, BaseResponseBuilder, BaseResponseOrBuilder>(
						this.baseResponse, getParentForChildren(), isClean());

				this.baseResponse = null;
			}
			if (this.userDynamicBuilder == null) {
				this.userDynamicBuilder = new SingleFieldBuilder<UserCenter$UserDynamic, UserDynamicBuilder, UserDynamicOrBuilder>(
						this.userDynamic, getParentForChildren(), isClean());

				this.userDynamic = null;
			}
		}
	}

	@Override
	public final AccountInfoResponseBuilder mergeFrom(CodedInputStream input,
			ExtensionRegistryLite registry) {
		// Delegates to parseFromStream, whose undeclared rethrow lets parse errors propagate out
		// of this override.
		return parseFromStream(input, registry);
	}

	// throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
