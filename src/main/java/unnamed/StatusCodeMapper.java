package unnamed;

import com.unicom.game.remoting.protos.Base;

public final class StatusCodeMapper implements jz{
	@Override
	public final jy a(int value){
		return Base.StatusCode.valueOf(value);
	}
}
