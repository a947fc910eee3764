/*
 * Produces a modify-mood response by handing the coded stream and registry to the message's
 * parsing constructor; the byte argument only selects that constructor.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.unicom.game.remoting.protos.UserCenter$ModifyMoodResponse;

public final class ModifyMoodResponseParser extends AbstractParser  {

	@Override
	public final Object parsePartialFrom(CodedInputStream input,
			ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		return new UserCenter$ModifyMoodResponse(input, registry, (byte) 0);
	}

}
