/*
 * Popup action for a finished download. It stores the record's local path for its product through
 * the download notifier, redraws the list, closes the popup, and cancels that product's
 * notification, which is keyed by the same id.
 */
package com.unicom.android.manager;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.log.NotificationHelper;

class PlayCardActionClickListener implements View.OnClickListener {

	final PlayCardViewMyApps owner;
	private final DownloadRecord info;
	private final BaseAdapter adapter;
	private final PopupWindow window;

	PlayCardActionClickListener(PlayCardViewMyApps owner, DownloadRecord record, BaseAdapter adapter, PopupWindow popWindow) {
		this.owner = owner;
		info = record;
		this.adapter = adapter;
		window = popWindow;
	}

	@Override
	public void onClick(View v) {
		DownloadManager2.getInstance().getNotifier().setFilePath(info.productId, info.localPath);
		adapter.notifyDataSetChanged();
		window.dismiss();
		NotificationHelper.getInstance().cancelNotification(info.productId);
	}
}
