package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.unicom.game.remoting.protos.Infomation$ProductDetail;

/**
 * Each call reads one ProductDetail from the stream into a new instance.
 */
public final class ProductDetailParser extends AbstractParser  {

	@Override
	public final Object parsePartialFrom(CodedInputStream input,
			ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		return new Infomation$ProductDetail(input, registry, (byte) 0);
	}

}
