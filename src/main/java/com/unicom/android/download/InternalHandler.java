/*
 * Runs BackgroundTask callbacks on this handler's thread. Message 1 finishes the task with
 * data[0], 2 passes the whole array to onProgressUpdate, and 3 calls onCancelled. obj must be a
 * TaskResult.
 */
package com.unicom.android.download;

import android.os.Handler;
import android.os.Message;

class InternalHandler extends Handler {

	public void handleMessage(Message msg) {
		TaskResult result = (TaskResult) msg.obj;
		switch (msg.what) {
		case 1:
			result.task.finish(result.data[0]);
			break;

		case 2:
			result.task.onProgressUpdate(result.data);
			break;

		case 3:
			result.task.onCancelled();

		default:
			return;
		}
	}
}
