/*
 * Runnable posted to the caller's handler just before the root install command runs; it shows the
 * installing notification for the package and app name.
 */
package com.unicom.android.packagemanager;

import com.unicom.android.log.NotificationHelper;

class InstallStartTask implements Runnable{
    
    final PackageInstaller installer;
    
    private final String packageName;
    private final String appName;

    public void run(){
        NotificationHelper.getInstance().showInstalling(packageName, appName);
    }
    
    InstallStartTask(PackageInstaller installer,String packageName,String appName){
        this.installer=installer;
        this.packageName=packageName;
        this.appName=appName;
    }
    
}
