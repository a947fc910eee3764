package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.unicom.android.game.packagemanager.PackageInfoCache;

/**
 * {@link ErrorListener} invoked when the filter request failed.
 *
 */
public final class FailureCallback implements ErrorListener {

  /**
   * {@link PackageInfoCache} that receives the filter result.
   */
  final PackageInfoCache cache;

  public FailureCallback(PackageInfoCache cache){
    this.cache = cache;
  }
  /**
   * Records the failure before notifying. LocalGameLoadTask restarts loading when it finds this
   * status.
   */
  @Override public final void onErrorResponse(VolleyError error) {
    cache.status = PackageInfoCache.FilterStatus.FAILURE;
    cache.notifyError(error);
  }
}
