package unnamed;

import android.view.View;

/**
 * Marker interface for the view that is wrapped inside the PullToRefreshBase.
 *
 */
public interface RefreshableView<V extends View> {

}
