/*
 * ListenerNotifier whose task tells each queue observer, through onDownloadStart, that a given
 * download has started.
 */
package unnamed;

import com.unicom.android.game.download.Download;
import com.unicom.android.game.download.DownloadQueueImpl;

public final class DownloadStateNotifier extends ListenerNotifier {

    private final Download download;

    final DownloadQueueImpl queue;

    public DownloadStateNotifier(DownloadQueueImpl impl, DownloadQueueImpl.UpdateListenerType listenerType, Download download) {
        super(impl, listenerType);
        this.queue = impl;
        this.download = download;
    }

    @Override
    final void notifyListener(DownloadListener2 listener) {
        // Runs inside the base class loop, so an exception here is logged and the remaining
        // observers are still called.
        listener.onDownloadStart(this.download);
    }

}
