package unnamed;

import com.unicom.android.game.download.AsyncTask;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Hands an AsyncTask's result, or its cancellation, to the main thread when the work is done.
 */
public final class WorkerFutureTask<Result> extends FutureTask<Result> {

	private final AsyncTask<?, ?, Result> task;

	public WorkerFutureTask(AsyncTask<?, ?, Result> task, WorkerTask<?, Result> worker) {
		super(worker);
		this.task = task;
	}

	@Override
	protected void done() {
		Result result;
		try {
			result = get();
		} catch (CancellationException e) {
			AsyncTask.getSerialExecutor().obtainMessage(3, new ProgressMessage(task, null)).sendToTarget();
			return;
		} catch (InterruptedException e) {
			return;
		} catch (ExecutionException e) {
			throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
		}
		AsyncTask.getSerialExecutor().obtainMessage(1, new ProgressMessage(task, new Object[] { result }))
				.sendToTarget();
	}
}
