/*
 * Maps a wire number to its Base.StatusCode through valueOf, for protobuf enum parsing.
 */
package unnamed;

import com.unicom.game.remoting.protos.Base;
import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public final class StatusCodeMapper implements EnumLiteMap{
	@Override
	public final EnumLite findValueByNumber(int value){
		return Base.StatusCode.valueOf(value);
	}
}
