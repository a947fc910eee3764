package unnamed;

/**
 * Type implemented by TopGamesResponseBuilder; it declares no members here.
 */
public interface TopGamesResponseOrBuilder extends GeneratedMessageOrBuilder {
}
