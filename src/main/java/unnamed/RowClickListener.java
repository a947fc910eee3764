package unnamed;

import android.view.View;

/** A download row tapped: folds or unfolds its buttons. */
public final class RowClickListener implements View.OnClickListener {
    private final DownloadInfo item;
    private final ItemActionListener listener;

    public RowClickListener(View row, DownloadInfo item, ItemActionListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onItemToggle(item);
    }
}
