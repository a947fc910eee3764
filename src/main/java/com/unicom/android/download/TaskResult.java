/*
 * Message payload that pairs a BackgroundTask with its data. InternalHandler reads data[0] as the
 * result or the whole array as progress.
 */
package com.unicom.android.download;

class TaskResult {

	final BackgroundTask task;
	final Object data[];

	TaskResult(BackgroundTask task, Object... data) {
		this.task = task;
		this.data = data;
	}
}
