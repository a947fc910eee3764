/*
 * Shared read view of the modify-mood message and its builder.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public interface ModifyMoodResponseOrBuilder extends
		MessageOrBuilder {

}
