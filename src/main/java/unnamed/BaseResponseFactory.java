package unnamed;

import com.unicom.game.remoting.protos.Base;

/**
 * Parser that creates {@code Base.BaseResponse} messages.
 */
public final class BaseResponseFactory extends fk {
	@Override
	public final Object b(fo input, it registry){
		return new Base.BaseResponse(input, registry, (byte) 0);
	}

}
