package unnamed;

import com.unicom.android.download.DownloadCountListener;

import com.unicom.android.game.download.Download;
import java.util.List;

/**
 * The old version's download store: records of downloads kept in the provider, with their states and observers.
 */
public interface DownloadQueue {

    int getState(long productId);

    long getStartTime(long productId);

    String getDestinationPath(long productId);

    List<DownloadInfo> getActiveList();

    DownloadInfo getDownload(long productId);

    void updateTotalBytes(long productId, long totalBytes);

    void startUpdate(long productId, long totalBytes, String destinationPath);

    void deleteDownload(long productId, String path);

    void addUpdatable(Updatable updatable);

    void updateState(Download.DownloadState downloadState, long productId);

    void completeDownload(Download.DownloadState downloadState, long productId, long totalBytes, String name);

    void changeState(Download.DownloadState downloadState, Download.DownloadState downloadState1, String packageName);

    void deleteFile(String path);

    void resume(String packageName, long productId);

    void addObserver(DownloadObserver downloadObserver);

    void updateProgress(DownloadProgress progress, Download.DownloadState downloadState, long productId);

    void addStateListener(DownloadCountListener downloadStateListener);

    void addDownload(DownloadInfo info);

    boolean isInitialized();

    int getProgressPercent(long productId);

    List<DownloadInfo> getCompletedList();

    void removeUpdatable(Updatable updatable);

    void removePackage(String packageName);

    void removeObserver(DownloadObserver obs);

    void removeStateListener(DownloadCountListener listener);

    void insertDownload(DownloadInfo info);

    List<DownloadInfo> getInstalledList();
}
