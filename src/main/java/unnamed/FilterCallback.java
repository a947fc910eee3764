/*
 * Single-method callback that receives a PackageInfoCache filter status together with a
 * VolleyError.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.unicom.android.game.packagemanager.PackageInfoCache;

public abstract interface FilterCallback {
    public abstract void onFilterResult(PackageInfoCache.FilterStatus status, VolleyError error);
}
