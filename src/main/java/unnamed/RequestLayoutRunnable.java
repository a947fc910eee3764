/*
 * Runnable that calls requestLayout on the given pull-to-refresh view, so a layout request can be
 * posted to run later.
 */
package unnamed;

import com.unicom.android.game.pulltorefresh.PullToRefreshBase;

public final class RequestLayoutRunnable implements Runnable {

  final PullToRefreshBase base;

  public RequestLayoutRunnable(PullToRefreshBase base){
    this.base = base;
  }
  @Override
  public final void run() {
    base.requestLayout();
  }
}
