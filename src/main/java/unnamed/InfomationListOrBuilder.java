package unnamed;

import com.google.protobuf.MessageOrBuilder;
/**
 * Marker interface for InfomationList readers; it adds no methods of its own.
 */
public interface InfomationListOrBuilder extends MessageOrBuilder {
}
