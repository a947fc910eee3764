/*
 * Handles a failed download URL request from AppDetailFragment.startDownload. It shows a fixed
 * error message and removes the product's pending id from the queue. It then returns the button to
 * "update" for update requests, or to "download" for all others, undoing the connecting state
 * startDownload set.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.download.Download.DownloadType;

final class DownloadUrlErrorCallback2 implements ErrorListener {
	
	final AppDetailFragment detailFragment;
	private final DownloadType type;

	DownloadUrlErrorCallback2(AppDetailFragment fragment, DownloadType downloadType) {
		detailFragment = fragment;
		this.type = downloadType;
	}

	public final void onErrorResponse(VolleyError error) {
		Toast.makeText(detailFragment.activity, R.string.error_while_fetching_download_url,
				Toast.LENGTH_SHORT).show();
		detailFragment.downloadQueue.removePendingId(detailFragment.appInfo.productId);
		if (type.equals(DownloadType.UPDATE)) {
			detailFragment.appInfo.downloadState = DownloadState.UPDATE.ordinal();
		} else {
			detailFragment.appInfo.downloadState = -1;
		}
		detailFragment.updateDownloadState(detailFragment.appInfo.downloadState);
	}
}
