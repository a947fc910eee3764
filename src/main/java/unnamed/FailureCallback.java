package unnamed;

import com.android.support.dispatch.EnergyError;
import com.unicom.android.game.packagemanager.PackageInfoCache;

/**
 * {@link ErrorCallback} invoked when the filter request failed.
 *
 */
public final class FailureCallback implements ErrorCallback {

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
  @Override public final void onFailure(EnergyError error) {
    cache.status = PackageInfoCache.FilterStatus.FAILURE;
    cache.notifyError(error);
  }
}
