/*
 * Handles the single-app lookup started by ScanResultHandler: the first result is recorded as the
 * update for the first requested entry, without comparing their names. A notification then reports
 * the cache's total update count along with that app's name. An empty list changes nothing.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.packagemanager.PackageInfoCache;

import java.util.List;

public final class EntryLoadHandler implements Listener {
    private final List entries;

    final PackageInfoCache cache;

    EntryLoadHandler(PackageInfoCache cache, List entries) {
        this.cache = cache;
        this.entries = entries;
    }

    @Override
    public final void onResponse(Object obj) {
        List result = (List) obj;
        if (result.size() > 0) {
            PackageInfoCache cache = this.cache;
            PackageEntry pack = (PackageEntry) this.entries.get(0);
            AppInfo app = (AppInfo) result.get(0);

            cache.addUpdate(pack, app);

            PackageInfoCache cache2 = this.cache;
            String appName = ((AppInfo) result.get(0)).appName;

            UnicomApp.getInstance().getNotificationHelper().notifyUpdatesAvailable(cache2.updates.size(), appName);
        }
    }
}
