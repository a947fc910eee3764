package unnamed;

/**
 * Marker type implemented by ModifyMoodResponseBuilder; adds no members of its own.
 */
public interface ModifyMoodResponseOrBuilder extends
		GeneratedMessageOrBuilder {

}
