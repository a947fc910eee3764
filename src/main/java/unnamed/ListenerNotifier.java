/*
 * Base Runnable that visits the observers of a DownloadQueueImpl and hands each one to the
 * subclass's notifyListener.
 */
package unnamed;

import com.unicom.android.game.download.DownloadQueueImpl;

public abstract class ListenerNotifier implements Runnable {

    final DownloadQueueImpl queue;

    DownloadQueueImpl.UpdateListenerType type;

    public ListenerNotifier(DownloadQueueImpl q, DownloadQueueImpl.UpdateListenerType t) {
        queue = q;
        type = t;
    }

    public void run() {
        // Any exception from a listener is logged with the notifier type and the loop goes on, so
        // one failing observer doesn't stop the rest.
        for (DownloadListener2 listener : queue.observers)
            try {
                notifyListener(listener);
            } catch (Exception e) {
                Logger.warn("Download listener threw an exception during " + type);
            }
    }

    abstract void notifyListener(DownloadListener2 listener);
}
