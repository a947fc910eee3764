/*
 * Callback that PageStateController's retry button runs to load the page again.
 */
package unnamed;

public interface RetryCallback {
    public void onRetry();
}
