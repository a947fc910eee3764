package unnamed;

import android.widget.BaseAdapter;

import com.unicom.android.game.layout.OverviewDownloadEntry;

/**
 * Refreshes a download list whenever its download reports any state change or progress. Every
 * callback calls notifyDataSetChanged on the adapter, so the whole list redraws from its data.
 */
public final class DownloadStateRefresher implements DownloadListener {
    final OverviewDownloadEntry entry;
    BaseAdapter adapter;

    public DownloadStateRefresher(OverviewDownloadEntry entry, BaseAdapter adapter) {
        this.entry = entry;
        this.adapter = adapter;
    }

    @Override
    public final void onFailed(int percentage) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onProgress(DownloadProgress progress) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onIdle() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFinished() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onStart() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPaused() {
        adapter.notifyDataSetChanged();
    }

    /** One per entry and list: an entry bound again finds its listener already on the download. */
    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadStateRefresher && ((DownloadStateRefresher) o).entry == entry
                && ((DownloadStateRefresher) o).adapter == adapter;
    }

    @Override
    public int hashCode() {
        // The hash uses only the entry's identity. This agrees with equals, because equal
        // refreshers share the same entry. Two refreshers with the same entry but different
        // adapters hash alike yet are not equal.
        return System.identityHashCode(entry);
    }
}
