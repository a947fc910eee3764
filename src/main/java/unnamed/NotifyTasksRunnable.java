/*
 * Calls onDownloadsChanged on each of the manager's observers.
 */
package unnamed;

import java.util.List;

/**
 * Notifies every registered observer
 */
final class NotifyTasksRunnable implements Runnable {
	final DownloadManager manager;

	NotifyTasksRunnable(DownloadManager downloadManager) {
		manager = downloadManager;
	}

	public final void run() {
		// Loops over an array copy of the observer list, so observers added or removed during a
		// callback don't disturb this pass.
		for (final DownloadObserver observer : manager.observers.toArray(new DownloadObserver[manager.observers.size()])) {
			List<DownloadInfo> pendingItems = manager.active;
			List<DownloadInfo> finishedItems = manager.completed;
			observer.onDownloadsChanged();
		}
	}
}
