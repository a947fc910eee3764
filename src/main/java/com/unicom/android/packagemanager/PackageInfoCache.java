/*
 * Lazily created singleton holding what is known about installed packages and pending updates.
 * packageInfos maps package names to GamePackageInfo. It is filled on demand from PackageManager
 * and kept current by the PackageChangeHandler registered with PackageEventDispatcher. cachedInfos
 * lists only packages seen through add events. updateInfos holds GameInfo rows built from the
 * update list, and its size is what ItemCountListeners receive after a batch result or error.
 */
package com.unicom.android.packagemanager;

import android.annotation.TargetApi;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.manager.ManagerUpdateObject;
import com.unicom.android.model.GameInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PackageInfoCache implements Response.ErrorListener, Response.Listener {
    /**
     * Package-private so that PackageChangeHandler can remove entries directly.
     */
    final Map packageInfos;

    private final HashSet countListeners;
    private final HashSet filterListeners;
    private final List cachedInfos;
    private final PackageManager packageManager;
    private List batches;
    private VolleyError lastError;
    /**
     * Set to -1 once the last expected batch result has arrived.
     */
    private int batchesDone;
    private FilterState filterState;

    private static PackageInfoCache instance;
    
    private final List updateInfos;

    private PackageInfoCache(PackageManager pm, PackageEventDispatcher pd) {
        packageManager = pm;
        packageInfos = new HashMap();
        
        countListeners = new HashSet();
        filterListeners = new HashSet();
        cachedInfos = new ArrayList();
        updateInfos = new ArrayList();
        
        pd.addListener(new PackageChangeHandler(this));
        filterState = FilterState.UNFILTERED;
    }

    public static PackageInfoCache getInstance() {
        if (instance == null) {
            instance = new PackageInfoCache(ApplicationTool.getInstance().getPackageManager(), PackageEventDispatcher.getInstance());
        }

        return instance;
    }
    
    /**
     * PackageInfo.lastUpdateTime exists only from API level 9.
     */
    @TargetApi(9)
    final void cachePackageInfo(String packageName, boolean addToList) {
        GamePackageInfo packageInfo = (GamePackageInfo) packageInfos
                .get(packageName);

        if (packageInfo == null) {
            try {
                PackageInfo info = packageManager.getPackageInfo(packageName,
                        0);

                int versionCode = info.versionCode;
                String versionName = info.versionName;
                long lastUpdateTime = info.lastUpdateTime;
                String label = info.applicationInfo.loadLabel(packageManager)
                        .toString();

                // Size is the byte length of the installed APK file at sourceDir.
                long size = new File(info.applicationInfo.sourceDir).length();

                // A package counts as launchable when PackageManager has a launch intent for it.
                boolean launchable = packageManager
                        .getLaunchIntentForPackage(packageName) != null;

                GamePackageInfo newPackageInfo = new GamePackageInfo(label,
                        packageName, versionCode, versionName, lastUpdateTime,
                        size, launchable);

                packageInfos.put(packageName, newPackageInfo);

                if (addToList) {
                    cachedInfos.add(newPackageInfo);
                }
            } catch (PackageManager.NameNotFoundException ex) {
             
            }
        }

    }

    final void removePackageInfo(String packageName) {
        for (Iterator it = cachedInfos.iterator(); it.hasNext();) {
            GamePackageInfo packageInfo = (GamePackageInfo) it.next();

            if (packageName.equals(packageInfo.packageName)) {
                // The break is required: removing through the list while the iterator is open
                // would make a further it.next() throw ConcurrentModificationException. Only the
                // first match is removed.
                cachedInfos.remove(packageInfo);
                break;
            }
        }
    }

    private void notifyCountListeners() {
        // Listeners are copied to an array first, so a callback can add or remove listeners
        // without disturbing the loop; each receives updateInfos.size().
        ItemCountListener[] listeners = (ItemCountListener[]) countListeners
                .toArray(new ItemCountListener[countListeners
                        .size()]);

        for (ItemCountListener listener : listeners) {
            listener.onCountChanged(updateInfos.size());
        }
    }

    public int getVersionCode(String packageName) {
        // addToList false keeps plain lookups out of cachedInfos.
        cachePackageInfo(packageName, false);

        // -1 means not installed or not found, which isInstalled relies on.
        return packageInfos.get(packageName) == null ? -1
                : ((GamePackageInfo) packageInfos.get(packageName)).versionCode;
    }
    
    /**
     * Appends rather than replaces, so two calls without clearUpdateInfos duplicate rows. A list
     * of 4 entries adds 3 GameInfo rows marked UPDATE; a list of 0 or 1 entries adds none.
     */
    public void buildUpdateList(List updateInfoList){
        // the first entry is skipped
        if(updateInfoList != null && updateInfoList.size() > 1){
          for (int i = 1; i < updateInfoList.size(); i++) {
              GameInfo info = new GameInfo();
              
              info.productId = String.valueOf(((ManagerUpdateObject) updateInfoList.get(i)).updateModel.productId);
              info.downloadState = DownloadStatus.UPDATE.ordinal();
              info.packageName = ((ManagerUpdateObject) updateInfoList.get(i)).updateModel.packageName;
  
              updateInfos.add(info);
          }
      }
    }
    
    /**
     * Returns the live list, so callers see later additions and clears.
     */
    public List getUpdateInfos(){
        return updateInfos;
    }

    public void onBatchResult(List list) {
        int nInfoSize = list.size();

        VolleyLog.e("Batch update result [%d].", nInfoSize);

        for (int n = 0; n < nInfoSize; ++n) {
        }

        // With batches null, the increment is skipped and every result notifies. With 3 batches,
        // batchesDone goes 0 to 1 to 2 to 3, and only the third result notifies.
        if (batches == null || ++this.batchesDone >= batches.size()) {
            batchesDone = -1;
            notifyCountListeners();
        }
    }
    
    public boolean isInstalled(String packageName) {
        return getVersionCode(packageName) != -1;
    }
    
    public void clearUpdateInfos(){
        if(updateInfos!=null){
            updateInfos.clear();
        }
    }
    
    public void onErrorResponse(VolleyError err) {
        VolleyLog.e("Batch update error: %s", err.getMessage());

        // The error is kept, and listeners are still notified with the current update count.
        lastError = err;
        notifyCountListeners();
    }

    public void onResponse(Object obj) {
        onBatchResult((List) obj);
    }
}
