/*
 * Dispatches task messages by code: code 1 passes the message's AsyncHolder task to
 * ModernAsyncTask.a, code 2 calls the no-argument ModernAsyncTask.a, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ModernAsyncTask;

/**
 * {@link android.os.Handler} that dispatches the messages posted for a task.
 *
 */
public final class AsyncTaskHandler extends Handler {

  private AsyncTaskHandler(){}

  public AsyncTaskHandler(byte nonsenseFlag){

    this();
  }

  @Override public final void handleMessage(Message msg) {

    // Every message sent here needs an AsyncHolder in obj, since the cast runs before the code is
    // checked.
    AsyncHolder result = (AsyncHolder) msg.obj;

    switch (msg.what) {
      case MESSAGE_POST_RESULT:
        ModernAsyncTask.a(result.task);

        break;
      case MESSAGE_POST_PROGRESS:
        ModernAsyncTask.a();

        break;

      default:
        break;
    }
  }

  private static final int MESSAGE_POST_RESULT = 0x1;

  private static final int MESSAGE_POST_PROGRESS = 0x2;
}
