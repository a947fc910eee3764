/*
 * Event task whose dispatch override forwards a NOTIFICATION_CLICKED event to a listener's
 * onNotificationClicked callback.
 */
package com.unicom.android.download;

class ClickedNotifier extends DownloadEventTask {
	final DownloadTask2 task;

	ClickedNotifier(DownloadTask2 task, DownloadEvent taskEvent) {
		super(task, taskEvent);
		this.task = task;
	}

	@Override
	void dispatch(DownloadListener2 listener) {
		listener.onNotificationClicked();
	}
}
