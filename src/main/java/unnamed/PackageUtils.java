/*
 * Static helpers around installed packages and downloaded APK files: version lookup, syncing an
 * AppInfo's download state with the download queue and the installed-package cache, opening or
 * checking an APK, launching and uninstalling apps, and deleting files. Helpers that need a
 * Context take it as a parameter; the rest use the UnicomApp singleton.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;

import java.io.File;

public final class PackageUtils {
  public static int getVersionCode(String packageName) {
    // Stays 0 when the package is not installed.
    int versionCode = 0;
    try {
      PackageInfo pInfo = UnicomApp.getInstance().getPackageManager()
          .getPackageInfo(packageName, 0);
      versionCode = pInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      versionCode = 0;
    }
    return versionCode;
  }

  public static void refreshDownloadState(AppInfo appInfo) {
    if (appInfo == null) {
      return;
    }
    // The state is resolved in three steps: take the download record's state, adjust it for
    // whether the package is installed, and finally override it to CONNECTING if the product is
    // waiting in the download queue.
    DownloadQueue downloadController = UnicomApp.getInstance().getDownloadQueue().getNotifier();
    int state = downloadController.getState(appInfo.productId);
    boolean installed = UnicomApp.getInstance().getPackageInfoCache().isInstalled(appInfo.packageName);
    // For example, an installed package with state -1 becomes INSTALLED, while an installed
    // package with SUCCESS keeps SUCCESS and also gets its archive path.
    if (installed) {
      // -1: no download record for an installed package
      if (state == -1) {
        appInfo.downloadState = Download.DownloadState.INSTALLED.ordinal();
      } else {
        appInfo.downloadState = state;
        if (state == Download.DownloadState.SUCCESS.ordinal())
          appInfo.archivePath = downloadController.getDestinationPath(appInfo.productId);
      }
    } else {
      appInfo.downloadState = state;
      if (state == Download.DownloadState.SUCCESS.ordinal())
        appInfo.archivePath = downloadController.getDestinationPath(appInfo.productId);
      // A paused download of a package that is not installed also copies its saved progress.
      if (state == Download.DownloadState.PAUSED.ordinal())
        appInfo.progress = downloadController.getDownload(appInfo.productId).progress;
    }
    // This check comes last, so a pending queue entry overrides every state set above.
    boolean isDownloading = UnicomApp.getInstance().getDownloadQueue().containsPendingId(appInfo.productId);
    if (isDownloading) {
      appInfo.downloadState = Download.DownloadState.CONNECTING.ordinal();
    }
  }

  public static void openApkFile(Context context, String path) {
    // An empty path or a missing file makes this a no-op.
    if (!TextUtils.isEmpty(path)) {
      File file = new File(path);
      if (file.exists()) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
      }
    }
  }

  public static void deleteFileOrDir(File fileOrDirectory) {
    // When the given file exists, this tries to delete every entry in its parent directory and
    // then the parent itself, not just the file. Otherwise it deletes a file with that name from
    // the app's private files through Context.deleteFile.
    if (fileOrDirectory.exists()) {
      File dir = fileOrDirectory.getParentFile();
      File[] files = dir.listFiles();
      for (File file : files) {
        file.delete();
      }
      dir.delete();
    } else {
      UnicomApp.getInstance().deleteFile(fileOrDirectory.getName());
    }
  }

  public static boolean launchApp(Context context, String packageName) {
    if (!TextUtils.isEmpty(packageName)) {
      // Returns true only when a launch intent exists and has been started.
      Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
      if (intent != null) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
      }
    }
    return false;
  }

  public static boolean isApkReadable(String apkPath) {
    if (!TextUtils.isEmpty(apkPath)) {
      File file = new File(apkPath);
      // True only for a non-empty path to an existing file that this process can read.
      if (file.exists() && file.canRead())
        return true;
    }
    return false;

  }

  public static void uninstallApp(Context context, String packageName) {
    // ACTION_DELETE with a package: URI opens the system uninstall prompt.
    Uri packageURI = Uri.parse("package:" + packageName);
    Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
    context.startActivity(uninstallIntent);
  }
}
