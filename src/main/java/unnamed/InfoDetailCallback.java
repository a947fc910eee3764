package unnamed;

import com.android.volley.Response.Listener;
import com.unicom.game.remoting.protos.Infomation$InfoDetail;

final class InfoDetailCallback implements Listener {
	final InfoDetailFragment owner;

	InfoDetailCallback(InfoDetailFragment paramInfoDetailFragment) {
		this.owner = paramInfoDetailFragment;
	}

	@Override
	public final void onResponse(Object paramObject) {
		// The result must be an InfoDetail; any other type throws ClassCastException.
		Infomation$InfoDetail localInfoDetail = (Infomation$InfoDetail) paramObject;
		this.owner.infoDetail = localInfoDetail;
		this.owner.notifyListeners();
	}
}
