package unnamed;

import android.view.View;

import com.unicom.android.game.pulltorefresh.PullToRefreshBase;

/**
 * Interface definition for callbacks to be invoked when a View has been
 * pulled to refresh.
 *
 */
public interface PullRefreshListener<V extends View> {
  /**
   * Called when the view has been pulled to refresh.
   *
   * @param refreshView View which initiated the refresh
   */
  public void onRefresh(final PullToRefreshBase<V> refreshView);
}
