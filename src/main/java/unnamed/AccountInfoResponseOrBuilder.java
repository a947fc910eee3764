package unnamed;

/**
 * Marker type implemented by AccountInfoResponseBuilder; adds no members of its own.
 */
public interface AccountInfoResponseOrBuilder extends
		GeneratedMessageOrBuilder {

}
