/*
 * Shared read view of the modify-detail message and its builder.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public interface ModifyDetailResponseOrBuilder extends
		MessageOrBuilder {

}
