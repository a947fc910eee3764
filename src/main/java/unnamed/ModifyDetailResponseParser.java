package unnamed;

import com.unicom.game.remoting.protos.UserCenter$ModifyDetailResponse;

/**
 * Each call reads one ModifyDetailResponse from the stream into a new instance.
 */
public final class ModifyDetailResponseParser extends MessageParser  {

	@Override
	public final Object parsePartialFrom(CodedInputStream input,
			ExtensionRegistryLite registry) {
		return new UserCenter$ModifyDetailResponse(input, registry, (byte) 0);
	}

}
