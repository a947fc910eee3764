/*
 * Receives the app detail response, stores it as the fragment's AppInfo and calls the fragment's
 * notifyListeners.
 */
package unnamed;

import com.android.volley.Response.Listener;

final class DetailLoadCallback implements Listener {

	final AppDetailFragment detailFragment;

	DetailLoadCallback(AppDetailFragment fragment) {
		detailFragment = fragment;
	}

	public final void onResponse(Object response) {
		AppInfo info = (AppInfo) response;
		detailFragment.appInfo = info;
		detailFragment.notifyListeners();
	}
}
