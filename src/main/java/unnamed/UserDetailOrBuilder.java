package unnamed;

/**
 * Type parameter for the UserDetail field builder; declares nothing beyond its base.
 */
public interface UserDetailOrBuilder
        extends GeneratedMessageOrBuilder {
}
