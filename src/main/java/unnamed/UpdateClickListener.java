package unnamed;

import android.view.View;

/** The app row's update or install button, by the tag it shows. */
public final class UpdateClickListener implements View.OnClickListener {
    private final DownloadInfo item;
    private final ItemActionListener listener;

    public UpdateClickListener(View row, DownloadInfo item, ItemActionListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onItemAction(item, (Integer) v.getTag());
    }
}
