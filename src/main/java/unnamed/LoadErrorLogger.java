/*
 * Error listener for the single-app lookup issued by ScanResultHandler; a failure is only logged,
 * so the cache and its updates stay unchanged.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.unicom.android.game.packagemanager.PackageInfoCache;

public final class LoadErrorLogger implements ErrorListener {
    final PackageInfoCache cache;

    LoadErrorLogger(PackageInfoCache cache) {
        this.cache = cache;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Logger.error("error: %s", new Object[] { error.getMessage() });
    }
}
