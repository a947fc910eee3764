package unnamed;

/**
 * Hears one download's progress and state changes.
 */
public interface DownloadListener {

    void onFailed(int errorCode);

    void onProgress(DownloadProgress progress);

    void onIdle();

    void onFinished();

    void onStart();

    void onPaused();
}
