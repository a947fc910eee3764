package unnamed;

import com.unicom.android.game.download.AsyncTask;

/**
 * A task and the values that its message carries to the main thread.
 */
public final class ProgressMessage {

	public final AsyncTask task;
	public final Object[] data;

	public ProgressMessage(AsyncTask task, Object[] data) {
		this.task = task;
		this.data = data;
	}
}
