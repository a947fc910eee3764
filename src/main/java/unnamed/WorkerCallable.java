package unnamed;

import com.unicom.android.game.download.AsyncTask;

/**
 * Runs an AsyncTask's doInBackground at background priority.
 */
public final class WorkerCallable<Params, Result> extends WorkerTask<Params, Result> {

	private final AsyncTask<Params, ?, Result> task;

	public WorkerCallable(AsyncTask<Params, ?, Result> task) {
		this.task = task;
	}

	@Override
	public Result call() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		return task.doInBackground();
	}
}
