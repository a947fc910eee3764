package unnamed;

/**
 * Callbacks reporting the state, progress and outcome of an operation.
 */
public interface ActionBarCallback {

	void onStateChanged(boolean success);

	void onResult(boolean success, String message);

	void onProgress(int progress);

	void onError(int retryPolicy);
}
