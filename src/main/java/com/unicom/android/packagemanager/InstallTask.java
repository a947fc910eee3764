/*
 * Runnable queued on PackageInstaller's background thread by requestInstall. It runs doInstall
 * there, so the blocking root command stays off the caller's thread, while progress tasks return
 * through the caller's handler.
 */
package com.unicom.android.packagemanager;

import android.os.Handler;

import com.unicom.android.download.DownloadItem;

class InstallTask implements Runnable{
    final PackageInstaller installer;
    
    private final DownloadItem listener;
    private final String packageName;
    private final String apkPath;
    private final String appName;
    private final Handler handler;

    public void run() {
        this.installer.doInstall(this.listener, this.packageName, this.apkPath, this.appName, this.handler);
    }
    
    InstallTask(PackageInstaller packageInstaller,DownloadItem listener,String packageName,String apkPath,String appName,Handler handler){
        this.installer=packageInstaller;
        this.listener=listener;
        this.packageName=packageName;
        this.apkPath=apkPath;
        this.appName=appName;
        this.handler=handler;
    }
}
