package unnamed;

import com.unicom.game.remoting.protos.UserCenter$ModifyMoodResponse;

/**
 * Each call reads one ModifyMoodResponse from the stream into a new instance.
 */
public final class ModifyMoodResponseParser extends MessageParser  {

	@Override
	public final Object parsePartialFrom(CodedInputStream input,
			ExtensionRegistryLite registry) {
		return new UserCenter$ModifyMoodResponse(input, registry, (byte) 0);
	}

}
