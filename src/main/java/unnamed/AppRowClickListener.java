package unnamed;

import android.view.View;

/** An app row tapped: folds or unfolds its buttons. */
public final class AppRowClickListener implements View.OnClickListener {
    private final DownloadInfo item;
    private final ItemActionListener listener;

    public AppRowClickListener(View row, DownloadInfo item, ItemActionListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onItemToggle(item);
    }
}
