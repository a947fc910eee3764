package unnamed;

/**
 * Marker type for BaseResponseBuilder. It declares no members of its own.
 */
public interface BaseResponseOrBuilder extends km {}
