/*
 * Applies a successful filter response to the cache: marks it SUCCESS, keeps only the selected
 * entries named in the response, copies each match's number into sortOrder, and notifies through
 * notifyError(null). The surviving entries are then requested from cache.apiClient in batches of
 * 50.
 */
package unnamed;

import com.android.volley.Response.Listener;
import android.util.Pair;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.packagemanager.PackageInfoCache;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link Listener} invoked with the filter result. It keeps only the matching packages
 * in the cache and requests their data in batches of 50.
 *
 */
public final class FilterResultCallback implements Listener {

  /**
   * {@link PackageInfoCache} that receives the filter result.
   */
  final PackageInfoCache cache;

  public FilterResultCallback(PackageInfoCache cache){
    this.cache = cache;
  }

  @Override public final void onResponse(Object stuff) {
    List<Pair<String, Integer>> filtered = (List<Pair<String, Integer>>) stuff;

    UnicomApp.getInstance();
    cache.status = PackageInfoCache.FilterStatus.SUCCESS;

    // A null or empty response drops every selected package and sends no batch request.
    if(filtered == null || filtered.size() == 0){
      cache.selectedPackages.clear();
      cache.notifyError(null);
      return;
    }

    // Walks backwards so that removing an entry never shifts the entries not yet checked; the
    // first pair with a matching name wins.
    for(int i = cache.selectedPackages.size() -1; i>=0; i--){
      PackageEntry packageEntry = cache.selectedPackages.get(i);
      boolean needRemove = true;

      for(Pair<String, Integer> pair : filtered){
        if(pair.first.equals(packageEntry.packageName)){
          cache.selectedPackages.get(i).sortOrder = pair.second;
          needRemove = false;
          break;
        }
      }

      if(needRemove){
        cache.selectedPackages.remove(packageEntry);
      }
    }

    cache.notifyError(null);

    List<List<PackageEntry>> finalPartitionedList;
    List<List<PackageEntry>> partitionedList = new ArrayList<List<PackageEntry>>();

    if(cache.selectedPackages != null && !cache.selectedPackages.isEmpty()){

      int batchSize = 50;
      int totalSize = cache.selectedPackages.size();

      // Adds only full batches: with 120 entries it takes 0-50 and 50-100, and the 20 left over
      // are added below as 100-120.
      for(int index = 0; index * batchSize <= cache.selectedPackages.size(); index++)
      {
        if((index + 1) * batchSize <= cache.selectedPackages.size())
        {
          partitionedList.add(cache.selectedPackages.subList(index * batchSize, (index + 1) * batchSize));
        }
      }

      // The remaining entries that do not fill a whole batch.
      if((totalSize % batchSize) != 0){
        // The full batches number partitionedList.size(), so the remainder starts right after
        // them.
        partitionedList.add(cache.selectedPackages.subList((partitionedList.size())*50, totalSize));
      }
    }

    finalPartitionedList = partitionedList;

    for (int i = 0; i < finalPartitionedList.size(); i++) {

      final List<PackageEntry> entryItems = finalPartitionedList.get(i);
      int total = entryItems.size();

      // Batches are numbered from 1, and each is a subList view of cache.selectedPackages, so that
      // list must not change structurally while requests use it.
      cache.apiClient.requestAppsByIds(i+1, entryItems, new BatchResultHandler(cache, total, entryItems), new RefreshErrorLogger(cache));
    }


  }
}
