/*
 * Runnable for a failed install: it posts the install-error notification keyed by the package
 * name, marks the download (if there is one) with the INSTALLFAILURE listener type, and then hands
 * the APK back to the system installer. That last step goes through PackageUtils.openApkFile,
 * which does nothing when the path is empty or the file no longer exists.
 */
package unnamed;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.DownloadImpl;

final class InstallFailureTask implements Runnable {
  final PackageInstallService owner;
  private final String packageName;
  private final String title;
  private final Download download;
  private final String apkPath;

  InstallFailureTask(PackageInstallService owner, String packageName, String title,
      Download download, String apkPath) {
    this.owner = owner;
    this.packageName = packageName;
    this.title = title;
    this.download = download;
    this.apkPath = apkPath;
  }

  @Override public final void run() {
    UnicomApp.getInstance().getNotificationHelper().notifyInstallError(this.packageName, this.title);
    if (download != null)
      this.download.setUpdateListenerType(DownloadImpl.UpdateListenerType.INSTALLFAILURE);
    PackageUtils.openApkFile(UnicomApp.getInstance(), this.apkPath);
  }
}
