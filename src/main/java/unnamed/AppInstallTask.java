/*
 * Runnable that reports the result of a package install through the app-wide NotificationHelper.
 * When openAfterInstall is true, it posts a success notification whose tap target is the package's
 * launch intent. Otherwise it posts an error notification, marks the linked download as failed to
 * install and hands the APK back to the system installer. The owner service is used only for its
 * context when the launch intent is looked up.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.DownloadImpl;

final class AppInstallTask implements Runnable {
  final PackageInstallService owner;
  /**
   * Chooses between the success path and the failure path in run().
   */
  private final boolean openAfterInstall;
  private final String packageName;
  private final String title;
  private final Download download;
  private final String apkPath;

  AppInstallTask(PackageInstallService owner, boolean openAfterInstall, String packageName, String title,
      Download download, String apkPath) {
    this.owner = owner;
    this.openAfterInstall = openAfterInstall;
    this.packageName = packageName;
    this.title = title;
    this.download = download;
    this.apkPath = apkPath;
  }

  @Override public final void run() {
    if (this.openAfterInstall) {
      final NotificationHelper notificationHelper = UnicomApp.getInstance().getNotificationHelper();
      final String installedPackage = this.packageName;
      final String title = this.title;
      final PackageInstallService service = owner;
      final String launchPackage = this.packageName;
      Intent launchIntent = null;
      // An empty package name, or a package with no launcher activity, falls back to a bare
      // Intent, so the notification is still posted but has no app to open.
      if (TextUtils.isEmpty(launchPackage)) {
        launchIntent = new Intent();
      } else {
        launchIntent = service.context.getPackageManager().getLaunchIntentForPackage(launchPackage);
        if (launchIntent == null) {
          launchIntent = new Intent();
        } else {
          launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
      }
      notificationHelper.notifyInstallSuccess(installedPackage, title, launchIntent);
    } else {
      UnicomApp.getInstance().getNotificationHelper().notifyInstallError(this.packageName, this.title);

      // download may be null; in that case only the notification and the installer step run.
      if (download != null)
        download.setUpdateListenerType(DownloadImpl.UpdateListenerType.INSTALLFAILURE);
      PackageUtils.openApkFile(UnicomApp.getInstance(), this.apkPath);
    }
  }
}
