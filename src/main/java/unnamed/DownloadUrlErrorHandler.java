/*
 * Handles a failed request for a download address: it shows a toast, drops the product from the
 * queue's pending ids and resets the button state.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.download.Download;

final class DownloadUrlErrorHandler implements ErrorListener {
	final InfoDetailFragment owner;
	private final Download.DownloadType downloadType;

	DownloadUrlErrorHandler(InfoDetailFragment fragment, Download.DownloadType downloadType) {
		this.owner = fragment;
		this.downloadType = downloadType;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		Toast.makeText(this.owner.activity, R.string.error_while_fetching_download_url, Toast.LENGTH_SHORT).show();
		this.owner.downloadQueue.removePendingId(this.owner.appInfo.productId);
		// Updates fall back to the UPDATE state and other types to -1, matching
		// DownloadStateCallback's failure handling.
		if (this.downloadType.equals(Download.DownloadType.UPDATE))
			this.owner.appInfo.downloadState = Download.DownloadState.UPDATE.ordinal();
		else
			this.owner.appInfo.downloadState = -1;
		this.owner.updateDownloadState(this.owner.appInfo.downloadState);
	}
}
