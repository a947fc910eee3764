/*
 * Shared read view of the account-info message and its builder.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public interface AccountInfoResponseOrBuilder extends
		MessageOrBuilder {

}
