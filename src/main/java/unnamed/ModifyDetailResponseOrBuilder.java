package unnamed;

/**
 * Marker type implemented by ModifyDetailResponseBuilder; adds no members of its own.
 */
public interface ModifyDetailResponseOrBuilder extends
		GeneratedMessageOrBuilder {

}
