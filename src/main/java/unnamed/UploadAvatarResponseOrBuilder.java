package unnamed;

/**
 * Marker type implemented by UploadAvatarResponseBuilder; adds no members of its own.
 */
public interface UploadAvatarResponseOrBuilder extends
		GeneratedMessageOrBuilder {

}
