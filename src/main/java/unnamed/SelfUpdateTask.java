/*
 * Holds the state of one self-update check: the local app version read at construction, the server
 * report and force flag filled in by SelfUpdateSuccessListener, and a checking flag that onFailed,
 * onIdle and onFinished reset to false.
 */
package unnamed;

import com.unicom.android.game.UnicomApp;

public final class SelfUpdateTask implements DownloadListener {
  final DownloadQueue2 updater;
  public ApiClient updateListener;
  public boolean checking = false;
  public int localVersion;
  ErrorReport updateInfo;
  boolean forceUpdate;

  public SelfUpdateTask(DownloadQueue2 updater, ApiClient apiClient) {
    this.updateListener = apiClient;
    this.updater = updater;
    this.localVersion = DeviceInfo2.getAppVersion(UnicomApp.getInstance());
  }

  @Override public final void onFailed(int errorCode) {  checking = false; }

  @Override public final void onProgress(DownloadProgress progress) {}

  @Override public final void onStart() {}

  @Override public final void onIdle() { checking = false; }

  @Override public final void onPaused() {}

  @Override public final void onFinished() { checking = false; }
}
