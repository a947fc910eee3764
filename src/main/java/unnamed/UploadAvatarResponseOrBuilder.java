/*
 * Shared read view of the upload-avatar message and its builder.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public interface UploadAvatarResponseOrBuilder extends
		MessageOrBuilder {

}
