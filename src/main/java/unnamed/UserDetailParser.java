package unnamed;

import com.unicom.game.remoting.protos.UserCenter$UserDetail;

/**
 * Each call reads one UserDetail from the stream into a new instance.
 */
public final class UserDetailParser extends MessageParser  {

	@Override
	public final Object parsePartialFrom(CodedInputStream input,
			ExtensionRegistryLite registry) {
		return new UserCenter$UserDetail(input, registry, (byte) 0);
	}

}
