package unnamed;

import android.widget.BaseAdapter;

import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.download.Download.DownloadType;

/** Keeps an overview row's app state in step with its download and redraws the list. */
public final class DownloadStateListener2 implements DownloadListener {
    private final DownloadType type;
    private final AppInfo app;
    private final BaseAdapter adapter;

    public DownloadStateListener2(DownloadType type, AppInfo app, BaseAdapter adapter) {
        this.type = type;
        this.app = app;
        this.adapter = adapter;
    }

    private void changed(int state) {
        app.downloadState = state;
        adapter.notifyDataSetChanged();
    }

    /** A failed or idle update goes back to UPDATE, any other download to not downloaded (-1). */
    private int idleState() {
        return type.equals(DownloadType.UPDATE) ? DownloadState.UPDATE.ordinal() : -1;
    }

    public void onFailed(int errorCode) {
        changed(idleState());
    }

    public void onProgress(DownloadProgress progress) {
        app.progress = progress;
        changed(DownloadState.DOWNLOADING.ordinal());
    }

    public void onIdle() {
        changed(idleState());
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
        return o instanceof DownloadStateListener2 && ((DownloadStateListener2) o).app == app
                && ((DownloadStateListener2) o).adapter == adapter;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(app);
    }
}
