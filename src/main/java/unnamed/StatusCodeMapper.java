package unnamed;

import com.unicom.game.remoting.protos.Base$StatusCode;
import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.unicom.game.remoting.protos.Base;

public final class StatusCodeMapper implements EnumLiteMap{
	@Override
	public final EnumLite findValueByNumber(int value){
		return Base$StatusCode.valueOf(value);
	}
}
