package unnamed;

import com.unicom.game.remoting.protos.Base;

/**
 * Parser that creates {@code Base.BaseRequest} messages.
 */
public final class BaseRequestFactory extends fk {
	
	@Override
	public final Object b(fo input, it registry){
		return new Base.BaseRequest(input, registry, (byte) 0);
	}
}
