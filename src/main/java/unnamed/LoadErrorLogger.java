package unnamed;

import com.android.support.dispatch.EnergyError;
import com.unicom.android.game.packagemanager.PackageInfoCache;

public final class LoadErrorLogger implements ErrorCallback {
    final PackageInfoCache cache;

    LoadErrorLogger(PackageInfoCache cache) {
        this.cache = cache;
    }

    @Override
    public final void onError(EnergyError error) {
        // Only logs the message; the cache is not changed.
        Logger.error("error: %s", new Object[] { error.getMessage() });
    }
}
