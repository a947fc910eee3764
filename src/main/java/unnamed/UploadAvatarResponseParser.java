package unnamed;

import com.unicom.game.remoting.protos.UserCenter$UploadAvatarResponse;

/**
 * Each call reads one UploadAvatarResponse from the stream into a new instance.
 */
public final class UploadAvatarResponseParser extends MessageParser  {

	@Override
	public final Object parsePartialFrom(CodedInputStream input,
			ExtensionRegistryLite registry) {
		return new UserCenter$UploadAvatarResponse(input, registry, (byte) 0);
	}

}
