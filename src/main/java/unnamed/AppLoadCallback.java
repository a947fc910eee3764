/*
 * Receives the app-detail response that CouponDetailFragment.loadData requests, stores it as the
 * fragment's AppInfo and notifies the fragment's listeners so its views can be built.
 */
package unnamed;

import com.android.volley.Response.Listener;

final class AppLoadCallback implements Listener {
    final CouponDetailFragment detailFragment;

    AppLoadCallback(CouponDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onResponse(Object app) {
    	detailFragment.app = (AppInfo) app;
        detailFragment.notifyListeners();
    }
}
