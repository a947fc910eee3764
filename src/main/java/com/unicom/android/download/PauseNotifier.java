/*
 * Event task whose dispatch override forwards a pause event to a listener's onPause callback.
 */
package com.unicom.android.download;

class PauseNotifier extends DownloadEventTask {
	final DownloadTask2 task;

	PauseNotifier(DownloadTask2 task, DownloadEvent taskEvent) {
		super(task, taskEvent);
		this.task = task;
	}

	@Override
	void dispatch(DownloadListener2 listener) {
		listener.onPause();
	}
}
