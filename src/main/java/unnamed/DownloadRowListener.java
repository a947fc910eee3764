package unnamed;

import com.unicom.android.game.download.Download.DownloadState;

/** Keeps a download row's entry in step with its running download and has the list redraw it. */
public final class DownloadRowListener implements DownloadListener {
    private final DownloadInfo item;
    private final ItemActionListener listener;

    public DownloadRowListener(DownloadInfo item, ItemActionListener listener) {
        this.item = item;
        this.listener = listener;
    }

    private void changed(int state) {
        item.state = state;
        listener.onItemChanged(item);
    }

    public void onFailed(int errorCode) {
        changed(DownloadState.ERROR.ordinal());
    }

    public void onProgress(DownloadProgress progress) {
        item.progress = progress;
        changed(DownloadState.DOWNLOADING.ordinal());
    }

    public void onIdle() {
        changed(DownloadState.PAUSED.ordinal());
    }

    public void onFinished() {
        changed(DownloadState.SUCCESS.ordinal());
    }

    public void onStart() {
        changed(DownloadState.DOWNLOADING.ordinal());
    }

    public void onPaused() {
        changed(DownloadState.PAUSED.ordinal());
    }

    /** One per row item: a row bound again finds its item's listener already on the download. */
    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadRowListener && ((DownloadRowListener) o).item == item
                && ((DownloadRowListener) o).listener == listener;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(item);
    }
}
