package unnamed;

/**
 * Marker interface for InfoBanner readers; it adds no methods of its own.
 */
public interface InfoBannerOrBuilder extends MessageOrBuilder {
}
