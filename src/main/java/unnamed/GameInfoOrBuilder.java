/*
 * Type that GameInfoBuilder implements; declares nothing beyond MessageOrBuilder.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public interface GameInfoOrBuilder
        extends MessageOrBuilder {
}
