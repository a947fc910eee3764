package unnamed;

/**
 * Marker interface with nothing beyond MessageOrBuilder.
 */
public interface EventSetOrBuilder
        extends MessageOrBuilder {
}
