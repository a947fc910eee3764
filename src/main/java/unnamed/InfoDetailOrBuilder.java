/*
 * Gives InfoDetailBuilder its MessageOrBuilder view type and declares nothing more.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public interface InfoDetailOrBuilder extends MessageOrBuilder {
}
