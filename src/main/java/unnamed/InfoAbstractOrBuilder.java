/*
 * Gives InfoAbstractBuilder its MessageOrBuilder view type and declares nothing more.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public interface InfoAbstractOrBuilder extends MessageOrBuilder {
}
