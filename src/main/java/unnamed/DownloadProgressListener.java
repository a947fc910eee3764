package unnamed;

import com.unicom.android.game.download.Download.DownloadState;

/** Keeps a card's app state in step with its running download and asks the handler to redraw. */
public final class DownloadProgressListener implements DownloadListener {
    private final long id;
    private final AppInfo app;
    private final ActionHandler handler;

    public DownloadProgressListener(long id, AppInfo app, ActionHandler handler) {
        this.id = id;
        this.app = app;
        this.handler = handler;
    }

    private void changed(int state) {
        app.downloadState = state;
        if (handler != null) {
            handler.onDownloadChanged(id, app);
        }
    }

    public void onFailed(int errorCode) {
        changed(-1);
    }

    public void onProgress(DownloadProgress progress) {
        app.progress = progress;
        changed(DownloadState.DOWNLOADING.ordinal());
    }

    public void onIdle() {
        changed(-1);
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

    /** One per card app: a card bound again finds its app's listener already on the download. */
    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadProgressListener && ((DownloadProgressListener) o).app == app
                && ((DownloadProgressListener) o).handler == handler;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(app);
    }
}
