/*
 * Runnable that marks a download's row QUEUED and rewrites its download URL, matched by the item's
 * product id.
 */
package unnamed;

import android.content.ContentValues;

import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.providers.GameCenterProvider;

final class UpdateQueuedStateRunnable implements Runnable {

	final DownloadManager manager;
	
	private final DownloadInfo item;

	UpdateQueuedStateRunnable(DownloadManager dm,
			DownloadInfo item) {
		manager = dm;
		this.item = item;
	}

	public final void run() {
		final DownloadState newState = DownloadState.QUEUED;
		final long productId = item.productId;
        // downloadUrl is a mutable field, so the row gets whatever value the item holds when this
        // runs, not when the task was created.
        final String downloadUrl = item.downloadUrl;

		final ContentValues values = new ContentValues();
		values.put("state", newState.ordinal());
        values.put("download_url", downloadUrl);

		manager.contentResolver.update(GameCenterProvider.DOWNLOADS_URI, values, "product_id = ?", new String[] {
				String.valueOf(productId) });

	}
}
