/*
 * Loads every installed non-system package into the cache in the background and logs how long that
 * took. Afterwards it marks the cache ready, calls snapshotObservers, and calls cache.startLoading
 * again if the filter had failed.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;

import com.unicom.android.game.download.AsyncTask;
import com.unicom.android.game.packagemanager.PackageInfoCache;

import java.util.List;

public final class LocalGameLoadTask extends AsyncTask{

  /**
   * The cache that this task populates with the locally installed packages.
   */
  final PackageInfoCache cache;

  public LocalGameLoadTask(PackageInfoCache cache){
    this.cache = cache;
  }

  /**
   * Load all the installed non-system packages into the cache.
   *
   * @return null
   */
  private Void loadInstalledGames(){

    long lifetime = SystemClock.elapsedRealtime();
    List<PackageInfo> all = cache.packageManager.getInstalledPackages(0);

    for(PackageInfo pi : all){
      // A clear FLAG_SYSTEM bit marks a non-system app; system packages are skipped.
      if((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
        cache.loadPackage(pi.packageName, true);
      }
    }

    Logger.debug("Load local game needs [lifetime=%d]",
        SystemClock.elapsedRealtime() - lifetime);

    return null;
}

  /**
   * Always returns null, and onPostExecute does not use the result.
   */
  @Override     public final Object doInBackground() {

    return loadInstalledGames();
  }

  @Override protected final void onPostExecute(Object o){

     // ready is set before snapshotObservers runs.
     cache.ready = true;

     PackageInfoCache.snapshotObservers(cache);

     if(cache.status == PackageInfoCache.FilterStatus.FAILURE){

       cache.startLoading();
     }
  }
}
