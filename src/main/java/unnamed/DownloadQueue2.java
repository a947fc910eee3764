package unnamed;

import android.os.Handler;

import com.unicom.android.game.download.Download;

/**
 * Download queue contract: add, pause, remove and find downloads, progress and start listeners,
 * and a set of pending ids.
 */
public interface DownloadQueue2 {
    public Handler getMainHandler();

    public DownloadQueue getNotifier();

    public void addDownload(Download paramDownload);

    public void pauseDownload(Download paramDownload);

    public void removeDownload(Download paramDownload);

    public Download findDownloadById(long paramInt);

    public void addListener(ProgressListener paramDownloadProgressListener);

    public void removeListener(ProgressListener paramDownloadProgressListener);

    public void notifyDownloadProgress(Download paramDownload);

    public void cancelDownload(long paramInt, String apkPath);

    public void addObserver(DownloadListener2 paramAppDownloadListener);

    public void notifyDownloadFinished(Download paramDownload);

    /**
     * Pending ids are tracked apart from Download objects and queried with containsPendingId.
     */
    public void addPendingId(long paramInt);

    public void removePendingId(long paramInt);

    public boolean containsPendingId(long paramInt);
}
