package unnamed;

/**
 * Told by SmoothScrollRunnable when a pull view has finished scrolling.
 */
public interface RefreshCallback {

	void onScrollFinished();
}
