/*
 * Calls the owner's doInBackground on a pool thread with the params that execute stored. It first
 * sets the thread priority to 10.
 */
package com.unicom.android.download;

class WorkerCallable extends WorkerTask {

	final BackgroundTask owner;

	WorkerCallable(BackgroundTask owner) {
		this.owner = owner;

	}

	public Object call() {
		android.os.Process.setThreadPriority(10);
		return owner.doInBackground(params);
	}
}
