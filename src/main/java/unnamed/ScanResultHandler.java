/*
 * Handles the reply to PackageChangeListener's lookup. On a non-empty list, the package is marked
 * selected with a sort order taken from the first result and PackageInfoCache.snapshotObservers is
 * called. A single-app request is then sent through EntryLoadHandler, and the event tracker is
 * told. An empty list changes nothing.
 */
package unnamed;

import com.android.volley.Response.Listener;
import android.util.Pair;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.packagemanager.PackageInfoCache;

import java.util.ArrayList;
import java.util.List;

public final class ScanResultHandler implements Listener {
    private final String packageName;

    final PackageInfoCache cache;

    ScanResultHandler(PackageInfoCache cache, String packageName) {
        this.cache = cache;
        this.packageName = packageName;
    }

    @Override
    public final void onResponse(Object obj) {
        List results = (List) obj;
        if (results.size() != 0) {
            // A package missing from the cache is not selected, yet the steps after this block
            // still run.
            PackageEntry pack = this.cache.packages.get(this.packageName);

            if (pack != null) {
                Pair pair = (Pair) results.get(0);

                // Each result is a Pair whose second value, an Integer, is the sort order.
                Integer resource = Integer.valueOf(((Integer) pair.second).intValue());
                pack.sortOrder = resource.intValue();

                this.cache.selectedPackages.add(pack);
            }
            PackageInfoCache.snapshotObservers(this.cache);

            PackageInfoCache cache = this.cache;
            String packageName = this.packageName;
            String version = this.cache.getVersionName(this.packageName);
            List<PackageEntry> entries = new ArrayList<PackageEntry>();
            boolean launchable = cache.packageManager.getLaunchIntentForPackage(packageName) != null;
            // Empty title with this package name; launchable is true when the package manager has
            // a launch intent for the package.
            entries.add(new PackageEntry("", packageName, version, launchable));
            cache.apiClient.requestAppsByIds(1, entries, new EntryLoadHandler(cache, entries), new LoadErrorLogger(cache));

            UnicomApp.getInstance().getEventTracker().onShowError(this.packageName);
        }
    }
}
