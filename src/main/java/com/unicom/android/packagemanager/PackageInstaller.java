/*
 * Installs downloaded APKs: silently with a root pm install -r when the auto-install preference is
 * on, otherwise by opening the system installer. requestInstall runs on the caller's thread and
 * queues an InstallTask on a private HandlerThread. doInstall then runs there and reports start,
 * result or failure by posting runnables to the Handler the caller supplied.
 */
package com.unicom.android.packagemanager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.download.DownloadEvent;
import com.unicom.android.download.DownloadItem;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.log.FilePermissions;
import com.unicom.android.log.RootChecker;

public class PackageInstaller{
    private final Context context=ApplicationTool.getInstance();
    /**
     * Bound to the looper of the private install_package_service thread; only install work is
     * posted to it.
     */
    private final Handler handler;

    final Intent createLaunchIntent(String packageName){
        Intent intent;
        
        // An empty package name or a missing launcher activity yields a blank Intent instead of
        // null.
        if(TextUtils.isEmpty(packageName)){
            intent=new Intent();
        }else{
            intent=context.getPackageManager().getLaunchIntentForPackage(packageName);
            
            if(intent==null){
                intent=new Intent();
            }else{
                // NEW_TASK is needed to start an activity from a non-Activity context such as the
                // application.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        
        return intent;
    }

    /**
     * Runs on the background thread; the handler parameter is the caller's and shadows the field.
     */
    final void doInstall(DownloadItem item, String packageName, String apkPath, String appName, Handler handler) {
        FilePermissions.applyPermissions(apkPath);

        // The -r option reinstalls over an existing copy of the package.
        String command = String.format("pm install -r %s", shellQuote(apkPath));
        
        boolean success;
        
        try{
            handler.post(new InstallStartTask(this,packageName,appName));
            success=RootChecker.runAsRoot(command);
            handler.post(new InstallResultTask(this,success,packageName,appName,item,apkPath));
        }catch(Exception ex){
            // Any exception from posting or from the root call ends in InstallFailureTask instead
            // of InstallResultTask.
            handler.post(new InstallFailureTask(this,packageName,appName,item,apkPath));
        }
    }

    /**
     * Wraps the value in single quotes and turns each embedded quote into '\'' so the shell sees
     * one literal argument: a'b.apk becomes 'a'\''b.apk', and null becomes ''.
     */
    private static String shellQuote(String value){
        if(value==null){
            return "''";
        }
        return "'"+value.replace("'","'\\''")+"'";
    }

    public PackageInstaller(){
    	HandlerThread handlerThread =new HandlerThread("install_package_service");
        handlerThread.start();
        handler=new Handler(handlerThread.getLooper());
    }
    
    public void requestInstall(DownloadItem item,String packageName,String apkPath,String appName,Handler handler){
        // Without auto-install the user confirms through the system installer, and the item's
        // state is left unchanged.
        if((Boolean)PrefKeys.isAutoInstall.getValue()){
            if(item!=null){
                item.setGameInfo(DownloadEvent.INSTALLING);
            }
            
            this.handler.post(new InstallTask(this,item,packageName,apkPath,appName,handler));
        }else{
            PackageUtils.openApkFile(apkPath);
        }
    }
    
    public boolean hasInstallPermission(){
        // 0 is PackageManager.PERMISSION_GRANTED.
        return context.getPackageManager().checkPermission("android.permission.INSTALL_PACKAGES",context.getPackageName())==0;
    }
}
