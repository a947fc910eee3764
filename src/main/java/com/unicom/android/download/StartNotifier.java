/*
 * Event task whose dispatch override forwards a start event to a listener's onStarts callback.
 */
package com.unicom.android.download;

class StartNotifier extends DownloadEventTask {
	final DownloadTask2 task;

	StartNotifier(DownloadTask2 task, DownloadEvent taskEvent) {
		super(task, taskEvent);
		this.task = task;
	}

	@Override
	void dispatch(DownloadListener2 listener) {
		listener.onStarts();
	}
}
