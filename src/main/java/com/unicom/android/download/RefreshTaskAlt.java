/*
 * Posted after a record moves from the installed list back to the finished list; like RefreshTask,
 * it makes the store notify its callbacks.
 */
package com.unicom.android.download;

class RefreshTaskAlt implements Runnable {
	final StateChangeTask owner;

	RefreshTaskAlt(StateChangeTask stateChangeTask) {
		this.owner = stateChangeTask;
	}

	@Override
	public void run() {
		owner.store.notifyCallbacks();
	}
}
