/*
 * Fans package broadcast intents out to listeners. dispatch reads the action and package name,
 * picks an added, replaced or removed notifier, and notifyListeners applies it to each registered
 * PackageChangeListener in registration order. getInstance creates the instance on first use and
 * registers a PackageDbListener before returning it. That way the download store is updated before
 * any listener added later, such as PackageInfoCache's handler.
 */
package com.unicom.android.packagemanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.android.volley.VolleyLog;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.log.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class PackageEventDispatcher {
    private static PackageEventDispatcher instance;
    private final List listeners;
    
    private String extractPackageName(Intent intent){
        Uri uri=intent.getData();
        
        if((uri!=null)&&(uri!=(Uri)null)){
            // Package broadcasts carry a package: URI, so the scheme-specific part of
            // package:com.example.game is com.example.game.
            return uri.getSchemeSpecificPart();
        }
        
        return null;
    }
    
    public void dispatch(Context context,Intent intent){
        String action=intent.getAction();
        String packageName=extractPackageName(intent);
        
        // Intents without a data URI end here, so listeners never receive a null package name.
        if(packageName==null){
            return;
        }else if(Intent.ACTION_PACKAGE_ADDED.equals(action)){
            notifyListeners(new PackageAddedNotifier(this,packageName));
        }else if(Intent.ACTION_PACKAGE_REMOVED.equals(action)){
            Bundle extras=intent.getExtras();
            
            // A missing extras bundle is treated as a plain removal.
            if((extras!=null)&&extras.getBoolean(Intent.EXTRA_REPLACING,false)){
                notifyListeners(new PackageReplacedNotifier(this,packageName));
            }else{
                notifyListeners(new PackageRemovedNotifier(this,packageName));
            }
        }else{
            VolleyLog.e("Unhandled intent type action type: %s",action);
        }
    }

    private void notifyListeners(ResultCallback callback) {
        // Listeners run synchronously, one after another, on the thread that called dispatch.
        for (int i = 0; i < listeners.size(); i++) {
            callback.accept((PackageChangeListener) listeners.get(i));
        }

    }

    public PackageEventDispatcher() {
        listeners = new ArrayList();
    }
    
    public void addListener(PackageChangeListener listener){
        listeners.add(listener);
    }
    
    public static PackageEventDispatcher getInstance(){
        if(instance==null){
            instance=new PackageEventDispatcher();
            
            instance.addListener(new PackageDbListener(DownloadManager2.getInstance().getNotifier()));
        }
        
        return instance;
    }
}
