/*
 * Stores the loaded ad groups in the owner fragment and notifies its listeners, showing a toast
 * first when the result is null or empty.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.unicom.android.game.R;

import java.util.ArrayList;

final class RecommendLoadCallback implements Listener {
	final RecommendFragment owner;

	RecommendLoadCallback(RecommendFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(Object obj) {
		@SuppressWarnings("unchecked")
		ArrayList<AdGroup> banners = (ArrayList<AdGroup>) obj;
		owner.banners = banners;
		if(banners == null || banners.isEmpty()) {
		    ToastUtils.showToast(R.string.no_chess_card);
		}
		// The notification always runs; an empty list still counts as loaded, while null makes the
		// fragment's onDataChanged ignore it.
		owner.notifyListeners();
	}
}
