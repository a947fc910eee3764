package unnamed;

/**
 * Watches the cache of installed packages.
 */
public interface PackageObserver {
}
