/*
 * Mirrors package events into the download store and into the download files on disk.
 */
package com.unicom.android.packagemanager;

import com.unicom.android.download.DownloadStatus;
import com.unicom.android.download.DownloadStore;
import com.unicom.android.download2.DownloadFiles;

import java.io.File;

public class PackageDbListener implements PackageChangeListener {
    private final DownloadStore database;

    @Override
    public void onPackageAdded(String packageName){
        // When the package appears, the store is handed the INSTALLED and SUCCESS states together
        // with the package name.
        database.updateStateWithMessage(DownloadStatus.INSTALLED,DownloadStatus.SUCCESS,packageName);
    }
    
    @Override
    public void onPackageRemoved(String packageName,boolean isUpdate){
        // A replace also sends a removal, so records and files are kept when isUpdate is true.
        if(!isUpdate){
            database.deleteByPackage(packageName);
            
            File dir=DownloadFiles.resolveDir(packageName);
            
            if(dir.exists()){
                // The files are deleted before dir.delete() because a directory can be deleted
                // only once it is empty.
                File[] fileList = dir.listFiles();
                for (File file : fileList) {
                    file.delete();
                }
                dir.delete();
            }
            
        }
    }
    
    public PackageDbListener(DownloadStore downloadStore){
        this.database=downloadStore;
    }
    
}
