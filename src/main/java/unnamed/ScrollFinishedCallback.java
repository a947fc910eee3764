/*
 * Callback that hands its view to PullToRefreshBase.onSmoothScrollFinished; SmoothScrollRunnable
 * invokes it once its scroll stops.
 */
package unnamed;

import com.unicom.android.game.pulltorefresh.PullToRefreshBase;

public final class ScrollFinishedCallback implements RefreshCallback {

  /**
   * The view that has been scrolled.
   */
  final PullToRefreshBase base;

  public ScrollFinishedCallback(PullToRefreshBase base){
    this.base = base;
  }
  @Override
  public final void onScrollFinished() {
    PullToRefreshBase.onSmoothScrollFinished(base);
  }
}
