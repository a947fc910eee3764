/*
 * Posted to the store's main handler after a record moves from the finished list to the installed
 * list; it makes the store notify its callbacks.
 */
package com.unicom.android.download;

class RefreshTask implements Runnable {
	final StateChangeTask owner;

	RefreshTask(StateChangeTask stateChangeTask) {
		this.owner = stateChangeTask;
	}

	@Override
	public void run() {
		owner.store.notifyCallbacks();
	}
}
