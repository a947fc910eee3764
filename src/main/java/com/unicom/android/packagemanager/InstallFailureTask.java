/*
 * Runnable posted to the caller's handler when the root install throws. It shows the install-error
 * notification and marks the download item as INSTALLFAILURE when one was given. It then falls
 * back to opening the APK in the system installer.
 */
package com.unicom.android.packagemanager;

import com.unicom.android.download.DownloadEvent;
import com.unicom.android.download.DownloadItem;
import com.unicom.android.log.NotificationHelper;

class InstallFailureTask implements Runnable{
    
    final PackageInstaller installer;
    
    private final String packageName;
    private final String appName;
    private final DownloadItem listener;
    private final String apkPath;

    public void run() {
        NotificationHelper.getInstance().showInstallError(this.packageName,this.appName);

        // The item may be null, because requestInstall forwards whatever it was given.
        if (this.listener != null) {
            this.listener.setGameInfo(DownloadEvent.INSTALLFAILURE);
        }

        PackageUtils.openApkFile(this.apkPath);
    }
    
    InstallFailureTask(PackageInstaller packageInstaller,String packageName,String appName,DownloadItem listener,String apkPath){
        installer=packageInstaller;
        
        this.packageName=packageName;
        this.appName=appName;
        this.listener=listener;
        this.apkPath=apkPath;
    }
    
}
