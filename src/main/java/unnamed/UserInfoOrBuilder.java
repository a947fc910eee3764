package unnamed;

/**
 * Type implemented by UserInfoBuilder; it declares no members here.
 */
public interface UserInfoOrBuilder extends GeneratedMessageOrBuilder {
}
