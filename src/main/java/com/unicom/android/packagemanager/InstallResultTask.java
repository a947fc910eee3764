/*
 * Runnable posted to the caller's handler after the root install command returns; it reports the
 * outcome to the user.
 */
package com.unicom.android.packagemanager;

import com.unicom.android.download.DownloadEvent;
import com.unicom.android.download.DownloadItem;
import com.unicom.android.log.NotificationHelper;

class InstallResultTask implements Runnable {
    final PackageInstaller installer;
    
    private final boolean succeeded;
    private final String packageName;
    private final String appName;
    private final DownloadItem listener;
    private final String apkPath;

    public void run() {
        if (succeeded) {
            // On success the notification carries the launch intent from
            // PackageInstaller.createLaunchIntent, which is a blank Intent when the package has no
            // launcher activity.
            NotificationHelper.getInstance().showInstallSuccess(this.packageName,
                    this.appName, installer.createLaunchIntent(this.packageName));
        } else {
            // Failure follows the same path as InstallFailureTask: an error notification,
            // INSTALLFAILURE on the item if there is one, then the system installer screen for the
            // APK.
            NotificationHelper.getInstance().showInstallError(this.packageName,
                    this.appName);

            if (this.listener != null) {
                this.listener
                        .setGameInfo(DownloadEvent.INSTALLFAILURE);
            }

            PackageUtils.openApkFile(this.apkPath);
        }
    }

    InstallResultTask(PackageInstaller packageInstaller,boolean succeeded,String packageName,String appName,DownloadItem listener,String apkPath){
        installer=packageInstaller;
        this.succeeded=succeeded;
        this.packageName=packageName;
        this.appName=appName;
        this.listener=listener;
        this.apkPath=apkPath;
    }
}
