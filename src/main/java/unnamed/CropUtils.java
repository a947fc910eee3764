package unnamed;

import android.os.Handler;

import com.unicom.android.game.cropimage.MonitoredActivity;

import java.io.Closeable;
import java.io.IOException;

/**
 * Helpers of the crop screen.
 */
public final class CropUtils {

	private CropUtils() {
	}

	/** Runs the job on its own thread; the job posts its results to the handler itself. */
	public static void runInBackground(MonitoredActivity activity, Runnable job, Handler handler) {
		new Thread(job, "crop-" + activity.getClass().getSimpleName()).start();
	}

	public static void closeSilently(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException e) {
			// nothing more can be done with a stream that does not close
		}
	}
}
