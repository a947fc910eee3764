/*
 * Handles the server's answer to the download URL request made by
 * InfoDetailFragment.startDownload. A result of 0 with a non-empty URL queues a new download for
 * the article's product with a DownloadStateCallback attached. Any other answer shows the server's
 * message, drops the pending id and returns the button to "update" or "download".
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

import java.util.UUID;

final class InfoDownloadUrlCallback implements Listener {

	final InfoDetailFragment infoFragment;
	private final DownloadType type;

	InfoDownloadUrlCallback(InfoDetailFragment fragment,
			DownloadType downloadType) {
		infoFragment = fragment;
		type = downloadType;
	}

	public final void onResponse(Object response) {
		OrderInfo orderInfo = (OrderInfo) response;
		if (orderInfo.result == 0 && !TextUtils.isEmpty(orderInfo.downloadUrl)) {
			DownloadSpec spec = infoFragment.appInfo.toResultModel(orderInfo.downloadUrl);
			// Each queued download gets its own random UUID as the third DownloadImpl argument.
			String uuid = UUID.randomUUID().toString();
			Download download = new DownloadImpl(type, spec, uuid);
			download.addListener(new DownloadStateCallback(infoFragment, type,
					infoFragment.appInfo));
			UnicomApp.getInstance().getDownloadQueue().addDownload(download);
			// Redraws the current state, which startDownload left as connecting.
			infoFragment.updateDownloadState(infoFragment.appInfo.downloadState);
		} else {
			Toast.makeText(infoFragment.activity, orderInfo.desc,
					Toast.LENGTH_SHORT).show();
			infoFragment.downloadQueue.removePendingId(infoFragment.appInfo.productId);
			if (type.equals(DownloadType.UPDATE)) {
				infoFragment.appInfo.downloadState = DownloadState.UPDATE.ordinal();
			} else {
				infoFragment.appInfo.downloadState = -1;
			}
			infoFragment.updateDownloadState(infoFragment.appInfo.downloadState);
		}
	}
}
