package unnamed;

import com.google.protobuf.MessageOrBuilder;
/**
 * Marker interface for ProductDetail readers; it adds no methods of its own.
 */
public interface ProductDetailOrBuilder extends MessageOrBuilder {
}
