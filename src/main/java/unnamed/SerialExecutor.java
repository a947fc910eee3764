package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.unicom.android.game.download.AsyncTask;

/**
 * Runs the main-thread steps of an AsyncTask: what 1 finishes it with data[0], what 2 hands
 * data to onProgressUpdate, what 3 tells it that it was cancelled.
 */
public final class SerialExecutor extends Handler {

	public SerialExecutor() {
		super(Looper.getMainLooper());
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		ProgressMessage message = (ProgressMessage) msg.obj;
		switch (msg.what) {
		case 1:
			AsyncTask.finish(message.task, message.data[0]);
			break;
		case 2:
			message.task.onProgressUpdate(message.data);
			break;
		case 3:
			message.task.onCancelled();
			break;
		default:
			break;
		}
	}
}
