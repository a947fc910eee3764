package unnamed;

import android.view.View;

/** A row's delete button. */
public final class DeleteClickListener implements View.OnClickListener {
    private final DownloadInfo item;
    private final ItemActionListener listener;

    public DeleteClickListener(View row, DownloadInfo item, ItemActionListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onItemDelete(item);
    }
}
