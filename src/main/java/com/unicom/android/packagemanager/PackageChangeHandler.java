/*
 * Keeps PackageInfoCache in step with package events: an added package is cached and reported to
 * StatReporter, and a removed one is dropped.
 */
package com.unicom.android.packagemanager;

import com.android.volley.VolleyLog;
import com.unicom.android.analytics.StatReporter;

class PackageChangeHandler implements PackageChangeListener {
    
    final PackageInfoCache owner;

    public void onPackageAdded(String packageName) {
        this.owner.cachePackageInfo(packageName, true);
        StatReporter.reportInstall(packageName);
    }
    
    public void onPackageRemoved(String packageName, boolean replacing) {
        if (replacing) {
            VolleyLog
                    .d("Update : [%s] to package cache when package replaced.",new Object[]{packageName});
        }

        // The map entry must go even on a replace, because cachePackageInfo queries PackageManager
        // only when no entry exists; the add event that follows then caches the new version.
        this.owner.packageInfos.remove(packageName);
        this.owner.removePackageInfo(packageName);
    }
    
    PackageChangeHandler(PackageInfoCache infoCache){
        this.owner=infoCache;
    }
    
}
