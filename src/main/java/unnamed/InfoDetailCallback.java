/*
 * Stores a fetched info detail on the fragment and notifies its listeners; the response must be an
 * Infomation$InfoDetail or the cast fails.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.unicom.game.remoting.protos.Infomation$InfoDetail;

final class InfoDetailCallback implements Listener {
	final InfoDetailFragment owner;

	InfoDetailCallback(InfoDetailFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onResponse(Object response) {
		Infomation$InfoDetail infoDetail = (Infomation$InfoDetail) response;
		this.owner.infoDetail = infoDetail;
		this.owner.notifyListeners();
	}
}
