package unnamed;

/**
 * Type parameter for UserDynamic builders; declares nothing beyond its base.
 */
public interface UserDynamicOrBuilder
        extends GeneratedMessageOrBuilder {
}
