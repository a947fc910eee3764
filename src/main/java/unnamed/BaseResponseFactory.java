/*
 * Protobuf parser whose parsePartialFrom constructs a Base.BaseResponse straight from the coded
 * stream and extension registry. Parse failures surface as the InvalidProtocolBufferException that
 * the constructor declares.
 */
package unnamed;

import com.unicom.game.remoting.protos.Base;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Parser that creates {@code Base.BaseResponse} messages.
 */
public final class BaseResponseFactory extends AbstractParser {
	@Override
	public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		return new Base.BaseResponse(input, registry, (byte) 0);
	}

}
