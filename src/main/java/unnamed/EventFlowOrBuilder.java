package unnamed;

/**
 * Marker interface with nothing beyond MessageOrBuilder.
 */
public interface EventFlowOrBuilder
        extends MessageOrBuilder {
}
