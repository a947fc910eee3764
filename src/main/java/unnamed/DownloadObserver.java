package unnamed;

/**
 * Hears that the list of downloads in the store has changed.
 */
public interface DownloadObserver {

    void onDownloadsChanged();
}
