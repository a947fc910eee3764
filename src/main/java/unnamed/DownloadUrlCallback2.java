/*
 * Handles the server's answer to the download URL request made by AppDetailFragment.startDownload.
 * A result of 0 with a non-empty URL queues a new download with a DetailDownloadListener attached.
 * Any other answer shows the server's message, drops the pending id and restores the button.
 */
package unnamed;

import com.android.volley.Response.Listener;
import android.text.TextUtils;
import android.widget.Toast;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.DownloadImpl;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.download.Download.DownloadType;
import com.unicom.android.game.download.Download;

final class DownloadUrlCallback2 implements Listener {

	final AppDetailFragment detailFragment;
	private final DownloadType type;

	DownloadUrlCallback2(AppDetailFragment fragment, DownloadType downloadType) {
		detailFragment = fragment;
		type = downloadType;
	}

	public final void onResponse(Object response) {
		OrderInfo orderInfo = (OrderInfo) response;
		if (orderInfo.result == 0 && !TextUtils.isEmpty(orderInfo.downloadUrl)) {
			DownloadSpec spec = detailFragment.appInfo.toResultModel(orderInfo.downloadUrl);
			// The third argument is null here; InfoDownloadUrlCallback passes a random UUID
			// instead.
			Download download = new DownloadImpl(type, spec, null);
			download.addListener(new DetailDownloadListener(detailFragment, type, detailFragment.appInfo));
			UnicomApp.getInstance().getDownloadQueue().addDownload(download);
			// Redraws the current state, which startDownload left as connecting.
			detailFragment.updateDownloadState(detailFragment.appInfo.downloadState);
		} else {
			Toast.makeText(detailFragment.activity, orderInfo.desc, Toast.LENGTH_SHORT).show();
			detailFragment.downloadQueue.removePendingId(detailFragment.appInfo.productId);
			// Update requests go back to the update button; all others go back to the plain
			// download button.
			if (type.equals(DownloadType.UPDATE)) {
				detailFragment.appInfo.downloadState = DownloadState.UPDATE.ordinal();
			} else {
				detailFragment.appInfo.downloadState = -1;
			}
			detailFragment.updateDownloadState(detailFragment.appInfo.downloadState);
		}
	}
}
