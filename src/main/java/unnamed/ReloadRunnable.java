/*
 * Runnable that, each time it runs, calls the scheduler's dispatch with -1 and 0.
 */
package unnamed;

import android.os.Handler;

final class ReloadRunnable implements Runnable {
	final Scheduler scheduler;

	ReloadRunnable(final Scheduler scheduler) {
		this.scheduler = scheduler;
	}

	@Override
	public final void run() {
		final Handler handler = scheduler.host.handler;
		scheduler.dispatch(-1, 0);
	}
}
