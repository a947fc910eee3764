package unnamed;

/**
 * Marker type for BaseRequestBuilder. It declares no members of its own.
 */
public interface BaseRequestOrBuilder extends km {}
