/*
 * Contract for a download queue: add, pause, remove and cancel downloads and find them by product
 * id. It registers progress listeners and start observers, broadcasts progress and completion, and
 * keeps a set of pending product ids.
 */
package unnamed;

import android.os.Handler;

import com.unicom.android.game.download.Download;

public interface DownloadQueue2 {
    public Handler getMainHandler();

    public DownloadQueue getNotifier();

    public void addDownload(Download download);

    public void pauseDownload(Download download);

    public void removeDownload(Download download);

    public Download findDownloadById(long productId);

    public void addListener(ProgressListener listener);

    public void removeListener(ProgressListener listener);

    public void notifyDownloadProgress(Download download);

    public void cancelDownload(long productId, String apkPath);

    public void addObserver(DownloadListener2 observer);

    public void removeObserver(DownloadListener2 observer);

    public void notifyDownloadFinished(Download download);

    public void addPendingId(long id);

    public void removePendingId(long id);

    public boolean containsPendingId(long id);
}
