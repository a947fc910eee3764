package unnamed;

/**
 * Saved tabs of a PlayTabContainer; the container keeps no default ones.
 */
public final class TabStateHolder {
}
