/*
 * Type that EventFlowBuilder implements; declares nothing beyond MessageOrBuilder.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;
public interface EventFlowOrBuilder
        extends MessageOrBuilder {
}
