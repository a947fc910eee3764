/*
 * Reacts to package events for PackageInfoCache. A selected package loses its pending update and
 * is looked up again through the API client, with ScanResultHandler handling the reply. A changed
 * package is removed from the package map and from the selected list.
 */
package unnamed;

import com.unicom.android.game.packagemanager.PackageInfoCache;

public final class PackageChangeListener implements ItemListener {
    final PackageInfoCache cache;

    public PackageChangeListener(PackageInfoCache cache) {
        this.cache = cache;
    }

    @Override
    public final void onItemSelected(String packageName) {
        PackageInfoCache cache = this.cache;
        String str = packageName;

        cache.removeUpdate(str);
        // The query joins the name and version code with a bar, for example "pkg|12".
        cache.apiClient.requestSearchSuggestions(String.format("%s|%s", new Object[] { packageName, cache.getVersionCode(packageName) }),
                new ScanResultHandler(cache, packageName), null);
    }

    @Override
    public final void onItemStateChanged(String packageName, boolean isReplaced) {
        // A replaced package keeps its pending update; otherwise the update is removed.
        if (isReplaced) {
            Logger.debug("Update : [%s] to package cache when package replaced.", new Object[] { packageName });
        } else {
            this.cache.removeUpdate(packageName);
        }
        this.cache.packages.remove(packageName);

        PackageInfoCache cache = this.cache;

        // Stops at the first match, so only one selected entry with this name is removed.
        for (PackageEntry pack : cache.selectedPackages) {
            if (packageName.equals(pack.packageName)) {
                cache.selectedPackages.remove(pack);
                break;
            }
        }
    }
}
