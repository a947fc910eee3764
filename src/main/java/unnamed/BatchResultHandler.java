/*
 * Handles a batch Volley response of AppInfo results. Each requested PackageEntry is paired with
 * the results that share its package name, and each pair is recorded as an update in
 * PackageInfoCache. The app's manage badge is then refreshed from the cache's total update count.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.packagemanager.PackageInfoCache;

import java.util.List;

public final class BatchResultHandler implements Listener {
    private final int limit;
    private final List requests;

    final PackageInfoCache cache;

    BatchResultHandler(PackageInfoCache cache, int limit, List requests) {
        this.cache = cache;
        this.limit = limit;
        this.requests = requests;
    }

    @Override
    public final void onResponse(Object obj) {
        List<AppInfo> results = (List<AppInfo>) obj;
        PackageInfoCache cache = this.cache;
        if (results != null) {
            int size = results.size();

            // A result list longer than the request limit is treated as invalid: nothing is
            // matched and only an error is logged.
            if (size <= this.limit) {
                for (int i = 0; i < this.limit; i++) {
                    PackageEntry pkg = (PackageEntry) this.requests.get(i);
                    // Every result is compared with every request, ignoring case, so limit 3 with
                    // 2 results makes 6 comparisons, and a request that matches two results is
                    // added twice.
                    for (int j = 0; j < size; j++) {
                        AppInfo info = results.get(j);
                        if ((pkg != null) && (info != null) && (pkg.packageName.equalsIgnoreCase(info.packageName))) {
                            cache = this.cache;
                            cache.addUpdate(pkg, info);
                        }
                    }
                }
            } else {
                Logger.error("the result size is bigger than request size", new Object[] { "" });
            }

            // The manage badge count is set from the total update count, and only when results are
            // non-empty.
            if (size > 0) {
				UnicomApp.getInstance().setManageBadgeCount(this.cache.updates.size());
            }
        }
    }
}
